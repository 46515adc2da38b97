/*
 * Adds a backlight setter to ConfigOneSwitchActivity. After a 200 ms pause it records the new
 * level, then sends it through RouterModel in route mode, or sends it straight to the switch and
 * saves the stored record.
 */
package com.cyvatix.uled.switches.onekey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

suspend fun ConfigOneSwitchActivity.applyBackLight(value: Int) {
    delay(200)
    // Kept so the router error handler can restore this level.
    val previousBackLight = backgroundLight
    backgroundLight = value
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight("Control", 114, mDeviceInfo?.meshAddress
                ?: 0, value)
                ?.subscribe({}, {
                    backgroundLight = previousBackLight
                    ToastUtils.showShort(R.string.config_fail)
                })
    } else {
        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, value)
        // Unlike the router branch, this branch has no failure path, so the saved record is
        // updated at once.
        DBUtils.getSwitchByID(switchDate?.id ?: -1L)?.apply {
            backgroundLight = value
        }?.let {
            DBUtils.saveSwitch(it, false)
        }
    }
}
