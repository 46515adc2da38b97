package com.cyvatix.uled.util

import android.content.Context

object DensityUtil {

    /** dp to px, rounded: 60dp at density 2.75 gives 165 px. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
