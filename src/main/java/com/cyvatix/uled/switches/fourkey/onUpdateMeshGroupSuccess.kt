/*
 * After a group update succeeds, reports success, finishes when reconfiguring or else opens the
 * rename dialog, then hides the loading dialog.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

fun onUpdateMeshGroupSuccess(activity: ConfigS2FourSwitchActivity) {
    ToastUtils.showShort(activity.getString(R.string.config_success))

    if (activity.isReConfig) activity.finishAc()
    else activity.showRenameDialog(activity.switchDate, false)
    activity.hideLoadingDialog()
}
