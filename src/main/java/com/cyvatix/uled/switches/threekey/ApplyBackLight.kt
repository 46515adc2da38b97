/*
 * Applies a new backlight level for the E1 and S2 three-key switch configuration screens after a
 * 200 ms pause, setting the activity's level before anything is sent. In route mode the level goes
 * through RouterModel and an error restores the old level. Otherwise it is sent through Commander
 * and written to the stored switch record.
 */
package com.cyvatix.uled.switches.threekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun applyBackLight(activity: ConfigE1ThreeSwitchActivity, level: Int) {
    delay(200)
    val previousLevel = activity.backgroundLight
    activity.backgroundLight = level

    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight("Control", 118, activity.mDeviceInfo?.meshAddress ?: 0, level)
                ?.subscribe({
                }, {
                    // Restores the old level only while the activity still holds this call's
                    // level, so a newer level set by a later call is kept.
                    if (activity.backgroundLight == level) activity.backgroundLight = previousLevel
                })
    } else {
        Commander.setBackgroundLight(activity.getSwitchDate()?.meshAddr ?: 0, level)

        activity.let {
            // The record is saved only when a switch is found for the ID, with -1L used when there
            // is no switch data.
            val switch = DBUtils.getSwitchByID(activity.getSwitchDate()?.id ?: -1L)
            switch?.backgroundLight = level
            if (switch != null) {
                DBUtils.saveSwitch(switch, false)
            }
        }
    }
}

suspend fun ConfigS2ThreeSwitchActivity.applyBackLight(value: Int) {
    delay(200)
    val previousLevel = backgroundLight
    backgroundLight = value
    // In route mode the result is dropped, an error restores the previous level, and the stored
    // switch record is left unchanged.
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight(
            "Control", 0x7c,
            mDeviceInfo?.meshAddress ?: 0, value
        )?.subscribe({ }, {
            if (backgroundLight == value) backgroundLight = previousLevel
        })
    } else {
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, value)
        val switchByID = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        switchByID?.backgroundLight = value
        switchByID?.let { DBUtils.saveSwitch(it, false) }
    }
}
