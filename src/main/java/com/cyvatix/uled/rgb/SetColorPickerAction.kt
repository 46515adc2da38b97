/*
 * Caps the shared IntRef values w and ws at 100 and raises ws from -1 to 0. After an 80 ms pause
 * it sends the colour through the activity's changeColor, passing true for the final flag.
 */
package com.cyvatix.uled.rgb

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class SetColorPickerAction(private val w: Ref.IntRef, private val ws: Ref.IntRef, private val act: SelectColorGradientAct,
                           private val red: Int, private val green: Int, private val blue: Int, private val color: Int) {

    suspend fun run() {
        try {
            if (w.element > 100) {
                w.element = 100
            }

            if (ws.element > 100) {
                ws.element = 100
            }

            if (ws.element == -1) {
                ws.element = 0
            }

            delay(80)
            // Narrowing to Byte keeps the low eight bits, so 255 becomes -1.
            act.changeColor(red.toByte(), green.toByte(), blue.toByte(), color, true)

        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }


}
