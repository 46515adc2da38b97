/*
 * Opens the three-key set-up screens as a scan opens them: product 122 for the E1 smart screen and
 * 124 for the S2 one. Keys are bound through the chooser, whose result is handed back by hand.
 * Each test then checks the four bytes the simulated switch holds for each key id (0x31 to 0x33),
 * and the stored switch's type and keys JSON.
 */
package com.cyvatix.uled.switches

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.SwitchSetUpKit.bind
import com.cyvatix.uled.switches.SwitchSetUpKit.bytes
import com.cyvatix.uled.switches.SwitchSetUpKit.deviceKey
import com.cyvatix.uled.switches.SwitchSetUpKit.tap
import com.cyvatix.uled.switches.SwitchSetUpKit.use
import com.cyvatix.uled.switches.SwitchSetUpKit.useRefused
import com.cyvatix.uled.switches.threekey.ConfigE1SmartThreeSwitchActivity
import com.cyvatix.uled.switches.threekey.ConfigS2ThreeSwitchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new three-key switch gets its keys bound to a group or a scene; the E1 smart one also to its relays. */
@RunWith(RobolectricTestRunner::class)
class ThreeKeySwitchTest {

    @Before
    fun setUp() = SwitchSetUpKit.setUp()

    @Test
    fun keyBoundToAGroupAfterTheEmptyKeysAreRefused() {
        val screen = SwitchSetUpKit.start(ConfigE1SmartThreeSwitchActivity::class.java, 122)
        screen.tap(SwitchSetUpKit.toggleMode) // one group for all keys
        screen.tap(SwitchSetUpKit.toggleMode) // a group per key
        screen.useRefused(R.id.four_switch_use_button)

        // Only the third key gets a target; the first is left unbound.
        screen.bind(R.id.four_switch_b3, SwitchSetUpKit.group)
        val switch = screen.use(R.id.four_switch_use_button)
        // In the group-per-key mode, a key left unbound is written as all zeros.
        assertEquals(bytes(0, 0, 0, 0), deviceKey(0x31))
        // 0x80 and 0x01 are the bytes of the group's mesh address 0x8001, high byte first.
        assertEquals(bytes(3, 0x80, 0x01, 0), deviceKey(0x33))
        // A group binding stores type 0, and the product id is the one the scan reported.
        assertEquals(0 to 122, switch.type to switch.productUUID)
        assertTrue(switch.keys.contains("Living"))
    }

    @Test
    fun keysBoundToASceneAndTheirRelays() {
        val smart = SwitchSetUpKit.start(ConfigE1SmartThreeSwitchActivity::class.java, 122)
        // No mode tap here, so the screen stays in the mode it starts in.
        smart.bind(R.id.four_switch_b2, SwitchSetUpKit.scene)
        val switch = smart.use(R.id.four_switch_use_button)
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(0x32))
        // In that mode the unbound keys 0x31 and 0x33 get first byte 0x0C, unlike the zeros of the
        // group test.
        assertEquals(listOf(0x0C, 0x0C), listOf(0x31, 0x33).map { deviceKey(it)!![0].toInt() })
        // A scene binding stores type 1; the scene's id 7 sits in the third byte of the key.
        assertEquals(1, switch.type)
        assertTrue(switch.keys.contains("Movie"))
    }

    @Test
    fun s2KeyBoundToAScene() {
        val screen = SwitchSetUpKit.start(ConfigS2ThreeSwitchActivity::class.java, 124)
        // The S2 screen uses its own view ids but writes the same scene bytes, to key 0x31 for its
        // first button.
        screen.bind(R.id.six_switch_b1, SwitchSetUpKit.scene)
        val switch = screen.use(R.id.six_switch_use_button)
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(0x31))
        assertEquals(1, switch.type)
    }
}
