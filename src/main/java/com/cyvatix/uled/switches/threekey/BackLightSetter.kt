/*
 * Changes a switch's backlight level after a 200 ms delay and updates the activity's value first.
 * In route mode the change goes through RouterModel. Otherwise Commander sends it, and the stored
 * switch found by switchDate's id is saved with the new level.
 */
package com.cyvatix.uled.switches.threekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

internal class BackLightSetter(
	private val activity: ConfigE1SmartThreeSwitchActivity,
	private val value: Int,
) :
	suspend () -> Unit {
	override suspend fun invoke() {
		delay(200)
		val previousLevel = activity.backgroundLight
		activity.backgroundLight = value
		if (Constant.IS_ROUTE_MODE){
			// In route mode only the router command is sent; an error restores the previous level. The
			// stored switch is left unchanged.
			RouterModel.controlBackLight("Control", 122,activity.mDeviceInfo?.meshAddress ?: 0,value)
					?.subscribe(
							{ },
							{
								// The old level comes back only if no later change has replaced
								// this value.
								if (activity.backgroundLight == value) activity.backgroundLight = previousLevel
							})
		}else{
			Commander.setBackgroundLight(activity.switchDate?.meshAddr?:0,value)
			val switch = DBUtils.getSwitchByID(
					activity.switchDate?.id ?: -1L)
			if (switch != null) {
				switch.backgroundLight = value
			}
			switch?.let { DBUtils.saveSwitch(it,false) }
		}

	}
}
