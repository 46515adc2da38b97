/*
 * Screen for a switch with four keys and four relays that shows and edits the key setup for each
 * of three modes and toggles the relays. onResume rereads the stored switch, splits its key JSON
 * into three four-key lists by position, and draws the list picked by currentModelType. Commands
 * go one of two ways. Without Constant.IS_ROUTE_MODE they go over the Telink mesh through
 * TelinkLightService or Commander, plus a second Bluetooth link held by N1OnMicroBluetoothManager.
 * With it they go through RouterModel, whose replies come back in the overridden miniGateway and
 * tzRouter callbacks that cancel disposableRouteTimer. Relay state from either path ends in
 * parseRelayStatus, and tapping a key label opens N1KeyConfigActivity for a result.
 */
package com.cyvatix.uled.switches.n1switch

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.mini_gateway.CRC
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.BaseSwitchActivity
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLCommand
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SwitchUtils
import com.google.android.material.imageview.ShapeableImageView
import com.telink.bluetooth.LeBluetooth
import com.telink.bluetooth.light.DeviceInfo

import io.reactivex.Observable

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements View.OnClickListener so the four key labels and the four function labels share one
 * handler, onClick.
 */
class ConfigN1FourKeySmartSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    /**
     * Read from the "jumpTwo" extra in initData; when true, finishAc hands back RESULT_OK with
     * "finish_b" set to true before closing.
     */
    private var jumpTwo: Boolean = false
    /**
     * Set from the "deviceInfo" extra; its meshAddress is the target for relay commands and the
     * router mode change, and a null value makes those calls use address 0.
     */
    private var mDeviceInfo: DeviceInfo? = null
    private var currentGroup: DbGroup? = null
    /**
     * Which of the three key lists is on screen, 0 to 2. It is loaded from switchDate.type in
     * onResume, cycled by changeMode, and overwritten by the device's reply in relayCallBack.
     */
    private var currentModelType = 0
    /**
     * Picks the label, the keyNameList entry and the map slot that onActivityResult writes; it
     * starts at 1.
     */
    private var configButtonTag = 1
    var onOff = 0

    /**
     * Request code 33, passed to startActivityForResult in onClick and matched in
     * onActivityResult.
     */
    private var requestCodeNum = 33
    /**
     * Keyed by slot index; onActivityResult stores the group or scene picked for a key here.
     */
    private val groupMap = LinkedHashMap<Int, DbGroup>()
    private val sceneMap = LinkedHashMap<Int, DbScene>()
    /**
     * Last known state of relays 1 to 4 at indexes 0 to 3, each 0 or 1. parseRelayStatus fills it,
     * and the toggle handlers read it to choose the next state, so a 0 or null entry makes the
     * next tap send "on".
     */
    private var keyArray = arrayListOf<Int?>(0,0,0,0)

    private var listKeysBean: JSONArray? = null
    /**
     * Starts at 5 and is replaced by the stored switch value in initData. It is the starting value
     * of the SpeedDialog, and miniGatewaySwitchResetTime saves it on success.
     */
    var resetTime: Int = 5
    private val keyNameList = ArrayList<String>()
    /**
     * arraykeys keeps every parsed key; the three lists below hold positions 0-3, 4-7 and 8-11 for
     * modes 0, 1 and 2.
     */
    private val arraykeys = ArrayList<KeyParamsBean>()
    private val arrayModel1keys = ArrayList<KeyParamsBean>()
    private val arrayModel2keys = ArrayList<KeyParamsBean>()
    private val arrayModel3keys = ArrayList<KeyParamsBean>()

    /**
     * Runs each time the screen comes back, so anything stored while another screen was on top,
     * such as a key set in N1KeyConfigActivity, is reread from the database before drawing.
     */
    override fun onResume() {
        super.onResume()
        // A null switchDate or an unknown id leaves keysJsonArray empty, and then the loop adds
        // nothing.
        val switch = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
        var keysJsonArray = JSONArray()
        if (switch != null) {
            switch.keys?.let {
                // Malformed JSON only shows a toast. The array stays empty, and
                // refreshKeyWithArrayModelKeys does nothing with an empty list, so the labels keep
                // the text they had.
                try {
                    keysJsonArray = JSONArray(it)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        LogUtils.d("N1 Smart Switch keysJsonArray:" + keysJsonArray.length())
        // The lists are cleared before refilling so repeated resumes do not append the same keys
        // twice.
        arraykeys.clear()
        arrayModel1keys.clear()
        arrayModel2keys.clear()
        arrayModel3keys.clear()
        for (index in 0 until keysJsonArray.length()) {
            // Each object must carry keyId, featureId, reserveValue_A, reserveValue_B, name and
            // keyFunctionType; getInt and getString throw JSONException when a field is absent.
            val jsonObject: JSONObject = keysJsonArray.getJSONObject(index)
            val keyId = jsonObject.getInt("keyId")
            val featureId = jsonObject.getInt("featureId")
            val reserveValue_A = jsonObject.getInt("reserveValue_A")
            val reserveValue_B = jsonObject.getInt("reserveValue_B")
            val name = jsonObject.getString("name")
            val switchId = switchDate?.id
            val switchAddress = switchDate?.meshAddr
            val keyParamsBean = KeyParamsBean(
                keyId,
                featureId,
                reserveValue_A,
                reserveValue_B,
                name,
                switchId,
                switchAddress,
                jsonObject.getInt("keyFunctionType"),
            )
            arraykeys.add(keyParamsBean)
            // Position alone decides the mode. Index 5, for example, becomes the second key of
            // mode 1, and entries past index 11 are kept only in arraykeys.
            when (index) {
                in 0..3 -> {
                    arrayModel1keys.add(keyParamsBean)
                }
                in 4..7 -> {
                    arrayModel2keys.add(keyParamsBean)
                }
                in 8..11 -> {
                    arrayModel3keys.add(keyParamsBean)
                }
            }
        }
        LogUtils.d("N1 Smart Switch array keys config:$arraykeys")
        //0：arrayModel1keys。1：arrayModel2keys。2：arrayModel3keys
        currentModelType = switchDate?.type ?: 0
        setTextColorsAndText(currentModelType)
        // getIdentifier maps the stored drawable name to a resource id, and "background_1" is used
        // when none is stored. An unknown name yields 0.
        val id =
            resources.getIdentifier(switchDate?.backgroundImg ?: "background_1", "drawable",
                packageName)
        findViewById<ShapeableImageView>(R.id.n1_selected_image).setImageResource(id)
        // Both link helpers return at once when their link is already up. connectTelink also
        // returns in route mode, while connectOnMirco then asks the router for the firmware
        // version.
        connectOnMirco()
        connectTelink()
    }
    override fun initView() {
        // img_function1 gets the change icon here, and initListener wires it to changeMode.
        findViewById<TextView>(R.id.toolbarTv).setText(R.string.n1_s_four_switch)
        findViewById<ImageView>(R.id.img_function1).visibility = View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar)
            .findViewById<ImageView>(R.id.image_bluetooth).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.img_function1).setImageResource(R.drawable.icon_change_small)
        // Back navigation goes through finishAc, so the links are dropped and switches are synced
        // as with the use button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishAc() }
        // Wires the rename dialog buttons supplied by the base class.
        makePop()
    }

    override fun initData() {
        // With isReConfig true the relay toggles in initListener do not update keyArray or the
        // icons themselves; those follow the relay state the device reports through
        // parseRelayStatus.
        isReConfig = true
        fiRename?.isVisible = true
        fiVersion?.isVisible = true
        // Auto connect stays off while this screen is open; onDestroy turns it back on.
        isAutoConnect = false

        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        // Copies the version into mDeviceInfo and the version menu item.
        setVersion()

        val bundle = this.intent.extras
        // The "switch" extra must be a DbSwitch, or the !! and the cast throw. Only its id is
        // used: the row is reloaded from the database, and switchDate is null when no row matches.
        val sw = bundle!!.get("switch") as DbSwitch
        switchDate = DBUtils.getSwitchByID(sw.id)

        findViewById<TextView>(R.id.toolbarTv).text = switchDate?.name
        resetTime = switchDate?.resetTime ?: 5
        jumpTwo = intent.extras?.getBoolean("jumpTwo") ?: false

        // Listens for Bluetooth adapter state changes so the mesh link is rebuilt when the adapter
        // turns on. Priority 999 puts this receiver ahead of lower-priority ones, and onDestroy
        // unregisters it.
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.priority = 999
        this.registerReceiver(mReceiver, filter)
        LogUtils.v("N1 Smart Switch data=========================$switchDate")
    }

    /**
     * Cycles the mode 0 to 1, 1 to 2 and 2 to 0, and updates switchDate and the labels before any
     * reply arrives. A value outside 0 to 2 is left unchanged.
     */
    private fun changeMode() {
        when (currentModelType) {
            0 -> currentModelType = 1
            1 -> currentModelType = 2
            2 -> currentModelType = 0
        }
        switchDate?.type = currentModelType
        setTextColorsAndText(currentModelType)
        // Mesh path: the command is sent with no response expected, and the new type is written to
        // the database at once.
        if (!Constant.IS_ROUTE_MODE) {
            val bytes =
                byteArrayOf(0x20.toByte(), 0x07.toByte(), switchDate?.type?.toByte() ?: 0.toByte())
            TelinkLightService.Instance()
                .sendCommandNoResponse(0xE6.toByte(), switchDate?.meshAddr ?: 0, bytes)
            val sw = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
            if (sw != null) {
                sw.type = switchDate!!.type
                DBUtils.saveSwitch(sw, false, sw.type, sw.keys)
            }
        } else {
            RouterModel.controlSwitchModel(
                "N1Four",
                mDeviceInfo?.meshAddress ?: 0,
                (currentModelType).toInt()
            )?.subscribe({
                showLoadingDialog(getString(R.string.please_wait))
                // Any earlier pending timer is dropped so only one failure report can fire.
                disposableRouteTimer?.dispose()
                disposableRouteTimer = Observable.timer(
                    (it.t as RouterTimeoutBean).timeout + 1L,
                    TimeUnit.SECONDS
                )
                    .subscribe {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                    }
            }, {
                LogUtils.e(TAG, "切换模式失败")
                hideLoadingDialog()
                ToastUtils.showShort(getString(R.string.config_fail))
                // On a request error the optimistic mode is rolled back to the stored one.
                restoreStoredMode()
            })
        }
    }

    /**
     * Rolls the screen back to the mode stored in the database. With no stored row it returns
     * early and the optimistic mode stays.
     */
    private fun restoreStoredMode() {
        val sw = switchDate?.id?.let { DBUtils.getSwitchByID(it) } ?: return
        currentModelType = sw.type
        switchDate?.type = currentModelType
        setTextColorsAndText(currentModelType)
    }

    /**
     * Sets only the title string and the four key labels for the given mode; no colours change,
     * and a value outside 0 to 2 changes nothing.
     */
    private fun setTextColorsAndText(modelType: Int) {
        when (modelType) {
            0 -> {
                findViewById<TextView>(R.id.four_switch_title).text = getString(R.string.model_1)
                refreshKeyWithArrayModelKeys(arrayModel1keys)
            }
            1 -> {
                findViewById<TextView>(R.id.four_switch_title).text = getString(R.string.model_2)
                refreshKeyWithArrayModelKeys(arrayModel2keys)
            }
            2 -> {
                findViewById<TextView>(R.id.four_switch_title).text = getString(R.string.model_3)
                refreshKeyWithArrayModelKeys(arrayModel3keys)
            }
        }
    }

    /**
     * Fills at most four rows: the b label shows the key name, or a "click to configure" prompt,
     * and the f label describes what the key does. A list shorter than four leaves the remaining
     * rows with their old text.
     */
    private fun refreshKeyWithArrayModelKeys(arrayModelKeys: ArrayList<KeyParamsBean>) {
        arrayModelKeys.forEachIndexed { index, keyParamsBean ->
            val title =
                if (keyParamsBean.name.isNotEmpty()) keyParamsBean.name else resources.getString(R.string.click_config)
            var name = ""
            when {
                // 0x10: reserveValue_B holds a scene id, shown by name or as deleted when the
                // scene is gone.
                keyParamsBean.keyFunctionType == 0x10 -> {
                    val scene = DBUtils.getSceneByID(keyParamsBean.reserveValue_B.toLong())
                    name = if (scene != null) {
                        scene.name.toString()
                    } else {
                        resources.getString(R.string.has_deleted)
                    }
                }
                // 0x20: reserveValue_B is a zero-based switch index, so a value of 0 shows the
                // switch title followed by 1.
                keyParamsBean.keyFunctionType == 0x20 -> {
                    name= resources.getString(R.string.switch_title)+ (keyParamsBean.reserveValue_B+1)
                }
                else -> {
                    // Otherwise the two values form a group mesh address, high byte first: A =
                    // 0x80 and B = 0x01 give 0x8001. When either byte is 0 the f label stays
                    // empty.
                    if (keyParamsBean.reserveValue_A != 0 && keyParamsBean.reserveValue_B != 0) {
                        val dstAddr =
                            keyParamsBean.reserveValue_A shl 8 or keyParamsBean.reserveValue_B
                        val group = DBUtils.getGroupByMeshAddr(dstAddr)
                        // A group id of 0 is shown as deleted.
                        if (group.id.toInt() != 0) {
                            var functionName: String? = ""
                            //按组的设备类型取功能名称列表

                            var arr = getGroupTypeFunction(group.deviceType.toInt())
                            // featureId indexes the function list for the group's device type. An
                            // index past the end, or an unknown type, leaves the name empty: a
                            // type 8 group with featureId 2 shows "Group[off]", and with featureId
                            // 5 it shows "Group[]".
                            if (keyParamsBean.featureId < arr.size) {
                                functionName = arr[keyParamsBean.featureId]
                            }

                            name = "${group.name}" + "[${functionName}" + "]"
                        } else {
                            name = resources.getString(R.string.has_deleted)
                        }
                    }
                }
            }

            // The position in the list picks the row; entries past index 3 are not drawn.
            when (index) {
                0 -> {
                    findViewById<TextView>(R.id.four_switch_b1).text = title
                    findViewById<TextView>(R.id.four_switch_f1).text = name
                }
                1 -> {
                    findViewById<TextView>(R.id.four_switch_b2).text = title
                    findViewById<TextView>(R.id.four_switch_f2).text = name
                }
                2 -> {
                    findViewById<TextView>(R.id.four_switch_b3).text = title
                    findViewById<TextView>(R.id.four_switch_f3).text = name
                }
                3 -> {
                    findViewById<TextView>(R.id.four_switch_b4).text = title
                    findViewById<TextView>(R.id.four_switch_f4).text = name
                }
            }
        }
    }

    /**
     * Order matters because featureId is used as an index into the returned array: for types 1 and
     * 4, which share the same 17 entries, index 3 is the brightness-up entry.
     */
    private fun getGroupTypeFunction(groupType: Int): Array<String> {
        //1、4：全部功能；5、6、8：on/off, on, off；16：on/off, on, off, pause；其他：空列表
        when (groupType) {
            4 -> {
                return arrayOf(
                    getString(R.string.on_off),
                    getString(R.string.on),
                    getString(R.string.off),
                    getString(R.string.bri_p),
                    getString(R.string.bri_m),
                    getString(R.string.ct_p),
                    getString(R.string.ct_m),
                    getString(R.string.bri_loop),
                    getString(R.string.ct_loop),
                    getString(R.string.bri_p_bri_m),
                    getString(R.string.ct_p_ct_m),
                    getString(R.string.on_off_bri_loop),
                    getString(R.string.on_bri_p),
                    getString(R.string.off_bri_m),
                    getString(R.string.on_off_ct_loop),
                    getString(R.string.on_ct_p),
                    getString(R.string.off_ct_m),
                )
            }
            1 -> {
                return arrayOf(
                    getString(R.string.on_off),
                    getString(R.string.on),
                    getString(R.string.off),
                    getString(R.string.bri_p),
                    getString(R.string.bri_m),
                    getString(R.string.ct_p),
                    getString(R.string.ct_m),
                    getString(R.string.bri_loop),
                    getString(R.string.ct_loop),
                    getString(R.string.bri_p_bri_m),
                    getString(R.string.ct_p_ct_m),
                    getString(R.string.on_off_bri_loop),
                    getString(R.string.on_bri_p),
                    getString(R.string.off_bri_m),
                    getString(R.string.on_off_ct_loop),
                    getString(R.string.on_ct_p),
                    getString(R.string.off_ct_m),
                )
            }
            8 -> {
                return arrayOf(
                    getString(R.string.on_off),
                    getString(R.string.on),
                    getString(R.string.off),

                    )
            }
            6 -> {
                return arrayOf(
                    getString(R.string.on_off),
                    getString(R.string.on),
                    getString(R.string.off),

                    )
            }
            5 -> {
                return arrayOf(
                    getString(R.string.on_off),
                    getString(R.string.on),
                    getString(R.string.off),

                    )
            }

            16 -> {
                return arrayOf(
                    getString(R.string.on_off),
                    getString(R.string.on),
                    getString(R.string.off),
                    getString(R.string.pause)


                    )
            }
            else -> {
                // An empty array makes every featureId fall outside the list, so the function name
                // stays empty.
                return emptyArray()
            }
        }
    }

    override fun setToolBar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun setReConfig(): Boolean {
        // initData sets isReConfig to true, so this reports re-configuration mode to the base
        // class.
        return isReConfig
    }

    override fun setVersion() {
        // A null or empty version leaves firmwareRevision unchanged, but the menu title is still
        // set.
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version
        }
        fiVersion?.title = version
    }

    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    /**
     * Needs both mDeviceInfo and a stored switch matched by its MAC address; otherwise only the
     * invalid-data toast appears. Deletion runs after the user confirms in the dialog.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val switch = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)
            if (switch != null) {
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.sure_delete_device2))
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        val deleteSwitch = { ds: DbSwitch ->
                            if (!Constant.IS_ROUTE_MODE) {
                                LogUtils.v("jdoe deleteSwitch --- ${ds.meshAddr}")
                                // Mesh path: the reset command is sent, and the local row and mesh
                                // entry are removed and the screen closed right after sending,
                                // without waiting for the device. Only a successful reply writes
                                // the factory-reset log record.
                                Commander.resetDevice(ds.meshAddr).subscribe(
                                    {
                                        LogRecordUtils.saveLogRecord(
                                            Constant.action_id.DEVICE_DEFAULT_FACTORY.value,
                                            Constant.device_type.SWITCH_FOUR_KEY.value,
                                            ds.meshAddr,
                                            ds.macAddr,
                                            "{\"device_data\":{\"typeName\":\"N1四键智能开关\",\"id\":\"${ds.id}\",\"version\":\"${ds.version}\",\"deviceMeshAddress\":\"${ds.meshAddr}\",\"mac\":\"${ds.macAddr}\"},\"name\":\"${ds.name}\"}",
                                            Constant.IS_ROUTE_MODE
                                        )
                                    },
                                    {
                                        // The failure handler posts to Dispatchers.Main so the
                                        // failure dialog is built on the main thread.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            showDeleteSwitchFailure()
                                        }
                                    }
                                )
                                DBUtils.deleteSwitch(ds)
                                if (Constant.IS_ROUTE_MODE) {
                                    SwitchUtils.syncPut()
                                    updateAllSwitch()
                                }
                                // The mesh data is saved only when removeDeviceByMeshAddress
                                // reports that it removed an entry.
                                if (TelinkLightApplication.getApp().mesh.removeDeviceByMeshAddress(
                                        ds.meshAddr
                                    )
                                ) {
                                    TelinkLightApplication.getApp().mesh.saveOrUpdate(this)
                                }
                                finishAc()
                            } else {
                                // Router path: nothing is deleted here; tzRouterResetFactory
                                // finishes the deletion when the router reports status 0.
                                routerDeviceResetFactory(
                                    ds.macAddr,
                                    ds.meshAddr,
                                    99,
                                    "swFactory"
                                )
                            }
                        }
                        deleteSwitch.invoke(switch)
                    }
                    .setNegativeButton(R.string.btn_cancel, null).show()
            } else {
                ToastUtils.showShort(getString(R.string.invalid_data))
            }
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))

        }
    }

    override fun goOta() {
        if (mDeviceInfo != null) {
            // Copies the stored secondary version into the device info before the OTA starts; 129
            // is the same value passed to the scan and to the router relay call.
            mDeviceInfo?.subVersion = switchDate?.subVersion
            deviceOta(mDeviceInfo!!, 129)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    /**
     * Disabled views keep whatever image they have.
     */
    private fun setViewImageResource(view: ImageView, selected: Boolean) {
        if (view.isEnabled) {
            if (selected) {
                view.setImageResource(R.mipmap.icon_on2)
            } else {
                view.setImageResource(R.mipmap.icon_off2)
            }
        }
    }

    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuItemClickListener)
        findViewById<ImageView>(R.id.img_function1).setOnClickListener {
            changeMode()
        }
        // The use button leaves through finishAc, the same as back navigation.
        findViewById<TextView>(R.id.four_switch_use_button).setOnClickListener {
            finishAc()
        }
        findViewById<TextView>(R.id.four_switch_b1).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_b2).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_b3).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_b4).setOnClickListener(this)

        findViewById<TextView>(R.id.four_switch_f1).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_f2).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_f3).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_f4).setOnClickListener(this)

        findViewById<ImageView>(R.id.cb_light_1).setOnClickListener {
            // Toggles from the last known state: a stored 1 sends 0, and anything else, including
            // null, sends 1.
            var status = if (keyArray[0] == 0x01) 0 else 1
            if (!isReConfig) {
                keyArray[0] = status
                setViewImageResource(it as ImageView, keyArray[0] == 1)

            }
            // The first argument is the bit mask of the relay and the second is the new state
            // shifted into the same bit; relay 1 uses bit 0.
            sendRelayControl(0x01, status)
        }

        findViewById<ImageView>(R.id.cb_light_2).setOnClickListener {
            var status = if (keyArray[1] == 0x01) 0 else 1
            if (!isReConfig) {
                keyArray[1] = status
                setViewImageResource(it as ImageView, keyArray[1] == 1)

            }
            // Relay 2 is bit 1: mask 0x02, and turning it on sends 1 shl 1 = 0x02.
            sendRelayControl(0x02, status shl 1)
        }
        findViewById<ImageView>(R.id.cb_light_3).setOnClickListener {
            var status = if (keyArray[2] == 0x01) 0 else 1
            if (!isReConfig) {
               keyArray[2]= status
                setViewImageResource(it as ImageView,keyArray[2] == 1)
            }
            // Relay 3 is bit 2: mask 0x04, and on sends 0x04, off sends 0.
            sendRelayControl(0x04, status shl 2)
        }
        findViewById<ImageView>(R.id.cb_light_4).setOnClickListener {
            var status = if (keyArray[3] == 0x01) 0 else 1
            if (!isReConfig) {
                keyArray[3] = status
                setViewImageResource(it as ImageView, keyArray[3] == 1)

            }
            // Relay 4 is bit 3: mask 0x08, and on sends 0x08.
            sendRelayControl(0x08, status shl 3)
        }

        findViewById<TextView>(R.id.all_on).setOnClickListener {
            // Mask 0x0F covers all four relays; a value of 0x0F turns them all on and 0x00 turns
            // them all off.
            sendRelayControl(0x0F, 0x0F)
        }
        findViewById<TextView>(R.id.all_off).setOnClickListener {
            sendRelayControl(0x0F,0x00)
        }


        // One second after the listeners are set, the current relay state is requested. Mesh
        // replies come through relayCallBack; router replies arrive in tzRouterGetRelay. The
        // success handler here is empty.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1 * 1000)
            if (!Constant.IS_ROUTE_MODE) {
                Commander.getRelayStatus(
                    mDeviceInfo?.meshAddress ?: 0,
                    relayCallBack
                )
            } else {
                switchDate?.id?.let {
                    RouterModel.getSmartRelayStatus(
                        "4028",
                        switchDate!!.id.toInt(),
                        switchDate!!.boundMac
                    )?.subscribe(
                        {

                        }, {
                            LogUtils.e(TAG, "获取继电器状态失败")
                        }
                    )
                }
            }
        }
    }


    /**
     * Mesh path: the command is sent only when logged in. Otherwise a connection starts and this
     * command is not sent, so the user has to tap again.
     */
    private fun sendRelayControl(index: Int, status: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            if (TelinkLightService.Instance().isLogin) {
                Commander.relayControl(
                    mDeviceInfo?.meshAddress ?: 0,
                    index,
                    status
                )
            } else {
                connectTelink()
            }
        } else {

            RouterModel.controlRelayStatus(
                "N1Four",
                129,
                mDeviceInfo?.meshAddress ?: 0,
                index,
                status
            )
                ?.subscribe(
                    {
                        // A non-zero errorCode shows the router's message and starts no wait
                        // timer.
                        if (it.errorCode != 0) {
                            ToastUtils.showShort(it.message)
                            return@subscribe
                        }
                        showLoadingDialog(getString(R.string.please_wait))
                        disposableRouteTimer?.dispose()
                        // Waits timeout + 1 seconds for a reply callback to dispose
                        // disposableRouteTimer, and reports failure if none does.
                        disposableRouteTimer = Observable.timer(
                            (it.t as RouterTimeoutBean).timeout + 1L,
                            TimeUnit.SECONDS
                        )
                            .subscribe {
                                hideLoadingDialog()
                                ToastUtils.showShort(getString(R.string.config_fail))
                            }
                    },
                    {
                        LogUtils.e(TAG, "设置继电器状态失败")
                    }
                )
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base class builds the menu; the backlight and background items are then made
        // visible.
        val result = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        setBackgroundImgVisible(true)
        return result
    }

    override fun setBackgroundImg() {
        if (!Constant.IS_ROUTE_MODE) {
            // Mesh path: the background picker opens only while the second Bluetooth link is up.
            // Otherwise a toast asks the user to wait and the link is started.
            if (N1OnMicroBluetoothManager.isConnect()) {
                val intent = Intent(this, ChooseBgImageActivity::class.java)
                intent.putExtra("SWITCH", switchDate)
                startActivity(intent)
            } else {
                ToastUtils.showShort("蓝牙正在连接，请稍后再试")
                connectOnMirco()
            }
        } else {
            val intent = Intent(this, ChooseBgImageActivity::class.java)
            intent.putExtra("SWITCH", switchDate)
            startActivity(intent)
        }
    }

    override fun setBackLight() {
        if (!Constant.IS_ROUTE_MODE) {
            // Mesh path: the backlight screen needs a mesh login; without one only a connection
            // attempt starts.
            if (TelinkLightService.Instance().isLogin) {
                val intent = Intent(this, BackgroundLightSetActivity::class.java)
                intent.putExtra("SWITCH", switchDate)
                startActivity(intent)
            } else {
                connectTelink()
            }
        } else {
            val intent = Intent(this, BackgroundLightSetActivity::class.java)
            intent.putExtra("SWITCH", switchDate)
            startActivity(intent)
        }
    }

    override fun setResetTime() {
        super.setResetTime()
        // The dialog starts at resetTime, and the chosen value goes to configResetTime on a
        // GlobalScope coroutine.
        SpeedDialog(
            this,
            resetTime,
            R.style.Dialog,
            getString(R.string.reset_time_setting) + ":"
        ) {
            GlobalScope.launch { configResetTime(it) }
        }.apply {
            isBackLightSet = false
        }.show()
    }

    /**
     * Router reply to the version request made by connectOnMirco. It cancels the wait timer, and
     * status 0 stores the reported secondary version on the database row.
     */
    override fun miniGatewaySwitchGetOnMicroFirmwareVersion(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) {
            val sw = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
            if (sw != null) {
                sw.subVersion = cmdBean.subVersion
                DBUtils.saveSwitch(sw, false, sw.type, sw.keys)
            }
        } else {
            ToastUtils.showShort(getString(R.string.no_get_version))
        }
    }

    /**
     * Status 0 saves the current resetTime field onto the stored switch; any other status only
     * shows the failure toast.
     */
    override fun miniGatewaySwitchResetTime(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) {
            ToastUtils.showShort(getString(R.string.config_success))
            val sw = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
            if (sw != null) {
                sw.resetTime = resetTime
                DBUtils.saveSwitch(sw, false, sw.type, sw.keys)
            }
        } else {
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    /**
     * Status 0 makes the mode chosen in changeMode permanent by saving switchDate.type; any other
     * status rolls the screen back with restoreStoredMode.
     */
    override fun miniGatewaySwitchMode(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) {
            val sw = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
            if (sw != null) {
                sw.type = switchDate!!.type
                DBUtils.saveSwitch(
                    sw,
                    false,
                    sw.type,
                    sw.keys
                )
            }
        } else {
            ToastUtils.showShort(getString(R.string.config_fail))
            restoreStoredMode()
        }
    }

    /**
     * Router-mode deletion finishes only here, after status 0: the row and the mesh entry are
     * removed and the screen closes. A non-zero status shows the failure and keeps everything.
     */
    override fun tzRouterResetFactory(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status != 0) {
            showDeleteSwitchFailure()
            return
        }
        DBUtils.deleteSwitch(switchDate!!)
        if (Constant.IS_ROUTE_MODE) {
            SwitchUtils.syncPut()
            updateAllSwitch()
        }
        if (TelinkLightApplication.getApp().mesh.removeDeviceByMeshAddress(switchDate!!.meshAddr)
        ) {
            TelinkLightApplication.getApp().mesh.saveOrUpdate(this)
        }
        finishAc()
    }

    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()

        LogUtils.v("get status is ${cmdBean.switch_relay_status}")
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    /**
     * Bit i of the status is relay i + 1. For example 0x05, binary 0101, means relays 1 and 3 on
     * and relays 2 and 4 off; bits above bit 3 are ignored.
     */
    private fun parseRelayStatus(status:Int){
        val side1Status = status.shr(0).and(0x01)
        val side2Status = status.shr(1).and(0x01)
        val side3Status = status.shr(2).and(0x01)
        val side4Status = status.shr(3).and(0x01)
        keyArray[0] = side1Status
        keyArray[1] = side2Status
        keyArray[2] = side3Status
        keyArray[3] = side4Status
        setViewImageResource(findViewById<ImageView>(R.id.cb_light_1), side1Status == 1)
        setViewImageResource(findViewById<ImageView>(R.id.cb_light_2), side2Status == 1)
        setViewImageResource(findViewById<ImageView>(R.id.cb_light_3), side3Status == 1)
        setViewImageResource(findViewById<ImageView>(R.id.cb_light_4), side4Status == 1)
    }
    /**
     * Does nothing in route mode or when already logged in. Otherwise it connects to the switch's
     * mesh address with one retry while a loading dialog is shown, and on success stops scanning
     * and brings up the second Bluetooth link.
     */
    private fun connectTelink() {
        if (Constant.IS_ROUTE_MODE) {
            return
        }
        if (TelinkLightService.Instance().isLogin) {
            return
        }
        showLoadingDialog(getString(R.string.connect_fail))
        connect(
            meshAddress = switchDate?.meshAddr ?: 0,
            retryTimes = 1,

            )?.subscribe(
            {
                hideLoadingDialog()
                LeBluetooth.getInstance().stopScan()
                connectOnMirco()
                LogUtils.d("login success")
            }, {
                hideLoadingDialog()
                ToastUtils.showShort(R.string.device_disconnected)
                LogUtils.d(it)
            }
        )
    }

    private fun connectOnMirco() {
        if (!Constant.IS_ROUTE_MODE) {
            if (N1OnMicroBluetoothManager.isConnect()) {
                return
            } else {
                // macAddr is held as a decimal string and is rewritten as the 8 upper-case hex
                // digits the advertisement carries; for example "255" becomes "000000FF".
                val hesMacString = switchDate?.macAddr?.toLong()?.toString(16)?.uppercase()?.padStart(8, '0')
                hesMacString?.let {
                    // Scans with product value 129 for the device named by the hex string. When
                    // the callback reports success, the version it returns is stored on switchDate
                    // and on the database row.
                    N1OnMicroBluetoothManager.setScanProductUUID(129)
                    N1OnMicroBluetoothManager.startScan(it) { bool, _, version, _ ->
                        if (bool) {
                            switchDate?.subVersion = version
                            var sw = DBUtils.getSwitchByID(switchDate?.id ?: -1)
                            sw?.subVersion = version
                            sw?.let { DBUtils.saveSwitch(it, false) }
                        }
                    }
                    LogUtils.d("mac address : ${switchDate?.macAddr}" + "hexMacString:$it")
                }
            }
        } else {
            // Router path: asks for the firmware version instead of scanning; the reply lands in
            // miniGatewaySwitchGetOnMicroFirmwareVersion.
            RouterModel.controlGetOnMircoFirmwareVersion(
                "ON_MIRCO_VERSION",
                switchDate?.meshAddr ?: 0
            )?.subscribe(
                {},
                {
                    LogUtils.e(TAG, "获取版本号失败")
                }
            )
        }
    }

    private fun makePop() {
        renameConfirm?.setOnClickListener {
            var renameString = renameEt?.text.toString().trim { it <= ' ' }
            // When compileExChar returns true the handler returns early and the dialog stays open.
            if (StringUtils.compileExChar(renameString)) {
                return@setOnClickListener
            } else {
                renameString = renameEt?.text.toString().trim { it <= ' ' }
            }
            // Mesh mode renames locally through renameSw; router mode sends the rename through
            // routerRenameSw and writes the modify log record.
            if (!Constant.IS_ROUTE_MODE) {
                renameSw(renameString)
            } else {
                routerRenameSw(switchDate!!, renameString)
                LogRecordUtils.saveLogRecord(
                    Constant.action_id.DEVICE_MODIFY.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    switchDate!!.meshAddr,
                    switchDate!!.macAddr,
                    "{\"device_data\":{\"typeName\":\"N1四键智能开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}",
                    Constant.IS_ROUTE_MODE
                )
            }
            if (!this.isFinishing) {
                renameDialog.dismiss()
            }
            LogUtils.v("rmoe改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)


            // The toolbar shows the new name in both modes, before any router reply.
            findViewById<TextView>(R.id.toolbarTv).text = renameString
        }

        renameCancel?.setOnClickListener {
            if (!this.isFinishing) {
                renameDialog.dismiss()
            }
        }
    }

    //本地蓝牙模式改名
    private fun renameSw(newName: String) {
        // Falls back to looking the switch up by the device's mesh address; if that also fails,
        // only the rename-failure toast appears.
        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        }
        switchDate?.name = newName
        findViewById<TextView>(R.id.toolbarTv).text = switchDate?.name
        // also returns the non-null switch, so the elvis branch runs only when switchDate is still
        // null.
        switchDate?.also {
            DBUtils.saveSwitch(switchDate!!)
            LogRecordUtils.saveLogRecord(
                Constant.action_id.DEVICE_MODIFY.value,
                Constant.device_type.SWITCH_FOUR_KEY.value,
                switchDate!!.meshAddr,
                switchDate!!.macAddr,
                "{\"device_data\":{\"typeName\":\"N1四键智能开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}",
                Constant.IS_ROUTE_MODE
            )
        } ?: ToastUtils.showLong(getString(R.string.rename_faile))
    }


    override fun onClick(v: View?) {
        // The view tag is the key index as a string, "0" to "3". It selects the entry in the list
        // for the current mode. Modes outside 0..2, and keys not loaded yet, pass a null bean.
        val tag = v?.tag as String

        val keyParamsBean =
            when (currentModelType) {
                0 -> arrayModel1keys.getOrNull(tag.toInt())
                1 -> arrayModel2keys.getOrNull(tag.toInt())
                2 -> arrayModel3keys.getOrNull(tag.toInt())
                else -> null
            }
        var isConnected = true
        // Mesh path: when not logged in, a connection starts and the config screen is not opened,
        // so the tap has to be repeated.
        if (!Constant.IS_ROUTE_MODE) {
            if (!TelinkLightService.Instance().isLogin) {
                isConnected = false
                connectTelink()
            }
        }
        if (isConnected) {
            val startOttoBridgeForResultIntent =
                Intent(this@ConfigN1FourKeySmartSwitchActivity, N1KeyConfigActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("PRODUCT_UUID", switchDate!!.productUUID)
            // The bean may be null; the config screen gets it under "keyParamsBean" together with
            // the product UUID.
            bundle.putParcelable("keyParamsBean", keyParamsBean)
            startOttoBridgeForResultIntent.putExtras(bundle)
            startActivityForResult(startOttoBridgeForResultIntent, requestCodeNum)
        }
    }


    @Throws(IOException::class)
    fun sendOnMicroGetVersion(callBack: (isSuccess: Boolean, max: Int, version: String, error: SendError?) -> Unit) {
        if (!N1OnMicroBluetoothManager.isConnect()) {
            callBack.invoke(false, 0, "昂瑞微蓝牙未连接", null)
            return
        }
        val outputStream = ByteArrayOutputStream()

        val cmd = LVGLCommand.BLE_CMD_OM6621_VERSION_GET.code
        val paramsBytes = byteArrayOf(0x02.toByte(), 0x00.toByte())
        outputStream.write(0xaa.toByte().toInt())

        outputStream.write(paramsBytes)
        outputStream.write(0x00)
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits of the command code.
        outputStream.write(cmd)

        // The CRC covers every byte after the leading 0xAA: here the four bytes 0x02, 0x00, 0x00
        // and the command code.
        val crcAreaBytes =
            outputStream.toByteArray().copyOfRange(1, outputStream.size())
        val crc8 = CRC.getCRC8(crcAreaBytes)
        outputStream.write(byteArrayOf(crc8.toByte()))
        outputStream.write(byteArrayOf(0x55.toByte()))
        N1OnMicroBluetoothManager.sendCommandWithPacket(
            outputStream.toByteArray(),
            callBack
        )
        LogUtils.d("发送了 onMirco version get :${outputStream.toByteArray().toHexString()}")

    }

    /**
     * Two lower-case hex digits per byte; %02x treats a negative byte as unsigned, so the bytes
     * 0xAA and 0x05 give "aa05".
     */
    fun ByteArray.toHexString(): String {
        return joinToString("") { "%02x".format(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles results for requestCodeNum only, 33 here.
        if (resultCode == RESULT_OK && requestCode == requestCodeNum) {
            val name: String
            // Mode 1 stores a scene, while modes 0 and 2 store a group.
            if (currentModelType != 0 && currentModelType != 2) {
                val dbScene: DbScene?
                if (data != null && data.hasExtra("KEY_DATA")) {
                    name = when (configButtonTag) {
                        0 -> {
                            keyNameList[0]
                        }
                        1 -> {
                            keyNameList[1]
                        }
                        2 -> {
                            keyNameList[2]
                        }
                        3 -> {
                            keyNameList[3]
                        }
                        else -> {
                            getString(R.string.light_1)
                        }
                    }

                    dbScene = DbScene()
                    dbScene.isChecked = true
                    dbScene.id = 65536

                    sceneMap[configButtonTag] = dbScene
                } else {
                    // Otherwise the scene comes from the "EIGHT_SWITCH_TYPE" parcelable, is stored
                    // unchecked, and its name becomes the label.
                    dbScene = data?.getParcelableExtra("EIGHT_SWITCH_TYPE")
                    dbScene!!.isChecked = false
                    sceneMap[configButtonTag] = dbScene
                    sceneMap[configButtonTag]?.isChecked = false
                    name = dbScene.name!!
                }

            } else {
                // Modes 0 and 2 store the returned group under configButtonTag - 4 and use its
                // name as the label.
                val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                groupMap[configButtonTag - 4] = group
                name = group.name!!
            }
            // configButtonTag picks which b label shows the new name; values outside 0 to 3 change
            // no label.
            when (configButtonTag) {
                0 -> {
                    findViewById<TextView>(R.id.four_switch_b1).text = name
                }
                1 -> {
                    findViewById<TextView>(R.id.four_switch_b2).text = name
                }
                2 -> {
                    findViewById<TextView>(R.id.four_switch_b3).text = name
                }
                3 -> {
                    findViewById<TextView>(R.id.four_switch_b4).text = name
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 33) {
            currentGroup = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
            LogUtils.v("jdoe ============== $currentGroup")
        }
    }

    private fun finishAc() {
        // Mesh path: the mesh is set idle and disconnected and the second Bluetooth link is
        // stopped. SwitchUtils.syncPut runs in both modes.
        if (!Constant.IS_ROUTE_MODE) {
            TelinkLightService.Instance()?.idleMode(true)
            TelinkLightService.Instance()?.disconnect()
            N1OnMicroBluetoothManager.stopConnect()
        }
        SwitchUtils.syncPut()
        // When opened with jumpTwo, the caller receives RESULT_OK with "finish_b" = true.
        if (jumpTwo) {
            setResult(RESULT_OK, Intent().putExtra("finish_b", true))
            finish()
        } else
            finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns auto connect back on and unregisters the receiver registered in initData.
        isAutoConnect = true
        Commander.removeGetDeviceStateEvent()
        unregisterReceiver(mReceiver)
        if (!Constant.IS_ROUTE_MODE) {
            N1OnMicroBluetoothManager.stopConnect()
        }
    }

    /**
     * Mesh replies from Commander. A relay status byte goes to parseRelayStatus, and a response
     * frame can carry the switch's current mode.
     */
    private val relayCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }

        override fun commandResponseData(data: ByteArray) {
            // Frames longer than 4 bytes carry the mode at index 3. For a 5-byte frame with
            // data[3] = 2, mode 3's keys are shown and type 2 is saved. A value outside 0 to 2 is
            // still saved but changes no label.
            if (data.size > 4) {
                currentModelType = data[3].toInt()
                setTextColorsAndText(currentModelType)
                val switchByID = DBUtils.getSwitchByID(switchDate!!.id)
                if (switchByID != null) {
                    switchByID.type = currentModelType
                    DBUtils.saveSwitch(switchByID, false)
                }
            }
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the adapter turning on matters: it triggers connectTelink, which returns at
            // once in route mode or when already logged in. Other states are ignored.
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val blueState =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (blueState) {
                    BluetoothAdapter.STATE_ON -> {
                        connectTelink()
                    }
                }
            }

        }
    }

    /**
     * Layout for this screen, supplied to the base class.
     */
    override fun getSetLayoutId(): Int =
        R.layout.n1_fourkey_switch_layout
}
