/*
 * Builds a message dialog from an inflated view binding in which every part starts hidden and
 * appears only when its setter is called. The divider between the buttons shows only after both
 * buttons are set. Width scaling is applied in show, after the dialog is displayed.
 */
package com.cyvatix.uled.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvatix.uled.R
import com.cyvatix.uled.databinding.MsDialogAlertBinding

/**
 * Converts dp to whole pixels by screen density, truncating the result; 10f at density 2.75 gives
 * 27.
 */
private fun Float.dp2px(context: Context) =
    (this * context.resources.displayMetrics.density).toInt()

/**
 * The app's message dialog: a title, a message and up to two buttons, each shown only once set.
 * setScaleWidth gives its width as a share of the screen's (0.8 = 80 %).
 */
class AlertDialog(context: Context) : Dialog(context, R.style.Dialog) {

    private val binding = MsDialogAlertBinding.inflate(layoutInflater)
    // A value of 0 or below leaves the window at its default width.
    private var scaleWidth = 0.0

    init {
        setContentView(binding.root)
        val padding = 10f.dp2px(context)
        binding.tvMsg.setPadding(padding, padding, padding, padding)
        binding.tvTitle.visibility = View.GONE
        binding.tvMsg.visibility = View.GONE
        binding.btLeft.visibility = View.GONE
        binding.btRight.visibility = View.GONE
        binding.vBtnLine.visibility = View.GONE
    }

    fun setScaleWidth(scale: Double) {
        scaleWidth = scale
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = View.VISIBLE
    }

    fun setMessage(message: String) {
        binding.tvMsg.text = message
        binding.tvMsg.visibility = View.VISIBLE
    }

    fun setLeftButton(text: String, listener: View.OnClickListener) {
        setButton(binding.btLeft, text, listener)
    }

    fun setRightButton(text: String, listener: View.OnClickListener) {
        setButton(binding.btRight, text, listener)
    }

    // Rechecks both buttons after each call, so the divider appears whichever side is set second.
    private fun setButton(button: TextView, text: String, listener: View.OnClickListener) {
        button.text = text
        button.setOnClickListener(listener)
        button.visibility = View.VISIBLE
        if (binding.btLeft.visibility == View.VISIBLE && binding.btRight.visibility == View.VISIBLE)
            binding.vBtnLine.visibility = View.VISIBLE
    }

    // The layout is set only after super.show(); a scale of 0.8 on a 1080-pixel-wide screen gives
    // 864 pixels.
    override fun show() {
        super.show()
        if (scaleWidth > 0) window?.setLayout(
            (context.resources.displayMetrics.widthPixels * scaleWidth).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
