/*
 * Reports a successful mesh group setup; a first setup goes on to renaming the switch, while
 * reconfiguring closes the activity.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun ConfigOneSwitchActivity.onMeshGroupUpdated() {
    ToastUtils.showShort(getString(R.string.config_success))
    if (!isReConfig()) showRenameDialog(switchDate, false) else finishAc()
    hideLoadingDialog()
}
