/*
 * Ends a failed mesh group update: it hides the loading dialog, shows a failure toast, and closes
 * the screen after 1.5 seconds.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun failMeshGroupUpdate(activity: ConfigE1ThreeSwitchActivity) {
    activity.hideLoadingDialog()
    ToastUtils.showShort(activity.getString(R.string.config_fail))
    delay(1500L)
    activity.finishAc()
}
