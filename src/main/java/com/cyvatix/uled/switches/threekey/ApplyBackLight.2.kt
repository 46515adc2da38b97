package com.cyvatix.uled.switches.threekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun ConfigS2ThreeSwitchActivity.applyBackLight(value: Int) {
    delay(200)
    backgroundLight = value
    // In route mode both result and error are dropped and the stored switch record is left
    // unchanged.
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight(
            "Control", 0x7c,
            mDeviceInfo?.meshAddress ?: 0, value
        )?.subscribe({ }, { })
    } else {
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, value)
        val switchByID = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        switchByID?.backgroundLight = value
        switchByID?.let { DBUtils.saveSwitch(it, false) }
    }
}
