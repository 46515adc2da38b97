/*
 * Tests the group list fragments on the main screen against the groups and simulated mesh that
 * GroupMeshRule sets up: All lights and Kitchen on the CW tab, Colours on the RGB tab, Relays on
 * the relay tab, with lights 16 and 17 in Kitchen. show() adds a fragment to a new MainActivity
 * and idles so its list loads. Where a result depends on the activity lifecycle, the tests step
 * through it by hand, as when the list reloads after batch grouping. Deleting a group is checked
 * on the mesh, through each node's groups, and in the database.
 */
package com.cyvatix.uled.groups

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyvatix.uled.R
import com.cyvatix.uled.fragment.BaseGroupFragment
import com.cyvatix.uled.fragment.CWLightFragmentList
import com.cyvatix.uled.fragment.RGBLightFragmentList
import com.cyvatix.uled.fragment.RelayFragmentList
import com.cyvatix.uled.group.BatchGroupFourDeviceActivity
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.othersview.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The group list tabs: their groups come from the database and switch on the main screen's mesh login; deleting a group moves its devices out on the mesh first. */
@RunWith(RobolectricTestRunner::class)
class GroupListTest {

    @get:Rule
    val meshRule = GroupMeshRule()

    private fun <T : BaseGroupFragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its views exist when show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        meshRule.idle(100)
        return fragment
    }

    @Test
    fun eachTabListsTheGroupsOfItsType() {
        val cw = show(CWLightFragmentList())
        assertEquals(listOf("All lights" to 3, "Kitchen" to 2), cw.getGroupList().map { it.name to it.deviceCount })
        assertEquals(listOf("All lights", "Colours"), show(RGBLightFragmentList()).getGroupList().map { it.name })
        assertEquals(listOf("Relays"), show(RelayFragmentList()).getGroupList().map { it.name })
    }

    @Test
    fun aGroupMadeInBatchGroupingShowsWhenTheMainScreenIsBackInFront() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        meshRule.idle()
        val list = main.get().supportFragmentManager.fragments.filterIsInstance<CWLightFragmentList>().first()
        list.requireView().findViewById<View>(R.id.add_device_btn).performClick()
        // The main screen is paused before the batch screen starts and stopped after, the order
        // Android uses when one activity covers another, so resuming it later triggers the reload.
        main.pause()
        val batch = Robolectric.buildActivity(BatchGroupFourDeviceActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        main.stop()
        batch.get().findViewById<View>(R.id.batch_four_group_add_group).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("Porch")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        meshRule.idle()
        val toolbar = batch.get().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick() // the back arrow
        assertTrue(batch.get().isFinishing)
        batch.pause()
        // Restarting and resuming brings the main screen back to the front, and that is when the
        // list picks up Porch.
        main.restart().resume()
        batch.stop().destroy()
        assertEquals(listOf("All lights", "Kitchen", "Porch"), list.getGroupList().map { it.name })
    }

    @Test
    fun theMainScreenLogsInSoAGroupSwitchesOnTheFirstTap() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        meshRule.idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<CWLightFragmentList>().first()
        // A bare view with the icon's id stands for the tap on Kitchen at position 1; because the
        // main screen already logged in, both lights turn on.
        list.groupAdapter!!.onItemChildClickListener.onItemChildClick(list.groupAdapter, View(activity).apply { id = R.id.template_device_icon }, 1)
        meshRule.idle()
        assertEquals(listOf(true, true), listOf(16, 17).map { a -> meshRule.mesh.devices().first { it.meshAddress == a }.on })
    }

    @Test
    fun deletingAGroupFromItsCardMovesItsLightsOutFirst() {
        meshRule.login()
        val list = show(CWLightFragmentList())
        // A bare view with the delete icon's id selects the delete branch of the child click
        // listener.
        val deleteIcon = View(list.context).apply { id = R.id.template_device_card_delete }
        list.groupAdapter!!.onItemChildClickListener.onItemChildClick(list.groupAdapter, deleteIcon, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        meshRule.idle(1000)
        assertEquals(listOf(emptyList<Int>(), emptyList()), listOf(16, 17).map { meshRule.groupsOf(it) })
        assertNull(DBUtils.getGroupByID(meshRule.kitchen.id))
        // Light 16 now belongs to the ungrouped group.
        assertEquals(DBUtils.groupNull!!.id, meshRule.light(16).belongGroupId)
        assertEquals(listOf("All lights"), list.getGroupList().map { it.name })
    }

    @Test
    fun theRelayTabDeletesSelectedGroupsThroughTheRelays() {
        meshRule.login()
        val list = show(RelayFragmentList())
        // The first relay group is selected, and the ACTION_GROUP_STATE broadcast with delete set
        // to "true" makes the tab delete the selected groups.
        list.getGroupList()[0].isSelected = true
        LocalBroadcastManager.getInstance(list.requireContext())
            .sendBroadcast(Intent(BaseGroupFragment.ACTION_GROUP_STATE).putExtra("delete", "true"))
        meshRule.idle(1000)
        // The relay at 19 has left its group on the mesh, and the database shows it in the
        // ungrouped group.
        assertEquals(emptyList<Int>(), meshRule.groupsOf(19))
        assertNull(DBUtils.getGroupByID(meshRule.relays.id))
        assertEquals(DBUtils.groupNull!!.id, DBUtils.getAllRelay()[0].belongGroupId)
    }
}
