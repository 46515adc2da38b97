/*
 * Stores the new speed on the activity, waits 200 ms, then reapplies the current dynamic mode at
 * that speed, either through the router or by a direct gradient command to the activity's
 * destination address.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import kotlinx.coroutines.delay

/**
 * 设置速度后延时200ms，再应用当前的渐变模式
 */
internal suspend fun applyGradientAfterSpeed(
    activity: RGBCWSettingActivity,
    speed: Int,
    position: Int
) {
    activity.speed = speed
    delay(200)
    // Example: list position 0 is sent as mode 1.
    activity.positionState = position + 1  //动态颜色从1开始
    activity.postionAndNum?.speed = activity.speed
    if (activity.positionState == position + 1) {
        if (Constant.IS_ROUTE_MODE) {
            // In route mode the mode number is the clicked built-in mode's id plus one, not the
            // position.
            activity.routerSystemGradientApply(activity.buildInModeList[activity.clickPostion].id + 1, activity.speed,
                "systemApply")
        } else {
            Commander.applyGradient(activity.dstAddress,
                activity.positionState, activity.speed, activity.firstLightAddress)
        }
    }
}
