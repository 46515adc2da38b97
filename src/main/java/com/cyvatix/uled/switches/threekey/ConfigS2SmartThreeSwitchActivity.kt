/*
 * Configures a three-key relay wall switch in one of three modes chosen by configSwitchType (0
 * group, 1 single-light scene, 2 single-light group), and lets the user switch its relay outputs
 * on and off. Per-key choices live in groupMap, sceneMap or currentGroup. Confirming runs
 * confimCongfig, whose builder packs each key pair into a 10-byte block and rebuilds listKeysBean
 * as JSON key descriptions. sendCommon sends the blocks over the mesh, or in router mode posts
 * only listKeysBean. Relay states come back through parseRelayStatus into keyArray, and
 * updateSwitch or the router reply saves keys, names and states.
 */
package com.cyvatix.uled.switches.threekey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.gateway.util.GsonUtil
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.BaseSwitchActivity
import com.cyvatix.uled.switches.ChooseGroupOrSceneActivity
import com.cyvatix.uled.switches.bean.KeyBean
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.AlertDialogUtil
import com.cyvatix.uled.util.DeviceUtil
import com.cyvatix.uled.util.MoshiUtils
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SwitchUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.cyvatix.uled.util.UserSingleModel
import com.squareup.moshi.Types
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import com.telink.util.Event
import com.telink.util.EventListener

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered as click listener for the three key buttons and the group-config label (see onClick),
 * and as a Telink event listener whose performed method only logs.
 */
class ConfigS2SmartThreeSwitchActivity : BaseSwitchActivity(), View.OnClickListener, EventListener<Int> {
    /**
     * Copied from the intent extra "group": "true" turns on reconfigure mode in initData, and
     * updateSwitch compares it with "false" to choose between looking up or creating a database
     * record and editing getSwitchDate() in place, so a null value takes the in-place branch.
     */
    private var groupName: String? = null
    var mDeviceInfo: DeviceInfo? = null


    /**
     * Active mode: 0 group, 1 single-light scene, 2 single-light group, as dispatched in
     * confimCongfig. It starts at 1 to match the scene layout initData shows for a new switch,
     * changeMode advances it modulo 3, and it is stored as the switch type and sent to the router
     * unchanged.
     */
    private var configSwitchType = 1
    /**
     * Row index (0..2) of the key button last tapped in onClick; onActivityResult uses it as the
     * key into groupMap or sceneMap and to pick which button label to rewrite.
     */
    private var configButtonTag = 1
    /**
     * Request code for the per-key chooser; the single-light group chooser uses the literal 33
     * instead, and onActivityResult tells the two apart by these codes.
     */
    private var requestCodeNum = 100
    /**
     * Per-key group choices keyed by keyId minus 49, so key 0x31 (49) maps to 0 and 0x34 to 3.
     * setDefaultData fills all four with placeholder groups whose id is 65536L, which getGroupParm
     * treats the same as a missing entry.
     */
    private val groupMap = mutableMapOf<Int, DbGroup>()

    /**
     * Parameter blocks for group and single-group modes: index 0 carries keys 0x31/0x32, index 1
     * keys 0x33/0x34.
     */
    private val groupParamList = mutableListOf<ByteArray>()

    /**
     * Per-key scene choices with the same 0..3 indexing as groupMap; an entry whose isChecked is
     * true means the key drives its own relay (opcode 0x0C in getSceneParm) instead of a scene.
     */
    private val sceneMap = mutableMapOf<Int, DbScene>()
    private val sceneParamList = mutableListOf<ByteArray>()
    /**
     * Set true by the parameter builders as soon as one key has a real selection; the send methods
     * refuse to transmit while it is false. Only changeMode clears it, so a selection made in one
     * attempt keeps it true for later attempts in the same mode.
     */
    private var isOK = false
    /**
     * JSON array of per-key objects (keyId, featureId, reserveValue_A/B, name). Each send method
     * replaces it before building, initDataToView parses it from the saved keys, and updateSwitch,
     * routerConfigSixSw and the router reply read it; reading it before either has run throws
     * because it is lateinit.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Target group for single-light group mode, set from the chooser with request code 33 or from
     * saved keys; sendSingleGroupParms refuses to send while it is null.
     */
    private var currentGroup: DbGroup? = null
    private var clickType = 0

    /**
     * On/off state of relay outputs 0..3, bit i of the relay status byte mapping to index i.
     * Filled by parseRelayStatus and the toggle handlers, then passed to
     * SwitchUtils.updateSwitchRelay and routerUpdateSwitch when the configuration is saved.
     */
    private var keyArray = arrayListOf(0, 0, 0, 0)
    /**
     * Mesh address the switch ends up with after updateMeshGroup: its current one when
     * reconfiguring, otherwise a fresh address from UserSingleModel.
     */
    private var newMeshAddr: Int = 0
    /**
     * Backlight level shown in the backlight dialog; 100 until initData copies it from the saved
     * switch, and written back to the record by updateSwitch and tzBackLightStatus.
     */
    var backgroundLight = 100
    /**
     * Display names of the three relay keys, indexed 0..2; initStringList must have filled all
     * three before the rename icons or getKeyName index into it.
     */
    var keyNameList: ArrayList<String> = arrayListOf()
    /**
     * Reset time shown in the reset-time dialog; 5 until initData copies the saved value.
     */
    var resetTime = 5
    override fun setToolBar() = findViewById<Toolbar>(R.id.toolbar)

    override fun setReConfig(): Boolean {
        return isReConfig()
    }

    /**
     * An empty or null version leaves the device's firmwareRevision alone, but the version menu
     * item's title is set to version either way.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version
        }
        val item = getFiVersion()
        item?.title = version
    }

    /**
     * 0 when no device info was passed in.
     */
    override fun setConnectMeshAddr(): Int = mDeviceInfo?.meshAddress ?: 0

