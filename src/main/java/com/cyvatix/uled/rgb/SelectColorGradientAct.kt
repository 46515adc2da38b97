package com.cyvatix.uled.rgb

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.databinding.ActivitySelectColorGradientBinding
import com.cyvatix.uled.model.dbModel.DbColorNode
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Edits one colour step of a custom gradient (extra "color": a DbColorNode whose dstAddress is the
 * light or group it is previewed on): its colour, brightness and white, each previewed on release. Save
 * returns the step (RESULT_OK, extra "color").
 */
class SelectColorGradientAct : TelinkBaseActivity() {

    var colorNode: DbColorNode? = null
    private lateinit var binding: ActivitySelectColorGradientBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectColorGradientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colorNode = intent.getSerializableExtra("color") as DbColorNode
        binding.rgbSbBrightness.max = 100
        binding.rgbSbBrightness.progress = colorNode!!.brightness
        binding.rgbSbBrightness.setOnSeekBarChangeListener(RGBSettingBaseActivity.stopListener { preview() })
        binding.rgbWhiteSeekbar.max = 100
        binding.rgbWhiteSeekbar.setOnSeekBarChangeListener(RGBSettingBaseActivity.stopListener { preview() })
        binding.colorPicker.subscribe { color, _, lifted ->
            changeColor(Color.red(color).toByte(), Color.green(color).toByte(), Color.blue(color).toByte(), color, lifted)
        }
        binding.btnSave.setOnClickListener {
            colorNode!!.brightness = binding.rgbSbBrightness.progress
            setResult(RESULT_OK, Intent().putExtra("color", colorNode))
            finish()
        }
    }

    private fun preview() {
        val node = colorNode!!
        val w = Ref.IntRef().apply { element = binding.rgbWhiteSeekbar.progress }
        val ws = Ref.IntRef().apply { element = binding.rgbSbBrightness.progress }
        lifecycleScope.launch {
            SetColorPickerAction(w, ws, this@SelectColorGradientAct, Color.red(node.rgbw), Color.green(node.rgbw),
                Color.blue(node.rgbw), node.rgbw).run()
        }
    }

    fun changeColor(red: Byte, green: Byte, blue: Byte, color: Int, isOnceSet: Boolean) {
        colorNode!!.rgbw = color
        lifecycleScope.launch { ChangeColorAction(red, green, blue, isOnceSet, this@SelectColorGradientAct).run() }
    }
}
