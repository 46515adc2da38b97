package com.cyvatix.uled.util

import android.content.Context

/**
 * Icons named by the server (scene icons by imgName, weather by wea_img). An unknown or empty name
 * gives 0, which ImageView.setImageResource takes as "no image".
 */
object OtherUtils {

    /** The drawable with this name, else the mipmap with this name, else 0. */
    @JvmStatic
    fun getResourceId(name: String?, context: Context): Int {
        if (name.isNullOrEmpty()) return 0
        val drawable = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (drawable != 0) drawable else getResourceIdByMipmap(name, context)
    }

    /** The mipmap with this name (e.g. "yun"), else 0. */
    @JvmStatic
    fun getResourceIdByMipmap(name: String?, context: Context): Int {
        if (name.isNullOrEmpty()) return 0
        return context.resources.getIdentifier(name, "mipmap", context.packageName)
    }
}
