/*
 * Subclasses ScrollView and overrides one hook so that focus changes leave the scroll position
 * unchanged.
 */
package com.cyvatix.uled.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 不会自动滚动到获得焦点的子视图的ScrollView
 */
class MyScrollView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    ScrollView(context, attr, defStyle) {
    /**
     * A delta of 0 means focus requests never scroll to reveal the child's rectangle.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        return 0
    }
}
