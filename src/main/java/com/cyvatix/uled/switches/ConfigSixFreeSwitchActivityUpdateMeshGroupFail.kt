/*
 * Hides the loading dialog, shows a failure toast, waits 1.5 seconds, then closes the screen.
 */
package com.cyvatix.uled.switches

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun updateMeshGroupFail(self: ConfigSixFreeSwitchActivity) {
    self.hideLoadingDialog()
    ToastUtils.showShort(self.getString(R.string.config_fail))
    delay(1500)
    self.finishAc()

}
