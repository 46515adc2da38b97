/*
 * Screen for one super switch, found by the MAC address in its launching Intent, showing six
 * programmable keys, the router's timed scenes for the switch and a weather panel driven by device
 * location. initView loads the local DbSuperSwitch record; initData then fills mKeyList with six
 * default slots, overwrites them from the record's keys JSON through decode and loads the timed
 * scenes. Several actions run in two phases: an HTTP call returns a timeout in seconds, a timer is
 * armed, and a router push handled by an overridden callback (spCapacity, spSettingKey,
 * spGetVersion, tzRouterChangeTimerSceneStatus) disposes that timer and applies the result.
 * keyPosition, currentPosition and currentStatus carry the chosen key or scene from the request to
 * its push callback. Saving prunes stale key music, encodes mKeyList, sends it to the server and
 * stores the record locally only when the server accepts it.
 */
package com.cyvatix.uled.switches.superswitch

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.model.httpModel.SuperSwitchModel
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.network.RouterTimerSceneBean2
import com.cyvatix.uled.router.AddTimerSceneActivity
import com.cyvatix.uled.router.RouterTimerSceneListActivity
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.superswitch.adapter.SuperKeySetAdapter
import com.cyvatix.uled.switches.superswitch.adapter.SuperTimerSceneAdapter
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.KeyPics
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchBean2
import com.cyvatix.uled.switches.superswitch.bean.Weather
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.util.LocationUtil
import com.cyvatix.uled.util.NetWorkUtils
import com.cyvatix.uled.util.OtherUtils
import com.cyvatix.uled.util.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Key slots live in mKeyList and timed scenes in timingList, and both lists are passed by
 * reference to their adapters, so each change must be followed by a notify call on the adapter.
 */
class SuperSwitchSettingActivity : TelinkBaseActivity() {
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var keyRecyclerView: RecyclerView
    lateinit var timerRecyclerView: RecyclerView
    /**
     * Loaded from the database by macAddr in initView and reloaded after bulk key changes; it
     * stays null when no local record exists, and then every key slot keeps its default.
     */
    private var mCurrentDevice: DbSuperSwitch? = null
    var mVersion: MenuItem? = null
    var macAddr: String? = null
    /**
     * Set by the save button so that getAllSuperSwitchIn knows to close the screen instead of
     * asking the user to reload the keys.
     */
    private var mIsSet = false
    /**
     * Set to true by decode whenever a key's scene or group was missing or renamed and the slot
     * was adjusted.
     */
    private var mIsDataChange = false

    /**
     * Always six entries, and the index is the key's keyId; initKey creates them and decode,
     * decodeOne and the save button replace or edit them in place.
     */
    private val mKeyList = ArrayList<SuperSwitchActions>()
    /**
     * Refilled wholesale by getTimerSceneData; items are looked up by adapter position, so a
     * position is valid only until the next refill.
     */
    private val timingList = mutableListOf<RouterTimerSceneBean2>()
    var timerSceneAdapter: SuperTimerSceneAdapter? = SuperTimerSceneAdapter(R.layout.super_setting_scene_item, timingList, false)
    var keySetAdapter: SuperKeySetAdapter? = SuperKeySetAdapter(R.layout.super_setting_key_item, mKeyList, false)
    /**
     * Slot the user last tapped; -1 until the first tap, read later by spCapacity and decodeOne.
     */
    private var keyPosition = -1
    /**
     * Request codes for startActivityForResult; onActivityResult tells the key editor and the two
     * timed-scene screens apart by these values.
     */
    private val KEY_SET = 100
    private val LOCATION_CODE = 301
    private val TIMER_ADDSCENE = 101
    private val TIMER_ADDSCENE2 = 102
    /**
     * Read once when the activity is built; spCapacity compares its id with
     * last_authorizer_user_id to decide whether key editing is allowed.
     */
    val lastUser: DbUser? = DBUtils.getLastUser()
    /**
     * Key capacity reported by the switch in spCapacity and passed on to the key editor.
     */
    var mCapacity = 0

    /**
     * Status requested in the last toggle (1 or 0), kept so the push callback or the timeout can
     * report which way the toggle went.
     */
    private var currentStatus: Int = 0
    /**
     * Index in timingList of the scene being toggled; tzRouterChangeTimerSceneStatus writes the
     * new status back at this index.
     */
    private var currentPosition: Int = 0

    /**
     * Debounce for key taps: returns true only when more than 1000 ms passed since the previous
     * call, and every call moves the timestamp. Taps at 5000, 5500, 6200 and 7300 ms give true,
     * false (500 ms), false (700 ms since 5500) and true (1100 ms), so steady tapping stays
     * suppressed.
     */
    fun fastKey(): Boolean {
        val pressTime = System.currentTimeMillis()
        if (pressTime - lastTimeKeyDown > 1000L) {
            lastTimeKeyDown = pressTime
            return true
        }
        lastTimeKeyDown = pressTime
        return false
    }

    /**
     * Time of the last fastKey call in milliseconds; 0 at start, so the first tap always passes.
     */
    var lastTimeKeyDown = 0L
    /**
     * Built on first use so the LocationUtil gets the live activity as its context.
     */
    private val locationUtil: LocationUtil by lazy {
        LocationUtil(this)
    }

