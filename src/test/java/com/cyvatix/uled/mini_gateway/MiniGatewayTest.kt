/*
 * Exercises the mini-gateway flows under Robolectric against a simulated BLE gateway and the
 * CloudServerRule's server. The tests check the settings the gateway received, the local rows and
 * the server's records. Wi-Fi set-up goes from the scan screen to the configuration screen and
 * then to registration. The other tests register through MiniGatewayRepository directly and drive
 * the list and detail screens, using cloud.await for work that finishes off the main thread. The
 * default time zone is pinned to GMT-05:00 for each test and restored afterwards.
 */
package com.cyvatix.uled.mini_gateway

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.simulated.SimulatedBle
import com.clj.fastble.simulated.SimulatedMiniGateway
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.mini_gateway.activity.MiniGatewayDetailActivity
import com.cyvatix.uled.mini_gateway.activity.MiniGatewayListActivity
import com.cyvatix.uled.mini_gateway.activity.MiniGatewayWifiConfigActivity
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.scan.MiniGatewayScanActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.TimeZone

/** Adding a mini gateway over BLE and the server, its list, details, rename, reset and delete. */
@RunWith(RobolectricTestRunner::class)
class MiniGatewayTest {
    @get:Rule
    val cloud = CloudServerRule()

    /**
     * Saved once per test instance so that tearDown can restore whatever zone was set before.
     */
    private val zone = TimeZone.getDefault()
    /**
     * A getter, so each read goes to the simulator as it stands after setUp's reset.
     */
    private val gateway get() = SimulatedBle.get().device("A4:C1:38:00:00:09") as SimulatedMiniGateway
    /**
     * The server keys its records by this user's token.
     */
    private val token get() = DBUtils.lastUser!!.token

    @Before
    fun setUp() {
        SimulatedBle.get().reset()
        // The add test asserts -5 as the gateway's time-zone hour, which follows from this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Scans for the gateway, then sends it the Wi-Fi HomeWiFi with [password]. */
    private fun setUpWifi(password: String): MiniGatewayWifiConfigActivity {
        // Granted before the scan screen is built, so it starts with these permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        val scan = Robolectric.buildActivity(MiniGatewayScanActivity::class.java).setup().get()
        idle()
        // The scan screen passes on the found gateway by starting the configuration screen with
        // its MAC and firmware version as extras.
        val found = shadowOf(scan).nextStartedActivity
        assertEquals("A4:C1:38:00:00:09" to "RLT-1.2", found.getStringExtra("mac") to found.getStringExtra("version"))
        // This intent goes in directly, without the rule's parcel round trip.
        val config = Robolectric.buildActivity(MiniGatewayWifiConfigActivity::class.java, found).setup().get()
        idle()
        config.findViewById<EditText>(R.id.et_wifi).setText("HomeWiFi")
        config.findViewById<EditText>(R.id.et_password).setText(password)
        config.findViewById<View>(R.id.btn_config).performClick()
        idle()
        return config
    }

    /**
     * Registers without BLE, then waits until the row has reached the local database.
     */
    private fun register() {
        MiniGatewayRepository.add("Mini gateway", "RLT-1.2", "A4:C1:38:00:00:09").subscribe()
        cloud.await { DBUtils.getAllMiniGateway().isNotEmpty() }
    }

    private fun firstRow(list: MiniGatewayListActivity): View {
        val rows = list.findViewById<RecyclerView>(R.id.rv_mini_gateway)
        // Robolectric does not lay out the list by itself, so each poll measures it and lays it
        // out at 1080 by 2000 px until a row is bound.
        cloud.await { rows.measure(0, 0); rows.layout(0, 0, 1080, 2000); rows.childCount > 0 }
        return rows.getChildAt(0)
    }

    @Test
    fun addingAMiniGatewaySetsItsWifiAndMeshThenRegistersIt() {
        val config = setUpWifi("secret123")
        cloud.await { config.isFinishing }

        // Both the Wi-Fi name and the user's control mesh name reach the gateway over BLE.
        assertEquals("HomeWiFi" to DBUtils.lastUser!!.controlMeshName, gateway.ssid to gateway.meshName)
        assertEquals(TelinkLightApplication.app.mesh.password, gateway.meshPassword) // the mesh the app logs into
        assertEquals(-5, gateway.timeZoneHour) // a zone west of GMT
        // The MAC is stored in lower case without colons: A4:C1:38:00:00:09 becomes a4c138000009.
        assertEquals("a4c138000009", DBUtils.getAllMiniGateway().single().macAddr)
        assertEquals("a4c138000009", cloud.server.miniGateways(token).single().get("macAddr").asString)
    }

    @Test
    fun aWrongWifiPasswordStopsTheSetUp() {
        val config = setUpWifi("wrong")

        // A refused password leaves the gateway with no SSID, nothing is registered, and the
        // configuration screen stays open.
        assertNull(gateway.ssid)
        assertEquals(1, gateway.received().size) // no mesh frame after the refusal
        assertTrue(cloud.server.miniGateways(token).isEmpty())
        assertFalse(config.isFinishing)
    }

    @Test
    fun theDetailsRenameAndResetTheGateway() {
        register()
        val listScreen = Robolectric.buildActivity(MiniGatewayListActivity::class.java).setup()
        val list = listScreen.get()
        firstRow(list).findViewById<View>(R.id.template_device_setting).performClick()
        // Pauses the list as the details come to the front, as in a real transition.
        listScreen.pause()
        val details = Robolectric.buildActivity(MiniGatewayDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val detail = details.get()
        // Waits until the details show the MAC and the server reports a listener for this token,
        // so later pushes reach the screen.
        cloud.await { detail.findViewById<TextView>(R.id.tv_mini_gateway_mac).text == "a4c138000009" && cloud.server.listening(token) }

        shadowOf(detail).clickMenuItem(R.id.menu_modify_name)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.pop_rename_edt).setText("Hall")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pop_rename_confirm).performClick()
        // The rename must land both locally and on the server.
        cloud.await { DBUtils.getAllMiniGateway().single().name == "Hall" }
        assertEquals("Hall", cloud.server.miniGateways(token).single().get("name").asString)

        shadowOf(detail).clickMenuItem(R.id.menu_delete_device)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the delete sends a factory-reset command through the server's router channel
        // and removes the server record.
        cloud.await { cloud.server.routerCommands().isNotEmpty() }
        assertTrue(cloud.server.routerCommands().single().startsWith("router/resetFactoryBySelf"))
        assertTrue(cloud.server.miniGateways(token).isEmpty())
        // the gateway's answer comes back on the push channel and closes the details
        cloud.await { detail.isFinishing }
        assertTrue(DBUtils.getAllMiniGateway().isEmpty())
        // Unwinds like a back navigation: the details pause, the list resumes and the details are
        // destroyed, after which the list shows its empty view.
        details.pause()
        listScreen.resume()
        details.stop().destroy()
        cloud.await { list.findViewById<View>(R.id.iv_no_device).visibility == View.VISIBLE }
    }

