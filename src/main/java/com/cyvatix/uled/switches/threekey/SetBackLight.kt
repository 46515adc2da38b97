/*
 * After a 200 ms pause, sets backgroundLight and sends the new backlight level, through
 * RouterModel in route mode or through Commander otherwise.
 */
package com.cyvatix.uled.switches.threekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.delay

suspend fun ConfigS2SmartThreeSwitchActivity.setBackLight(level: Int) {
    delay(200)
    // The router error handler puts previousLevel back only if no later call has changed
    // backgroundLight. For example, if level 3 fails after level 5 was set, 5 is kept.
    val previousLevel = backgroundLight
    backgroundLight = level
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight(
            "Control",
            0x7f,
            mDeviceInfo?.meshAddress ?: 0,
            level
        )?.subscribe(Consumer<Response<*>> {
        }, Consumer<Throwable> {
            if (backgroundLight == level) backgroundLight = previousLevel
        })
    } else {
        // In direct mode the level is also written to the stored switch record; if no record is
        // found, nothing is saved.
        Commander.setBackgroundLight(
            switchDate?.meshAddr ?: 0, level
        )
        val switchDao = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        switchDao?.backgroundLight = level
        switchDao?.let { DBUtils.saveSwitch(it, false) }
    }

}
