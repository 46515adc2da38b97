/*
 * Shows a success toast. On first-time setup it opens the rename dialog, and on reconfiguration it
 * closes the activity. The loading dialog is hidden in both cases.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun ConfigS2SmartThreeSwitchActivity.updateMeshGroupSuccess() {
    ToastUtils.showShort(getString(R.string.config_success))
    if (!isReConfig()) {
        showRenameDialog(switchDate, false)
    } else {
        finishAc()
    }
    hideLoadingDialog()
}
