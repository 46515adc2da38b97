/*
 * Sets a switch's backlight level: through the router in route mode, otherwise by a mesh command,
 * and then saves the level to the locally stored switch.
 */
package com.cyvatix.uled.switches.onekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

 suspend fun ConfigE1OneSwitchActivity.applyBackLightSetting(it: Int) {
    delay(200)
    // Kept so a router error can restore it, unless a newer level has replaced it since.
    val previousLevel = backgroundLight
    backgroundLight = it
    if (Constant.IS_ROUTE_MODE) {
        this@applyBackLightSetting.mDeviceInfo.let { device ->
            (device?.meshAddress ?: 0).let { meshAddr ->
                RouterModel.controlBackLight("Control", 116, meshAddr, it)?.subscribe({
                }, { _ ->
                    if (backgroundLight == it) backgroundLight = previousLevel
                })
            }
        }
    } else {
        // A missing switch falls back to mesh address 0.
        val addr = getSwitchDate()?.meshAddr ?: 0
        Commander.setBackgroundLight(addr, it)
        var localSwitch = DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1)
        localSwitch?.backgroundLight = it
        localSwitch?.let { DBUtils.saveSwitch(it, false) }
    }
}
