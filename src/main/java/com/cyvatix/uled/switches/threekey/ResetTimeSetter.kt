/*
 * Applies a new reset time. The success toast shows first, then the value goes to the activity and
 * to the saved switch found by switchDate's id (-1 if absent). Commander sends it last, to
 * switchDate's mesh address or 0.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

internal class ResetTimeSetter(
	private val activity: ConfigE1SmartThreeSwitchActivity,
	private val value: Int,
) :
	suspend () -> Unit {
	override suspend fun invoke() {
		ToastUtils.showShort(activity.getString(R.string.config_success))
		activity.resetTime = value
		val switch = DBUtils.getSwitchByID(
				activity.switchDate?.id ?: -1L)
		if (switch != null) {
			switch.resetTime = value
		}
		switch?.let { DBUtils.saveSwitch(it,false) }
		Commander.setResetTime(activity.switchDate?.meshAddr?:0,value)
	}
}
