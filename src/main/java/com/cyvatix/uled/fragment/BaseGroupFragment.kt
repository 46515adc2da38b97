package com.cyvatix.uled.fragment

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.GroupListFragmentBinding
import com.cyvatix.uled.group.BatchGroupFourDeviceActivity
import com.cyvatix.uled.light.NormalSettingActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.rgb.RGBCWSettingActivity
import com.cyvatix.uled.rgb.RGBSettingActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.telink.bluetooth.light.ConnectionStatus
import kotlinx.coroutines.launch

/**
 * One tab of the group lists: the user's groups of one device type ([groupData]) as cards. A card
 * turns its group on or off, opens the group's settings screen, and in delete mode (entered by a
 * long press) deletes its group; a tap in delete mode selects the group for the list-wide delete
 * that [GroupStateReceiver] carries out. The add button starts the batch grouping of the tab's
 * device type. Deleting a group moves each of its devices out of it on
 * the mesh (three retries each), then deletes the group row.
 */
abstract class BaseGroupFragment : BaseFragment() {

    abstract fun setGroupType(): Long

    /** Which settings screen a group of this tab opens: cw_light, rgb_light, rgb_cw_light or relay_light. */
    abstract fun setIntentDeviceType(): String

    abstract val groupData: Collection<DbGroup>

