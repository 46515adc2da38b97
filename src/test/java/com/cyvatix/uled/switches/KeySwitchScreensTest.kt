/*
 * Tests the key set-up screens of several switch models against the simulated mesh and the local
 * server. SwitchSetUpKit supplies the shared steps: start opens a screen for a product type and an
 * optional stored record, and bind ties a key view to a group or scene. frames and savedKey read
 * what reached the switch and its stored record. Most tests press the use or confirm button and
 * take the rename dialog as the sign the set-up is done. They then compare the first bytes of the
 * sent frames with the saved key JSON. tearDown resets the static route flag.
 */
package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.switches.SwitchSetUpKit.await
import com.cyvatix.uled.switches.SwitchSetUpKit.bind
import com.cyvatix.uled.switches.SwitchSetUpKit.frames
import com.cyvatix.uled.switches.SwitchSetUpKit.group
import com.cyvatix.uled.switches.SwitchSetUpKit.idle
import com.cyvatix.uled.switches.SwitchSetUpKit.mesh
import com.cyvatix.uled.switches.SwitchSetUpKit.savedKey
import com.cyvatix.uled.switches.SwitchSetUpKit.scene
import com.cyvatix.uled.switches.SwitchSetUpKit.start
import com.cyvatix.uled.switches.fourkey.ConfigS2FourSwitchActivity
import com.cyvatix.uled.switches.s3switch.ConfigS3FourKeySmartSwitchActivity
import com.cyvatix.uled.switches.s3switch.S3KeyConfigActivity
import com.cyvatix.uled.switches.sixkey.ConfigS2SixSwitchActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog

/** Key set-up of the S2 four- and six-key, six-free, card and S3 switches. */
@RunWith(RobolectricTestRunner::class)
class KeySwitchScreensTest {
    @get:Rule
    val cloud = CloudServerRule()

    @Before
    fun setUp() = SwitchSetUpKit.setUp()

    @After
    fun tearDown() {
        Constant.IS_ROUTE_MODE = false
    }

    /**
     * Clicks the view with this id in the activity.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Names light 1 in its rename dialog. */
    private fun Activity.renameLight1(name: String) {
        click(R.id.img_light1_rename)
        // The newest dialog is the rename dialog that the light 1 rename icon just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.pop_rename_edt).setText(name)
        dialog.findViewById<View>(R.id.pop_rename_confirm).performClick()
    }

    @Test
    fun s2FourSceneKeyAndCardInsertSceneReachTheSwitchAndItsRecord() {
        val four = start(ConfigS2FourSwitchActivity::class.java, 112)
        four.bind(R.id.four_switch_b1, scene)
        four.click(R.id.four_switch_use_button)
        await { four.renameDialog.isShowing }
        // Key 0x41's frame starts 0x41, 0x80, 0, 7, 0, and the saved key repeats 0x80 and 7.
        assertEquals(listOf(0x41, 0x80, 0, 7, 0), frames().first().take(5))
        assertEquals(0x80 to 7, savedKey(0x41).getInt("featureId") to savedKey(0x41).getInt("reserveValue_B"))

        mesh.clearSentCommands()
        // The clear and the delete let the card switch start as a new switch and keep the S2
        // switch's frames and saved key out of the checks that follow.
        DBUtils.deleteSwitch(SwitchSetUpKit.saved())
        val card = start(CardSwitchActivity::class.java, 83)
        card.bind(R.id.insert_layout, scene)
        card.click(R.id.confirm_button)
        // Both frames and the rename dialog are awaited, since the dialog alone does not show that
        // a frame went out.
        await { frames().isNotEmpty() && card.renameDialog.isShowing }
        assertEquals(listOf(0x21, 0x80, 0, 7, 0), frames().first().take(5))
        assertEquals(7, savedKey(0x21).getInt("reserveValue_B"))
    }

