/*
 * After a success toast, a first configuration opens the rename dialog and a reconfiguration calls
 * finishAc; the loading dialog is hidden in both cases.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun onUpdateMeshGroupSuccess(activity: ConfigS2SmartTwoSwitchActivity) {
    ToastUtils.showShort(activity.getString(R.string.config_success))
    if (!activity.isReConfig) {
        activity.showRenameDialog(activity.switchDate, false)
    } else {
        activity.finishAc()
    }
    activity.hideLoadingDialog()
}
