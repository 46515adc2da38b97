/*
 * Handles a curtain that has left the group on the mesh: it moves the curtain to the no-group
 * record in the database and removes it from the pending list it shares with the fragment. It then
 * either finishes the group deletion or hands the remaining curtains back to the fragment's
 * deleteGroupCurtain. The step function in this package always sends the command for lights[0], so
 * removing the curtain here is what moves the loop on to the next one.
 */
package com.cyvatix.uled.fragment

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.LogRecordUtils

internal class DeleteGroupCurtainCallback(
    private val curtain: DbCurtain,
    private val lights: MutableList<DbCurtain>,
    private val group: DbGroup,
    private val fragment: BaseGroupFragment,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // groupNull is force-unwrapped, so a missing no-group record throws here before the
        // curtain is saved or removed from the list.
        curtain.belongGroupId = DBUtils.groupNull!!.id
        DBUtils.saveCurtain(curtain)
        lights.remove(curtain)
        // This blocks the callback's thread for 100 ms before the group is deleted or the next
        // curtain is sent.
        Thread.sleep(100)

        // The last curtain has gone, so the group row is deleted and a GROUP_DELETE log entry is
        // written with deviceMeshAddress 0.
        if (lights.size == 0) {
            DBUtils.deleteGroupOnly(group)
            val deviceType: Int = Constant.device_type.CURTAIN.value
            val groupDeletionLog = "{\"group_data\":{\"success\":\"true\",\"id\":\"" + group.id +
                    "\",\"groupMeshAddress\":\"" + group.meshAddr + "\",\"deviceMeshAddress\":\"0\"},\"name\":\"" +
                    group.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.GROUP_DELETE.value, deviceType,
                group.meshAddr, "", groupDeletionLog)
            fragment.requireActivity().runOnUiThread(DeleteGroupCurtainSuccessRunnable(successCallback))
        } else {
            // No retry count is passed, so the next curtain starts from the fragment's default
            // instead of this curtain's count.
            fragment.deleteGroupCurtain(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
        LogUtils.e("zcl删除组后" + DBUtils.getGroupsByDeviceType(6))
    }
}
