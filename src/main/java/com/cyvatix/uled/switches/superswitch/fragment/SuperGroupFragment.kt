/*
 * Lets the user bind one key of a super switch to a light group, one background picture and a set
 * of music tracks, and keeps the switch's stored picture and music lists in step with the server.
 * onViewCreated reads the mac address and the key's action JSON from the arguments, decodes it,
 * and loads groups, pictures, tracks and local MP3 files. Uploads and deletions start through the
 * host activity's storage service and are finished by the two broadcast receivers, which update
 * the lists, call the server and save the switch with DBUtils. When mHandler gets message 0x01 it
 * fills the action from the current selections and returns the encoded JSON through Callback.
 */
package com.cyvatix.uled.switches.superswitch.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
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
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.connector.ConnectorSettingActivity
import com.cyvatix.uled.curtains.WindowCurtainsActivity
import com.cyvatix.uled.gateway.bean.SelectMusic
import com.cyvatix.uled.light.NormalSettingActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.model.httpModel.GroupModel
import com.cyvatix.uled.model.httpModel.SuperSwitchModel
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.rgb.RGBCWSettingActivity
import com.cyvatix.uled.rgb.RGBSettingActivity
import com.cyvatix.uled.switches.superswitch.SuperSwitchBtnSetting
import com.cyvatix.uled.switches.superswitch.SuperSwitchStorageService
import com.cyvatix.uled.switches.superswitch.adapter.FragmentBackAdapter
import com.cyvatix.uled.switches.superswitch.adapter.FragmentMusicAdapter
import com.cyvatix.uled.switches.superswitch.adapter.PopAddMusicAdapter
import com.cyvatix.uled.switches.superswitch.adapter.SuperGroupFragmentAdapter
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.KeyPics
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions
import com.cyvatix.uled.switches.superswitch.bean.TempItem
import com.cyvatix.uled.switches.superswitch.bean.UploadBackBean
import com.cyvatix.uled.switches.superswitch.bean.UploadMusicBean
import com.cyvatix.uled.switches.superswitch.util.DecodeUtils
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.GlideCacheUtil
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Must be hosted by a SuperSwitchBtnSetting that also implements Callback, since several methods
 * cast activity to both; the arguments must carry "macAddr" and may carry "actions" and
 * "SCENEORGROUP".
 */
class SuperGroupFragment : BaseFragment() {

    /**
     * Assigned at the end of onViewCreated; a 0x01 message handled before then reads an
     * uninitialised lateinit property and throws.
     */
    private lateinit var callback: Callback

    var btnCancel: TextView? = null
    var btnConfirm: TextView? = null
    /**
     * Index into keyMusicsData of the track chosen for deletion; deleteMusicAt stores it and
     * MySuperMusicBroadCast2 reads it when the delete broadcast arrives, so the list must keep its
     * order in between.
     */
    private var currentDeleteMucPosition: Int = 0
    /**
     * Index into keyPicsData of the picture chosen for deletion; deletePicAt stores it and
     * MySuperSwitchBroadCast2 reads it, and also compares it with the selected background index.
     */
    private var currentDeletePicPosition: Int = 0
    var mPopRecyclerView: RecyclerView? = null

    /**
     * deletePicList and deleteMusicList hold the one picture or track being deleted, with full
     * object URLs; deletePicAt and deleteMusicAt refill them and the receivers send them to the
     * server as the delete list.
     */
    private var deletePicList = arrayListOf<KeyPics>()
    private var deleteMusicList = arrayListOf<KeyMusics>()
    /**
     * newMusicUploadList and newPicUploadList describe the one file being uploaded: onPopConfirm
     * and the image branch of onActivityResult fill them, and afterSuccess and afterSuccess1 read
     * entry 0 to append it locally and send it as the new-item list.
     */
    private var newMusicUploadList = arrayListOf<KeyMusics>()
    var newPicUploadList = arrayListOf<KeyPics>()
    lateinit var mPopView: View
    /**
     * Add-music popup built once by initPop and shown from handleClick; its confirm button runs
     * onPopConfirm.
     */
    var mPopWindow: PopupWindow? = null
    var mAddMusicAdapter: PopAddMusicAdapter? = null
    /**
     * While true, selecting or clearing a group also clears the selected flag on every stored
     * scene; it starts true and refresh sets it true again.
     */
    var mIsRefresh: Boolean = true
    private var dispos: Disposable? = null

    /**
     * ACTION_SUPERSCENE2 drives MySuperMusicBroadCast2 and ACTION_SUPERSCENE_BACK2 drives
     * MySuperSwitchBroadCast2; initView registers both receivers for these actions.
     */
    companion object {
        val ACTION_SUPERSCENE2 = "ACTION_SUPERSCENE2"
        val ACTION_SUPERSCENE_BACK2 = "ACTION_SUPERSCENE_BACK2"
    }

    /**
     * Reloads the switch and the groups from the database, reparses the picture and music lists
     * and reapplies the current selections, then redraws all three lists and hands mHandler to the
     * activity again. The selected background comes from the index in FragmentBackAdapter.position
     * and the selected tracks from TempItem.keyMusics.
     */
    fun refresh() {
        mIsRefresh = true
        currentDevice = DBUtils.getSuperSwitchByMac(macAddr)
        groupData.clear()
        groupData.addAll(DBUtils.getAllGroups())
        initPics()
        initMusics()
        // A negative index means no background is selected and backData is left as it was;
        // otherwise the index must still be valid for the reparsed keyPicsData.
        if (FragmentBackAdapter.position >= 0) {
            backData.clear()
            backData.add(keyPicsData[FragmentBackAdapter.position])
            mSuperSwitchAction?.keyPics = backData
        }
        // Assigns the same list object, so later edits to musicData also change TempItem.keyMusics
        // and the other way round.
        musicData = TempItem.keyMusics
        LogUtils.v("rowan --- keyMusicsData1 is $keyMusicsData")
        LogUtils.v("rowan --- musicData is $musicData")
        // Marks each reparsed track equal to a selected track, comparing with == and so with
        // KeyMusics' equals; keyMusicsData was rebuilt with selected=false, so tracks not in
        // musicData stay unselected.
        for (k in musicData) {
            for (d in keyMusicsData) {
                if (d.keyMusics == k) {
                    d.selected = true
                }
            }
        }
        LogUtils.v("rowan --- musicData is $musicData")
        LogUtils.v("rowan --- musicData2 is ${TempItem.keyMusics}")

        listAdapter.notifyDataSetChanged()
        backAdapter.notifyDataSetChanged()
        musicAdapter?.notifyDataSetChanged()
        // Clears the popup's row marker so the next upload needs a fresh pick.
        mAddMusicAdapter?.setPosition(-1)
        selectLocalMusic = null
        // The cast throws if the host is not SuperSwitchBtnSetting.
        val activity = activity as SuperSwitchBtnSetting
        activity.handler = mHandler
    }

    /**
     * Requests the storage capacity of the switch at macAddr; handleClick calls it when the
     * activity's mCapacity is still zero.
     */
    fun getCapacity() {
        SuperSwitchModel.getMSCapacity("123", macAddr)
                ?.subscribe({
                    it.errorCode
                }, {
                })
    }

