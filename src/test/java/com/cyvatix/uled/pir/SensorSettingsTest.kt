/*
 * Runs the radar sensor's settings screens against a simulated mesh device at mesh address 3 with
 * product type 35. setUp resets the mesh, auto-connects the light service and idles so the
 * connection is up before any page starts. start passes the sensor as the deviceInfo extra and
 * idles so the page's first report is shown. Most tests compare the last 0xE6 command's params
 * with set(code, value) and with what the simulated device holds under that code. The last test
 * instead configures the sensor into a group and then removes it.
 */
package com.cyvatix.uled.pir

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The radar sensor's pages read its reports and send each changed setting (0xE6) to it. */
@RunWith(RobolectricTestRunner::class)
class SensorSettingsTest {
    private val mesh = SimulatedMesh.get()
    private val sensorMac = "A4:C1:38:00:00:03"
    /**
     * The MAC and address must match the simulated device, since settings() and the group list are
     * read from the mesh by this MAC.
     */
    private val sensor = DeviceInfo().apply { meshAddress = 3; macAddress = sensorMac; productUUID = 35 }

    @Before
    fun setUp() {
        mesh.reset()
        TelinkLightService.Instance().autoConnect(Parameters.createAutoConnectParameters().setMeshName("uled_mesh").setPassword("71b97218085dc929"))
        // Half a second of looper time lets the connection finish before a page is started.
        idle(500)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Activity> start(type: Class<T>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("deviceInfo", sensor)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(200) }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Map from setting code to the value the simulated sensor now holds.
     */
    private fun settings() = mesh.device(sensorMac).sensorSettings

    private fun lastSet() = mesh.sentCommands(0xE6).last().params.toList()

    /**
     * Builds the expected six param bytes: 0x40, the code, the value as low byte then high byte,
     * and two zeros. For code 0x03 and 31 this gives 40 03 1F 00 00 00.
     */
    private fun set(code: Int, value: Int) = listOf(0x40, code, value and 0xFF, value shr 8, 0, 0).map { it.toByte() }

    @Test
    fun theSensorPageShowsItsReportAndSendsTheDelay() {
        val page = start(HumanSensorSettings::class.java)
        assertEquals("有人状态", text(page, R.id.text_sensor_status_value))
        assertEquals("320Lux", text(page, R.id.text_sensor_lux_value_right))
        assertEquals("300cm", text(page, R.id.text_sensor_radius_value))
        assertEquals("30秒", text(page, R.id.text_delay_time_value))

        page.findViewById<View>(R.id.text_delay_time_plus).performClick()
        // One tap on plus raises the 30-second delay shown above to 31.
        assertEquals(set(0x03, 31), lastSet())
        assertEquals(31, settings()[0x03])
    }

    @Test
    fun aFactoryResetIsReadBackOnceTheSensorHasRestarted() {
        val page = start(HumanSensorSettings::class.java)
        page.findViewById<View>(R.id.text_delay_time_plus).performClick()
        page.findViewById<View>(R.id.img_reset).performClick()
        // The reset puts code 0x03 back to 30 on the device at once, though the page only shows it
        // after the wait below.
        assertEquals(30, settings()[0x03])
        assertTrue(!page.findViewById<View>(R.id.img_reset).isEnabled)
        // 5100 ms of looper time passes the wait after which the reset button is enabled again and
        // the page shows the settings read back.
        idle(5100)
        assertTrue(page.findViewById<View>(R.id.img_reset).isEnabled)
        assertEquals("30秒", text(page, R.id.text_delay_time_value))
    }

    @Test
    fun normalSettingsShowTheReportAndSendASwitch() {
        val page = start(HumanNormalSettings::class.java)
        assertEquals("50%", text(page, R.id.text_exist_sensor_value))
        assertEquals("50%", text(page, R.id.text_trigger_sensor_value))
        page.findViewById<View>(R.id.switch_radar_check).performClick()
        // Tapping the switch sends code 0x05 with 0, turning that check off.
        assertEquals(set(0x05, 0), lastSet())
        assertEquals(0, settings()[0x05])
    }

    @Test
    fun theFirstTapStartsSelfLearning() {
        val page = start(HumanAutoLearnSettings::class.java)
        page.findViewById<View>(R.id.text_start_learn).performClick()
        assertEquals(set(0x08, 1), lastSet())
        page.findViewById<View>(R.id.text_stop_learn).performClick()
        // Stop leaves code 0x08 at 0 on the device; only the start command's bytes are compared
        // exactly.
        assertEquals(0, settings()[0x08])
    }

    @Test
    fun advancedSettingsShowTheReportAndSendTheDelayStep() {
        val page = start(HumanAdvanceSettings::class.java)
        val rows = page.findViewById<RecyclerView>(R.id.recycler_advance_settings)
        fun value(row: Int): String {
            rows.measure(0, 0)
            rows.layout(0, 0, 1000, 4000)
            return rows.getChildAt(row).findViewById<TextView>(R.id.text_advance_setting_value).text.toString()
        }
        // the list takes the report after its diff, worked out off the main thread
        val end = System.currentTimeMillis() + 2000
        // Real time is slept as well as looper time, since the diff is computed on another thread;
        // after two seconds the loop gives up and the next assert reports the failure.
        while (value(0) != "200cm" && System.currentTimeMillis() < end) Thread.sleep(20).also { idle(10) }
        assertEquals("200cm", value(0))
        // Row 2 holds the no-body trigger delay, shown as 10 seconds; its plus sends code 0x10
        // with 11.
        val delayRow = rows.getChildAt(2)
        assertEquals("10秒", delayRow.findViewById<TextView>(R.id.text_advance_setting_value).text.toString())
        delayRow.findViewById<View>(R.id.text_no_body_trigger_delay_time_plus).performClick()
        assertEquals(set(0x10, 11), lastSet())
        assertEquals(11, settings()[0x10])
    }

    @Test
    fun aClosedPageNoLongerHearsTheSensor() {
        val controller = Robolectric.buildActivity(HumanSensorSettings::class.java,
            Intent(RuntimeEnvironment.getApplication(), HumanSensorSettings::class.java).putExtra("deviceInfo", sensor)).setup()
        idle(200)
        val page = controller.get()
        // After destroy, the device's presence is set to 0 and an 0xE6 command is sent to address
        // 3; the status text must still read the old value.
        controller.pause().stop().destroy()
        mesh.device(sensorMac).presence = 0
        TelinkLightService.Instance().sendCommandNoResponse(0xE6.toByte(), 3, byteArrayOf(0x41))
        idle(200)
        assertEquals("有人状态", text(page, R.id.text_sensor_status_value))
    }

    @Test
    fun aConfiguredSensorJoinsItsGroupAndIsKept() {
        DBUtils.saveGroup(DbGroup().apply { id = 9L; meshAddr = 0x8009; name = "Hall" })
        val page = start(PirConfigActivity::class.java)
        page.findViewById<View>(R.id.pir_config_choose_group).performClick()
        // The group choices appear in a popup whose content view is a RecyclerView; its first row
        // is the Hall group stored above.
        val choices = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        choices.measure(0, 0)
        choices.layout(0, 0, 1000, 1000)
        choices.getChildAt(0).performClick()
        assertEquals("Hall", text(page, R.id.choose_group_tv))
        page.findViewById<View>(R.id.pir_config_btn).performClick()
        idle(300)
        // The real sleep between two idles lets work off the main looper finish before the final
        // checks.
        Thread.sleep(800)
        idle(100)
        // The device's group list holds only the chosen group's address, 0x8009.
        assertEquals(listOf(0x8009), mesh.device(sensorMac).groups)
        assertEquals(sensorMac, DBUtils.getSensorByMeshAddr(3)?.macAddr)
        assertTrue(page.isFinishing)

        val again = start(PirConfigActivity::class.java)
        // On a second open, tv_function1 removes the sensor: one 0xC5 command is sent and the
        // stored sensor row is deleted.
        again.findViewById<View>(R.id.tv_function1).performClick()
        idle(300)
        assertEquals(1, mesh.sentCommands(0xC5).size)
        assertNull(DBUtils.getSensorByMeshAddr(3))
        assertTrue(again.isFinishing)
    }
}
