/*
 * Applies a chosen gradient speed. It stores the speed on the activity, pauses for 200 ms, then
 * stores the position, and sends the gradient either through the router path or straight through
 * Commander.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import kotlinx.coroutines.delay

class RgbSpeedApplyAction(
    private val activity: RGBSettingActivity,
    private val speed: Int,
    private val position: Int
) {

    suspend fun run() {
        activity.speed = speed
        delay(200)
        // positionState is one-based, so position 0 is stored and sent as 1.
        activity.positionState = position + 1
        activity.postionAndNum?.speed = activity.speed
        if (activity.positionState == position + 1) {
            if (Constant.IS_ROUTE_MODE) {
                // In router mode the mode id comes from buildInModeList at clickPostion plus one,
                // not from position.
                activity.routerSystemGradientApply(activity.buildInModeList[activity.clickPostion].id + 1, activity.speed, "systemApply")
            } else {
                Commander.applyGradient(
                    activity.dstAddress,
                    activity.positionState, activity.speed,
                    activity.firstLightAddress
                )
            }
        }

    }

}
