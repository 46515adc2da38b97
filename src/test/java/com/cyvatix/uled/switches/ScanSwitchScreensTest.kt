/*
 * Robolectric tests for the set-up screens the switch scan opens, using SwitchSetUpKit for
 * starting, binding, waiting and reading back frames, device keys and the saved record. Each test
 * binds keys to the kit's group or scene, presses the screen's use button, and checks the frames
 * sent, the bytes the mesh device holds and the stored switch. Each test waits for the rename
 * dialog, or for mIsConfiguring to clear, before it asserts.
 */
package com.cyvatix.uled.switches

import android.view.View
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.SwitchSetUpKit.await
import com.cyvatix.uled.switches.SwitchSetUpKit.bind
import com.cyvatix.uled.switches.SwitchSetUpKit.bytes
import com.cyvatix.uled.switches.SwitchSetUpKit.deviceKey
import com.cyvatix.uled.switches.SwitchSetUpKit.frames
import com.cyvatix.uled.switches.SwitchSetUpKit.group
import com.cyvatix.uled.switches.SwitchSetUpKit.mesh
import com.cyvatix.uled.switches.SwitchSetUpKit.saved
import com.cyvatix.uled.switches.SwitchSetUpKit.savedKey
import com.cyvatix.uled.switches.SwitchSetUpKit.scene
import com.cyvatix.uled.switches.SwitchSetUpKit.start
import com.cyvatix.uled.switches.SwitchSetUpKit.tap
import com.cyvatix.uled.switches.SwitchSetUpKit.toggleMode
import com.cyvatix.uled.switches.fourkey.ConfigFourSwitchActivity
import com.cyvatix.uled.tellink.TelinkLightService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The set-up screens the switch scan opens for a new switch: a key on a group or a scene reaches the switch and its record. */
@RunWith(RobolectricTestRunner::class)
class ScanSwitchScreensTest {

    @Before
    fun setUp() = SwitchSetUpKit.setUp()

    @Test
    fun aFourKeyGroupKeyIsWrittenAndTheNewSwitchStoredAndNamed() {
        val screen = start(ConfigFourSwitchActivity::class.java, 81)
        // nothing bound yet: the switch is not written
        screen.findViewById<View>(R.id.four_switch_use_button).performClick()
        // 1.5 s of real time gives any frame a chance to be sent before frames() is checked.
        Thread.sleep(1500)
        assertTrue(frames().isEmpty())

        screen.bind(R.id.four_switch_b1, group)
        screen.findViewById<View>(R.id.four_switch_use_button).performClick()
        await { screen.renameDialog.isShowing }
        // The first frame carries two keys: 0x41 with the group bytes 3, 0x80, 0x01, 0, and 0x43
        // with zeros.
        assertEquals(listOf(0x41, 3, 0x80, 0x01, 0, 0x43, 0, 0, 0, 0), frames().first())
        assertEquals(mesh.device(SwitchSetUpKit.MAC).meshAddress, saved().meshAddr)
        // The stored key keeps the group address bytes 0x80 and 0x01 as reserveValue_A and
        // reserveValue_B.
        assertEquals(0x80 to 0x01, savedKey(0x41).getInt("reserveValue_A") to savedKey(0x41).getInt("reserveValue_B"))
    }

    @Test
    fun withTheLinkLostTheUseButtonLogsIntoTheSwitchAgainAndStoresOnlyTheModesChoices() {
        val screen = start(DoubleTouchSwitchActivity::class.java, 39)
        // The scene is bound in one mode and the group in the other, so only the second mode's
        // choice should survive.
        screen.tap(toggleMode)
        screen.bind(R.id.switch_double_touch_left, scene)
        screen.tap(toggleMode)
        screen.bind(R.id.switch_double_touch_right, group)
        // Putting the service into idle mode drops the link, so the use button must log in again
        // before writing.
        TelinkLightService.Instance().idleMode(true)
        screen.tap(R.id.switch_double_touch_use_button)
        await { screen.renameDialog.isShowing }
        assertEquals(bytes(3, 0x80, 0x01, 0), deviceKey(0x22))
        // Key 0x21 is written as zeros although a scene was bound before the mode changed back.
        assertEquals(bytes(0, 0, 0, 0), deviceKey(0x21))
        // The stored groupIds string lists only the bound group, with a trailing comma.
        assertEquals("1,", saved().groupIds)
    }

    @Test
    fun aSceneSwitchKeyRecallsTheScene() {
        val screen = start(ConfigSceneSwitchActivity::class.java, 33)
        screen.bind(R.id.scene_two, scene)
        screen.findViewById<View>(R.id.scene_use_botton).performClick()
        // Read straight after the click: the flag is set synchronously before the write finishes.
        assertTrue(screen.mIsConfiguring)
        await { !screen.mIsConfiguring }
        // Key 0x21 gets zeros and key 0x22 gets the scene bytes 0x80, 0, 7, 0; the 7 is also
        // stored as reserveValue_B.
        assertEquals(listOf(0x21, 0, 0, 0, 0, 0x22, 0x80, 0, 7, 0), frames().first())
        assertEquals(1 to 7, saved().type to savedKey(0x22).getInt("reserveValue_B"))
        assertTrue(screen.renameDialog.isShowing)
    }
}
