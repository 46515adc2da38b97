package com.cyvatix.uled.connector

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityConnectorSettingBinding
import com.cyvatix.uled.databinding.ConnectorDeviceSettingBinding
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.AlertDialogUtil
import com.cyvatix.uled.util.SyncDataPutOrGetUtils

/** Scenes stored in a node: [0x00, sceneId] deletes one, sceneId 0xFF all of them. */
private const val OPCODE_SCENE: Byte = 0xC8.toByte()
/** Tries of moving one relay out of its group before the removal fails. */
private const val MAX_DELETE_GROUP_RETRY = 3

/**
 * One relay (extra "connector": DbConnector) or a relay group (extra Constant.TYPE_VIEW =
 * Constant.TYPE_GROUP and "group": DbGroup): switches it on and off and renames it; a relay moves
 * to another relay group or is deleted, a group is removed (its relays leave it, then the group is
 * deleted; result 1).
 */
class ConnectorSettingActivity : TelinkBaseActivity() {

    private lateinit var binding: ActivityConnectorSettingBinding
    private lateinit var setting: ConnectorDeviceSettingBinding
    private var group: DbGroup? = null
    private var connector: DbConnector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectorSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setting = ConnectorDeviceSettingBinding.bind(findViewById(R.id.linearLayoutView))
        if (intent.getStringExtra(Constant.TYPE_VIEW) == Constant.TYPE_GROUP) group = intent.getSerializableExtra("group") as DbGroup
        else connector = intent.getSerializableExtra("connector") as DbConnector
        setting.showGroupBtn.visibility = if (group != null) View.VISIBLE else View.GONE
        setting.showLightBtn.visibility = if (group == null) View.VISIBLE else View.GONE
        setting.txtTitle.text = group?.name ?: connector?.name
        binding.connectorSwitch.setOnCheckedChangeListener { _, isChecked -> Commander.openOrCloseLights(meshAddr(), isChecked) }
        setting.btnSwitch.setOnClickListener { binding.connectorSwitch.toggle() }
        setting.btnRename.setOnClickListener { rename() }
        setting.btnRename1.setOnClickListener { rename() }
        setting.updateGroup.setOnClickListener { chooseGroup() }
        setting.btnRemove.setOnClickListener { deleteDevice() }
        setting.btnRemoveGroup.setOnClickListener { removeGroup() }
    }

    private fun meshAddr() = group?.meshAddr ?: connector!!.meshAddr

    private fun rename() {
        AlertDialogUtil.instance.showRenameDialog(this, group?.name ?: connector!!.name.orEmpty()) { name ->
            group?.let { it.name = name; DBUtils.saveGroup(it) }
            connector?.let { it.name = name; DBUtils.saveConnector(it) }
            setting.txtTitle.text = name
        }
    }

    private fun chooseGroup() {
        val groups = DBUtils.getGroupsByDeviceType(Constant.DEVICE_TYPE_CONNECTOR)
        AlertDialog.Builder(this).setTitle(R.string.select_group)
            .setItems(groups.map { it.name }.toTypedArray()) { _, which -> updateGroup(groups[which]) }.show()
    }

    /** Takes the relay out of its groups on the mesh, then into [group] (UpdateGroupResultAction saves it). */
    private fun updateGroup(group: DbGroup) {
        val light = connector!!
        val failed = { ToastUtils.showLong(R.string.config_fail) }
        Commander.deleteGroup(light.meshAddr, {
            Commander.addGroup(light.meshAddr, group.meshAddr, UpdateGroupResultAction(group, light, this), failed)
        }, failed)
    }

    /** Resets the relay to factory state, forgets it and uploads the change. */
    private fun deleteDevice() {
        val light = connector!!
        AlertDialog.Builder(this).setMessage(getString(R.string.sure_delete_device, light.name))
            .setPositiveButton(R.string.confirm) { _, _ ->
                Commander.resetDevice(light.meshAddr).subscribe({
                    DBUtils.deleteConnector(light)
                    val mesh = TelinkLightApplication.getApp().mesh
                    if (mesh.removeDeviceByMeshAddress(light.meshAddr)) mesh.saveOrUpdate(this)
                    SyncDataPutOrGetUtils.syncPutDataStart(this, DeleteDataSyncCallback())
                    finish()
                }, { ToastUtils.showLong(R.string.delete_device_fail) })
            }.setNegativeButton(R.string.cancel, null).show()
    }

    private fun removeGroup() {
        val group = group!!
        showLoadingDialog(getString(R.string.please_wait))
        deleteGroup(DBUtils.getConnectorByGroupID(group.id), group, successCallback = {
            hideLoadingDialog()
            setResult(1)
            finish()
        }, failedCallback = {
            hideLoadingDialog()
            ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed)
        })
    }

    /** The node at [lightMeshAddr] forgets every scene it stores. */
    fun deleteAllSceneByLightAddr(lightMeshAddr: Int) {
        TelinkLightService.Instance().sendCommandNoResponse(OPCODE_SCENE, lightMeshAddr, byteArrayOf(0x00, 0xFF.toByte()))
    }

    /**
     * Takes the first of [lights] out of its groups on the mesh (DeleteGroupLightAction then moves
     * it to the "no group" group and goes on with the rest, or deletes [group] after the last one),
     * retrying through DeleteGroupRetryAction.
     */
    fun deleteGroup(lights: MutableList<DbConnector>, group: DbGroup, retryCount: Int = 0, successCallback: () -> Unit, failedCallback: () -> Unit) {
        if (lights.isEmpty()) {
            DBUtils.deleteGroupOnly(group)
            successCallback()
            return
        }
        if (retryCount >= MAX_DELETE_GROUP_RETRY) {
            failedCallback()
            return
        }
        val light = lights[0]
        Commander.deleteGroup(light.meshAddr, DeleteGroupLightAction(light, lights, this, group, successCallback, failedCallback),
            DeleteGroupRetryAction(this, lights, group, retryCount, successCallback, failedCallback))
    }
}
