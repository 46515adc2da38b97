/*
 * Checks that the cancellation screen deletes the account only for the right password and SMS
 * code. A DB_GROUP row is stored on the local server first, so the deletion of server data can be
 * seen. The local cancel helper fills both fields, presses the button and returns the newest
 * AlertDialog shown so far, or null. A wrong password or a wrong code brings up no dialog and
 * leaves the row. The right pair, confirmed with OK, removes the local user and the server rows.
 */
package com.cyvatix.uled.switches

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.switches.superswitch.CancellationActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account is cancelled with the SMS code and its password, and refused with a wrong one of either. */
@RunWith(RobolectricTestRunner::class)
class CancellationTest {
    @get:Rule
    val cloud = CloudServerRule()

    @Test
    fun theAccountIsCancelledOnlyWithTheSentCodeAndItsPassword() {
        val token = DBUtils.lastUser!!.token
        cloud.server.putRow(token, "DB_GROUP", JsonParser.parseString("""{"id":5,"name":"Hall"}""").asJsonObject)
        val screen = Robolectric.buildActivity(CancellationActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_verify).performClick()
        // Runs the code request to its end before any cancel attempt is made.
        shadowOf(Looper.getMainLooper()).idle()

        fun cancel(password: String, code: String): AlertDialog? {
            screen.findViewById<EditText>(R.id.ed_password).setText(password)
            screen.findViewById<EditText>(R.id.ed_verify).setText(code)
            screen.findViewById<View>(R.id.btn_cancellation).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // getShownDialogs lists every dialog shown in this test, so once one has appeared
            // later calls return it unless a newer one shows.
            return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()
        }
        assertNull(cancel("wrong", "123456"))
        assertNull(cancel("uled1234", "654321"))
        // After both refusals the server row is still there.
        assertEquals(1, cloud.server.rows(token, "DB_GROUP").size)
        // A code with a space in it still brings up a dialog, which is closed before the real
        // attempt.
        cancel("uled1234", "123 456")!!.dismiss()

        cancel("uled1234", "123456")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The user is removed from the database asynchronously, so this waits for it before the
        // server rows are checked.
        cloud.await { DBUtils.lastUser == null }
        assertTrue(cloud.server.rows(token, "DB_GROUP").isEmpty())
    }
}
