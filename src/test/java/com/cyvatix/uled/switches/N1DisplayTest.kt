/*
 * Robolectric tests that drive the N1 switch's screens against a simulated BLE display chip, then
 * check what the chip received and answered and what the database now holds. Each test starts from
 * a reset simulator and a stopped BLE manager, then usually connects through the same scan call
 * the settings screen uses. It then builds an activity, clicks through it as a user would, and
 * polls the chip with waitFor while advancing the main looper. The background tests check image
 * size, answer statuses and command order. The key-name tests check the font the chip stores, and
 * the last test checks the version the settings screen saves after connecting.
 */
package com.cyvatix.uled.switches

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.simulated.SimulatedBle
import com.clj.fastble.simulated.SimulatedN1Display
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.switches.n1switch.ChooseBgImageActivity
import com.cyvatix.uled.switches.n1switch.ConfigN1FourKeySmartSwitchActivity
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.switches.n1switch.N1KeyConfigActivity
import com.cyvatix.uled.switches.n1switch.N1OnMicroBluetoothManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The N1 switch's display chip gets the background images and key-name fonts whole, in frames it accepts. */
@RunWith(RobolectricTestRunner::class)
class N1DisplayTest {

    /**
     * A getter rather than a stored value: it looks the device up again on every use, so after the
     * reset in setUp it refers to the fresh simulated chip. The cast throws if that address holds
     * another kind of device.
     */
    private val chip get() = SimulatedBle.get().device("DC:23:4F:10:00:01") as SimulatedN1Display

    @Before
    fun setUp() {
        // Drops any link left by an earlier test before the simulator is reset, so the next
        // connect starts from a fresh scan.
        N1OnMicroBluetoothManager.stopConnect()
        SimulatedBle.get().reset()
    }

