/*
 * After a successful group configuration, shows a success toast, then asks for a name on first
 * configuration or closes the activity when reconfiguring.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun ConfigE1SmartOneSwitchActivity.onMeshGroupUpdated() {
    ToastUtils.showShort(this.getString(R.string.config_success))
    if (isReConfig().not())
        showRenameDialog(switchDate, false)
    else
        finishAc()
    hideLoadingDialog()
}
