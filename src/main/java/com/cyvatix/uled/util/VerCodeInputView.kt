/*
 * The boxes are built once in init: each is a number-only EditText, 40dp wide with 4dp margins.
 * Each box's listeners capture its index and move focus through the sibling child at index ± 1, so
 * the boxes must stay the only children of this layout, in order.
 */
package com.cyvatix.uled.util

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * Verification-code input: a row of six one-digit boxes. Typing a digit moves to the next box,
 * delete in an empty box goes back to the previous one.
 */
class VerCodeInputView : LinearLayout {
    private val boxCount = 6

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 0 until boxCount) addView(createBox(i))
    }

    private fun createBox(index: Int): EditText {
        val density = resources.displayMetrics.density
        val box = AppCompatEditText(context)
        // Setting filters replaces any earlier ones, leaving only the one-character limit, so a
        // full box refuses a second digit until its digit is deleted.
        box.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        box.inputType = InputType.TYPE_CLASS_NUMBER
        box.gravity = Gravity.CENTER
        box.layoutParams = LayoutParams((40 * density).toInt(), LayoutParams.WRAP_CONTENT).apply {
            val margin = (4 * density).toInt()
            setMargins(margin, 0, margin, 0)
        }
        box.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Focus moves on only when the box reaches one character, and never from the last
                // box (index 5), so the sixth box keeps focus once it is filled.
                if (s?.length == 1 && index < boxCount - 1) getChildAt(index + 1).requestFocus()
            }
        })
        box.setOnKeyListener { _, keyCode, event ->
            val backToPrevious = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                box.text.isNullOrEmpty() && index > 0
            if (backToPrevious) {
                val previous = getChildAt(index - 1) as EditText
                // Clearing the previous box means one delete in an empty box both steps back and
                // removes a digit, as it would in a single field.
                previous.text.clear()
                previous.requestFocus()
            }
            // The delete is consumed only when focus moved; otherwise the box handles it itself
            // and erases its own digit.
            backToPrevious
        }
        return box
    }
}
