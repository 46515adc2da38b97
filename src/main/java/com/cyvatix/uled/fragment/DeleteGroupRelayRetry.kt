/*
 * Handles a failed group-delete command for a relay by calling the fragment's deleteGroupRelay
 * again with the same connectors and group.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup

internal class DeleteGroupRelayRetry(
    private val fragment: BaseGroupFragment,
    private val lights: MutableList<DbConnector>,
    private val group: DbGroup,
    private val retryCount: Int,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The count goes up by one on each failure of the same connector.
        fragment.deleteGroupRelay(lights, group, retryCount + 1, successCallback, failedCallback)
    }
}
