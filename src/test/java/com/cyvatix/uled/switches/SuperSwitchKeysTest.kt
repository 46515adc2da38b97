/*
 * Robolectric tests for the super switch's key screens, run against the cloud server double from
 * CloudServerRule. setUp stores a switch with six empty keys, and puts a group and a scene on the
 * server for the current user. keyScreen then waits until those rows reach the local database, so
 * the group and scene pages have rows to tap. A key screen returns its binding as an "actions"
 * JSON extra, which returnedAction reads. The settings screen passes that binding on to the server
 * and the local record when saved. Uploads go to the server's file storage and are checked there,
 * in the server's switch record and on the page's lists.
 */
package com.cyvatix.uled.switches

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.switches.superswitch.SuperSwitchBtnSetting
import com.cyvatix.uled.switches.superswitch.SuperSwitchSettingActivity
import com.cyvatix.uled.switches.superswitch.SuperSwitchStorageService
import com.cyvatix.uled.switches.superswitch.fragment.SuperGroupFragment
import com.cyvatix.uled.switches.superswitch.fragment.SuperSceneFragment
import com.google.gson.JsonParser
import com.yalantis.ucrop.UCropActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A super switch key bound to a group or a scene on its key screen is saved on the switch through the cloud;
 * the pictures and music uploaded there go to the file storage and show on the key screen's pages; a picture tapped off stays off,
 * and the all-lights settings stop waiting when the server is gone.
 */
@RunWith(RobolectricTestRunner::class)
class SuperSwitchKeysTest {
    @get:Rule
    val cloud = CloudServerRule()

    private val mac = "A1B2C3D4E5F6"
    /**
     * Read on every use rather than once, so it follows the user stored when it is called; the !!
     * throws if no user is stored.
     */
    private val token get() = DBUtils.lastUser!!.token

    /**
     * JSON for an unbound key with the given id: status 1, type 0, empty picture and music lists
     * and blank names. It serves both as a stored key and as the "actions" extra.
     */
    private fun key(id: Int) = """{"keyId":$id,"status":1,"keyType":0,"keyMusicRepeat":0,"keyMusics":[],"keyPics":[],""" +
            """"name":"","bright":0,"colorTemperatire":0,"color":0,"meshAddr":0,"scene_Id":0,"scene_imgName":""}"""

    @Before
    fun setUp() {
        DBUtils.saveSuperSwitch(DbSuperSwitch().apply {
            // Keys 0 to 5, joined into one JSON array string, so key ids match list positions.
            macAddr = mac; name = "Hall switch"; version = "SP-1.0"; logo_Pic_Name = ""; keys = (0..5).joinToString(",", "[", "]") { key(it) }; pic_List = "[]"; music_List = "[]"
        })
        // The group's meshAddr 32770 and the scene's id 3 are the values the assertions later
        // expect back.
        cloud.server.putRow(token, "DB_GROUP", JsonParser.parseString(
            """{"id":5,"name":"Hall","meshAddr":32770,"deviceType":4,"brightness":80,"colorTemperature":50,"color":0,"status":1}""").asJsonObject)
        cloud.server.putRow(token, "DB_SCENE", JsonParser.parseString("""{"id":3,"name":"Movie","imgName":"icon_movie"}""").asJsonObject)
    }

    private fun keyScreen(intent: Intent): SuperSwitchBtnSetting {
        val screen = Robolectric.buildActivity(SuperSwitchBtnSetting::class.java, intent).setup().get()
        // Without this wait the group and scene pages could bind empty lists, and the taps would
        // find no row.
        cloud.await { DBUtils.getGroupByMeshAddr2(32770) != null && DBUtils.getSceneByID(3L) != null }
        return screen
    }

    /** Taps the child [child] of row [row] of list [list] on the page [page] of [activity]. */
    private fun tap(activity: FragmentActivity, page: Class<out Fragment>, list: Int, row: Int, child: Int) {
        // Takes the first fragment of the given class. requireView throws if its view is not
        // created yet, and layout is needed before holders exist.
        val rows = activity.supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById<RecyclerView>(list)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(child).performClick()
    }

    private fun returnedAction(screen: Activity): JSONObject {
        screen.findViewById<TextView>(R.id.tv_function1).performClick()
        // Running the looper lets the screen's result be set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The !! throws if the screen finished without an "actions" extra.
        return JSONObject(shadowOf(screen).resultIntent.getStringExtra("actions")!!)
    }