    // Uploads the local music picked in the popup to the switch's storage
    private fun onPopConfirm() {
        TempItem.type = 2
        // With nothing picked in the popup, confirming only closes it.
        if (selectLocalMusic != null) {
            // mMusicPath is parallel to allLocalMusic, so the popup row index chosen in initPop
            // selects the file path.
            val musicPath = mMusicPath[currentLocalMusicPosition]
            var musicName = mMusicPath[currentLocalMusicPosition].split("/").last()
            // Object names drop spaces: "/sdcard/Music/My Song.mp3" becomes "MySong.mp3".
            musicName = musicName.replace(" ", "")
            Log.e("Rowan", "objectName = $musicName")
            // The folder number is the next music id: with lastMusic_Id 7 the object is
            // multiSwitch/<mac>/music/8/MySong.mp3. currentDevice must be non-null or the !!
            // throws.
            val path = "multiSwitch/" + macAddr + "/music/" + "${currentDevice?.lastMusic_Id!! + 1}/" + musicName
            newMusicUploadList.clear()
            LogUtils.v("rowan --- - - -- - -- - - lastMusic_Id is ${currentDevice?.lastMusic_Id} ")
            // The same id and path, passed through objectUrl, are kept for afterSuccess, which
            // trims the name to its last path segment.
            newMusicUploadList.add(KeyMusics(currentDevice?.lastMusic_Id!! + 1, SuperSwitchStorageService.objectUrl("multiSwitch/$macAddr/music/${currentDevice?.lastMusic_Id!! + 1}/$musicName")))
            val file = File(musicPath)
            // mCapacity is treated as megabytes: a value of 5 gives a limit of 5 * 1024 * 1024 =
            // 5242880 bytes.
            val limit = (activity as SuperSwitchBtnSetting).mCapacity * 1024 * 1024
            // Uploads only files that exist and are strictly below the limit, then lowers
            // mCapacity to the whole megabytes left: 5 MB minus a 1.5 MB file leaves 3.5 MB,
            // stored as 3.
            if (file.exists() && file.length() < limit) {
                showLoadingDialog(getString(R.string.upload_music))
                (activity as SuperSwitchBtnSetting).mService?.asyncPutMusic(path, musicPath, 3)
                (activity as SuperSwitchBtnSetting).mCapacity = ((limit - file.length()).toInt() / 1024 / 1024).toLong()
            } else {
                // A missing or too large file only gets a toast; the popup still closes below.
                Toast.makeText(context, "请重新点击", Toast.LENGTH_SHORT).show()
            }
        }

        mPopWindow?.dismiss()
    }

