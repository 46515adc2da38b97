/*
 * Stops the running gradient three times, 100 ms apart, then sends the chosen gradient mode to the
 * device.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.communicate.Commander
import kotlinx.coroutines.delay

class ApplyModeGradientTask(
        private val activity: RGBSettingActivity,
        private val position: Int
) {
    suspend fun run() {
        for (i in 0..2) {
            activity.stopGradient()
            delay(100)
        }
        // List index 0 becomes mode 1.
        activity.positionState = position+1
        Commander.applyGradient(activity.dstAddress, activity.positionState, activity.speed, activity.firstLightAddress)
    }
}