    /** The detail screen's upgrade: the gateway's version comes as a push, then the server upgrades it and reports. */
    private fun upgrade(detail: MiniGatewayDetailActivity): String? {
        // The toast is either the success message or the already-latest message, depending on the
        // version the gateway reports.
        shadowOf(detail).clickMenuItem(R.id.menu_online_upgrade)
        // the upgrade's outcome
        cloud.await { toast() in listOf(detail.getString(R.string.ota_success), detail.getString(R.string.the_last_version)) }
        // The toast is cleared after reading, so the next call can't match it.
        return toast().also { ShadowToast.reset() }
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun anUpgradeReportsFromTheGatewaysVersion() {
        register()
        val list = Robolectric.buildActivity(MiniGatewayListActivity::class.java).setup().get()
        firstRow(list).findViewById<View>(R.id.template_device_setting).performClick()
        val detail = Robolectric.buildActivity(MiniGatewayDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        cloud.await { detail.findViewById<TextView>(R.id.tv_mini_gateway_mac).text == "a4c138000009" && cloud.server.listening(token) }
        ShadowToast.reset()

        // The first upgrade succeeds and moves the version from RLT-1.2 to RLT-1.3 on the server,
        // in the database and in the menu title.
        assertEquals(detail.getString(R.string.ota_success), upgrade(detail))
        assertEquals("RLT-1.3", cloud.server.miniGateways(token).single().get("version").asString)
        assertEquals("RLT-1.3", DBUtils.getAllMiniGateway().single().version)
        cloud.await { detail.mMenu?.findItem(R.id.menu_device_version)?.title == "RLT-1.3" }
        // A second upgrade, starting from RLT-1.3, reports the latest version instead.
        assertEquals(detail.getString(R.string.the_last_version), upgrade(detail))
    }

    @Test
    fun aGatewayDeletedFromTheListLeavesTheServer() {
        register()
        val screen = Robolectric.buildActivity(MiniGatewayListActivity::class.java).setup()
        val list = screen.get()
        // Edit mode shows a delete button on each row.
        shadowOf(list).clickMenuItem(R.id.menu_edit_device)
        firstRow(list).findViewById<View>(R.id.template_device_card_delete).performClick()
        // The lock on cloud.server is held across the confirm, the idle and the pause and resume.
        synchronized(cloud.server) { // the server answers once the user has left and come back
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            screen.pause().resume()
        }
        cloud.await { DBUtils.getAllMiniGateway().isEmpty() }

        assertTrue(cloud.server.miniGateways(token).isEmpty())
        // The loading dialog fragment must also be gone once the answer arrives.
        cloud.await { list.supportFragmentManager.findFragmentByTag("loading") == null }
    }
}
