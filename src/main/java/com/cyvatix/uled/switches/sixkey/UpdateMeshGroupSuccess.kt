/*
 * Ends a successful group setup for either of two switch screens. A first-time setup goes on to
 * rename the switch, and a reconfiguration closes the screen.
 */
package com.cyvatix.uled.switches.sixkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal fun ConfigS2SixSwitchActivity.updateMeshGroupSuccess() {
    ToastUtils.showShort(this@updateMeshGroupSuccess.getString(R.string.config_success))
    if (!isReConfig) {
        showRenameDialog(switchDate, false)
    } else {
        finishAc()
    }
    // The loading dialog is hidden last, after the rename dialog opens or the screen is asked to
    // finish.
    hideLoadingDialog()
}

/**
 * Same flow for the other six-key screen.
 */
internal fun ConfigSixSwitchActivity.updateMeshGroupSuccess() {
            ToastUtils.showShort(getString(R.string.config_success))
            if (!isReConfig)
                showRenameDialog(switchDate, isSingleSwitch = false)
            else
                this@updateMeshGroupSuccess.finishAc()
            hideLoadingDialog()
}
