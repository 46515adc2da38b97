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
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The key set-up of a new switch as the add-switch scan leaves it: logged into the factory-state
 * switch of the simulated mesh (A4:C1:38:00:00:01), with a group and a scene to bind its keys to.
 */
object KeySetUp {
    const val MAC = "A4:C1:38:00:00:01"
    val group = DbGroup().apply { id = 1L; name = "Living"; meshAddr = 0x8001 }
    val scene = DbScene(7L, "Movie", null)

    fun prepare() {
        SimulatedMesh.get().reset()
        DBUtils.saveGroup(group, true)
        DBUtils.saveScene(scene, true)
        TelinkLightApplication.getApp().mesh.apply { name = "uled_mesh"; password = "71e8e8da29e045b6" }
        TelinkLightService.Instance().autoConnect(Parameters.createAutoConnectParameters().setMeshName("out_of_mesh").setPassword("7c3a6caa5b003960"))
        idle(500)
        SimulatedMesh.get().clearSentCommands()
    }

    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens [screen] with the extras SwitchScanRepository sends for a new switch of [product]. */
    fun <T : Activity> start(screen: Class<T>, product: Int): T {
        val device = DeviceInfo().apply { macAddress = MAC; meshAddress = 1; meshName = "out_of_mesh"; productUUID = product }
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra("deviceInfo", device).putExtra("group", "false").putExtra("version", "S2F-1.0.5")
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Taps the key [id] and answers the chooser it opens with [choice] (a group or a scene). */
    fun Activity.choose(id: Int, choice: Any) {
        tap(id)
        val chooser = shadowOf(this).nextStartedActivityForResult
        assertEquals(ChooseGroupOrSceneActivity::class.java.name, chooser.intent.component!!.className)
        val result = if (choice is DbGroup) Intent().putExtra("EIGHT_SWITCH_TYPE", choice) else Intent().putExtra("EIGHT_SWITCH_TYPE", choice as DbScene)
        shadowOf(this).receiveResult(chooser.intent, Activity.RESULT_OK, result)
    }

    /** Taps "use" and waits for the frames and the mesh update (about 3 s); returns the stored switch. */
    fun Activity.use(id: Int): DbSwitch? {
        tap(id)
        repeat(60) {
            DBUtils.getSwitchByMacAddr(MAC)?.takeIf { it.keys != null }?.let { idle(); return it }
            Thread.sleep(100)
            idle()
        }
        return null
    }

    /** What the switch now holds for [keyId] (the 4 bytes after the key id). */
    fun deviceKey(keyId: Int) = SimulatedMesh.get().device(MAC).keys[keyId]?.toList()

    fun bytes(vararg b: Int) = b.map { it.toByte() }

    val toggleMode = R.id.img_function1
}
