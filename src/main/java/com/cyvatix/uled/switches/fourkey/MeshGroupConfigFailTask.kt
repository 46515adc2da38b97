/*
 * Reports a failed mesh group setup by hiding the loading dialog and showing a failure toast, then
 * waits 1.5 seconds before closing the screen.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

class MeshGroupConfigFailTask(private val activity: ConfigE1SmartFourSwitchActivity) {
    suspend fun run() {
        activity.hideLoadingDialog()
        ToastUtils.showShort(activity.getString(R.string.config_fail))
        delay(1500)
        activity.finishAc()
    }
}
