/*
 * A callback that retries group deletion by calling the activity's deleteGroup again with the same
 * connectors, group and callbacks and a retry count one higher than its own.
 */
package com.cyvatix.uled.connector

import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup

class DeleteGroupRetryAction(private val activity: ConnectorSettingActivity, private val lights: MutableList<DbConnector>,
                             private val group: DbGroup, private val retryCount: Int,
                             private val successCallback: () -> Unit, private val failedCallback: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.deleteGroup(lights, group, retryCount + 1, successCallback, failedCallback)
    }
}
