/*
 * Handles a relay that has left the group on the mesh: it reassigns the connector to the no-group
 * record and removes it from the shared pending list. It then either deletes the empty group and
 * logs it as a RELAY group, or hands the remaining connectors to the fragment's deleteGroupRelay.
 */
package com.cyvatix.uled.fragment

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.LogRecordUtils

internal class DeleteGroupRelayCallback(
    private val connector: DbConnector,
    private val lights: MutableList<DbConnector>,
    private val group: DbGroup,
    private val fragment: BaseGroupFragment,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // groupNull is force-unwrapped, so a missing no-group record throws before the save or the
        // removal.
        connector.belongGroupId = DBUtils.groupNull!!.id
        DBUtils.saveConnector(connector)
        lights.remove(connector)
        // This blocks the callback's thread for 100 ms before the next step.
        Thread.sleep(100)

        // Only the last connector's success deletes the group row and writes the GROUP_DELETE log
        // entry.
        if (lights.size == 0) {
            DBUtils.deleteGroupOnly(group)
            val deviceType: Int = Constant.device_type.RELAY.value
            val groupDeletionLog = "{\"group_data\":{\"success\":\"true\",\"id\":\"" + group.id +
                    "\",\"groupMeshAddress\":\"" + group.meshAddr + "\",\"deviceMeshAddress\":\"0\"},\"name\":\"" +
                    group.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.GROUP_DELETE.value, deviceType,
                group.meshAddr, "", groupDeletionLog)
            fragment.requireActivity().runOnUiThread(DeleteGroupRelaySuccessRunnable(successCallback))
        } else {
            // No retry count is passed, so the next connector starts from the fragment's default.
            fragment.deleteGroupRelay(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
        LogUtils.e("zcl删除组后" + DBUtils.getGroupsByDeviceType(6))
    }
}
