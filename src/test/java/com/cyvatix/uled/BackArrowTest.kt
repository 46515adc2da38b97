package com.cyvatix.uled

import android.app.Activity
import android.view.KeyEvent
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.cyvatix.uled.mini_gateway.activity.MiniGatewayListActivity
import com.cyvatix.uled.othersview.InstructionsForUsActivity
import com.cyvatix.uled.scan.NearbyDeviceScanActivity
import com.cyvatix.uled.switches.SwitchSetUpKit
import com.cyvatix.uled.switches.onekey.ConfigOneSwitchActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Screens that listen to their toolbar's back arrow show it, and it closes them; the help screen closes on the back key. */
@RunWith(RobolectricTestRunner::class)
class BackArrowTest {
    @get:Rule
    val cloud = CloudServerRule()

    @Test
    fun theBackArrowShowsAndClosesTheScreen() {
        SwitchSetUpKit.setUp()
        val screens: List<Activity> = listOf(
            Robolectric.buildActivity(NearbyDeviceScanActivity::class.java).setup().get(),
            Robolectric.buildActivity(MiniGatewayListActivity::class.java).setup().get(),
            SwitchSetUpKit.start(ConfigOneSwitchActivity::class.java, 114))
        for (screen in screens) {
            val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
            assertNotNull(screen.localClassName, toolbar.navigationIcon)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.drawable == toolbar.navigationIcon }.performClick()
            assertTrue(screen.localClassName, screen.isFinishing)
        }
    }

    @Test
    fun theHelpScreenClosesOnTheBackKeyAlone() {
        val help = Robolectric.buildActivity(InstructionsForUsActivity::class.java).setup().get()
        help.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(help.isFinishing)
        help.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(help.isFinishing)
    }
}
