/*
 * Robolectric tests that open the N1 key-function and backlight screens, tap a row and confirm,
 * and then check the commands SimulatedMesh recorded, the switch's stored key JSON, and in router
 * mode the command the cloud server received. setUp resets the mesh and saves a switch at mesh
 * address 7 with one key, 192. Every screen gets a KeyParamsBean for that key. IS_ROUTE_MODE is a
 * global flag, so tearDown clears it after every test. The tapRow and sent helpers hide the layout
 * step and the byte decoding.
 */
package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.switches.n1switch.BackgroundLightSetActivity
import com.cyvatix.uled.switches.n1switch.ConfigN1FourKeySmartSwitchActivity
import com.cyvatix.uled.switches.n1switch.EleChooseActivity
import com.cyvatix.uled.switches.n1switch.GroupFunctionListActivity
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.SimulatedMesh
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The N1 key and backlight settings reach the switch over the mesh (or the router) and its stored keys. */
@RunWith(RobolectricTestRunner::class)
class N1KeySettingsTest {
    /**
     * Supplies the cloud server double whose received router commands the router-mode test reads.
     */
    @get:Rule
    val cloud = CloudServerRule()

    private lateinit var sw: DbSwitch

    @Before
    fun setUp() {
        SimulatedMesh.get().reset()
        sw = DbSwitch().apply {
            name = "N1"; meshAddr = 7; macAddr = "169552957"; type = 0
            keys = """[{"keyId":192,"featureId":0,"reserveValue_A":0,"reserveValue_B":0,"name":"A","keyFunctionType":0}]"""
        }
        DBUtils.saveSwitch(sw)
    }

    @After
    fun tearDown() {
        // Without this reset, a router-mode test would leave later tests sending to the cloud
        // instead of the mesh.
        Constant.IS_ROUTE_MODE = false
    }

    /**
     * Key id 192 and mesh address 7 match the record saved in setUp, so the screens update that
     * stored key.
     */
    private fun key() = KeyParamsBean(192, 0, 0, 0, "A", sw.id, 7, 0)

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.putExtra("keyParamsBean", key())).setup().get()

    private fun Activity.tapRow(position: Int) {
        val list = findViewById<RecyclerView>(R.id.n1_recyclerView)
        // Layout is needed before findViewHolderForAdapterPosition can return a holder; the !!
        // throws if the row is off screen.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun Activity.confirm() = findViewById<TextView>(R.id.btn_confirm).performClick()

    /**
     * Kotlin bytes are signed, so masking with 0xFF gives 0–255; 0x80 then reads as 128, not -128.
     * Each recorded command becomes the list of its params.
     */
    private fun sent(opcode: Int) = SimulatedMesh.get().sentCommands(opcode).map { c -> c.params.map { it.toInt() and 0xFF } }

    @Test
    fun theN1ScreenLogsInByTheSwitchsMeshAddressSoItsKeyFramesReachIt() {
        // The node below gets the same name and password, so the login can succeed; the values are
        // only matched, not read.
        TelinkLightApplication.getApp().mesh.apply { name = "uled_mesh"; password = "71b97218085dc929" }
        // the stored N1 stands at mesh address 7 of the account's mesh
        val node = SimulatedMesh.get().device("A4:C1:38:00:00:07").apply { meshName = "uled_mesh"; meshPassword = "71b97218085dc929" }
        Robolectric.buildActivity(ConfigN1FourKeySmartSwitchActivity::class.java, Intent().putExtra("switch", sw)).setup()
        // One second of looper time lets the settings screen finish logging in before the key
        // screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(TelinkLightService.Instance().isLogin)

        val activity = start(EleChooseActivity::class.java, Intent())
        activity.tapRow(2)
        activity.confirm()
        // Tapping row 2 gives the node the bytes [32, 0, 2, 0] under key 192.
        assertEquals(listOf(32, 0, 2, 0), node.keys[192]?.map { it.toInt() and 0xFF })
    }

    @Test
    fun anEleFunctionGoesToTheSwitchAndItsStoredKey() {
        val activity = start(EleChooseActivity::class.java, Intent())
        activity.tapRow(2)
        activity.confirm()

        // Exactly one 0xF1 command was sent: key id 192 followed by the same four bytes. The
        // tapped row 2 appears as both the last byte and reserveValue_B.
        assertEquals(listOf(listOf(192, 32, 0, 2, 0)), sent(0xF1))
        val stored = JSONArray(DBUtils.getSwitchByID(sw.id)!!.keys).getJSONObject(0)
        assertEquals(32, stored.getInt("keyFunctionType"))
        assertEquals(2, stored.getInt("reserveValue_B"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun inRouterModeTheEleChoiceKeepsReserveValuesInTheirOwnFields() {
        Constant.IS_ROUTE_MODE = true
        val activity = start(EleChooseActivity::class.java, Intent())
        // Row 3 here must come out as reserveValue_B 3 with reserveValue_A 0 in the router body.
        activity.tapRow(3)
        activity.confirm()
        // The router command is sent asynchronously, so the test waits for it; single then
        // requires that exactly one ELE command was sent.
        cloud.await { cloud.server.routerCommands().any { it.contains("\"ser_id\":\"ELE\"") } }

        val body = cloud.server.routerCommands().single { it.contains("\"ser_id\":\"ELE\"") }
        assertTrue(body, body.contains("\"reserveValue_A\":0") && body.contains("\"reserveValue_B\":3"))
    }

    @Test
    fun aGroupFunctionGoesToTheSwitchWithTheGroupsAddress() {
        val activity = start(GroupFunctionListActivity::class.java,
            Intent().putExtra(Constant.TYPE_GROUP, 4).putExtra(Constant.TYPE_VIEW_ADDRESS, 0x8005))
        activity.tapRow(3)
        activity.confirm()

        // Address 0x8005 goes out low byte first (0x05, 0x80), after 0x30 and the tapped row 3.
        assertEquals(listOf(listOf(192, 0x30, 3, 0x05, 0x80)), sent(0xF1))
    }

    @Test
    fun theKeyBacklightSliderSetsTheSwitchAndIsStored() {
        val activity = Robolectric.buildActivity(BackgroundLightSetActivity::class.java, Intent().putExtra("SWITCH", sw)).setup().get()
        val slider = activity.findViewById<SeekBar>(R.id.slider_key_background_light)
        slider.progress = 40
        // Setting progress from code does not call onStopTrackingTouch, where the screen sends, so
        // the listener is invoked directly.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)

        // The slider value 40 is the last parameter of the one 0xE6 command.
        assertEquals(listOf(listOf(0x20, 0x03, 40)), sent(0xE6))
        assertEquals(40, DBUtils.getSwitchByID(sw.id)!!.backgroundLight)
    }
}
