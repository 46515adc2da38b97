/*
 * Reports configuration success, then opens the rename dialog on first setup or finishes when
 * reconfiguring; loading hides last.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun ConfigE1SmartTwoSwitchActivity.onMeshGroupUpdated() {
    ToastUtils.showShort(getString(R.string.config_success))
    if (!isReConfig) {
        showRenameDialog(switchDate, false)
    } else finishAc()
    hideLoadingDialog()
}
