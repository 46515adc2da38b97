/*
 * Tests the gateway screens: the day and music chooser, the label list of one gateway, and
 * deleting a gateway from its label screen or from the gateway list. CloudServerRule supplies a
 * server whose router commands the deletion tests read, and cloud.await waits for an asynchronous
 * condition. start() builds an activity from an intent filled by the extras block, and rows() lays
 * out a list so its rows exist before they are clicked. Results are read from the activity's
 * result intent, the database and the simulated mesh's sent commands.
 */
package com.cyvatix.uled.gateway

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.DbGateway
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GatewayScreensTest {
    @get:Rule
    val cloud = CloudServerRule()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The extras block has Intent as its receiver, so callers write putExtra calls directly; the
     * 100 ms idle lets the screen finish loading.
     */
    private fun <T : Activity> start(type: Class<T>, extras: Intent.() -> Unit): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).apply(extras)).setup().get().also { idle(100) }

    /**
     * A RecyclerView only creates row views once it is laid out, so the list is measured and laid
     * out in a 1000 by 4000 box before rows are read.
     */
    private fun rows(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id).apply {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
    }

    private fun result(activity: Activity) = shadowOf(activity).resultIntent

    @Test
    fun theChosenDaysComeBackAsText() {
        // Monday and Friday ticked; Tuesday added
        val days = start(GwChoseModeActivity::class.java) { putExtra("data", 0x22).putExtra("macAddr", "") }
        // 0x22 sets bits 1 and 5 (Monday and Friday), and clicking row 1 adds Tuesday, so the days
        // come back in week order.
        rows(days, R.id.template_recycleView).getChildAt(1).performClick()
        days.findViewById<View>(R.id.tv_function1).performClick()
        assertEquals("Monday,Tuesday,Friday", result(days).getStringExtra("data"))

        // six days: the names alone
        val six = start(GwChoseModeActivity::class.java) { putExtra("data", 0x7E).putExtra("macAddr", "") }
        six.findViewById<View>(R.id.tv_function1).performClick()
        assertEquals("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday", result(six).getStringExtra("data"))
    }

    @Test
    fun theChosenMusicsComeBackAsIds() {
        DBUtils.saveSuperSwitch(DbSuperSwitch().apply {
            macAddr = "SP:01"
            // The switch's musics are stored as JSON text, with ids 3 and 5.
            music_List = """[{"music_Id":3,"music_Name":"Rain"},{"music_Id":5,"music_Name":"Birds"}]"""
        })
        val musics = start(GwChoseModeActivity::class.java) {
            putExtra("ISSWITCH", true)
            putExtra("macAddr", "SP:01")
            // Id 3 starts ticked and clicking row 1 adds id 5, so both ids come back.
            putIntegerArrayListExtra("timerScene", arrayListOf(3))
        }
        rows(musics, R.id.template_recycleView).getChildAt(1).performClick()
        musics.findViewById<View>(R.id.tv_function1).performClick()
        assertEquals(arrayListOf(3, 5), result(musics).getIntegerArrayListExtra("data"))

        // a switch that isn't stored lists no musics
        val none = start(GwChoseModeActivity::class.java) { putExtra("ISSWITCH", true).putExtra("macAddr", "SP:02") }
        // With no stored switch for that MAC, the list has no rows.
        assertEquals(0, rows(none, R.id.template_recycleView).childCount)
    }

    /**
     * Gateway 7 at mesh address 0x20 holds three tags as JSON: Evening and Morning of type 0, with
     * only Morning at status 1, and Office of type 1.
     */
    private fun gateway() = DbGateway(7L).apply {
        meshAddr = 0x20
        type = 0
        pos = 0
        tags = """[{"tagId":2,"tagName":"Evening","status":0,"type":0},{"tagId":1,"tagName":"Morning","status":1,"type":0},
            {"tagId":5,"tagName":"Office","status":0,"type":1}]"""
    }

    @Test
    fun labelsSwitchOneAtATimeAndAreDeletedOnTheGateway() {
        val mesh = SimulatedMesh.get()
        mesh.reset()
        TelinkLightService.Instance().autoConnect(Parameters.createAutoConnectParameters().setMeshName("uled_mesh").setPassword("71b97218085dc929"))
        idle(500)
        DBUtils.saveGateway(gateway())
        val labels = start(GwEventListActivity::class.java) { putExtra("data", DBUtils.getAllGateway().single()) }
        val list = rows(labels, R.id.swipeRecycleView)
        fun row(i: Int) = list.getChildAt(i)
        // Morning is shown first even though the JSON lists Evening first.
        assertEquals("Morning", row(0).findViewById<TextView>(R.id.item_event_title).text.toString())
        assertEquals("Evening", row(1).findViewById<TextView>(R.id.item_event_title).text.toString())

        row(1).findViewById<View>(R.id.item_event_switch).performClick()
        // Switching Evening sends a single eight-byte 0xE7 command that starts with its tagId 2.
        assertEquals(listOf<Byte>(2, 1, 0, 0, 0, 0, 0, 0), mesh.sentCommands(0xE7).single().params.toList())
        // The list is laid out again so that the rows show the switched state.
        rows(labels, R.id.swipeRecycleView)
        // Only one label is on at a time: switching Evening on turns Morning off.
        assertEquals(listOf(false, true), (0..1).map { row(it).findViewById<CheckBox>(R.id.item_event_switch).isChecked })

        row(0).performLongClick()
        idle(500)
        // A long click on Morning deletes it, and the 0xE9 command carries its tagId 1; Office, of
        // type 1, is not in listOne.
        assertEquals(listOf<Byte>(1, 0, 0, 0, 0, 0, 0, 0), mesh.sentCommands(0xE9).single().params.toList())
        assertEquals(listOf("Evening"), labels.listOne.map { it.tagName })
        // stored: reopened, the gateway shows what was switched and deleted
        val reopened = start(GwEventListActivity::class.java) { putExtra("data", DBUtils.getAllGateway().single()) }
        assertEquals(listOf("Evening" to 1), reopened.listOne.map { it.tagName to it.status })
    }

    @Test
    fun aDeletedGatewayLeavesTheAccount() {
        DBUtils.saveGateway(gateway())
        val labels = start(GwEventListActivity::class.java) { putExtra("data", gateway()) }
        // This opens a confirmation dialog, and its positive button deletes the gateway.
        labels.findViewById<View>(R.id.tv_function1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until the screen finishes; the server should then have received the router command
        // for gateway 7.
        cloud.await { labels.isFinishing }
        assertTrue(cloud.server.routerCommands().contains("gw/7"))
        assertTrue(DBUtils.getAllGateway().isEmpty())
    }

    @Test
    fun aGatewayDeletedFromItsPopupLeavesTheDatabaseAndTheList() {
        // The gateway is inserted straight through the DAO with a MAC, which the list shows as the
        // row name.
        DaoSessionInstance.getInstance().dbGatewayDao.insert(DbGateway(7L, "GW:07"))
        val gateways = start(GwDeviceDetailActivity::class.java) {}
        val list = rows(gateways, R.id.recycleView)
        assertEquals("GW:07", list.getChildAt(0).findViewById<TextView>(R.id.device_detail_item_device_name).text.toString())
        list.getChildAt(0).performClick()
        // Clicking the row opens a popup, and its delete button removes the gateway on the server
        // and in the database, empties the list and closes the popup.
        gateways.popupWindow!!.contentView.findViewById<View>(R.id.deleteBtnNoFactory).performClick()
        cloud.await { list.adapter!!.itemCount == 0 }
        assertTrue(cloud.server.routerCommands().contains("gw/7"))
        assertTrue(DBUtils.getAllGateway().isEmpty())
        assertFalse(gateways.popupWindow!!.isShowing)
    }
}
