/*
 * Handles a failed group update: closes the loading dialog, shows a failure toast, then finishes
 * the activity after a 1.5 s pause.
 */
package com.cyvatix.uled.switches.sixkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

internal suspend fun ConfigSixSwitchActivity.updateMeshGroupFailure() {
        hideLoadingDialog()
        ToastUtils.showShort(getString(R.string.config_fail))
        delay(1500)
        this@updateMeshGroupFailure.finishAc()
}
