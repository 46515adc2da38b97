/*
 * Sends one RGB colour to the activity's colorNode address as a command with no reply, either once
 * right away or four times at 50 ms intervals.
 */
package com.cyvatix.uled.rgb

import android.util.Log
import com.cyvatix.uled.tellink.TelinkLightService
import kotlinx.coroutines.delay

class ChangeColorAction(private val red: Byte, private val green: Byte, private val blue: Byte, private val isOnceSet: Boolean, private val act: SelectColorGradientAct) {

    suspend fun run() {
        // The payload is a fixed leading byte followed by the red, green and blue channels.
        val bytes = byteArrayOf(0x04, red, green, blue)

        val strBytes = String.format("R = %x, G = %x, B = %x", red, green, blue)
        Log.d("RGBCOLOR", strBytes)
        // A repeated send keeps the call suspended for about 200 ms, and colorNode must be
        // non-null or the !! throws.
        if (!isOnceSet) {
            TelinkLightService.Instance()?.sendCommandNoResponse(0xE2.toByte(), act.colorNode!!.dstAddress, bytes)
        } else {
            repeat(4) {
                delay(50)
                TelinkLightService.Instance()?.sendCommandNoResponse(0xE2.toByte(), act.colorNode!!.dstAddress, bytes)
            }
        }

    }
}
