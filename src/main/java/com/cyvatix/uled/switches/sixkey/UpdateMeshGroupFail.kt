/*
 * Ends a failed group setup: it closes the loading dialog, shows a failure toast and closes the
 * screen 1.5 seconds later.
 */
package com.cyvatix.uled.switches.sixkey

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

@SuppressLint("CheckResult")
internal suspend fun ConfigS2SixSwitchActivity.updateMeshGroupFail() {
    hideLoadingDialog()
    ToastUtils.showShort(this@updateMeshGroupFail.getString(R.string.config_fail))
    delay(1500)
    finishAc()
}
