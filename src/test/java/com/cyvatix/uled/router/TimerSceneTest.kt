/*
 * Exercises the router timer-scene screens and the cloud-assistant list against the fake cloud
 * server from CloudServerRule. Screens are started with Robolectric, and pickers are answered by
 * feeding a result to the shadow activity. cloud.await polls until a server round trip shows on
 * screen. The rows helper lays out template_recycleView so its children exist. The platform helper
 * posts bind and unbind calls straight to the server over OkHttp before the list screen is opened.
 */
package com.cyvatix.uled.router

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.GwChoseModeActivity
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.TimerSceneBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerSceneTest {
    @get:Rule
    val cloud = CloudServerRule()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the list after a layout pass, so childCount and getChildAt see the current rows.
     */
    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.template_recycleView).apply {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun anAddedTimerSceneIsListed() {
        // Scene 4 is the only stored scene, so picking position 0 in the dialog selects it.
        DBUtils.saveScene(DbScene().apply { id = 4L; name = "Reading" })
        val intent = Intent(RuntimeEnvironment.getApplication(), RouterTimerSceneListActivity::class.java).putExtra("routerMacAddr", "AA:BB")
        val list = Robolectric.buildActivity(RouterTimerSceneListActivity::class.java, intent).setup().get()
        list.findViewById<View>(R.id.img_function1).performClick()
        // Taken before the add screen is built; the same intent later hands the list its result.
        val addIntent = shadowOf(list).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddTimerSceneActivity::class.java, addIntent.intent).setup().get()

        add.findViewById<View>(R.id.timer_select_scene).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        add.findViewById<View>(R.id.timer_select_week).performClick()
        val week = shadowOf(add).nextStartedActivityForResult
        assertEquals(GwChoseModeActivity::class.java.name, week.intent.component?.className)
        // Weekday names come back as one comma-separated string under data.
        shadowOf(add).receiveResult(week.intent, Activity.RESULT_OK, Intent().putExtra("data", "Monday,Friday"))
        add.findViewById<View>(R.id.timer_select_gradient_time).performClick()
        val gradient = shadowOf(add).nextStartedActivityForResult
        // Minutes and seconds are returned as strings, and the row below shows them as 2 min 5 s.
        shadowOf(add).receiveResult(gradient.intent, Activity.RESULT_OK, Intent().putExtra("mins", "2").putExtra("second", "5"))
        add.findViewById<View>(R.id.tv_function1).performClick()
        // Saving finishes the screen only once the server has answered.
        cloud.await { add.isFinishing }

        // RESULT_OK with a null data intent is enough for the list to load again.
        shadowOf(list).receiveResult(addIntent.intent, Activity.RESULT_OK, null)
        cloud.await { rows(list).childCount == 1 }
        val row = rows(list).getChildAt(0)
        assertEquals("Reading", text(row, R.id.item_event_name))
        // No time was picked, so the row shows 00:00.
        assertEquals("00:00", text(row, R.id.item_event_title))
        assertEquals("Monday,Friday  Gradient time:2 min 5 s", text(row, R.id.item_event_week))
    }

    @Test
    fun aRouterTimerSwitchesOffAndOnWhenTheRouterConfirms() {
        DBUtils.saveScene(DbScene().apply { id = 4L; name = "Reading" })
        val api = NetworkFactory.getApi()
        // The timer is created straight through the API, and blockingFirst waits for the server's
        // reply, so the list finds it on its first load.
        api.addTimerScene(TimerSceneBody("Reading", 7, 30, 127, 4, "timerScene", 1, "AA:BB")).blockingFirst()
        val intent = Intent(RuntimeEnvironment.getApplication(), RouterTimerSceneListActivity::class.java).putExtra("routerMacAddr", "AA:BB")
        val list = Robolectric.buildActivity(RouterTimerSceneListActivity::class.java, intent).setup().get()
        // Waiting also until the server is listening for this token means a router push can reach
        // the screen.
        cloud.await { cloud.server.listening(DBUtils.lastUser!!.token) && rows(list).childCount == 1 }
        // Two taps: first off (status 0), then on again (status 1), which expects the timer to
        // start enabled.
        for (status in listOf(0, 1)) {
            rows(list).getChildAt(0).findViewById<View>(R.id.item_event_switch).performClick()
            // the row changes only with the router's push
            cloud.await { rows(list).getChildAt(0).findViewById<CheckBox>(R.id.item_event_switch).isChecked == (status == 1) }
            // The server's own list is read back, so the stored status is checked and not only the
            // checkbox.
            assertEquals(status, api.routeTimerNewSceneList("AA:BB").blockingFirst().t.single().status)
        }
    }

    @Test
    fun theMusicsPickedForASuperSwitchTimerAreCounted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddTimerSceneActivity::class.java).putExtra("routerMacAddr", "SP:01").putExtra("ISSWITCH", true)
        val add = Robolectric.buildActivity(AddTimerSceneActivity::class.java, intent).setup().get()
        add.findViewById<View>(R.id.timer_select_music).performClick()
        val musics = shadowOf(add).nextStartedActivityForResult
        assertEquals(GwChoseModeActivity::class.java.name, musics.intent.component?.className)
        // Two music ids come back, so the count shown is 2.
        shadowOf(add).receiveResult(musics.intent, Activity.RESULT_OK, Intent().putIntegerArrayListExtra("data", arrayListOf(3, 5)))
        assertEquals("2", text(add.window.decorView, R.id.item_music_timer_scene))
    }

    @Test
    fun theGradientWheelsGiveBackTheNumberShown() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SetGradientTime::class.java).putExtra("mins", 1).putExtra("second", 0)
        val screen = Robolectric.buildActivity(SetGradientTime::class.java, intent).setup().visible().get()
        val minutes = screen.findViewById<LinearLayout>(R.id.container).getChildAt(0) as WheelView
        minutes.measure(0, 0)
        // The wheel is laid out at its measured height so a touch can land on its bottom edge.
        minutes.layout(0, 0, 200, minutes.measuredHeight)
        // One pixel above the bottom edge, which is a tap below the centre item.
        val y = minutes.height - 1f
        minutes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        minutes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, y, 0))
        // The tap moved the wheel off the minute value 1 passed in the intent.
        assertNotEquals(1, minutes.currentItem)
        screen.findViewById<View>(R.id.toolbar_t_confim).performClick()
        val result = shadowOf(screen).resultIntent
        // Whatever the wheel ended on comes back as mins, and seconds stay "0".
        assertEquals(minutes.currentItem.toString(), result.getStringExtra("mins"))
        assertEquals("0", result.getStringExtra("second"))
    }

    /** What a cloud platform calls on the server when the user links ("bind") or unlinks ("unbind") the account. */
    private fun platform(call: String, id: Int, name: String) = OkHttpClient().newCall(Request.Builder()
        .url(cloud.server.url() + "router/thirdParty/$call").header("token", DBUtils.lastUser!!.token)
        .post(RequestBody.create(MediaType.parse("application/json"), """{"id":$id,"name":"$name"}""")).build()).execute().close()

    @Test
    fun aLinkedCloudPlatformIsListedAndATapUploadsToIt() {
        platform("bind", 1, "Amazon Alexa")
        platform("bind", 2, "Google Assistant")
        // Unbinding id 1 leaves only id 2 linked.
        platform("unbind", 1, "Amazon Alexa")
        val screen = Robolectric.buildActivity(CloudAssistantActivity::class.java).setup().get()
        // The ?. covers a list with no children yet; the wait ends only when the first child is a
        // real row.
        cloud.await { rows(screen).getChildAt(0)?.findViewById<View>(R.id.item_setting_text) != null } // not the empty view
        assertEquals(1, rows(screen).childCount)
        assertEquals("Google Assistant", text(rows(screen).getChildAt(0), R.id.item_setting_text))
        rows(screen).getChildAt(0).performClick()
        cloud.await { cloud.server.routerCommands().isNotEmpty() }
        // The upload is recorded as a router command that carries the platform id 2.
        assertTrue(cloud.server.routerCommands().contains("router/thirdParty/2"))
    }
}
