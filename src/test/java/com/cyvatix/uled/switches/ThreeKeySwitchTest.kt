package com.cyvatix.uled.switches

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySetUp.bytes
import com.cyvatix.uled.switches.KeySetUp.choose
import com.cyvatix.uled.switches.KeySetUp.deviceKey
import com.cyvatix.uled.switches.KeySetUp.tap
import com.cyvatix.uled.switches.KeySetUp.use
import com.cyvatix.uled.switches.threekey.ConfigE1SmartThreeSwitchActivity
import com.cyvatix.uled.switches.threekey.ConfigS2ThreeSwitchActivity
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new three-key switch gets its keys bound to a group or a scene; the E1 smart one also to its relays. */
@RunWith(RobolectricTestRunner::class)
class ThreeKeySwitchTest {

    @Before
    fun setUp() = KeySetUp.prepare()

    @Test
    fun keyBoundToAGroupAfterTheEmptyKeysAreRefused() {
        val screen = KeySetUp.start(ConfigE1SmartThreeSwitchActivity::class.java, 122)
        screen.tap(KeySetUp.toggleMode) // one group for all keys
        screen.tap(KeySetUp.toggleMode) // a group per key
        screen.tap(R.id.four_switch_use_button)
        Thread.sleep(1200)
        KeySetUp.idle()
        assertTrue(SimulatedMesh.get().sentCommands(0xF1).isEmpty())
        assertFalse(screen.isFinishing)

        screen.choose(R.id.four_switch_b3, KeySetUp.group)
        val switch = screen.use(R.id.four_switch_use_button)!!
        assertEquals(bytes(0, 0, 0, 0), deviceKey(0x31))
        assertEquals(bytes(3, 0x80, 0x01, 0), deviceKey(0x33))
        assertEquals(0 to 122, switch.type to switch.productUUID)
        assertTrue(switch.keys.contains("Living"))
    }

    @Test
    fun keysBoundToASceneAndTheirRelays() {
        val smart = KeySetUp.start(ConfigE1SmartThreeSwitchActivity::class.java, 122)
        smart.choose(R.id.four_switch_b2, KeySetUp.scene)
        val switch = smart.use(R.id.four_switch_use_button)!!
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(0x32))
        assertEquals(listOf(0x0C, 0x0C), listOf(0x31, 0x33).map { deviceKey(it)!![0].toInt() })
        assertEquals(1, switch.type)
        assertTrue(switch.keys.contains("Movie"))
    }

    @Test
    fun s2KeyBoundToAScene() {
        val screen = KeySetUp.start(ConfigS2ThreeSwitchActivity::class.java, 124)
        screen.choose(R.id.six_switch_b1, KeySetUp.scene)
        val switch = screen.use(R.id.six_switch_use_button)!!
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(0x31))
        assertEquals(1, switch.type)
    }
}
