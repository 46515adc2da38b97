package com.cyvatix.uled

import android.os.Looper
import com.cyvatix.cloud.CloudServer
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.switches.superswitch.SuperSwitchStorageService
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the cloud server stand-in on a free port for one test and points the app at it
 * (system property uled.server, read by NetworkFactory, and uled.storage, the super switch's file storage).
 */
class CloudServerRule : ExternalResource() {
    lateinit var server: CloudServer

    override fun before() {
        server = CloudServer.start(0)
        System.setProperty(NetworkFactory.BASE_URL_PROPERTY, server.url())
        System.setProperty(SuperSwitchStorageService.STORAGE_PROPERTY, server.url())
    }

    override fun after() {
        System.clearProperty(NetworkFactory.BASE_URL_PROPERTY)
        System.clearProperty(SuperSwitchStorageService.STORAGE_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [done] (results of server calls arrive on the main thread). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no answer from the server stand-in" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
