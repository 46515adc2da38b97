/*
 * Waits 200 ms, then sets the switch backlight level either through the router or directly over
 * mesh, keeping the activity field in step.
 */
package com.cyvatix.uled.switches.sixkey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.delay

/**
 * 延时设置背景灯
 * @param level Int 背景灯亮度
 */
internal suspend fun ConfigSixSwitchActivity.setBackLightAfterDelay(level :Int){
        delay(200)
    // Kept so that a router failure can roll backgroundLight back, unless a later call has already
    // changed it.
    val previousLevel = backgroundLight
    backgroundLight = level
        if (Constant.IS_ROUTE_MODE) {
            RouterModel.controlBackLight("Control", 112, mDeviceInfo?.meshAddress?:0, level)?.subscribe(Consumer<Response<*>> {

            }, Consumer<Throwable> {
                if (backgroundLight == level) backgroundLight = previousLevel
            })
        } else {
            // Only this direct path also saves the level in the stored switch record.
            Commander.setBackgroundLight(this.switchDate?.meshAddr ?: 0, level)
            this.switchDate?.id.let {
                val switchByID = DBUtils.getSwitchByID(it ?: -1L)
                switchByID?.backgroundLight = level
                switchByID?.let { it2 -> DBUtils.saveSwitch(it2, false) }
            }
        }

}
