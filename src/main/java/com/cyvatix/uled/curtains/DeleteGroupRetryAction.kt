/*
 * Runs deleteGroup again on the same curtains and group with the same callbacks and the retry
 * count raised by one, so a retry made at count 2 calls it with 3.
 */
package com.cyvatix.uled.curtains

import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup

internal class DeleteGroupRetryAction (
    private val activity: WindowCurtainsActivity,
    private val lights: List<DbCurtain>,
    private val group: DbGroup,
    private val retryCount: Int,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        activity.deleteGroup(lights, group, retryCount + 1, successCallback, failedCallback)
    }
}
