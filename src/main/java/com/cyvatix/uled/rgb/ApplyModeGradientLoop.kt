/*
 * Calls stopGradient three times 100 ms apart, then applies the gradient mode at position plus one
 * with the activity's current speed.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.communicate.Commander
import kotlinx.coroutines.delay

/**
 * 先连续停止渐变三次，再应用所选的渐变模式
 */
internal suspend fun applyModeGradientLoop(
    activity: RGBCWSettingActivity,
    position: Int
) {
    for (i in 0..2) {
        activity.stopGradient()
        delay(100)
    }
    activity.positionState = position + 1
    Commander.applyGradient(
        activity.dstAddress,
        activity.positionState,
        activity.speed,
        activity.firstLightAddress
    )
}