    /**
     * Polls done for up to 60 s of wall-clock time. Each round moves the main looper's clock 20 ms
     * ahead, which runs posted and delayed callbacks, and then sleeps 5 ms of real time so
     * background BLE threads can progress. On timeout, check throws IllegalStateException with the
     * chip's answers so far in the message.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; the chip answered ${chip.answers()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** Connects to the chip as the N1 settings screen does; the MTU is agreed 50 ms later. */
    private fun connect() {
        var connected = false
        // Success arrives as the callback's first argument. A failed connect leaves connected
        // false, so waitFor times out.
        N1OnMicroBluetoothManager.startScan("0A1B2C3D") { ok, _, _, _ -> connected = ok }
        waitFor { connected }
        // 100 ms of looper time passes the 50 ms MTU step, so no frame is sent before the MTU is
        // agreed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The record is saved before it is returned, so tests can read it back by sw.id. Later changes
     * made with apply reach the database only if saved again.
     */
    private fun n1Switch() = DbSwitch().apply {
        name = "N1"; meshAddr = 7; macAddr = "169552957"; type = 0; keys = "[]"; backgroundImg = "background_2"
    }.also { DBUtils.saveSwitch(it) }

    @Test
    fun aChosenBackgroundReachesTheChipWholeAndBecomesTheSwitchsBackground() {
        connect()
        val sw = n1Switch()
        val activity = Robolectric.buildActivity(ChooseBgImageActivity::class.java, Intent().putExtra("SWITCH", sw)).setup().get()
        // Index 1 of dataList is the stored background_2. Waiting for it to be marked present
        // shows the screen has heard from the chip.
        waitFor { activity.dataList[1].isExist == true }
        val grid = activity.findViewById<RecyclerView>(R.id.template_recycleView)
        // A RecyclerView creates view holders only after layout. The 1000×4000 box is large enough
        // to bind position 4.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 4000)
        assertEquals(listOf(false, true), activity.dataList.take(2).map { it.isExist == true })

        // Grid position n stands for background n+1: tapping position 4 ends with chip background
        // 5 and the stored name background_5.
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        waitFor { chip.background() == 5 }

        // 280 × 240 × 2 = 134400 bytes, so the whole image arrived rather than part of it.
        assertEquals(280 * 240 * 2, chip.image(5).size)
        // The answers are passed as the message so a failure prints every status.
        assertTrue(chip.answers().toString(), chip.answers().all { it.status == 0 })
        assertEquals(listOf(0x0C, 0x02), chip.answers().take(2).map { it.command })
        assertEquals(0x04, chip.answers().last().command)
        assertEquals("background_5", DBUtils.getSwitchByID(sw.id)!!.backgroundImg)
    }

    @Test
    fun anImageTheChipHoldsIsShownWithoutSendingIt() {
        connect()
        val activity = Robolectric.buildActivity(ChooseBgImageActivity::class.java, Intent().putExtra("SWITCH", n1Switch())).setup().get()
        // The first answer comes from the screen's opening exchange with the chip; confirming
        // before it arrives would race that exchange.
        waitFor { chip.answers().isNotEmpty() }
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        waitFor { chip.answers().size == 2 }
        // An extra 500 ms lets any further frame arrive before the counts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The chip's second answer says it already holds image 2, so the image data is never sent
        // and only two frames reach it.
        assertEquals(SimulatedN1Display.STATUS_IMAGE_ALREADY_EXIST, chip.answers()[1].status)
        assertEquals(2, chip.background())
        assertEquals(2, chip.received().size)
    }

    @Test
    fun confirmWithNoBackgroundChosenSendsNothing() {
        connect()
        // n1Switch has already saved background_2, so only the object passed in the intent has a
        // null background; the stored record keeps its value.
        val sw = n1Switch().apply { backgroundImg = null }
        val activity = Robolectric.buildActivity(ChooseBgImageActivity::class.java, Intent().putExtra("SWITCH", sw)).setup().get()
        waitFor { chip.answers().isNotEmpty() }
        // Frames counted after the opening exchange, so the assertion isolates whatever the
        // confirm tap sends.
        val sent = chip.received().size
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(sent, chip.received().size)
    }

    /** Renames key 2 on the key screen as the user does: its row, the dialog, confirm. */
    private fun renameKey2(name: String): DbSwitch {
        connect()
        // The apply runs after n1Switch saved, so the record is saved again to store the key list
        // with keyId 193.
        val sw = n1Switch().apply { keys = """[{"keyId":193,"featureId":0,"reserveValue_A":0,"reserveValue_B":0,"name":"K2","keyFunctionType":0}]""" }
        DBUtils.saveSwitch(sw)
        val activity = Robolectric.buildActivity(N1KeyConfigActivity::class.java,
            Intent().putExtra("keyParamsBean", KeyParamsBean(193, 0, 0, 0, "K2", sw.id, 7, 0))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.n1_recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping row 0 opens the rename dialog; ShadowDialog returns the most recent one shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.pop_rename_edt).setText(name)
        dialog.findViewById<TextView>(R.id.pop_rename_confirm).performClick()
        return sw
    }

    @Test
    fun aKeyNameReachesTheChipAsTheKeysFont() {
        val sw = renameKey2("Hall")
        // Waits until every frame has an answer and one answer carries command 0x0A.
        waitFor { chip.answers().size == chip.received().size && chip.answers().any { it.command == 0x0A } }

        assertEquals("Hall", chip.font(2).text())
        assertEquals(4, chip.font(2).bpp)
        // For the four-letter name, 4 * 8 = 32 glyph entries.
        assertEquals(4 * 8, chip.font(2).glyphs.size)
        assertTrue(chip.answers().toString(), chip.answers().all { it.status == 0 })
        assertEquals("Hall", JSONArray(DBUtils.getSwitchByID(sw.id)!!.keys).getJSONObject(0).getString("name"))
    }

    @Test
    fun aNameWithASpaceIsRefusedAndNothingReachesTheChip() {
        val sw = renameKey2("H l")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Nothing at all was received, so connecting alone sends no frame to the chip and the
        // refused name sent none either.
        assertTrue(chip.received().isEmpty())
        assertEquals("K2", JSONArray(DBUtils.getSwitchByID(sw.id)!!.keys).getJSONObject(0).getString("name"))
    }

    @Test
    fun theSettingsScreenReachesTheChipByTheSwitchsMacWithItsLeadingZero() {
        val sw = n1Switch()
        Robolectric.buildActivity(ConfigN1FourKeySmartSwitchActivity::class.java, Intent().putExtra("switch", sw)).setup()
        // The screen connects by itself; the subVersion check also waits for the version the chip
        // reports to be written.
        waitFor { N1OnMicroBluetoothManager.isConnect() && DBUtils.getSwitchByID(sw.id)!!.subVersion != null }
        // the screen asks for its relays' state a second after it opens: let that pass here
        Thread.sleep(1200)

        assertEquals("N1UI-1.3", DBUtils.getSwitchByID(sw.id)!!.subVersion)
    }
}
