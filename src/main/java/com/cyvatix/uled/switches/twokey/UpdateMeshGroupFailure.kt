/*
 * Hides the loading dialog and shows a failure toast, then waits 1.5 s before finishAc, which is
 * skipped if the coroutine is cancelled meanwhile.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun onUpdateMeshGroupFailure(activity: ConfigS2SmartTwoSwitchActivity) {

    activity.hideLoadingDialog()
    ToastUtils.showShort(activity.getString(R.string.config_fail))
    delay(1500)
    activity.finishAc()
}
