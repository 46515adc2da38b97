/*
 * Applies a backlight level chosen for the switch being configured. After a 200 ms pause, it sets
 * the activity's level, then either sends it through the router or commands the device directly
 * and saves it on the stored switch.
 */
package com.cyvatix.uled.switches.onekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.delay

suspend fun ConfigE1SmartOneSwitchActivity.applyBackLight(value: Int) {
    delay(200)
    val previousLevel = backgroundLight
    backgroundLight = value
    if (Constant.IS_ROUTE_MODE) {
        // Route mode only sends through the router and leaves the stored switch unchanged. On an
        // error the previous level is restored.
        RouterModel.controlBackLight("Control", 120, mDeviceInfo?.meshAddress ?: 0, value)
            ?.subscribe(Consumer<Response<*>> { }, Consumer<Throwable> {
                // Restores only while no later call has changed the level, so a failure from an
                // older request does not undo a newer setting.
                if (backgroundLight == value) backgroundLight = previousLevel
            })
    } else {
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, value)
        DBUtils.getSwitchByID(switchDate?.id ?: -1L)?.apply {
            this.backgroundLight = value
        }?.let {
            DBUtils.saveSwitch(it, false)
        }
    }
}
