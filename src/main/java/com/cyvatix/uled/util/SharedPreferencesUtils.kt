package com.cyvatix.uled.util

import android.content.Context
import android.content.SharedPreferences
import com.cyvatix.uled.tellink.TelinkLightApplication

/**
 * Values of the app kept in its preferences: the client time that identifies this installation
 * to the server (DeviceUtil.getIMEI), renewed at each logout, and the last firmware update.
 */
object SharedPreferencesUtils {
    private const val FILE_NAME = "uled_preferences"
    private const val KEY_CLIENT_TIME = "client_time"
    private const val KEY_LAST_OTA_TIME = "last_ota_time"
    private const val KEY_LAST_OTA_TYPE = "last_ota_type"

    private fun preferences(): SharedPreferences =
        TelinkLightApplication.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putClientTime(time: String) {
        preferences().edit().putString(KEY_CLIENT_TIME, time).apply()
    }

    /** "" until putClientTime has stored one. */
    @JvmStatic
    fun getClientTime(): String = preferences().getString(KEY_CLIENT_TIME, "") ?: ""

    @JvmStatic
    fun setLastOtaTime(time: Long) {
        preferences().edit().putLong(KEY_LAST_OTA_TIME, time).apply()
    }

    @JvmStatic
    fun setLastOtaType(type: Int) {
        preferences().edit().putInt(KEY_LAST_OTA_TYPE, type).apply()
    }
}
