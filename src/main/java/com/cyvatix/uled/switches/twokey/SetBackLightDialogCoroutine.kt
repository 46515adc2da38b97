package com.cyvatix.uled.switches.twokey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun ConfigE1TwoSwitchActivity.setBackLightDialogCoroutine(light:Int){
    delay(200)
    val previousLevel = backgroundLight
    backgroundLight = light
    // Route mode restores the previous level if the router request fails and leaves the stored
    // switch unchanged; only the direct path below saves it.
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight(
            "Control",
            0x75,
            mDeviceInfo?.meshAddress ?: 0,
            light
        )?.subscribe({ }, {
            if (backgroundLight == light) backgroundLight = previousLevel
        })
    } else {
        Commander.setBackgroundLight(getSwitchDate()?.meshAddr ?: 0, light)

        // A null lookup skips both the field update and the save.
        DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1).apply {
            this?.backgroundLight = light
        }?.let {
            DBUtils.saveSwitch(
                it,
                false
            )
        }
    }
}