    @Test
    fun anS2FourLightKeyIsRenamedOnScreenAndInItsRelay() {
        val keys = JSONArray(listOf(0x41, 0x43, 0x44, 0x46).map {
            JSONObject().put("keyId", it).put("featureId", 12).put("reserveValue_A", 0).put("reserveValue_B", 0).put("name", "Light")
        })
        // The stored record gives the S2 four-key switch four light keys named "Light" and the
        // kit's MAC, so the screen opens in edit mode.
        DBUtils.saveSwitch(DbSwitch(6L).apply { name = "Hall"; meshAddr = 1; macAddr = SwitchSetUpKit.MAC; productUUID = 112; type = 1; this.keys = keys.toString() }, true)
        val four = start(ConfigS2FourSwitchActivity::class.java, 112, DBUtils.getSwitchByID(6L))
        four.renameLight1("Lamp")
        assertEquals("Lamp", four.findViewById<TextView>(R.id.tv_light_1).text.toString())
        // The relay at index 0 for this MAC takes the new name as well as the label.
        assertEquals("Lamp", DBUtils.getSwitchRelay(SwitchSetUpKit.MAC)!!.single { it.index == 0 }.name)
    }

    @Test
    fun aLightRenamedDuringANewS2FourSetUpIsStoredWithTheSwitch() {
        val four = start(ConfigS2FourSwitchActivity::class.java, 112)
        // Light 1 is ticked before the rename, so its relay is stored open.
        four.click(R.id.cb_light_1)
        four.renameLight1("Lamp")
        assertEquals("Lamp", four.findViewById<TextView>(R.id.tv_light_1).text.toString())
        four.click(R.id.four_switch_use_button)
        await { four.renameDialog.isShowing }
        val relay = DBUtils.getSwitchRelay(SwitchSetUpKit.MAC)!!.single { it.index == 0 }
        // The new switch's relay keeps both the name and the open state chosen before the use
        // button.
        assertEquals("Lamp" to true, relay.name to relay.isOpen)
    }

    @Test
    fun sixKeyGroupPairsTakeTheirKeyFunctionsAndAllOnCoversOnlyTheRelays() {
        val funcs = CustomFuncBean("ON", 1, "OFF", 2)
        val sixFree = start(ConfigSixFreeSwitchActivity::class.java, 96)
        sixFree.bind(R.id.six_switch_b7, group, funcs)
        sixFree.click(R.id.six_switch_use_button)
        await { sixFree.renameDialog.isShowing }
        // One frame sets keys 97 and 98 with opcodes 1 and 2, the same numbers as the pair's ON
        // and OFF.
        assertTrue(listOf(97, 1, 0x80, 0x01, 0, 98, 2, 0x80, 0x01, 0) in frames())
        // Key 98 is saved with featureId 2, the OFF opcode of the pair.
        assertEquals(2, savedKey(98).getInt("featureId"))

        // a new S2 six-key switch: every key still drives its relay, of which there are four
        val s2Six = start(ConfigS2SixSwitchActivity::class.java, 113)
        s2Six.click(R.id.all_on)
        idle(200)
        // The params are read as unsigned bytes, so the last 0xE6 frame must be 0x30, 0x0F, 0x0F.
        assertEquals(listOf(0x30, 0x0F, 0x0F), mesh.sentCommands(0xE6).last().params.map { it.toInt() and 0xFF })
    }

    @Test
    fun throughTheRouterANewSixFreeSwitchIsNamedOnceTheRouterReportsIt() {
        Constant.IS_ROUTE_MODE = true
        val sixFree = start(ConfigSixFreeSwitchActivity::class.java, 96)
        sixFree.bind(R.id.six_switch_b7, group, CustomFuncBean("ON", 1, "OFF", 2))
        sixFree.click(R.id.six_switch_use_button)
        // Waits for the router request to reach the server before the router's reply is faked.
        cloud.await { cloud.server.routerCommands().isNotEmpty() }
        // The reply carries CMD_CONFIG_SIX_SW with status 0, as the router would send once the
        // switch is set up.
        val reply = """{"cmd":${TelinkBaseActivity.CMD_CONFIG_SIX_SW},"status":0,"ser_id":"3028"}"""
        // the router added the switch to the account, where the screen finds it to name it
        val token = DBUtils.lastUser!!.token
        cloud.server.putRow(token, "DB_SWITCH", JsonObject().apply { addProperty("id", 3); addProperty("meshAddr", 1); addProperty("name", "S") })
        TelinkLightApplication.getApp().sendBroadcast(Intent("LOGIN_OUT").putExtra("LOGIN_OUT", reply))
        idle(500)
        assertTrue(sixFree.renameDialog.isShowing)
        // switchDate is filled from the server row stored above before the name can be saved.
        cloud.await { sixFree.switchDate != null }
        sixFree.renameEt!!.setText("Hall")
        sixFree.renameConfirm!!.performClick()
        // The name must reach the server's DB_SWITCH rows under this user's token.
        cloud.await { cloud.server.rows(token, "DB_SWITCH").any { it.get("name").asString == "Hall" } }
    }

