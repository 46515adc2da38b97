package com.cyvatix.uled.switches.twokey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun setBackLightDelayed(activity: ConfigS2SmartTwoSwitchActivity, backLightBrightness: Int) {

    delay(200)
    val previousLevel = activity.backgroundLight
    activity.backgroundLight = backLightBrightness
    // Route mode sends through the router using the device mesh address, falls back to 0,
    // restores the previous level on error and does not update the stored switch.
    if (Constant.IS_ROUTE_MODE) {
        RouterModel
                .controlBackLight("Control", 126, activity.mDeviceInfo?.meshAddress ?: 0, backLightBrightness)
                ?.subscribe({ }, {
                    if (activity.backgroundLight == backLightBrightness) activity.backgroundLight = previousLevel
                })
    } else {
        // Otherwise sends directly and saves the brightness on the stored switch. Nothing is saved
        // if the lookup returns null.
        Commander.setBackgroundLight(activity.switchDate?.meshAddr ?: 0, backLightBrightness)
        val switch = DBUtils.getSwitchByID(activity.switchDate?.id ?: -1)
        switch?.backgroundLight = backLightBrightness
        switch?.let { switch1 -> DBUtils.saveSwitch(switch1, false) }
    }
}
