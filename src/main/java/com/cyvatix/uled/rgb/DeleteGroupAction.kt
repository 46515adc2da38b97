/*
 * Moves one light out of a group into the null group, saves it and drops its scenes. When no
 * lights remain, the group itself is deleted; otherwise the activity continues deleting the rest.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

class DeleteGroupAction(
        private val light: DbLight,
        private val lights: MutableList<DbLight>,
        private val activity: RGBSettingActivity,
        private val group: DbGroup,
        private val successCallback: () -> Unit,
        private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        light.belongGroupId = DBUtils.groupNull!!.id
        DBUtils.saveLight(light, false)
        lights.remove(light)
        activity.deleteAllSceneByLightAddr(light.meshAddr)
        // Blocks the calling thread for 100 ms before the group check.
        Thread.sleep(100)
        if (lights.isEmpty()) {
            DBUtils.deleteGroupOnly(group)
            // Success is reported on the UI thread.
            activity.runOnUiThread {
                successCallback()
            }
        } else {
            activity.deleteGroup(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
    }
}
