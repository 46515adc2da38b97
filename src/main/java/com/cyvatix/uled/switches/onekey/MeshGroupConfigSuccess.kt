/*
 * Handles a successful group configuration: a first-time setup opens the rename dialog, a
 * reconfiguration closes the activity, and the loading dialog is hidden either way.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

class MeshGroupConfigSuccess(private val activity: ConfigS2SmartOneSwitchActivity) {

    fun execute () {
        ToastUtils.showShort(activity.getString(R.string.config_success))
        if (!activity.isReConfig()) {
            activity.showRenameDialog(activity.switchDate,false)
        } else {
            activity.finishAc()
        }
        activity.hideLoadingDialog()
    }
}
