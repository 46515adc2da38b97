/*
 * Carries out one round of taking curtains out of a group. It sends the mesh delete-group command
 * for the first pending curtain, with DeleteGroupCurtainCallback handling success and
 * DeleteGroupCurtainRetry handling failure. When no curtains are left, it finishes the deletion
 * instead. Both handlers call back into the fragment, and the list loses one curtain on each
 * successful round.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.LogRecordUtils

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.deleteGroupCurtainStep(
    lights: MutableList<DbCurtain>,
    retryCount: Int,
    fragment: BaseGroupFragment,
    group: DbGroup,
    successCallback: () -> Unit,
    failedCallback: () -> Unit
) {
    if (lights.size != 0) {
        // Counts 0 through 3 pass, so a curtain first tried at 0 gets four attempts before
        // failedCallback runs.
        if (retryCount <= 3) {
            val curtain = lights[0]
            val meshAddr = curtain.meshAddr
            Commander.deleteGroup(
                meshAddr,
                DeleteGroupCurtainCallback(curtain, lights, group, fragment, successCallback, failedCallback),
                DeleteGroupCurtainRetry(fragment, lights, group, retryCount, successCallback, failedCallback)
            )
        } else {
            // Reaching the retry limit ends the whole deletion, and the curtains still in lights
            // are not reassigned on this path.
            fragment.requireActivity().runOnUiThread(DeleteGroupCurtainFailedRunnable(failedCallback))
        }
    } else {
        // If the list is empty on entry, the group row is still deleted and logged without any
        // mesh command.
        DBUtils.deleteGroupOnly(group)
        val deviceType: Int = Constant.device_type.CURTAIN.value
        val groupDeletionLog = "{\"group_data\":{\"success\":\"true\",\"id\":\"" + group.id +
                "\",\"groupMeshAddress\":\"" + group.meshAddr + "\",\"deviceMeshAddress\":\"0\"},\"name\":\"" +
                group.name + "\"}"
        LogRecordUtils.saveLogRecord(Constant.action_id.GROUP_DELETE.value, deviceType,
            group.meshAddr, "", groupDeletionLog)
        fragment.requireActivity().runOnUiThread(EmptyDeleteGroupCurtainSuccessRunnable(successCallback))
    }
}
