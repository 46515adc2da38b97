/*
 * Reports a failed mesh group setup, waiting 1.5 seconds so the toast shows before the activity
 * closes.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun ConfigOneSwitchActivity.onMeshGroupFailed() {
    hideLoadingDialog()
    ToastUtils.showShort(getString(R.string.config_fail))
    delay(1500)
    finishAc()
}
