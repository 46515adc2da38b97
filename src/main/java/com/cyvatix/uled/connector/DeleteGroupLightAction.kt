/*
 * Detaches one connector from a group, then either removes the emptied group or asks the activity
 * to carry on with the connectors that remain.
 */
package com.cyvatix.uled.connector

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup

class DeleteGroupLightAction(private val light: DbConnector, private val lights: MutableList<DbConnector>,
                             private val activity: ConnectorSettingActivity, private val group: DbGroup,
                             private val successCallback: () -> Unit, private val failedCallback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Reassigns the connector to the null group's id; the non-null assertion throws if that
        // group is absent.
        light.belongGroupId = DBUtils.groupNull!!.id
        DBUtils.saveConnector(light)
        lights.remove(light)
        activity.deleteAllSceneByLightAddr(light.meshAddr)
        Thread.sleep(100)
        // An empty list means this was the last connector, so only the local group record is
        // deleted and success is reported on the UI thread.
        if (lights.isEmpty()) {
            DBUtils.deleteGroupOnly(group)
            activity.runOnUiThread {
                successCallback.invoke()
            }
        } else {
            activity.deleteGroup(lights, group, successCallback = successCallback, failedCallback = failedCallback)
        }
    }

}
