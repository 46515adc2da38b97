/*
 * Checks Commander's mesh commands against the simulated mesh: which opcode and parameter bytes
 * reach the node, and whether the success callback, the failure callback or the returned stream's
 * result follows. The ok and failed callbacks append to results, so a test asserts its outcomes as
 * an ordered list. login() connects with a given mesh name and password, idles, then clears the
 * sent-command log so that assertions only see the commands under test. Replies and timeouts only
 * happen while the main looper is idled.
 */
package com.cyvatix.uled.device

import android.os.Looper
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Commander's commands reach the simulated mesh with their bytes, and its replies (or their absence) reach the callers. */
@RunWith(RobolectricTestRunner::class)
class CommanderTest {

    private val mesh = SimulatedMesh.get()
    /**
     * JUnit makes a new instance for each test method, so results starts empty in every test.
     */
    private val results = mutableListOf<String>()
    /**
     * The lambdas return Unit so they fit Commander's callback parameters.
     */
    private val ok = { results.add("ok"); Unit }
    private val failed = { results.add("failed"); Unit }

    @Before
    fun setUp() {
        mesh.reset()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun login(name: String, password: String) {
        TelinkLightService.Instance().autoConnect(Parameters.createAutoConnectParameters().setMeshName(name).setPassword(password))
        idle(500)
        // Clearing after login drops whatever the login itself sent.
        mesh.clearSentCommands()
    }

    /**
     * Lists the parameter bytes of each command sent with this opcode, in send order, as lists so
     * that assertEquals compares contents.
     */
    private fun sent(opcode: Int) = mesh.sentCommands(opcode).map { it.params.toList() }

    /**
     * Int.toByte keeps the low 8 bits, so 0xFF becomes -1 and matches the byte that was sent.
     */
    private fun bytes(vararg b: Int) = b.map { it.toByte() }

    @Test
    fun groupAddAndRemoveAreConfirmedByTheNode() {
        login("uled_mesh", "71b97218085dc929")
        Commander.addGroup(3, 0x8002, ok, failed)
        idle(200)
        Commander.deleteGroup(3, ok, failed)
        idle(200)
        // addGroup sends 1 and then the group address low byte first (0x8002 gives 0x02, 0x80),
        // and deleteGroup sends 0 followed by 0xFF, 0xFF.
        assertEquals(listOf(bytes(1, 0x02, 0x80), bytes(0, 0xFF, 0xFF)), sent(0xC1))
        assertEquals(listOf("ok", "ok"), results)
        assertTrue(mesh.device("A4:C1:38:00:00:03").groups.isEmpty())
    }

    @Test
    fun versionComesFromTheNodesReply() {
        login("uled_mesh", "71b97218085dc929")
        // test() subscribes a test observer, so the emitted version can be asserted after the
        // idle.
        val version = Commander.getDeviceVersion(3, 2L).test()
        idle(200)
        version.assertValue("HS-1.0.1")
        assertEquals(1, sent(0xC3).size)
    }

    @Test
    fun keysAndMeshNameTakeANewSwitchIntoTheUsersMesh() {
        val userMesh = TelinkLightApplication.getApp().mesh
        userMesh.name = "uled_mesh"
        userMesh.password = "71b97218085dc929"
        // The phone logs into the out_of_mesh network where the new switch sits, while the app's
        // user mesh holds the target name and password.
        login("out_of_mesh", "7c3a6caa5b003960")
        val keys = byteArrayOf(0x21, 0x80.toByte(), 0, 5, 0, 0x22, 0, 0, 0, 0)
        // The raw bytes go to address 1 with opcode 0xF1 without waiting for a reply; the
        // assertion below expects the four bytes after 0x21 to be stored under key 0x21.
        TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), 1, keys)
        Commander.updateMeshName(newMeshAddr = 9, successCallback = ok, failedCallback = failed)
        idle(500)
        assertEquals(listOf("ok"), results)
        // updateMeshName sends opcode 0xC2 with the new address low byte first, so 9 becomes (9,
        // 0).
        assertEquals(listOf(bytes(9, 0)), sent(0xC2))
        val switch = mesh.device("A4:C1:38:00:00:01")
        assertArrayEquals(byteArrayOf(0x80.toByte(), 0, 5, 0), switch.keys[0x21])
        assertEquals(9 to "uled_mesh", switch.meshAddress to switch.meshName)
        // The new address is also recorded in the user mesh's device list.
        assertEquals(listOf(9), userMesh.devices)
    }

    @Test
    fun aFactoryResetWaitsForTheNodesReply() {
        login("uled_mesh", "71b97218085dc929")
        val reset = Commander.resetDevice(3, true).test()
        idle(200)
        reset.assertValueCount(1)
        assertEquals(listOf(bytes()), sent(0xC5))
        // After the reset the node has gone back to the out_of_mesh network.
        assertEquals("out_of_mesh", mesh.device("A4:C1:38:00:00:03").meshName)
    }

    @Test
    fun relayReportsReachTheCallbackUntilRemoved() {
        login("out_of_mesh", "7c3a6caa5b003960")
        val reports = mutableListOf<Int>()
        // setBackgroundLight also uses opcode 0xE6, which is why its bytes come first in the sent
        // list.
        Commander.setBackgroundLight(1, 60)
        Commander.getRelayStatus(1, object : Commander.CommanderCallBack {
            override fun getRelayStatus(status: Byte) {
                reports.add(status.toInt())
            }
        })
        idle(200)
        Commander.relayControl(1, 0x2, 0x2)
        idle(200)
        // After removal the second relay command still goes out, but its report does not reach the
        // callback, so reports holds only two entries.
        Commander.removeGetDeviceStateEvent()
        Commander.relayControl(1, 0x2, 0)
        idle(200)
        assertEquals(listOf(bytes(0x20, 0x03, 60), bytes(0x31), bytes(0x30, 2, 2), bytes(0x30, 2, 0)), sent(0xE6))
        assertEquals(listOf(0, 2), reports)
    }

    @Test
    fun aRefusedGroupReachesTheFailurePath() {
        login("uled_mesh", "71b97218085dc929")
        // The node refuses group address 0x0005, so the failure callback runs instead of success.
        Commander.addGroup(3, 0x0005, ok, failed)
        idle(200)
        assertEquals(listOf("failed"), results)
    }

    @Test
    fun noReplyFailsAfterTheTimeout() {
        login("uled_mesh", "71b97218085dc929")
        // No node answers at 0x20, so only the reply timeout can end this call.
        Commander.addGroup(0x20, 0x8002, ok, failed)
        // Idling 100 ms short of the timeout shows that nothing fires early, and the next 200 ms
        // passes it.
        idle(Commander.REPLY_TIMEOUT_MS - 100)
        assertTrue(results.isEmpty())
        idle(200)
        assertEquals(listOf("failed"), results)
    }

    @Test
    fun commandsFailWhenNobodyIsLoggedIn() {
        // With nobody logged in, updateMeshName fails through its callback and resetDevice fails
        // with IllegalStateException.
        Commander.updateMeshName(newMeshAddr = 9, successCallback = ok, failedCallback = failed)
        val reset = Commander.resetDevice(2).test()
        idle(100)
        assertEquals(listOf("failed"), results)
        reset.assertError(IllegalStateException::class.java)
    }
}
