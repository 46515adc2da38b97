/*
 * Tests the curtain group list screen and the curtain control screen under Robolectric against the
 * simulated mesh. setUp stores one group at 0x8002 with a curtain at mesh address 4, plus a
 * curtain at address 9 in the ungrouped group, so every test starts from the same database and
 * mesh. Tests that need a mesh login call login() first, and the rest check what happens without
 * one. Assertions read the simulated nodes' state, the commands recorded per opcode, and the
 * database.
 */
package com.cyvatix.uled.curtain

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.curtains.WindowCurtainsActivity
import com.cyvatix.uled.group.BatchGroupFourDeviceActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A curtain group's list, and the curtain screen: control, and removing a group through its helpers. */
@RunWith(RobolectricTestRunner::class)
class CurtainScreensTest {

    /**
     * The simulated mesh is cleared in setUp, so no node state or sent-command log carries over
     * from an earlier test.
     */
    private val mesh = SimulatedMesh.get()
    private lateinit var group: DbGroup
    private lateinit var curtain: DbCurtain

    @Before
    fun setUp() {
        mesh.reset()
        // Auto-connect is turned off so that opening an activity does not log in by itself, and
        // tearDown turns it back on; login() logs in explicitly where a test needs it.
        TelinkBaseActivity.setAutoConnect(false)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        group = DbGroup().apply { name = "Hall"; meshAddr = 0x8002; deviceType = Constant.DEVICE_TYPE_CURTAIN }
        DBUtils.saveGroup(group)
        curtain = DbCurtain(null, "Window", 4, group.id, null)
        DBUtils.saveCurtain(curtain)
        // This curtain sits in the ungrouped group, so the group list test can check that only the
        // chosen group's curtains are shown.
        DBUtils.saveCurtain(DbCurtain(null, "Elsewhere", 9, DBUtils.groupNull!!.id, null))
    }

    @After
    fun tearDown() {
        TelinkBaseActivity.setAutoConnect(true)
    }

