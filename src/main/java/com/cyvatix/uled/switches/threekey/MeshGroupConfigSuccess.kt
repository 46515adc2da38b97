/*
 * Shows a success toast, then finishes the activity when reconfiguring or else opens the rename
 * dialog for switchDate, and hides the loading dialog last.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal class MeshGroupConfigSuccess(private val activity: ConfigE1SmartThreeSwitchActivity) :
	suspend () -> Unit {
	override suspend fun invoke() {
		ToastUtils.showShort(activity.getString(R.string.config_success))
		if (activity.isReConfig)activity.finishAc()
		else activity.showRenameDialog(activity.switchDate, false)
		activity.hideLoadingDialog()
	}
}
