/*
 * Reports a failed configuration and then closes the activity.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun ConfigE1SmartTwoSwitchActivity.configFailThenFinish() {
    hideLoadingDialog()
    ToastUtils.showShort(getString(R.string.config_fail))
    // Suspends for 1500 ms without blocking the thread before finishAc runs.
    delay(1500)
    finishAc()
}