    /**
     * Order matters: initView sets macAddr, swipeRefresh and mCurrentDevice, which initData and
     * initListener then read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_switch_setting)
        showLoadingDialog(getString(R.string.please_wait))
        initView()
        initData()
        initListener()

        // Starts the permission request and location lookup; the result arrives later through the
        // callback registered below.
        getLocation()

        // Picks a city and district from the resolved Address and hands them to setWeather1; a
        // null address leaves the weather panel untouched.
        locationUtil.setLocationCallBack {
            val address = locationUtil.getAddress(this, it)
            LogUtils.v("chown ---- address is $address")
            if (address != null) {
                // API 31 and later: subAdminArea is used as the city only when it ends in the
                // city-suffix character, with locality as the district; otherwise, and on older
                // releases, locality is the city and subLocality the district.
                if (Build.VERSION.SDK_INT > 30) {

                    // Joined only for the log; a null part appears as the text "null".
                    val result: String =
                        address.subAdminArea + address.locality
                    LogUtils.v("chown ---- result is $result")
                    if (address.locality != null && address.subAdminArea != null && address.subAdminArea.contains(
                            "市"
                        )
                    ) {
                        setWeather1(address.subAdminArea, address.locality)
                    } else
                        if (address.locality != null) {
                            setWeather1(address.locality, address.subLocality)
                        }
                } else {

                    val result: String =
                        address.locality + address.subLocality
                    LogUtils.v("chown ---- result is $result")
                    if (address.locality != null) {
                        setWeather1(address.locality, address.subLocality)
                    }
                }
            }
        }

        // Timed scenes scroll in one horizontal row, while the six keys sit in a two-column grid,
        // giving three rows.
        timerRecyclerView = findViewById(R.id.timed_scene_recycler)
        keyRecyclerView = findViewById(R.id.key_set_recycler)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        timerRecyclerView.layoutManager = linearLayoutManager
        keyRecyclerView.layoutManager = GridLayoutManager(this, 2)
        val itemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        keyRecyclerView.addItemDecoration(itemDecoration)
        timerRecyclerView.adapter = timerSceneAdapter
        keyRecyclerView.adapter = keySetAdapter
        // Tapping a key first needs the storage permissions; when they are missing the permission
        // prompt is the only result, so the user taps again after granting. With permission, the
        // capacity request starts and the editor opens later from spCapacity.
        keySetAdapter?.setOnItemChildClickListener { adapter, addSceneView, position ->
            if (fastKey()) {
                when (addSceneView.id) {
                    R.id.key_set_layout, R.id.super_key_set_img -> {
                        keyPosition = position
                        if (ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            RxPermissions(this)
                                .request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { },
                                    {

                                    }
                                )
                        } else {
                            showLoadingDialog(getString(R.string.please_wait))
                            getCapacity()
                        }
                    }
                }
            }
        }

        // SwipeRefreshLayout holds a single refresh listener, so this one replaces the listener
        // set in initListener on the same view, and pulling re-reads the location and the weather.
        findViewById<SwipeRefreshLayout>(R.id.super_set_swipe_refresh)?.setOnRefreshListener {
            getLocation()
        }




        // Hidden once the synchronous setup is done; the timed-scene and weather requests are
        // still running at this point.
        hideLoadingDialog()

        // Logs the stored actions of every local scene.
        for (scene in DBUtils.getSceneAll()) {
            LogUtils.v("chown ---- scene is ${DBUtils.getActionsBySceneId(scene.id)}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs every scene's actions again when the screen closes.
        for (scene in DBUtils.getSceneAll()) {
            LogUtils.v("chown ---- scene is ${DBUtils.getActionsBySceneId(scene.id)}")
        }
    }

    /**
     * Second phase of getCapacity, run when the router pushes the capacity reply: it cancels the
     * timeout, stores the capacity and opens SuperSwitchBtnSetting for the tapped key. When
     * lastUser is null nothing opens and no message is shown.
     */
    override fun spCapacity(cmdBean: CmdBodyBean) {

        LogUtils.v("chown ----cmdBean-- 获取超级开关容量 $cmdBean")
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.finish) {
            mCapacity = cmdBean.capacity

            lastUser?.let {
                // The id is an integer turned into text so it can be compared with the stored
                // authorizer id; only a user who is their own authorizer may edit keys.
                if ("${it.id}" == it.last_authorizer_user_id) {
                    runOnUiThread {
                        hideLoadingDialog()
                        var intent = Intent(this, SuperSwitchBtnSetting::class.java)
                        intent.putExtra("macAddr", mCurrentDevice?.macAddr)
                        intent.putExtra("KEY_ID", keyPosition)
                        // The editor gets the slot as JSON from encode and returns it in the same
                        // shape, which decodeOne reads back.
                        intent.putExtra("actions", encode(mKeyList[keyPosition]))
                        intent.putExtra("capacity", mCapacity)
                        // keyType 0 is the value decode writes when a key's scene or group has
                        // gone, so the editor is told to start fresh.
                        if (mKeyList[keyPosition].keyType == 0) {
                            intent.putExtra("First_Set", true)
                        }
                        startActivityForResult(intent, KEY_SET)
                    }
                } else {
                    runOnUiThread { ToastUtils.showShort(R.string.author_region_warm) }
                }
            }


        } else {
            // A reply without the finish flag counts as a failed capacity read.
            Toast.makeText(this, getString(R.string.get_capacity_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * First phase of opening the key editor: the request returns a RouterTimeoutBean whose
     * timeout, in seconds, arms disposableRouteTimer. If spCapacity arrives first it disposes the
     * timer; otherwise the timer reports the failure. With a null macAddr no request is sent.
     */
    fun getCapacity() {


        macAddr?.let {
            SuperSwitchModel.getMSCapacity("123", it)?.subscribe(
                Consumer {
                    if (it.errorCode == 0) {
                        disposableRouteTimer?.dispose()
                        val data = it.t as RouterTimeoutBean
                        // Observable.timer emits on RxJava's computation scheduler, which is why
                        // the toast inside is posted with runOnUiThread.
                        disposableRouteTimer = Observable.timer(data.timeout, TimeUnit.SECONDS).subscribe(
                            {
                                LogUtils.v("chown ---123")
                                hideLoadingDialog()
                                runOnUiThread {
                                    Toast.makeText(this, getString(R.string.get_capacity_error), Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }, {
                                hideLoadingDialog()
                            }
                        )
                    } else {
                        hideLoadingDialog()
                    }
                },
                Consumer {
                    hideLoadingDialog()
                }
            )
        }


    }

    /**
     * Turns one key into a JSON object; a null argument gives an empty object. The key names,
     * including colorTemperatire, must stay identical to those read by decode and decodeOne, or
     * round trips through the editor lose fields.
     */
    private fun encode(superSwitchActions: SuperSwitchActions?): String {
        val jsonObject = JSONObject()
        if (superSwitchActions != null) {
            jsonObject.put("keyId", superSwitchActions.keyId)
            jsonObject.put("status", superSwitchActions.status)
            jsonObject.put("keyType", superSwitchActions.keyType)
            jsonObject.put("keyMusicRepeat", superSwitchActions.keyMusicRepeat)
            val jsonArray = JSONArray()
            // Nested music and picture lists go in as JSON arrays of objects, the shape decode
            // reads back with getString followed by JSONArray.
            for (keyMusics in superSwitchActions.keyMusics) {
                val jsonObject = JSONObject()
                jsonObject.put("music_Id", keyMusics.music_Id)
                jsonObject.put("music_Name", keyMusics.music_Name)
                jsonArray.put(jsonObject)
            }
            jsonObject.put("keyMusics", jsonArray)
            val jsonArray2 = JSONArray()
            for (keyMusics in superSwitchActions.keyPics) {
                val jsonObject = JSONObject()
                jsonObject.put("pic_Id", keyMusics.pic_Id)
                jsonObject.put("pic_Name", keyMusics.pic_Name)
                jsonObject.put("thumbnail_Name", keyMusics.thumbnail_Name)
                jsonArray2.put(jsonObject)
            }
            jsonObject.put("keyPics", jsonArray2)
            jsonObject.put("name", superSwitchActions.name)
            jsonObject.put("bright", superSwitchActions.bright)
            jsonObject.put("colorTemperatire", superSwitchActions.colorTemperatire)
            jsonObject.put("color", superSwitchActions.color)
            jsonObject.put("meshAddr", superSwitchActions.meshAddr)
            jsonObject.put("scene_Id", superSwitchActions.scene_Id)
            jsonObject.put("scene_imgName", superSwitchActions.scene_imgName)
        }
        return jsonObject.toString()
    }

    /**
     * Same layout as the single-key encode, for a whole list, keeping list order; an empty list
     * gives "[]". The save button stores this text in the device's keys field.
     */
    private fun encode(superSwitchActions: List<SuperSwitchActions>): String {
        val jsonArray = JSONArray()
        for (actions in superSwitchActions) {
            val jsonObject = JSONObject()
            jsonObject.put("keyId", actions.keyId)
            jsonObject.put("status", actions.status)
            jsonObject.put("keyType", actions.keyType)
            jsonObject.put("keyMusicRepeat", actions.keyMusicRepeat)
            val jsonArray2 = JSONArray()
            for (keyMusics in actions.keyMusics) {
                val jsonObject = JSONObject()
                jsonObject.put("music_Id", keyMusics.music_Id)
                jsonObject.put("music_Name", keyMusics.music_Name)
                jsonArray2.put(jsonObject)
            }
            jsonObject.put("keyMusics", jsonArray2)
            val jsonArray3 = JSONArray()
            for (keyMusics in actions.keyPics) {
                val jsonObject = JSONObject()
                jsonObject.put("pic_Id", keyMusics.pic_Id)
                jsonObject.put("pic_Name", keyMusics.pic_Name)
                jsonObject.put("thumbnail_Name", keyMusics.thumbnail_Name)
                jsonArray3.put(jsonObject)
            }
            jsonObject.put("keyPics", jsonArray3)
            jsonObject.put("name", actions.name)
            jsonObject.put("bright", actions.bright)
            jsonObject.put("colorTemperatire", actions.colorTemperatire)
            jsonObject.put("color", actions.color)
            jsonObject.put("meshAddr", actions.meshAddr)
            jsonObject.put("scene_Id", actions.scene_Id)
            jsonObject.put("scene_imgName", actions.scene_imgName)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    private fun initListener() {
        // Both the add and the more icon share one handler that opens the timed-scene list.
        findViewById<ImageView>(R.id.timed_scene_add).setOnClickListener(onClick)
        findViewById<ImageView>(R.id.timed_scene_more).setOnClickListener(onClick)
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = false
        }
        // Save flow: reload the device record, read its music list, drop key music that the device
        // no longer lists, encode the keys and push them to the server.
        findViewById<Button>(R.id.btn_super_switch).setOnClickListener {
            mIsSet = true
            mCurrentDevice = macAddr?.let {
                DBUtils.getSuperSwitchByMac(it)
            }
            LogUtils.v("chown macAddr is ==== $macAddr")
            val list = ArrayList<KeyMusics>()

            // A null or malformed music_List is caught and leaves the list empty, so the pruning
            // below then removes every key music.
            try {
                val music_List = mCurrentDevice?.music_List
                val jsonArray = JSONArray(music_List)
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray[i].toString().let {
                        // Strips a leading byte order mark, U+FEFF, which JSONObject would
                        // otherwise reject.
                        if (it.startsWith("\uFEFF")) {
                            val substring = it.substring(1)
                            substring
                        } else it
                    }
                    var jsonObject = JSONObject(item)
                    list.add(KeyMusics(jsonObject.getInt("music_Id"), jsonObject.getString("music_Name")))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtils.v("chown ---- mKeyList is $mKeyList")
            // Drop key musics that are no longer in the device's music list
            mKeyList.forEach {
                var j = 0
                if (it.keyMusics.isNotEmpty()) {
                    // Walks backwards so removeAt never shifts an index that is still to be
                    // visited. With key music ids [3, 7, 9] and a device list of [3, 9]: i = 2
                    // keeps 9, i = 1 removes 7, i = 0 keeps 3, leaving [3, 9].
                    for (i in it.keyMusics.size - 1 downTo j) {
                        LogUtils.v("chown ---- ---- count ")
                        var had = false
                        list.forEach { keyMusic ->
                            if (it.keyMusics[i].music_Id == keyMusic.music_Id) {
                                had = true
                                LogUtils.v("chown --- true $i")
                                // This return only ends the current forEach lambda call; the
                                // remaining items are still scanned, but had stays true.
                                return@forEach
                            }
                        }
                        if (!had) {
                            LogUtils.v("chown ---- it.keyMusic ${it.keyMusics[i]}")
                            it.keyMusics.removeAt(i)
                        }
                    }
                }
            }
            LogUtils.v("chown ---- mKeyList is $mKeyList")
            val keys = encode(mKeyList)
            // Changes only the in-memory record; it is written to the database only after the
            // server accepts the update.
            mCurrentDevice?.keys = keys
            Log.e("Chown", "----------------------------------- answer is " + mCurrentDevice + "  ")

            Log.e("Chown", "----------------------------------- keys is " + keys + "  ")

            // When dbSuperSwitchToBean returns null, nothing is sent and the screen stays open.
            var v: SuperSwitchBean2? = SuperSwitchModel.dbSuperSwitchToBean(macAddr, mKeyList)

            if (v != null) {
                SuperSwitchModel.superSwitchUpdateKey2(v)?.subscribe(Consumer {

                    // errorCode 0 means the server accepted the keys; the local record is then
                    // saved and the screen closes.
                    if (it.errorCode == 0) {
                        Toast.makeText(this, R.string.config_success, Toast.LENGTH_SHORT).show()
                        mCurrentDevice?.let { it1 ->
                            DBUtils.saveSuperSwitch(it1)
                        }
                        finish()
                    } else {
                        Toast.makeText(this, "配置失败", Toast.LENGTH_SHORT).show()
                    }


                    LogUtils.v("chown --- response is $it")
                }, Consumer {
                    Toast.makeText(this, "配置失败", Toast.LENGTH_SHORT).show()
                })
            }
        }


        // Tapping a scene card opens the editor with that scene; tapping its check box toggles the
        // scene through the router.
        timerSceneAdapter?.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.super_timed_scene_set_img, R.id.super_timer_layout -> {
                    var intent = Intent(this, AddTimerSceneActivity::class.java)
                    // Passed as a Serializable or Parcelable extra; the edited scene comes back
                    // through onActivityResult with TIMER_ADDSCENE.
                    intent.putExtra("timerScene", timingList[position])
                    intent.putExtra("routerMacAddr", macAddr)
                    intent.putExtra("ISSWITCH", true)
                    startActivityForResult(intent, TIMER_ADDSCENE)
                }

                R.id.super_timed_scene_check -> {
                    currentPosition = position
                    routerChangeTimerSceneStatus()
                }
            }
        }
    }

    /**
     * First phase of toggling a timed scene: sends the opposite status with the tag "swStatus",
     * and on errorCode 0 arms a timeout that reports failure. tzRouterChangeTimerSceneStatus
     * completes the toggle when the router answers; the other listed codes only show a message,
     * and any unlisted code does nothing.
     */
    private fun routerChangeTimerSceneStatus() {
        val data = timingList[currentPosition]
        // Status 1 becomes 0, and any other value becomes 1; for example a scene with status 0 is
        // asked to turn on.
        currentStatus = if (data.status == 1) 0 else 1
        RouterModel.routeTimerSceneStatus(data.id, currentStatus, "swStatus")?.subscribe(
            Consumer {
                LogUtils.v("zcl-----------路由请求更改状态${currentStatus}")
                when (it.errorCode) {
                    0 -> {
                        showLoadingDialog(getString(R.string.please_wait))
                        disposableRouteTimer?.dispose()
                        val data = it.t as RouterTimeoutBean
                        // observeOn puts the timeout on the main thread, so the adapter can be
                        // refreshed here; the list item is unchanged, so the refresh redraws its
                        // old check state.
                        disposableRouteTimer = Observable.timer(data.timeout, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                hideLoadingDialog()
                                if (currentStatus == 1) {
                                    ToastUtils.showShort(getString(R.string.timer_scene_open_faile))
                                } else {
                                    ToastUtils.showShort(getString(R.string.timer_scene_close_faile))
                                }
                                timerSceneAdapter?.notifyDataSetChanged()
                            }

                    }

                    // Each of these router error codes maps to its own message resource and leaves
                    // the list as it is.
                    90004 -> {
                        ToastUtils.showShort(getString(R.string.region_no_router))
                    }
                    90005 -> {
                        ToastUtils.showShort(getString(R.string.router_offline))
                    }
                    90030 -> {
                        ToastUtils.showShort(getString(R.string.scene_cont_exit_to_refresh))
                    }
                }
            },
            Consumer {
                LogUtils.v("chown --==  ${it.message}")
                ToastUtils.showShort(it.message)
            }
        )

    }

    /**
     * Second phase of the toggle; only pushes tagged "swStatus", the tag sent in
     * routerChangeTimerSceneStatus, are handled. Status 0 means success and copies currentStatus
     * into the scene at currentPosition; any other status shows the open or close failure message
     * for the attempted direction.
     */
    override fun tzRouterChangeTimerSceneStatus(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由swStatus通知-------$cmdBean")
        if (cmdBean.ser_id == "swStatus") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                timingList[currentPosition].status = currentStatus
            } else if (currentStatus == 1) {
                ToastUtils.showShort(getString(R.string.timer_scene_open_faile))
            } else {
                ToastUtils.showShort(getString(R.string.timer_scene_close_faile))
            }
            timerSceneAdapter?.notifyDataSetChanged()
        }

    }
    /**
     * Shared by the add and more icons; both open RouterTimerSceneListActivity for this switch,
     * and its result with TIMER_ADDSCENE2 reloads the timed scenes.
     */
    val onClick = View.OnClickListener {


        val intent = Intent(this, SuperSwitchBtnSetting::class.java)
        intent.putExtra("macAddr", mCurrentDevice?.macAddr)
        when (it.id) {
            R.id.timed_scene_add, R.id.timed_scene_more -> {
                val addsceneIntent = Intent(this, RouterTimerSceneListActivity::class.java)
                LogUtils.v("chown-=-=-=-= router.macAddr = ${mCurrentDevice?.macAddr}")
                addsceneIntent.putExtra("routerMacAddr", mCurrentDevice?.macAddr)
                addsceneIntent.putExtra("ISSWITCH", true)
                startActivityForResult(addsceneIntent, TIMER_ADDSCENE2)
            }
        }


    }

    /**
     * Runs after spSettingKey: fetches every super switch from the server, converts its key, music
     * and picture lists to JSON text with Gson and stores each record, replacing the local copies.
     * A save started here then closes the screen; otherwise a dialog lets the user reload the
     * keys.
     */
    private fun getAllSuperSwitchIn() {
        NetworkFactory
            .getApi()
            .getAllSuperSwitch2()
            .compose(NetworkTransformer())
            .subscribe({
                val data = it as List<SuperSwitchBean2>

                LogUtils.v("chown ---- data is  " + data[0])
                for (superSwitchBean in data) {

                    val dbSuperSwitch = DbSuperSwitch()

                    // Gson output of the server's key list is the same text that decode later
                    // parses from the record's keys field.
                    val keys = GsonUtils.toJson(superSwitchBean.keys).toString()
                    LogUtils.v("chown ----- ---- keys is " + superSwitchBean.keys)
                    val pic = GsonUtils.toJson(superSwitchBean.pic_List).toString()
                    LogUtils.v("chown ----- ---- pic_List is $pic")
                    val music = GsonUtils.toJson(superSwitchBean.music_List).toString()
                    LogUtils.v("chown ----- ---- music_List is $music")
                    dbSuperSwitch.id = superSwitchBean.id
                    dbSuperSwitch.keys = keys
                    dbSuperSwitch.music_List = music
                    dbSuperSwitch.pic_List = pic
                    dbSuperSwitch.belongRegionId = superSwitchBean.belongRegionId
                    dbSuperSwitch.lastMusic_Id = superSwitchBean.lastMusic_Id
                    dbSuperSwitch.lastPic_Id = superSwitchBean.lastPic_Id
                    dbSuperSwitch.logo_Pic_Name = superSwitchBean.logo_Pic_Name
                    dbSuperSwitch.productUUID = superSwitchBean.productUUID
                    dbSuperSwitch.name = superSwitchBean.name
                    dbSuperSwitch.uid = superSwitchBean.uid
                    dbSuperSwitch.macAddr = superSwitchBean.macAddr
                    dbSuperSwitch.version = superSwitchBean.version
                    LogUtils.v("chown ----- ---- dbSuperSwitch is $dbSuperSwitch")
                    DBUtils.saveSuperSwitch(dbSuperSwitch)


                    hideLoadingDialog()
                }


                // The flag is cleared before finishing so a later push does not close the screen
                // again.
                if (mIsSet) {
                    Toast.makeText(this, R.string.config_success, Toast.LENGTH_SHORT).show()
                    mIsSet = !mIsSet
                    finish()
                } else {

                    // Not cancelable, so the user must confirm before the keys are reloaded from
                    // the newly stored record.
                    AlertDialog
                        .Builder(Objects.requireNonNull(this))
                        .setMessage(getString(R.string.key_is_update))
                        .setCancelable(false)
                        .setPositiveButton(
                            android.R.string.ok
                        ) { dialog1, which ->
                            mCurrentDevice = macAddr?.let {
                                DBUtils.getSuperSwitchByMac(it)
                            }
                            decode(JSONArray(mCurrentDevice?.keys))
                            mVersion?.title = mCurrentDevice?.version
                            keySetAdapter?.notifyDataSetChanged()
                        }
                        .show()
                }
            }, {
                hideLoadingDialog()

            })
    }

    /**
     * Push sent after the switch applied new key settings; pushes for other MAC addresses or
     * without the finish flag are ignored.
     */
    override fun spSettingKey(cmdBean: CmdBodyBean) {
        LogUtils.v("chown ---- cmdBean is $cmdBean")
        if (cmdBean.finish) {
            if (macAddr == cmdBean.macAddr) {
                disposableTimer?.dispose()
                getAllSuperSwitchIn()
            }
        }
    }

    /**
     * initKey must run first, because decode writes by index into mKeyList and an empty list would
     * reject every slot. A missing or malformed keys value is caught, leaving the six default
     * slots.
     */
    private fun initData() {
        initKey()
        try {
            decode(JSONArray(mCurrentDevice?.keys))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getTimerSceneData()
    }

    /**
     * Loads the router's timed scenes for this switch and replaces timingList; on error the
     * message is shown and the old list stays.
     */
    private fun getTimerSceneData() {
        macAddr?.let {
            RouterModel.routeTimerNewSceneList(it)?.subscribe(
                Consumer {
                    timingList.clear()
                    timingList.addAll(it)
                    LogUtils.v("chown - -- - - --timingList is  -- $timingList")
                    timerSceneAdapter?.notifyDataSetChanged()
                },
                Consumer {
                    LogUtils.v("chown --==  ${it.message}")
                    ToastUtils.showShort(it.message)
                }
            )
        }
    }

    /**
     * Creates the six default slots with keyId 0 to 5, so a slot's index always equals its keyId.
     */
    private fun initKey() {
        for (i in 0..5) {
            val actions = SuperSwitchActions()
            actions.keyId = i
            mKeyList.add(actions)
        }
    }

    /**
     * Reads the MAC address from the launching Intent and fills the toolbar; the title falls back
     * to the generic super switch string when no local record exists.
     */
    private fun initView() {
        macAddr = intent.getStringExtra("macAddr")
        LogUtils.v("chown -------- macAddr -- $macAddr")

        swipeRefresh = findViewById(R.id.super_set_swipe_refresh)
        if (mCurrentDevice == null) {
            macAddr?.let {
                mCurrentDevice = DBUtils.getSuperSwitchByMac(it)
            }
        }
        LogUtils.v("chown -------- mCurrentDevice -- $mCurrentDevice")

        findViewById<TextView>(R.id.toolbarTv).text = mCurrentDevice?.name ?: getString(R.string.super_switch)
        findViewById<ImageView>(R.id.toolbarTv_img).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image_bluetooth).visibility = View.GONE
        // The pencil icon next to the title is the only path to renaming, since
        // onCreateOptionsMenu hides the rename menu item.
        findViewById<ImageView>(R.id.toolbarTv_img).setOnClickListener {
            renameSuperSwitch()
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val drawable = ContextCompat.getDrawable(findViewById<Toolbar>(R.id.toolbar).context, R.mipmap.super_switch_more)
        if (drawable != null) {
            findViewById<Toolbar>(R.id.toolbar).overflowIcon = drawable
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // Menu clicks go to menuItemClickListener, which handles delete and version.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuItemClickListener)
    }

    /**
     * Reuses the RGB light settings menu, hiding the OTA and rename items; the version item shows
     * the firmware version, or the generic name when it is unknown, and is updated later by
     * spGetVersion.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_rgb_light_setting, menu)
        mVersion = menu?.findItem(R.id.toolbar_f_version)
        mVersion?.title = mCurrentDevice?.version ?: getString(R.string.super_switch)
        val ota = menu?.findItem(R.id.toolbar_f_ota)
        ota?.isVisible = false

        val findItem = menu?.findItem(R.id.toolbar_f_rename)
        findItem?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every action needs a network connection; without one only a toast appears. The listener
     * always returns true, so the click counts as handled.
     */
    val menuItemClickListener: Toolbar.OnMenuItemClickListener = Toolbar.OnMenuItemClickListener { item ->
        if (NetWorkUtils.isNetworkAvalible(this)) {
            when (item?.itemId) {
                R.id.toolbar_f_rename -> renameSuperSwitch()
                R.id.toolbar_fv_change_group -> {

                }
                // Delete needs confirmation and an authorized user; the server removes the
                // device's icon, then the local record is deleted and RESULT_OK tells the caller
                // the device is gone.
                R.id.toolbar_f_delete -> {
                    Constant.timeOfCurrent = System.currentTimeMillis()
                    AlertDialog
                        .Builder(Objects.requireNonNull(this))
                        .setMessage(getString(R.string.sure_delete_device2))
                        .setPositiveButton(
                            android.R.string.ok
                        ) { dialog1, which ->
                            mCurrentDevice?.let {
                                showLoadingDialog(getString(R.string.please_wait))

                                val last_user = DBUtils.getLastUser()
                                last_user?.let { it1 ->
                                    if ("${it1.id}" == it1.last_authorizer_user_id) {
                                        mCurrentDevice?.let { it2 ->
                                            SuperSwitchModel.deleteSuperSwitchIcon(it.macAddr)
                                                ?.subscribe(
                                                    Consumer {
                                                        // Glide's in-memory image cache is emptied before
                                                        // the local record is removed.
                                                        Glide.get(TelinkLightApplication.app).clearMemory()
                                                        hideLoadingDialog()
                                                        DBUtils.deleteSuperSwitch(it2)
                                                        setResult(Activity.RESULT_OK)
                                                        finish()
                                                    },
                                                    Consumer {
                                                        hideLoadingDialog()
                                                        ToastUtils.showShort(getString(R.string.delete_device))
                                                        hideLoadingDialog()
                                                    }
                                                )
                                        }
                                    } else {
                                        hideLoadingDialog()
                                        runOnUiThread { ToastUtils.showShort(R.string.author_region_warm) }
                                    }
                                }


                            }
                        }
                        .setNegativeButton(R.string.btn_cancel, null)
                        .show()


                }

                // First phase of the version query: the reply's timeout arms disposableTimer, and
                // spGetVersion cancels it when the router pushes the version.
                R.id.toolbar_f_version -> {

                    macAddr?.let {
                        SuperSwitchModel.getSuperSwitchVersion("123", it)?.subscribe(
                            Consumer {
                                if (it.errorCode == 0) {

                                    disposableTimer?.dispose()
                                    showLoadingDialog(getString(R.string.please_wait))
                                    val data = it.t as RouterTimeoutBean
                                    disposableTimer = Observable.timer(data.timeout, TimeUnit.SECONDS).subscribe(
                                        {
                                            hideLoadingDialog()
                                            ToastUtils.showShort(getString(R.string.time_out))
                                            LogUtils.v("chown---- ${getString(R.string.time_out)}")
                                        }, {
                                            hideLoadingDialog()
                                        }
                                    )
                                }
                            },
                            Consumer {

                            }
                        )
                    }
                }
                R.id.toolbar_upload_logo -> {
                }
                else -> {
                }
            }
        } else {
            ToastUtils.showShort(R.string.network_unavailable)
        }

        true
    }

    /**
     * Second phase of the version query; on a finished reply the menu item shows the reported
     * version, and otherwise the old title stays.
     */
    override fun spGetVersion(cmdBean: CmdBodyBean) {
        LogUtils.v("chown ----- cmdBean is $cmdBean")
        hideLoadingDialog()
        disposableTimer?.dispose()
        if (cmdBean.finish) {
            ToastUtils.showShort(getString(R.string.get_version_success))
            mVersion?.title = cmdBean.version
        }
    }


    /**
     * Name last accepted by the server, kept for renameSucess; empty until a rename succeeds.
     */
    var superName = ""

    /**
     * Opens the shared rename dialog prefilled with the current name and the cursor at its end;
     * dismiss before show keeps a single dialog on screen. A name that compileExChar flags is
     * rejected with a hint; otherwise the trimmed name goes to the server.
     */
    private fun renameSuperSwitch() {
        hideLoadingDialog()

        StringUtils.initEditTextFilter(renameEt)
        renameEt?.setText(mCurrentDevice?.name)
        renameEt?.setSelection(("${renameEt?.text}").length)

        if (!this.isFinishing) {
            renameDialog.dismiss()
            renameDialog.show()
        }

        renameConfirm?.setOnClickListener {
            // trim { it <= ' ' } removes leading and trailing spaces and control characters, for
            // example "  Hall \t" becomes "Hall".
            if (StringUtils.compileExChar(("${renameEt?.text}").trim { it <= ' ' })) {
                ToastUtils.showLong(this.getString(R.string.rename_tip_check))
            } else {
                // The in-memory name changes before the server answers; the stored record changes
                // only in updateSuperSwitchName on success.
                mCurrentDevice?.name = ("${renameEt?.text}").trim { it <= ' ' }
                updateSuperSwitchName(("${renameEt?.text}").trim { it <= ' ' }, macAddr)

                renameDialog.dismiss()
            }


        }
    }

    /**
     * Sends the new name; on errorCode 0 it updates the in-memory device, remembers the name in
     * superName, saves it into the stored record found by MAC and updates the toolbar title. A
     * request error is only logged.
     */
    private fun updateSuperSwitchName(name: String, macAddr: String?) {
        macAddr?.let {
            SuperSwitchModel
                .updateSuperSwitchName(name, macAddr)
                ?.subscribe(
                    Consumer<Response<*>> {
                        if (it.errorCode == 0) {
                            val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddr)
                            LogUtils.v("chown ----- ------ rename is success")
                            Toast.makeText(this, getString(R.string.rename_success), Toast.LENGTH_SHORT).show()
                            mCurrentDevice?.name = name
                            superName = name
                            if (superName.isNotEmpty() && superName.isNotEmpty()) {
                                superSwitchByMac?.name = superName
                                superSwitchByMac?.let { it1 ->
                                    DBUtils.saveSuperSwitch(it1)
                                }
                                findViewById<TextView>(R.id.toolbarTv).text = mCurrentDevice?.name
                            } else Toast.makeText(this, getString(R.string.rename_faile), Toast.LENGTH_SHORT).show()
                        } else {
                            LogUtils.v("chown ----- ------ rename is $it")
                            Toast.makeText(this, getString(R.string.rename_faile), Toast.LENGTH_SHORT).show()
                        }
                    },
                    Consumer<Throwable> {
                        LogUtils.v("chown ----- ------ rename is error")
                    }
                )

        }
    }

    /**
     * Reapplies superName to the stored record found by MAC and to the toolbar title; while no
     * rename has succeeded superName is empty and the failure toast shows instead.
     */
    override fun renameSucess() {
        val macAddr = macAddr
        val superSwitchByMac = if (macAddr == null) null else DBUtils.getSuperSwitchByMac(macAddr)
        if (superName.isNotEmpty() && superName.isNotEmpty()) {
            superSwitchByMac?.name = superName
            superSwitchByMac?.let { it1 ->
                DBUtils.saveSuperSwitch(it1)
            }
            findViewById<TextView>(R.id.toolbarTv).text = mCurrentDevice?.name
        } else Toast.makeText(this, getString(R.string.rename_faile), Toast.LENGTH_SHORT).show()

    }

    /**
     * Key editor results arrive with data: when change is false only the edited slot is decoded at
     * keyPosition, and when it is true the whole record is reloaded from the database. Timed-scene
     * requests reload the scene list only when the result carries no Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {

            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == KEY_SET) {
                    // A missing actions extra becomes an empty string.
                    val keyString = data.getStringExtra("actions") ?: ""
                    val change = data.getBooleanExtra("change", false)
                    LogUtils.v("chown back message is $keyString")
                    if (!change) {
                        decodeOne(keyString)
                    } else {
                        mCurrentDevice = macAddr?.let {
                            DBUtils.getSuperSwitchByMac(it)
                        }
                        decode(JSONArray(mCurrentDevice?.keys))
                        keySetAdapter?.notifyDataSetChanged()
                    }
                }
                LogUtils.v("chown 0-0-0-0 data $data")
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == TIMER_ADDSCENE || requestCode == TIMER_ADDSCENE2)) {
            getTimerSceneData()

        }
    }

    /**
     * Rebuilds key slots from the stored keys array, reading entries 0 to 5; each entry is parsed
     * inside its own try, so a bad or missing entry leaves that slot as it was. The slot written
     * is chosen by the entry's keyId, not by its position in the array.
     */
    private fun decode(jArray: JSONArray) {
        for (i in 0..5) {
            try {

                // Each entry may start with a byte order mark, which is stripped before parsing,
                // as in the save flow.
                val jsonObject = jArray[i].toString().let {
                    if (it.startsWith("\uFEFF")) {
                        val substring = it.substring(1)
                        substring
                    } else it
                }
                val jsonObject2 = JSONObject(jsonObject)
                val keyId = jsonObject2.getInt("keyId")
                val status = jsonObject2.getInt("status")
                var keyType = jsonObject2.getInt("keyType")
                val keyMusicRepeat = jsonObject2.getInt("keyMusicRepeat")
                var name = jsonObject2.getString("name")
                var bright = jsonObject2.getInt("bright")
                var colorTemperatire = jsonObject2.getInt("colorTemperatire")
                var color = jsonObject2.getInt("color")
                var meshAddr = jsonObject2.getInt("meshAddr")
                var scene_Id = jsonObject2.getInt("scene_Id")
                var scene_imgName = jsonObject2.getString("scene_imgName")
                val keyMusics = jsonObject2.getString("keyMusics")
                val jsonArray = JSONArray(keyMusics)
                val keyMusicsList = ArrayList<KeyMusics>()
                for (j in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray[j].toString()
                    val jsonObject1 = JSONObject(jsonObject)
                    keyMusicsList.add(KeyMusics(jsonObject1.getInt("music_Id"), jsonObject1.getString("music_Name")))
                }
                val keyPics = ArrayList<KeyPics>()
                val keyPic = jsonObject2.getString("keyPics")
                val jsonArrayPic = JSONArray(keyPic)

                for (j in 0 until jsonArrayPic.length()) {
                    val jsonObjectPic = jsonArrayPic[j].toString()
                    val jsonObject1 = JSONObject(jsonObjectPic)
                    keyPics.add(
                        KeyPics(
                            jsonObject1.getInt("pic_Id"),
                            jsonObject1.getString("pic_Name"),
                            jsonObject1.getString("thumbnail_Name")
                        )
                    )
                }
                // Sync the key with its scene or group; reset it when the target no longer exists
                when (keyType) {
                    // Scene keys: a missing scene resets the slot, for example keyType 1 with
                    // scene_Id 12 and no scene 12 locally becomes keyType 0 with scene_Id 0 and no
                    // music or pictures, keeping its name. A renamed scene supplies its name and
                    // image, and a changed image alone is copied over.
                    1 -> {
                        val scene1 = DBUtils.getSceneByID(scene_Id)
                        if (scene1 == null) {
                            mIsDataChange = true
                            keyMusicsList.clear()
                            keyPics.clear()
                            scene_Id = 0
                            keyType = 0
                        } else if (scene1.name != name) {
                            mIsDataChange = true
                            name = scene1.name
                            scene_imgName = scene1.imgName
                        } else if (scene1.imgName != scene_imgName) {
                            mIsDataChange = true
                            scene_imgName = scene1.imgName
                        }
                    }
                    // Group keys, types 2 to 6, are checked against the group at meshAddr; a
                    // missing group clears the address, colour, temperature, brightness and scene
                    // id and sets keyType 0, and a renamed group supplies the new name.
                    2, 3, 4, 5, 6 -> {
                        val group = DBUtils.getGroupByMeshAddr2(meshAddr)
                        if (group == null) {
                            mIsDataChange = true
                            meshAddr = 0
                            colorTemperatire = 0
                            scene_Id = 0
                            color = 0
                            keyType = 0
                            bright = 0
                        } else if (group.name != name) {
                            mIsDataChange = true
                            name = group.name
                        }
                    }
                    else -> {
                    }
                }
                val superSwitchActions = SuperSwitchActions()
                superSwitchActions.keyId = keyId
                superSwitchActions.bright = bright
                superSwitchActions.color = color
                superSwitchActions.colorTemperatire = colorTemperatire
                superSwitchActions.keyType = keyType
                superSwitchActions.name = name
                superSwitchActions.scene_Id = scene_Id
                superSwitchActions.keyMusicRepeat = keyMusicRepeat
                superSwitchActions.keyMusics = keyMusicsList
                superSwitchActions.keyPics = keyPics
                superSwitchActions.meshAddr = meshAddr
                superSwitchActions.scene_imgName = scene_imgName
                superSwitchActions.status = status
                // A keyId outside 0 to 5 throws here and is caught, so such an entry is skipped.
                mKeyList[keyId] = superSwitchActions
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // One refresh after all six entries, since any of them may have changed.
        keySetAdapter?.notifyDataSetChanged()
    }

    /**
     * Parses the single key returned by the editor and writes it to keyPosition, not to its own
     * keyId, refreshing only that cell. A failure inside the music or picture loop keeps the items
     * parsed before it.
     */
    private fun decodeOne(string: String) {
        val jsonObject = JSONObject(string)
        try {
            val keyId = jsonObject.getInt("keyId")
            val status = jsonObject.getInt("status")
            val keyType = jsonObject.getInt("keyType")
            val keyMusicRepeat = jsonObject.getInt("keyMusicRepeat")
            val name = jsonObject.getString("name")
            val bright = jsonObject.getInt("bright")
            val colorTemperatire = jsonObject.getInt("colorTemperatire")
            val color = jsonObject.getInt("color")
            val meshAddr = jsonObject.getInt("meshAddr")
            val scene_Id = jsonObject.getInt("scene_Id")
            val scene_imgName = jsonObject.getString("scene_imgName")
            val keyMusics = jsonObject.getString("keyMusics")
            val jsonArray = JSONArray(keyMusics)
            val keyMusicsList = ArrayList<KeyMusics>()
            try {
                for (j in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray[j].toString()
                    val jsonObject1 = JSONObject(jsonObject)
                    keyMusicsList.add(
                        KeyMusics(
                            jsonObject1.getInt("music_Id"),
                            jsonObject1.getString("music_Name")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val keyPics = ArrayList<KeyPics>()
            val keyPic = jsonObject.getString("keyPics")
            val jsonArrayPic = JSONArray(keyPic)
            try {
                for (j in 0 until jsonArrayPic.length()) {
                    val jsonObjectPic = jsonArrayPic[j].toString()
                    val jsonObject1 = JSONObject(jsonObjectPic)
                    keyPics.add(
                        KeyPics(
                            jsonObject1.getInt("pic_Id"),
                            jsonObject1.getString("pic_Name"),
                            jsonObject1.getString("thumbnail_Name")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val superSwitchActions = SuperSwitchActions()
            superSwitchActions.keyId = keyId
            superSwitchActions.bright = bright
            superSwitchActions.color = color
            superSwitchActions.colorTemperatire = colorTemperatire
            superSwitchActions.keyType = keyType
            superSwitchActions.name = name
            superSwitchActions.scene_Id = scene_Id
            superSwitchActions.keyMusicRepeat = keyMusicRepeat
            superSwitchActions.keyMusics = keyMusicsList
            superSwitchActions.keyPics = keyPics
            superSwitchActions.meshAddr = meshAddr
            superSwitchActions.scene_imgName = scene_imgName
            superSwitchActions.status = status
            mKeyList[keyPosition] = superSwitchActions
            LogUtils.v("chown --- -- mkeylist[keyposition] is ${mKeyList[keyPosition]}")
            keySetAdapter?.notifyItemChanged(keyPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both branches request fine and coarse location through RxPermissions, and the success lambda
     * ignores the granted flag, so initLocationManager runs after every answer. The refresh
     * spinner is stopped at once, before any location or weather arrives.
     */
    private fun getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            LogUtils.v("chown --- hello")
            RxPermissions(this)
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        locationUtil.initLocationManager()
                    },
                    {

                    }
                )
        } else {
            RxPermissions(this)
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        locationUtil.initLocationManager()
                    },
                    {
                    }
                )
        }

        findViewById<SwipeRefreshLayout>(R.id.super_set_swipe_refresh).isRefreshing = false

    }

    /**
     * Handles only results tagged LOCATION_CODE: the first two results must both be granted to
     * start location updates; otherwise a toast shows and the screen closes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(this, "申请权限", Toast.LENGTH_LONG).show()
                locationUtil.initLocationManager()
            } else {
                Toast.makeText(this, "缺少权限", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * Locale.language is a lowercase ISO code such as "zh", so endsWith matches that code itself.
     */
    private fun isZh(context: Context): Boolean {
        val locale = context.resources.configuration.locale
        val language = locale.language
        return language.endsWith("zh")
    }
    private fun isEn(context: Context): Boolean {
        val locale = context.resources.configuration.locale
        val language = locale.language
        return language.endsWith("en")
    }
    private fun isRu(context: Context): Boolean {
        val locale = context.resources.configuration.locale
        val language = locale.language
        return language.endsWith("ru")
    }

    /**
     * Cuts the city at the first city-suffix character and, when a district is given, cuts it at
     * the first of three suffixes, checked in that order; split(...).first() returns the whole
     * text when the suffix is absent, so "AB" stays "AB". The district is queried when present,
     * otherwise the city.
     */
    private fun setWeather1(locality: String, subLocality: String?) {
        val locality: String = locality.split("市").first()
        if (subLocality != null) {
            LogUtils.v("chown ---- ")
            val subLocality1: String = if (subLocality.contains("县")) {
                subLocality.split("县").first()
            } else if (subLocality.contains("区")) {
                subLocality.split("区").first()
            } else {
                subLocality.split("市").first()
            }

            LogUtils.v("chown ---- region is $subLocality1")

            SuperSwitchModel.getWeather(subLocality1)?.subscribe(
                Consumer<Response<*>> {
                    NetworkFactory.nullForApi()
                    val data = it.t as Weather
                    // An empty image name selects the default weather icon; otherwise the icon is
                    // looked up by resource name through OtherUtils.
                    if (data.wea_img.isEmpty()) {

                        findViewById<ImageView>(R.id.weather_img).setImageResource(
                            R.mipmap.super_switch_weather
                        )
                    } else {
                        findViewById<ImageView>(R.id.weather_img).setImageResource(
                            OtherUtils.getResourceIdByMipmap(
                                data.wea_img,
                                this
                            )
                        )
                    }

                    // English and Russian map the known condition strings to fixed labels, falling
                    // back to "Sunny" and its Russian entry; any other language shows the server
                    // text unchanged.
                    findViewById<TextView>(R.id.textView6).text = if (isEn(this)){ when(data.wea){
                        "晴"->"Sunny"
                        "阴天"->"Cloudy"
                        "晴天"->"Sunny"
                        "中雨"->"Moderate Rain"
                        "大雨"->"Heavy Rain "
                        "小雨"->"Light Rain"
                        "多云"->"Partly Cloudy"
                        "沙尘暴"->"SandStorm"
                        "雷阵雨"->"ThunderStorm"
                        "雷雨"->"ThunderStorm"
                        "雾霾"->"Smog"
                        "小雪"->"Snow"
                        "中雪"->"Medium Snow "
                        "大雪"->"Heavy Snow"
                        else -> "Sunny"
                    }}else if(isRu(this)){ when(data.wea){
                        "晴"->"солнечн"
                        "阴天"->"пасмурно"
                        "晴天"->"солнечн"
                        "中雨"->"осадк"
                        "大雨"->"дожд "
                        "小雨"->"Ся-сан"
                        "多云"->"облачн"
                        "沙尘暴"->"Песчаная буря"
                        "雷阵雨"->"Грозовой дождь"
                        "雷雨"->"гроз"
                        "雾霾"->"тума"
                        "小雪"->"юкк"
                        "中雪"->"снег"
                        "大雪"->"снег"
                        else -> "солнечн"}}else data.wea
                    findViewById<TextView>(R.id.air_quality_count).text = data.air
                    // The label joins the trimmed city and district with a small square.
                    findViewById<TextView>(R.id.weather_location_name).text = locality + "▪" + subLocality1
                    findViewById<TextView>(R.id.humidity_count).text = data.humidity
                    findViewById<TextView>(R.id.weather_count).text = data.tem + "°"
                    LogUtils.v("chown ------------------------------- weather is $data")
                }, Consumer {
                    NetworkFactory.nullForApi()
                    LogUtils.v("chown ------------------------------- weather info error")
                }

            )
        } else {
            LogUtils.v("chown ---- ")
            // City-only query, used when the address has no district.
            SuperSwitchModel.getWeather(locality)?.subscribe(
                Consumer<Response<*>> {
                    NetworkFactory.nullForApi()
                    val data = it.t as Weather
                    if (data.wea_img.isEmpty()) {

                        findViewById<ImageView>(R.id.weather_img).setImageResource(
                            R.mipmap.super_switch_weather
                        )
                    } else {
                        findViewById<ImageView>(R.id.weather_img).setImageResource(
                            OtherUtils.getResourceIdByMipmap(
                                data.wea_img,
                                this
                            )
                        )
                    }
                    // Chinese shows the server text as is; every other language, Russian included,
                    // uses the English table, which here falls back to "Partly Cloudy".
                    if (isZh(this)){
                        findViewById<TextView>(R.id.air_quality_count).text = data.air
                        findViewById<TextView>(R.id.textView6).text = data.wea
                        findViewById<TextView>(R.id.weather_location_name).text = locality

                    }

                    else{
                        findViewById<TextView>(R.id.air_quality_count).text = data.air
                        findViewById<TextView>(R.id.textView6).text = when(data.wea){
                            "晴"->"Sunny"
                            "晴天"->"Sunny"
                            "阴天"->"Cloudy"
                            "中雨"->"Moderate Rain"
                            "大雨"->"Heavy Rain "
                            "小雨"->"Light Rain"
                            "多云"->"Partly Cloudy"
                            "沙尘暴"->"SandStorm"
                            "雷阵雨"->"ThunderStorm"
                            "雷雨"->"ThunderStorm"
                            "雾霾"->"Smog"
                            "小雪"->"Snow"
                            "中雪"->"Medium Snow "
                            "大雪"->"Heavy Snow"
                            else -> "Partly Cloudy"
                        }

                        findViewById<TextView>(R.id.weather_location_name).text = locality

                    }
                    findViewById<TextView>(R.id.humidity_count).text = data.humidity
                    // Temperature is shown as returned, followed by a degree sign.
                    findViewById<TextView>(R.id.weather_count).text = data.tem + "°"
                    LogUtils.v("chown ------------------------------- weather is $data")
                }, Consumer {
                    NetworkFactory.nullForApi()
                    LogUtils.v("chown ------------------------------- weather info error")
                }

            )
        }
    }

}
