package com.cyvatix.uled.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Colour wheel of the connector settings screen; behaves like MyColorPickerView.
 */
class ColorPicker : MyColorPickerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
