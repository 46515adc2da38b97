@file:JvmName("AlertDialogKt")

package com.cyvatix.uled.widget

import android.content.Context

/**
 * Truncates, so 10f at density 2.75 gives 27 px.
 */
private fun Float.dp2px(context: Context) =
    (this * context.resources.displayMetrics.density).toInt()
