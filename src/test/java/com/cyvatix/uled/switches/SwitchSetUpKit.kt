package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Serializable
import java.time.Duration

/**
 * What the switch set-up tests share: a group and a scene to bind, the new switch of the simulated
 * mesh (A4:C1:38:00:00:01, out of the user's mesh) logged in, its screens started as the scan starts them.
 */
object SwitchSetUpKit {
    const val MAC = "A4:C1:38:00:00:01"
    val mesh: SimulatedMesh get() = SimulatedMesh.get()
    val group = DbGroup().apply { id = 1L; name = "Living"; meshAddr = 0x8001 }
    val scene = DbScene(7L, "Movie", null)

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

    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Frames go out from coroutines on their own clock: waits for [done] in real time. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "the set-up did not end" }
            idle(10)
            Thread.sleep(10)
        }
    }

    /** A new switch as the scan opens it, or with [switch] one set up again. */
    fun <T : Activity> start(cls: Class<T>, product: Int, switch: DbSwitch? = null): T {
        val device = DeviceInfo().apply { meshAddress = 1; macAddress = MAC; meshName = "out_of_mesh"; productUUID = product }
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("deviceInfo", device).putExtra("version", "V-1.0")
        if (switch == null) intent.putExtra("group", "false") else intent.putExtra("group", "true").putExtra("switch", switch)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** The toolbar icon that steps through the key modes. */
    val toggleMode = R.id.img_function1

    /** Taps "use" with no key set: nothing goes to the switch and the screen stays. */
    fun Activity.useRefused(id: Int) {
        tap(id)
        Thread.sleep(1200)
        idle()
        assertTrue(mesh.sentCommands(0xF1).isEmpty())
        assertFalse(isFinishing)
    }

    /** Taps "use" and waits until the switch is stored with its keys; returns it. */
    fun Activity.use(id: Int): DbSwitch {
        tap(id)
        await { DBUtils.getSwitchByMacAddr(MAC)?.keys != null }
        idle()
        return saved()
    }

    /** Taps the key, the chooser answers with [target] (and the key functions [funcs]). */
    fun Activity.bind(keyId: Int, target: Any, funcs: CustomFuncBean? = null) {
        findViewById<View>(keyId).performClick()
        val chooser = shadowOf(this).nextStartedActivityForResult
        assertEquals(ChooseGroupOrSceneActivity::class.java.name, chooser.intent.component!!.className)
        val result = Intent()
        if (target is DbScene) result.putExtra("EIGHT_SWITCH_TYPE", target) else result.putExtra("EIGHT_SWITCH_TYPE", target as Serializable)
        funcs?.let { result.putExtra("KEY_DATA", it) }
        shadowOf(this).receiveResult(chooser.intent, Activity.RESULT_OK, result)
    }

    /** The key frames the switch received, as unsigned bytes. */
    fun frames() = mesh.sentCommands(0xF1).map { it.params.map { b -> b.toInt() and 0xFF } }

    /** What the switch now holds for [keyId] (the 4 bytes after the key id). */
    fun deviceKey(keyId: Int) = mesh.device(MAC).keys[keyId]?.toList()

    fun bytes(vararg b: Int) = b.map { it.toByte() }

    fun saved(): DbSwitch = DBUtils.getSwitchByMacAddr(MAC)!!

    /** The stored record of key [keyId]. */
    fun savedKey(keyId: Int): JSONObject {
        val keys = JSONArray(saved().keys)
        return (0 until keys.length()).map { keys.getJSONObject(it) }.single { it.getInt("keyId") == keyId }
    }
}
