/*
 * Runs the same bind-and-use flow on two-key screens: products 117, 126 and 115, whose keys are
 * 0x21 and 0x22. The first two tests set up a new switch. The third first saves a switch record
 * bound to group 5 and opens the screen with it, as a switch set up again. It checks that binding
 * group 1 rewrites the stored group list to start with 1.
 */
package com.cyvatix.uled.switches

import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.switches.SwitchSetUpKit.bind
import com.cyvatix.uled.switches.SwitchSetUpKit.bytes
import com.cyvatix.uled.switches.SwitchSetUpKit.deviceKey
import com.cyvatix.uled.switches.SwitchSetUpKit.saved
import com.cyvatix.uled.switches.SwitchSetUpKit.tap
import com.cyvatix.uled.switches.SwitchSetUpKit.use
import com.cyvatix.uled.switches.SwitchSetUpKit.useRefused
import com.cyvatix.uled.switches.twokey.ConfigE1TwoSwitchActivity
import com.cyvatix.uled.switches.twokey.ConfigS2SmartTwoSwitchActivity
import com.cyvatix.uled.switches.twokey.ConfigTwoSwitchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new two-key switch gets its keys bound to a group or a scene (the other key drives its relay). */
@RunWith(RobolectricTestRunner::class)
class TwoKeySwitchTest {

    @Before
    fun setUp() = SwitchSetUpKit.setUp()

    @Test
    fun keyBoundToAGroupAfterTheEmptyKeysAreRefused() {
        val screen = SwitchSetUpKit.start(ConfigE1TwoSwitchActivity::class.java, 117)
        // One mode tap here, against two on the three-key screen, before use is tried with no key
        // bound.
        screen.tap(SwitchSetUpKit.toggleMode)
        screen.useRefused(R.id.two_switch_use_button)

        screen.bind(R.id.two_switch_b2, SwitchSetUpKit.group)
        val switch = screen.use(R.id.two_switch_use_button)
        // The unbound first key is all zeros; the second holds 3, then the group address 0x8001 as
        // 0x80 0x01, then 0.
        assertEquals(bytes(0, 0, 0, 0), deviceKey(0x21))
        assertEquals(bytes(3, 0x80, 0x01, 0), deviceKey(0x22))
        // Type 0 marks a group binding here as well.
        assertEquals(0, switch.type)
    }

    @Test
    fun keyBoundToASceneWhileTheOtherDrivesItsRelay() {
        val screen = SwitchSetUpKit.start(ConfigS2SmartTwoSwitchActivity::class.java, 126)
        screen.bind(R.id.four_switch_b1, SwitchSetUpKit.scene)
        val switch = screen.use(R.id.four_switch_use_button)
        assertEquals(bytes(0x80, 0, 7, 0), deviceKey(0x21))
        // Only the first key is bound to the scene; the second gets first byte 0x0C, like the
        // unbound keys of the three-key smart screen.
        assertEquals(0x0C.toByte(), deviceKey(0x22)!![0])
        assertEquals(1, switch.type)
        assertTrue(switch.keys.contains("Movie"))
    }

    @Test
    fun aSwitchSetUpAgainStoresTheGroupItIsNowBoundTo() {
        // An existing record with type 0, groupIds "5," and an empty keys array; the screen
        // receives it through the switch extra.
        DBUtils.saveSwitch(DbSwitch(6L).apply { name = "Hall"; meshAddr = 1; macAddr = SwitchSetUpKit.MAC; productUUID = 115; type = 0; groupIds = "5,"; keys = "[]" }, true)
        val screen = SwitchSetUpKit.start(ConfigTwoSwitchActivity::class.java, 115, DBUtils.getSwitchByID(6L))
        screen.bind(R.id.two_switch_b1, SwitchSetUpKit.group)
        screen.tap(R.id.two_switch_use_button)
        // Waits for both the key frame on the device and the changed groupIds, since either could
        // still be pending when the other is done.
        SwitchSetUpKit.await { deviceKey(0x21) == bytes(3, 0x80, 0x01, 0) && saved().groupIds != "5," }
        // groupIds is comma-separated; its first entry is now the bound group's id 1.
        assertEquals("1", saved().groupIds.split(",").first())
    }
}