    @Test
    fun aKeyBoundToAGroupIsSavedOnTheSwitchThroughTheCloud() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val settings = Robolectric.buildActivity(SuperSwitchSettingActivity::class.java, Intent().putExtra("macAddr", mac)).setup().get()
        // The key tap is answered over the push channel, so the test waits until the server sees
        // this user listening.
        cloud.await { cloud.server.listening(token) }
        val keys = settings.findViewById<RecyclerView>(R.id.key_set_recycler)
        keys.measure(0, 0); keys.layout(0, 0, 1000, 4000)
        // Row 1 is key id 1, so the binding returned later carries keyId 1.
        keys.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.key_set_layout).performClick()
        // the switch's answer (its free storage, none of it used yet) comes back on the push channel
        cloud.await { shadowOf(settings).peekNextStartedActivityForResult()?.intent?.component?.className == SuperSwitchBtnSetting::class.java.name }
        val started = shadowOf(settings).nextStartedActivityForResult
        // The key screen is started for a result, and the capacity from the switch's answer, 16,
        // is passed to it.
        assertEquals(16, started.intent.getIntExtra("capacity", 0))

        val screen = keyScreen(started.intent)
        tap(screen, SuperGroupFragment::class.java, R.id.super_fragment_list_group, 0, R.id.super_fragment_group_layout)
        val action = returnedAction(screen)
        // A group binding comes back as keyType 2 with the group's meshAddr 32770 on key 1.
        assertEquals(listOf(2, 32770, 1), listOf(action.getInt("keyType"), action.getInt("meshAddr"), action.getInt("keyId")))

        // Hands the key screen's result back to the settings screen, as Android would when it
        // finishes.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        settings.findViewById<View>(R.id.btn_super_switch).performClick()
        cloud.await { settings.isFinishing }
        val saved = NetworkFactory.getApi().getAllSuperSwitch2().blockingFirst().t.single { it.macAddr == mac }
        // Only key 1 changes to type 2; keys 0 and 2 stay at 0. The key takes the group's name,
        // Hall.
        assertEquals(listOf(0, 2, 0), saved.keys.take(3).map { it.keyType })
        assertEquals("Hall", saved.keys[1].name)
        assertEquals(2, JSONObject(JSONArray(DBUtils.getSuperSwitchByMac(mac)!!.keys)[1].toString()).getInt("keyType"))
    }

    @Test
    fun aKeyBoundToASceneComesBackFromItsScenePage() {
        // Opened straight with the extras the settings screen would pass, here for key 4 with
        // capacity 10.
        val screen = keyScreen(Intent().putExtra("macAddr", mac).putExtra("KEY_ID", 4).putExtra("actions", key(4)).putExtra("capacity", 10))
        screen.findViewById<View>(R.id.super_btn_scene_img).performClick()
        // Running the looper lets the scene page's fragment transaction complete before its list
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tap(screen, SuperSceneFragment::class.java, R.id.super_fragment_list_scene, 0, R.id.super_fragment_scene_layout)

        val action = returnedAction(screen)
        // A scene binding comes back as keyType 1 with scene_Id 3 on key 4, named after the scene.
        assertEquals(listOf(1, 3, 4), listOf(action.getInt("keyType"), action.getInt("scene_Id"), action.getInt("keyId")))
        assertEquals("Movie", action.getString("name"))
    }

    @Test
    fun aPictureAndAPieceOfMusicUploadedOnTheScenePageShowThere() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Blocks until the server has answered with the stored switch, before any file is uploaded
        // for it.
        NetworkFactory.getApi().updateSuperSwitchKeys(DBUtils.getSuperSwitchByMac(mac)!!).blockingFirst()
        // 300 bytes counting up from 0, and 2000 bytes of 7, so sizes and content can be checked
        // after upload.
        val picture = File(app.cacheDir, "beach.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val song = File(app.cacheDir, "song.mp3").apply { writeBytes(ByteArray(2000) { 7 }) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // Every query returns one row: the song's name, "me" and its path, in the order of the
            // requested projection.
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(p).apply { addRow(arrayOf("song.mp3", "me", song.path)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val screen = keyScreen(Intent().putExtra("macAddr", mac).putExtra("KEY_ID", 4).putExtra("actions", key(4)).putExtra("capacity", 10))
        screen.findViewById<View>(R.id.super_btn_scene_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.fragments.first { it is SuperSceneFragment }.requireView()

        // a picture from the gallery, cropped, goes up
        page.findViewById<View>(R.id.btn_set_background_add_img).performClick()
        cloud.await { shadowOf(screen).peekNextStartedActivityForResult() != null }
        // Answers the gallery request with the picture file; the screen then starts a crop
        // request.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(screen).nextStartedActivityForResult.intent
        // Runs the crop activity for real and feeds its result back, so the screen uploads the
        // cropped file.
        val cropped = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropped).resultIntent)
        // lastPic_Id reaching 1 shows the upload finished and the record was updated.
        cloud.await { DBUtils.getSuperSwitchByMac(mac)!!.lastPic_Id == 1 }

        // a piece of music from the phone goes up
        page.findViewById<View>(R.id.fragment_music_layout).performClick()
        // Picking music opens a popup window, not an activity, so the test waits for it to show.
        cloud.await { shadowOf(app).latestPopupWindow?.isShowing == true }
        val pop = shadowOf(app).latestPopupWindow.contentView
        val songs = pop.findViewById<RecyclerView>(R.id.rv_show).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Selects the only song the fake provider lists, then confirms.
        songs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_pop_top).performClick()
        pop.findViewById<View>(R.id.btn_confirm).performClick()
        cloud.await { DBUtils.getSuperSwitchByMac(mac)!!.lastMusic_Id == 1 }

        // Both pictures are 300 bytes, the music file 2000; both pictures and the music file are
        // numbered 1.
        assertEquals(mapOf("images/1.png" to 300, "music/1/song.mp3" to 2000, "thumbnail_images/thumbnail1.png" to 300), cloud.server.switchFiles(mac))
        val saved = NetworkFactory.getApi().getAllSuperSwitch2().blockingFirst().t.single { it.macAddr == mac }
        assertEquals("1.png" to "song.mp3", saved.pic_List.single().pic_Name to saved.music_List.single().music_Name)
        // the pages list them, and the picture's address serves it
        val musicRows = page.findViewById<RecyclerView>(R.id.fragment_music_recycler).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        assertEquals("song.mp3", musicRows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.music_name).text)
        assertEquals(1, page.findViewById<RecyclerView>(R.id.fragment_background_recycler).adapter!!.itemCount)
        val shown = OkHttpClient().newCall(Request.Builder().url(SuperSwitchStorageService.objectUrl("multiSwitch/$mac/images/1.png")).build()).execute()
        // The bytes served at the picture's object address equal the 300 bytes of the original
        // file.
        assertEquals(picture.readBytes().toList(), shown.body()!!.bytes().toList())
    }

    @Test
    fun aPictureDeselectedOnTheGroupPageStaysOffWhenThePageIsShownAgain() {
        DBUtils.saveSuperSwitch(DBUtils.getSuperSwitchByMac(mac)!!.apply {
            // One stored picture, with lastPic_Id 1 to match.
            pic_List = """[{"pic_Id":1,"pic_Name":"1.png","thumbnail_Name":"thumbnail1.png"}]"""; lastPic_Id = 1
        })
        // The controller is kept so the screen can be torn down after its result is read.
        val keys = Robolectric.buildActivity(SuperSwitchBtnSetting::class.java,
            Intent().putExtra("macAddr", mac).putExtra("KEY_ID", 2).putExtra("actions", key(2)).putExtra("capacity", 10)).setup()
        val screen = keys.get()
        // The first tap selects the picture and the second deselects it.
        repeat(2) { tap(screen, SuperGroupFragment::class.java, R.id.fragment_background_recycler, 0, R.id.btn_set_background_add_img) }
        screen.findViewById<View>(R.id.super_btn_scene_img).performClick()
        // Switching to the scene page and back rebuilds the group page's state, which must still
        // show the picture off.
        screen.findViewById<View>(R.id.super_btn_group_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val keyPics = returnedAction(screen).getJSONArray("keyPics")
        keys.pause().stop().destroy()
        // keyPics is empty, so the deselection survived the page switch.
        assertEquals(0, keyPics.length())
    }

    @Test
    fun theAllLightsSettingsInRouteModeStopWaitingWhenTheServerIsGone() {
        // An all-lights group with meshAddr 65535 is added to the server before the screen loads.
        cloud.server.putRow(token, "DB_GROUP", JsonParser.parseString(
            """{"id":1,"name":"All lights","meshAddr":65535,"deviceType":1,"brightness":80,"colorTemperature":50,"color":0,"status":1}""").asJsonObject)
        val screen = keyScreen(Intent().putExtra("macAddr", mac).putExtra("KEY_ID", 2).putExtra("actions", key(2)).putExtra("capacity", 10))
        val rows = screen.supportFragmentManager.fragments.first { it is SuperGroupFragment }.requireView().findViewById<RecyclerView>(R.id.super_fragment_list_group)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // Finds the row by its shown name among the laid-out children, since its position is not
        // fixed.
        val all = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.super_fragment_group_name).text == "All lights" }
        Constant.IS_ROUTE_MODE = true
        // The finally clears the global route flag even when the wait fails, so later tests run
        // outside route mode.
        try {
            // The server is stopped before the tap, so the settings request cannot be answered.
            cloud.server.stop()
            all.findViewById<View>(R.id.super_fragment_group_set_img).performClick()
            // Waits until no dialog is showing, meaning the waiting dialog was closed after the
            // request failed.
            cloud.await { ShadowDialog.getShownDialogs().none { it.isShowing } }
        } finally {
            Constant.IS_ROUTE_MODE = false
        }
        // No settings screen was started after the request failed.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }
}
