/*
 * Shows a success toast, then opens the rename dialog for a new switch or closes the screen when
 * reconfiguring, and hides the loading dialog last.
 */
package com.cyvatix.uled.switches

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

suspend fun updateMeshGroupDone(self: ConfigSixFreeSwitchActivity) {
    ToastUtils.showShort(self.getString(R.string.config_success))
    if (!self.isReConfig) {

        self.showRenameDialog(self.switchDate, false)

    } else {
        self.finishAc()
    }
    self.hideLoadingDialog()
}
