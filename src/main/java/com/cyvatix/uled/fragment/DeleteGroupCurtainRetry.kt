/*
 * Handles a failed group-delete command for a curtain by calling the fragment's deleteGroupCurtain
 * again with the same list and group.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup

internal class DeleteGroupCurtainRetry(
    private val fragment: BaseGroupFragment,
    private val lights: MutableList<DbCurtain>,
    private val group: DbGroup,
    private val retryCount: Int,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each failure adds one, so the step gives up after the count passes 3.
        fragment.deleteGroupCurtain(lights, group, retryCount + 1, successCallback, failedCallback)
    }
}
