/*
 * Sets a one-key switch's backlight level after a 200 ms pause, recording it on the activity
 * before sending. Router mode sends it through the router, while mesh mode sends a command and
 * saves the level to the stored switch.
 */
package com.cyvatix.uled.switches.onekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

class BackLightSetter(private val activity: ConfigS2SmartOneSwitchActivity, private val backLight: Int) {

    suspend fun execute() {
        delay(200)
        val previousLevel = activity.backgroundLight
        activity.backgroundLight = backLight
        if (Constant.IS_ROUTE_MODE) {
            RouterModel.controlBackLight(
                "Control",
                125,
                activity.mDeviceInfo?.meshAddress ?: 0,
                backLight
            )?.subscribe({ }, {
                // Restores the old level on error only if no newer level has replaced it in the
                // meantime.
                if (activity.backgroundLight == backLight) activity.backgroundLight = previousLevel
            })
        } else {
            Commander.setBackgroundLight(activity.switchDate?.meshAddr
                ?: 0, backLight)
            DBUtils.getSwitchByID(activity.switchDate?.id ?: -1)?.apply {
                this.backgroundLight = backLight
            }?.let { DBUtils.saveSwitch(it, false) }
        }
    }
}
