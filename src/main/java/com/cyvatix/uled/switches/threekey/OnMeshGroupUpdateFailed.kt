/*
 * On a failed mesh group update, hides loading, shows a failure toast, waits 1500 ms, then closes
 * the activity.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun ConfigS2ThreeSwitchActivity.onMeshGroupUpdateFailed() {
    hideLoadingDialog()
    ToastUtils.showShort(getString(R.string.config_fail))
    delay(1500)
    finishAc()
}
