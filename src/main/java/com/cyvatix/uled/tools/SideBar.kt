/*
 * Draws the 26 letters in equal slots down the padded height. It keeps the slot under the finger
 * in chosen: onTouchEvent sets it and onDraw reads it to colour that letter blue and the others
 * gray. A touch change only calls invalidate, so the highlight appears on the next draw, and
 * lifting or cancelling sets chosen back to -1.
 */
package com.cyvatix.uled.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical A-Z index bar (24dp wide when wrap_content). Touching or sliding over a letter
 * highlights it.
 */
class SideBar : View {
    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    /**
     * -1 means no letter is highlighted; otherwise it is an index into letters, 0..25.
     */
    private var chosen = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 24dp is 72 px at density 3, and resolveSize keeps that width unless the parent asks for
        // an exact or smaller one.
        val barWidth = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(barWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = (height - paddingTop - paddingBottom) / letters.size.toFloat()
        val x = width / 2f
        // ascent is negative, so minus half of ascent plus descent moves the baseline down until
        // the glyphs sit centred on the middle of the slot.
        val centerOffset = -(paint.ascent() + paint.descent()) / 2
        for ((i, letter) in letters.withIndex()) {
            paint.color = if (i == chosen) Color.BLUE else Color.GRAY
            canvas.drawText(letter, x, paddingTop + itemHeight * (i + 0.5f) + centerOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val itemHeight = (height - paddingTop - paddingBottom) / letters.size.toFloat()
        // Before layout, or when the padding fills the view, the slots have no height, so the
        // touch is left unconsumed.
        if (itemHeight <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With no padding, a height of 520 gives 20 px slots, and y = 45 gives index 2, C;
                // touches above or below the bar are clamped to A or Z.
                val index = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, letters.size - 1)
                if (index != chosen) {
                    chosen = index
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }
}
