/*
 * Handles a failed group configuration by hiding the loading dialog and showing a toast, then
 * waits 1.5 seconds so the toast is seen before the activity closes.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

class MeshGroupConfigFailure(private val activity: ConfigS2SmartOneSwitchActivity) {

    suspend fun execute() {
        activity.hideLoadingDialog()
        ToastUtils.showShort(activity.getString(R.string.config_fail))
        delay(1500)
        activity.finishAc()
    }

}
