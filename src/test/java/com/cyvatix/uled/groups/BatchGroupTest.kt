/*
 * Covers batch grouping of the plain lights (device type 4) and their group firmware list.
 * GroupMeshRule supplies the simulated mesh and its lights at 16 and 17, CloudServerRule the
 * cloud, and TemporaryFolder a firmware directory. The update tests first build the list with
 * firmwareList(), which serves L-1.3.0 from the cloud and waits until each light has reported
 * L-1.2.0 and is marked as updatable. runUpdate() then runs each update screen the list started
 * and hands its result back, because Robolectric records started activities without launching
 * them.
 */
package com.cyvatix.uled.groups

import android.content.Intent
import android.view.View
import com.cyvatix.cloud.CloudServer
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.group.BatchGroupFourDeviceActivity
import com.cyvatix.uled.group.GroupOTAListActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.ota.OTAUpdateActivity
import com.cyvatix.uled.switches.SwitchSetUpKit
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Batch grouping and the group firmware list of the plain lights. */
@RunWith(RobolectricTestRunner::class)
class BatchGroupTest {

    @get:Rule
    val meshRule = GroupMeshRule()

    @get:Rule
    val cloud = CloudServerRule()

    @get:Rule
    val folder = TemporaryFolder()

    private fun tap(activity: android.app.Activity, list: Int, position: Int) {
        // Calls the BaseQuickAdapter's item click listener directly with a bare view, skipping
        // layout and touch handling.
        val adapter = activity.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>
        adapter.onItemClickListener.onItemClick(adapter, View(activity), position)
    }

    @Test
    fun batchGroupingPutsTheTickedLightsIntoTheChosenGroup() {
        val hall = DbGroup().apply { name = "Hall"; meshAddr = 0x8004; deviceType = 4 }
        DBUtils.saveGroup(hall)
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchGroupFourDeviceActivity::class.java)
            .putExtra(Constant.DEVICE_TYPE, 4)
        val activity = Robolectric.buildActivity(BatchGroupFourDeviceActivity::class.java, meshRule.delivered(intent)).setup().get()
        meshRule.idle()
        // Rows 0 and 1 of the light list are ticked, and the assertions expect them to be lights
        // 16 and 17.
        tap(activity, R.id.batch_four_device_recycle, 0)
        tap(activity, R.id.batch_four_device_recycle, 1)
        // Position 1 of the group list is chosen, and the assertions expect both lights to end up
        // in Hall at 0x8004.
        tap(activity, R.id.batch_four_group_recycle, 1)
        activity.findViewById<View>(R.id.groupingCompleted).performClick()
        // The 4000 ms idle gives the grouping commands and their replies time to complete.
        meshRule.idle(4000)
        assertEquals(listOf(listOf(0x8004), listOf(0x8004)), listOf(16, 17).map { meshRule.groupsOf(it) })
        assertEquals(listOf(hall.id, hall.id), listOf(16, 17).map { meshRule.light(it).belongGroupId })
    }

    @Test
    fun theFirmwareListShowsTheVersionEachLightReports() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupOTAListActivity::class.java)
            .putExtra(Constant.DEVICE_TYPE, 4)
        val activity = Robolectric.buildActivity(GroupOTAListActivity::class.java, meshRule.delivered(intent)).setup().get()
        meshRule.idle(1000)
        assertEquals(listOf("L-1.2.0", "L-1.2.0"), activity.lightList.map { it.version })
        // The signal strengths 40 and 50 are the values the simulated lights report.
        assertEquals(listOf(40, 50), activity.lightList.map { it.rssi })
    }

    /** The firmware list of the plain lights, with the cloud's newer L-1.3.0, once each light reported its L-1.2.0. */
    private fun firmwareList(): GroupOTAListActivity {
        // The cloud serves firmware from the folder named by this property, and the image goes in
        // subfolder 4, the same value as the DEVICE_TYPE extra.
        System.setProperty(CloudServer.FIRMWARE_PROPERTY, folder.root.path)
        File(folder.root, "4").apply { mkdirs() }.resolve("L-1.3.0.bin").writeText("L-1.3.0\nimage")
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupOTAListActivity::class.java)
            .putExtra(Constant.DEVICE_TYPE, 4)
        val activity = Robolectric.buildActivity(GroupOTAListActivity::class.java, meshRule.delivered(intent)).setup().get()
        // Waits until every light has its version, supports OTA and is not yet on the newest
        // firmware.
        SwitchSetUpKit.await { activity.lightList.all { it.isGetVersion && it.isSupportOta && !it.isMostNew } }
        return activity
    }

    /** Runs the update screen that the list started, and hands its result back to the list. */
    private fun runUpdate(activity: GroupOTAListActivity) {
        // nextStartedActivityForResult gives the intent the list started; its result is fed back
        // with receiveResult so the list can move on.
        val started = shadowOf(activity).nextStartedActivityForResult
        val update = Robolectric.buildActivity(OTAUpdateActivity::class.java, started.intent).setup()
        SwitchSetUpKit.await { update.get().isFinishing }
        shadowOf(activity).receiveResult(started.intent, shadowOf(update.get()).resultCode, shadowOf(update.get()).resultIntent)
        // The update screen is destroyed so the next run starts fresh.
        update.destroy()
    }

    private fun firmware(meshAddr: Int) = meshRule.mesh.devices().first { it.meshAddress == meshAddr }.firmware

    @Test
    fun aRowsArrowUpdatesThatLightToTheCloudsNewerFirmware() {
        val activity = firmwareList()
        val adapter = activity.findViewById<RecyclerView>(R.id.group_ota_list).adapter as BaseQuickAdapter<*, *>
        // The row of light 16 gets a child click, which stands for its arrow.
        adapter.onItemChildClickListener.onItemChildClick(adapter, View(activity), activity.lightList.indexOfFirst { it.meshAddr == 16 })
        runUpdate(activity)
        // The property is cleared so the cloud stops serving the temporary folder.
        System.clearProperty(CloudServer.FIRMWARE_PROPERTY)

        // Only light 16 is updated on the mesh, light 17 keeps L-1.2.0, and 16's stored version
        // follows.
        assertEquals(listOf("L-1.3.0", "L-1.2.0"), listOf(16, 17).map { firmware(it) })
        assertEquals("L-1.3.0", meshRule.light(16).version)
    }

    /** Light 17 is not the node the phone is logged into: its update screen links to it by its MAC. */
    @Test
    fun theStartButtonUpdatesEachLightWithANewerFirmware() {
        // Both lights get MACs in the database so that the update screen can link to light 17 by
        // its MAC.
        listOf(16 to "A4:C1:38:00:01:01", 17 to "A4:C1:38:00:01:02").forEach { (a, mac) -> DBUtils.saveLight(meshRule.light(a).apply { macAddr = mac }) }
        val activity = firmwareList()
        activity.findViewById<View>(R.id.btnGpOtaStart).performClick()
        // The start button updates the lights one after another, each after the previous result
        // returns, so two update screens are run.
        repeat(2) { runUpdate(activity) }
        System.clearProperty(CloudServer.FIRMWARE_PROPERTY)

        assertEquals(listOf("L-1.3.0", "L-1.3.0"), listOf(16, 17).map { firmware(it) })
        assertEquals(listOf("L-1.3.0", "L-1.3.0"), listOf(16, 17).map { meshRule.light(it).version })
    }
}
