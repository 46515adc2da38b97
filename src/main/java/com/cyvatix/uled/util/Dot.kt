/*
 * setChecked stores the state and colour and calls invalidate, and onDraw reads them. onDraw fits
 * the circle into the smaller side of the padded area, so a view that is not square still draws a
 * round dot centred in it.
 */
package com.cyvatix.uled.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A filled circle in one colour (24dp when wrap_content). A checked dot also gets a ring around it.
 */
class Dot : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Ring stroke width of 2dp in pixels, which is 4 px at density 2.
     */
    private val ringWidth = 2 * resources.displayMetrics.density
    private var color = Color.GRAY
    private var checked = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Used by RGBDiyColorCheckAdapter: sets the checked state and the colour, and redraws.
     */
    fun setChecked(checked: Boolean, color: Int) {
        this.checked = checked
        this.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val radius = minOf(w, h) / 2f
        // A view with no room inside its padding draws nothing.
        if (radius <= 0f) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        paint.color = color
        if (checked) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ringWidth
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the view: with radius 24 and a 4 px ring, the ring spans
            // 20..24.
            canvas.drawCircle(cx, cy, radius - ringWidth / 2, paint)
            paint.style = Paint.Style.FILL
            // The fill stops two ring widths in, which leaves a gap one ring wide: with the
            // numbers above, the fill has radius 16 and the gap spans 16..20.
            canvas.drawCircle(cx, cy, radius - 2 * ringWidth, paint)
        } else {
            paint.style = Paint.Style.FILL
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}
