/*
 * Drives the super-switch list screen against the simulated cloud of CloudServerRule. Tapping add
 * starts the scan screen for a result, the scan's answer is handed back by hand, and the test
 * waits until the list shows a card. The new switch is then checked in three places: the card, the
 * server's records for the user's token, and the local database. For the delete path, the switch
 * is first removed on the server through the app's own API, so the list still holds it when the
 * delete is confirmed.
 */
package com.cyvatix.uled.switches

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.SuperSwitchDelBody
import com.cyvatix.uled.othersview.MyScanActivity
import com.cyvatix.uled.switches.superswitch.SuperSwitchDeviceDetailsActivity
import com.cyvatix.uled.switches.superswitch.SuperSwitchSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A super switch scanned from the empty list is added to the account and listed; its settings icon opens its settings; a delete that the server refuses shows why. */
@RunWith(RobolectricTestRunner::class)
class SuperSwitchListTest {
    /**
     * Gives each test its own cloud; its server is read directly in assertions, and await waits
     * for asynchronous results.
     */
    @get:Rule
    val cloud = CloudServerRule()

    @Test
    fun aScannedSwitchIsAddedToTheAccountAndListed() {
        // CAMERA is granted before any screen starts, since the add flow opens the scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val list = Robolectric.buildActivity(SuperSwitchDeviceDetailsActivity::class.java).setup().get()
        val cards = list.findViewById<RecyclerView>(R.id.super_recyclerview)
        // Each call forces a measure and layout first, so adapter changes made since the last call
        // show up as child views before the first card is read.
        fun card() = cards.apply { measure(0, 0); layout(0, 0, 1000, 4000) }.getChildAt(0)

        list.findViewById<View>(R.id.add_device_btn).performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        // The list must start the scan for a result with request code 88; receiveResult below
        // answers that same request.
        assertEquals(88, started.requestCode)
        // The scan screen is built from the intent the list started, so it sees the list's extras.
        val scan = Robolectric.buildActivity(MyScanActivity::class.java, started.intent).setup()
        scan.get().findViewById<EditText>(R.id.scan_device_code).setText("A4C138000021")
        scan.get().findViewById<View>(R.id.scan_confim).performClick()
        // Robolectric does not pass results between activity controllers by itself, so the scan's
        // result code and intent are handed to the list here.
        shadowOf(list).receiveResult(started.intent, shadowOf(scan.get()).resultCode, shadowOf(scan.get()).resultIntent)
        scan.destroy()

        // Adding goes through the server asynchronously, so the test waits until a first card
        // exists.
        cloud.await { card() != null }
        assertEquals("A4C138000021", card().findViewById<TextView>(R.id.template_device_group_name).text.toString())
        // Exactly one switch is on the server for this account, matched by its macAddr.
        assertEquals(listOf("A4C138000021"), cloud.server.superSwitches(DBUtils.lastUser!!.token).map { it.get("macAddr").asString })
        // A switch added without a name is stored with its MAC as its name.
        assertEquals("A4C138000021", DBUtils.getSuperSwitchByMac("A4C138000021")!!.name)
        assertEquals("SP-1.0", DBUtils.getSuperSwitchByMac("A4C138000021")!!.version) // the version it joins with

        card().findViewById<View>(R.id.template_device_setting).performClick()
        // The settings screen is started after an asynchronous step; peek leaves it in place for
        // the next line to take.
        cloud.await { shadowOf(list).peekNextStartedActivityForResult() != null }
        val settings = shadowOf(list).nextStartedActivityForResult
        assertEquals(SuperSwitchSettingActivity::class.java.name, settings.intent.component!!.className)
        // The settings screen finds its switch through the macAddr extra.
        assertEquals("A4C138000021", settings.intent.getStringExtra("macAddr"))

        // gone from the account elsewhere: the server's refusal shows, and the switch stays
        NetworkFactory.getApi().deleteSuperSwitch(SuperSwitchDelBody("A4C138000021", "1")).blockingFirst()
        // Confirming the delete sends a request that the server now rejects, because the switch
        // was removed just above.
        card().findViewById<View>(R.id.template_device_card_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        cloud.await { ShadowToast.getLatestToast() != null }
        // The server's message is shown as the toast text, the dialog is closed, and the card
        // stays: the failed delete leaves one item in the list.
        assertEquals("super switch not exist", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertEquals(1, cards.adapter!!.itemCount)
    }
}
