/*
 * Lets the user set up one key of a switch, found by MAC address, by choosing a scene, at most one
 * background picture and any number of music tracks, and adds or deletes pictures and tracks in
 * the switch's storage. The arguments give the MAC, the key's action JSON and an SCENEORGROUP
 * flag. decode fills a SuperSwitchActions from that JSON, initPics and initMusics parse the lists
 * saved on the switch record, and the three adapters show them with earlier choices selected
 * again. Uploads and deletes go through the host activity's mService, and the two inner receivers
 * handle ACTION_SUPERSCENE1 and ACTION_SUPERSCENE_BACK1 broadcasts by calling SuperSwitchModel and
 * saving the switch with DBUtils. When message 1 reaches mHandler, the current selection is copied
 * into the action and its encoded JSON goes back through Callback, so the host must be a
 * SuperSwitchBtnSetting that implements Callback.
 */
package com.cyvatix.uled.switches.superswitch.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.SelectMusic
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.model.httpModel.SceneModel
import com.cyvatix.uled.model.httpModel.SuperSwitchModel
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.switches.superswitch.SuperSwitchBtnSetting
import com.cyvatix.uled.switches.superswitch.SuperSwitchStorageService
import com.cyvatix.uled.switches.superswitch.adapter.FragmentBackAdapter
import com.cyvatix.uled.switches.superswitch.adapter.FragmentMusicAdapter
import com.cyvatix.uled.switches.superswitch.adapter.PopAddMusicAdapter
import com.cyvatix.uled.switches.superswitch.adapter.SuperSceneFragmentAdapter
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.KeyPics
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions
import com.cyvatix.uled.switches.superswitch.bean.TempItem
import com.cyvatix.uled.switches.superswitch.bean.UploadBackBean
import com.cyvatix.uled.switches.superswitch.bean.UploadMusicBean
import com.cyvatix.uled.switches.superswitch.util.DecodeUtils
import com.cyvatix.uled.util.GlideCacheUtil
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Most state lives in fields shared between the click listeners, the broadcast receivers and the
 * handler, so a pending delete or upload is tracked by index and single-item lists set before the
 * matching broadcast arrives.
 */
class SuperSceneFragment : BaseFragment() {
    /**
     * Inflated in initPop from initView, so it can't be read before onViewCreated has run.
     */
    lateinit var mPopView: View
    /**
     * While true, tapping a scene also clears the selected flag on every group in the database;
     * refresh sets it back to true.
     */
    var mIsRefresh = true
    /**
     * Absolute file paths kept in the same order as allLocalMusic, so one index finds both the
     * shown entry and the file to upload.
     */
    private var mMusicPath = ArrayList<String>()
    /**
     * The local track picked in the popup, or null when nothing is picked; the confirm button
     * uploads only when this is set.
     */
    private var selectLocalMusic: KeyMusics? = null
    /**
     * Index of the popup row tapped last; confirm uses it to read the path from mMusicPath.
     */
    private var currentLocalMusicPosition = 0
    private var mKeyId: Int = 0
    private lateinit var callback: Callback
    /**
     * Index of the scene that was selected before the latest tap, kept so its row can be redrawn
     * once the selection moves.
     */
    var lastPosition = 0
    /**
     * Holds only the picture being deleted (full object URLs); it is sent with the delete request
     * when the picture receiver gets the delete broadcast.
     */
    private var deletePicList = ArrayList<KeyPics>()
    /**
     * Holds only the track being deleted; sent with deleteMusic from the music receiver.
     */
    private var deleteMusicList = ArrayList<KeyMusics>()
    /**
     * Holds only the track being uploaded, with its full object URL; afterSuccess trims the name
     * to its last path segment.
     */
    private var newMusicUploadList = ArrayList<KeyMusics>()
    /**
     * Holds only the picture being uploaded, filled in onActivityResult and read by afterSuccess1.
     */
    var newPicUploadList = ArrayList<KeyPics>()
    /**
     * Index into keyPicsData of the picture waiting to be deleted; set on long-click confirm and
     * read by the picture receiver.
     */
    private var currentDeletePicPosition = 0
    /**
     * Index into keyMusicsData1 of the track waiting to be deleted; the music receiver reads it
     * before it removes that entry.
     */
    private var currentDeleteMucPosition = 0
    /**
     * Taken from the "macAddr" argument; it is the key for every DBUtils lookup and the folder in
     * every "multiSwitch/<mac>/..." storage path.
     */
    private var macAddrField = ""
    /**
     * Raw key action JSON from the "actions" argument, parsed once by decode in initData.
     */
    var keyActions = ""
    /**
     * Its token is needed by SceneModel.get in initData; initLocalMusicData reads it again from
     * DBUtils.
     */
    var user: DbUser? = DBUtils.lastUser
    /**
     * This key's decoded settings; decode fills it, the handler updates its scene, pictures and
     * music, and encode writes it back as JSON.
     */
    private var mSuperSwitchAction: SuperSwitchActions? = null
    /**
     * Root view from initLayout; the recycler views and placeholder layouts are all looked up
     * through it.
     */
    private var viewContent: View? = null
    /**
     * Read from "SCENEORGROUP" with default 0; the music and background adapters only restore
     * earlier selections from the decoded action when it is 0.
     */
    var upd = 0
    /**
     * Popup listing local mp3 files; built in initPop and shown from the music buttons in click.
     */
    var mPopWindow: PopupWindow? = null
    var mAddMusicAdapter: PopAddMusicAdapter? = null
    private var listRecyclerView: RecyclerView? = null
    var mPopRecyclerView: RecyclerView? = null
    private var backRecyclerView: RecyclerView? = null
    private var musicRecyclerView: RecyclerView? = null
    var btnConfirm: TextView? = null
    var btnCancel: TextView? = null
    /**
     * The same list object is handed to listAdapter, so clearing and refilling it in place and
     * then notifying updates the grid.
     */
    private var sceneData = mutableListOf<DbScene>()

    /**
     * Created at construction around sceneData; initListAdapter attaches it to the recycler view,
     * possibly more than once.
     */
    private var listAdapter = SuperSceneFragmentAdapter(R.layout.super_scene_adapter, sceneData, false)
    /**
     * Background pictures stored on the switch, parsed from pic_List; adapter positions are
     * indexes into this list.
     */
    private var keyPicsData = mutableListOf<KeyPics>()
    /**
     * Tracks stored on the switch, each wrapped with a selected flag that the music adapter draws.
     */
    internal val keyMusicsData1 = mutableListOf<SelectMusic>()
    private lateinit var backAdapter: FragmentBackAdapter
    internal var musicAdapter: FragmentMusicAdapter? = null
    /**
     * The chosen background; the click listener keeps it at zero or one entries, and the handler
     * hands this list to the action as keyPics.
     */
    private var backData = ArrayList<KeyPics>()
    /**
     * The chosen tracks; every change is copied to TempItem so refresh can read the selection
     * back.
     */
    private var musicData = ArrayList<KeyMusics>()
    /**
     * mp3 files found on the phone, shown in the popup; numbered from 1 in query order.
     */
    private var allLocalMusic = ArrayList<KeyMusics>()

