package com.cyvatix.uled.switches.twokey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun ConfigE1SmartTwoSwitchActivity.setBackLightAfterDelay(value: Int) {
    delay(200)
    val previousLevel = backgroundLight
    backgroundLight = value
    if (Constant.IS_ROUTE_MODE) {
        // Route mode sends the command through RouterModel and restores the previous level if it
        // fails; a missing device address becomes 0.
        RouterModel.controlBackLight("Control", 121, this.mDeviceInfo?.meshAddress ?: 0, value)?.subscribe({
        }, {
            if (backgroundLight == value) backgroundLight = previousLevel
        })
    } else {
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, value)
        // An id of -1 finds no switch, so nothing is saved.
        var switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        switch?.backgroundLight = value
        if (switch != null) DBUtils.saveSwitch(switch, false)
    }
}