    /**
     * Builds the add-music popup over allLocalMusic, so initLocalMusicData must have filled that
     * list first; initView calls this after initData.
     */
    private fun initPop() {
        mPopView = LayoutInflater.from(context).inflate(R.layout.device_item_add_music, null)
        mPopWindow = PopupWindow(mPopView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        btnConfirm = (mPopView.findViewById(R.id.btn_confirm))
        btnCancel = (mPopView.findViewById(R.id.btn_cancel))
        mPopRecyclerView = mPopView.findViewById(R.id.rv_show)
        LogUtils.v("rowan allLocalMusic is $allLocalMusic")
        mAddMusicAdapter = PopAddMusicAdapter(R.layout.layout_add_music_item, allLocalMusic, true)
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mPopRecyclerView?.layoutManager = linearLayoutManager
        mAddMusicAdapter?.setOnItemChildClickListener { adapter, view, i ->
            when (view?.id) {
                // Tapping a row with nothing picked selects it, tapping the row the adapter
                // already marks clears the pick, and tapping any other row moves the pick there.
                R.id.layout_pop_top -> {
                    if (selectLocalMusic == null) {
                        selectLocalMusic = allLocalMusic[i]
                    } else if (PopAddMusicAdapter.position == i) {
                        selectLocalMusic = null
                    } else {
                        selectLocalMusic = allLocalMusic[i]
                    }

                    // Redraws the previous row before the index moves, then the new row, so only
                    // one row shows as picked.
                    mAddMusicAdapter?.notifyItemChanged(currentLocalMusicPosition)
                    currentLocalMusicPosition = i
                    mAddMusicAdapter?.setPosition(currentLocalMusicPosition)
                    mAddMusicAdapter?.notifyItemChanged(currentLocalMusicPosition)
                }
            }
        }
        mPopRecyclerView?.adapter = mAddMusicAdapter
        mPopWindow?.isFocusable = true
        mPopWindow?.isTouchable = true
        mPopWindow?.isOutsideTouchable = true
        btnConfirm?.setOnClickListener {
                onPopConfirm()
        }

        btnCancel?.setOnClickListener {
            mPopWindow?.dismiss()
        }

    }

    // Builds the key action from the selected group and hands it to the activity
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Only message code 0x01 is handled; any other code is ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0x01 -> {
                    LogUtils.v("rowan ---- this is handler message get2")
                    // Stays true when no group in groupData is selected.
                    var flag = true
                    for (group in groupData) {

                        if (group.isSelected) {
                            flag = false
                            mSuperSwitchAction?.run {
                                // deviceType picks keyType: DEVICE_TYPE_NO gives 6,
                                // DEVICE_TYPE_LIGHT_NORMAL 2, both RGB types 3, curtains 4,
                                // connectors 5 and anything else 0; only the first three branches
                                // copy brightness, color temperature and color.
                                keyType = when {
                                    group.deviceType == Constant.DEVICE_TYPE_NO -> {
                                        bright = group.brightness
                                        colorTemperatire = group.colorTemperature
                                        color = group.color
                                        6
                                    }
                                    group.deviceType == Constant.DEVICE_TYPE_LIGHT_NORMAL -> {
                                        bright = group.brightness
                                        colorTemperatire = group.colorTemperature
                                        color = group.color
                                        2
                                    }
                                    group.deviceType == Constant.DEVICE_TYPE_LIGHT_RGB || group.deviceType == Constant.DEVICE_TYPE_LIGHT_RGB_CW -> {//彩灯
                                        // Brightness is sent only when isEnableBright is 1,
                                        // otherwise 0; with isEnableWhiteBright not 1 the top byte
                                        // of color is masked off, so 0x7F336699 becomes
                                        // 0x00336699.
                                        bright = if (group.isEnableBright == 1) group.brightness else 0
                                        color = if (group.isEnableWhiteBright == 1) group.color else group.color and 0x00ffffff

                                        colorTemperatire = group.colorTemperature
                                        LogUtils.v("rowan ---- ----- color")
                                        3
                                    }
                                    // Curtain and connector groups set only keyType; bright, color
                                    // and colorTemperatire keep their previous values.
                                    group.deviceType == Constant.DEVICE_TYPE_CURTAIN -> {//等于窗帘
                                        4
                                    }
                                    group.deviceType == Constant.DEVICE_TYPE_CONNECTOR -> {//等于转换器
                                        5
                                    }

                                    else -> {
                                        0
                                    }
                                }
                            }
                            // Status, name and mesh address come from the selected group; if
                            // several were selected the last one in groupData would win, but the
                            // grid's click handler clears the others on each selection.
                            mSuperSwitchAction?.run {
                                status = group.status
                                name = group.name
                                meshAddr = group.meshAddr
                            }
                        }

                    }
                    // With no group selected only keyType is reset to 0; the other fields keep
                    // what decode read.
                    if (flag) {
                        mSuperSwitchAction?.keyType = 0
                    }
                    // keyPics and keyMusics take the lists backData and musicData themselves, not
                    // copies, before encode turns the action into JSON for the activity.
                    mSuperSwitchAction?.keyPics = backData
                    LogUtils.v("rowan --- backdata is ${backData.toString()}")
                    mSuperSwitchAction?.keyMusics = musicData
                    callback.getSuperGroupData(encode())
                }
            }
        }
    }

    /**
     * Finishes a music upload: appends the new track to keyMusicsData, sends the full track list
     * with the next music id, and on errorCode 0 saves the serialised list and the bumped id to
     * the database.
     */
    private fun afterSuccess() {
        val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddr)
        // The list is empty when onPopConfirm had no pick; then only the existing tracks are sent.
        if (newMusicUploadList.isNotEmpty()) {
            val keyMusic = KeyMusics()
            keyMusic.music_Id = newMusicUploadList[0].music_Id
            keyMusic.music_Name = newMusicUploadList[0].music_Name.split("/").last()
            // Keeps only the last path segment as the name, e.g. "MySong.mp3", and adds the track
            // unselected.
            keyMusicsData.add(SelectMusic(keyMusic, false))
        }
        val keyMusics = arrayListOf<KeyMusics>()
        for (i in keyMusicsData) {
            keyMusics.add(i.keyMusics)
        }
        // lastMusic_Id + 1 is read from a fresh database copy, matching the id onPopConfirm put in
        // the object path; the !! throws if the switch is not stored.
        val upDateMusic = UploadMusicBean("123", macAddr, newMusicUploadList, keyMusics, superSwitchByMac?.lastMusic_Id!! + 1)
        // The request is made from a GlobalScope coroutine, which is not tied to this fragment's
        // lifecycle.
        GlobalScope.launch {
            val observable = SuperSwitchModel.uploadMusic(upDateMusic)
            observable?.subscribe({
                if (it.errorCode == 0) {
                    Toast.makeText(context, "上传到超级开关成功", Toast.LENGTH_SHORT).show()
                    superSwitchByMac?.apply {
                        music_List = Gson().toJson(keyMusics).toString()
                        // On success lastMusic_Id is bumped, e.g. 7 becomes 8, so the next upload
                        // uses folder 9.
                        lastMusic_Id = lastMusic_Id + 1
                    }
                    musicAdapter?.notifyDataSetChanged()
                    superSwitchByMac?.let { DBUtils.saveSuperSwitch(it) }
                    showMusicDataView()

                } else {
                    Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
                }
            }, {
                // On a request error the track appended above is removed again, if one was
                // appended.
                if (newMusicUploadList.isNotEmpty()) {
                    keyMusicsData.removeAt(keyMusicsData.size - 1)
                }
                musicAdapter?.notifyDataSetChanged()
                showMusicDataView()
                Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
            })
        }
        // Runs right after the coroutine is launched, not after the response arrives.
        hideLoadingDialog()
    }

    /**
     * Picture counterpart of afterSuccess: appends the new picture to keyPicsData, sends the list
     * with the next picture id, and on errorCode 0 saves the serialised list and bumped lastPic_Id
     * both in the database and in currentDevice.
     */
    private fun afterSuccess1() {
        // The activity's loading dialog is hidden before the request is sent.
        val activity = activity as SuperSwitchBtnSetting
        activity.hideLoadingDialog()
        val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddr)
        if (newPicUploadList.isNotEmpty()) {
            val pics = KeyPics()
            pics.pic_Id = newPicUploadList[0].pic_Id
            pics.pic_Name = newPicUploadList[0].pic_Name.split("/").last()
            pics.thumbnail_Name = newPicUploadList[0].thumbnail_Name.split("/").last()
            LogUtils.v("rowan ---- ---- pics is $pics")
            // Names are cut to their last path segment; with lastPic_Id 4 they become "5.png" and
            // "thumbnail5.png".
            keyPicsData.add(pics)
        }
        LogUtils.v("rowan ---- keypisData $keyPicsData")
        // The !! throws if the switch is missing from the database.
        val upDateBackground = UploadBackBean("5001", macAddr, newPicUploadList, keyPicsData, superSwitchByMac?.lastPic_Id!! + 1)
        val observable = SuperSwitchModel.uploadBackground(upDateBackground)
        observable?.subscribe({
            if (it.errorCode == 0) {
                val dss = superSwitchByMac!!
                Toast.makeText(context, "上传到超级开关成功", Toast.LENGTH_SHORT).show()
                dss.pic_List = Gson().toJson(keyPicsData).toString()
                dss.lastPic_Id = dss.lastPic_Id + 1
                currentDevice?.pic_List = dss.pic_List
                currentDevice?.lastPic_Id = dss.lastPic_Id
                LogUtils.v("rowan ----- mSuperSwitch?.lastPic_Id is ${dss.lastPic_Id}    mSuperSwitch.pic_List is ${dss.pic_List}")
                showPicDataView()
                DBUtils.saveSuperSwitch(dss)
                // Only the appended last row is inserted into the adapter.
                backAdapter.notifyItemInserted(keyPicsData.size - 1)
            } else {
                // A non-zero errorCode, like a request error below, drops the picture appended
                // above.
                keyPicsData.removeLast()
                Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
            }
        }, {
            keyPicsData.removeLast()
            LogUtils.v("rowan ---- 上传到服务器失败")
            Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Local MP3s offered in the popup, numbered from 1; mMusicPath holds each one's file path at
     * the same index.
     */
    private var allLocalMusic: ArrayList<KeyMusics> = arrayListOf()
    private val mMusicPath = arrayListOf<String>()

    /**
     * Track picked in the popup, or null when nothing is picked; currentLocalMusicPosition is the
     * row it came from.
     */
    private var selectLocalMusic: KeyMusics? = null
    private var currentLocalMusicPosition = 0

    /**
     * Backing list of listAdapter; it is refilled in place with clear and addAll so the adapter
     * keeps seeing the same list.
     */
    private val groupData: ArrayList<DbGroup> = arrayListOf()
    private val listAdapter: SuperGroupFragmentAdapter = SuperGroupFragmentAdapter(R.layout.super_group_adapter, groupData, false)
    /**
     * Created in initBackAdapter and used afterwards by initListener, refresh, afterSuccess1, the
     * picture receiver and onDestroy.
     */
    lateinit var backAdapter: FragmentBackAdapter
    internal var musicAdapter: FragmentMusicAdapter? = null
    private var listRecyclerView: RecyclerView? = null
    private var backRecyclerView: RecyclerView? = null
    private var musicRecyclerView: RecyclerView? = null
    private var viewContent: View? = null

    /**
     * Lists audio from MediaStore's external store, keeping only entries whose path ends with
     * ".mp3" and whose display name contains ".mp3". Each kept file gets the next number from 1
     * and its path goes to the same index in mMusicPath; the cursor is closed after the scan.
     */
    private fun initLocalMusicData() {
        mMusicPath.clear()
        user = DBUtils.lastUser
        val resolver: ContentResolver? = context?.contentResolver
        val cursor: Cursor? = resolver?.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.DATA), null, null, null)
        cursor?.run {
            var index = 1
            while (cursor.moveToNext()) {
                val musicName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME))
                val musicPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
                if (musicPath.endsWith(".mp3") && musicName.contains(".mp3")) {
                    allLocalMusic.add(KeyMusics(index, musicName))
                    index++
                    mMusicPath.add(musicPath)
                }
            }
            Log.i("Rowan", "allLocalMusic $allLocalMusic")
            cursor.close()

        }
    }

    /**
     * Binds the two-column group grid and, when the decoded action is bound to a group, marks that
     * group selected. initView calls it once and the group download in initData calls it again
     * with the server's groups.
     */
    private fun initListAdapter() {
        listRecyclerView = viewContent?.findViewById(R.id.super_fragment_list_group)

        listRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        listRecyclerView?.adapter = listAdapter

        // Restores the group that the key action is bound to
        when (mSuperSwitchAction?.keyType) {
            2, 3, 4, 5, 6 -> {
                var i = 0
                for (group in groupData) {
                    // Matches by mesh address; the matched group takes the action's stored color,
                    // color temperature, brightness and status, and every other group is
                    // unselected.
                    if (group.meshAddr == mSuperSwitchAction?.meshAddr) {
                        currentGroupPosition = groupData.indexOf(group)
                        group.color = mSuperSwitchAction?.color!!
                        group.colorTemperature = mSuperSwitchAction?.colorTemperatire!!
                        group.brightness = mSuperSwitchAction?.bright!!
                        group.status = mSuperSwitchAction?.status!!
                        group.isSelected = true
                        // i counts loop steps and so equals the group's index, which the grid
                        // scrolls to.
                        listRecyclerView?.scrollToPosition(i)
                        LogUtils.v("rowan ------ --it.isSelected is true and id is ${group.id}  currentGroupPosition is $currentGroupPosition")
                    } else {
                        group.isSelected = false
                    }
                    i++
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private val click = View.OnClickListener { v ->
        handleClick(v)
    }

    /**
     * Binds the horizontal background strip over keyPicsData and shows the empty placeholder only
     * when there are no pictures.
     */
    private fun initBackAdapter() {
        backAdapter = FragmentBackAdapter(R.layout.super_back_adapter, keyPicsData, macAddr, true)
        backRecyclerView = viewContent?.findViewById(R.id.fragment_background_recycler)
        backRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        backRecyclerView?.adapter = backAdapter
        if (keyPicsData.size > 0) {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_background_layout)?.visibility = View.GONE
        } else {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_background_layout)?.visibility = View.VISIBLE
        }
        // Only when upd is 1 is the action's first picture looked up by pic_Id and made the
        // selected background; keyPics must be non-null here.
        if (mSuperSwitchAction?.keyPics!!.size > 0 && upd == 1) {
            for (i in keyPicsData) {
                if (i.pic_Id == mSuperSwitchAction?.keyPics!![0].pic_Id) {
                    backData.clear()
                    backData.add(i)
                    backAdapter.setPosition(keyPicsData.indexOf(i))
                    backAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Kept so onDestroy can unregister the same instances.
     */
    private var mMusicReceiver: MySuperMusicBroadCast2? = null
    private var mPicReceiver: MySuperSwitchBroadCast2? = null

    /**
     * Implemented by the host activity; receives the encoded action JSON from mHandler.
     */
    interface Callback {
        fun getSuperGroupData(data: String?)
    }

    /**
     * Registers both receivers, builds the popup and binds the three lists. It relies on initData
     * having filled the data lists, and initListener relies on the adapters made here.
     */
    private fun initView() {
        val musicReceiver = MySuperMusicBroadCast2()
        mMusicReceiver = musicReceiver
        val intentFilter1 = IntentFilter()
        intentFilter1.addAction(ACTION_SUPERSCENE2)
        context?.let {
            // From API 33 the receiver is registered as not exported; below that, senders must
            // hold the app-specific permission named here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.registerReceiver(musicReceiver, intentFilter1, Context.RECEIVER_NOT_EXPORTED)
            else it.registerReceiver(musicReceiver, intentFilter1, "${it.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        val picReceiver = MySuperSwitchBroadCast2()
        mPicReceiver = picReceiver
        val intentFilter2 = IntentFilter()
        intentFilter2.addAction(ACTION_SUPERSCENE_BACK2)
        context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.registerReceiver(picReceiver, intentFilter2, Context.RECEIVER_NOT_EXPORTED)
            else it.registerReceiver(picReceiver, intentFilter2, "${it.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        initPop()
        initListAdapter()
        initBackAdapter()
        initMusicAdapter()
    }

    /**
     * Binds the music strip over keyMusicsData. When upd is 1 it rebuilds musicData from the
     * action's tracks, matched by music_Id, marks them selected and publishes musicData as
     * TempItem.keyMusics.
     */
    private fun initMusicAdapter() {

        musicAdapter = FragmentMusicAdapter(R.layout.super_music_adapter, keyMusicsData, true)
        musicRecyclerView = viewContent?.findViewById(R.id.fragment_music_recycler)
        musicRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        musicRecyclerView?.adapter = musicAdapter
        if (mSuperSwitchAction?.keyMusics!!.size > 0 && upd == 1) {
            musicData.clear()
            for (allMusic in keyMusicsData) {
                for (music in mSuperSwitchAction?.keyMusics!!) {
                    if (allMusic.keyMusics.music_Id == music.music_Id) {
                        musicData.add(allMusic.keyMusics)
                        allMusic.selected = true
                        // The adapter's position ends at the last matched track.
                        musicAdapter?.setPosition(keyMusicsData.indexOf(allMusic))
                    }
                }

            }
            musicAdapter?.notifyDataSetChanged()
            // TempItem.keyMusics now refers to musicData itself.
            TempItem.keyMusics = musicData
            LogUtils.v("rowan --- musicData2 is ${TempItem.keyMusics}")
            LogUtils.v("rowan --- musicData is $musicData")
        }
        if (keyMusicsData.size > 0) {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.GONE
        } else {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.VISIBLE
        }
    }

    /**
     * With the "delete" extra true, removes the track at currentDeleteMucPosition locally and on
     * the server; otherwise it finishes an upload through afterSuccess.
     */
    inner class MySuperMusicBroadCast2 : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val success = intent?.getBooleanExtra("delete", false)
            when (intent?.action) {
                ACTION_SUPERSCENE2 -> {
                    //删不删除
                    if (success == true) {
                        LogUtils.i("rowan  -=- =- = -=- = -= -= 发送广播删除")
                        // Rebuilds the key list from the stored keys JSON and strips the deleted
                        // track from every key that uses it.
                        val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddr)
                        val decodeKeys = DecodeUtils.decodeKeys(JSONArray(superSwitchByMac?.keys))
                        for (i in decodeKeys) {
                            if (i.keyMusics!!.contains(keyMusicsData[currentDeleteMucPosition].keyMusics)) {
                                i.keyMusics!!.remove(keyMusicsData[currentDeleteMucPosition].keyMusics)
                            }
                        }
                        // The props bean is built from the edited keys and later given the
                        // remaining track list.
                        val propsBean = SuperSwitchModel.dbSuperSwitchToBean(macAddr, decodeKeys)
                        // Walks backwards so removing an item does not shift those still to be
                        // checked; every copy of the track is removed.
                        for (i: Int in musicData.size-1 downTo 0){
                            if(musicData[i] == keyMusicsData[currentDeleteMucPosition].keyMusics){
                                musicData.removeAt(i)
                            }
                        }
                        TempItem.keyMusics = musicData
                        // keyMusicsData is shortened here, before the server call is made.
                        keyMusicsData.removeAt(currentDeleteMucPosition)
                        if (superSwitchByMac != null) {
                            val keyMusics = arrayListOf<KeyMusics>()
                            for (music in keyMusicsData) {
                                keyMusics.add(music.keyMusics)
                            }
                            // deleteMusicList, filled by deleteMusicAt, names the removed track;
                            // lastMusic_Id is sent unchanged.
                            val upDateMusic = UploadMusicBean("515151", macAddr, deleteMusicList, keyMusics, superSwitchByMac.lastMusic_Id)
                            val observable = SuperSwitchModel.deleteMusic(upDateMusic)
                            observable?.subscribe({
                                // On errorCode 0 the shorter list is saved, then the edited keys
                                // are pushed with superSwitchUpdateKey2 and, when that succeeds,
                                // stored on the switch as JSON.
                                if (it.errorCode == 0) {
                                    superSwitchByMac.music_List = Gson().toJson(keyMusics).toString()
                                    musicAdapter?.notifyDataSetChanged()
                                    DBUtils.saveSuperSwitch(superSwitchByMac)
                                    showMusicDataView()
                                    if (propsBean != null) {
                                        propsBean.music_List = keyMusics
                                        SuperSwitchModel.superSwitchUpdateKey2(propsBean)?.subscribe({ response ->
                                            if (response.errorCode == 0) {
                                                val mSuperSwitch1 = DBUtils.getSuperSwitchByMac(macAddr)
                                                mSuperSwitch1?.keys = Gson().toJson(decodeKeys).toString()
                                                if (mSuperSwitch1 != null) {
                                                    DBUtils.saveSuperSwitch(mSuperSwitch1)
                                                }
                                            }
                                            LogUtils.v("rowan --- response is $response")
                                        }, {
                                        })
                                    }
                                }
                                LogUtils.v("rowan ---- 发通知到后台删除图片")
                                LogUtils.v("rowan ---- reponse is $it")
                            }, {
                            })

                        }
                    } else {
                        LogUtils.i("rowan  -=- =- = -=- = -= -= 发送广播上传")
                        afterSuccess()
                    }
                }
            }
        }
    }

    /**
     * With the "delete" extra true, removes the picture at currentDeletePicPosition locally and on
     * the server; otherwise it finishes an upload through afterSuccess1.
     */
    inner class MySuperSwitchBroadCast2 : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val success = intent?.getBooleanExtra("delete", false)
            when (intent?.action) {
                ACTION_SUPERSCENE_BACK2 -> {
                    if (success == true) {
                        LogUtils.i("rowan  -=- =- = -=- = -= -= 发送广播2")
                        val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddr)
                        // Glide's caches are cleared here and again after a successful delete.
                        GlideCacheUtil.getInstance().clearImageAllCache(context)

                        val decodeKeys = DecodeUtils.decodeKeys(JSONArray(superSwitchByMac?.keys))
                        for (i in decodeKeys) {
                            // Removes the picture from every key that uses it; KeyPics' equals
                            // decides what contains matches.
                            if (i.keyPics!!.contains(keyPicsData[currentDeletePicPosition])) {
                                i.keyPics!!.remove(keyPicsData[currentDeletePicPosition])
                            }
                        }
                        val propsBean = SuperSwitchModel.dbSuperSwitchToBean(macAddr, decodeKeys)
                        // keyPicsData is shortened before the server call is made.
                        keyPicsData.removeAt(currentDeletePicPosition)
                        if (superSwitchByMac != null) {
                            val upDateBackground = UploadBackBean("515151", macAddr, deletePicList, keyPicsData, superSwitchByMac.lastPic_Id)
                            val observable = SuperSwitchModel.deleteBackground(upDateBackground)
                            observable?.subscribe({
                                if (it.errorCode == 0) {
                                    // Keeps the selected background on the same picture: deleting
                                    // the selected index clears the selection, and deleting an
                                    // earlier one shifts it down, e.g. selected 3 with index 1
                                    // deleted becomes 2.
                                    if (currentDeletePicPosition == FragmentBackAdapter.position){
                                        backAdapter.setPosition(-1)
                                        backData.clear()
                                    } else if (currentDeletePicPosition < FragmentBackAdapter.position) {
                                        FragmentBackAdapter.position--
                                    }
                                    Constant.timeOfCurrent = System.currentTimeMillis()
                                    superSwitchByMac.pic_List = Gson().toJson(keyPicsData).toString()
                                    currentDevice?.pic_List = superSwitchByMac.pic_List
                                    backAdapter.notifyDataSetChanged()
                                    DBUtils.saveSuperSwitch(superSwitchByMac)
                                    showPicDataView()
                                    GlideCacheUtil.getInstance().clearImageAllCache(this@SuperGroupFragment.context)
                                    if (propsBean != null) {
                                        propsBean.pic_List = keyPicsData
                                        // The edited keys are pushed with superSwitchUpdateKey2
                                        // and, when that succeeds, stored on the switch as JSON.
                                        SuperSwitchModel.superSwitchUpdateKey2(propsBean)?.subscribe({ response ->
                                            if (response.errorCode == 0) {
                                                val mSuperSwitch1 = DBUtils.getSuperSwitchByMac(macAddr)
                                                mSuperSwitch1?.keys = Gson().toJson(decodeKeys).toString()
                                                if (mSuperSwitch1 != null) {
                                                    DBUtils.saveSuperSwitch(mSuperSwitch1)
                                                }
                                            }
                                            LogUtils.v("rowan --- response is $response")
                                        }, {
                                        })
                                    }
                                }
                            }, {
                            })

                        }
                    } else {
                        LogUtils.i("rowan  -=- =- = -=- = -= -= 发送广播")
                        afterSuccess1()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds keyMusicsData from the switch's stored music_List JSON, each track unselected. A
     * parse error stops the loop but keeps the tracks already read, and the placeholder is updated
     * either way.
     */
    private fun initMusics() {
        keyMusicsData.clear()
        try {
            val localKeyPicsJson = currentDevice?.music_List
            val localKeyMusicArray = JSONArray(localKeyPicsJson)
            for (i in 0 until localKeyMusicArray.length()) {
                var musicSring = localKeyMusicArray.get(i).toString()
                // Drops a leading byte-order mark before the element is parsed.
                if (musicSring.startsWith("\ufeff")) {
                    musicSring = musicSring.substring(1)
                }
                val jsonObject1 = JSONObject(musicSring)
                val music_Id = jsonObject1.getInt("music_Id")
                val music_Name = jsonObject1.getString("music_Name")
                val keyMusics = KeyMusics(music_Id, music_Name)
                keyMusicsData.add(SelectMusic(keyMusics, false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showMusicDataView()
    }

    /**
     * Shows the music strip when there are tracks, otherwise the placeholder layout.
     */
    internal fun showMusicDataView(){
        if (keyMusicsData.size > 0) {
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.GONE
            viewContent?.findViewById<RecyclerView>(R.id.fragment_music_recycler)?.visibility = View.VISIBLE
        } else {
            keyMusicsData.clear()
            viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.visibility = View.VISIBLE
            viewContent?.findViewById<RecyclerView>(R.id.fragment_music_recycler)?.visibility = View.GONE
        }
    }
    /**
     * Read from the "SCENEORGROUP" argument, default 0; initBackAdapter and initMusicAdapter
     * restore saved selections only when it is 1.
     */
    var upd = 0
    /**
     * Raw action JSON from the "actions" argument; a missing argument becomes the text "null",
     * which decode fails to parse and skips.
     */
    var keyActions = ""
    var user: DbUser? = DBUtils.lastUser

    /**
     * Serialises mSuperSwitchAction with the same keys decode reads, tracks and pictures as arrays
     * of objects. With no action it returns "{}", and a null keyMusics or keyPics throws.
     */
    private fun encode(): String {
        val jsonObject = JSONObject()
        mSuperSwitchAction?.let {
            jsonObject.put("keyId", it.keyId)
            jsonObject.put("status", it.status)
            jsonObject.put("keyType", it.keyType)
            jsonObject.put("keyMusicRepeat", it.keyMusicRepeat)
            val keyMusicsjsonArray = JSONArray()
            for (j in it.keyMusics!!) {
                val keyMusicsJson = JSONObject()
                keyMusicsJson.put("music_Id", j.music_Id)
                keyMusicsJson.put("music_Name", j.music_Name)
                keyMusicsjsonArray.put(keyMusicsJson)
            }
            jsonObject.put("keyMusics", keyMusicsjsonArray)
            val keyPicsjsonArray = JSONArray()
            for (j in it.keyPics!!) {
                val keyPicsJson = JSONObject()
                keyPicsJson.put("pic_Id", j.pic_Id)
                keyPicsJson.put("pic_Name", j.pic_Name)
                keyPicsJson.put("thumbnail_Name", j.thumbnail_Name)
                keyPicsjsonArray.put(keyPicsJson)
            }
            jsonObject.put("keyPics", keyPicsjsonArray)
            jsonObject.put("name", it.name)
            jsonObject.put("bright", it.bright)
            jsonObject.put("colorTemperatire", it.colorTemperatire)
            jsonObject.put("color", it.color)
            jsonObject.put("meshAddr", it.meshAddr)
            jsonObject.put("scene_Id", it.scene_Id)
            jsonObject.put("scene_imgName", it.scene_imgName)
        }

        return jsonObject.toString()
    }

    /**
     * Action of the key being edited; decode fills it from the arguments and mHandler updates it
     * before encoding.
     */
    private var mSuperSwitchAction: SuperSwitchActions? = null
    /**
     * Reads the arguments, decodes the action and loads groups, pictures, tracks and local MP3s,
     * then downloads the groups, saves each one and replaces groupData. macAddr must be present
     * and the user must have a token, or the !! throws.
     */
    private fun initData() {
        groupData.addAll(DBUtils.getAllGroups())
        macAddr = arguments?.getString("macAddr")!!
        keyActions = "${arguments?.getString("actions")}"
        LogUtils.v("rowan ---- keyActions --- $keyActions")
        upd = arguments?.getInt("SCENEORGROUP", 0)!!
        mSuperSwitchAction = SuperSwitchActions()
        // decode runs before initView builds the adapters, which read mSuperSwitchAction.
        decode(keyActions)
        currentDevice = DBUtils.getSuperSwitchByMac(macAddr)
        initPics()
        initMusics()
        initLocalMusicData()
        val observable = GroupModel.get(user?.token!!)
        observable?.subscribe({
            for (g in it) {
                DBUtils.saveGroup(g, true)
            }
            groupData.clear()
            groupData.addAll(it)

            initListAdapter()
        }, {
        })
    }

    /**
     * Switch row for macAddr; reread in refresh and onActivityResult and updated in place after a
     * picture upload or delete.
     */
    internal var currentDevice: DbSuperSwitch? = null
    /**
     * Pictures stored on the switch, backing backAdapter.
     */
    private val keyPicsData = arrayListOf<KeyPics>()
    /**
     * Every stored track with a selected flag, backing musicAdapter.
     */
    internal val keyMusicsData = arrayListOf<SelectMusic>()
    /**
     * Selected background: empty or exactly one picture.
     */
    private var backData = arrayListOf<KeyPics>()
    /**
     * Selected tracks; shared with TempItem.keyMusics by reference.
     */
    private var musicData = arrayListOf<KeyMusics>()
    /**
     * Rebuilds keyPicsData from the switch's stored pic_List JSON. A parse error stops the loop
     * but keeps the pictures already read, and the placeholder is updated either way.
     */
    private fun initPics() {
        keyPicsData.clear()
        try {
            val localKeyPicsJson = currentDevice?.pic_List
            val localKeyPicsArray = JSONArray(localKeyPicsJson)
            for (i in 0 until localKeyPicsArray.length()) {
                var backgroundString = localKeyPicsArray.get(i).toString()
                if (backgroundString.startsWith("\ufeff")) {
                    backgroundString = backgroundString.substring(1)
                }
                val jsonObject1 = JSONObject(backgroundString)
                val pic_Id = jsonObject1.getInt("pic_Id")
                val pic_Name = jsonObject1.getString("pic_Name")
                val thumbnail_Name = jsonObject1.getString("thumbnail_Name")
                keyPicsData.add(KeyPics(pic_Id, pic_Name, thumbnail_Name))
            }
            LogUtils.v("rowan -=-=-=-=  backGoundList  -- $keyPicsData")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showPicDataView()
    }

    /**
     * Shows the background strip when there are pictures, otherwise the placeholder layout.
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
     * Parses an action JSON after removing a leading byte-order mark. Every field is read first
     * and only then copied into mSuperSwitchAction, so a missing key or bad JSON leaves the action
     * with its defaults rather than half filled.
     */
    private fun decode(actions: String) {
        var keyActions1: String = actions
        try {
            if (keyActions1.startsWith("\ufeff")) {
                keyActions1 = keyActions1.substring(1)
            }
            val jsonObject = JSONObject(keyActions1)
            val keyId = jsonObject.getInt("keyId")
            val status = jsonObject.getInt("status")

            val keyType = jsonObject.getInt("keyType")
            val keyMusicRepeat = jsonObject.getInt("keyMusicRepeat")
            val mName = jsonObject.getString("name")
            val bright = jsonObject.getInt("bright")
            val colorTemperatire = jsonObject.getInt("colorTemperatire")
            val color = jsonObject.getInt("color")
            val meshAddr = jsonObject.getInt("meshAddr")
            val scene_Id = jsonObject.getInt("scene_Id")
            val scene_imgName = jsonObject.getString("scene_imgName")

            val keyMusicsJson = jsonObject.getString("keyMusics")
            val keyMusicsjsonArray = JSONArray(keyMusicsJson)
            val keyMusics = arrayListOf<KeyMusics>()
            for (i in 0 until keyMusicsjsonArray.length()) {
                val keyMusics1String = keyMusicsjsonArray.get(i).toString()
                val jsonObject1 = JSONObject(keyMusics1String)
                val music_Id = jsonObject1.getInt("music_Id")
                val music_Name = jsonObject1.getString("music_Name")
                keyMusics.add(KeyMusics(music_Id, music_Name))

            }
            val keyPics = arrayListOf<KeyPics>()
            val keyPicsJson = jsonObject.getString("keyPics")
            val keyPicsjsonArray = JSONArray(keyPicsJson)
            for (i in 0 until keyPicsjsonArray.length()) {
                val keyPics1String = keyPicsjsonArray.get(i).toString()
                val jsonObject1 = JSONObject(keyPics1String)
                val pic_Id = jsonObject1.getInt("pic_Id")
                val pic_Name = jsonObject1.getString("pic_Name")
                val thumbnail_Name = jsonObject1.getString("thumbnail_Name")
                keyPics.add(KeyPics(pic_Id, pic_Name, thumbnail_Name))

            }
            mSuperSwitchAction?.let {
                it.keyId = keyId
                it.bright = bright
                it.color = color
                it.colorTemperatire = colorTemperatire
                it.keyType = keyType
                it.name = mName
                it.scene_Id = scene_Id
                it.keyMusicRepeat = keyMusicRepeat
                it.keyMusics = keyMusics
                it.keyPics = keyPics

                it.meshAddr = meshAddr
                it.scene_imgName = scene_imgName

                it.status = status

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the two clickable parts of a group cell: the settings icon opens the screen matching
     * the group's device type with request code 3, and the cell body toggles the group's
     * selection.
     */
    private val groupAdapterListener: BaseQuickAdapter.OnItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
        val superSwitchBtnSettingActivity = activity as SuperSwitchBtnSetting
        superSwitchBtnSettingActivity.handler = mHandler
        when (view.id) {
            R.id.super_fragment_group_set_img -> {
                var group = groupData[position]
                currentGroupPosition = position
                // For DEVICE_ALL_LIGTH groups a connected device is needed unless route mode is
                // on.
                if (group.deviceType == Constant.DEVICE_ALL_LIGTH) {
                    if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                        Toast.makeText(context, getString(R.string.device_not_connected), Toast.LENGTH_SHORT).show()
                        return@OnItemChildClickListener
                    }
                    val intent = Intent(context, NormalSettingActivity::class.java)

                    // In route mode the group list is fetched first; the screen opens only when a
                    // fetched group has this group's id, after that group is saved.
                    if (Constant.IS_ROUTE_MODE) {
                        showLoadingDialog(getString(R.string.please_wait))
                        NetworkFactory.getApi().getGroupList(DBUtils.lastUser?.token)
                                .compose(NetworkTransformer())
                                .subscribe({ groups ->
                                    groups.forEach {
                                        if (group.id == it.id) {
                                            group = it
                                            DBUtils.saveGroup(it, true)
                                            hideLoadingDialog()
                                            intent.putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP)
                                            intent.putExtra("group", DBUtils.getAllGroups()[0])
                                            startActivityForResult(intent, 3)
                                        }
                                    }
                                }, { hideLoadingDialog() })
                    } else {
                        intent.putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP)
                        intent.putExtra("group", group)
                        startActivityForResult(intent, 3)
                    }

                } else {
                    // Other groups pick their settings screen by deviceType; unknown types give a
                    // null intent.
                    val intent = when (group.deviceType) {
                        Constant.DEVICE_TYPE_LIGHT_NORMAL -> {
                            Intent(context, NormalSettingActivity::class.java)
                        }
                        Constant.DEVICE_TYPE_LIGHT_RGB -> {
                            Intent(context, RGBSettingActivity::class.java)
                        }
                        Constant.DEVICE_TYPE_LIGHT_RGB_CW -> {
                            Intent(context, RGBCWSettingActivity::class.java)
                        }
                        Constant.DEVICE_TYPE_CONNECTOR -> {
                            Intent(context, ConnectorSettingActivity::class.java)
                        }
                        Constant.DEVICE_TYPE_CURTAIN -> {
                            Intent(context, WindowCurtainsActivity::class.java)
                        }
                        else -> null
                    }
                    intent?.putExtra(Constant.TYPE_VIEW, Constant.TYPE_GROUP)
                    // Without a login and outside route mode only a toast is shown.
                    if (!TelinkLightService.Instance().isLogin && !Constant.IS_ROUTE_MODE) {
                        Toast.makeText(context, getString(R.string.device_not_connected), Toast.LENGTH_SHORT).show()
                        hideLoadingDialog()

                    } else if (Constant.IS_ROUTE_MODE) {
                        // In route mode the group is refreshed from the server and saved before
                        // its screen opens.
                        NetworkFactory.getApi().getGroupList(DBUtils.lastUser?.token)
                                .compose(NetworkTransformer())
                                .subscribe { groups ->
                                    groups.forEach {
                                        if (group.id == it.id) {
                                            group = it
                                            DBUtils.saveGroup(it, true)
                                            hideLoadingDialog()
                                            intent?.putExtra("group", group)
                                            LogUtils.v("rowan -=-==-=-=- currentGroup $group")
                                            startActivityForResult(intent, 3)
                                        }
                                    }
                                }


                    } else {
                        intent?.putExtra("group", group)
                        LogUtils.v("rowan -=-==-=-=- currentGroup $group")
                        startActivityForResult(intent, 3)
                    }

                }
            }
            // Single selection: the tapped group flips and every other group is cleared, while
            // currentPosition ends at the previously selected row so both rows redraw. With row 0
            // selected, tapping row 2 selects it and redraws 0 and 2; tapping row 2 again clears
            // it.
            R.id.super_fragment_group_layout -> {
                var currentPosition = currentGroupPosition
                for (i in groupData) {
                    if (i.isSelected) currentPosition = groupData.indexOf(i)
                    if (i == groupData[position]) {
                        groupData[position].isSelected = !groupData[position].isSelected
                        LogUtils.v("rowan ----groupData[position]  ${groupData[position].toString()} ")
                    } else {
                        i.isSelected = false
                    }
                }
                // Choosing or clearing a group also deselects every stored scene, saving each
                // changed scene.
                if (mIsRefresh) {
                    val scenes = DBUtils.getSceneAll()
                    LogUtils.v("rowan ---- scene is " + DBUtils.getSceneAll())
                    for (i in scenes) {
                        if (i.isSelected) {
                            i.isSelected = false
                            DBUtils.saveScene(i, false)
                        }
                    }
                    LogUtils.v("rowan ---- scene is " + DBUtils.getSceneAll())
                }
                listAdapter.notifyItemChanged(currentPosition)
                listAdapter.notifyItemChanged(position)
                currentGroupPosition = position
            }
        }
    }
    /**
     * Row of the group last tapped or restored; onActivityResult reloads this row after request 3.
     */
    private var currentGroupPosition = 0
    /**
     * Single-select background: tapping the selected picture empties backData, tapping another
     * replaces it; the adapter's old and new positions are redrawn, with -1 meaning none.
     */
    private val backgroundAdapterListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
        when (view.id) {
            R.id.btn_set_background_add_img -> {
                if (backData.contains(keyPicsData[position])) {
                    backData.removeAt(0)
                } else {
                    backData.clear()
                    backData.add(keyPicsData[position])
                }
                val temp = FragmentBackAdapter.position
                backAdapter.setPosition(if (backData.isEmpty()) -1 else position)
                backAdapter.notifyItemChanged(temp)
                backAdapter.notifyItemChanged(position)
            }
        }
    }


    /**
     * Next picture file name from the stored lastPic_Id: 4 gives "5.png"; the !! throws if the
     * switch is not stored.
     */
    private fun getPhotoName(): String {
        val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddr)
        return "${superSwitchByMac?.lastPic_Id!! + 1}.png"
    }

    /**
     * Both buttons first request storage and camera permissions. If the activity's mCapacity is
     * zero it requests the capacity and shows a wait message; otherwise the picture buttons open
     * the gallery with request 7 and the music buttons show the popup centred on the window.
     */
    private fun handleClick(v: View?) {
        when (v?.id) {
            R.id.btn_set_background_add, R.id.btn_set_background_add_img -> {
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The product is zero only when mCapacity is zero.
                            if ((activity as SuperSwitchBtnSetting).mCapacity * 1024 * 1024 == 0L) {
                                getCapacity()
                                requireActivity().runOnUiThread { ToastUtils.showShort(R.string.get_capacity_error_wait) }
                            } else {
                                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                startActivityForResult(intent, 7)
                            }

                        }, {
                            ToastUtils.showShort(R.string.permission_denfied)

                        })
            }
            R.id.btn_set_music, R.id.fragment_music_layout -> {
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if ((activity as SuperSwitchBtnSetting).mCapacity * 1024 * 1024 == 0L) {
                                getCapacity()
                                requireActivity().runOnUiThread { ToastUtils.showShort(R.string.get_capacity_error_wait) }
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
     * Wires the header buttons and the adapter listeners; it needs backAdapter, so it must run
     * after initView.
     */
    private fun initListener() {
        var flag = false
        // The list's layout params and first height are captured once; flag records whether the
        // list is expanded.
        val para = view!!.findViewById<ConstraintLayout>(R.id.super_fragment_list_group_layout).layoutParams
        val height = para.height

        // Toggles the group list between its full height and the original height
        view!!.findViewById<ImageView>(R.id.btn_super_list_img).setOnClickListener {
            if (!flag) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                para.height = -2

                view!!
                        .findViewById<ConstraintLayout>(R.id.super_fragment_list_group_layout)
                        .layoutParams = para
                flag = !flag

            } else {
                para.height = height
                view!!
                        .findViewById<ConstraintLayout>(R.id.super_fragment_list_group_layout)
                        .layoutParams = para
                flag = !flag
            }
        }
        view!!.findViewById<ImageView>(R.id.btn_set_background_img).setOnClickListener(click)
        view!!.findViewById<ImageView>(R.id.btn_set_music_img).setOnClickListener(click)
        viewContent?.findViewById<ImageView>(R.id.btn_set_background_add_img)?.setOnClickListener(click)
        viewContent?.findViewById<ConstraintLayout>(R.id.fragment_music_layout)?.setOnClickListener(click)
        listAdapter.setOnItemChildClickListener(groupAdapterListener)
        backAdapter.setOnItemChildClickListener(backgroundAdapterListener)
        musicAdapter?.setOnItemChildClickListener(musicAdapterListener)
        backAdapter.setOnItemChildLongClickListener(backOnLongClickListener)
        musicAdapter?.setOnItemChildLongClickListener(musicOnLongClickListener)
    }
    /**
     * A long press on a track asks for confirmation and then calls deleteMusicAt; the long press
     * is reported as handled.
     */
    private val musicOnLongClickListener = BaseQuickAdapter.OnItemChildLongClickListener { adapter, view, position ->
        when (view.id) {
            R.id.btn_set_music_add -> {
                TempItem.type = 2
                currentDeleteMucPosition = position
                AlertDialog.Builder(activity as androidx.appcompat.app.AppCompatActivity)
                        .setMessage(getString(R.string.sure_delete_music))
                        .setPositiveButton(android.R.string.ok
                        ) { _, _ ->
                            deleteMusicAt(position)
                        }.setNegativeButton(R.string.btn_cancel, null).show()
            }
        }
        return@OnItemChildLongClickListener true
    }



    /**
     * Toggles a track in musicData and its selected flag, so several tracks can be chosen; the
     * change is published as TempItem.keyMusics and the previous and current rows are redrawn.
     */
    private val musicAdapterListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
        when (view?.id) {
            R.id.btn_set_music_add -> {

                if (musicData.contains(keyMusicsData[position].keyMusics)) {
                    musicData.remove(keyMusicsData[position].keyMusics)
                    keyMusicsData[position].selected = false

                } else {
                    musicData.add(keyMusicsData[position].keyMusics)
                    keyMusicsData[position].selected = true
                }
                // temp is the adapter's last recorded row, read through the class before
                // setPosition changes it.
                val temp = FragmentMusicAdapter.position
                TempItem.keyMusics = musicData
                LogUtils.v("rowan --- musicData is $musicData")
                musicAdapter?.setPosition(position)
                musicAdapter?.notifyItemChanged(position)
                musicAdapter?.notifyItemChanged(temp)

            }
        }
    }

    /**
     * A long press on a picture asks for confirmation and then calls deletePicAt; the long press
     * is reported as handled.
     */
    private val backOnLongClickListener = BaseQuickAdapter.OnItemChildLongClickListener { adapter, view, position ->
        when (view.id) {
            R.id.btn_set_background_add_img -> {
                TempItem.type = 2
                AlertDialog.Builder(activity as androidx.appcompat.app.AppCompatActivity)
                        .setMessage(getString(R.string.sure_delete_photo))
                        .setPositiveButton(android.R.string.ok
                        ) { _, _ ->
                            deletePicAt(position)
                        }
                        .setNegativeButton(R.string.btn_cancel, null).show()
            }
        }
        return@OnItemChildLongClickListener true
    }


    /**
     * Mac address of the switch, set from the arguments in initData; used in every database lookup
     * and object path.
     */
    private var macAddr = ""

    /**
     * Asks the storage service to delete multiSwitch/<mac>/music/<id>/<name>, e.g.
     * multiSwitch/<mac>/music/8/MySong.mp3, then prepares deleteMusicList and
     * currentDeleteMucPosition for the receiver that finishes the delete.
     */
    private fun deleteMusicAt(position: Int) {
        (activity as SuperSwitchBtnSetting).mService?.deleteFile("${"multiSwitch/" + macAddr + "/music/" + keyMusicsData[position].keyMusics.music_Id + "/" + keyMusicsData[position].keyMusics.music_Name}", 4)
        deleteMusicList.clear()
        deleteMusicList.add(KeyMusics(keyMusicsData[position].keyMusics.music_Id, SuperSwitchStorageService.objectUrl("multiSwitch/") + macAddr + "/music/" + keyMusicsData[position].keyMusics.music_Id + "/" + keyMusicsData[position].keyMusics.music_Name))

        currentDeleteMucPosition = position
    }

    /**
     * Deletes images/<id>.png and thumbnail_images/thumbnail<id>.png under multiSwitch/<mac>, e.g.
     * 5.png and thumbnail5.png, then prepares deletePicList and currentDeletePicPosition for the
     * picture receiver.
     */
    private fun deletePicAt(position: Int) {
        (activity as SuperSwitchBtnSetting).mService?.deleteFile("${"multiSwitch/" + macAddr + "/images/" + keyPicsData[position].pic_Id + ".png"}", 3)
        (activity as SuperSwitchBtnSetting).mService?.deleteFile("${"multiSwitch/" + macAddr + "/thumbnail_images/thumbnail" + keyPicsData[position].pic_Id + ".png"}", 3)
        deletePicList.clear()
        deletePicList.add(KeyPics(keyPicsData[position].pic_Id, SuperSwitchStorageService.objectUrl("multiSwitch/") + macAddr + "/images/" + keyPicsData[position].pic_Name, SuperSwitchStorageService.objectUrl("multiSwitch/") + macAddr + "/thumbnail_images/" + keyPicsData[position].thumbnail_Name))

        currentDeletePicPosition = position
    }




    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = initLayout(inflater)
        return v
    }

    /**
     * initData fills the lists, initView builds the adapters and registers the receivers, and
     * initListener attaches listeners to those adapters, so the three calls must keep this order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
        // Throws ClassCastException if the activity does not implement Callback.
        callback = activity as Callback
        val scenes = DBUtils.getSceneAll()
        for (i in scenes) {
            LogUtils.v("rowan ---- scene is " + DBUtils.getActionsBySceneId(i.id.toLong()))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The switch is reread first so the picture id below uses the latest lastPic_Id.
        currentDevice = DBUtils.getSuperSwitchByMac(macAddr)
        when (requestCode) {
            3 -> {
                // Request 3: the group edited in its settings screen is reloaded by mesh address
                // into the same row.
                val superGroup = DBUtils.getGroupByMeshAddr(groupData[currentGroupPosition].meshAddr)
                LogUtils.v("rowan -- group is $superGroup")
                groupData[currentGroupPosition] = superGroup
                listAdapter.notifyItemChanged(currentGroupPosition)

            }
            7 -> {
                val selectedImage = data?.data
                // Request 7: with a picked image, builds the image and thumbnail object names from
                // the next picture id, stores them in TempItem and newPicUploadList, then starts
                // cropping.
                if (selectedImage != null && resultCode == Activity.RESULT_OK) {
                    val objName = getPhotoName()
                    val objName2 = "multiSwitch/$macAddr/thumbnail_images/thumbnail$objName"
                    val objName3 = "multiSwitch/$macAddr/images/$objName"
                    newPicUploadList.clear()
                    newPicUploadList.add(KeyPics(currentDevice?.lastPic_Id!! + 1, SuperSwitchStorageService.objectUrl(objName3), SuperSwitchStorageService.objectUrl(objName2)))

                    TempItem.objName = objName3
                    TempItem.objName2 = objName2
                    TempItem.type = 2
                    startCrop(selectedImage)
                }
            }
        }
    }

    /**
     * Crops to a square of at most 480 by 480 pixels into cacheDir/<next id>.png; the crop is
     * started on the activity, so its result goes to the activity rather than to this fragment.
     */
    private fun startCrop(uri: Uri) {
        val UCropImageUri = Uri.fromFile(File(context?.cacheDir, getPhotoName()))

        activity?.run {
            UCrop.of(uri, UCropImageUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(480, 480)
                    .start(this)

        }
    }

    /**
     * Keeps the inflated root in viewContent, which the other methods search with findViewById.
     */
    private fun initLayout(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.fragment_super_group, null)
        viewContent = view
        return view
    }

    /**
     * Clears Glide's caches, resets the music and background adapter positions and unregisters
     * both receivers registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlideCacheUtil.getInstance().clearImageAllCache(context)
        musicAdapter?.setPosition(-1)
        musicAdapter?.notifyDataSetChanged()
        backAdapter.setPosition(-1)
        context?.unregisterReceiver(mMusicReceiver)
        context?.unregisterReceiver(mPicReceiver)
        val scenes = DBUtils.getSceneAll()
        for (i in scenes) {
            LogUtils.v("rowan ---- scene is " + DBUtils.getActionsBySceneId(i.id.toLong()))
        }
    }

}
