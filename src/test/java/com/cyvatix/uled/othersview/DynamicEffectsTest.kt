/*
 * Walks the dynamic-effect screens end to end on a simulated mesh. DynamicSettingActivity collects
 * a name, an effect type from DynamicSelectActivity and lights from DynamicSelectDeviceActivity;
 * confirming stores the effect and sends it to the chosen lights. The answer helper plays each
 * picker screen and feeds its result back into the caller. The rows helper forces a layout so
 * RecyclerView children exist, and idle advances the main looper so posted work and mesh replies
 * land. setUp resets the mesh and stores a light whose address matches the simulated device of
 * product type 4.
 */
package com.cyvatix.uled.othersview

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.othersview.dynamic.DynamicDetailActivity
import com.cyvatix.uled.othersview.dynamic.DynamicSelectActivity
import com.cyvatix.uled.othersview.dynamic.DynamicSelectDeviceActivity
import com.cyvatix.uled.othersview.dynamic.DynamicSettingActivity
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** A dynamic effect is made (type and lights picked), applied to its lights over the mesh and deleted. */
@RunWith(RobolectricTestRunner::class)
class DynamicEffectsTest {

    private val mesh = SimulatedMesh.get()
    /**
     * Looked up on every access, so it reflects the mesh after reset; first throws if no simulated
     * device has product type 4.
     */
    private val light get() = mesh.devices().first { it.productUUID == 4 }

    @Before
    fun setUp() {
        mesh.reset()
        // The stored light takes the simulated device's own mesh address, so commands the app
        // sends for this DbLight reach that device.
        DBUtils.saveLight(DbLight().apply { meshAddr = light.meshAddress; productUUID = 4; name = "Desk" })
    }

    /**
     * Advances the main looper's clock by 500 ms, running everything posted up to then, delayed
     * posts included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The rows of [list] after a layout pass. */
    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates child rows only after measure and layout; the 5000-pixel height
        // leaves room for every row these tests read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Runs the screen [next] that [from] started for a result, and hands its result back. */
    private fun <T : Activity> answer(from: Activity, next: Class<T>, act: (T) -> Unit) {
        // Takes the next startActivityForResult intent off from's shadow and fails if it names
        // another screen.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(next.name, started.intent.component!!.className)
        val picker = Robolectric.buildActivity(next, started.intent).setup().get()
        act(picker)
        // Hands the picker's recorded result code and intent back through the same request, which
        // runs from's onActivityResult.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun anEffectIsStoredInItsLightsAppliedAndDeleted() {
        val setting = Robolectric.buildActivity(DynamicSettingActivity::class.java).setup().get()
        idle()
        setting.findViewById<TextView>(R.id.et_dynamic_name).text = "Party"
        setting.findViewById<View>(R.id.btn_dynamic_select).performClick()
        answer(setting, DynamicSelectActivity::class.java) {
            // The second row is picked; the stored parameters checked below expect type 2 for it.
            rows(it.findViewById(R.id.dynamic_select_num))[1].findViewById<View>(R.id.dynamic_select_item).performClick()
        }
        setting.findViewById<View>(R.id.btn_dynamic_device).performClick()
        answer(setting, DynamicSelectDeviceActivity::class.java) {
            // Tapping the first row's batch icon selects that light, and btn_complete returns the
            // selection to the setting screen.
            rows(it.findViewById(R.id.dynamic_select_device))[0].findViewById<View>(R.id.template_device_batch_icon).performClick()
            it.findViewById<View>(R.id.btn_complete).performClick()
        }
        setting.findViewById<View>(R.id.dynamic_speed_fast).performClick()
        setting.findViewById<View>(R.id.dynamic_confirm).performClick()
        idle()

        val saved = DBUtils.getAllDynamic()!!.single()
        assertEquals("Party", saved.name)
        assertTrue(light.on) // picking a light switches it on
        // The simulated light keys its stored effects by the saved effect's id, and this list is
        // what it stored under that id.
        assertEquals(listOf(2, 3, 1), light.dynamicEffects[saved.id.toInt()]!!.map { it.toInt() }) // type 2, fast, repeat

        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java).setup().get()
        idle()
        val row = rows(detail.findViewById(R.id.template_device_rv_groups)).single()
        assertEquals("Party", row.findViewById<TextView>(R.id.template_device_group_name).text)
        row.findViewById<View>(R.id.template_device_icon).performClick()
        idle()
        // The last 0xE6 command went to 0xFFFF rather than the light's own address, yet the light
        // still took the effect id.
        assertEquals(0xFFFF, mesh.sentCommands(0xE6).last().address)
        assertEquals(saved.id.toInt(), light.dynamicEffect)