    var isDelete = false
    var isDeleteSucess = false
    var deleteList: MutableList<DbGroup> = ArrayList()
    var groupAdapter: GroupListAdapter? = null
    private val groupList: MutableList<DbGroup> = ArrayList()
    private var binding: GroupListFragmentBinding? = null
    private val receiver = GroupStateReceiver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = GroupListFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.groupRecyclerView.layoutManager = GridLayoutManager(context, 2)
        val adapter = GroupListAdapter(R.layout.template_device_type_item, groupList, isDelete)
        adapter.bindToRecyclerView(b.groupRecyclerView)
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            val group = groupList[position]
            when (view.id) {
                R.id.template_device_icon -> switchGroup(group)
                R.id.template_device_setting -> openSetting(group)
                R.id.template_device_card_delete -> confirmDelete(group)
            }
        }
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (isDelete) {
                groupList[position].isSelected = !groupList[position].isSelected
                adapter.notifyDataSetChanged()
            }
        }
        adapter.onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, _, _ ->
            isDelete = true
            adapter.changeState(true)
            adapter.notifyDataSetChanged()
            true
        }
        groupAdapter = adapter
        b.addDeviceBtn.setOnClickListener {
            startActivity(Intent(context, BatchGroupFourDeviceActivity::class.java).putExtra(Constant.DEVICE_TYPE, setGroupType().toInt()))
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter(ACTION_GROUP_STATE))
        refreshData()
        return b.root
    }

    /** Groups made meanwhile (batch grouping, a download) show when the main screen is back in front. */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        refreshData()
    }

    fun getGroupList(): MutableList<DbGroup> = groupList

    /** Reads the groups again, with the number of devices in each. */
    fun refreshData() {
        groupList.clear()
        groupList.addAll(groupData)
        groupList.forEach { it.deviceCount = devicesOf(it).size }
        groupAdapter?.changeState(isDelete)
        groupAdapter?.notifyDataSetChanged()
        binding?.noGroup?.visibility = if (groupList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Tells every group list to leave delete mode. */
    fun sendDeleteBrocastRecevicer() {
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent(ACTION_GROUP_STATE).putExtra("delete_true", "true"))
    }

    fun deleteComplete() {
        hideLoadingDialog()
        refreshData()
    }

    fun deleteFailToast() {
        hideLoadingDialog()
        ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed)
    }

    /** Scenes here keep no device addresses (a DbSceneActions row holds only its scene), so none refers to the light. */
    fun deleteAllSceneByLightAddr(meshAddr: Int) {}

    /** Marks the lights of the group (of all groups for the all-lights group) on or off, as the group is. */
    fun updateLights(isOpen: Boolean, group: DbGroup) {
        val status = if (isOpen) ConnectionStatus.ON.value else ConnectionStatus.OFF.value
        lightsOf(group).forEach { it.status = status }
        refreshData()
    }

    /** Moves lights[0] out of its groups on the mesh; its callbacks go on with the rest, then delete the group row. */
    fun deleteGroup(lights: MutableList<DbLight>, group: DbGroup, retryCount: Int = 0,
                    successCallback: () -> Unit, failedCallback: () -> Unit) {
        when {
            lights.isEmpty() -> {
                DBUtils.deleteGroupOnly(group)
                requireActivity().runOnUiThread(SuccessCallbackRunnable(successCallback))
            }
            retryCount > 3 -> requireActivity().runOnUiThread(FailedCallbackRunnable(failedCallback))
            else -> Commander.deleteGroup(lights[0].meshAddr,
                DeleteGroupLightCallback(lights[0], lights, this, group, successCallback, failedCallback),
                DeleteGroupLightRetry(this, lights, group, retryCount, successCallback, failedCallback))
        }
    }

    fun deleteGroupCurtain(lights: MutableList<DbCurtain>, group: DbGroup, retryCount: Int = 0,
                           successCallback: () -> Unit, failedCallback: () -> Unit) {
        lifecycleScope.launch { deleteGroupCurtainStep(lights, retryCount, this@BaseGroupFragment, group, successCallback, failedCallback) }
    }

    fun deleteGroupRelay(lights: MutableList<DbConnector>, group: DbGroup, retryCount: Int = 0,
                         successCallback: () -> Unit, failedCallback: () -> Unit) {
        lifecycleScope.launch { deleteGroupRelayCoroutine(lights, retryCount, this@BaseGroupFragment, group, successCallback, failedCallback) }
    }

    private fun lightsOf(group: DbGroup): List<DbLight> =
        if (group.meshAddr == 0xffff) DBUtils.getAllLight() else DBUtils.getLightByGroupID(group.id)

    private fun devicesOf(group: DbGroup): List<Any> = when (setGroupType()) {
        Constant.DEVICE_TYPE_CONNECTOR -> DBUtils.getConnectorByGroupID(group.id)
        Constant.DEVICE_TYPE_CURTAIN -> DBUtils.getCurtainByGroupID(group.id)
        else -> lightsOf(group)
    }

    private fun switchGroup(group: DbGroup) {
        // Before the login to the mesh the command would go out undelivered: nothing is switched.
        if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) return ToastUtils.showShort(R.string.device_not_connected)
        val isOpen = group.connectionStatus != ConnectionStatus.ON.value
        Commander.openOrCloseLights(group.meshAddr, isOpen)
        group.connectionStatus = if (isOpen) ConnectionStatus.ON.value else ConnectionStatus.OFF.value
        group.status = group.connectionStatus
        DBUtils.saveGroup(group)
        currentGroup = group
        updateLights(isOpen, group)
    }

    private fun openSetting(group: DbGroup) {
        val intent = when (setIntentDeviceType()) {
            "rgb_light" -> Intent(context, RGBSettingActivity::class.java)
            "rgb_cw_light" -> Intent(context, RGBCWSettingActivity::class.java)
            // the relay settings screen is the connector package's
            "relay_light" -> Intent().setClassName(requireContext(), "com.cyvatix.uled.connector.ConnectorSettingActivity")
            else -> Intent(context, NormalSettingActivity::class.java)
        }
        intent.putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP)
        intent.putExtra("group", group)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 3)
    }

    private fun confirmDelete(group: DbGroup) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.sure_delete_device, group.name))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                showLoadingDialog(getString(R.string.deleting))
                when (setGroupType()) {
                    Constant.DEVICE_TYPE_CONNECTOR -> deleteGroupRelay(DBUtils.getConnectorByGroupID(group.id), group,
                        successCallback = DeleteSingleGroupComplete(this), failedCallback = DeleteSingleGroupFailed(this))
                    Constant.DEVICE_TYPE_CURTAIN -> deleteGroupCurtain(DBUtils.getCurtainByGroupID(group.id).toMutableList(), group,
                        successCallback = DeleteSingleGroupComplete(this), failedCallback = DeleteSingleGroupFailed(this))
                    else -> deleteGroup(DBUtils.getLightByGroupID(group.id), group,
                        successCallback = DeleteSingleGroupComplete(this), failedCallback = DeleteSingleGroupFailed(this))
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        /** Broadcast (local) that GroupStateReceiver reads: extras back, delete_true, isDelete, delete, switch_here. */
        const val ACTION_GROUP_STATE = "com.cyvatix.uled.fragment.GROUP_STATE"

        /** The group last switched from a list; a router notification refreshes it. */
        var currentGroup: DbGroup? = null
    }
}
