/*
 * Applies a chosen backlight level for the four-key switch after a 200 ms pause. It records the
 * new level on the activity first, then sends it through the router or sends a direct command and
 * saves it to the database.
 */
package com.cyvatix.uled.switches.fourkey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

class BackLightTask(private val activity: ConfigE1SmartFourSwitchActivity, private val level: Int) {
    suspend fun run() {
        delay(200)
        val previousLevel = activity.backgroundLight
        activity.backgroundLight = level
        if (Constant.IS_ROUTE_MODE) {
            RouterModel.controlBackLight(
                "Control",
                123,
                activity.mDeviceInfo?.meshAddress ?: 0, level)?.subscribe({}, {
                // On router failure this restores the earlier level only when no later task has
                // changed it since, so a newer choice is never overwritten.
                if (activity.backgroundLight == level) activity.backgroundLight = previousLevel
            })
        } else {
            Commander.setBackgroundLight(activity.getSwitchDate()?.meshAddr ?: 0, level)
            val switch = DBUtils.getSwitchByID(activity.getSwitchDate()?.id ?: -1)
            switch?.backgroundLight = level
            if (switch != null) {
                DBUtils.saveSwitch(switch, false)
            }
        }
    }
}
