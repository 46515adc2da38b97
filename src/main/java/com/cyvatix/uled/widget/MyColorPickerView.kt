package com.cyvatix.uled.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Colour wheel: hue goes round the circle, saturation grows from white at the centre to full
 * colour at the edge. Touching it picks the colour under the finger and marks it with a ring.
 */
open class MyColorPickerView : View {
    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerRadius = 8 * resources.displayMetrics.density
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var markerX = Float.NaN
    private var markerY = Float.NaN
    /** The colour last picked (white until a touch). */
    var pickedColor = Color.WHITE
        private set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val contentWidth = w - paddingLeft - paddingRight
        val contentHeight = h - paddingTop - paddingBottom
        centerX = paddingLeft + contentWidth / 2f
        centerY = paddingTop + contentHeight / 2f
        radius = minOf(contentWidth, contentHeight) / 2f - markerRadius
        if (radius <= 0f) return
        // SweepGradient runs clockwise from 3 o'clock: hue 0, 60, ... 300, back to 0 (red)
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf((it * 60f) % 360f, 1f, 1f)) }
        huePaint.shader = SweepGradient(centerX, centerY, hues, null)
        whitePaint.shader = RadialGradient(centerX, centerY, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        markerX = Float.NaN
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (radius <= 0f) return
        canvas.drawCircle(centerX, centerY, radius, huePaint)
        canvas.drawCircle(centerX, centerY, radius, whitePaint)
        if (!markerX.isNaN()) {
            markerPaint.style = Paint.Style.FILL
            markerPaint.color = pickedColor
            canvas.drawCircle(markerX, markerY, markerRadius, markerPaint)
            markerPaint.style = Paint.Style.STROKE
            markerPaint.strokeWidth = markerRadius / 4
            markerPaint.color = Color.DKGRAY
            canvas.drawCircle(markerX, markerY, markerRadius, markerPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (radius <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> pick(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                pick(event.x, event.y)
                performClick()
            }
        }
        return true
    }

    /**
     * Picks the wheel colour at (x, y); a point outside the wheel is moved onto its edge.
     */
    private fun pick(x: Float, y: Float) {
        var dx = x - centerX
        var dy = y - centerY
        val distance = hypot(dx, dy)
        if (distance > radius) {
            dx *= radius / distance
            dy *= radius / distance
        }
        val hue = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() + 360f) % 360f
        val saturation = minOf(distance / radius, 1f)
        pickedColor = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
        markerX = centerX + dx
        markerY = centerY + dy
        invalidate()
    }
}