    /**
     * Advances the main looper's virtual clock by ms and runs every task that falls due, which is
     * how posted and delayed work in these tests gets to run.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun login() {
        TelinkLightService.Instance().autoConnect(Parameters.createAutoConnectParameters().setMeshName("uled_mesh").setPassword("71b97218085dc929"))
        // The 500 ms idle gives the connect and login time to finish before the test continues.
        idle(500)
    }

    private fun intent(cls: Class<*>) = Intent(RuntimeEnvironment.getApplication(), cls)

    /**
     * Gathers the text of every TextView under view, depth first, so a list's shown names can be
     * checked without knowing its row layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGroupListShowsItsCurtainsAndLogsIntoTheNearestNode() {
        val activity = Robolectric.buildActivity(CurtainOfGroupActivity::class.java, intent(CurtainOfGroupActivity::class.java).putExtra("group", group)).setup().get()
        // The 2000 ms idle lets the scan, the connection and the list load finish before anything
        // is asserted.
        idle(2000)
        val shown = texts(activity.findViewById(R.id.recycler_view_lights))
        assertTrue("Window" in shown)
        assertTrue("Elsewhere" !in shown)
        assertEquals("A4:C1:38:00:00:02", mesh.connectedDevice().mac)
        assertTrue(TelinkLightService.Instance().isLogin)
    }

    @Test
    fun theAddButtonStartsTheBatchGroupingOfCurtains() {
        val activity = Robolectric.buildActivity(CurtainOfGroupActivity::class.java, intent(CurtainOfGroupActivity::class.java).putExtra("group", group)).setup().get()
        activity.findViewById<View>(R.id.light_add_device_btns).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BatchGroupFourDeviceActivity::class.java.name, started.component!!.className)
        assertEquals(16, started.getIntExtra(Constant.DEVICE_TYPE, 0))
    }

    @Test
    fun whenNoNodeAnswersTheScanCanBeRetried() {
        // With every node offline the scan finds nothing, so the screen has no node to connect to.
        mesh.devices().forEach { it.online = false }
        Robolectric.buildActivity(CurtainOfGroupActivity::class.java, intent(CurtainOfGroupActivity::class.java).putExtra("group", group)).setup()
        // Idling 11 seconds lets the scan run out, and the assertion confirms that scanning has
        // stopped before the retry.
        idle(11_000)
        assertTrue(!mesh.isScanning)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the positive button of the latest dialog is clicked, a 100 ms idle is enough for
        // the scan to be running again.
        idle(100)
        assertTrue(mesh.isScanning)
    }

    @Test
    fun openAndCloseReachTheCurtainAndItsGroup() {
        login()
        val device = Robolectric.buildActivity(WindowCurtainsActivity::class.java, intent(WindowCurtainsActivity::class.java).putExtra("curtain", curtain)).setup().get()
        device.findViewById<View>(R.id.open).performClick()
        // The device page addresses the curtain's own mesh address 4, and the node's curtain state
        // becomes 1 after open.
        assertEquals(1, mesh.device("A4:C1:38:00:00:04").curtain)
        val groupPage = Robolectric.buildActivity(WindowCurtainsActivity::class.java, intent(WindowCurtainsActivity::class.java)
            .putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP).putExtra("group", group)).setup().get()
        groupPage.findViewById<View>(R.id.off).performClick()
        // The group page addresses the group at 0x8002, which reaches the same node, and off
        // leaves its curtain state at 2.
        assertEquals(2, mesh.device("A4:C1:38:00:00:04").curtain)
        // The 0xC7 commands are listed in send order, so the addresses show the device command
        // first and then the group command.
        assertEquals(listOf(4, 0x8002), mesh.sentCommands(0xC7).map { it.address })
    }

    @Test
    fun withoutAMeshLoginTheCommandIsNotDelivered() {
        val device = Robolectric.buildActivity(WindowCurtainsActivity::class.java, intent(WindowCurtainsActivity::class.java).putExtra("curtain", curtain)).setup().get()
        device.findViewById<View>(R.id.pause).performClick()
        // The command is still recorded but marked undelivered, and the node's curtain state stays
        // 0.
        assertEquals(listOf(false), mesh.sentCommands(0xC7).map { it.delivered })
        assertEquals(0, mesh.device("A4:C1:38:00:00:04").curtain)
    }

    @Test
    fun removingTheGroupMovesItsCurtainsOutThenDeletesIt() {
        login()
        val controller = Robolectric.buildActivity(WindowCurtainsActivity::class.java, intent(WindowCurtainsActivity::class.java)
            .putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP).putExtra("group", group)).setup()
        // The toolbar's delete item removes the group; the assertions expect the curtain moved out
        // on the mesh and in the database, the group row gone, result code 1 and the screen
        // finishing.
        shadowOf(controller.get()).clickMenuItem(R.id.toolbar_f_delete)
        idle(1000)
        // The curtain at address 4 is looked up among the ungrouped group's curtains to confirm
        // that it moved there.
        assertEquals(DBUtils.groupNull!!.id, DBUtils.getCurtainByGroupID(DBUtils.groupNull!!.id).first { it.meshAddr == 4 }.belongGroupId)
        assertNull(DBUtils.getGroupByID(group.id))
        assertTrue(mesh.device("A4:C1:38:00:00:04").groups.isEmpty())
        assertEquals(1, shadowOf(controller.get()).resultCode)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aCurtainThatDoesNotAnswerKeepsTheGroup() {
        // No login here, so the curtain never confirms leaving the group.
        val controller = Robolectric.buildActivity(WindowCurtainsActivity::class.java, intent(WindowCurtainsActivity::class.java)
            .putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP).putExtra("group", group)).setup()
        shadowOf(controller.get()).clickMenuItem(R.id.toolbar_f_delete)
        idle(1000)
        assertNotNull(DBUtils.getGroupByID(group.id))
        // Three group commands (opcode 0xC1) go out without an answer, and the group row and the
        // screen both stay.
        assertEquals(3, mesh.sentCommands(0xC1).size)
        assertTrue(!controller.get().isFinishing)
    }
}
