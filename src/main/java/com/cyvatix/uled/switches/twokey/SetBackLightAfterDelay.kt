package com.cyvatix.uled.switches.twokey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun ConfigE1SmartTwoSwitchActivity.setBackLightAfterDelay(value: Int) {
    delay(200)
    backgroundLight = value
    if (Constant.IS_ROUTE_MODE) {
        // Route mode sends the command through RouterModel and ignores its result; a missing
        // device address becomes 0.
        RouterModel.controlBackLight("Control", 121, this.mDeviceInfo?.meshAddress ?: 0, value)?.subscribe({
        }, {
        })
    } else {
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, value)
        // An id of -1 finds no switch, so nothing is saved.
        var switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        switch?.backgroundLight = value
        if (switch != null) DBUtils.saveSwitch(switch, false)
    }
}
