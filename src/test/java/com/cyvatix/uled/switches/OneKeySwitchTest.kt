package com.cyvatix.uled.switches

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySetUp.bytes
import com.cyvatix.uled.switches.KeySetUp.choose
import com.cyvatix.uled.switches.KeySetUp.deviceKey
import com.cyvatix.uled.switches.KeySetUp.tap
import com.cyvatix.uled.switches.KeySetUp.use
import com.cyvatix.uled.switches.onekey.ConfigOneSwitchActivity
import com.cyvatix.uled.switches.onekey.ConfigS2SmartOneSwitchActivity
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new one-key switch gets its key bound to a group or a scene, on the switch and in the database. */
@RunWith(RobolectricTestRunner::class)
class OneKeySwitchTest {

    @Before
    fun setUp() = KeySetUp.prepare()

    @Test
    fun keyBoundToAGroupAfterTheEmptyKeyIsRefused() {
        val screen = KeySetUp.start(ConfigOneSwitchActivity::class.java, 114)
        screen.tap(KeySetUp.toggleMode)
        // nothing chosen: nothing is sent and the screen stays
        screen.tap(R.id.one_switch_use_button)
        Thread.sleep(1200)
        KeySetUp.idle()
        assertTrue(SimulatedMesh.get().sentCommands(0xF1).isEmpty())
        assertFalse(screen.isFinishing)

        screen.choose(R.id.one_switch_b1, KeySetUp.group)
        val switch = screen.use(R.id.one_switch_use_button)!!
        assertEquals(bytes(3, 0x80, 0x01, 0), deviceKey(17))
        assertEquals(0, switch.type)
        assertTrue(switch.keys.contains("Living"))
    }

    @Test
    fun keyBoundToAScene() {
        val screen = KeySetUp.start(ConfigS2SmartOneSwitchActivity::class.java, 125)
        screen.choose(R.id.four_switch_b1, KeySetUp.scene)
        val switch = screen.use(R.id.four_switch_use_button)!!
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(17))
        assertEquals(1 to 125, switch.type to switch.productUUID)
        assertTrue(switch.keys.contains("Movie"))
    }
}
