/*
 * Opens the RGB screens for light 18, or for a group through the main screen's RGB group list, and
 * checks what the simulated mesh receives and what is saved. The shared helper clears the start-up
 * commands, taps the first preset colour and then starts a built-in gradient, all through the
 * adapters' own click listeners. The custom-gradient test walks the whole editor chain and hands
 * each screen's result back by hand. It then plays, stops and deletes the saved gradient.
 */
package com.cyvatix.uled.groups

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.fragment.RGBLightFragmentList
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.othersview.MainActivity
import com.cyvatix.uled.rgb.RGBCWSettingActivity
import com.cyvatix.uled.rgb.RGBSettingActivity
import com.cyvatix.uled.rgb.SelectColorGradientAct
import com.cyvatix.uled.rgb.SetDiyColorAct
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The RGB settings: a preset colour, a built-in and a custom gradient reach the light or group. */
@RunWith(RobolectricTestRunner::class)
class RgbSettingTest {

    @get:Rule
    val meshRule = GroupMeshRule()

    /**
     * The BaseQuickAdapter cast gives access to the listeners the screens install, which the tests
     * call directly instead of touching rows.
     */
    private fun adapter(activity: android.app.Activity, id: Int) =
        activity.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>

    /** Taps the first preset colour (red, full brightness), then plays the third built-in gradient. */
    private fun colourThenGradient(activity: android.app.Activity, colours: Int) {
        // Lets the screen finish starting, then clears its commands so the assertions see only the
        // colour and the gradient.
        meshRule.idle()
        meshRule.mesh.clearSentCommands()
        val presets = adapter(activity, colours)
        presets.onItemClickListener.onItemClick(presets, View(activity), 0)
        meshRule.idle(300)
        val modes = adapter(activity, R.id.builtInModeRecycleView)
        // Only the view's id matters here, because it tells the child-click listener which child
        // was tapped; position 2 is the third built-in gradient.
        modes.onItemChildClickListener.onItemChildClick(modes, View(activity).apply { id = R.id.gradient_mode_on }, 2)
        meshRule.idle(500)
    }

