/*
 * Handles broadcasts for the group list screen, which arrive as string extras. A leave-edit signal
 * clears every selection and refreshes the list. A delete request gathers the selected groups into
 * the fragment's deleteList and starts one delete per group, sending connector groups down the
 * relay path. A switch extra marks every group on or off and saves it. The three checks are
 * independent, so one intent can trigger more than one of them.
 */
package com.cyvatix.uled.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.telink.bluetooth.light.ConnectionStatus

class GroupStateReceiver internal constructor(private val fragment: BaseGroupFragment) :
        BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val isBack = intent.getStringExtra("back")
        val isDelete = intent.getStringExtra("delete")
        val switch = intent.getStringExtra("switch_here")
        val deleteTrue = intent.getStringExtra("delete_true")
        val isDelete1 = intent.getStringExtra("isDelete")
        // Each extra must equal the string "true"; a missing extra is null and never matches.
        if ((isBack == "true") || (deleteTrue == "true") || (isDelete1 == "true")) {
            fragment.isDelete = false
            fragment.groupAdapter!!.changeState(fragment.isDelete)
            val groupList = fragment.getGroupList()
            for (i in groupList.indices) {
                if (groupList[i].isSelected) {
                    groupList[i].isSelected = false
                }
            }
            fragment.refreshData()
        }
        if (isDelete == "true") {
            // deleteList is rebuilt here because the success and failure callbacks compare their
            // index with its size to find the end of the batch.
            fragment.deleteList = ArrayList()
            for (i in 0 until fragment.getGroupList().size) {
                if (fragment.getGroupList()[i].isSelected)
                    fragment.deleteList.add(fragment.getGroupList()[i])
            }
            fragment.isDeleteSucess = false
            for (j in 0 until fragment.deleteList.size) {
                fragment.showLoadingDialog(fragment.getString(R.string.deleting))
                // Each deletion starts 300 ms after the previous one, blocking the thread that
                // delivers the broadcast.
                Thread.sleep(300)
                val group = fragment.deleteList[j]
                if (fragment.setGroupType() == Constant.DEVICE_TYPE_CONNECTOR) {
                    // Connector groups use the relay delete and skip the light-based delete below.
                    fragment.deleteGroupRelay(DBUtils.getConnectorByGroupID(group.id), group,
                            successCallback = OnReceiveDeleteSuccess(fragment, j),
                            failedCallback = OnReceiveDeleteFailed(j, fragment))
                    continue
                }
                val lightList = DBUtils.getLightByGroupID(group.id)
                fragment.deleteGroup(lightList, group,
                        successCallback = OnReceiveDeleteSuccess(fragment, j),
                        failedCallback = OnReceiveDeleteFailed(j, fragment))
            }
        }

        // Only "on" or "false" change state; any other value, or a missing extra, is ignored.
        if (switch == "on") {
            for (i in 0 until fragment.getGroupList().size) {
                fragment.getGroupList()[i].connectionStatus = ConnectionStatus.ON.value
                DBUtils.saveGroup(fragment.getGroupList()[i])
                fragment.groupAdapter!!.notifyDataSetChanged()
            }
        } else if (switch == "false") {
            for (i in 0 until fragment.getGroupList().size) {
                fragment.getGroupList()[i].connectionStatus = ConnectionStatus.OFF.value
                DBUtils.saveGroup(fragment.getGroupList()[i])
                fragment.groupAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
