/*
 * Opens NearbyDeviceScanActivity with the simulated BLE stack and mesh reset and one stored light,
 * then checks what each tab lists. awaitNames idles the main looper, lays the list out and
 * compares the set of row names with the expected set. It sleeps in real time between tries and
 * returns the matching rows, or fails after ten seconds with the names it last saw. The last step
 * taps flash on the known light and checks the mesh command that goes out.
 */
package com.cyvatix.uled.scan

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.simulated.SimulatedBle
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbLight
import com.google.android.material.tabs.TabLayout
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NearbyDeviceScanTest {

    /** The rows' names once [expected] shows (the scan results reach the list through a background queue). */
    private fun awaitNames(list: RecyclerView, expected: Set<String>): List<View> {
        // A wall-clock deadline, since the background queue runs in real time, not on the looper's
        // clock.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.measure(0, 0)
            list.layout(0, 0, 1080, 5000)
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            // Sets are compared, so row order does not matter, but a missing or extra name keeps
            // the loop waiting.
            if (rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }.toSet() == expected) return rows
            check(System.currentTimeMillis() < end) { "rows: ${rows.map { it.findViewById<TextView>(R.id.tv_name).text }}" }
            Thread.sleep(20)
        }
    }

    @Test
    fun theNearbyDevicesAreListedByTabAndAKnownLightCanFlash() {
        SimulatedBle.get().reset()
        SimulatedMesh.get().reset()
        // The stored MAC matches a scanned device, so the scan shows it with the stored name Desk
        // and mesh address 2.
        DBUtils.saveLight(DbLight().apply { macAddr = "A4:C1:38:00:00:02"; meshAddr = 2; productUUID = 4; name = "Desk"; belongGroupId = 1L })
        val activity = Robolectric.buildActivity(NearbyDeviceScanActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_scan_device)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)

        val uled = awaitNames(list, setOf("Name: Desk")).single()
        assertEquals("MeshAddress: 2", uled.findViewById<TextView>(R.id.tv_mesh).text)
        assertEquals("RSSI: -65", uled.findViewById<TextView>(R.id.tv_rssi).text)
        // Tab 1 should list only the relay, and tab 2 the other three devices.
        tabs.getTabAt(1)!!.select()
        awaitNames(list, setOf("Name: DD relay"))
        tabs.getTabAt(2)!!.select()
        awaitNames(list, setOf("Name: DD_N1", "Name: MiniGateway", "Name: Headphones"))

        tabs.getTabAt(0)!!.select()
        awaitNames(list, setOf("Name: Desk")).single().findViewById<View>(R.id.tv_flash).performClick()
        // The flash sends one 0xC1 command to the light's mesh address 2; each -1 byte is 0xFF.
        assertEquals(listOf(2 to listOf<Byte>(1, -1, -1)), SimulatedMesh.get().sentCommands(0xC1).map { it.address to it.params.toList() })
    }
}
