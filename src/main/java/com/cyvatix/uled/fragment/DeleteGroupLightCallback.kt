/*
 * Handles a light that has left the group on the mesh: it reassigns the light to the no-group
 * record, removes it from the shared pending list, and clears the scenes that use its mesh
 * address. It then either deletes the group, now empty, or passes the remaining lights back to the
 * fragment's deleteGroup. It follows the same sequence as the curtain and relay handlers, and adds
 * the scene cleanup and a log device type chosen from the group.
 */
package com.cyvatix.uled.fragment

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.LogRecordUtils

internal class DeleteGroupLightCallback(
    private val light: DbLight,
    private val lights: MutableList<DbLight>,
    private val fragment: BaseGroupFragment,
    private val group: DbGroup,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // groupNull is force-unwrapped, so a missing no-group record throws before anything is
        // saved.
        light.belongGroupId = DBUtils.groupNull!!.id
        DBUtils.saveLight(light)
        lights.remove(light)

        // This runs on every success, not only the last one, so a light's scenes are already gone
        // even if a later light fails.
        fragment.deleteAllSceneByLightAddr(light.meshAddr)
        Thread.sleep(100)

        if (lights.size == 0) {
            DBUtils.deleteGroupOnly(group)
            // Any group type other than RGB or RGB_CW is logged as a normal light.
            val deviceType: Int = if (group.deviceType == Constant.DEVICE_TYPE_LIGHT_RGB) {
                Constant.device_type.RGB_LIGHT.value
            } else if (group.deviceType == Constant.DEVICE_TYPE_LIGHT_RGB_CW) {
                Constant.device_type.RGB_CW_LIGHT.value
            } else {
                Constant.device_type.NORMAL_LIGHT.value
            }
            val groupDeletionLog = "{\"group_data\":{\"success\":\"true\",\"id\":\"" + group.id +
                    "\",\"groupMeshAddress\":\"" + group.meshAddr + "\",\"deviceMeshAddress\":\"0\"},\"name\":\"" +
                    group.name + "\"}"
            // Unlike the curtain and relay handlers, this passes null rather than an empty string
            // as the fourth argument.
            LogRecordUtils.saveLogRecord(Constant.action_id.GROUP_DELETE.value, deviceType,
                group.meshAddr, null, groupDeletionLog)
            fragment.requireActivity().runOnUiThread(DeleteGroupSuccessRunnable(successCallback))
        } else {
            // Continue with the next light, starting with a fresh retry count
            fragment.deleteGroup(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
        // This log call runs on both branches, including after the hand-off to the next light.
        LogUtils.e("zcl删除组后" + DBUtils.getGroupsByDeviceType(6))
    }
}
