package com.cyvatix.uled.switches.fourkey

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import kotlinx.coroutines.delay

suspend fun applyBackLight(activity: ConfigS2FourSwitchActivity, number: Int) {
    // Waits 200 ms before anything is stored or sent, so cancelling during this wait changes
    // nothing.
    delay(200)
    val previousLight = activity.backgroundLight
    activity.backgroundLight = number
    // Route mode only sends the command and restores the previous value if the request fails; the
    // database record is updated only in the other branch.
    if (Constant.IS_ROUTE_MODE) {
        RouterModel.controlBackLight(
            "Control",
            0x70,
            activity.mDeviceInfo?.meshAddress ?: 0,
            number
        )
            ?.subscribe({
            }, {
                activity.backgroundLight = previousLight
            })
    } else {
        Commander.setBackgroundLight(activity.switchDate?.meshAddr ?: 0, number)
        val switchFromDb =
            DBUtils.getSwitchByID(activity.switchDate?.id ?: -1)?.apply {
                backgroundLight = number
            }
        switchFromDb?.let {
            DBUtils.saveSwitch(it, false)
        }
    }

}
