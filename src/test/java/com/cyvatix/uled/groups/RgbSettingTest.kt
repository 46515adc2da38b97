package com.cyvatix.uled.groups

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.rgb.RGBCWSettingActivity
import com.cyvatix.uled.rgb.RGBSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The RGB settings: a preset colour and a built-in gradient reach the light. */
@RunWith(RobolectricTestRunner::class)
class RgbSettingTest {

    @get:Rule
    val meshRule = GroupMeshRule()

    private fun adapter(activity: android.app.Activity, id: Int) =
        activity.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>

    /** Taps the first preset colour (red, full brightness), then plays the third built-in gradient. */
    private fun colourThenGradient(activity: android.app.Activity, colours: Int) {
        meshRule.idle()
        meshRule.mesh.clearSentCommands()
        val presets = adapter(activity, colours)
        presets.onItemClickListener.onItemClick(presets, View(activity), 0)
        meshRule.idle(300)
        val modes = adapter(activity, R.id.builtInModeRecycleView)
        modes.onItemChildClickListener.onItemChildClick(modes, View(activity).apply { id = R.id.gradient_mode_on }, 2)
        meshRule.idle(500)
    }

    @Test
    fun aPresetColourAndAGradientReachTheRgbLight() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RGBSettingActivity::class.java).putExtra("light", meshRule.light(18))
        colourThenGradient(Robolectric.buildActivity(RGBSettingActivity::class.java, meshRule.delivered(intent)).setup().get(), R.id.diy_color_recycler_list_view)
        assertEquals(listOf(18 to listOf(0), 18 to listOf(0)), meshRule.sent(0xFA))
        assertEquals(listOf(18 to listOf(100), 18 to listOf(100)), meshRule.sent(0xD2))
        assertEquals(listOf(18 to listOf(4, 255, 0, 0), 18 to listOf(4, 255, 0, 0)), meshRule.sent(0xE2))
        val stop = 18 to listOf(0, 50, 18, 0)
        assertEquals(listOf(stop, stop, stop, 18 to listOf(3, 50, 18, 0)), meshRule.sent(0xC4))
        assertEquals(0xFF0000, meshRule.light(18).color and 0xFFFFFF)
    }

    @Test
    fun theRgbCwScreenSendsThroughItsOwnSteps() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RGBCWSettingActivity::class.java).putExtra("light", meshRule.light(18))
        colourThenGradient(Robolectric.buildActivity(RGBCWSettingActivity::class.java, meshRule.delivered(intent)).setup().get(), R.id.diy_color_recyclerListView)
        assertEquals(listOf(4, 255, 0, 0), meshRule.sent(0xE2).last().second)
        assertEquals(3, meshRule.mesh.device("A4:C1:38:00:01:03").gradientMode)
    }
}
