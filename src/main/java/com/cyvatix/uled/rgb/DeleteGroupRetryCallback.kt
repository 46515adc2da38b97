/*
 * Calls deleteGroup again with the same lights, group and callbacks, passing retryCount plus one;
 * for example, a failed attempt at count 2 retries at count 3.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

/**
 * 重试删除分组，重试次数加一
 */
internal class DeleteGroupRetryCallback(
    private val activity: RGBCWSettingActivity,
    private val lights: MutableList<DbLight>,
    private val group: DbGroup,
    private val retryCount: Int,
    private val successCallback: () -> Unit,
    private val failedCallback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        activity.deleteGroup(lights, group, retryCount + 1, successCallback, failedCallback)
    }
}
