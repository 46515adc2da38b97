/*
 * Ends a successful mesh group update with a toast, then opens the rename dialog on first
 * configuration or closes the screen on reconfiguration.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun finishMeshGroupUpdate(activity: ConfigE1ThreeSwitchActivity) {
    ToastUtils.showShort(activity.getString(R.string.config_success))
    if (!activity.isReConfig()) {
        activity.showRenameDialog(activity.getSwitchDate(), false)
    } else {
        activity.finishAc()
    }
    activity.hideLoadingDialog()
}
