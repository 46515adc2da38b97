/*
 * Drives the switch scan screen against the simulated mesh and checks the set-up screen it hands
 * each switch to. scanFor resets the mesh and leaves only one switch online. It then advances the
 * main looper until the scan starts another activity, tears the scan down and returns that intent.
 * The first test checks that intent's extras and the single 0xC3 frame each switch receives. The
 * second follows one switch from the scan through picking a group to the rename dialog. The third
 * maps product types and firmware strings to set-up screens without any scan.
 */
package com.cyvatix.uled.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.switches.ConfigEightSwitchActivity
import com.cyvatix.uled.switches.ConfigNormalSwitchActivity
import com.cyvatix.uled.switches.ChooseGroupOrSceneActivity
import com.cyvatix.uled.switches.ConfigSceneSwitchActivity
import com.cyvatix.uled.switches.SwitchSetUpKit
import com.cyvatix.uled.switches.fourkey.ConfigS2FourSwitchActivity
import com.cyvatix.uled.switches.threekey.ConfigE1SmartThreeSwitchActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Serializable
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwitchScanTest {
    /**
     * SimulatedMesh.get() hands back one shared instance whose devices keep their state between
     * calls, so every scan below resets it before going online or offline.
     */
    private val mesh = SimulatedMesh.get()
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the scan with only the switch [mac] in factory state nearby; the screen it opened. */
    private fun scanFor(mac: String): Intent {
        // Reset first so devices taken offline by an earlier round come back before this one is
        // filtered.
        mesh.reset()
        mesh.devices().filter { it.mac != mac }.forEach { it.online = false }
        val scan = Robolectric.buildActivity(SwitchScanActivity::class.java).setup()
        // At most 50 polls of 100 ms looper time, so a scan has five seconds of simulated time to
        // open a screen before the AssertionError below.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity removes the intent it returns, so it is read once per poll, and
            // the scan must already be finishing when it hands over.
            shadowOf(scan.get()).nextStartedActivity?.let {
                assertTrue(scan.get().isFinishing)
                // Destroying the controller here stops a later scanFor from running beside a scan
                // that is still alive.
                scan.pause().stop().destroy()
                return it
            }
        }
        throw AssertionError("the scan opened no screen for $mac")
    }

    @Test
    fun theScanLogsIntoEachNewSwitchAndOpensItsSetUpScreen() {
        // The permissions are granted on the application shadow before any scan activity is built,
        // since the scan starts in setup().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        // Kept so the last assertion can show that scanning all three switches leaves the user's
        // last generated mesh address as it was.
        val lastAddress = DBUtils.lastUser?.lastGenMeshAddr
        listOf(
            "A4:C1:38:00:00:01" to ConfigS2FourSwitchActivity::class.java, // 112 out of mesh: derived password
            "A4:C1:38:00:00:06" to ConfigEightSwitchActivity::class.java, // 33 that reports B8SS: factory password
            "A4:C1:38:00:00:07" to ConfigE1SmartThreeSwitchActivity::class.java // 122
        ).forEach { (mac, screen) ->
            val opened = scanFor(mac)
            val switch = mesh.device(mac)
            assertEquals(screen.name, opened.component?.className)
            val info = opened.getParcelableExtra<DeviceInfo>("deviceInfo")!!
            assertEquals(listOf(mac, switch.productUUID, 3), listOf(info.macAddress, info.productUUID, info.status))
            assertEquals(switch.firmware, opened.getStringExtra("version"))
            assertEquals("false", opened.getStringExtra("group"))
            // scanFor resets the mesh each round, so the 0xC3 log holds only this round's frames,
            // and exactly one must go to this switch's mesh address.
            assertEquals(listOf(switch.meshAddress), mesh.sentCommands(0xC3).map { it.address })
        }
        assertEquals(lastAddress, DBUtils.lastUser?.lastGenMeshAddr)
    }

    @After
    fun tearDown() {
        // isLoginAccount is a static field that outlives a test, so it is set back after each one.
        TelinkLightApplication.isLoginAccount = true
    }

    @Test
    fun theSwitchTheScanHandsOverKeepsItsLinkThroughItsSetUpAndJoinsTheAccountsMesh() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        val mac = "A4:C1:38:00:00:06"
        mesh.reset()
        // With these two offline, switch ...06 is the only one the scan can reach.
        listOf("A4:C1:38:00:00:01", "A4:C1:38:00:00:07").forEach { mesh.device(it).online = false }
        // The account mesh gets the name "uled_mesh" and a password, and the switch is later
        // expected to carry that name.
        TelinkLightApplication.getApp().mesh.apply { name = "uled_mesh"; password = "71b97218085dc929" }
        DBUtils.saveGroup(SwitchSetUpKit.group, true)
        // Mesh name, address and groups of every other device, taken before and after, prove the
        // set-up changed only the chosen switch.
        fun others() = mesh.devices().filter { it.mac != mac }.map { listOf(it.meshName, it.meshAddress, it.groups.toList()) }
        val othersBefore = others()
        val scan = Robolectric.buildActivity(SwitchScanActivity::class.java).setup()
        var opened: Intent? = null
        // The lambda keeps the first non-null intent, because each call to nextStartedActivity
        // consumes it.
        SwitchSetUpKit.await { opened = shadowOf(scan.get()).nextStartedActivity; opened != null }
        // Android shows the set-up screen, then destroys the scan that finished
        val setUp = Robolectric.buildActivity(ConfigEightSwitchActivity::class.java, opened).setup()
        scan.pause().stop().destroy()
        val screen = setUp.get()
        screen.findViewById<View>(R.id.eight_switch_b1).performClick()
        // The chooser is started for a result, so its intent is kept both to build the chooser and
        // to route the result back to the set-up screen.
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        // The steps that follow pause, resume and destroy in Android's order: set-up paused,
        // chooser shown, result delivered, chooser paused, set-up resumed, chooser destroyed.
        setUp.pause()
        val chooser = Robolectric.buildActivity(ChooseGroupOrSceneActivity::class.java, pick).setup()
        SwitchSetUpKit.idle(500)
        // The group goes back as a Serializable under "EIGHT_SWITCH_TYPE", the key the chooser
        // itself uses for its answer.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("EIGHT_SWITCH_TYPE", SwitchSetUpKit.group as Serializable))
        chooser.pause()
        setUp.resume()
        chooser.stop().destroy()
        SwitchSetUpKit.idle(500)

        screen.findViewById<View>(R.id.eight_switch_use_button).performClick()
        // The rename dialog appearing marks the end of the set-up, so the switch's state is
        // checked only after it shows.
        SwitchSetUpKit.await { screen.renameDialog.isShowing }
        val switch = mesh.device(mac)
        // After set-up, key 0x21 of the switch must hold exactly the bytes 3, 0x80, 1, 0.
        assertEquals(listOf<Byte>(3, 0x80.toByte(), 1, 0), switch.keys[0x21]?.toList())
        assertEquals("uled_mesh", switch.meshName)
        // The stored record must carry the mesh address the switch ended up with in the account's
        // mesh.
        assertEquals(switch.meshAddress, DBUtils.getSwitchByMacAddr(mac)!!.meshAddr)
        assertEquals(othersBefore, others())
        screen.renameDialog.dismiss()
        SwitchSetUpKit.idle()
        setUp.pause()
        // After the dialog closes, the app must still count itself logged into the account.
        assertTrue(TelinkLightApplication.isLoginAccount)
    }

    @Test
    fun theSetUpScreenFollowsTheProductTypeAndForType33TheFirmware() {
        // Sets only productUUID on DeviceInfo and returns the class name of the screen picked, or
        // null when no screen is picked for that type.
        fun screen(type: Int, version: String) = SwitchScanRepository.getSwitchConfigPageIntent(
            app, version, DeviceInfo().apply { productUUID = type }).component?.className
        // For type 33 the version string decides: "B8SS-1.0.2" opens the eight-key screen and
        // "SS-1.0.2" opens the scene switch screen.
        assertEquals(ConfigEightSwitchActivity::class.java.name, screen(33, "B8SS-1.0.2"))
        assertEquals(ConfigSceneSwitchActivity::class.java.name, screen(33, "SS-1.0.2"))
        // Type 40 opens the eight-key screen even with the "SS" version that sends type 33
        // elsewhere.
        assertEquals(ConfigEightSwitchActivity::class.java.name, screen(40, "SS-1.0.2"))
        // distinct() folds both results into one entry, so this single check shows that types 32
        // and 34 open the same normal switch screen.
        assertEquals(listOf(ConfigNormalSwitchActivity::class.java.name), listOf(screen(32, ""), screen(34, "")).distinct())
        assertNull(screen(4, "L-1.2.0"))
        // Each type in the repository's switch type list must lead to some screen even with an
        // empty version.
        assertTrue(SwitchScanRepository.getSwitchDeviceTypeList().all { screen(it, "") != null })
    }
}