    @Test
    fun anS3KeyTakesTheSceneChosenOnItsKeyScreen() {
        val keys = JSONArray((0x40..0x43).map {
            JSONObject().put("keyId", it).put("featureId", 0).put("reserveValue_A", 0).put("reserveValue_B", 0).put("name", "K").put("keyFunctionType", 0)
        })
        // Keys 0x40 to 0x43 start with featureId 0 on stored switch 5, product 130.
        DBUtils.saveSwitch(DbSwitch(5L).apply { name = "Desk"; meshAddr = 1; macAddr = "181149775167489"; productUUID = 130; this.keys = keys.toString() }, true)
        val s3 = start(ConfigS3FourKeySmartSwitchActivity::class.java, 130, DBUtils.getSwitchByID(5L))
        s3.click(R.id.four_switch_b1)
        // Key b1 opens S3KeyConfigActivity for a result rather than the chooser directly.
        val keyIntent = shadowOf(s3).nextStartedActivityForResult.intent
        assertEquals(S3KeyConfigActivity::class.java.name, keyIntent.component!!.className)

        val keyScreen = Robolectric.buildActivity(S3KeyConfigActivity::class.java, keyIntent).setup().get()
        val rows = keyScreen.findViewById<RecyclerView>(R.id.n1_recyclerView)
        // The list gets a size by hand, since without a layout no view holder exists for row 1.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chooserIntent = shadowOf(keyScreen).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(ChooseGroupOrSceneActivity::class.java, chooserIntent).setup().get()
        idle(500)
        val list = chooser.findViewById<RecyclerView>(R.id.template_recycleView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        chooser.click(R.id.choose_scene_confim)
        // The chooser sends the frame for key 0x40 itself on confirm, before any result reaches
        // the key screen.
        assertEquals(listOf(0x40, 0x10, 0, 7, 0), frames().last())

        // The chooser's result is handed to the key screen by hand, and the key screen must then
        // finish.
        shadowOf(keyScreen).receiveResult(chooserIntent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertTrue(keyScreen.isFinishing)
        // A fresh S3 screen built from the same intent shows "Movie" on b1, so the choice outlives
        // the first screen.
        Robolectric.buildActivity(ConfigS3FourKeySmartSwitchActivity::class.java, s3.intent).setup().get().also {
            assertEquals("Movie", it.findViewById<TextView>(R.id.four_switch_b1).text.toString())
        }
    }

    @Test
    fun theKeyFunctionPickerReturnsThePairChosenAndNothingUnchosen() {
        val picker = Robolectric.buildActivity(ChooseCustomKeyFuncActivity::class.java).setup().get()
        picker.click(R.id.choose_scene_confim)
        // With nothing chosen, confirm leaves the picker open.
        assertTrue(!picker.isFinishing)
        val list = picker.findViewById<RecyclerView>(R.id.template_recycleView)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.total_layout).performClick()
        picker.click(R.id.choose_scene_confim)
        val pair = shadowOf(picker).resultIntent.getSerializableExtra("KEY_DATA") as CustomFuncBean
        // The pair's opcodes are bytes, so row 2 must give "ON" with 1 and "OFF" with 2.
        assertEquals(listOf<Any>("ON", 1.toByte(), "OFF", 2.toByte()), listOf(pair.func1Name, pair.func1Opcode, pair.func2Name, pair.func2Opcode))
    }
}
