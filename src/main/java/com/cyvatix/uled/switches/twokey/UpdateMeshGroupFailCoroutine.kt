/*
 * Handles a failed mesh group update: hides the loading dialog, shows a failure toast, then closes
 * the screen 1.5 seconds later.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

internal class UpdateMeshGroupFailCoroutine(
    private val activity: ConfigTwoSwitchActivity
) {
    suspend operator fun invoke() {
        activity.hideLoadingDialog()
        ToastUtils.showShort(activity.getString(R.string.config_fail))
        delay(1500)
        activity.finishAc()
    }
}
