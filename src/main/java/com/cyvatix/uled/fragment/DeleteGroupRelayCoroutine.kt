/*
 * Deletes a relay group one device at a time. While the connector list has entries, it sends a
 * delete-group command to the first connector and passes the list, group, retry count and
 * callbacks to the reply and retry handlers. An empty list means no device is left, so the group
 * is deleted from the database, logged, and reported as a success on the UI thread.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.LogRecordUtils

internal suspend fun deleteGroupRelayCoroutine(
        lights: MutableList<DbConnector>, retryCount: Int,
        fragment: BaseGroupFragment, group: DbGroup,
        successCallback: () -> Unit,
        failedCallback: () -> Unit
) {
    if (lights.isNotEmpty()) { //此处if-else表达多层嵌套，目的为当某一个组灯列表为空时，跳过，更新界面为删除成功
        // A count of 4 or more stops the attempts and reports failure on the UI thread.
        if (retryCount > 3)
            fragment.requireActivity().runOnUiThread(DeleteGroupRelayFailRunnable(failedCallback))
        else {
            val connector = lights[0]
            val address = connector.meshAddr
            Commander.deleteGroup(address,
                    DeleteGroupRelayCallback(connector, lights, group,
                            fragment, successCallback, failedCallback),
                    DeleteGroupRelayRetry(fragment, lights,
                            group, retryCount, successCallback, failedCallback))
        }
    } else {
        DBUtils.deleteGroupOnly(group) //跟数据库交互，删除组
        val s = "{\"group_data\":{\"success\":\"true\",\"id\":\"${group.id}\",\"groupMeshAddress\":\"${group.meshAddr}\",\"deviceMeshAddress\":\"0\"},\"name\":\"" + group.name + "\"}"
        LogRecordUtils.saveLogRecord(Constant.action_id.GROUP_DELETE.value, Constant.device_type.RELAY.value, group.meshAddr, "", s)
        fragment.requireActivity().runOnUiThread(DeleteGroupRelaySuccessRunnable(successCallback))
    }
}
