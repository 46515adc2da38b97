/*
 * Handles a failed group update: hides loading, shows a failure toast, then closes the screen 1.5
 * seconds later.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun ConfigE1TwoSwitchActivity.updateMeshGroupDelayCoroutine(){
    hideLoadingDialog()
    ToastUtils.showShort(this@updateMeshGroupDelayCoroutine.getString(R.string.config_fail))
    delay(1500)
    finishAc()
}
