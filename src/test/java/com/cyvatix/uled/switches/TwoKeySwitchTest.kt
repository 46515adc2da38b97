package com.cyvatix.uled.switches

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySetUp.bytes
import com.cyvatix.uled.switches.KeySetUp.choose
import com.cyvatix.uled.switches.KeySetUp.deviceKey
import com.cyvatix.uled.switches.KeySetUp.tap
import com.cyvatix.uled.switches.KeySetUp.use
import com.cyvatix.uled.switches.twokey.ConfigE1TwoSwitchActivity
import com.cyvatix.uled.switches.twokey.ConfigS2SmartTwoSwitchActivity
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new two-key switch gets its keys bound to a group or a scene (the other key drives its relay). */
@RunWith(RobolectricTestRunner::class)
class TwoKeySwitchTest {

    @Before
    fun setUp() = KeySetUp.prepare()

    @Test
    fun keyBoundToAGroupAfterTheEmptyKeysAreRefused() {
        val screen = KeySetUp.start(ConfigE1TwoSwitchActivity::class.java, 117)
        screen.tap(KeySetUp.toggleMode)
        screen.tap(R.id.two_switch_use_button)
        Thread.sleep(1200)
        KeySetUp.idle()
        assertTrue(SimulatedMesh.get().sentCommands(0xF1).isEmpty())
        assertFalse(screen.isFinishing)

        screen.choose(R.id.two_switch_b2, KeySetUp.group)
        val switch = screen.use(R.id.two_switch_use_button)!!
        assertEquals(bytes(0, 0, 0, 0), deviceKey(0x21))
        assertEquals(bytes(3, 0x80, 0x01, 0), deviceKey(0x22))
        assertEquals(0, switch.type)
    }

    @Test
    fun keyBoundToASceneWhileTheOtherDrivesItsRelay() {
        val screen = KeySetUp.start(ConfigS2SmartTwoSwitchActivity::class.java, 126)
        screen.choose(R.id.four_switch_b1, KeySetUp.scene)
        val switch = screen.use(R.id.four_switch_use_button)!!
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(0x21))
        assertEquals(0x0C.toByte(), deviceKey(0x22)!![0])
        assertEquals(1, switch.type)
        assertTrue(switch.keys.contains("Movie"))
    }
}
