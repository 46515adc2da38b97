package com.cyvatix.uled.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line TextView that scrolls (marquee) text too long for it, without needing focus.
 */
class AlwaysMarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setMarqueeRepeatLimit(-1)
    }

    /**
     * TextView only runs the marquee while focused (or selected), so always claim focus.
     */
    override fun isFocused(): Boolean = true
}
