/*
 * Robolectric tests for the set-up screens of new one-key switches, built on SwitchSetUpKit. The
 * kit starts a screen with a number, binds a key to its sample group or scene, presses the use
 * button and returns the saved switch, and reads back what the mesh device holds for a key id.
 * Each test checks both the bytes on the device and the stored record.
 */
package com.cyvatix.uled.switches

import android.view.View
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.SwitchSetUpKit.bind
import com.cyvatix.uled.switches.SwitchSetUpKit.bytes
import com.cyvatix.uled.switches.SwitchSetUpKit.deviceKey
import com.cyvatix.uled.switches.SwitchSetUpKit.tap
import com.cyvatix.uled.switches.SwitchSetUpKit.use
import com.cyvatix.uled.switches.SwitchSetUpKit.useRefused
import com.cyvatix.uled.switches.onekey.ConfigE1SmartOneSwitchActivity
import com.cyvatix.uled.switches.onekey.ConfigOneSwitchActivity
import com.cyvatix.uled.switches.onekey.ConfigS2SmartOneSwitchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** A new one-key switch gets its key bound to a group or a scene, on the switch and in the database. */
@RunWith(RobolectricTestRunner::class)
class OneKeySwitchTest {

    @Before
    fun setUp() = SwitchSetUpKit.setUp()

    @Test
    fun keyBoundToAGroupAfterTheEmptyKeyIsRefused() {
        val screen = SwitchSetUpKit.start(ConfigOneSwitchActivity::class.java, 114)
        // Switches the screen's mode before any key is bound.
        screen.tap(SwitchSetUpKit.toggleMode)
        // nothing chosen: nothing is sent and the screen stays
        screen.useRefused(R.id.one_switch_use_button)

        screen.bind(R.id.one_switch_b1, SwitchSetUpKit.group)
        val switch = screen.use(R.id.one_switch_use_button)
        // Key 17 holds the group bytes 3, 0x80, 0x01, 0, and the record is saved with type 0.
        assertEquals(bytes(3, 0x80, 0x01, 0), deviceKey(17))
        assertEquals(0, switch.type)
        assertTrue(switch.keys.contains("Living"))
    }

    @Test
    fun backlightOfASwitchNotSavedYetReachesTheConnectedSwitch() {
        val screen = SwitchSetUpKit.start(ConfigE1SmartOneSwitchActivity::class.java, 120)
        // Clicks the backlight menu item through the screen's own listener, since no real toolbar
        // click is made.
        screen.menuItemClickListener.onMenuItemClick(RoboMenuItem(R.id.toolbar_f_back_light))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.speed_less).performClick()
        dialog.findViewById<View>(R.id.okBtn).performClick()
        // The setting is sent asynchronously, so the test waits until slot 3 is filled before
        // comparing it.
        SwitchSetUpKit.await { SwitchSetUpKit.mesh.device(SwitchSetUpKit.MAC).switchSettings[3] != null }
        assertEquals(bytes(99), SwitchSetUpKit.mesh.device(SwitchSetUpKit.MAC).switchSettings[3]!!.toList())
    }

    @Test
    fun keyBoundToAScene() {
        val screen = SwitchSetUpKit.start(ConfigS2SmartOneSwitchActivity::class.java, 125)
        screen.bind(R.id.four_switch_b1, SwitchSetUpKit.scene)
        val switch = screen.use(R.id.four_switch_use_button)
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(17))
        // The number given to start, 125, is stored as productUUID, and a scene key gives type 1.
        assertEquals(1 to 125, switch.type to switch.productUUID)
        assertTrue(switch.keys.contains("Movie"))
    }
}
