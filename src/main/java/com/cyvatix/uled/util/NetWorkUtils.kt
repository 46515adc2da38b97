package com.cyvatix.uled.util

import android.content.Context
import android.net.ConnectivityManager
import java.util.TimeZone
import kotlin.math.abs

object NetWorkUtils {

    /** The phone's current offset from GMT, with daylight saving: "GMT+08:00", "GMT-05:00", "GMT+05:30". */
    @JvmStatic
    fun getTimeZone(): String {
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        val sign = if (offsetMinutes < 0) "-" else "+"
        val minutes = abs(offsetMinutes)
        return String.format("GMT%s%02d:%02d", sign, minutes / 60, minutes % 60)
    }

    /** true when the phone has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvalible(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
