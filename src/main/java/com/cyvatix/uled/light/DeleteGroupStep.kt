/*
 * Takes one light out of a group, then either deletes the emptied group or hands the remaining
 * lights back to the activity's deleteGroup. Each call removes one light from the shared list, so
 * the list passed on is one shorter each time.
 */
package com.cyvatix.uled.light

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

class DeleteGroupStep(private val light: DbLight,private val lights: MutableList<DbLight>,private val activity: NormalSettingActivity,private val group: DbGroup,private val successCallback: () -> Unit,private val failedCallback: () -> Unit): () -> Unit {

    override fun invoke() {
        // Moves the light to the group that getGroupNull returns; the !! throws if that lookup
        // returns null.
        light.setBelongGroupId(DBUtils.getGroupNull()!!.id)
        DBUtils.saveLight(light, false)
        lights.remove(light)
        activity.deleteAllSceneByLightAddr(light.meshAddr)
        Thread.sleep(100)
        // The group row is deleted only when no lights remain, and success is then reported on the
        // UI thread.
        if (lights.isEmpty()) {
            DBUtils.deleteGroupOnly(group)

                activity.runOnUiThread { successCallback() }


        } else {
            activity.deleteGroup(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
        LogUtils.e("abc删除组后" + DBUtils.getGroupsByDeviceType(4))
    }
}
