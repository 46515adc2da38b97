package com.cyvatix.uled.light

import android.view.View
import android.widget.SeekBar
import kotlinx.coroutines.delay

// Reports the seek bar's final value to the bar change listener shortly after tracking stops.
class BarStopTrackingDelay(
    private val onValueChange: (View, Int, Boolean) -> Unit, private val seekBar: SeekBar
) {
    suspend fun run() {
        // Progress is read only after this 50 ms pause, so later changes count.
        delay(50)
        onValueChange(seekBar, seekBar.progress, true)
    }
}
