/*
 * After a successful group update, first-time setups get a rename dialog, while reconfigurations
 * close the screen.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

 fun ConfigE1OneSwitchActivity.finishMeshGroupUpdate() {
    ToastUtils.showShort(getString(R.string.config_success))
    if (!isReConfig()) {
        showRenameDialog(getSwitchDate(), false)
    } else {
        finishAc()
    }
    hideLoadingDialog()
}
