package com.cyvatix.uled

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvatix.cloud.CloudServer
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.switches.superswitch.SuperSwitchStorageService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (see README): starts the app from its launcher, or the activity named by
 * -Dactivity=<class> with -Dextras="key=value;key:int=1;key:long=2;key:bool=true", as Android
 * would, and prints the texts of the visible views. Not a test: run it by name. The cloud server
 * stand-in runs meanwhile on a free port of this machine, unless -Duled.server names a server; it is
 * also the super switch's file storage, unless -Duled.storage names one.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = if (System.getProperty(NetworkFactory.BASE_URL_PROPERTY) == null) CloudServer.start(0) else null
        server?.let { System.setProperty(NetworkFactory.BASE_URL_PROPERTY, it.url()) }
        if (System.getProperty(SuperSwitchStorageService.STORAGE_PROPERTY) == null && server != null) {
            System.setProperty(SuperSwitchStorageService.STORAGE_PROPERTY, server.url())
        }
        val app = RuntimeEnvironment.getApplication()
        val name = System.getProperty("activity").orEmpty()
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name)
        System.getProperty("extras").orEmpty().split(';').filter { it.contains('=') }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when (key.substringAfter(':', "")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                else -> intent.putExtra(key.substringBefore(':'), value)
            }
        }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("== ${activity.javaClass.name}: ${activity.title}")
        print(activity.window.decorView)
        val next = shadowOf(activity).nextStartedActivity
        if (next != null) println("== started next: ${next.component?.className}")
        server?.let { it.stop(); System.clearProperty(NetworkFactory.BASE_URL_PROPERTY) }
    }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            println("${view.javaClass.simpleName}: ${view.text.ifEmpty { "(${view.hint})" }}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