    @Test
    fun aPresetColourAndAGradientReachTheRgbLight() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RGBSettingActivity::class.java).putExtra("light", meshRule.light(18))
        colourThenGradient(Robolectric.buildActivity(RGBSettingActivity::class.java, meshRule.delivered(intent)).setup().get(), R.id.diy_color_recycler_list_view)
        // Each of these opcodes is expected twice for the single colour tap; the colour command
        // carries red as 255, 0, 0 after a leading 4.
        assertEquals(listOf(18 to listOf(0), 18 to listOf(0)), meshRule.sent(0xFA))
        assertEquals(listOf(18 to listOf(100), 18 to listOf(100)), meshRule.sent(0xD2))
        assertEquals(listOf(18 to listOf(4, 255, 0, 0), 18 to listOf(4, 255, 0, 0)), meshRule.sent(0xE2))
        val stop = 18 to listOf(0, 50, 18, 0)
        // The gradient at position 2 sends three stop frames starting with 0, then one frame
        // starting with 3; the RGBCW test sees the same 3 as the node's gradientMode.
        assertEquals(listOf(stop, stop, stop, 18 to listOf(3, 50, 18, 0)), meshRule.sent(0xC4))
        // Masks to the low 24 bits so that only the red, green and blue bytes are compared.
        assertEquals(0xFF0000, meshRule.light(18).color and 0xFFFFFF)
    }

    @Test
    fun theRgbCwScreenSendsThroughItsOwnSteps() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RGBCWSettingActivity::class.java).putExtra("light", meshRule.light(18))
        colourThenGradient(Robolectric.buildActivity(RGBCWSettingActivity::class.java, meshRule.delivered(intent)).setup().get(), R.id.diy_color_recyclerListView)
        assertEquals(listOf(4, 255, 0, 0), meshRule.sent(0xE2).last().second)
        // Reads the simulated node directly by its MAC, the same node the custom-gradient test
        // watches.
        assertEquals(3, meshRule.mesh.device("A4:C1:38:00:01:03").gradientMode)
    }

    @Test
    fun aCustomGradientOfThreeColoursIsMadePlayedOnAGroupStoppedAndDeleted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val groups = main.supportFragmentManager.fragments.filterIsInstance<RGBLightFragmentList>().first()
        // Row 1's settings button opens RGBSettingActivity for a group; the gradient made below
        // later turns up under 0x8002, the Colours group.
        groups.groupAdapter!!.onItemChildClickListener.onItemChildClick(groups.groupAdapter, View(main).apply { id = R.id.template_device_setting }, 1)
        // The started intent goes through a parcel first, so the screen gets copies of its extras.
        val settings = Robolectric.buildActivity(RGBSettingActivity::class.java, meshRule.delivered(shadowOf(main).nextStartedActivity)).setup().get()
        meshRule.idle()
        settings.findViewById<View>(R.id.diyButton).performClick()
        settings.findViewById<View>(R.id.btnAdd).performClick()
        // btnAdd starts SetDiyColorAct for a result, and the same intent is needed later to return
        // that result.
        val add = shadowOf(settings).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(SetDiyColorAct::class.java, meshRule.delivered(add)).setup()
        val steps = adapter(editor.get(), R.id.select_color_recyclerView)
        // Each step taps row i, opens the colour picker it starts, touches the wheel, saves, and
        // passes the picker's result back to the editor.
        listOf(0.0, 120.0, 240.0).forEachIndexed { i, hue ->
            steps.onItemClickListener.onItemClick(steps, View(editor.get()), i)
            val pick = shadowOf(editor.get()).nextStartedActivityForResult.intent
            val step = Robolectric.buildActivity(SelectColorGradientAct::class.java, meshRule.delivered(pick)).setup()
            // Gives the wheel a 200 by 200 px layout centred on (100, 100), so the touch
            // coordinates have a frame.
            val wheel = step.get().findViewById<View>(R.id.color_picker).apply { layout(0, 0, 200, 200) }
            val a = Math.toRadians(hue)
            // The touch lands 110 px from the centre at the hue's angle: hue 0 gives (210, 100)
            // and hue 120 gives (45, 195.3). The expected colours are pure red, green and blue.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (100 + 110 * Math.cos(a)).toFloat(), (100 + 110 * Math.sin(a)).toFloat(), 0))
            step.get().findViewById<View>(R.id.btnSave).performClick()
            // The controllers are built separately, so the picker's result code and intent are
            // handed to the editor with receiveResult.
            shadowOf(editor.get()).receiveResult(pick, shadowOf(step.get()).resultCode, shadowOf(step.get()).resultIntent)
            step.destroy()
        }
        editor.get().findViewById<EditText>(R.id.editName).setText("Sunset")
        editor.get().findViewById<View>(R.id.save_node).performClick()
        // The editor's result goes back to the settings screen with no data intent; the custom
        // list checked below holds the new gradient after this.
        shadowOf(settings).receiveResult(add, shadowOf(editor.get()).resultCode, null)
        editor.destroy()

        val gradient = DBUtils.getDiyGradients(0x8002).single()
        val colours = listOf(0xFF0000, 0x00FF00, 0x0000FF)
        // The nodes come back in the order they were picked, and each is compared on its low 24
        // bits.
        assertEquals(colours, DBUtils.getColorNodes(gradient.id).map { it.rgbw and 0xFFFFFF })
        val custom = adapter(settings, R.id.builtDiyModeRecycleView)
        assertEquals(listOf(gradient), custom.data)
        val light = meshRule.mesh.device("A4:C1:38:00:01:03")
        custom.onItemChildClickListener.onItemChildClick(custom, View(settings).apply { id = R.id.diy_mode_on }, 0)
        meshRule.idle()
        // Playing the gradient sets the node's diyGradient to the gradient's database id, and the
        // node stores the three colours as the first value of each entry.
        assertEquals(gradient.id.toInt(), light.diyGradient)
        assertEquals(colours, light.diyGradients[light.diyGradient]!!.map { it[0] })
        custom.onItemChildClickListener.onItemChildClick(custom, View(settings).apply { id = R.id.diy_mode_off }, 0)
        meshRule.idle()
        // Stopping resets diyGradient to 0.
        assertEquals(0, light.diyGradient)

        // A long press puts the list into selection mode, the tick selects row 0, and the last
        // toolbar item deletes the selection.
        custom.onItemLongClickListener.onItemLongClick(custom, View(settings), 0)
        custom.onItemChildClickListener.onItemChildClick(custom, View(settings).apply { id = R.id.diy_selected }, 0)
        val menu = settings.findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(menu.getItem(menu.size() - 1).itemId, 0)
        assertEquals(0, custom.data.size + DBUtils.getDiyGradients(0x8002).size)
        // Deleting also removes the gradient's colour nodes from the database.
        assertEquals(0L, DaoSessionInstance.getInstance().dbColorNodeDao.count())
    }
}
