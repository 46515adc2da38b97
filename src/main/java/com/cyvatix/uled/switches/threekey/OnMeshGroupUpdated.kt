/*
 * On a successful mesh group update, shows a success toast, then opens the rename dialog on first
 * setup, or closes the activity when isReConfig.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun ConfigS2ThreeSwitchActivity.onMeshGroupUpdated() {
    ToastUtils.showShort(getString(R.string.config_success))
    if (!isReConfig) {
        showRenameDialog(switchDate, false)
    } else {
        finishAc()
    }
    hideLoadingDialog()
}
