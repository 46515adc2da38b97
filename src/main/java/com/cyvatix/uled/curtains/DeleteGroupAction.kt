package com.cyvatix.uled.curtains

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup

/**
 * Moves one curtain out of the group; deletes the group once no curtain is left,
 * otherwise continues with the remaining curtains.
 **/
internal class DeleteGroupAction (
    private val light: DbCurtain,
    private val lights: MutableList<DbCurtain>,
    private val group: DbGroup,
    private val activity: WindowCurtainsActivity,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : Function0<Unit>{

    override fun invoke() {
        // Throws if DBUtils.groupNull is null. The curtain is moved there, not deleted.
        light.belongGroupId = DBUtils.groupNull!!.id
        DBUtils.saveCurtain(light)
        // Each pass removes one curtain from the shared list, which ends the recursion.
        lights.remove(light)
        Thread.sleep(100)
        if (lights.isEmpty()) {
            DBUtils.deleteGroupOnly(group)
            // Success is reported on the UI thread, since this may run off it.
            activity.runOnUiThread {
                successCallback.invoke()
            }
        } else {
            activity.deleteGroup(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
    }
}
