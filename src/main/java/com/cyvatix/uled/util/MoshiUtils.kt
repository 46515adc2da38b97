package com.cyvatix.uled.util

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

object MoshiUtils {
    /** Java beans by their fields, Kotlin beans by their constructor and properties. */
    private val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * Parses [json] as [type] (e.g. `Types.newParameterizedType(List::class.java, KeyBean::class.java)`).
     * Null for null json, and for json that is malformed or does not fit the type.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json == null) return null
        return try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }
}
