/*
 * Drives NormalSettingActivity and DeviceLogInfo under Robolectric against the rule's simulated
 * mesh and database, then checks the captured commands by opcode, the simulated nodes' groups and
 * the saved rows. Each settings screen is built from an intent passed through a parcel and run
 * until idle. Its start-up traffic is then cleared, so only the commands caused by the test's own
 * taps are asserted.
 */
package com.cyvatix.uled.groups

import android.content.Intent
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import com.cyvatix.uled.R
import com.cyvatix.uled.light.NormalSettingActivity
import com.cyvatix.uled.light.log.DeviceLogBean
import com.cyvatix.uled.light.log.DeviceLogInfo
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The light settings (one light or a group) and the device log: what reaches the mesh and the database. */
@RunWith(RobolectricTestRunner::class)
class LightSettingTest {

    @get:Rule
    val meshRule = GroupMeshRule()

    /**
     * Idling before clearing matters: commands the screen sends while starting would otherwise
     * show up in the expected lists.
     */
    private fun start(intent: Intent): NormalSettingActivity {
        val activity = Robolectric.buildActivity(NormalSettingActivity::class.java, meshRule.delivered(intent)).setup().get()
        meshRule.idle()
        meshRule.mesh.clearSentCommands()
        return activity
    }

    /**
     * The extra holds the DbLight as loaded from the database, with the rule's initial brightness
     * and colour temperature of 50.
     */
    private fun forLight(meshAddr: Int) = Intent(RuntimeEnvironment.getApplication(), NormalSettingActivity::class.java)
        .putExtra("light", meshRule.light(meshAddr))

    /**
     * Uses the listener the shadow captured and calls start and stop around the progress change,
     * as a real drag would, then idles 100 ms so the command can go out.
     */
    private fun drag(activity: NormalSettingActivity, to: Int) {
        val bar = activity.findViewById<SeekBar>(R.id.light_sbBrightness)
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = to
        listener.onStopTrackingTouch(bar)
        meshRule.idle(100)
    }

    /**
     * Picks the toolbar item by position, so these tests depend on the menu's order: index 1 is
     * the move-out action for a light and the delete action for a group.
     */
    private fun menu(activity: NormalSettingActivity, index: Int) {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(menu.getItem(index).itemId, 0)
    }

    @Test
    fun brightnessAndColourTemperatureReachTheLightAndAreSaved() {
        val activity = start(forLight(16))
        activity.findViewById<android.view.View>(R.id.temperature_btn).performClick()
        drag(activity, 30)
        activity.findViewById<android.view.View>(R.id.brightness_btn).performClick()
        drag(activity, 80)
        // There is one command per drag: the brightness opcode carries only 80, and the
        // colour-temperature opcode only 30 after its leading 5, so neither drag leaks into the
        // other opcode.
        assertEquals(listOf(16 to listOf(80)), meshRule.sent(0xD2))
        assertEquals(listOf(16 to listOf(5, 30)), meshRule.sent(0xE2))
        assertEquals(80 to 30, meshRule.light(16).let { it.brightness to it.colorTemperature })
    }

    @Test
    fun aLightMovedOutOfItsGroupLeavesItOnTheMeshAndInTheDatabase() {
        val activity = start(forLight(16))
        menu(activity, 1)
        meshRule.idle()
        assertEquals(emptyList<Int>(), meshRule.groupsOf(16))
        // The light now belongs to groupNull, the all-lights group with mesh address 0xffff,
        // rather than to no group.
        assertEquals(DBUtils.groupNull!!.id, meshRule.light(16).belongGroupId)
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deletingAGroupMovesEachLightOutThenDeletesTheGroup() {
        val activity = start(Intent(RuntimeEnvironment.getApplication(), NormalSettingActivity::class.java)
            .putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP).putExtra("group", meshRule.kitchen))
        menu(activity, 1)
        // The longer idle is needed because the two lights are handled one after the other: 0xC1
        // goes to 16 and then 17, and the group row is deleted after that.
        meshRule.idle(1000)
        assertEquals(listOf(16, 17), meshRule.sent(0xC1).map { it.first })
        assertEquals(listOf(emptyList<Int>(), emptyList()), listOf(16, 17).map { meshRule.groupsOf(it) })
        assertNull(DBUtils.getGroupByID(meshRule.kitchen.id))
        assertEquals(1, shadowOf(activity).resultCode)
    }

    @Test
    fun theDeviceLogListsTheLightsRecords() {
        // Logs in first so that the log screen has a connected mesh to read node 16's records
        // from.
        meshRule.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceLogInfo::class.java).putExtra("address", 16)
        val activity = Robolectric.buildActivity(DeviceLogInfo::class.java, meshRule.delivered(intent)).setup().get()
        meshRule.idle()
        @Suppress("UNCHECKED_CAST")
        val rows = (activity.findViewById<RecyclerView>(R.id.template_recycleView).adapter as BaseQuickAdapter<DeviceLogBean, *>).data
        // dst 32769 is 0x8001, the Kitchen group's address.
        assertEquals(listOf("1970-01-01 00:00:16类型:步进式调节亮度色温;src:16;dst:32769;rsv:0"), rows.map { it.parsingData })
    }
}
