/*
 * Checks what ChooseGroupOrSceneActivity returns for each kind of caller. setUp stores two light
 * groups of different types and scene 7. start opens the chooser with the given extras, and
 * confirm presses OK, returning the result intent only if the chooser finishes with RESULT_OK.
 * Groups come back as Serializable DbGroup, scenes as Parcelable DbScene, and the key's own light
 * as just the "KEY_DATA" number. Custom key functions ride along under "KEY_DATA". For product 129
 * the chooser itself sends one 0xF1 frame to the switch and rewrites the stored key.
 */
package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.telink.bluetooth.light.SimulatedMesh
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The chooser returns what its callers read: a Serializable DbGroup, a Parcelable DbScene, the key's own light. */
@RunWith(RobolectricTestRunner::class)
class ChooseGroupOrSceneActivityTest {

    @Before
    fun setUp() {
        SimulatedMesh.get().reset()
        // Living and Bedroom differ in device type, which the type filter below relies on, and in
        // mesh address, which the pre-checked group uses.
        DBUtils.saveGroup(DbGroup().apply { id = 1L; name = "Living"; meshAddr = 0x8001; deviceType = Constant.DEVICE_TYPE_LIGHT_NORMAL }, true)
        DBUtils.saveGroup(DbGroup().apply { id = 2L; name = "Bedroom"; meshAddr = 0x8002; deviceType = Constant.DEVICE_TYPE_LIGHT_RGB }, true)
        DBUtils.saveScene(DbScene(7L, "Movie", null), true)
    }

    private fun start(extras: Bundle): ChooseGroupOrSceneActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseGroupOrSceneActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(ChooseGroupOrSceneActivity::class.java, intent).setup().get()
    }

    private fun ChooseGroupOrSceneActivity.list() = findViewById<RecyclerView>(R.id.template_recycleView)

    /**
     * The adapter's data is compared straight with strings, so its items are the row names.
     */
    private fun ChooseGroupOrSceneActivity.names() = (list().adapter as BaseQuickAdapter<*, *>).data

    private fun ChooseGroupOrSceneActivity.tapRow(position: Int) =
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun ChooseGroupOrSceneActivity.confirm(): Intent? {
        findViewById<View>(R.id.choose_scene_confim).performClick()
        // Null whenever the chooser stays open or ends without RESULT_OK, which is how the empty
        // case below is detected.
        return shadowOf(this).resultIntent.takeIf { isFinishing && shadowOf(this).resultCode == Activity.RESULT_OK }
    }

    @Test
    fun returnsThePreCheckedGroupAsSerializable() {
        val chooser = start(Bundle().apply {
            putInt("EIGHT_SWITCH_TYPE", 2)
            putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
            // 0x8002 is Bedroom's address, so Bedroom is checked before any tap and confirm alone
            // returns it.
            putInt(Constant.TYPE_VIEW_ADDRESS, 0x8002)
        })
        // For the switch device type an "All lights" row comes first, followed by both groups.
        assertEquals(listOf("All lights", "Living", "Bedroom"), chooser.names())
        val group = chooser.confirm()!!.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
        assertEquals(0x8002, group.meshAddr)

        // a group device type shows only the groups of that type
        val normalOnly = start(Bundle().apply { putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_NORMAL.toInt()) })
        // Only Living has the normal type, so Bedroom and "All lights" are left out.
        assertEquals(listOf("Living"), normalOnly.names())
    }

    @Test
    fun aCustomRowReturnsTheGroupWithTheKeyFunctionsPicked() {
        val chooser = start(Bundle().apply { putInt("EIGHT_SWITCH_TYPE", 0); putInt("CANCEL_CODE", 0) })
        chooser.findViewById<View>(R.id.btn_custom_key_func).performClick()
        val picker = shadowOf(chooser).nextStartedActivityForResult
        assertEquals(ChooseCustomKeyFuncActivity::class.java.name, picker.intent.component!!.className)
        val pair = CustomFuncBean("ON", 1, "OFF", 2)
        // Hands the pair back as if the key-function picker had returned it.
        shadowOf(chooser).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("KEY_DATA", pair))
        // Row 1 is Living, as the returned group's name shows.
        chooser.tapRow(1)
        val result = chooser.confirm()!!
        assertEquals("Living", (result.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup).name)
        // The picked pair comes back unchanged under "KEY_DATA" beside the group.
        assertEquals(pair, result.getSerializableExtra("KEY_DATA"))
    }

    @Test
    fun returnsTheSceneAsParcelableOrTheKeysOwnLight() {
        val sceneExtras = Bundle().apply {
            putInt("EIGHT_SWITCH_TYPE", 1)
            putInt("KEY_DATA", 2)
        }
        // nothing chosen: the chooser stays open
        val empty = start(sceneExtras)
        assertEquals(null, empty.confirm())

        // The pre-checked scene id 7 is put as a Long under TYPE_VIEW_ADDRESS, where the group
        // case puts an Int address.
        val chooser = start(Bundle(sceneExtras).apply { putLong(Constant.TYPE_VIEW_ADDRESS, 7L) })
        val scene = chooser.confirm()!!.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")!!
        assertEquals(7L to "Movie", scene.id to scene.name)
        // The returned scene has isChecked false even though it was pre-checked.
        assertFalse(scene.isChecked)

        val light = start(sceneExtras)
        light.findViewById<View>(R.id.sw_light_ly).performClick()
        val result = light.confirm()!!
        // The key's own light returns only the "KEY_DATA" value 2 passed in, with no group or
        // scene.
        assertEquals(2, result.getIntExtra("KEY_DATA", 0))
        assertFalse(result.hasExtra("EIGHT_SWITCH_TYPE"))
    }

    @Test
    fun aDisplaySwitchKeyIsProgrammedWithTheSceneAndSaved() {
        val keyList = JSONArray().put(org.json.JSONObject().put("keyId", 0xC0).put("featureId", 0).put("keyFunctionType", 0x30))
        // Switch 9 at address 2 starts with key 0xC0 of function type 0x30, which the key bean
        // repeats.
        DBUtils.saveSwitch(DbSwitch(9L).apply { meshAddr = 2; keys = keyList.toString() }, true)
        val key = KeyParamsBean(0xC0, 0, 0, 0, "", 9L, 2, 0x30)
        val chooser = start(Bundle().apply {
            putInt("PRODUCT_UUID", 129)
            putInt("EIGHT_SWITCH_TYPE", 1)
            putParcelable("keyParamsBean", key)
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // logged into the mesh by itself
        chooser.tapRow(0)
        assertTrue(chooser.confirm() != null)

        // single() fails unless exactly one 0xF1 frame went out, and it must go to address 2.
        val frame = SimulatedMesh.get().sentCommands(0xF1).single()
        assertEquals(2, frame.address)
        // The parameters are key 0xC0, then 0x10, 0, the scene id 7 and 0.
        assertEquals(listOf(0xC0, 0x10, 0, 7, 0).map { it.toByte() }, frame.params.toList())
        val saved = JSONArray(DBUtils.getSwitchByID(9L)!!.keys).getJSONObject(0)
        // The stored key now carries function type 0x10 and reserveValue_B 7, the same values sent
        // in the frame.
        assertEquals(0x10 to 7, saved.getInt("keyFunctionType") to saved.getInt("reserveValue_B"))
    }
}
