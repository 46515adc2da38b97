/*
 * Applies a new backlight level for the two-key switch screen after a 200 ms pause. It first sets
 * the activity's level, then either sends it through the router or sends a direct command and
 * saves it to the stored switch record.
 */
package com.cyvatix.uled.switches.twokey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

internal class SetBackLightCoroutine(
    private val activity: ConfigTwoSwitchActivity,
    private val backLight: Int
) {

    suspend operator fun invoke() {
        delay(200)
        val previousLevel = activity.backgroundLight
        activity.backgroundLight = backLight
        // In route mode a router error restores the previous level, and the local switch record
        // is left unchanged.
        if (Constant.IS_ROUTE_MODE) {
            RouterModel.controlBackLight("Control", 115, activity.mDeviceInfo?.meshAddress ?: 0, backLight)
                ?.subscribe({}, {
                    // Restores the old level only if no newer level was set meanwhile: setting 50
                    // then 80, an error for 50 leaves 80.
                    if (activity.backgroundLight == backLight) activity.backgroundLight = previousLevel
                })
        } else {
            Commander.setBackgroundLight(activity.getSwitchDate()?.meshAddr ?: 0, backLight)
            // A missing switch id becomes -1 and a missing mesh address 0; if no record is found,
            // nothing is saved.
            val switch = DBUtils.getSwitchByID(activity.getSwitchDate()?.id ?: -1)
            switch?.backgroundLight = backLight
            if (switch != null) {
                DBUtils.saveSwitch(switch, false)
            }
        }
    }

}