    /**
     * Looks the record up by MAC address, writes a factory-reset log entry describing it, then
     * deletes by mesh address. Without device info it only shows a toast; a device whose MAC is
     * null or that has no stored record makes the !! assertions throw.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val meshAddress = mDeviceInfo!!.macAddress
            val queryBuilder = DBUtils.getSwitchByMacAddr(meshAddress!!)
            // Hand-built JSON with the record's id, version, mesh address, MAC and name; the same
            // shape is repeated for every log entry in this class.
            val s = "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":" +
                    "\"" + queryBuilder!!.id + "\"," +
                    "\"version\":" + "\"" + queryBuilder.version + "\"," +
                    "\"deviceMeshAddress\":" + "\"" + queryBuilder.meshAddr + "\"," +
                    "\"mac\":" + "\"" + queryBuilder.macAddr + "\"},\"name\":" + "\"" + queryBuilder.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value, Constant.device_type.SWITCH_SIX_KEY.value, queryBuilder.meshAddr, queryBuilder.macAddr, s, Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    /**
     * Passes the device info and the fixed value 0x7F to deviceOta; without device info it only
     * shows a toast.
     */
    override fun goOta() {
        if (mDeviceInfo != null) {
            deviceOta(mDeviceInfo!!, 0x7F)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    /**
     * Opens the rename dialog for the current record; makePop wires its confirm, cancel and
     * dismiss handlers.
     */
    override fun reName() {
        showRenameDialog(getSwitchDate(), false)
    }

    /**
     * Builds a bit mask of keys saved as relay controls: each saved key whose featureId is 12 sets
     * bit keyId − 49. Example: keys 0x31 and 0x33 with featureId 12 give 1 or 4 = 5. An empty list
     * yields 0, which finishAc reads as no relay key saved, while a null element makes the !!
     * throw.
     */
    private fun getLightValue(): Int {
        var tempValue = 0
        val holder = getSwitchDate()?.keys
        val type = Types.newParameterizedType(MutableList::class.java, KeyBean::class.java)
        val list = MoshiUtils.fromJson<List<KeyBean?>>(holder, type)
        list?.forEach {
            if (it!!.featureId == 12) {
                tempValue = tempValue or (1 shl (it.keyId - 49))
            }
        }
        LogUtils.v("值测试 is $tempValue")
        return tempValue
    }


    /**
     * Wires every control and, one second later, asks for the current relay states so the three
     * toggle icons start in sync.
     */
    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuItemClickListener)
        findViewById<ImageView>(R.id.img_function1).setOnClickListener { changeMode() }
        // Each rename icon edits one entry of keyNameList through its own listener object, seeded
        // with that entry's current text.
        findViewById<ImageView>(R.id.img_light1_rename).setOnClickListener { AlertDialogUtil.instance.showRenameDialog(this, keyNameList[0], InitListenerKeyName1(this)) }
        findViewById<ImageView>(R.id.img_light2_rename).setOnClickListener { AlertDialogUtil.instance.showRenameDialog(this, keyNameList[1], InitListenerKeyName2(this)) }
        findViewById<ImageView>(R.id.img_light3_rename).setOnClickListener { AlertDialogUtil.instance.showRenameDialog(this, keyNameList[2], InitListenerKeyName3(this)) }


        // In mesh mode with no connected device the confirm press only starts a reconnect, so the
        // user must press again once connected; in router mode, or when connected, it sends the
        // configuration.
        findViewById<TextView>(R.id.six_switch_use_button).setOnClickListener {
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else { confimCongfig() }
        }
        // Toggle for relay 1. When reconfiguring, keyArray and the icon are left alone and only
        // the command goes out, so only a later parseRelayStatus updates them.
        findViewById<ImageView>(R.id.cb_light_1).setOnClickListener {
            val value = if (keyArray[0] == 1) 0 else 1
            if (!isReConfig()) {
                keyArray[0] = value
                (it as ImageView).setViewImageResource(keyArray[0] == 1)
            }
            // First argument is the relay's mask bit, second the new value placed at that bit:
            // relay 2 sends (2, value shl 1) and relay 3 (4, value shl 2), so turning relay 3 on
            // sends (4, 4) and off sends (4, 0).
            sendRelayControl(1, value)
        }
        findViewById<ImageView>(R.id.cb_light_2).setOnClickListener {
            val value = if (keyArray[1] == 1) 0 else 1
            if (!isReConfig()) {
                keyArray[1] = value
                (it as ImageView).setViewImageResource(keyArray[1] == 1)
            }
            sendRelayControl(2, value shl 1)
        }
        findViewById<ImageView>(R.id.cb_light_3).setOnClickListener {
            val value = if (keyArray[2] == 1) 0 else 1
            if (!isReConfig()) {
                keyArray[2] = value
                (it as ImageView).setViewImageResource(keyArray[2] == 1)
            }
            sendRelayControl(4, value shl 2)
        }
        // Mask of relays to switch on. Reconfiguring uses the keys saved as relays; otherwise
        // every checked sceneMap entry contributes bit 1 shl key, e.g. fresh defaults with all
        // four checked give 15. Passing the mask as both arguments sets each masked bit to 1.
        findViewById<TextView>(R.id.all_on).setOnClickListener {
            var value = 0
            if (isReConfig()) {
                value = getLightValue()
            } else {
                sceneMap.forEach {
                    if (it.value.isChecked) {
                        val tempValue = 1 shl it.key
                        LogUtils.v("value is $tempValue")
                        value = value or tempValue
                        // keyArray has four slots, so only keys below 4 are recorded.
                        if (it.key < 4) {
                            keyArray[it.key] = 1
                        }
                        when (it.key) {
                            0 -> findViewById<ImageView>(R.id.cb_light_1).setViewImageResource(true)
                            1 -> findViewById<ImageView>(R.id.cb_light_2).setViewImageResource(true)
                            2 -> findViewById<ImageView>(R.id.cb_light_3).setViewImageResource(true)
                        }
                    }
                }
            }
            sendRelayControl(value, value)
        }
        // Same mask as all_on, but the value argument is 0, so every masked relay is switched off;
        // here only keys below 4 contribute bits.
        findViewById<TextView>(R.id.all_off).setOnClickListener {
            var value = 0
            if (isReConfig()) {
                value = getLightValue()
            } else {
                sceneMap.forEach {
                    if (it.value.isChecked) {
                        val tempValue = 1 shl it.key
                        LogUtils.v("value is $tempValue")
                        if (it.key < 4) {
                            value = value or tempValue
                            keyArray[it.key] = 0
                        }
                        when (it.key) {
                            0 -> findViewById<ImageView>(R.id.cb_light_1).setViewImageResource(false)
                            1 -> findViewById<ImageView>(R.id.cb_light_2).setViewImageResource(false)
                            2 -> findViewById<ImageView>(R.id.cb_light_3).setViewImageResource(false)
                        }
                    }
                }
            }
            sendRelayControl(value, 0)
        }

        findViewById<TextView>(R.id.six_switch_b1).setOnClickListener(this@ConfigS2SmartThreeSwitchActivity)
        findViewById<TextView>(R.id.six_switch_b2).setOnClickListener(this@ConfigS2SmartThreeSwitchActivity)
        findViewById<TextView>(R.id.six_switch_b3).setOnClickListener(this@ConfigS2SmartThreeSwitchActivity)
        findViewById<TextView>(R.id.tv_group_config).setOnClickListener(this@ConfigS2SmartThreeSwitchActivity)

        // Runs on an IO coroutine after one second. Mesh mode asks Commander for the relay byte,
        // answered through relayCallBack; router mode sends a request whose answer arrives later
        // in tzRouterGetRelay, which is why its success handler is empty. The router request needs
        // a stored switch id.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            if (!Constant.IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress ?: 0, relayCallBack)
            } else {
                if (getSwitchDate()?.id != null) {
                    val observable = RouterModel.getSmartRelayStatus("4028", getSwitchDate()!!.id.toInt(), getSwitchDate()!!.boundMac)
                    observable?.subscribe({
                    }, {
                        LogUtils.e(TAG, "获取继电器状态失败")
                    })
                }
            }
        }
    }

    /**
     * Mesh mode sends the command directly. Router mode posts it; a nonzero errorCode shows the
     * message, otherwise a loading dialog and a timer of the server-given timeout plus one second
     * start, which report config_fail unless tzRouterGetRelay disposes the timer first.
     */
    private fun sendRelayControl(keyIndex: Int, onOff: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            Commander.relayControl(mDeviceInfo?.meshAddress ?: 0, keyIndex, onOff)
        } else {
            val observable = RouterModel.controlRelayStatus("S2Six", 0x7F, mDeviceInfo?.meshAddress ?: 0, keyIndex, onOff)
            observable?.subscribe({
                if (it.errorCode != 0) {
                    ToastUtils.showShort(it.message)
                    return@subscribe
                }
                showLoadingDialog(getString(R.string.please_wait))
                // Cancels any earlier timeout so only the newest request can report failure.
                disposableRouteTimer?.dispose()
                disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout + 1, TimeUnit.SECONDS).subscribe {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.config_fail))
                }
            }, {
                LogUtils.e(TAG, "设置继电器状态失败")
            })
        }
    }

    /**
     * Removes the device-state event held by Commander once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    /**
     * Receives the mesh relay status byte requested in initListener and hands it to
     * parseRelayStatus.
     */
    private val relayCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }
    }

    /**
     * Router push carrying relay status: cancels the pending timeout from sendRelayControl, hides
     * the loading dialog and redraws the toggles.
     */
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is ${cmdBean.switch_relay_status}")
        parseRelayStatus(cmdBean.switch_relay_status)
    }


    /**
     * Unpacks the status bits into keyArray and the three icons. Example: status 5 (binary 0101)
     * gives relay 1 on, relay 2 off, relay 3 on and keyArray[3] = 0. Bit 3 is stored but has no
     * icon, and icons of disabled rows keep their look because setViewImageResource skips them.
     */
    private fun parseRelayStatus(status: Int) {
        val key1State = status and 0x01
        val key2State = (status shr 1) and 0x01
        val key3State = (status shr 2) and 0x01

        keyArray[0] = key1State
        keyArray[1] = key2State
        keyArray[2] = key3State
        keyArray[3] = (status shr 3) and 0x01
        findViewById<ImageView>(R.id.cb_light_1).setViewImageResource(key1State == 1)
        findViewById<ImageView>(R.id.cb_light_2).setViewImageResource(key2State == 1)
        findViewById<ImageView>(R.id.cb_light_3).setViewImageResource(key3State == 1)
    }

    /**
     * Mesh-only reconnect to this switch's MAC with a 10-second limit. A loading dialog stays up
     * until a once-per-second poll sees a connected device or the 10-second timer fires; whichever
     * comes first disposes the other.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) return
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        // Password rule: the mesh's factory password when the mesh name equals
        // Constant.PIR_SWITCH_MESH_NAME, otherwise the first 16 characters of md5(md5(name) +
        // name).
        connectParams.setPassword(
                if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME)
                    mesh.factoryPassword.toString()
                else NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName).plus(mDeviceInfo?.meshName)).substring(0, 16))
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)

        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)
        var intervalDispose: Disposable? = null
        var timerDispose: Disposable? = null
        intervalDispose = Observable.interval( 1, TimeUnit.SECONDS)
                .subscribe {
                    // Still waiting: keep polling until the application reports a connected
                    // device.
                    if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                        return@subscribe
                    }
                    timerDispose?.dispose()
                    hideLoadingDialog()
                    intervalDispose?.dispose()
                }
        timerDispose = Observable.timer( 10, TimeUnit.SECONDS)
                .subscribe {
                    intervalDispose?.dispose()
                    hideLoadingDialog()
                }
    }

    /**
     * Routes the confirm action to the builder for the current mode; any other value does nothing.
     */
    private fun confimCongfig() {
        when (configSwitchType) { //参数设置
            0 -> sendParms() //组群
            1 -> sendSceneParms() //单灯场景
            2 -> sendSingleGroupParms() //单灯群组
        }
    }

    /**
     * Single-light group mode binds all four keys to currentGroup with fixed opcodes 0x03, 0x0A,
     * 0x0B and 0x00 for keys 0x31 to 0x34. Each key takes five bytes: keyId, opcode, address high
     * byte, address low byte, 0.
     */
    private fun sendSingleGroupParms() {
        if (currentGroup == null) {
            Toast.makeText(this, R.string.group_no_empty, Toast.LENGTH_SHORT).show()
            return
        }
        groupParamList.clear()
        listKeysBean = JSONArray()
        // Example: group mesh address 0x8012 splits into high byte 0x80 and low byte 0x12.
        val lowAddr = (currentGroup!!.meshAddr and 0xff)
        val heightAddr = (currentGroup!!.meshAddr shr 8) and 0xff
        val releaseGroupCmd = byteArrayOf(
                0x31, 0x03, heightAddr.toByte(), lowAddr.toByte(), 0x00,
                0x32, 0x0A, heightAddr.toByte(), lowAddr.toByte(), 0x00)
        val releaseGroupCmd2 = byteArrayOf(
                0x33, 0x0B, heightAddr.toByte(), lowAddr.toByte(), 0x00,
                0x34, 0x00, heightAddr.toByte(), lowAddr.toByte(), 0x00)
        groupParamList.add(0, releaseGroupCmd)
        groupParamList.add(1, releaseGroupCmd2)
        // Only keys 0x31 to 0x33 get JSON entries; key 0x34 is present in the bytes alone.
        val onJsonBean = getKeyBean(0x31, 0x03, currentGroup?.name!!, heightAddr, lowAddr)
        val offJsonBean = getKeyBean(0x32, 0x0A, currentGroup?.name!!, heightAddr, lowAddr)
        val shortClickJsonBean = getKeyBean(0x33, 0x0B, currentGroup?.name!!, heightAddr, lowAddr)
        listKeysBean.put(onJsonBean)
        listKeysBean.put(offJsonBean)
        listKeysBean.put(shortClickJsonBean)
        LogUtils.v("jdoe獲得的keys是$listKeysBean")
        sendCommon(groupParamList, 2)
    }


    /**
     * Mesh mode shows a loading dialog and runs sendCommonInBackground on an IO coroutine with the
     * blocks and mode. Router mode ignores the blocks and sends listKeysBean through
     * routerConfigSixSw, using device id 0 when no device info exists.
     */
    private fun sendCommon(mutableList: MutableList<ByteArray>, type: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            CoroutineScope(Dispatchers.IO).launch {
                sendCommonInBackground(mutableList, type)
            }
        } else {
            routerConfigSixSw(mDeviceInfo?.id ?: 0L)
        }
    }

    /**
     * Group mode: both blocks are built before the isOK check, since building them is what sets
     * isOK and fills listKeysBean.
     */
    private fun sendParms() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        val buttonList = mutableListOf(0x31, 0x32)
        val buttonList2 = mutableListOf(0x33, 0x34)
        val paramGroup = getGroupParm(buttonList)
        val paramGroup2 = getGroupParm(buttonList2)
        groupParamList.add(0, paramGroup)
        groupParamList.add(1, paramGroup2)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        sendCommon(groupParamList, 0)
    }

    /**
     * Encodes one key pair as ten bytes. A key whose group is missing or a placeholder gets opcode
     * 0, address 0 and the JSON name click_config; a chosen group gets opcode 3, its split mesh
     * address and its name, and sets isOK. Example: groupMap[0] at mesh address 0x8001 gives 0x31,
     * 3, 0x80, 0x01, 0 for the first key.
     */
    private fun getGroupParm(list: MutableList<Int>): ByteArray {
        val groupKey1 = list[0]
        val group1 = groupMap[groupKey1 - 49]
        LogUtils.v("jdoe ++ -- group1 : $group1")
        var lowAddr:Int
        val heightAddr:Int
        var opcode:Int
        if (group1 == null || group1.id == 65536L) {
            opcode = 0
            lowAddr = 0
            heightAddr = 0
            listKeysBean.put(getKeyBean(groupKey1, opcode, getString(R.string.click_config)))
        } else {
            isOK = true
            opcode = 3
            lowAddr = group1.meshAddr and 0xff
            heightAddr = (group1.meshAddr shr 8) and 0xff
            listKeysBean.put(getKeyBean(groupKey1, opcode, group1.name, heightAddr, lowAddr))
        }
        val groupKey2 = list[1]
        val group2 = groupMap[groupKey2 - 49]
        LogUtils.v("jdoe ++ -- group2 : $group2")
        val heightAddr2:Int
        val lowAddr2:Int
        val opcode2: Int
        // Key 0x34 is always written with opcode 3 and address 0 and gets no JSON entry, so
        // listKeysBean ends up with keys 0x31 to 0x33 only.
        if (list[1] == 0x34) {
            opcode2 = 3
            lowAddr2 = 0
            heightAddr2 = 0
        } else {
            if (group2 == null || group2.id == 65536L) {
                opcode2 = 0
                lowAddr2 = 0
                heightAddr2 = 0
                listKeysBean.put(getKeyBean(groupKey2, opcode2, getString(R.string.click_config)))
            } else {
                isOK = true
                opcode2 = 3
                lowAddr2 = group2.meshAddr and 0xff
                heightAddr2 = (group2.meshAddr shr 8) and 0xff
                listKeysBean.put(getKeyBean(groupKey2, opcode2, group2.name, heightAddr2, lowAddr2))
            }
        }
        val params = byteArrayOf(groupKey1.toByte(), opcode.toByte(), heightAddr.toByte(), lowAddr.toByte(), 0x00,
                groupKey2.toByte(), opcode2.toByte(), heightAddr2.toByte(), lowAddr2.toByte(), 0x00)
        return params
    }

    /**
     * Scene mode mirrors sendParms but with getSceneParm; in mesh mode the loading dialog is shown
     * here and again by sendCommon.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        val buttonList = mutableListOf(0x31, 0x32)
        val buttonList2 = mutableListOf(0x33, 0x34)
        val paramGroup = getSceneParm(buttonList)
        val paramGroup2 = getSceneParm(buttonList2)
        sceneParamList.add(paramGroup)
        sceneParamList.add(paramGroup2)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Constant.IS_ROUTE_MODE) showLoadingDialog(getString(R.string.setting_switch))
        sendCommon(sceneParamList, 1)
    }

    /**
     * Positions 0 to 2 act on one row: disabling dims its label to half opacity, disables its
     * relay toggle and rename icon and resets the toggle to the off icon; enabling restores them.
     * Any other position applies to all three rows, and disabling that way leaves the icons as
     * they are.
     */
    private fun setRelaySwitchEnable(position: Int, enable: Boolean) {
        when (position) {
            0 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_1).apply {
                        alpha = 0.5f
                    }
                    findViewById<ImageView>(R.id.cb_light_1).apply {
                        alpha = 0.5f
                        setImageResource(R.mipmap.icon_off2)
                        isEnabled = false
                    }
                    findViewById<ImageView>(R.id.img_light1_rename).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                } else {
                    findViewById<TextView>(R.id.tv_light_1).apply {
                        alpha = 1f
                    }
                    findViewById<ImageView>(R.id.cb_light_1).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<ImageView>(R.id.img_light1_rename).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                }
            }
            1 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_2).apply {
                        alpha = 0.5f
                    }
                    findViewById<ImageView>(R.id.cb_light_2).apply {
                        alpha = 0.5f
                        setImageResource(R.mipmap.icon_off2)
                        isEnabled = false
                    }
                    findViewById<ImageView>(R.id.img_light2_rename).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                } else {
                    findViewById<TextView>(R.id.tv_light_2).apply {
                        alpha = 1f
                    }
                    findViewById<ImageView>(R.id.cb_light_2).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<ImageView>(R.id.img_light2_rename).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                }
            }
            2 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_3).apply {
                        alpha = 0.5f
                    }
                    findViewById<ImageView>(R.id.cb_light_3).apply {
                        alpha = 0.5f
                        setImageResource(R.mipmap.icon_off2)
                        isEnabled = false
                    }
                    findViewById<ImageView>(R.id.img_light3_rename).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                } else {
                    findViewById<TextView>(R.id.tv_light_3).apply {
                        alpha = 1f
                    }
                    findViewById<ImageView>(R.id.cb_light_3).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<ImageView>(R.id.img_light3_rename).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                }
            }
            else -> {
                if (enable) {
                    findViewById<TextView>(R.id.tv_light_1).apply {
                        alpha = 1f
                    }
                    findViewById<ImageView>(R.id.cb_light_1).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<TextView>(R.id.tv_light_2).apply {
                        alpha = 1f
                    }
                    findViewById<ImageView>(R.id.cb_light_2).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<TextView>(R.id.tv_light_3).apply {
                        alpha = 1f
                    }
                    findViewById<ImageView>(R.id.cb_light_3).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<ImageView>(R.id.img_light1_rename).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<ImageView>(R.id.img_light2_rename).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                    findViewById<ImageView>(R.id.img_light3_rename).apply {
                        alpha = 1f
                        isEnabled = true
                    }
                } else {
                    findViewById<TextView>(R.id.tv_light_1).apply {
                        alpha = 0.5f
                    }
                    findViewById<ImageView>(R.id.cb_light_1).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                    findViewById<TextView>(R.id.tv_light_2).apply {
                        alpha = 0.5f
                    }
                    findViewById<ImageView>(R.id.cb_light_2).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                    findViewById<TextView>(R.id.tv_light_3).apply {
                        alpha = 0.5f
                    }
                    findViewById<ImageView>(R.id.cb_light_3).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                    findViewById<ImageView>(R.id.img_light1_rename).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                    findViewById<ImageView>(R.id.img_light2_rename).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                    findViewById<ImageView>(R.id.img_light3_rename).apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Opcode 12 marks a relay key, which is named after its keyNameList entry; every other opcode,
     * or a key outside 0x31..0x33, gets click_config.
     */
    private fun getKeyName(keyIndex: Int, opcode: Int): String {
        return if (opcode == 12) {
            when (keyIndex) {
                0x31 -> keyNameList[0]
                0x32 -> keyNameList[1]
                0x33 -> keyNameList[2]
                else -> getString(R.string.click_config)
            }
        } else {
            getString(R.string.click_config)
        }
    }

    /**
     * Encodes one key pair for scene mode. A missing, placeholder or checked entry is not a scene:
     * a checked entry on keys 0x31..0x33 becomes relay opcode 0x0C and sets isOK, anything else
     * opcode 0. A real scene gets opcode 0x80 as a signed byte and its id, and sets isOK.
     */
    private fun getSceneParm(list: MutableList<Int>): ByteArray {
        val sceneKey1 = list[0]
        val scene1 = sceneMap[sceneKey1 - 49]
        val opcode:Int
        val sceneId:Long
        if (scene1 == null || scene1.id == 65536L || scene1.isChecked) { //未选择或者选择设置继电器
            opcode = if (sceneKey1 in 0x31..0x33 && scene1 != null && scene1.isChecked) { //选择设置继电器
                isOK = true
                0x0C
            } else {
                0
            }
            sceneId = 65536L
            listKeysBean.put(getKeyBean(sceneKey1, opcode, getKeyName(list[0], opcode)))

        } else {
            isOK = true
            // 0x80.toByte().toInt() is −128, which is also the value stored as featureId in the
            // JSON.
            opcode = 0x80.toByte().toInt()
            sceneId = scene1.id
            // The scene id goes into reserveValue_B, which initDataToView reads back to find the
            // scene.
            listKeysBean.put(getKeyBean(sceneKey1, opcode, scene1.name, 0, scene1.id.toInt()))
        }
        val sceneKey2 = list[1]
        val scene2 = sceneMap[sceneKey2 - 49]
        val opcode2: Int
        val sceneId2: Long
        // Key 0x34 is always sent with opcode −128 and the placeholder id, and gets no JSON entry.
        if (list[1] == 0x34) {
            sceneId2 = 65536L
            opcode2 = 0x80.toByte().toInt()
        } else {
            if (scene2 == null || scene2.id == 65536L || scene2.isChecked) {
                opcode2 = if (sceneKey2 in 0x31..0x33 && scene2 != null && scene2.isChecked) { //选择设置继电器
                    isOK = true
                    0x0C
                } else {
                    0
                }
                sceneId2 = 65536L
                listKeysBean.put(getKeyBean(sceneKey2, opcode2, getKeyName(list[1], opcode2)))

            } else {
                isOK = true
                opcode2 = 0x80.toByte().toInt()
                listKeysBean.put(getKeyBean(sceneKey2, opcode2, scene2.name, 0, scene2.id.toInt()))
                sceneId2 = scene2.id
            }
        }
        // Only the low eight bits of each scene id survive toByte(): 65536 becomes 0 and id 300
        // becomes 44.
        return byteArrayOf(sceneKey1.toByte(), opcode.toByte(), 0x00, sceneId.toInt().toByte(), 0x00,
                sceneKey2.toByte(), opcode2.toByte(), 0x00, sceneId2.toInt().toByte(), 0x00)
    }

    /**
     * Router path for all three modes: the JSON keys become KeyBean objects and are posted with
     * the mode and service id "3028", which tzRouterConfigSixSwRecevice matches on the reply.
     * errorCode 0 starts a loading dialog and a timer of the server-given timeout that reports
     * config_fail unless the reply cancels it first; other codes show their toast.
     */
    private fun routerConfigSixSw(deviceId: Long) {
        val keyBeanList = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        val observable = RouterModel.configFourAndSixSw("3028", deviceId, configSwitchType, keyBeanList)
        observable?.subscribe({
            LogUtils.v("tmk-----------收到路由配置六键请求-------$it")
            when (it.errorCode) {
                0 -> {
                    showLoadingDialog(getString(R.string.please_wait))
                    disposableRouteTimer?.dispose()
                    disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS).subscribe {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                    }
                }
                90004 -> ToastUtils.showShort(getString(R.string.region_no_router))
                90005 -> ToastUtils.showShort(getString(R.string.router_offline))
                // For this code local data is deleted, a fresh sync for DBUtils.lastUser starts
                // and the screen closes; a null lastUser makes the !! throw.
                90018 -> {
                    DBUtils.deleteLocalData()
                    SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.lastUser!!, syncCallbackGet)
                    finish()
                }
                90008 -> {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                }
                90007 -> ToastUtils.showShort(getString(R.string.gp_not_exit))
                90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))
                else -> ToastUtils.showShort(it.message)
            }
        }, {
            ToastUtils.showShort(it.message)
        })
    }

    /**
     * Binds a key pair to the group in groupMap[0], using getOnlyGroupOpcode for each key, and
     * returns an empty array when that entry is missing. Example: keyIndex 0x31 yields opcodes
     * 0x03 and 0x02 with the group's split address; a non-placeholder group sets isOK.
     */
    private fun getOnlyGroupParam(keyIndex: Int): ByteArray {
        val group = groupMap[0] ?: return ByteArray(0)

        val lowAddrAll = (group.meshAddr and 0xff)
        val heightAddrAll = (group.meshAddr shr 8) and 0xff
        if (group.id != 65536L) {
            isOK = true
        }
        val opcodeAll = getOnlyGroupOpcode(keyIndex)
        listKeysBean.put(getKeyBean(keyIndex, opcodeAll, group.name, heightAddrAll, lowAddrAll))

        val opcodeAll2 = getOnlyGroupOpcode(keyIndex + 1)
        listKeysBean.put(getKeyBean(keyIndex + 1, opcodeAll2, group.name, heightAddrAll, lowAddrAll))
        return byteArrayOf(keyIndex.toByte(), getOnlyGroupOpcode(keyIndex).toByte(), heightAddrAll.toByte(), lowAddrAll.toByte(), 0x00,
                (keyIndex + 1).toByte(), getOnlyGroupOpcode(keyIndex + 1).toByte(), heightAddrAll.toByte(), lowAddrAll.toByte(), 0x00)
    }


    /**
     * Finishes a mesh configuration. Reconfiguring with isConfigGroup 1 keeps the address, saves
     * the record and closes on the main thread without touching the mesh; otherwise
     * Commander.updateMeshName assigns newMeshAddr and on success the record is saved before
     * updateMeshGroupSuccess runs on the main thread, while failure runs updateMeshGroupFailure.
     */
    fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr =
                if (isReConfig())
                    mDeviceInfo?.meshAddress ?: 0
                else
                    UserSingleModel.getNewAddress()

        LogUtils.v("jdoe-----------更新开关新mesh-------$newMeshAddr")
        if (isReConfig() && isConfigGroup == 1) {
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig()) {
                    showRenameDialog(getSwitchDate(), false)
                } else {
                    finishAc()
                }
                hideLoadingDialog()
            }
            return
        }
        Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {

            if (mDeviceInfo != null) {
                // updateSwitch reads the mesh address from mDeviceInfo, so it is changed to the
                // new one first.
                mDeviceInfo!!.meshAddress = newMeshAddr
            }
            updateSwitch(isConfigGroup)

            GlobalScope.launch(Dispatchers.Main) {
                updateMeshGroupSuccess()
            }

        }, failedCallback = {
            GlobalScope.launch(Dispatchers.Main) {
                updateMeshGroupFailure()
            }
        })
    }


    /**
     * Persists the configuration. With groupName "false" it edits the record found by mesh address
     * or, when none exists, creates one; otherwise it edits getSwitchDate() in place. All three
     * store the mode, group or scene ids, listKeysBean and backlight and reset values.
     */
    private fun updateSwitch(configGroup: Int) {
        if (groupName == "false") {
            val switchByMeshAddr: DbSwitch? = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            switchByMeshAddr?.let {  //更新
                // Existing record: renamed to the switch label, a dash and its mesh address, and
                // moved to newMeshAddr.
                it.name = getString(R.string.s2_s_three_switch) + '-' + (mDeviceInfo?.meshAddress ?: 0)
                it.meshAddr = newMeshAddr
                it.type = configGroup
                DBUtils.saveSwitch(setGroupIdsOrSceneIds(configGroup == 0, it).apply {
                    keys = listKeysBean.toString()
                    backgroundLight = this@ConfigS2SmartThreeSwitchActivity.backgroundLight
                    resetTime = this@ConfigS2SmartThreeSwitchActivity.resetTime
                    // When no version came in the intent, the device's firmware revision is used
                    // and also kept in the activity's version.
                    if (TextUtils.isEmpty(this@ConfigS2SmartThreeSwitchActivity.version)) this@ConfigS2SmartThreeSwitchActivity.version = mDeviceInfo!!.firmwareRevision
                    version = this@ConfigS2SmartThreeSwitchActivity.version
                    LogUtils.v("jdoe -- 保存dbSixSwitch $this")
                }, false)
                getSwitchDate()?.let { switch1 ->
                    var deviceValue = "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":" +
                            "\"" + switch1.id.toString()+ "\"," +
                            "\"version\":" + "\""+ switch1.version+ "\"," +
                            "\"deviceMeshAddress\":" + "\""+ switch1.meshAddr + "\","+
                            "\"mac\":" + "\""+ switch1.macAddr + "\"},\"name\":" + "\"" + switch1.name + "\"}"
                    LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_SIX_KEY.value, switch1.meshAddr, null, deviceValue)
                }
                setSwitchDate(it)
            }
                    ?: run {
                        //创建数据, 保存开关
                        val dbSixSwitch = DbSwitch()
                        // The new record is saved once before its fields are set and again
                        // afterwards; index is copied from the id it holds after the first save.
                        DBUtils.saveSwitch(dbSixSwitch, false, dbSixSwitch.type, dbSixSwitch.keys)
                        setGroupIdsOrSceneIds(configGroup == 0, dbSixSwitch)
                        dbSixSwitch.let {
                            it.type = configGroup
                            it.macAddr = mDeviceInfo?.macAddress
                            it.meshAddr = mDeviceInfo?.meshAddress ?: 0
                            it.productUUID = mDeviceInfo?.productUUID ?: 0
                            it.index = it.id.toInt()
                            it.backgroundLight = this@ConfigS2SmartThreeSwitchActivity.backgroundLight
                            it.resetTime = this@ConfigS2SmartThreeSwitchActivity.resetTime
                            if (TextUtils.isEmpty(version)) version = mDeviceInfo!!.firmwareRevision
                            it.version = this@ConfigS2SmartThreeSwitchActivity.version
                            it.keys = listKeysBean.toString()
                            Log.e("jdoe", "jdoe*****设置新的开关使用插入替换$it")
                            DBUtils.saveSwitch(it, false, it.type, it.keys)
                            var deviceValue = "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":" +
                                    "\"" + it.id + "\"," +
                                    "\"version\":" + "\""+ it.version+ "\"," +
                                    "\"deviceMeshAddress\":" + "\""+ it.meshAddr + "\","+
                                    "\"mac\":" + "\""+ it.macAddr + "\"},\"name\":" + "\"" + it.name + "\"}"
                            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value, Constant.device_type.SWITCH_SIX_KEY.value, it.meshAddr, it.macAddr, deviceValue)
                            LogUtils.v("jdoe", "jdoe*****设置新的开关使用插入替换${DBUtils.getAllSwitch()}")
                            // Records the addition against the id found by MAC, together with the
                            // table name, type and keys.
                            DBUtils.recordingChange(DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", it.type, it.keys)
                            setSwitchDate(it)
                        }
                    }
        } else {
            // In-place path: getSwitchDate() must be non-null here, as the !! calls require.
            getSwitchDate()!!.type = configGroup
            setGroupIdsOrSceneIds(configGroup == 0, getSwitchDate()!!)
            getSwitchDate()!!.keys = listKeysBean.toString()
            getSwitchDate()?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            getSwitchDate()?.backgroundLight = backgroundLight
            getSwitchDate()?.resetTime = resetTime
            DBUtils.saveSwitch(getSwitchDate()!!, false)
            var deviceValue = "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":" +
                    "\"" + getSwitchDate()!!.id.toString()+ "\"," +
                    "\"version\":" + "\""+ getSwitchDate()!!.version+ "\"," +
                    "\"deviceMeshAddress\":" + "\""+ getSwitchDate()!!.meshAddr + "\","+
                    "\"mac\":" + "\""+ getSwitchDate()!!.macAddr + "\"},\"name\":" + "\"" + getSwitchDate()!!.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_SIX_KEY.value, getSwitchDate()!!.meshAddr, null, deviceValue)
        }
        // Runs after all three paths, so keyArray and keyNameList reach the current record
        // whichever branch saved it.
        SwitchUtils.updateSwitchRelay(getSwitchDate(), keyArray, keyNameList)
    }

    /**
     * Concatenates the ids of all four map entries with a trailing comma, in insertion order 0..3,
     * placeholders included: choosing group id 7 on key 0 only gives "7,65536,65536,65536,". The
     * group map is used when configGroup is true, otherwise the scene map.
     */
    private fun setGroupIdsOrSceneIds(configGroup: Boolean, dbSixSwitch: DbSwitch): DbSwitch {
        var ids = ""
        if (configGroup) {
            groupMap.forEach {
                ids += it.value.id.toString() + ","
            }
            dbSixSwitch.groupIds = ids
        } else {
            sceneMap.forEach {
                ids += it.value.id.toString() + ","
            }
            dbSixSwitch.sceneIds = ids
        }

        return dbSixSwitch
    }

    /**
     * Builds one key entry; a group address is split into reserveValue_A (high byte) and
     * reserveValue_B (low byte), which initDataToView rejoins as A shl 8 or B. Scene entries put 0
     * in A and the scene id in B.
     */
    private fun getKeyBean(keyId: Int, featureId: Int, name: String = "", hight8Mes: Int = 0, low8Mes: Int = 0): JSONObject {
        val jsonObj = JSONObject()
        jsonObj.put("keyId", keyId)
        jsonObj.put("featureId", featureId)
        jsonObj.put("reserveValue_A", hight8Mes)
        jsonObj.put("reserveValue_B", low8Mes)
        jsonObj.put("name", name)
        return jsonObj
    }

    /**
     * Makes the backlight menu entry visible after the base menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return onCreateOptionsMenu
    }

    /**
     * Opens a slider at the current backlight level and sends the chosen value from a GlobalScope
     * coroutine; the backgroundLight field itself is not changed here.
     */
    override fun setBackLight() {
        SpeedDialog(this, backgroundLight, R.style.Dialog, "${getString(R.string.back_light_set)}:") { v ->
            GlobalScope.launch {
                setBackLight(v.toInt())
            }
        }.show()
    }

    /**
     * Status 0 from the router saves the backgroundLight field to the record looked up by the
     * current switch id (−1 when there is none); other statuses change nothing.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val switchById = DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1L)
        if (cmdBean.status == 0) {
            switchById?.backgroundLight = backgroundLight
            switchById?.let {
                DBUtils.saveSwitch(it, false)
            }

        }
    }

    /**
     * Same slider as the backlight one, seeded with resetTime and marked as not a backlight
     * setting; the chosen value goes out on a GlobalScope coroutine.
     */
    override fun setResetTime() {
        super.setResetTime()
        val dialog = SpeedDialog(this, resetTime, R.style.Dialog, "${getString(R.string.reset_time_setting)}:") { v ->
            GlobalScope.launch {
                setResetTime(v.toInt())
            }
        }
        dialog.isBackLightSet = false
        dialog.show()
    }

    /**
     * Cycles 0 → 1 → 2 → 0; from mode 2 the next value is 0. If the next mode equals the saved
     * switch type, initDataToView restores the saved configuration and sets configSwitchType from
     * the record; otherwise the maps are reset to placeholders and the layout for the new mode is
     * shown.
     */
    private fun changeMode() {
        isOK = false
        var tempValue = (configSwitchType + 1) % 3
        //下一种类型与已保存的类型一致时回填显示已保存的配置
        if (getSwitchDate() != null && tempValue == getSwitchDate()!!.type) {
            initDataToView()
        } else {
            setDefaultData()
            when (tempValue % 3) {
                0 -> {
                    setTextColorsAndText(0)
                    configSwitchType = 0
                }
                1 -> {
                    configSwitchType = 1
                    setTextColorsAndText(1)
                    // In scene mode the relay rows are usable for a new switch and dimmed when
                    // reconfiguring.
                    setRelaySwitchEnable(-1, !isReConfig())
                }
                2 -> {
                    configSwitchType = 2
                    setTextColorsAndText(2)
                }
            }
        }
    }

    /**
     * Resets the three relay names to the default light labels.
     */
    private fun initStringList() {
        keyNameList.clear()
        keyNameList.add(getString(R.string.light_1))
        keyNameList.add(getString(R.string.light_2))
        keyNameList.add(getString(R.string.light_3))
    }

    /**
     * Maps are reset and names filled before the intent is read, and the reconfigure flag must be
     * set before initDataToView, which needs the DbSwitch passed as extra "switch". A new switch
     * starts in scene mode.
     */
    override fun initData() {
        LogUtils.vTag(TAG, "initdata")
        setDefaultData()
        initStringList()
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.s2_s_three_switch)
        mDeviceInfo = intent.getParcelableExtra<DeviceInfo>("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        setReConfig(groupName != null && groupName == "true")

        getFiRename()?.isVisible = isReConfig()
        if (isReConfig()) {
            // A missing extras bundle or a value that is not a DbSwitch makes this line throw.
            setSwitchDate(intent.extras!!["switch"] as DbSwitch)
            LogUtils.v("jdoe=========================${getSwitchDate()}")
            findViewById<TextView>(R.id.toolbarTv).text = getSwitchDate()?.name
            backgroundLight = getSwitchDate()?.backgroundLight ?: 100
            resetTime = getSwitchDate()?.resetTime ?: 5
            initDataToView()
        } else {
            setTextColorsAndText(1)
        }
    }

    /**
     * Maps keyId 0x31..0x33 to rows 0..2; the second argument is the enable flag passed on to
     * setRelaySwitchEnable, and other keys do nothing.
     */
    private fun setRelayFalse(feature: Int, isScene: Boolean = false) {
        when (feature) {
            0x31 -> setRelaySwitchEnable(0, isScene)
            0x32 -> setRelaySwitchEnable(1, isScene)
            0x33 -> setRelaySwitchEnable(2, isScene)
        }
    }

    /**
     * Rebuilds the maps and labels from the saved keys JSON, taking the mode from the saved type.
     * Unparsable JSON shows a toast and leaves state unchanged; without saved keys nothing
     * happens.
     */
    private fun initDataToView() {
        getSwitchDate()?.keys?.let {
            try {
                listKeysBean = JSONArray(it)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }
            findViewById<TextView>(R.id.toolbarTv).text = getSwitchDate()?.name
            configSwitchType = getSwitchDate()!!.type
            clickType = 1
            LogUtils.v(TAG, "测试 configSwitchType is $configSwitchType")
            setTextColorsAndText(configSwitchType)
            for (i in 0 until listKeysBean.length()) {
                var jsonObject = listKeysBean.getJSONObject(i)
                val feature = jsonObject.getInt("keyId")//49 --52
                val opcode = jsonObject.getInt("featureId")//解析opcode
                val bgName = jsonObject.getString("name")
                when (configSwitchType) {
                    0 -> {
                        // Rejoins the split address: A = 0x80 and B = 0x05 give group 0x8005,
                        // which is looked up unless the opcode is 0.
                        val groupAddress = jsonObject.getInt("reserveValue_A") shl 8 or jsonObject.getInt("reserveValue_B")
                        var tempText: String
                        val group = if (opcode == 0) null else DBUtils.getGroupByMeshAddr(groupAddress)
                        if (group != null) {
                            groupMap[feature - 49] = group
                            tempText = if (group.name == "") getString(R.string.click_config) else group.name
                        } else {
                            tempText = getString(R.string.click_config)
                        }

                        when (feature) {
                            0x31 -> {
                                findViewById<TextView>(R.id.six_switch_b1).text = tempText
                            }
                            0x32 -> {
                                findViewById<TextView>(R.id.six_switch_b2).text = tempText
                            }
                            0x33 -> {
                                findViewById<TextView>(R.id.six_switch_b3).text = tempText
                            }
                        }
                    }
                    1 -> {
                        // Scene mode: reserveValue_B holds the scene id, or 0 for relay and unset
                        // keys.
                        val sceneAddr = jsonObject.getInt("reserveValue_B") //解析场景地址
                        var tempText: String
                        var scene = DBUtils.getSceneByID(sceneAddr.toLong())
                        sceneMap[feature - 49] = if (scene != null) {
                            tempText = if (scene.name == "") {
                                getString(R.string.click_config)
                            } else {
                                // A found scene on a relay key gets the placeholder id 65536L, so
                                // getSceneParm no longer sends it as a scene; on any other key the
                                // row's relay controls are dimmed.
                                if (opcode == 12) {
                                    scene.id = 65536L
                                } else {
                                    setRelayFalse(feature, false)
                                }
                                scene.name
                            }
                            scene
                        } else {
                            // No scene found: a placeholder is stored; a relay key (opcode 12) is
                            // checked, keeps its saved name and its row enabled, and any other
                            // key's row is dimmed.
                            scene = DbScene()
                            scene.id = 65536L
                            if (opcode == 12) {//设置继电器
                                tempText = bgName
                                scene.isChecked = true
                                setRelayFalse(feature, true)
                            } else {
                                tempText = getString(R.string.click_config)
                                setRelayFalse(feature, false)
                            }
                            scene
                        }

                        // Relay keys show and remember their saved name; other keys restore the
                        // default light label.
                        when (feature) {
                            0x31 -> {
                                if (opcode == 12) {
                                    keyNameList[0] = tempText
                                    findViewById<TextView>(R.id.tv_light_1).text = tempText
                                } else {
                                    keyNameList[0] = getString(R.string.light_1)
                                    findViewById<TextView>(R.id.tv_light_1).text = keyNameList[0]
                                }
                                findViewById<TextView>(R.id.six_switch_b1).text = tempText
                            }
                            0x32 -> {
                                if (opcode == 12) {
                                    keyNameList[1] = tempText
                                    findViewById<TextView>(R.id.tv_light_2).text = tempText
                                } else {
                                    keyNameList[1] = getString(R.string.light_2)
                                    findViewById<TextView>(R.id.tv_light_2).text = keyNameList[1]
                                }
                                findViewById<TextView>(R.id.six_switch_b2).text = tempText
                            }
                            0x33 -> {
                                if (opcode == 12) {
                                    keyNameList[2] = tempText
                                    findViewById<TextView>(R.id.tv_light_3).text = tempText
                                } else {
                                    keyNameList[2] = getString(R.string.light_3)
                                    findViewById<TextView>(R.id.tv_light_3).text = keyNameList[2]
                                }
                                findViewById<TextView>(R.id.six_switch_b3).text = tempText
                            }
                        }
                    }
                    // Single-group mode: each entry with a nonzero opcode is looked up by its
                    // address and, when found, replaces currentGroup.
                    2 ->{
                        val groupAddress = jsonObject.getInt("reserveValue_A") shl 8 or jsonObject.getInt("reserveValue_B")
                        var tempText: String
                        val group = if (opcode == 0) null else DBUtils.getGroupByMeshAddr(groupAddress)
                        if (group != null) {
                            currentGroup = group
                            tempText = if (group.name == "") getString(R.string.click_config) else group.name
                        } else {
                            tempText = getString(R.string.click_config)
                        }
                        findViewById<TextView>(R.id.tv_group_config).text = tempText
                    }
                }

            }
        }
    }

    /**
     * Disabled views keep their current image, so a dimmed row is not redrawn by status updates.
     */
    private fun ImageView.setViewImageResource(bol: Boolean) {
        if (this.isEnabled) {
            if (bol) {
                this.setImageResource(R.mipmap.icon_on2)
            } else {
                this.setImageResource(R.mipmap.icon_off2)
            }
        }

    }

    /**
     * Four placeholder entries per map, id 65536L. Scene placeholders are checked for a new
     * switch, so getSceneParm encodes keys 0x31..0x33 as relay keys until the user picks a scene.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (i in 0..3) {
            val groupBean = DbGroup()
            groupBean.id = 65536L
            groupMap[i] = groupBean
            val sceneBean = DbScene()
            sceneBean.id = 65536L
            sceneBean.isChecked = !isReConfig()
            sceneMap[i] = sceneBean
        }
    }

    override fun updateS2Switch() {
        finishAc()
    }

    /**
     * Handles only replies for service "3028" sent by routerConfigSixSw: cancels the timeout, and
     * on status 0 stores listKeysBean on the current record before routerUpdateSwitch saves relay
     * states and names.
     */
    override fun tzRouterConfigSixSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("tmk-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id == "3028") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                getSwitchDate()?.keys = listKeysBean.toString()
                routerUpdateSwitch(keyArray, keyNameList, true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * Shows the controls for a mode: modes 0 and 1 use buttons b1..b3, mode 2 shows fixed labels
     * on b4..b6 plus the group picker, and the relay card control_config is visible only in mode
     * 1. Mode 1 labels show the default light names for a new switch and click_config when
     * reconfiguring.
     */
    private fun setTextColorsAndText(sw_type: Int) {
        when (sw_type) {
            0 -> {
                findViewById<TextView>(R.id.six_switch_b1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b4).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b5).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b6).visibility = View.GONE
                findViewById<TextView>(R.id.tv_group_config).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b1).text = getString(R.string.click_config)//"点击配置"
                findViewById<TextView>(R.id.six_switch_b2).text = getString(R.string.click_config)//"点击配置"
                findViewById<TextView>(R.id.six_switch_b3).text = getString(R.string.click_config)//"点击配置"
                findViewById<TextView>(R.id.six_switch_title).text = getString(R.string.group_switch) //组群开关
                findViewById<CardView>(R.id.control_config).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.six_switch_b1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b4).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b5).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b6).visibility = View.GONE
                findViewById<TextView>(R.id.tv_group_config).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b1).text = if (!isReConfig()) getString(R.string.light_1) else getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b2).text = if (!isReConfig()) getString(R.string.light_2) else getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b3).text = if (!isReConfig()) getString(R.string.light_3) else getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_title).text = getString(R.string.light_scene_switch)  //单灯场景开关
                findViewById<CardView>(R.id.control_config).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.six_switch_b1).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b2).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b3).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b5).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b6).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b4).text = "ON/OFF"
                findViewById<TextView>(R.id.six_switch_b5).text = getString(R.string.light_cycle)  //"灯循环"
                findViewById<TextView>(R.id.six_switch_b6).text = getString(R.string.color_temp_cycle)  //"色温循环"
                findViewById<TextView>(R.id.tv_group_config).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_group_config).text = getString(R.string.click_config)  //"点击配置"
                findViewById<TextView>(R.id.six_switch_title).text = getString(R.string.group_one_switch)  //"单灯群组开关"
                findViewById<CardView>(R.id.control_config).visibility = View.GONE
            }
        }
    }

    override fun initView() {
        LogUtils.vTag(TAG, "initView")
        findViewById<TextView>(R.id.toolbarTv).setText(R.string.s2_s_three_switch)
        findViewById<ImageView>(R.id.img_function1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_function1).setImageResource(R.drawable.icon_change_small)
        // The navigation button closes with finishAc(true), which skips the saved-relay check.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishAc(true) }
        makePop()
    }

    /**
     * A forced close disconnects in mesh mode and finishes. An unforced close while reconfiguring
     * a switch with at least one saved relay key reloads the saved view instead of closing;
     * otherwise it closes the same way as a forced one.
     */
    fun finishAc(isFinishForce: Boolean = false) {
        if (isFinishForce) {
            if (!Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                TelinkLightService.Instance()?.disconnect()
            }
            finish()
        } else {
            if (isReConfig() && getLightValue() != 0) {
                initDataToView()
            } else {
                if (!Constant.IS_ROUTE_MODE) {
                    TelinkLightService.Instance()?.idleMode(true)
                    TelinkLightService.Instance()?.disconnect()
                }
                finish()
            }
        }
    }


    /**
     * Hooks the rename dialog: confirm rejects names for which StringUtils.compileExChar returns
     * true; mesh mode renames locally, router mode posts the rename and logs it. Dismissing the
     * dialog for a new switch closes the screen through finishAc.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener {
            val str = renameEt?.text.toString().trim()
            if (!StringUtils.compileExChar(str)) {
                val name = renameEt?.text.toString().trim()
                if (!Constant.IS_ROUTE_MODE) {
                    renameSw(name)
                } else {
                    routerRenameSw(getSwitchDate()!!, name)
                    var deviceValue = "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":" +
                            "\"" + getSwitchDate()!!.id.toString()+ "\"," +
                            "\"version\":" + "\""+ getSwitchDate()!!.version+ "\"," +
                            "\"deviceMeshAddress\":" + "\""+ getSwitchDate()!!.meshAddr + "\","+
                            "\"mac\":" + "\""+ getSwitchDate()!!.macAddr + "\"},\"name\":" + "\"" + getSwitchDate()!!.name + "\"}"
                    LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_SIX_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, deviceValue, Constant.IS_ROUTE_MODE)
                }
                // Skips dismiss when the activity is already finishing.
                if (!isFinishing) {
                    renameDialog.dismiss()
                }
                LogUtils.v("tmk改名后-----------${DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name}")
            } else
                ToastUtils.showLong(getString(R.string.rename_tip_check))
        }
        renameCancel?.setOnClickListener {
            if (!isFinishing)
                renameDialog.dismiss()
        }
        renameDialog.setOnDismissListener {
            if (!isReConfig()) {
                finishAc()
            }
        }
    }

    /**
     * Falls back to the record stored under the device's mesh address when no current record is
     * set; when none is found only a toast appears.
     */
    private fun renameSw(newName: String) {
        if (getSwitchDate() == null) {
            setSwitchDate(DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0))
        }
        getSwitchDate()?.name = newName
        findViewById<TextView>(R.id.toolbarTv).text = getSwitchDate()?.name
        if (getSwitchDate() != null) {
            DBUtils.saveSwitch(getSwitchDate()!!)
            var deviceValue = "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":" +
                    "\"" + getSwitchDate()!!.id.toString()+ "\"," +
                    "\"version\":" + "\""+ getSwitchDate()!!.version+ "\"," +
                    "\"deviceMeshAddress\":" + "\""+ getSwitchDate()!!.meshAddr + "\","+
                    "\"mac\":" + "\""+ getSwitchDate()!!.macAddr + "\"},\"name\":" + "\"" + getSwitchDate()!!.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_SIX_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, deviceValue, Constant.IS_ROUTE_MODE)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    /**
     * The three key buttons set configButtonTag; isGroup is true only in mode 1 and then opens the
     * scene chooser, otherwise the group chooser. The group-config label opens its own chooser
     * with request code 33 and returns early.
     */
    override fun onClick(v: View?) {
        var isGroup = true

        when (v?.id) {
            R.id.six_switch_b1 -> {
                isGroup = configSwitchType == 1
                this.configButtonTag = 0
            }
            R.id.six_switch_b2 -> {
                isGroup = configSwitchType == 1
                this.configButtonTag = 1
            }
            R.id.six_switch_b3 -> {
                isGroup = configSwitchType == 1
                this.configButtonTag = 2
            }
            R.id.tv_group_config -> { //选择单灯群组
                val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                bundle.putInt(Constant.TYPE_VIEW_ADDRESS, currentGroup?.meshAddr ?: 0)
                intent.putExtras(bundle)
                startActivityForResult(intent, 33)
                return
            }
        }

        if (isGroup) { //单灯场景，选择场景
            val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EIGHT_SWITCH_TYPE", 1)
            bundle.putInt(Constant.DEVICE_TYPE, 127)
            // KEY_DATA is the 1-based key number, e.g. 2 for the second button.
            if (this.configButtonTag in 0..3) bundle.putInt("KEY_DATA", this.configButtonTag + 1)
            if (configSwitchType == 0) {
                // The current choice for this key is passed along: a group mesh address in mode 0,
                // a scene id otherwise.
                bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[this.configButtonTag]?.meshAddr ?: 0)
            } else {
                bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[this.configButtonTag]?.id ?: 0L)
            }
            intent.putExtras(bundle)
            startActivityForResult(intent, requestCodeNum)
        } else { //选择组群开关
            val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EIGHT_SWITCH_TYPE", 0)
            bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
            intent.putExtras(bundle)
            startActivityForResult(intent, requestCodeNum)
        }
    }

    private fun setRenameTrue(feature: Int) {
        when (feature) {
            0 -> {
                findViewById<ImageView>(R.id.img_light1_rename).apply {
                    this.alpha = 1f
                    this.isEnabled = true
                }
            }
            1 -> {
                findViewById<ImageView>(R.id.img_light2_rename).apply {
                    this.alpha = 1f
                    this.isEnabled = true
                }
            }
            2 -> {
                findViewById<ImageView>(R.id.img_light3_rename).apply {
                    this.alpha = 1f
                    this.isEnabled = true
                }
            }
        }
    }

    /**
     * Applies a chooser result to configButtonTag's entry and button label. In modes 0 and 2 the
     * extra EIGHT_SWITCH_TYPE must be a DbGroup with a name, or the casts throw. In mode 1 a
     * KEY_DATA extra means the key was set to drive its relay; otherwise a scene came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeNum) {
            var bgName = ""
            when (configSwitchType) {
                0 -> {
                    val groupData = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    LogUtils.v(TAG, "选择测试 group is $groupData")
                    groupMap[configButtonTag] = groupData
                    bgName = groupData.name!!
                }
                1 -> {
                    if (data?.hasExtra("KEY_DATA") == true) { //选择继电器
                        bgName = when (configButtonTag) {
                            0 -> keyNameList[0]
                            1 -> keyNameList[1]
                            2 -> keyNameList[2]
                            else -> getString(R.string.light_1)
                        }

                        // Relay choice: a checked placeholder, which getSceneParm encodes as
                        // opcode 0x0C. The row is enabled for a new switch or when DeviceUtil
                        // reports this key configured as a light.
                        sceneMap[configButtonTag] = DbScene().apply {
                            isChecked = true
                            id = 65536L
                        }
                        setRelaySwitchEnable(configButtonTag, !isReConfig() || DeviceUtil.getKeyIsConfigLight(getSwitchDate(), configButtonTag))
                        setRenameTrue(configButtonTag)
                    } else {
                        val scene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")
                        LogUtils.v(TAG, "选择测试 scene is $scene")
                        // Scene choice: the entry is unchecked so getSceneParm sends it as a
                        // scene, and the row's relay controls are dimmed.
                        if (scene != null) {
                            sceneMap[configButtonTag] = scene
                            sceneMap[configButtonTag]?.isChecked = false
                            bgName = scene.name
                        }
                        setRelaySwitchEnable(configButtonTag, false)
                    }
                }
                2 -> {
                    val groupData = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    LogUtils.v(TAG, "选择测试 group is $groupData")
                    groupMap[configButtonTag] = groupData
                    bgName = groupData.name!!
                }
            }

            when (configButtonTag) {
                0 -> findViewById<TextView>(R.id.six_switch_b1).text = bgName
                1 -> findViewById<TextView>(R.id.six_switch_b2).text = bgName
                2 -> findViewById<TextView>(R.id.six_switch_b3).text = bgName
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 33) {
            // 单灯群组
            val data = data?.getSerializableExtra("EIGHT_SWITCH_TYPE")
            // Result of request 33; a missing or non-DbGroup extra makes this cast throw.
            currentGroup = data as DbGroup
            findViewById<TextView>(R.id.tv_group_config).text = currentGroup?.name
        }
    }

    /**
     * Only event type 97 is handled, by logging its sender; any exception, including one from a
     * null event, is caught and printed.
     */
    override fun performed(event: Event<Int>?) {
        try {
            when (event!!.type) {
                97 -> LogUtils.v(TAG, "getEle is " + event.sender)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fixed per-key opcodes for getOnlyGroupParam: 0x31 → 0x03, 0x32 → 0x02, 0x33 → 0x0A, anything
     * else 0x0B.
     */
    private fun getOnlyGroupOpcode(key: Int): Int {
        return when (key) {
            0x31 -> 0x03
            0x32 -> 0x02
            0x33 -> 0x0A
            else -> 0x0B
        }
    }

    override fun getSetLayoutId(): Int {
        return R.layout.s2_s_three_switch
    }

}
