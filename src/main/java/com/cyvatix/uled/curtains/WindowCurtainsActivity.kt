package com.cyvatix.uled.curtains

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityWindowCurtainsBinding
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.AlertDialogUtil

/** Curtain control: [action] (1 open, 2 close, 3 pause). */
private const val OPCODE_CURTAIN: Byte = 0xC7.toByte()
private const val CURTAIN_OPEN = 1
private const val CURTAIN_CLOSE = 2
private const val CURTAIN_PAUSE = 3
/** Tries of moving one curtain out of its group before the removal fails. */
private const val MAX_DELETE_GROUP_RETRY = 3

/**
 * One curtain (extra "curtain": DbCurtain) or a curtain group (extra Constant.TYPE_VIEW =
 * Constant.TYPE_GROUP and "group": DbGroup): open, close and pause; the menu renames it, and
 * deletes the curtain or removes the group (its curtains leave it, then the group is deleted;
 * result 1).
 */
class WindowCurtainsActivity : TelinkBaseActivity() {

    private lateinit var binding: ActivityWindowCurtainsBinding
    private var group: DbGroup? = null
    private var curtain: DbCurtain? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWindowCurtainsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.getStringExtra(Constant.TYPE_VIEW) == Constant.TYPE_GROUP) group = intent.getSerializableExtra("group") as DbGroup
        else curtain = intent.getSerializableExtra("curtain") as DbCurtain
        binding.include4.toolbarTv.text = group?.name ?: curtain?.name
        setSupportActionBar(binding.include4.toolbar)
        binding.include4.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.include4.toolbar.setNavigationOnClickListener { finish() }
        binding.open.setOnClickListener { control(CURTAIN_OPEN) }
        binding.off.setOnClickListener { control(CURTAIN_CLOSE) }
        binding.pause.setOnClickListener { control(CURTAIN_PAUSE) }
    }

    private fun meshAddr() = group?.meshAddr ?: curtain!!.meshAddr

    private fun control(action: Int) {
        if (!TelinkLightService.Instance().sendCommandNoResponse(OPCODE_CURTAIN, meshAddr(), byteArrayOf(action.toByte()))) {
            ToastUtils.showShort(R.string.device_not_connected)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rgb_light_setting, menu)
        listOf(R.id.toolbar_fv_change_group, R.id.toolbar_f_version, R.id.toolbar_f_ota, R.id.toolbar_upload_logo)
            .forEach { menu.findItem(it).isVisible = false }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.toolbar_f_rename -> rename()
            R.id.toolbar_f_delete -> if (group != null) removeGroup() else deleteDevice()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun rename() {
        AlertDialogUtil.instance.showRenameDialog(this, group?.name ?: curtain!!.name.orEmpty()) { name ->
            group?.let { it.name = name; DBUtils.saveGroup(it) }
            curtain?.let { it.name = name; DBUtils.saveCurtain(it) }
            binding.include4.toolbarTv.text = name
        }
    }

    /** Resets the curtain to factory state and forgets it. */
    private fun deleteDevice() {
        val light = curtain!!
        AlertDialog.Builder(this).setMessage(getString(R.string.sure_delete_device, light.name))
            .setPositiveButton(R.string.confirm) { _, _ ->
                Commander.resetDevice(light.meshAddr).subscribe({
                    DBUtils.deleteCurtain(light)
                    val mesh = TelinkLightApplication.getApp().mesh
                    if (mesh.removeDeviceByMeshAddress(light.meshAddr)) mesh.saveOrUpdate(this)
                    finish()
                }, { ToastUtils.showLong(R.string.delete_device_fail) })
            }.setNegativeButton(R.string.cancel, null).show()
    }

    private fun removeGroup() {
        val group = group!!
        showLoadingDialog(getString(R.string.please_wait))
        deleteGroup(DBUtils.getCurtainByGroupID(group.id), group,
            successCallback = RemoveGroupSuccessAction(this), failedCallback = RemoveGroupFailedAction(this))
    }

    /**
     * Takes the first of [lights] out of its groups on the mesh (DeleteGroupAction then moves it
     * to the "no group" group and goes on with the rest, or deletes [group] after the last one),
     * retrying through DeleteGroupRetryAction.
     */
    fun deleteGroup(lights: List<DbCurtain>, group: DbGroup, retryCount: Int = 0, successCallback: () -> Unit, failedCallback: () -> Unit) {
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
        Commander.deleteGroup(light.meshAddr,
            DeleteGroupAction(light, lights.toMutableList(), group, this, successCallback, failedCallback),
            DeleteGroupRetryAction(this, lights, group, retryCount, successCallback, failedCallback))
    }
}
