package com.cyvatix.uled.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.SeekBar
import com.cyvatix.uled.R
import com.cyvatix.uled.databinding.SetSpeedGradientBinding

/**
 * Picks one number for a switch: its backlight in percent (0..100, the default) or, with
 * isBackLightSet = false before show(), its reset time in seconds (1..60). The seek bar and the
 * - / + buttons change the value (kept inside the range); OK passes it to [action] and closes;
 * the close icon closes without a change.
 */
class SpeedDialog(
    context: Context,
    private var value: Int,
    themeResId: Int,
    private val title: String,
    private val action: SpeedIDialogListener
) : Dialog(context, themeResId) {

    fun interface SpeedIDialogListener {
        fun onSpeedChange(speed: Int)
    }

    var isBackLightSet = true

    private lateinit var binding: SetSpeedGradientBinding

    private val min get() = if (isBackLightSet) BACK_LIGHT_MIN else RESET_TIME_MIN
    private val max get() = if (isBackLightSet) BACK_LIGHT_MAX else RESET_TIME_MAX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetSpeedGradientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.speedText.text = title
        binding.sbSpeed.max = max - min
        setValue(value)
        binding.sbSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) setValue(progress + min)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.speedLess.setOnClickListener { setValue(value - 1) }
        binding.speedAdd.setOnClickListener { setValue(value + 1) }
        binding.deleteCancel.setOnClickListener { dismiss() }
        binding.okBtn.setOnClickListener {
            dismiss()
            action.onSpeedChange(value)
        }
    }

    private fun setValue(newValue: Int) {
        value = newValue.coerceIn(min, max)
        binding.sbSpeed.progress = value - min
        binding.speedNum.text = if (isBackLightSet) "$value%"
        else context.getString(R.string.second_format, value)
    }

    companion object {
        const val BACK_LIGHT_MIN = 0
        const val BACK_LIGHT_MAX = 100
        const val RESET_TIME_MIN = 1
        const val RESET_TIME_MAX = 60
    }
}
