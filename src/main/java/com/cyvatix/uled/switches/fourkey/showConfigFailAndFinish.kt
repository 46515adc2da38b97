/*
 * On configuration failure, hides loading, shows a failure toast, and closes the screen after a
 * 1500 ms pause.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun showConfigFailAndFinish(activity: ConfigS2FourSwitchActivity) {
    activity.hideLoadingDialog()
    ToastUtils.showShort(activity.getString(R.string.config_fail))
    delay(1500)
    activity.finishAc()
}
