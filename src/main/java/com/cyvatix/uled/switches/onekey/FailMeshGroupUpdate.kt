/*
 * On failure, hides the loader, shows an error toast and closes the screen after 1.5 s.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

/**
 * 错误
 */
suspend fun ConfigE1OneSwitchActivity.failMeshGroupUpdate() {
    hideLoadingDialog()
    ToastUtils.showShort(getString(R.string.config_fail))
    delay(1500)
    finishAc()
}
