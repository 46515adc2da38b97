/*
 * Sends an RGB colour to one mesh address twice, 30 ms apart, without waiting for a reply, then
 * records the send time on the activity.
 */
package com.cyvatix.uled.rgb

import android.util.Log
import com.cyvatix.uled.tellink.TelinkLightService
import kotlinx.coroutines.delay

class ChangeColorTask(
        private val red: Byte,
        private val green: Byte,
        private val blue: Byte,
        private val isOnceSet: Boolean,
        private val meshAddr: Int,
        private val activity: RGBSettingActivity
) {
    suspend fun run() {
        val opcode = 0xE2.toByte()
        val params = byteArrayOf(0x04, red, green, blue)
        val str = String.format("R = %x, G = %x, B = %x", red, green, blue)
        Log.d("RGBCOLOR", str)
        // If Instance() returns null, nothing is sent, but the send time is still recorded.
        TelinkLightService.Instance()?.sendCommandNoResponse(opcode, meshAddr, params)
        delay(30)
        TelinkLightService.Instance()?.sendCommandNoResponse(opcode, meshAddr, params)
        activity.lastTime = System.currentTimeMillis()
    }
}
