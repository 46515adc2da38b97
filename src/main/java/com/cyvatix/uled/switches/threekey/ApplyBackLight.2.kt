package com.cyvatix.uled.switches.threekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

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
