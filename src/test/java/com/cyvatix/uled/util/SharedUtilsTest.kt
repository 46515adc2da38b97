/*
 * Exercises shared helpers under Robolectric: parsing switch key lists with MoshiUtils and
 * GsonUtil, the GMT offset string from NetWorkUtils, and two dialogs shown over MainActivity. The
 * dialog tests click buttons directly and catch the callback values in local variables.
 */
package com.cyvatix.uled.util

import android.widget.TextView
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.util.GsonUtil
import com.cyvatix.uled.othersview.MainActivity
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {

    /**
     * Being a data class gives equality by value, so the parsed list can be compared with
     * assertEquals.
     */
    data class Key(val keyId: Int, val featureId: Int)

    /**
     * No constructor parameters and mutable fields, a shape GsonUtil fills field by field.
     */
    class JavaStyleKey {
        var keyId = 0
        var name: String? = null
    }

    @Test
    fun keyListsParseFromTheSwitchJson() {
        // The element type is passed explicitly because List<Key> is erased at runtime.
        val type = Types.newParameterizedType(List::class.java, Key::class.java)
        assertEquals(listOf(Key(0, 12), Key(1, 3)),
            MoshiUtils.fromJson<List<Key>>("""[{"keyId":0,"featureId":12},{"keyId":1,"featureId":3}]""", type))
        // Both truncated JSON and null input give null rather than an exception.
        assertNull(MoshiUtils.fromJson<List<Key>>("[{\"keyId\":", type))
        assertNull(MoshiUtils.fromJson<List<Key>>(null, type))

        val keys = GsonUtil.stringToList("""[{"keyId":2,"name":"Hall"}]""", JavaStyleKey::class.java)
        assertEquals(2, keys[0].keyId)
        assertEquals("Hall", keys[0].name)
    }

    @Test
    fun timeZoneIsTheOffsetTheGatewayIsSent() {
        // The default time zone is shared by the whole JVM, so it is restored in finally for the
        // tests that follow.
        val saved = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
            // The offset is formatted as GMT+hh:mm, including half-hour zones such as +05:30.
            assertEquals("GMT+08:00", NetWorkUtils.getTimeZone())
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            assertEquals("GMT+05:30", NetWorkUtils.getTimeZone())
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun speedDialogKeepsTheResetTimeInItsRangeAndPassesItOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var chosen = -1
        // Trace: passed 0, the dialog shows "1 s"; one add press and OK then report 2.
        val dialog = SpeedDialog(activity, 0, R.style.Dialog, "Reset time:") { chosen = it }
        dialog.isBackLightSet = false
        dialog.show()
        assertEquals("1 s", dialog.findViewById<TextView>(R.id.speed_num).text.toString())
        dialog.findViewById<android.view.View>(R.id.speed_add).performClick()
        dialog.findViewById<android.view.View>(R.id.okBtn).performClick()
        assertEquals(2, chosen)
    }

    @Test
    fun tipDialogAnswersWithTheButtonPressed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var answer: Boolean? = null
        AlertDialogUtil.instance.showTip("Delete it?", "Delete", null, "Yes", activity) { answer = it }
        val dialog = ShadowDialog.getLatestDialog()
        // The left button reads Cancel, and pressing the right one answers true.
        assertEquals("Cancel", dialog.findViewById<TextView>(R.id.bt_left).text.toString())
        dialog.findViewById<TextView>(R.id.bt_right).performClick()
        assertEquals(true, answer)
    }
}
