/*
 * Handles a failed group configuration: hides loading, shows a failure toast, and closes the
 * screen 1.5 seconds later.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun ConfigFourSwitchActivity.updateMeshGroupDelayCoroutine() {
    hideLoadingDialog()
    ToastUtils.showShort(getString(R.string.config_fail))
    delay(1500)
    finishAc()
}
