/*
 * Handles a failed group-delete command for a light by calling the fragment's deleteGroup again
 * with the same list and group.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

internal class DeleteGroupLightRetry(
    private val fragment: BaseGroupFragment,
    private val lights: MutableList<DbLight>,
    private val group: DbGroup,
    private val retryCount: Int,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The count goes up by one, while a success hands the next light on without passing a
        // count.
        fragment.deleteGroup(lights, group, retryCount + 1, successCallback, failedCallback)
    }
}
