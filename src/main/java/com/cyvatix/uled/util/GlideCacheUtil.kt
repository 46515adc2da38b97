package com.cyvatix.uled.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide

/**
 * Clears Glide's caches, so that a picture replaced on the server under the same URL is loaded
 * again: the memory cache on the main thread, the disk cache on a background thread.
 */
class GlideCacheUtil private constructor() {

    fun clearImageAllCache(context: Context?) {
        val appContext = context?.applicationContext ?: return
        val glide = Glide.get(appContext)
        if (Looper.myLooper() == Looper.getMainLooper()) glide.clearMemory()
        else Handler(Looper.getMainLooper()).post { glide.clearMemory() }
        Thread { glide.clearDiskCache() }.start()
    }

    companion object {
        private val instance = GlideCacheUtil()

        @JvmStatic
        fun getInstance(): GlideCacheUtil = instance
    }
}
