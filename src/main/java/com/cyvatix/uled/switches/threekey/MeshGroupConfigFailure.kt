/*
 * Handles a failed configuration: it hides the loading dialog, shows a failure toast, then waits
 * 1.5 seconds before finishing the activity through finishAc.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

internal class MeshGroupConfigFailure(private val activity: ConfigE1SmartThreeSwitchActivity) :
	suspend () -> Unit {
	override suspend fun invoke() {
		activity.hideLoadingDialog()
		ToastUtils.showShort(activity.getString(R.string.config_fail))
		delay(1500)
		activity.finishAc()
	}
}
