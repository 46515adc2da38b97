/*
 * Handles one light leaving a group by moving it to the null group, saving it, dropping it from
 * lights and deleting its scenes. An empty list then deletes only the group and runs
 * successCallback on the UI thread; otherwise deleteGroup runs again for the remaining lights.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

/**
 * 将灯移出分组，分组为空时删除分组，否则继续处理剩余的灯
 */
internal class DeleteGroupLightCallback(
    private val light: DbLight,
    private val lights: MutableList<DbLight>,
    private val activity: RGBCWSettingActivity,
    private val group: DbGroup,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Throws if DBUtils.groupNull is null.
        light.belongGroupId = DBUtils.groupNull!!.id
        DBUtils.saveLight(light)
        lights.remove(light)
        activity.deleteAllSceneByLightAddr(light.meshAddr)
        // Blocks the calling thread for 100 ms.
        Thread.sleep(100)
        if (lights.size == 0) {
            DBUtils.deleteGroupOnly(group)
            activity.runOnUiThread {
                successCallback.invoke()
            }
        } else {
            activity.deleteGroup(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
    }
}
