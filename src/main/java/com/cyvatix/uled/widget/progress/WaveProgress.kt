package com.cyvatix.uled.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.asin

/**
 * Round progress view: the circle is filled from the bottom up to the progress level, with the
 * percentage written in the middle. No caller sets a value, so it shows 0 of 100.
 */
class WaveProgress : View {
    private val value = 0f
    private val maxValue = 100f
    private val density = resources.displayMetrics.density
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = 0xff4a90e2.toInt()
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xff4a90e2.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }
    private val oval = RectF()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val radius = minOf(w, h) / 2f - circlePaint.strokeWidth
        if (radius <= 0f) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        val fraction = (value / maxValue).coerceIn(0f, 1f)
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // The filled part is the circle's segment below the level line: level 0 is the bottom
        // (start 90 degrees, sweep 0), level 1 the top (start -90, sweep 360).
        val start = Math.toDegrees(asin(1.0 - 2.0 * fraction)).toFloat()
        canvas.drawArc(oval, start, 180f - 2 * start, false, fillPaint)
        canvas.drawCircle(cx, cy, radius, circlePaint)
        textPaint.textSize = radius / 2.5f
        val baseline = cy - (textPaint.ascent() + textPaint.descent()) / 2
        canvas.drawText("${(fraction * 100).toInt()}%", cx, baseline, textPaint)
    }
}
