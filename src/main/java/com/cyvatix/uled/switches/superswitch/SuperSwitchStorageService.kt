package com.cyvatix.uled.switches.superswitch

import android.content.Context
import android.content.Intent
import com.cyvatix.uled.switches.superswitch.fragment.SuperGroupFragment
import com.cyvatix.uled.switches.superswitch.fragment.SuperLogoFragment
import com.cyvatix.uled.switches.superswitch.fragment.SuperSceneFragment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/**
 * The super switch's file storage (its pictures, music and logo under multiSwitch/<mac>/): puts and
 * deletes objects over HTTP at the storage address (system property uled.storage, else
 * https://storage.example/), where the pages also load them from (objectUrl), and tells the page that asked, by the broadcast it listens to, with
 * "delete" true after a delete. [type] names that page: for uploads 1 the scene page's pictures, 2
 * the group page's pictures (and the scene page's music), 3 the logo page (and the group page's
 * music); for deletes 1 scene music, 2 scene pictures, 3 group pictures, 4 group music.
 */
class SuperSwitchStorageService(
    private val context: Context,
    private val onDeleted: () -> Unit,
    private val onFailure: () -> Unit
) {
    private val client = OkHttpClient()

    fun asyncPutMusic(objectName: String, localPath: String, type: Int) {
        put(listOf(objectName), localPath, if (type == 2) SuperSceneFragment.ACTION_SUPERSCENE1 else SuperGroupFragment.ACTION_SUPERSCENE2)
    }

    /** A cropped picture goes up as the picture and its thumbnail; a logo as the one logo object. */
    fun asyncPutImage(objectNames: List<String>, localPath: String, type: Int) {
        put(objectNames, localPath, when (type) {
            1 -> SuperSceneFragment.ACTION_SUPERSCENE_BACK1
            2 -> SuperGroupFragment.ACTION_SUPERSCENE_BACK2
            else -> SuperLogoFragment.LOGOBROADCAST
        })
    }

    fun deleteFile(objectName: String, type: Int) {
        val action = when (type) {
            1 -> SuperSceneFragment.ACTION_SUPERSCENE1
            2 -> SuperSceneFragment.ACTION_SUPERSCENE_BACK1
            3 -> SuperGroupFragment.ACTION_SUPERSCENE_BACK2
            else -> SuperGroupFragment.ACTION_SUPERSCENE2
        }
        run(action, true) { call(Request.Builder().url(objectUrl(objectName)).delete().build()) }
    }

    private fun put(objectNames: List<String>, localPath: String, action: String) {
        run(action, false) {
            val body = RequestBody.create(MediaType.parse("application/octet-stream"), File(localPath))
            objectNames.forEach { call(Request.Builder().url(objectUrl(it)).put(body).build()) }
        }
    }

    private fun run(action: String, delete: Boolean, work: () -> Unit) {
        Completable.fromAction(work)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (delete) onDeleted()
                context.sendBroadcast(Intent(action).putExtra("delete", delete).setPackage(context.packageName))
            }, { onFailure() })
    }

    private fun call(request: Request) {
        client.newCall(request).execute().use { if (!it.isSuccessful) throw IOException("storage answered ${it.code()}") }
    }

    companion object {
        /** Where the storage keeps [objectName]: the pages load the switch's pictures from there. */
        fun objectUrl(objectName: String): String {
            val base = System.getProperty(STORAGE_PROPERTY) ?: DEFAULT_STORAGE
            return (if (base.endsWith("/")) base else "$base/") + objectName.removePrefix("/")
        }

        const val STORAGE_PROPERTY = "uled.storage"
        const val DEFAULT_STORAGE = "https://storage.example/"
    }
}
