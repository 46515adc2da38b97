/*
 * Reports a successful mesh group setup with a toast. On a first setup it opens the rename dialog,
 * and when reconfiguring it closes the screen, hiding the loading dialog in either case.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

class MeshGroupConfigSuccessTask(private val activity: ConfigE1SmartFourSwitchActivity) {
    suspend fun run() {
        ToastUtils.showShort(activity.getString(R.string.config_success))
        if (!activity.isReConfig()) {
            activity.showRenameDialog(activity.getSwitchDate(),false)
        } else {
            activity.finishAc()
        }
        activity.hideLoadingDialog()
    }
}
