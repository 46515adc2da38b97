/*
 * Handles a failed group configuration: hides the loading dialog, shows a failure toast, then
 * closes the activity after 1.5 seconds.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun ConfigE1SmartOneSwitchActivity.onMeshGroupFailed() {
    hideLoadingDialog()
    ToastUtils.showShort(this.getString(R.string.config_fail))
    delay(1500)
    finishAc()
}
