/*
 * Checks the delete and rename menu actions of a two-key switch screen. setUp resets the mesh,
 * stores switch 4 at mesh address 2 and adds that address to the app mesh's devices. start then
 * opens ConfigTwoSwitchActivity for that record, and idle runs 500 ms of looper time. Over the
 * mesh, delete sends one 0xC5 frame and removes the record, the address and the screen at once.
 * Through the router the record stays until a LOGIN_OUT broadcast carries the router's reset
 * reply. tearDown clears the static route flag.
 */
package com.cyvatix.uled.switches

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.switches.twokey.ConfigTwoSwitchActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** The menu jobs of a switch screen: delete (over the mesh, through the router) and rename through the router. */
@RunWith(RobolectricTestRunner::class)
class BaseSwitchActivityTest {
    @get:Rule
    val cloud = CloudServerRule()

    private val app get() = TelinkLightApplication.getApp()

    @Before
    fun setUp() {
        SimulatedMesh.get().reset()
        // Address 2 and id 4 are what the delete tests look for later in the sent frames, the mesh
        // devices and the database.
        DBUtils.saveSwitch(DbSwitch(4L).apply { name = "Hall"; meshAddr = 2; macAddr = "A4:C1:38:00:00:02"; productUUID = 115 }, true)
        // Listed in the app mesh so the delete can be seen removing it.
        app.mesh.devices.add(2)
    }

    @After
    fun tearDown() {
        // IS_ROUTE_MODE is static, so leaving it on would send later tests through the router.
        Constant.IS_ROUTE_MODE = false
    }

    /** A stored switch set up again, as its list screen starts it. */
    private fun start(): ConfigTwoSwitchActivity {
        val device = DeviceInfo().apply { meshAddress = 2; macAddress = "A4:C1:38:00:00:02" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfigTwoSwitchActivity::class.java)
            .putExtra("deviceInfo", device).putExtra("group", "true").putExtra("switch", DBUtils.getSwitchByID(4L))
        val screen = Robolectric.buildActivity(ConfigTwoSwitchActivity::class.java, intent).setup().get()
        idle()
        return screen
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun ConfigTwoSwitchActivity.menu(id: Int) {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        // Checking visibility first makes a hidden item fail here instead of firing without
        // effect.
        assertTrue(menu.findItem(id).isVisible)
        menu.performIdentifierAction(id, 0)
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun deleteResetsTheSwitchOverTheMeshAndForgetsIt() {
        val screen = start()
        screen.menu(R.id.toolbar_f_delete)
        confirmDialog()

        // Exactly one 0xC5 frame, and it goes to the switch's address 2.
        assertEquals(listOf(2), SimulatedMesh.get().sentCommands(0xC5).map { it.address })
        assertNull(DBUtils.getSwitchByID(4L))
        assertFalse(2 in app.mesh.devices)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun throughTheRouterTheSwitchIsForgottenOnlyOnceTheRouterReportsTheReset() {
        Constant.IS_ROUTE_MODE = true
        val screen = start()
        screen.menu(R.id.toolbar_f_delete)
        confirmDialog()
        // In route mode the delete becomes a "router/resetFactoryBySelf" request, and the record
        // must survive until the router answers.
        cloud.await { cloud.server.routerCommands().any { it.startsWith("router/resetFactoryBySelf") } }
        assertNotNull(DBUtils.getSwitchByID(4L))

        val reply = """{"cmd":${TelinkBaseActivity.CMD_RESET_FACTORY},"status":0,"ser_id":"swFactory"}"""
        // The reply is a JSON with CMD_RESET_FACTORY and status 0, delivered as the "LOGIN_OUT"
        // broadcast used for router replies.
        app.sendBroadcast(Intent("LOGIN_OUT").putExtra("LOGIN_OUT", reply))
        idle()
        assertNull(DBUtils.getSwitchByID(4L))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun renameThroughTheRouterSavesTheNameAndUploadsIt() {
        Constant.IS_ROUTE_MODE = true
        val screen = start()
        screen.menu(R.id.toolbar_f_rename)
        // The rename field starts with the stored name "Hall".
        assertEquals("Hall", screen.renameEt!!.text.toString())
        screen.renameEt!!.setText("Porch")
        screen.renameConfirm!!.performClick()

        assertEquals("Porch", DBUtils.getSwitchByID(4L)!!.name)
        val token = DBUtils.lastUser!!.token
        // The new name must also reach the server's DB_SWITCH rows under this user's token.
        cloud.await { cloud.server.rows(token, "DB_SWITCH").any { it.get("name").asString == "Porch" } }
    }
}
