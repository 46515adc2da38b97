/*
 * Drives the app's light service directly through scan, connect, login, auto-connect and unbind on
 * the simulated mesh, which setUp resets. One listener records scan events, scan timeouts and
 * device status changes in arrival order. statuses() extracts the status numbers from the device
 * events, so a test can assert the whole sequence. Each action is followed by a main looper idle
 * so the simulated replies arrive.
 */
package com.cyvatix.uled.device

import android.os.Looper
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.LeScanEvent
import com.telink.bluetooth.light.LeScanParameters
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import com.telink.util.Event
import com.telink.util.EventListener
import com.telink.util.Strings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Scan, connect, login and logout through the app's light service, on the default simulated mesh. */
@RunWith(RobolectricTestRunner::class)
class TelinkLightServiceTest {

    private val app = TelinkLightApplication.getApp()
    private val service = TelinkLightService.Instance()
    private val events = mutableListOf<Event<String>>()
    private val listener = EventListener<String> { events.add(it) }

    @Before
    fun setUp() {
        SimulatedMesh.get().reset()
        // The listener is registered on the application before each test, and each test instance
        // gets a new events list.
        listOf(LeScanEvent.LE_SCAN, LeScanEvent.LE_SCAN_TIMEOUT, DeviceEvent.STATUS_CHANGED).forEach { app.addEventListener(it, listener) }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Gives the device event statuses in arrival order: a good login yields 0 to 3, and a failed
     * one ends on 4.
     */
    private fun statuses() = events.filterIsInstance<DeviceEvent>().map { it.args.status }

    @Test
    fun scanFindsTheNodesOfTheMeshThenConnectsAndLogsIn() {
        service.startScan(LeScanParameters.create().setMeshName("uled_mesh").setTimeoutSeconds(1))
        idle(1500)
        // Gives the MAC address of each LE_SCAN event, in the order the nodes were found.
        val found = events.filterIsInstance<LeScanEvent>().filter { it.type == LeScanEvent.LE_SCAN }.map { it.args.macAddress }
        assertEquals(listOf("A4:C1:38:00:00:02", "A4:C1:38:00:00:03", "A4:C1:38:00:00:04", "A4:C1:38:00:00:05"), found)
        // With a one-second scan timeout, the 1500 ms idle covers the whole scan, so the last
        // event is the timeout.
        assertEquals(LeScanEvent.LE_SCAN_TIMEOUT, events.last().type)

        // Connects to the second node found, the one ending in 03, which the last assertion
        // expects to have mesh address 3.
        service.connect(found[1], 5)
        idle(300)
        service.login(Strings.stringToBytes("uled_mesh", 16), Strings.stringToBytes("71b97218085dc929", 16))
        idle(300)
        assertEquals(listOf(0, 1, 2, 3), statuses())
        assertTrue(service.isLogin)
        assertEquals(3, app.connectDevice?.meshAddress)
    }

    @Test
    fun autoConnectLogsIntoTheNearestNode() {
        service.autoConnect(Parameters.createAutoConnectParameters().setMeshName("uled_mesh").setPassword("71b97218085dc929"))
        idle(500)
        assertEquals(3, statuses().last())
        assertEquals("A4:C1:38:00:00:02", app.connectDevice?.macAddress)
    }

    @Test
    fun aWrongPasswordEndsLoggedOut() {
        // This password does not match the mesh, so the login fails and no device stays connected.
        service.autoConnect(Parameters.createAutoConnectParameters().setMeshName("uled_mesh").setPassword("0000000000000000"))
        idle(500)
        assertEquals(4, statuses().last())
        assertFalse(service.isLogin)
        assertNull(app.connectDevice)
    }

    @Test
    fun unbindSeDropsTheLink() {
        service.autoConnect(Parameters.createAutoConnectParameters().setMeshName("uled_mesh").setPassword("71b97218085dc929"))
        idle(500)
        // unbindSe takes effect without an idle: login and device are gone at once, and a later
        // send returns false.
        app.unbindSe()
        assertFalse(service.isLogin)
        assertNull(app.connectDevice)
        assertFalse(service.sendCommandNoResponse(0xC0.toByte(), 2, byteArrayOf(1)))
    }
}
