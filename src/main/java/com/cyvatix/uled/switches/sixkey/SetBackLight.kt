/*
 * Applies a new backlight level after a 200 ms pause, either through the router or directly over
 * the mesh, and keeps the activity's level in step.
 */
package com.cyvatix.uled.switches.sixkey

import android.annotation.SuppressLint
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

@SuppressLint("CheckResult")
internal suspend fun ConfigS2SixSwitchActivity.setBackLight(backLight: Int) {
    delay(200)
    val previousLevel = backgroundLight
    // Set before the result is known; in route mode a failed request restores the old level.
    backgroundLight = backLight
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight(
            "Control",
            0x71,
            mDeviceInfo?.meshAddress ?: 0,
            backLight
        )
            ?.subscribe({ }, {
                // Restores the old level only if no later call has changed it in the meantime.
                if (backgroundLight == backLight) backgroundLight = previousLevel
            })
    } else {
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, backLight)
        // The direct path also saves the level on the stored switch record; if no record is found,
        // nothing is saved.
        val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        switch?.backgroundLight = backLight
        switch?.let { DBUtils.saveSwitch(it, false) }
    }
}