        // The user is saved with last_authorizer_user_id equal to its own id before the long click
        // that brings up the delete control.
        DBUtils.saveUser(DBUtils.lastUser!!.apply { last_authorizer_user_id = id.toString() })
        row.performLongClick()
        // The row is fetched again after the long click and its delete control tapped; the
        // confirmation dialog's positive button then does the delete.
        rows(detail.findViewById(R.id.template_device_rv_groups)).single().findViewById<View>(R.id.template_device_card_delete).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(DBUtils.getAllDynamic()!!.isEmpty())
        // Both the database and the adapter's data must be empty, so the screen drops the row as
        // well as the store.
        assertTrue((detail.findViewById<RecyclerView>(R.id.template_device_rv_groups).adapter as BaseQuickAdapter<*, *>).data.isEmpty())
    }

    @Test
    fun aLightTakenOutOfAnEffectForgetsIt() {
        // A second light, Hall at 0x7F0, is picked along with Desk so that later only Desk can be
        // taken out.
        DBUtils.saveLight(DbLight().apply { meshAddr = 0x7F0; productUUID = 4; name = "Hall" })
        val setting = Robolectric.buildActivity(DynamicSettingActivity::class.java).setup().get()
        idle()
        setting.findViewById<TextView>(R.id.et_dynamic_name).text = "Party"
        setting.findViewById<View>(R.id.btn_dynamic_select).performClick()
        answer(setting, DynamicSelectActivity::class.java) {
            rows(it.findViewById(R.id.dynamic_select_num))[0].findViewById<View>(R.id.dynamic_select_item).performClick()
        }
        setting.findViewById<View>(R.id.btn_dynamic_device).performClick()
        answer(setting, DynamicSelectDeviceActivity::class.java) { picker ->
            rows(picker.findViewById(R.id.dynamic_select_device)).forEach { it.findViewById<View>(R.id.template_device_batch_icon).performClick() }
            picker.findViewById<View>(R.id.btn_complete).performClick()
        }
        setting.findViewById<View>(R.id.dynamic_confirm).performClick()
        idle()
        val id = DBUtils.getAllDynamic()!!.single().id.toInt()
        assertTrue(light.dynamicEffects.containsKey(id))

        // Opening the setting screen with DYNAMIC_ID edits the saved effect instead of creating a
        // new one.
        val intent = Intent(setting, DynamicSettingActivity::class.java).putExtra("DYNAMIC_ID", id.toLong())
        val edit = Robolectric.buildActivity(DynamicSettingActivity::class.java, intent).setup().get()
        // The row is found by its title, so the check does not depend on the order of Desk and
        // Hall.
        rows(edit.findViewById(R.id.dynamic_setting_rv)).first { it.findViewById<TextView>(R.id.template_device_batch_title).text == "Desk" }
            .findViewById<View>(R.id.template_device_batch_selected).performClick()
        edit.findViewById<View>(R.id.dynamic_confirm).performClick()
        idle()
        assertFalse(light.dynamicEffects.containsKey(id))
        assertEquals(1, mesh.sentCommands(0xE6).last { it.address == 0x7F0 }.params[2].toInt()) // the other keeps it
    }

    @Test
    fun anEffectWithoutLightsIsNotSaved() {
        val setting = Robolectric.buildActivity(DynamicSettingActivity::class.java).setup().get()
        setting.findViewById<TextView>(R.id.et_dynamic_name).text = "Party"
        setting.findViewById<View>(R.id.btn_dynamic_select).performClick()
        answer(setting, DynamicSelectActivity::class.java) {
            rows(it.findViewById(R.id.dynamic_select_num))[0].findViewById<View>(R.id.dynamic_select_item).performClick()
        }
        // Confirm is pressed with a name and a type but no lights; no idle follows, so both checks
        // see the state right after the click.
        setting.findViewById<View>(R.id.dynamic_confirm).performClick()
        assertTrue(DBUtils.getAllDynamic()!!.isEmpty())
        // Nothing went out over the mesh either, not only nothing saved.
        assertTrue(mesh.sentCommands(0xE6).isEmpty())
    }
}
