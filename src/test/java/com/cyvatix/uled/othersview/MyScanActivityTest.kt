/*
 * Types a code into MyScanActivity and presses confirm, then checks whether the screen closes with
 * the code as its result. enter returns the activity so each test can inspect it after the click.
 * A twelve-character code comes back under result_string with RESULT_OK; a six-character one
 * leaves the screen open.
 */
package com.cyvatix.uled.othersview

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.cyvatix.uled.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyScanActivityTest {

    private fun enter(code: String): MyScanActivity {
        val activity = Robolectric.buildActivity(MyScanActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.scan_device_code).setText(code)
        activity.findViewById<View>(R.id.scan_confim).performClick()
        return activity
    }

    @Test
    fun aTypedTwelveCharacterCodeIsReturned() {
        val activity = enter("A4C138000009")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("A4C138000009", shadowOf(activity).resultIntent.getStringExtra("result_string"))
    }

    @Test
    fun aShortCodeIsRefused() {
        // isFinishing stays false, so the short code is never returned.
        assertFalse(enter("A4C138").isFinishing)
    }
}
