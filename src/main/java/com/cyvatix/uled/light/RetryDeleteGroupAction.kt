/*
 * Retry callback that calls the activity's deleteGroup again with the same lights and group. It
 * passes the retry count plus one and keeps both original callbacks.
 */
package com.cyvatix.uled.light

import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

class RetryDeleteGroupAction(private val activity: NormalSettingActivity,private val lights: MutableList<DbLight>,private val group: DbGroup,private val retryCount: Int,private val successCallback: () -> Unit,private val failedCallback: () -> Unit): () -> Unit {
    override fun invoke() {
        activity.deleteGroup(lights, group, retryCount + 1, successCallback, failedCallback)
    }
}
