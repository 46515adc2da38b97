/*
 * Tests that pushes from CloudServerRule's local server reach the screens over the app's push
 * channel. The first test signs the account in again from outside through the server's HTTP
 * account path. It then waits for the single-login dialog and for the channel to close, and
 * follows OK through a relaunch of MainActivity. That relaunch must sign in with a new
 * login_state_key and reopen the channel under it. The second test stores a super switch record on
 * the server and expects the settings screen's version menu to show its version.
 */
package com.cyvatix.uled.stomp

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.GwDeviceDetailActivity
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.othersview.MainActivity
import com.cyvatix.uled.util.UserSingleModel
import com.cyvatix.uled.switches.superswitch.SuperSwitchSettingActivity
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchBean2
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The server's pushes reach the screens through the app's push channel. */
@RunWith(RobolectricTestRunner::class)
class PushClientTest {
    @get:Rule
    val cloud = CloudServerRule()

    /**
     * Read from the stored user on each use rather than kept in a field.
     */
    private val token get() = DBUtils.lastUser!!.token

    @Test
    fun aSecondSignInOfTheAccountSignsThisPhoneOutWithTheDialogAndItsOkSignsInAnew() {
        val controller = Robolectric.buildActivity(GwDeviceDetailActivity::class.java).setup()
        val screen = controller.get()
        // The session key before the sign-out, so the relaunch can be shown to have replaced it.
        val key = DBUtils.lastUser!!.login_state_key
        UserSingleModel.getNewAddress() // a device added before: the model keeps its copy of the account
        // A push can only arrive once the server sees the channel open for this token.
        cloud.await { cloud.server.listening(token) }

        // another phone signs the account in through the server's account path
        val signIn = Request.Builder().url(cloud.server.url() + "account/login").header("token", token)
            .post(RequestBody.create(MediaType.get("application/json"), """{"login_state_key":"other-phone"}""")).build()
        // The response is closed at once, since only the server's reaction to the sign-in matters
        // here.
        OkHttpClient().newCall(signIn).execute().close()

        cloud.await { screen.singleLogin!!.isShowing }
        assertEquals(screen.getString(R.string.single_login_warm), screen.singleLogin!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        cloud.await { !cloud.server.listening(token) } // signed out: the channel is closed

        // OK relaunches the app from its launcher, which signs in with a new session key and reopens the channel with it
        screen.singleLogin!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The signed-out screen is destroyed first, then MainActivity is built from the intent
        // that OK started on the application.
        controller.destroy()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val newKey = DBUtils.lastUser!!.login_state_key
        assertNotEquals(key, newKey)
        // The server must both see the channel again and hold the new session key as the push key
        // for this token.
        cloud.await { cloud.server.listening(token) && cloud.server.pushKey(token) == newKey }
        UserSingleModel.getNewAddress()
        // This second call must not write the model's older copy of the account back, so the
        // stored key stays the new one.
        assertEquals(newKey, DBUtils.lastUser!!.login_state_key)
    }

    @Test
    fun theSuperSwitchsVersionComesFromItsRecordOnTheServer() {
        // blockingFirst waits for the upload, so the record is on the server before the settings
        // screen asks for it.
        NetworkFactory.getApi().updateSuperSwitchKeys2(SuperSwitchBean2(macAddr = "A1B2C3D4E5F6", name = "Hall switch", version = "SP-2.1")).blockingFirst()
        val settings = Robolectric.buildActivity(SuperSwitchSettingActivity::class.java, Intent().putExtra("macAddr", "A1B2C3D4E5F6")).setup().get()
        cloud.await { cloud.server.listening(token) }

        settings.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.toolbar_f_version, 0)
        // The version is fetched asynchronously, so the menu item's title is polled until it
        // matches the stored "SP-2.1".
        cloud.await { settings.mVersion?.title == "SP-2.1" }
    }
}