    private var mMusicReceiver: MySuperMusicBroadCast1? = null
    private var mPicReceiver: MySuperSwitchBroadCast1? = null
    /**
     * The switch's database record; it is read again before building upload names so lastPic_Id
     * and lastMusic_Id are current.
     */
    internal var currentDevice: DbSuperSwitch? = null

    /**
     * Runs on the main looper and is given to the host through setHandler, both at start and again
     * on each scene tap and on refresh. Message 1 copies the selected scene (or keyType 0 when
     * none), backData and musicData into the action and hands encode's result to callback. For
     * example, with scene id 7 selected the action gets scene_Id 7 and keyType 1; with none
     * selected, keyType becomes 0 and encode then writes empty music and picture arrays.
     */
    var mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                1 -> {
                    var typeIsNull = true // 没有选中的场景时 keyType 置为 0
                    sceneData.forEach {
                        if (it.isSelected) {
                            mSuperSwitchAction?.apply {
                                scene_Id = it.id.toInt()
                                scene_imgName = it.imgName
                                name = it.name
                                keyType = 1
                            }
                            typeIsNull = false
                        }
                    }

                    if (typeIsNull) {
                        mSuperSwitchAction?.apply {
                            keyType = 0
                        }
                    }

                    // The action takes the same list objects, not copies, so later changes to
                    // backData or musicData show up in it.
                    mSuperSwitchAction?.keyPics = backData
                    LogUtils.v("chown --- backdata is " + backData.toString())
                    mSuperSwitchAction?.keyMusics = musicData
                    LogUtils.v("chown --- musicData is " + musicData.toString())
                    // callback is set in onViewCreated, so this message must not arrive before
                    // then.
                    callback.getSuperSceneData(encode())

                }
            }
        }
    }

    /**
     * Inflation is done by initLayout, which also keeps the root in viewContent for the later
     * lookups.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initLayout(inflater)
    }

    /**
     * Order matters: initData decodes the action and parses the switch lists before initView
     * builds adapters that restore selections from them, and initListener needs backAdapter, which
     * is lateinit and created in initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()

        // The cast throws ClassCastException when the host activity doesn't implement Callback.
        callback = activity as Callback
        (activity as SuperSwitchBtnSetting).setHandler(mHandler)
        DBUtils.sceneAll.forEach { scene ->
            LogUtils.v("chown ---- scene is ${DBUtils.getActionsBySceneId(scene.id)}")
        }
    }

    /**
     * Fills sceneData from the local database first so the grid has content at once, then replaces
     * it with the server list when SceneModel.get answers.
     */
    private fun initData() {
        sceneData.clear()
        sceneData.addAll(DBUtils.sceneAll)

        // The !! makes a missing "macAddr" argument throw right away.
        macAddrField = arguments?.getString("macAddr")!!

        // If "actions" is missing, toString gives the text "null", which decode fails to parse;
        // its catch then leaves the action at its defaults.
        keyActions = arguments?.getString("actions").toString()

        upd = arguments!!.getInt("SCENEORGROUP", 0)
        LogUtils.v("chown ---- keyActions --- $keyActions")
        //TODO 有没有注意mKeyId一个都没有用到
        mSuperSwitchAction = SuperSwitchActions()
        // Must run before keyId is read and before initView, because both depend on the fields
        // decode sets.
        decode(keyActions)
        mKeyId = mSuperSwitchAction?.keyId ?: 0
        // initPics and initMusics parse this record's lists; if the record or a list is missing or
        // isn't a JSON array, parsing throws and the catch leaves that list empty.
        currentDevice = DBUtils.getSuperSwitchByMac(macAddrField)

        initPics()
        initMusics()
        initLocalMusicData()

        // Each scene from the server is saved to the database, then the grid gets the server list
        // and initListAdapter is called again so the scene in the action is reselected. Errors are
        // ignored, so the local list stays. The !! on user and token throws when there is no
        // logged-in user or token.
        SceneModel.get(user!!.token!!)?.subscribe({
            it.forEach { scene ->
                LogUtils.v("chown --- sceneList1 is ${DBUtils.getActionsBySceneId(scene.id)}")
                DBUtils.saveScene(scene, true)
            }
            DBUtils.sceneAll.forEach { scene ->
                LogUtils.v("chown --- sceneList1 is ${DBUtils.getActionsBySceneId(scene.id)}")
            }
            sceneData.clear()
            sceneData.addAll(it)
            initListAdapter()
        }, {})
    }

    /**
     * Registers both receivers for the lifetime of the fragment; onDestroy unregisters them.
     */
    private fun initView() {
        mMusicReceiver = MySuperMusicBroadCast1()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_SUPERSCENE1)
        context?.let {
            // From Android 13 the receiver is registered as not exported; on older versions the
            // permission string means only senders that hold it can reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.registerReceiver(mMusicReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            else it.registerReceiver(mMusicReceiver, intentFilter, "${it.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }

        mPicReceiver = MySuperSwitchBroadCast1()
        val intentFilter1 = IntentFilter()
        intentFilter1.addAction(ACTION_SUPERSCENE_BACK1)
        context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.registerReceiver(mPicReceiver, intentFilter1, Context.RECEIVER_NOT_EXPORTED)
            else it.registerReceiver(mPicReceiver, intentFilter1, "${it.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        // The popup and its adapter are built before the list adapters, and the adapters before
        // initListener attaches listeners to them.
        initPop()
        initListAdapter()
        initBackAdapter()
        initMusicAdapter()
    }

    /**
     * Wires the buttons, the expandable scene list and the tap and long-tap handlers of the three
     * adapters.
     */
    private fun initListener() {
        view!!.findViewById<ImageView>(R.id.btn_set_background_img).setOnClickListener(click)
        view!!.findViewById<ImageView>(R.id.btn_set_music_img).setOnClickListener(click)
        viewContent?.findViewById<ImageView>(R.id.btn_set_background_add_img)?.setOnClickListener(click)
        viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.setOnClickListener(click)
        // Captured by the click lambda below, so the expanded state lasts as long as the listener.
        var isExpand = false
        var layoutParams = view!!.findViewById<ConstraintLayout>(R.id.super_fragment_list_scene_layout).layoutParams
        // The height from the layout, kept so collapsing can restore it after WRAP_CONTENT.
        val origin = layoutParams.height
        view!!.findViewById<ImageView>(R.id.super_fragment_list_scene_img).setOnClickListener {
            if (!isExpand) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view!!.findViewById<ConstraintLayout>(R.id.super_fragment_list_scene_layout).layoutParams = layoutParams
                isExpand = !isExpand
            } else {
                layoutParams.height = origin
                view!!.findViewById<ConstraintLayout>(R.id.super_fragment_list_scene_layout).layoutParams = layoutParams
                isExpand = !isExpand
            }
        }
        // Single choice among scenes: one pass records the previously selected index in
        // lastPosition, flips the tapped scene and clears all others. For example, with scene 2
        // selected, tapping 5 gives lastPosition 2, selects 5, clears 2 and redraws rows 5 and 2;
        // tapping 5 again only clears it and sets keyType 0. This sets keyType on the activity's
        // action object; the fragment's own action gets its keyType when message 1 is handled.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            (activity as SuperSwitchBtnSetting).setHandler(mHandler)
            when (view.id) {
                R.id.super_fragment_scene_layout -> {
                    sceneData.forEach {
                        if (it.isSelected) {
                            lastPosition = sceneData.indexOf(it)
                        }

                        if (it == sceneData[position]) {
                            sceneData[position].isSelected = !sceneData[position].isSelected

                            if (sceneData[position].isSelected) {
                                (activity as SuperSwitchBtnSetting).mSuperSwitchAction?.apply {
                                    keyType = 1
                                }
                            } else {
                                (activity as SuperSwitchBtnSetting).mSuperSwitchAction?.apply {
                                    keyType = 0
                                }
                            }
                        } else {
                            it.isSelected = false
                        }
                    }

                    // Clears and saves every selected group, so after a scene tap no group stays
                    // marked selected in the database.
                    if (mIsRefresh) {
                        DBUtils.allGroups.forEach {
                            if (it.isSelected) {
                                it.isSelected = false
                                DBUtils.saveGroup(it, false)
                            }
                        }
                    }

                    listAdapter.notifyItemChanged(position)
                    listAdapter.notifyItemChanged(lastPosition)

                    // The tapped row becomes the previous one for the next tap, whether it was
                    // just selected or just cleared.
                    lastPosition = position
                }
            }
        }

        // backData holds at most one picture: tapping the chosen one again removes it (index 0 is
        // its only entry), and tapping another replaces it. The adapter's position is shared
        // through its class, so it is read before setPosition to know which old row to redraw. For
        // example, with picture 1 chosen, tapping 3 redraws rows 3 and 1; tapping 3 again sets
        // position -1.
        backAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {

                R.id.btn_set_background_add_img -> {
                    if (backData.contains(keyPicsData[position])) {
                        backData.removeAt(0)
                    } else {
                        backData.clear()
                        backData.add(keyPicsData[position])
                    }

                    val selectedPosition = FragmentBackAdapter.position
                    backAdapter.setPosition(if (backData.isEmpty()) -1 else position)

                    backAdapter.notifyItemChanged(position)
                    backAdapter.notifyItemChanged(selectedPosition)
                }
            }
        }

        // Tracks toggle one by one, so any number can be chosen. musicData is copied to TempItem
        // after each toggle, and the old and new tapped rows are redrawn.
        musicAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.btn_set_music_add -> {
                    if (musicData.contains(keyMusicsData1[position].keyMusics)) {
                        musicData.remove(keyMusicsData1[position].keyMusics)
                        keyMusicsData1[position].selected = false
                    } else {
                        musicData.add(keyMusicsData1[position].keyMusics)
                        keyMusicsData1[position].selected = true
                    }

                    val selectedPosition = FragmentMusicAdapter.position
                    TempItem.setKeyMusics(musicData)
                    LogUtils.v("chown --- musicData is " + musicData)
                    musicAdapter?.setPosition(position)
                    musicAdapter?.notifyItemChanged(position)
                    musicAdapter?.notifyItemChanged(selectedPosition)
                }
            }
        }

        // Asks for confirmation, then has the service delete the full image and its thumbnail and
        // records the picture and its index. keyPicsData itself only changes when the picture
        // receiver gets the delete broadcast. Returning true marks the long tap as handled.
        backAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_set_background_add_img -> {
                    TempItem.setType(1)
                    val builder = AlertDialog.Builder(activity as AppCompatActivity)
                    builder.setMessage(getString(R.string.sure_delete_photo))
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                (activity as SuperSwitchBtnSetting).mService?.deleteFile("multiSwitch/$macAddrField/images/${keyPicsData[position].pic_Id}.png", 2)
                                (activity as SuperSwitchBtnSetting).mService?.deleteFile("multiSwitch/$macAddrField/thumbnail_images/thumbnail${keyPicsData[position].pic_Id}.png", 2)
                                deletePicList.clear()
                                // The entry sent with the delete request holds full object URLs
                                // built from the stored picture and thumbnail names.
                                deletePicList.add(KeyPics(keyPicsData[position].pic_Id, SuperSwitchStorageService.objectUrl("multiSwitch/$macAddrField/images/${keyPicsData[position].pic_Name}"), SuperSwitchStorageService.objectUrl("multiSwitch/$macAddrField/thumbnail_images/${keyPicsData[position].thumbnail_Name}")))
                                currentDeletePicPosition = position
                            }.setNegativeButton(R.string.btn_cancel, null).show()
                }
            }
            true
        }

        // Same steps for a track: the service deletes the file under music/<id>/<name>, and the
        // entry and index wait for the music receiver's delete branch.
        musicAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_set_music_add -> {
                    TempItem.setType(1)
                    currentDeleteMucPosition = position
                    val builder = AlertDialog.Builder(activity as AppCompatActivity)
                    builder.setMessage(getString(R.string.sure_delete_music))
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                (activity as SuperSwitchBtnSetting).mService?.deleteFile("multiSwitch/$macAddrField/music/${keyMusicsData1[position].keyMusics.music_Id}/${keyMusicsData1[position].keyMusics.music_Name}", 1)
                                deleteMusicList.clear()
                                deleteMusicList.add(KeyMusics(keyMusicsData1[position].keyMusics.music_Id, SuperSwitchStorageService.objectUrl("multiSwitch/$macAddrField/music/${keyMusicsData1[position].keyMusics.music_Id}/${keyMusicsData1[position].keyMusics.music_Name}")))
                                currentDeleteMucPosition = position
                            }.setNegativeButton(R.string.btn_cancel, null).show()
                }
            }
            true
        }
    }

    /**
     * Crops to a square of at most 480×480 into the cache folder, using the name getPhotoName
     * gives. UCrop.start with an activity delivers the crop result to the host activity, not to
     * this fragment.
     */
    private fun startCrop(uri: Uri) {
        val destinationUri = Uri.fromFile(File(context?.cacheDir, getPhotoName()))
        activity?.let {
            UCrop.of(uri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(480, 480)
                    .start(it)
        }
    }

    // 新图片以开关记录的最后一个图片 id 加一命名
    private fun getPhotoName(): String {
        // For example, lastPic_Id 4 gives "5.png"; the !! throws when no switch matches the MAC.
        val superSwitch = DBUtils.getSuperSwitchByMac(macAddrField)
        return "${superSwitch?.lastPic_Id!! + 1}.png"
    }

    /**
     * Handles the gallery pick started with request code 7 in click. It reads the switch again for
     * a current lastPic_Id, builds the image and thumbnail object names for id lastPic_Id + 1,
     * stores them in TempItem and newPicUploadList, and starts the crop. For example, with
     * lastPic_Id 4 the names end in images/5.png and thumbnail_images/thumbnail5.png, and
     * afterSuccess1 later uses the same id 5.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentDevice = DBUtils.getSuperSwitchByMac(macAddrField)
        if (requestCode == 7) {
            if (data?.data != null && resultCode == Activity.RESULT_OK) {
                val uri = data.data!!
                val photoName = getPhotoName()
                val objectName = "multiSwitch/$macAddrField/images/$photoName"
                val thumbnailName = "multiSwitch/$macAddrField/thumbnail_images/thumbnail$photoName"
                LogUtils.v("chown 111")
                newPicUploadList.clear()
                newPicUploadList.add(KeyPics(currentDevice?.lastPic_Id!! + 1, SuperSwitchStorageService.objectUrl(objectName), SuperSwitchStorageService.objectUrl(thumbnailName)))
                TempItem.setObjName(objectName)
                TempItem.setObjName2(thumbnailName)
                TempItem.setType(1)
                startCrop(uri)
            }
        }
    }

    /**
     * When upd is 0 and the decoded action has tracks, each stored track whose music_Id appears in
     * the action is marked selected and added to musicData. setPosition ends on the last match,
     * and TempItem gets the restored selection.
     */
    private fun initMusicAdapter() {
        musicAdapter = FragmentMusicAdapter(R.layout.super_music_adapter, keyMusicsData1, true)
        musicRecyclerView = viewContent?.findViewById(R.id.fragment_music_recycler)
        musicRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        musicRecyclerView?.adapter = musicAdapter

        if (mSuperSwitchAction?.keyMusics?.size!! > 0 && upd == 0) {
            musicData.clear()
            keyMusicsData1.forEach { music ->
                mSuperSwitchAction?.keyMusics?.forEach { key ->
                    if (music.keyMusics.music_Id == key.music_Id) {
                        musicData.add(music.keyMusics)
                        music.selected = true
                        musicAdapter?.setPosition(keyMusicsData1.indexOf(music))
                    }
                }
            }
            musicAdapter?.notifyDataSetChanged()
            TempItem.setKeyMusics(musicData)
            LogUtils.v("chown --- musicData is " + musicData)
        }

        // With no stored tracks the placeholder layout is shown; it is clickable and opens the
        // popup through click.
        if (keyMusicsData1.size > 0) {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.GONE
        } else {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.VISIBLE
        }
    }

    /**
     * Like initMusicAdapter but for one picture: only the first keyPics entry of the action is
     * matched by pic_Id, and a match becomes the content of backData and the adapter's position.
     */
    private fun initBackAdapter() {
        backAdapter = FragmentBackAdapter(R.layout.super_back_adapter, keyPicsData, macAddrField, true)
        backRecyclerView = viewContent?.findViewById(R.id.fragment_background_recycler)
        backRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        backRecyclerView?.adapter = backAdapter

        if (keyPicsData.size > 0) {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_background_layout)?.visibility = View.GONE
        } else {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_background_layout)?.visibility = View.VISIBLE
        }

        if (mSuperSwitchAction?.keyPics?.size!! > 0 && upd == 0) {
            keyPicsData.forEach { pics ->
                if (pics.pic_Id == mSuperSwitchAction?.keyPics!![0].pic_Id) {
                    backData.clear()
                    backData.add(pics)
                    backAdapter.setPosition(keyPicsData.indexOf(pics))
                    backAdapter.notifyItemChanged(keyPicsData.indexOf(pics))
                }
            }
        }
    }

    /**
     * Attaches the grid and, only when the action's keyType is 1, selects the scene whose id
     * equals scene_Id, scrolls to it and stores its index in lastPosition. With any other keyType
     * the selected flags stay as they are. initData calls this again after the server scenes
     * arrive.
     */
    private fun initListAdapter() {
        listRecyclerView = viewContent?.findViewById(R.id.super_fragment_list_scene)
        listRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        listRecyclerView?.adapter = listAdapter

        if (mSuperSwitchAction?.keyType == 1) {
            sceneData.forEachIndexed { index, scene ->
                val isCurrent = mSuperSwitchAction?.let { scene.id.toInt() == it.scene_Id } ?: false
                if (isCurrent) {
                    scene.isSelected = true
                    listRecyclerView?.scrollToPosition(index)
                } else {
                    scene.isSelected = false
                }
                if (isCurrent) {
                    lastPosition = sceneData.indexOf(scene)
                }
            }
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the popup of local tracks. A tap picks a row, and PopAddMusicAdapter.position is
     * compared before setPosition changes it, so it still holds the previously tapped row when
     * deciding to clear the choice.
     */
    private fun initPop() {
        mPopView = LayoutInflater.from(context).inflate(R.layout.device_item_add_music, null)
        mPopWindow = PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        btnConfirm = mPopView.findViewById(R.id.btn_confirm)
        btnCancel = mPopView.findViewById(R.id.btn_cancel)
        mPopRecyclerView = mPopView.findViewById(R.id.rv_show)
        LogUtils.v("chown allLocalMusic is $allLocalMusic")
        mAddMusicAdapter = PopAddMusicAdapter(R.layout.layout_add_music_item, allLocalMusic, true)
        mPopRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAddMusicAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.layout_pop_top -> {
                    // 再次点击已选中的本地音乐则取消选择
                    if (selectLocalMusic == null) {
                        selectLocalMusic = allLocalMusic[position]
                    } else if (PopAddMusicAdapter.position == position) {
                        selectLocalMusic = null
                    } else {
                        selectLocalMusic = allLocalMusic[position]
                    }
                    mAddMusicAdapter?.notifyItemChanged(currentLocalMusicPosition)
                    currentLocalMusicPosition = position
                    mAddMusicAdapter?.setPosition(position)
                    mAddMusicAdapter?.notifyItemChanged(position)
                }
            }
        }
        mPopRecyclerView?.adapter = mAddMusicAdapter
        mPopWindow?.apply {
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
        }

        // Upload path: the file is read from mMusicPath at the tapped index, its name is the last
        // path segment with spaces removed, and it goes under music/<lastMusic_Id + 1>/. mCapacity
        // is held in megabytes and compared in bytes. For example, mCapacity 10 allows files under
        // 10485760 bytes, and a 3145728-byte file leaves mCapacity at 7. The music receiver's
        // non-delete branch then calls afterSuccess, which reads newMusicUploadList. The popup
        // closes in every case.
        btnConfirm?.setOnClickListener {
            TempItem.setType(1)
            if (selectLocalMusic != null) {
                val path = mMusicPath[currentLocalMusicPosition]
                // For example, "/sdcard/Music/My Song.mp3" becomes "MySong.mp3".
                val fileName = path.split("/").last().replace(" ", "")
                Log.e("Chown", "objectName = $fileName")
                val objectName = "multiSwitch/$macAddrField/music/${currentDevice?.lastMusic_Id!! + 1}/$fileName"
                newMusicUploadList.clear()
                LogUtils.v("chown --- - - -- - -- - - lastMusic_Id is ${currentDevice?.lastMusic_Id} ")
                newMusicUploadList.add(KeyMusics(currentDevice?.lastMusic_Id!! + 1, SuperSwitchStorageService.objectUrl("multiSwitch/$macAddrField/music/${currentDevice?.lastMusic_Id!! + 1}/$fileName")))
                val file = File(path)
                val capacity = (activity as SuperSwitchBtnSetting).mCapacity * 1024 * 1024
                if (file.exists() && file.length() < capacity) {
                    showLoadingDialog(getString(R.string.upload_music))
                    (activity as SuperSwitchBtnSetting).mService?.asyncPutMusic(objectName, path, 2)
                    (activity as SuperSwitchBtnSetting).mCapacity = ((capacity - file.length()).toInt() / 1024 / 1024).toLong()
                } else {
                    ToastUtils.showShort(R.string.capacity_not_enough)
                }
            } else {
                Toast.makeText(context, "请重新点击", Toast.LENGTH_SHORT).show()
            }
            mPopWindow?.dismiss()
        }

        btnCancel?.setOnClickListener {
            mPopWindow?.dismiss()
        }
    }

    /**
     * Starts a capacity request for this switch; the reply is not used here, and click calls this
     * when mCapacity is 0.
     */
    fun getCapacity() {
        SuperSwitchModel.getMSCapacity("123", macAddrField)
                ?.subscribe({
                }, {})
    }

    /**
     * Writes the action with the same keys decode reads. Music and pictures are only written when
     * keyType is not 0, so a key with no scene always gets empty "keyMusics" and "keyPics" arrays.
     * If the action is null, the result is "{}".
     */
    private fun encode(): String {
        val `object` = JSONObject()
        mSuperSwitchAction?.apply {

            `object`.put("keyId", keyId)
            `object`.put("status", status)
            `object`.put("keyType", keyType)
            `object`.put("keyMusicRepeat", keyMusicRepeat)

            val musicArray = JSONArray()

            val picArray = JSONArray()
            if (keyType != 0) {

                for (item in keyMusics) {
                    val nestedObj = JSONObject()
                    nestedObj.put("music_Id", item.music_Id)
                    nestedObj.put("music_Name", item.music_Name)
                    musicArray.put(nestedObj)
                }

                for (item in keyPics) {
                    val nestedObj = JSONObject()
                    nestedObj.put("pic_Id", item.pic_Id)
                    nestedObj.put("pic_Name", item.pic_Name)
                    nestedObj.put("thumbnail_Name", item.thumbnail_Name)
                    picArray.put(nestedObj)
                }
            }

            `object`.put("keyMusics", musicArray)
            `object`.put("keyPics", picArray)
            `object`.put("name", name)
            `object`.put("bright", bright)
            `object`.put("colorTemperatire", colorTemperatire)
            `object`.put("color", color)
            `object`.put("meshAddr", meshAddr)
            `object`.put("scene_Id", scene_Id)
            `object`.put("scene_imgName", scene_imgName)
        }
        return `object`.toString()
    }

    /**
     * Reloads the switch, scenes, pictures and tracks, then reapplies choices: the background from
     * the adapter's shared position and the tracks from TempItem. initMusics rebuilds every entry
     * unselected, so the flags have to be set again afterwards. FragmentBackAdapter.position is
     * used as an index into the reloaded keyPicsData.
     */
    fun refresh() {

        mIsRefresh = true
        currentDevice = DBUtils.getSuperSwitchByMac(macAddrField)
        sceneData.clear()
        sceneData.addAll(DBUtils.sceneAll)
        initPics()
        initMusics()

        if (FragmentBackAdapter.position >= 0) {
            backData.clear()
            backData.add(keyPicsData[FragmentBackAdapter.position])
            mSuperSwitchAction?.keyPics = backData
        }
        // musicData now refers to the list TempItem returns, and that list is set back into
        // TempItem below.
        musicData = TempItem.getKeyMusics()
        musicData.forEach { key ->
            keyMusicsData1.forEach { all ->
                if (all.keyMusics == key)
                    all.selected = true
            }
        }
        TempItem.setKeyMusics(musicData)
        LogUtils.v("chown --- musicData is " + musicData)
        LogUtils.v("chown --- musicData2 is " + TempItem.getKeyMusics())

        // Clears the popup's highlighted row, and selectLocalMusic is reset below to match.
        mAddMusicAdapter?.setPosition(-1)
        listAdapter.notifyDataSetChanged()
        backAdapter.notifyDataSetChanged()
        musicAdapter?.notifyDataSetChanged()

        selectLocalMusic = null
        (activity as SuperSwitchBtnSetting).setHandler(mHandler)
    }

    /**
     * Queries the media store for display name, artist and file path and keeps only entries whose
     * path ends in ".mp3" and whose name contains ".mp3". Matches are numbered from 1 in query
     * order, and each path is added to mMusicPath at the same index. mMusicPath is cleared here,
     * allLocalMusic is not.
     */
    private fun initLocalMusicData() {
        mMusicPath.clear()
        user = DBUtils.lastUser
        val contentResolver = context?.contentResolver
        val cursor = contentResolver?.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA), null, null, null)
        if (cursor != null) {
            var i = 1
            while (cursor.moveToNext()) {
                val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                if (path.endsWith(".mp3") && displayName.contains(".mp3")) {
                    allLocalMusic.add(KeyMusics(i++, displayName))
                    mMusicPath.add(path)
                }
            }
            cursor.close()
            Log.i("Chown", "allLocalMusic " + allLocalMusic)
        }
    }

    /**
     * Each array element is turned into text, a leading byte-order mark is removed so JSONObject
     * can parse it, and the element is read as a picture. If one element fails, the catch keeps
     * the entries parsed before it; the placeholder or the list is shown either way.
     */
    private fun initPics() {
        keyPicsData.clear()
        try {
            var pics = currentDevice?.pic_List
            var keysArray = JSONArray(pics)
            for (i in 0 until keysArray.length()) {
                var string = keysArray.get(i).toString()
                if (string.startsWith("\uFEFF")) {
                    string = string.substring(1)
                }
                val `object` = JSONObject(string)
                val pic_Id = `object`.getInt("pic_Id")
                val pic_Name = `object`.getString("pic_Name")
                val thumbnail_Name = `object`.getString("thumbnail_Name")
                keyPicsData.add(KeyPics(pic_Id, pic_Name, thumbnail_Name))
            }
            LogUtils.v("chown -=-=-=-=  backGoundList  -- " + keyPicsData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showPicDataView()
    }

    /**
     * Shows the placeholder when there are no pictures and the recycler view otherwise.
     */
    private fun showPicDataView() {
        if (keyPicsData.size > 0) {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_background_layout)?.visibility = View.GONE
            viewContent?.findViewById<RecyclerView>(R.id.fragment_background_recycler)?.visibility = View.VISIBLE
        } else {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_background_layout)?.visibility = View.VISIBLE
            viewContent?.findViewById<RecyclerView>(R.id.fragment_background_recycler)?.visibility = View.GONE
        }
    }

    /**
     * Same parsing as initPics for tracks; every entry starts unselected, and refresh and
     * initMusicAdapter set the flags afterwards.
     */
    private fun initMusics() {
        keyMusicsData1.clear()
        try {
            var musics = currentDevice?.music_List
            var keysArray = JSONArray(musics)
            for (i in 0 until keysArray.length()) {
                var string = keysArray.get(i).toString()
                if (string.startsWith("\uFEFF")) {
                    string = string.substring(1)
                }
                val `object` = JSONObject(string)
                val music_Id = `object`.getInt("music_Id")
                val music_Name = `object`.getString("music_Name")
                keyMusicsData1.add(SelectMusic(KeyMusics(music_Id, music_Name), false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showMusicDataView()
    }

    /**
     * Also called by afterSuccess and the music receiver after the list changes.
     */
    internal fun showMusicDataView() {
        if (keyMusicsData1.size > 0) {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.GONE
            viewContent?.findViewById<RecyclerView>(R.id.fragment_music_recycler)?.visibility = View.VISIBLE
        } else {
            keyMusicsData1.clear()
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.VISIBLE
            viewContent?.findViewById<RecyclerView>(R.id.fragment_music_recycler)?.visibility = View.GONE
        }
    }

    /**
     * Reads every field first and only then writes them into the action, so when any key is
     * missing or has the wrong type the exception is caught and the action keeps its old values.
     * Both nested arrays are read as text and parsed again, and a leading byte-order mark on the
     * whole string is dropped.
     */
    private fun decode(string: String) {
        try {
            var string1 = string
            if (string.startsWith("\uFEFF")) {
                string1 = string.substring(1)
            }
            val obj = JSONObject(string1)
            val keyId = obj.getInt("keyId")
            val status = obj.getInt("status")
            val keyType = obj.getInt("keyType")
            val keyMusicRepeat = obj.getInt("keyMusicRepeat")

            val name = obj.getString("name")
            val bright = obj.getInt("bright")
            val colorTemperatire = obj.getInt("colorTemperatire")
            val color = obj.getInt("color")
            val meshAddr = obj.getInt("meshAddr")
            val scene_Id = obj.getInt("scene_Id")
            val scene_imgName = obj.getString("scene_imgName")
            val strMusic = obj.getString("keyMusics")
            val arrayMusic = JSONArray(strMusic)
            val musicList = ArrayList<KeyMusics>()
            for (i in 0 until arrayMusic.length()) {
                val itemobj = arrayMusic.get(i).toString()
                val nestedObj = JSONObject(itemobj)
                val music_Id = nestedObj.getInt("music_Id")
                val music_Name = nestedObj.getString("music_Name")
                musicList.add(KeyMusics(music_Id, music_Name))
            }
            val piclist = ArrayList<KeyPics>()
            val strPic = obj.getString("keyPics")
            val jArrayPic = JSONArray(strPic)
            for (i in 0 until jArrayPic.length()) {
                val itemobj = jArrayPic.get(i).toString()
                val nestedObj = JSONObject(itemobj)
                val pic_Id = nestedObj.getInt("pic_Id")
                val pic_Name = nestedObj.getString("pic_Name")
                val thumbnail_Name = nestedObj.getString("thumbnail_Name")
                piclist.add(KeyPics(pic_Id, pic_Name, thumbnail_Name))
            }
            mSuperSwitchAction?.apply {

                this.keyId = keyId
                this.bright = bright
                this.color = color
                this.colorTemperatire = colorTemperatire
                this.keyType = keyType
                this.name = name
                this.scene_Id = scene_Id
                this.keyMusicRepeat = keyMusicRepeat
                this.keyMusics = musicList
                this.keyPics = piclist
                this.meshAddr = meshAddr
                this.scene_imgName = scene_imgName
                this.status = status
            }
            LogUtils.v("chown ------ mSuperSwitchAction is $mSuperSwitchAction")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflated without a parent and kept in viewContent, because the list, adapter and visibility
     * code look up their views through it.
     */
    private fun initLayout(inflater: LayoutInflater): View {
        viewContent = inflater.inflate(R.layout.fragment_super_scene, null)
        return viewContent!!
    }

    /**
     * Both kinds of button request storage and camera permissions. When the host's mCapacity is 0
     * they request the capacity and ask the user to wait; otherwise the picture buttons open the
     * gallery with request code 7, which onActivityResult handles, and the music buttons show the
     * popup centered on the window.
     */
    private val click = View.OnClickListener { view ->
        when (view?.id) {
            R.id.btn_set_background_img, R.id.btn_set_background_add_img -> {
                val rxPermission = RxPermissions(this)
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // mCapacity * 1024 * 1024 is 0 exactly when mCapacity is 0.
                            if ((activity as SuperSwitchBtnSetting).mCapacity * 1024 * 1024 == 0L) {
                                getCapacity()
                                requireActivity().runOnUiThread {
                                    ToastUtils.showShort(R.string.get_capacity_error_wait)
                                }
                            } else {
                                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                startActivityForResult(intent, 7)
                            }
                        }, {
                            ToastUtils.showShort(R.string.permission_denfied)
                        })
            }
            R.id.btn_set_music_img, R.id.fragment_music_layout -> {
                val rxPermission = RxPermissions(this)
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if ((activity as SuperSwitchBtnSetting).mCapacity * 1024 * 1024 == 0L) {
                                getCapacity()
                                requireActivity().runOnUiThread {
                                    ToastUtils.showShort(R.string.get_capacity_error_wait)
                                }
                            } else {
                                mPopWindow?.showAtLocation(activity?.window?.decorView, Gravity.CENTER, 0, 0)
                            }
                        }, {
                            ToastUtils.showShort(R.string.permission_denfied)
                        })
            }
        }
    }

    /**
     * The adapters' selected positions are shared through their classes, so they are reset to -1
     * here along with the scene flags. The receivers registered in initView are unregistered, and
     * pending handler messages are dropped so a late message 1 can't reach callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        musicAdapter?.setPosition(-1)
        sceneData.forEach {
            it.isSelected = false
        }
        musicAdapter?.notifyDataSetChanged()

        GlideCacheUtil.getInstance().clearImageAllCache(context)

        context?.unregisterReceiver(mMusicReceiver!!)
        context?.unregisterReceiver(mPicReceiver!!)
        backAdapter.setPosition(-1)
        mHandler.removeCallbacksAndMessages(null)

        DBUtils.sceneAll.forEach { scene ->
            LogUtils.v("chown ---- scene is ${DBUtils.getActionsBySceneId(scene.id)}")
        }
    }

    /**
     * Adds the uploaded track to the list under the last segment of its URL, then sends the new
     * track, the full list and id lastMusic_Id + 1 to the server. On errorCode 0 it raises
     * lastMusic_Id by one and saves the list as JSON to the record and to currentDevice; on an
     * error it removes the entry just added. For example, with lastMusic_Id 3 the file was stored
     * under music/4/, the request carries 4, and success saves 4. The loading dialog is hidden
     * right after the request starts, not when it finishes.
     */
    private fun afterSuccess() {
        val currentSuperSwitch = DBUtils.getSuperSwitchByMac(macAddrField)

        if (newMusicUploadList.isNotEmpty()) {
            val mOne = KeyMusics().apply {
                music_Id = newMusicUploadList[0].music_Id
                music_Name = newMusicUploadList[0].music_Name.split("/").last()
            }
            keyMusicsData1.add(SelectMusic(mOne, false))
        }

        val all = mutableListOf<KeyMusics>()
        keyMusicsData1.forEach {
            all.add(it.keyMusics)
        }

        val bean = UploadMusicBean(
                "123",
                macAddrField,
                newMusicUploadList,
                all,
                currentSuperSwitch?.lastMusic_Id!! + 1)

        GlobalScope.launch {
            SuperSwitchModel.uploadMusic(bean)
                    ?.subscribe({ response ->
                        LogUtils.v("chown --- response is $response")
                        if (response.errorCode == 0) {
                            currentSuperSwitch.lastMusic_Id = currentSuperSwitch.lastMusic_Id + 1
                            currentSuperSwitch.music_List = Gson().toJson(all).toString()
                            currentDevice?.lastMusic_Id = currentSuperSwitch.lastMusic_Id
                            currentDevice?.music_List = currentSuperSwitch.music_List
                            DBUtils.saveSuperSwitch(currentSuperSwitch)
                            musicAdapter?.notifyDataSetChanged()
                            showMusicDataView()
                        }
                    }, {
                        if (newMusicUploadList.isNotEmpty()) {
                            keyMusicsData1.removeAt(keyMusicsData1.size - 1)
                        }
                        musicAdapter?.notifyDataSetChanged()
                        showMusicDataView()
                        Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
                    })
        }
        hideLoadingDialog()
    }

    /**
     * Like afterSuccess for pictures: the new entry is added with bare file names, and after a
     * two-second timer the upload is sent with id lastPic_Id + 1. The loading dialog closes when
     * the timer fires. On errorCode 0 lastPic_Id is raised and pic_List saved; on a non-zero code
     * or an error the entry added last is removed again.
     */
    private fun afterSuccess1() {

        val currentSuperSwitch = DBUtils.getSuperSwitchByMac(macAddrField)
        if (newPicUploadList.isNotEmpty()) {
            val mOne = KeyPics().apply {
                pic_Id = newPicUploadList[0].pic_Id
                pic_Name = newPicUploadList[0].pic_Name.split("/").last()
                thumbnail_Name = newPicUploadList[0].thumbnail_Name.split("/").last()
            }

            LogUtils.v("chown ---- ---- pics is $mOne")
            keyPicsData.add(mOne!!)
        }
        LogUtils.v("chown ---- keypisData $keyPicsData")
        // The bean carries the new picture with full URLs and keyPicsData with bare names,
        // including the new one.
        val bean = UploadBackBean("5001", macAddrField, newPicUploadList, keyPicsData, currentSuperSwitch?.lastPic_Id!! + 1)
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribe({
                    (activity as SuperSwitchBtnSetting).hideLoadingDialog()
                    SuperSwitchModel.uploadBackground(
                            bean)
                            ?.subscribe({
                                if (it.errorCode == 0) {
                                    Toast.makeText(context, "上传到超级开关成功", Toast.LENGTH_SHORT).show()
                                    currentSuperSwitch.lastPic_Id += 1
                                    currentSuperSwitch.pic_List = Gson().toJson(keyPicsData).toString()
                                    currentDevice?.lastPic_Id = currentSuperSwitch.lastPic_Id

                                    showPicDataView()
                                    DBUtils.saveSuperSwitch(currentSuperSwitch)

                                    backAdapter.notifyItemInserted(keyPicsData.size - 1)

                                } else {
                                    keyPicsData.removeAt(keyPicsData.size - 1)
                                    Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
                                }
                            }, {
                                LogUtils.v("chown ---- 上传到服务器失败")
                                keyPicsData.removeAt(keyPicsData.size - 1)
                                Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
                            })
                }, {
                    (activity as SuperSwitchBtnSetting).hideLoadingDialog()
                })
    }

    /**
     * Handles ACTION_SUPERSCENE1: with "delete" true it finishes a track delete, otherwise it
     * finishes an upload through afterSuccess.
     */
    inner class MySuperMusicBroadCast1 : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddrField)

            var isUpload = intent?.getBooleanExtra("delete", false)
            if (ACTION_SUPERSCENE1 == intent?.action) {

                if (isUpload == true) {
                    LogUtils.i("chown  -=- =- = -=- = -= -= 发送广播删除")

                    // The deleted track is removed from every key decoded from the switch's keys
                    // JSON, and allActionJSON is built from those edited keys for the later key
                    // update.
                    val decodeKeys = DecodeUtils.decodeKeys(JSONArray(superSwitchByMac?.keys))
                    decodeKeys.forEach {
                        if (it.keyMusics.contains(keyMusicsData1[currentDeleteMucPosition].keyMusics)) {
                            it.keyMusics.remove(keyMusicsData1[currentDeleteMucPosition].keyMusics)
                        }
                    }

                    val allActionJSON = SuperSwitchModel.dbSuperSwitchToBean(macAddrField, decodeKeys)

                    LogUtils.v("chown --- delete musicdata is $keyMusicsData1")
                    LogUtils.v("chown --- delete musicdata is $musicData")
                    // Goes backwards so removing an item doesn't skip the next one; matching is by
                    // music_Id.
                    for (i in musicData.size - 1 downTo 0) {
                        if (musicData[i].music_Id == keyMusicsData1[currentDeleteMucPosition].keyMusics.music_Id) {
                            musicData.removeAt(i)
                            LogUtils.v("chown --- delete it")
                        }
                    }

                    LogUtils.v("chown --- delete musicdata is $musicData")
                    TempItem.setKeyMusics(musicData)
                    // Removed only after the steps above, because they read this entry by
                    // currentDeleteMucPosition.
                    keyMusicsData1.removeAt(currentDeleteMucPosition)

                    LogUtils.v("chown --- delete musicdata is $keyMusicsData1")
                    if (superSwitchByMac != null) {

                        val all = mutableListOf<KeyMusics>()
                        keyMusicsData1.forEach {
                            all += it.keyMusics
                        }

                        LogUtils.v("chown --- delete ")
                        // Sends the deleted track and the remaining list. On errorCode 0 it saves
                        // music_List locally, then pushes the edited keys with
                        // superSwitchUpdateKey2, and only when that also returns 0 saves the new
                        // keys JSON to the record.
                        SuperSwitchModel.deleteMusic(UploadMusicBean("515151", macAddrField, deleteMusicList, all, superSwitchByMac.lastMusic_Id))
                                ?.subscribe({
                                    LogUtils.v("chown --- delete errorCode is $it ")
                                    if (it.errorCode == 0) {
                                        superSwitchByMac.music_List = Gson().toJson(all).toString()
                                        DBUtils.saveSuperSwitch(superSwitchByMac)
                                        musicAdapter?.notifyDataSetChanged()
                                        showMusicDataView()
                                        LogUtils.v("chown keyMusicsData1 is $keyMusicsData1")

                                        if (allActionJSON != null) {
                                            allActionJSON.music_List = all

                                            SuperSwitchModel.superSwitchUpdateKey2(allActionJSON)
                                                    ?.subscribe({ noTitle ->
                                                        if (noTitle.errorCode == 0) {
                                                            val superSwitch = DBUtils.getSuperSwitchByMac(macAddrField)
                                                            superSwitch?.apply {
                                                                keys = Gson().toJson(decodeKeys).toString()
                                                            }

                                                            if (superSwitch != null) {
                                                                DBUtils.saveSuperSwitch(superSwitch)
                                                            }
                                                        }
                                                        LogUtils.v("chown --- response is $noTitle")

                                                    }, {

                                                    })
                                        }
                                    }
                                    LogUtils.v("chown ---- 发通知到后台删除图片")
                                    LogUtils.v("chown ---- reponse is $it")
                                }, {

                                })
                    }
                } else {
                    LogUtils.i("chown  -=- =- = -=- = -= -= 发送广播上传")
                    this@SuperSceneFragment.afterSuccess()
                }

            }
        }
    }

    /**
     * Handles ACTION_SUPERSCENE_BACK1: with "delete" true it finishes a picture delete, otherwise
     * it finishes an upload through afterSuccess1.
     */
    inner class MySuperSwitchBroadCast1 : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddrField)
            var isUpload = intent?.getBooleanExtra("delete", false)
            if (ACTION_SUPERSCENE_BACK1 == intent?.action) {
                if (isUpload == true) {
                    LogUtils.i("chown  -=- =- = -=- = -= -= 发送广播2")
                    GlideCacheUtil.getInstance().clearImageAllCache(context)

                    // The deleted picture is removed from every decoded key, and keyPicsData loses
                    // it before the delete request, which carries the remaining list.
                    val keys = DecodeUtils.decodeKeys(JSONArray(superSwitchByMac?.keys))
                    keys.forEach {
                        if (it.keyPics.contains(keyPicsData[currentDeletePicPosition])) {
                            it.keyPics.remove(keyPicsData[currentDeletePicPosition])
                        }
                    }

                    val allActionJSON = SuperSwitchModel.dbSuperSwitchToBean(macAddrField, keys)

                    keyPicsData.removeAt(currentDeletePicPosition)

                    if (superSwitchByMac != null) {
                        SuperSwitchModel.deleteBackground(UploadBackBean("515151", macAddrField, deletePicList, keyPicsData, superSwitchByMac.lastPic_Id))
                                ?.subscribe({
                                    if (it.errorCode == 0) {

                                        // Keeps the shared position on the same picture: deleting
                                        // the chosen picture clears the choice, and deleting an
                                        // earlier one moves the index back. For example, chosen 3
                                        // and deleted 1 gives chosen 2, while deleting 5 leaves 3.
                                        if (currentDeletePicPosition == FragmentBackAdapter.position) {
                                            backAdapter.setPosition(-1)
                                            backData.clear()
                                        } else if (currentDeletePicPosition < FragmentBackAdapter.position) {
                                            FragmentBackAdapter.position--
                                        }

                                        Constant.timeOfCurrent = System.currentTimeMillis()
                                        superSwitchByMac.pic_List = Gson().toJson(keyPicsData).toString()
                                        LogUtils.v("chown --- ita.pic_list = " + superSwitchByMac.pic_List)
                                        currentDevice?.pic_List = superSwitchByMac.pic_List

                                        DBUtils.saveSuperSwitch(superSwitchByMac)

                                        backAdapter.notifyDataSetChanged()
                                        showPicDataView()

                                        if (allActionJSON != null) {
                                            allActionJSON.pic_List = keyPicsData

                                            // Same two steps as for tracks: the edited keys are
                                            // pushed, and only a 0 reply saves them to the record.
                                            SuperSwitchModel.superSwitchUpdateKey2(allActionJSON)
                                                    ?.subscribe({ noTitle ->
                                                        if (noTitle.errorCode == 0) {
                                                            val superSwitch = DBUtils.getSuperSwitchByMac(macAddrField)
                                                            superSwitch?.apply {
                                                                this.keys = Gson().toJson(keys).toString()
                                                            }

                                                            if (superSwitch != null) {
                                                                DBUtils.saveSuperSwitch(superSwitch)
                                                            }
                                                        }
                                                        LogUtils.v("chown --- response is $noTitle")
                                                    }, {

                                                    })
                                        }
                                        // Glide's cache is cleared after the change so images are
                                        // loaded again.
                                        GlideCacheUtil.getInstance().clearImageAllCache(this@SuperSceneFragment.context)
                                    }
                                }, {

                                })
                    }
                } else {
                    LogUtils.i("chown  -=- =- = -=- = -= -= 发送广播")
                    this@SuperSceneFragment.afterSuccess1()
                }
            }
        }
    }

    companion object {
        /**
         * The action the music receiver is registered for.
         */
        val ACTION_SUPERSCENE1 = "ACTION_SUPERSCENE1"
        /**
         * The action the picture receiver is registered for.
         */
        val ACTION_SUPERSCENE_BACK1 = "ACTION_SUPERSCENE_BACK1"
    }

    /**
     * The host activity implements this to receive the key's encoded action JSON when message 1 is
     * handled.
     */
    interface Callback {
        fun getSuperSceneData(data: String)
    }
}
