package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.switches.fourkey.ConfigFourSwitchActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Serializable
import java.time.Duration

/** The set-up screens the switch scan opens for a new switch: a key on a group or a scene reaches the switch and its record. */
@RunWith(RobolectricTestRunner::class)
class ScanSwitchScreensTest {
    private val mesh = SimulatedMesh.get()
    private val group = DbGroup().apply { id = 1L; name = "Living"; meshAddr = 0x8001 }
    private val scene = DbScene(7L, "Movie", null)

    @Before
    fun setUp() {
        mesh.reset()
        DBUtils.saveGroup(group, true)
        DBUtils.saveScene(scene, true)
        val userMesh = TelinkLightApplication.getApp().mesh
        userMesh.name = "uled_mesh"
        userMesh.password = "71e8e8da29e045b6"
        TelinkLightService.Instance().autoConnect(Parameters.createAutoConnectParameters().setMeshName("out_of_mesh").setPassword("7c3a6caa5b003960"))
        idle(500)
        mesh.clearSentCommands()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Frames go out from a coroutine on its own clock: waits for [done] in real time. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "the set-up did not end" }
            idle(10)
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> start(cls: Class<T>, product: Int): T {
        val device = DeviceInfo().apply { meshAddress = 1; macAddress = "A4:C1:38:00:00:01"; productUUID = product }
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
            .putExtra("deviceInfo", device).putExtra("group", "false").putExtra("version", "V-1.0")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps the key, the chooser answers with [target]. */
    private fun Activity.bind(keyId: Int, target: Any) {
        findViewById<View>(keyId).performClick()
        val chooser = shadowOf(this).nextStartedActivityForResult
        assertEquals(ChooseGroupOrSceneActivity::class.java.name, chooser.intent.component!!.className)
        val result = Intent()
        if (target is DbScene) result.putExtra("EIGHT_SWITCH_TYPE", target) else result.putExtra("EIGHT_SWITCH_TYPE", target as Serializable)
        shadowOf(this).receiveResult(chooser.intent, Activity.RESULT_OK, result)
    }

    private fun frames() = mesh.sentCommands(0xF1).map { it.params.map { b -> b.toInt() and 0xFF } }

    private fun savedKeys() = JSONArray(DBUtils.getSwitchByMacAddr("A4:C1:38:00:00:01")!!.keys).getJSONObject(0)

    @Test
    fun aFourKeyGroupKeyIsWrittenAndTheNewSwitchStoredAndNamed() {
        val screen = start(ConfigFourSwitchActivity::class.java, 81)
        // nothing bound yet: the switch is not written
        screen.findViewById<View>(R.id.four_switch_use_button).performClick()
        Thread.sleep(1500)
        assertTrue(frames().isEmpty())

        screen.bind(R.id.four_switch_b1, group)
        screen.findViewById<View>(R.id.four_switch_use_button).performClick()
        await { screen.renameDialog.isShowing }
        assertEquals(listOf(0x41, 3, 0x80, 0x01, 0, 0x43, 0, 0, 0, 0), frames().first())
        val saved = DBUtils.getSwitchByMacAddr("A4:C1:38:00:00:01")!!
        assertEquals(mesh.device("A4:C1:38:00:00:01").meshAddress, saved.meshAddr)
        assertEquals(0x8001, (savedKeys().getInt("reserveValue_A") shl 8) or savedKeys().getInt("reserveValue_B"))
        assertTrue(screen.renameDialog.isShowing)
    }

    @Test
    fun aSceneSwitchKeyRecallsTheScene() {
        val screen = start(ConfigSceneSwitchActivity::class.java, 33)
        screen.bind(R.id.scene_two, scene)
        screen.findViewById<View>(R.id.scene_use_botton).performClick()
        assertTrue(screen.mIsConfiguring)
        await { !screen.mIsConfiguring }
        assertEquals(listOf(0x21, 0, 0, 0, 0, 0x22, 0x80, 0, 7, 0), frames().first())
        assertEquals(1, DBUtils.getSwitchByMacAddr("A4:C1:38:00:00:01")!!.type)
        assertTrue(screen.renameDialog.isShowing)
    }
}
