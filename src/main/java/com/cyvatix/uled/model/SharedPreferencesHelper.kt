/*
 * Reads and writes boolean flags by key in one private preferences file, opened through the
 * application context so any Context reaches the same file.
 */
package com.cyvatix.uled.model

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags of the app (e.g. "IS_LOGIN", "IS_SHOW_REGION_DIALOG") kept in its SharedPreferences.
 */
object SharedPreferencesHelper {
    private const val FILE_NAME = "uled_preferences"

    private fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getBoolean already sees the value.
        preferences(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        preferences(context).getBoolean(key, defaultValue)
}
