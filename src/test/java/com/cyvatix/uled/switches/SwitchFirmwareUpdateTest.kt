/*
 * Checks that the firmware menu item of a four-key S2 switch screen starts an update only when the
 * simulated cloud holds a newer file than the installed version. The cloud reads firmware from a
 * temporary folder named by a system property, with one subfolder per product id. Each file starts
 * with its version on a line of its own. With only S2F-1.0.5 present, the item shows a toast and
 * starts nothing. Once S2F-1.0.6 is added, it starts the OTA screen, whose result is handed back
 * so the device, the database and the screen can all be checked.
 */
package com.cyvatix.uled.switches

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cyvatix.cloud.CloudServer
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.ota.OTAUpdateActivity
import com.cyvatix.uled.switches.SwitchSetUpKit.MAC
import com.cyvatix.uled.switches.SwitchSetUpKit.mesh
import com.cyvatix.uled.switches.fourkey.ConfigS2FourSwitchActivity
import com.telink.bluetooth.light.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The firmware-update item of a switch screen, with the cloud's firmware files of the switch's product (112). */
@RunWith(RobolectricTestRunner::class)
class SwitchFirmwareUpdateTest {
    @get:Rule
    val cloud = CloudServerRule()

    /**
     * Holds the firmware files; JUnit deletes the folder after each test, so files written in one
     * test are not seen by the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        // Resets the simulated mesh, stores the test group and scene, and connects to the switch,
        // then clears the frames sent so far, so the 0xC3 count below starts from zero.
        SwitchSetUpKit.setUp()
        // The simulated cloud looks for firmware under this path; tearDown clears the property so
        // tests outside this class see none.
        System.setProperty(CloudServer.FIRMWARE_PROPERTY, folder.root.path)
        // The stored switch the screen opens with: product 112 and version S2F-1.0.5, the same
        // version as the first firmware file.
        DBUtils.saveSwitch(DbSwitch(6L).apply { name = "Hall"; meshAddr = 1; macAddr = MAC; productUUID = 112; version = "S2F-1.0.5" }, true)
    }

    @After
    fun tearDown() {
        System.clearProperty(CloudServer.FIRMWARE_PROPERTY)
    }

    /** A firmware file: the version it installs, then the image. */
    private fun firmware(version: String) =
        File(folder.root, "112").apply { mkdirs() }.resolve("$version.bin").writeBytes("$version\n".toByteArray() + ByteArray(256) { it.toByte() })

    /**
     * Runs the toolbar item's action as if it had been picked, without opening the menu.
     */
    private fun ConfigS2FourSwitchActivity.menu(id: Int) = findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun theFirmwareItemUpdatesTheSwitchOnlyToANewerVersion() {
        firmware("S2F-1.0.5")
        // The device as the scan reports it: outside the user's mesh, with the same firmware
        // revision as the stored record.
        val device = DeviceInfo().apply { meshAddress = 1; macAddress = MAC; meshName = "out_of_mesh"; productUUID = 112; firmwareRevision = "S2F-1.0.5" }
        // group "true" plus the stored switch is how a switch that is being set up again is
        // opened.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfigS2FourSwitchActivity::class.java).putExtra("deviceInfo", device)
            .putExtra("version", "S2F-1.0.5").putExtra("group", "true").putExtra("switch", DBUtils.getSwitchByID(6L))
        val screen = Robolectric.buildActivity(ConfigS2FourSwitchActivity::class.java, intent).setup().get()
        screen.menu(R.id.toolbar_f_ota)
        // the app's toasts show their text in a view of their own
        SwitchSetUpKit.await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "The latest version is already installed" }
        // Equal versions start no update screen.
        assertNull(shadowOf(screen).nextStartedActivityForResult)

        firmware("S2F-1.0.6")
        // The same menu item now finds S2F-1.0.6 on the cloud and starts the update.
        screen.menu(R.id.toolbar_f_ota)
        SwitchSetUpKit.await { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        val update = Robolectric.buildActivity(OTAUpdateActivity::class.java, started.intent).setup()
        // The OTA screen runs until it finishes by itself; its result is then handed back to the
        // switch screen by hand.
        SwitchSetUpKit.await { update.get().isFinishing }
        shadowOf(screen).receiveResult(started.intent, shadowOf(update.get()).resultCode, shadowOf(update.get()).resultIntent)
        update.destroy()

        // The simulated device now reports the new firmware, and exactly one frame with opcode
        // 0xC3 went out, addressed to mesh address 1.
        assertEquals("S2F-1.0.6", mesh.device(MAC).firmware)
        assertEquals(listOf(1), mesh.sentCommands(0xC3).map { it.address })
        // The new version is written back to the stored switch and to the title of the screen's
        // version menu item.
        assertEquals("S2F-1.0.6", DBUtils.getSwitchByID(6L)!!.version)
        assertEquals("S2F-1.0.6", screen.fiVersion?.title)
        // what the set-up's save stores
        assertEquals("S2F-1.0.6", screen.version)
    }
}
