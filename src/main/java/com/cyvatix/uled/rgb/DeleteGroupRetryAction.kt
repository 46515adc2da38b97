/*
 * Retries group deletion through the activity with the same lights, group and callbacks, passing
 * the retry count increased by one.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

class DeleteGroupRetryAction(
        private val activity: RGBSettingActivity,
        private val lights:List<DbLight>,
        private val group: DbGroup,
        private val retryCount: Int,
        private val successCallback: () -> Unit,
        private val failedCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.deleteGroup(lights, group, retryCount + 1, successCallback, failedCallback);
    }
}
