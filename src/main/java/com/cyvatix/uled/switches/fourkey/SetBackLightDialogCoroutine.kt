/*
 * Applies a dialog-chosen backlight level to the switch in ConfigFourSwitchActivity, by router
 * request in route mode or by direct command and database save otherwise.
 */
package com.cyvatix.uled.switches.fourkey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun ConfigFourSwitchActivity.setBackLightDialogCoroutine(position: Int) {
    delay(200)
    // Set before branching; in route mode it is restored if the request fails.
    val previousBackgroundLight = backgroundLight
    backgroundLight = position
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight(
            "Control",
            112,
            mDeviceInfo?.meshAddress ?: 0,
            position
        )?.subscribe({

        }, {
            backgroundLight = previousBackgroundLight
        })
    }else{
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, position)
        // A null id falls back to -1; if no stored switch matches, the command is still sent but
        // nothing is saved.
        val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        switch?.backgroundLight = position
        switch?.let { DBUtils.saveSwitch(it, false)}
    }
}
