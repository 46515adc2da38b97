/*
 * After a successful mesh group update, shows a success toast, then asks for a name on first
 * configuration or closes the screen when reconfiguring; the loading dialog is hidden last.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal class UpdateMeshGroupSuccessCoroutine(
    private val activity: ConfigTwoSwitchActivity
) {
    suspend operator fun invoke() {
        ToastUtils.showShort(activity.getString(R.string.config_success))
        if (!activity.isReConfig()) {
            activity.showRenameDialog(activity.getSwitchDate(), false)
        } else {
            activity.finishAc()
        }
        activity.hideLoadingDialog()
    }
}
