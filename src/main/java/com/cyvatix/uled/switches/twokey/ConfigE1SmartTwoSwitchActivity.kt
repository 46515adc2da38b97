/*
 * Lets the user bind each of two keys on a smart switch either to a light group (type 0) or to a
 * scene or its own relay (type 1), then writes that binding to the device and the local database.
 * Per-key state lives in groupMap and sceneMap, keyed 0 and 1 (keyId 33 or 34 minus 33), while
 * keyArray holds relay on/off bits and listKeysBean holds the JSON key list that is stored and
 * sent. initData reads the intent, setDefaultData seeds placeholder entries and initDataToView
 * restores a stored switch. Picks made in ChooseGroupOrSceneActivity return through
 * onActivityResult into the maps. The use button runs confimCongfig, which builds a 10-byte
 * payload plus the JSON, then either sends it over the mesh and calls updateMeshGroup, or sends it
 * to the router and waits for tzRouterConfigFourSwRecevice.
 */
package com.cyvatix.uled.switches.twokey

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
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The two key buttons send their clicks to onClick; the other views get lambdas in initListener.
 */
class ConfigE1SmartTwoSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    override fun setToolBar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    /**
     * isReConfig is set in initData, and is true only when the "group" extra equals "true".
     */
    override fun setReConfig(): Boolean {
        return this.isReConfig
    }


    /**
     * The device's firmwareRevision is overwritten only by a non-empty version, but the menu title
     * is always set, even to null or empty.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version
        }
        fiVersion?.title = version
    }

    /**
     * Falls back to 0 when no device info came with the intent.
     */
    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    /**
     * The `!!` on the lookup throws unless a switch row exists for this MAC. The log record is
     * written before deleteSwitch is called with the device's current mesh address.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            var switchByMacAddr = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress!!)!!
            val logmessage = "{" +
                    "\"device_data\":{" +
                    "\"typeName\":\"S2四键开关\"," +
                    "\"id\":\"" + switchByMacAddr.id + "\"," +
                    "\"version\":\"" + switchByMacAddr.version + "\"," +
                    "\"deviceMeshAddress\":\"" + switchByMacAddr.meshAddr + "\"," +
                    "\"mac\":\"" + switchByMacAddr.macAddr + "\"" +
                    "}," +
                    "\"name\":\"" + switchByMacAddr.name + "\"" +
                    "}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value, Constant.device_type.SWITCH_FOUR_KEY.value, switchByMacAddr.meshAddr, switchByMacAddr.macAddr, logmessage, Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    /**
     * With no device info, a toast is shown and no OTA starts. The fixed 121 is the same value
     * passed to RouterModel.controlRelayStatus.
     */
    override fun goOta() {
        mDeviceInfo?.let {
            deviceOta(it, 121)
        } ?: ToastUtils.showShort(getString(R.string.invalid_data))
    }

    /**
     * Opens the base rename dialog for the loaded switch; the button handlers for that dialog are
     * installed in makePop.
     */
    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    //type 0群组 1场景
    private var configSwitchType = 1
    /**
     * Counter that changeMode advances, using its value mod 3 as the next type.
     * setTextColorsAndText resets it to 0 or 1, so the cycle continues from the type on screen.
     * Example: type 1 on screen, counter 1, tap → 2 (type 2); tap → 3, mod 3 is 0, and
     * setTextColorsAndText(0) sets it back to 0; the next tap gives 1.
     */
    private var configSwitchTypeNum = 1
    /**
     * Index (0 or 1) of the key button last tapped; onActivityResult uses it to decide which map
     * entry and label to replace.
     */
    private var configButtonTag = 1
    /**
     * Request code for ChooseGroupOrSceneActivity. onActivityResult ignores results that carry any
     * other code.
     */
    private var requestCodeNum = 100
    /**
     * Raw "group" intent extra. "true" marks reconfiguration. In updateSwitch, "false" selects the
     * path that looks up or creates a row, and any other value, null included, updates switchDate.
     */
    private var groupName: String? = null
    /**
     * LinkedHashMap keeps key order, so setGroupIdsOrSceneIds writes ids as key 0 then key 1.
     */
    private val groupMap = LinkedHashMap<Int, DbGroup>()
    /**
     * Cleared and refilled with a single payload on every send; the send loop walks it in order.
     */
    private val groupParamList = ArrayList<ByteArray>()
    private val sceneMap = LinkedHashMap<Int, DbScene>()
    private val sceneParamList = ArrayList<ByteArray>()
    private var newMeshAddr = 0
    /**
     * Set true by getGroupParm or getSceneParm when at least one key has a binding. It is not
     * cleared before a build, only in changeMode, so a true left by an earlier build carries over.
     */
    private var isOK = false
    private var currentGroup: DbGroup? = null
    /**
     * Rebuilt by each send and by initDataToView. Reading it before either has run throws, because
     * it is lateinit.
     */
    private lateinit var listKeysBean: JSONArray
    var mDeviceInfo: DeviceInfo? = null
    var onOff = 0
    /**
     * One entry per relay bit 0..3 as decoded by parseRelayStatus; only entries 0 and 1 have views
     * on this screen.
     */
    private var keyArray = arrayListOf(0, 0, 0, 0)
    /**
     * Default used for a new switch; initData replaces it with the stored value, falling back to
     * 100, when reconfiguring.
     */
    var backgroundLight: Int = 100
    private var clickType: Int = 0
    /**
     * Display names of the two relay keys, indexed 0 and 1. initStringList must fill it before the
     * rename buttons or getKeyName read it.
     */
    var keyNameList = ArrayList<String>()
    /**
     * Default used for a new switch; initData replaces it with the stored value, falling back to
     * 5, when reconfiguring.
     */
    var resetTime: Int = 5

    /**
     * Receives the mesh reply to Commander.getRelayStatus and decodes the status byte as a bit
     * mask.
     */
    private val relayCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }
    }

    /**
     * Wires all controls and then schedules a single relay status read, so the relay icons reflect
     * the device shortly after the screen opens.
     */
    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuItemClickListener)
        findViewById<ImageView>(R.id.img_function1).setOnClickListener { changeMode() }
        findViewById<TextView>(R.id.four_switch_use_button).setOnClickListener {
            // With no Bluetooth connection outside router mode, this tap only starts a reconnect.
            // The user must tap again to send the configuration.
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }
        findViewById<ImageView>(R.id.img_light1_rename).setOnClickListener {
            // Opens the app-wide rename dialog with key 1's current name; the listener object
            // receives the result.
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[0], FirstKeyNameListener(this))
        }
        findViewById<ImageView>(R.id.img_light2_rename).setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[1], SecondKeyNameListener(this))
        }
        findViewById<TextView>(R.id.four_switch_b1).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_b2).setOnClickListener(this)
        // Sends the inverted state of key 1 with mask 1. When reconfiguring, keyArray and the icon
        // are left untouched here and are updated only when the device reports status.
        findViewById<ImageView>(R.id.cb_light_1).setOnClickListener { v ->
            val value = if (keyArray[0] == 1) {
                0
            } else {
                1
            }
            if (!isReConfig) {
                keyArray[0] = value
                setViewImageResource((v as ImageView), keyArray[0] == 1)
            }
            sendRelayControl(1, value)
        }
        findViewById<ImageView>(R.id.cb_light_2).setOnClickListener { v ->
            val value = if (keyArray[1] == 1) {
                0
            } else {
                1
            }
            if (!isReConfig) {
                keyArray[1] = value
                setViewImageResource((v as ImageView), keyArray[1] == 1)
            }
            // The first argument is a bit mask and the second the value under it. For key 2,
            // turning on sends (2, 1 shl 1) = (2, 2) and turning off sends (2, 0).
            sendRelayControl(2, value shl 1)
        }
        // Builds a mask of relay keys and turns all of them on. When reconfiguring, the mask comes
        // from the stored keys; otherwise it comes from sceneMap entries flagged isChecked (relay
        // mode). Example: both keys checked gives 1 or 2 = 3, so (3, 3) is sent.
        findViewById<TextView>(R.id.all_on).setOnClickListener {
            var value = 0
            if (isReConfig) {
                value = getLightValue()
            } else {
                sceneMap.forEach { (index, scene) ->
                    if (scene.isChecked) {
                        val i = 1 shl index
                        LogUtils.v("value is $i")
                        value = value or i
                        keyArray[index] = 1
                        when (index) {
                            0 -> setViewImageResource((findViewById<ImageView>(R.id.cb_light_1)), true)
                            1 -> setViewImageResource((findViewById<ImageView>(R.id.cb_light_2)), true)
                        }
                    }
                }
            }
            sendRelayControl(value, value)
        }
        // Uses the same mask as all_on but sends 0 as the value, so every masked relay turns off.
        // Example: mask 3 sends (3, 0).
        findViewById<TextView>(R.id.all_off).setOnClickListener {
            var value = 0
            if (isReConfig) {
                value = getLightValue()
            } else {
                sceneMap.forEach { (index, scene) ->
                    if (scene.isChecked) {
                        value = value or (1 shl index)
                        keyArray[index] = 0
                        when (index) {
                            0 -> setViewImageResource((findViewById<ImageView>(R.id.cb_light_1)), false)
                            1 -> setViewImageResource((findViewById<ImageView>(R.id.cb_light_2)), false)
                        }
                    }
                }
            }
            sendRelayControl(value, 0)
        }
        // 延时读取继电器状态
        CoroutineScope(Dispatchers.IO).launch {
            // Waits 1 s on an IO coroutine, then asks for relay status. A mesh reply comes back
            // through relayCallBack. In router mode the result is pushed later to
            // tzRouterGetRelay, which is why the success handler here is empty.
            delay(1000)
            if (!Constant.IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress ?: 0, relayCallBack)
            } else {
                if (switchDate?.id != null) {
                    // "4028" is the router service id for a status read; the request is skipped
                    // when the loaded switch has no id.
                    RouterModel.getSmartRelayStatus("4028", switchDate!!.id!!.toInt(), switchDate!!.boundMac)
                            ?.subscribe({
                            }, {
                                LogUtils.e(TAG, "获取继电器状态失败")
                            })
                }
            }
        }
    }

    /**
     * Disabled views keep whatever icon they have, so a key bound to a scene keeps the off icon
     * that setRelaySwitchEnable gave it.
     */
    private fun setViewImageResource(view: ImageView, select: Boolean) {
        if (view.isEnabled) {
            if (select) {
                view.setImageResource(R.mipmap.icon_on2)
            } else {
                view.setImageResource(R.mipmap.icon_off2)
            }
        }
    }

    /**
     * Decodes the stored keys JSON and sets one bit per relay key (featureId 12): keyId 33 sets
     * bit 0, 34 sets bit 1, and any other id also sets bit 0. Example: both keys relay gives 3;
     * one scene key and one relay key on 34 gives 2. When parsing yields null, the result is 0.
     */
    private fun getLightValue(): Int {
        var value = 0
        MoshiUtils.fromJson<List<KeyBean>>(switchDate?.keys, Types.newParameterizedType(MutableList::class.java, KeyBean::class.java))
                ?.forEach {
                    if (it.featureId == 12) {
                        when (it.keyId) {
                            33 -> {
                                value = value or (1 shl 0)
                            }
                            34 -> {
                                value = value or (1 shl 1)
                            }
                            else -> {
                                value = value or (1 shl 0)
                            }
                        }
                    }
                }
        LogUtils.v("值测试 is $value")
        return value
    }

    /**
     * keyIndex is a mask of keys and onOff the bits to apply under it. A router request with a
     * non-zero errorCode only shows a toast. Otherwise a loading dialog waits the returned timeout
     * plus 1 s; tzRouterGetRelay disposes that timer when status arrives, and if it fires first it
     * reports failure.
     */
    private fun sendRelayControl(keyIndex: Int, onOff: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            Commander.relayControl(mDeviceInfo?.meshAddress ?: 0, keyIndex, onOff)
        } else {
            RouterModel.controlRelayStatus("S2Four", 121, mDeviceInfo?.meshAddress ?: 0, keyIndex, onOff)
                    ?.subscribe({
                        if (it.errorCode != 0) {
                            ToastUtils.showShort(it.message)
                            return@subscribe
                        }
                        showLoadingDialog(getString(R.string.please_wait))
                        disposableRouteTimer?.dispose()
                        disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout + 1L, TimeUnit.SECONDS).subscribe {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.config_fail))
                        }
                    }, {
                        LogUtils.e(TAG, "设置继电器状态失败")
                    })
        }
    }

    /**
     * Turns on the backlight menu entry after the base class has built the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return result
    }

    /**
     * The dialog starts at the current backgroundLight. The chosen value is applied through
     * setBackLightAfterDelay inside a GlobalScope coroutine.
     */
    override fun setBackLight() {
        val dialog = SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") {
            GlobalScope.launch {
                setBackLightAfterDelay(it)
            }
        }
        dialog.show()
    }

    /**
     * Router reply to a backlight change. Only status 0 writes the field backgroundLight into the
     * stored switch, and only when a row is found for the loaded switch's id.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val switch: DbSwitch? = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        if (cmdBean.status == 0) {
            switch?.backgroundLight = backgroundLight
            switch?.let { DBUtils.saveSwitch(it, false) }
        }
    }

    override fun setResetTime() {
        super.setResetTime()
        // Reuses the speed dialog for the reset time, starting at the current resetTime. Unlike
        // setBackLight, this dialog has isBackLightSet cleared.
        val resetDialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") {
            GlobalScope.launch {
                setResetTimeInDialog(it)
            }
        }
        resetDialog.isBackLightSet = false
        resetDialog.show()
    }

    /**
     * Router push of relay status. Cancelling the timeout first stops the config_fail toast from
     * sendRelayControl.
     */
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is ${cmdBean.switch_relay_status}")
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    /**
     * Bit i of status is relay i. Example: status 6 (0b0110) gives keyArray [0, 1, 1, 0], with key
     * 1's icon off and key 2's on. Only the first two keys have icons.
     */
    private fun parseRelayStatus(status:Int){
        val keyIsOpen = status and 0x01
        val keyIsOpen1 = status shr 1 and 0x01
        val keyIsOpen2 = status shr 2 and 0x01
        val keyIsOpen3 = status shr 3 and 0x01
        keyArray[0] = keyIsOpen
        keyArray[1] = keyIsOpen1
        keyArray[2] = keyIsOpen2
        keyArray[3] = keyIsOpen3
        setViewImageResource((findViewById<ImageView>(R.id.cb_light_1)), keyIsOpen == 1)
        setViewImageResource((findViewById<ImageView>(R.id.cb_light_2)), keyIsOpen1 == 1)
    }

    /**
     * Unregisters the device-state event after the base class has been torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    /**
     * Connects straight to this device's MAC. A 1 s poll stops once a connection exists, and a 10
     * s timer gives up; whichever finishes first disposes the other and hides the loading dialog.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) return
        var str = getString(R.string.connect_fail)
        showLoadingDialog(str)
        var parameters = Parameters.createAutoConnectParameters()
        parameters.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        val pas: String?
        if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME){
            pas=mesh.factoryPassword.toString()
        }else{
            pas = NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16)
        }
        parameters.setPassword(pas)
        parameters.autoEnableNotification(true)
        parameters.setTimeoutSeconds(10)
        parameters.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(parameters)
        // Declared before either subscription so each lambda can reach the other. The 1 s interval
        // cannot tick before disposable1 is assigned on the next statement.
        var disposable: Disposable? = null
        var disposable1: Disposable? = null
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                        disposable1?.dispose()
                        hideLoadingDialog()
                        disposable?.dispose()
                    }
                }
        disposable1 = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe {
                    disposable?.dispose()
                    hideLoadingDialog()
                }
    }

    /**
     * 执行配置命令，0群组、1场景
     */
    private fun confimCongfig() {
        // Type 2 matches no branch, so the button does nothing in that mode.
        when (configSwitchType) {
            0 -> sendParms()
            1 -> sendSceneParms()
        }
    }

    /**
     * 获取按键名称
     */
    private fun getKeyName(keyIndex: Int, opcode: Int): String {
        // Only relay keys (opcode 0x0C) show their user-given name; every other case gets the
        // click_config prompt.
        val keyName = if (opcode == 0x0c) {
            when (keyIndex) {
                33 -> keyNameList[0]
                34 -> keyNameList[1]
                else -> getString(R.string.click_config)
            }
        } else {
            getString(R.string.click_config)
        }
        return keyName
    }

    /**
     * The payload and JSON are built before the isOK check, so listKeysBean changes even when no
     * key is bound. On the mesh path each payload waits 1000 ms, plus 300 ms for each one before
     * it, and then 1.5 s more before updateMeshGroup(1). The router path sends the JSON instead.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        val configParms = getSceneParm(mutableListOf(33, 34))
        sceneParamList.add(configParms)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        if (!Constant.IS_ROUTE_MODE) {
            var timeoutTime: Long = 1000
            GlobalScope.launch {
                for (bean in sceneParamList) {
                    delay(timeoutTime)
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, bean)
                    timeoutTime += 300
                }
                delay(1500)
                updateMeshGroup(1)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }


    /**
     * 获取场景的配置参数
     */
    private fun getSceneParm(configList: MutableList<Int>): ByteArray {
        // Each key yields opcode 0x80 with a scene id for a bound scene, 0x0C for relay mode, or
        // 0x00 when unset. The frame is [keyId, opcode, 0, sceneIdByte, 0] for each of the two
        // keys. Only the low byte of the id fits: id 300 becomes 44, and the 65536 placeholder
        // becomes 0.
        var sceneId1 = 65536L
        var sceneId2 = 65536L
        var opcode1 = 0
        var opcode2 = 0

        //index 为0 操作key1，为1 操作key2
        configList.forEachIndexed { i, keyIndex ->
            var scene: DbScene? = sceneMap[keyIndex - 33]
            var opcode: Int
            var sceneId = 65536L
            // A scene counts as bound only when it is not in relay mode and its id is not the
            // 65536 placeholder that setDefaultData and initDataToView use for unset.
            if (scene != null && !scene.isChecked && scene.id != 65536L) {
                isOK = true
                //配置了场景
                opcode = 0x80
                sceneId = scene.id
                //添加数据 到json 对象
                listKeysBean.put(getKeyBean(keyIndex, 0x80, scene.name, reserveValueB = scene.id!!.toInt()))
            } else {
                opcode = 0x00
                //如果自定义部分有赋值
                if (scene != null && scene.isChecked) {
                    isOK = true
                    opcode = 0x0C
                }
                listKeysBean.put(getKeyBean(keyIndex, opcode, getKeyName(keyIndex, opcode)))
            }
            // configList always has exactly two entries here, so i is 0 for keyId 33 and 1 for
            // keyId 34.
            if (i == 0) {
                opcode1 = opcode
                sceneId1 = sceneId
            } else {
                opcode2 = opcode
                sceneId2 = sceneId
            }
        }
        return byteArrayOf(configList[0].toByte(), opcode1.toByte(), 0x00, sceneId1.toByte(),
                0x00, configList[1].toByte(), opcode2.toByte(), 0x00, sceneId2.toByte(), 0x00)
    }

    /**
     * 配置开关的绑定信息
     */
    private fun sendParms(): Unit {
        // Same flow as sendSceneParms but for groups. The loading dialog is shown only on the mesh
        // path; on the router path the request goes out without it.
        groupParamList.clear()
        listKeysBean = JSONArray()
        var configParms = getGroupParm(mutableListOf(33, 34))
        // The list was just cleared, so inserting at 0 makes this payload the only entry.
        groupParamList.add(0, configParms)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                var timeoutTime: Long = 1000
                for (bean in groupParamList) {
                    delay(timeoutTime)
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, bean)
                    timeoutTime += 300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    /**
     * Converts the JSON key list to KeyBean objects for the router. "3027" is the service id that
     * tzRouterConfigFourSwRecevice later matches. On errorCode 0 a timer waits the returned
     * timeout for that notification and reports failure if it never comes. 90018 wipes local data,
     * starts a resync and closes the screen; the other listed codes map to specific toasts.
     */
    private fun routerConfigFourAndSixSw(switchId: Long) {
        var keysBeans = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3027", switchId, configSwitchType, keysBeans)
                ?.subscribe({
                    LogUtils.v("kim-----------收到路由配置四键请求-------$it")
                    hideLoadingDialog()
                    when (it.errorCode) {
                        0 -> {
                            showLoadingDialog(getString(R.string.please_wait))
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS).subscribe {
                                hideLoadingDialog()
                                ToastUtils.showShort(getString(R.string.config_fail))
                            }
                        }
                        90004 -> {
                            ToastUtils.showShort(getString(R.string.region_no_router))
                        }
                        90005 -> {
                            ToastUtils.showShort(getString(R.string.router_offline))
                        }
                        90007 -> {
                            ToastUtils.showShort(getString(R.string.gp_not_exit))
                        }
                        90008 -> {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                        }
                        90018 -> {
                            DBUtils.deleteLocalData()
                            SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.lastUser!!, syncCallbackGet)
                            finish()
                        }
                        90020 -> {
                            ToastUtils.showShort(getString(R.string.gradient_not_exit))
                        }
                        else -> {
                            ToastUtils.showShort(it.message)
                        }
                    }
                }, {
                    hideLoadingDialog()
                    ToastUtils.showShort(it.message)
                })
    }

    /**
     * Reconfiguration keeps the current mesh address, while a new switch takes a fresh one from
     * UserSingleModel. Reconfiguring in scene mode skips the mesh rename and writes only the
     * database. Every other case renames on the mesh first and saves only on success.
     */
    private fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig) {
            mDeviceInfo?.meshAddress ?: 0
        } else {
            UserSingleModel.getNewAddress()
        }
        LogUtils.v("ray-----------更新开关新mesh-------$newMeshAddr")

        if (isReConfig && isConfigGroup == 1) {
            // 如果是配置场景  那么不去更新mesh 直接更新数据库
            updateSwitch(isConfigGroup)
            // The UI work is posted to the main dispatcher because this runs inside the send
            // coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig)
                    showRenameDialog(switchDate, false)
                else
                    finishAc()
                hideLoadingDialog()
            }
        } else {
            // The device info takes the new address before updateSwitch runs, so later lookups by
            // mDeviceInfo.meshAddress use the new address. Both callbacks switch to the main
            // dispatcher for UI work.
            Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
                if (mDeviceInfo != null)
                    mDeviceInfo!!.meshAddress = newMeshAddr
                //修改数据库中的switch
                updateSwitch(isConfigGroup)
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort(getString(R.string.config_success))
                    if (!isReConfig)
                        showRenameDialog(switchDate, false)
                    else
                        finishAc()
                    hideLoadingDialog()
                }
            }, failedCallback = {
                GlobalScope.launch(Dispatchers.Main) {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.config_switch_fail))
                }
            })
        }
    }

    /**
     * Closing goes through finishAc, so a reconfigured switch with relay keys reloads its view
     * instead of leaving.
     */
    override fun updateS2Switch() {
        finishAc()
    }

    /**
     * Only notifications for service 3027 are handled. On success, the JSON built for the request
     * becomes the stored keys before routerUpdateSwitch runs with the current relay states and
     * names.
     */
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("kim-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id == "3027") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                switchDate?.keys = listKeysBean.toString()
                routerUpdateSwitch(keyArray, keyNameList, true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * 保存开关配置到数据库
     */
    private fun updateSwitch(configGroup: Int) {
        // There are three paths. With "false" and an existing row, that row is updated. With
        // "false" and no row, a new one is created. Otherwise the loaded switchDate is updated.
        // All three end by pushing relay states and names through SwitchUtils.
        if (groupName == "false") {
            // After updateMeshName succeeds, mDeviceInfo.meshAddress already holds newMeshAddr, so
            // this lookup uses the new address.
            var dbSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (dbSwitch != null) {
                // The name is the switch label plus the mesh address, e.g. "<label>-12" for
                // address 12.
                dbSwitch.name = "${getString(R.string.e1_s_two_switch)}-${mDeviceInfo?.meshAddress ?: 0}"
                dbSwitch.meshAddr = newMeshAddr
                dbSwitch.type = configGroup
                dbSwitch = setGroupIdsOrSceneIds(configGroup == 0, dbSwitch)
                dbSwitch.backgroundLight = backgroundLight
                dbSwitch.resetTime = resetTime
                dbSwitch.keys = listKeysBean.toString()
                // A version from the intent wins; the device's reported firmwareRevision is used
                // only when the intent had none.
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbSwitch.version = version
                LogUtils.v("ray -- 保存dbFourSwitch " + dbSwitch)
                DBUtils.saveSwitch(dbSwitch, false)
                val logmessage = "{" +
                        "\"device_data\":{" +
                        "\"typeName\":\"S2四键开关\"," +
                        "\"id\":\"" + dbSwitch.id + "\"," +
                        "\"version\":\"" + dbSwitch.version + "\"," +
                        "\"deviceMeshAddress\":\"" + dbSwitch.meshAddr + "\"," +
                        "\"mac\":\"" + dbSwitch.macAddr + "\"" +
                        "}," +
                        "\"name\":\"" + dbSwitch.name + "\"" +
                        "}"
                LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value, dbSwitch.meshAddr, dbSwitch.macAddr, logmessage, Constant.IS_ROUTE_MODE)

                switchDate = dbSwitch
            } else {
                // The blank switch is saved first, and the index is then taken from newSwitch.id
                // after that save. The filled record is written by the second save.
                val emptySwitch = DbSwitch()
                DBUtils.saveSwitch(emptySwitch, false, emptySwitch.type, emptySwitch.keys)
                val newSwitch = setGroupIdsOrSceneIds(configGroup == 0, emptySwitch)
                newSwitch.type = configGroup
                newSwitch.macAddr = mDeviceInfo?.macAddress
                newSwitch.meshAddr = mDeviceInfo?.meshAddress ?: 0
                newSwitch.productUUID = mDeviceInfo?.productUUID ?: 0
                newSwitch.backgroundLight = backgroundLight
                newSwitch.resetTime = resetTime
                newSwitch.index = newSwitch.id.toInt()
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                newSwitch.version = version
                newSwitch.keys = listKeysBean.toString()
                Log.e("ray", "ray*****设置新的开关使用插入替换$newSwitch")
                DBUtils.saveSwitch(newSwitch, false, newSwitch.type, newSwitch.keys)
                val logmessage = "{" +
                        "\"device_data\":{" +
                        "\"typeName\":\"S2四键开关\"," +
                        "\"id\":\"" + newSwitch.id + "\"," +
                        "\"version\":\"" + newSwitch.version + "\"," +
                        "\"deviceMeshAddress\":\"" + newSwitch.meshAddr + "\"," +
                        "\"mac\":\"" + newSwitch.macAddr + "\"" +
                        "}," +
                        "\"name\":\"" + newSwitch.name + "\"" +
                        "}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value, Constant.device_type.SWITCH_FOUR_KEY.value, newSwitch.meshAddr, newSwitch.macAddr, logmessage)
                LogUtils.v("ray", "ray*****设置新的开关使用插入替换" + DBUtils.allSwitch)
                // The row is read back by MAC so the change record carries the stored id.
                val switchByMac = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")
                DBUtils.recordingChange(switchByMac?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", newSwitch.type, newSwitch.keys)
                switchDate = newSwitch
            }
        } else {
            // This path needs switchDate to be loaded, as initData does when reconfiguring. The
            // `!!` throws otherwise.
            switchDate!!.type = configGroup
            setGroupIdsOrSceneIds(configGroup == 0, switchDate!!)
            switchDate!!.keys = listKeysBean.toString()
            switchDate?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            switchDate?.backgroundLight = backgroundLight
            switchDate?.resetTime = resetTime
            DBUtils.saveSwitch(switchDate!!, false)
            val logmessage = "{" +
                    "\"device_data\":{" +
                    "\"typeName\":\"S2四键开关\"," +
                    "\"id\":\"" + switchDate!!.id + "\"," +
                    "\"version\":\"" + switchDate!!.version + "\"," +
                    "\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\"," +
                    "\"mac\":\"" + switchDate!!.macAddr + "\"" +
                    "}," +
                    "\"name\":\"" + switchDate!!.name + "\"" +
                    "}"
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value, switchDate!!.meshAddr, null, logmessage, Constant.IS_ROUTE_MODE)
        }
        // Runs on all three paths, writing relay states and key names for whichever record
        // switchDate now holds.
        SwitchUtils.updateSwitchRelay(switchDate,keyArray,keyNameList)
    }

    /**
     * Joins every id in the chosen map with a trailing comma, placeholders included. Example:
     * group ids 5 and 65536 give "5,65536,". The same object is modified and returned.
     */
    private fun setGroupIdsOrSceneIds(configGroup: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var res = StringBuffer()
        if (configGroup) {
            groupMap.forEach {
                res.append(it.value.id).append(",")
            }
            dbFourSwitch.groupIds = res.toString()
        } else {
            sceneMap.forEach {
                res.append(it.value.id).append(",")
            }
            dbFourSwitch.sceneIds = res.toString()
        }

        return dbFourSwitch
    }

    /**
     * Each bound group yields opcode 0x03 and its mesh address, with the high byte first. Example:
     * address 0x8012 becomes [33, 3, 0x80, 0x12, 0] for key 1. The JSON stores the high byte in
     * reserveValue_A and the low byte in reserveValue_B, which initDataToView recombines.
     */
    private fun getGroupParm(configList: MutableList<Int>): ByteArray {
        var address1: Byte = 0x00
        var address2: Byte = 0x00
        var address5: Byte = 0x00
        var address6: Byte = 0x00
        var opcode1 = 0
        var opcode2 = 0
        configList.forEachIndexed { index, keyCode ->
            val group = groupMap[keyCode - 33]
            LogUtils.v("ray ++ -- group${index + 1} : $group")
            var opcode: Int
            // A missing entry or the 65536 placeholder leaves the key unbound, with opcode 0 and
            // zero address bytes.
            if (group != null && group.id != 65536L) {
                isOK = true
                opcode = 0x03
                val meshAddr = group.meshAddr
                val lowByte = meshAddr and 0xFF
                val highByte = meshAddr shr 8 and 0xFF
                when (index) {
                    0 -> {
                        address1 = lowByte.toByte()
                        address2 = highByte.toByte()
                    }
                    1 -> {
                        address5 = lowByte.toByte()
                        address6 = highByte.toByte()
                    }
                }
                listKeysBean.put(getKeyBean(keyCode, opcode, group.name, reserveValueA = highByte, reserveValueB = lowByte))
            } else {
                opcode = 0x00
                listKeysBean.put(getKeyBean(keyCode, opcode, getString(R.string.click_config)))
            }
            when (index) {
                0 -> opcode1 = opcode
                1 -> opcode2 = opcode
            }
        }
        // 地址高位在前
        return byteArrayOf(configList[0].toByte(), opcode1.toByte(), address2, address1, 0x00, configList[1].toByte(), opcode2.toByte(), address6, address5, 0x00)
    }


    /**
     * Field names match what getLightValue, initDataToView and the router's KeyBean conversion
     * read back.
     */
    private fun getKeyBean(key: Int, opcode: Int, name: String = "", reserveValueA: Int = 0, reserveValueB: Int = 0): JSONObject {
        var keyBean = JSONObject()
        keyBean.put("keyId", key)
        keyBean.put("featureId", opcode)
        keyBean.put("reserveValue_A", reserveValueA)
        keyBean.put("reserveValue_B", reserveValueB)
        keyBean.put("name", name)
        return keyBean
    }

    /**
     * 切换开关类型
     */
    private fun changeMode() {
        setDefaultData()
        configSwitchTypeNum += 1
        isOK = false
        var type = (configSwitchTypeNum) % 3
        if (switchDate != null && type == switchDate!!.type) {
            initDataToView()
        } else {
            when (type) {
                0 -> {
                    setTextColorsAndText(0)
                    configSwitchType = 0
                }
                1 -> {
                    configSwitchType = 1
                    setTextColorsAndText(1)
                    // When reconfiguring, both relay rows are greyed out in scene mode until a key
                    // is picked again; a new switch keeps them enabled.
                    setRelaySwitchEnable(-1,!isReConfig)
                }
                2 -> {
                    configSwitchType = 2
                    setTextColorsAndText(2)
                }
            }
        }
    }

    /**
     * Position 0 or 1 changes one key's row, and any other value changes both. Disabling a single
     * key also forces its off icon, but the both-keys branch leaves icons unchanged.
     */
    private fun setRelaySwitchEnable(position: Int, enable: Boolean) {
        when (position) {
            0 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_1).setImageResource(R.mipmap.icon_off2)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(1f)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(true)
                }
            }

            1 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_2).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_2).setImageResource(R.mipmap.icon_off2)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.tv_light_2).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(1f)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(true)
                }
            }
            else -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(false)

                    findViewById<TextView>(R.id.tv_light_2).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(0.5f)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(1f)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(true)

                    findViewById<TextView>(R.id.tv_light_2).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(1f)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(1f)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(true)
                }
            }
        }
    }

    /**
     * compileExChar returning true rejects the name with a toast. Accepted names go to renameSw in
     * mesh mode or to the router otherwise, and the toolbar shows the new name either way.
     * Dismissing the dialog closes the screen only for a new switch.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener {
            var value = renameEt?.text.toString().trim()
            if (!StringUtils.compileExChar(value)) {
                value = renameEt?.text.toString().trim()
                if (!Constant.IS_ROUTE_MODE) {
                    renameSw(value)
                } else {
                    routerRenameSw(switchDate!!, value)
                    val logmessage = "{" +
                            "\"device_data\":{" +
                            "\"typeName\":\"S2四键开关\"," +
                            "\"id\":\"" + switchDate!!.id + "\"," +
                            "\"version\":\"" + switchDate!!.version + "\"," +
                            "\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\"," +
                            "\"mac\":\"" + switchDate!!.macAddr + "\"" +
                            "}," +
                            "\"name\":\"" + switchDate!!.name + "\"" +
                            "}"
                    LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value, switchDate!!.meshAddr, switchDate!!.macAddr, logmessage, Constant.IS_ROUTE_MODE)
                }
                if (!isFinishing) {
                    renameDialog.dismiss()
                }
                LogUtils.v("kim改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
                findViewById<TextView>(R.id.toolbarTv).text = value
            } else {
                ToastUtils.showLong(getString(R.string.rename_tip_check))
            }
        }
        renameCancel?.setOnClickListener {
            if (!isFinishing) {
                renameDialog.dismiss()
            }
        }

        renameDialog.setOnDismissListener {
            if (!isReConfig) {
                finishAc()
            }
        }
    }

    /**
     * Falls back to a stored row looked up by mesh address when nothing is loaded. When still
     * nothing is found, only a toast is shown.
     */
    private fun renameSw(value: String) {
        // If no record is loaded, the stored switch is looked up by mesh address.
        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        }
        if (switchDate != null)
            switchDate!!.name = value
        findViewById<TextView>(R.id.toolbarTv).text = switchDate?.name
        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!, false)
            val logmessage = "{" +
                    "\"device_data\":{" +
                    "\"typeName\":\"S2四键开关\"," +
                    "\"id\":\"" + switchDate!!.id + "\"," +
                    "\"version\":\"" + switchDate!!.version + "\"," +
                    "\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\"," +
                    "\"mac\":\"" + switchDate!!.macAddr + "\"" +
                    "}," +
                    "\"name\":\"" + switchDate!!.name + "\"" +
                    "}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value, switchDate!!.meshAddr, switchDate!!.macAddr, logmessage, Constant.IS_ROUTE_MODE)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    /**
     * exist = true always leaves, disconnecting first in mesh mode; the back arrow uses this.
     * Otherwise, a reconfigured switch whose stored keys include a relay key (getLightValue
     * non-zero) stays open and reloads its view, and every other case leaves.
     */
    fun finishAc(exist: Boolean = false) {
        if (exist) {
            if (!Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                TelinkLightService.Instance()?.disconnect()
            }
            finish()
        } else {
            if (isReConfig && getLightValue() != 0) {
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
     * Exactly two default names, one per relay key, so valid indexes are 0 and 1.
     */
    private fun initStringList() {
        keyNameList.clear()
        keyNameList.add(getString(R.string.light_1))
        keyNameList.add(getString(R.string.light_2))
    }

    /**
     * Defaults are set before the intent is read, so reconfiguration can overwrite them. A
     * reconfigured switch comes from the "switch" extra, with fallbacks of 100 for backlight and 5
     * for reset time. A new switch starts in scene/relay mode.
     */
    override fun initData() {
        setDefaultData()
        initStringList()
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.e1_s_two_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        isReConfig = groupName != null && groupName == "true"
        fiRename?.isVisible = isReConfig
        if (isReConfig) {
            switchDate = (intent.extras!!.get("switch") as DbSwitch)
            LogUtils.v("ray=========================$switchDate")
            findViewById<TextView>(R.id.toolbarTv).text = switchDate?.name
            backgroundLight = switchDate?.backgroundLight ?: 100
            resetTime = switchDate?.resetTime ?: 5
            initDataToView()
        } else {
            setTextColorsAndText(1)
        }
    }

    /**
     * A failed JSON parse shows a toast and returns, leaving the earlier listKeysBean and views in
     * place. The view follows the stored type. For groups, the address is rebuilt from the reserve
     * values. For scenes, reserveValue_B is the scene id, and featureId 12 marks a relay key.
     */
    private fun initDataToView() {
        if (switchDate != null && switchDate?.keys != null) {
            try {
                listKeysBean = JSONArray(switchDate!!.keys)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }
            configSwitchType = switchDate!!.type
            clickType = 1
            setTextColorsAndText(configSwitchType)
            LogUtils.v("场景测试", "json is $listKeysBean")
            if (configSwitchType != 1) {
                findViewById<CardView>(R.id.control_config).visibility = View.GONE
            }
            // Every stored key object must have keyId, featureId and name; a missing key makes the
            // JSON getters throw.
            for (i in 0 until listKeysBean.length()) {
                var jsonObject = listKeysBean.getJSONObject(i)
                var keyId = jsonObject.getInt("keyId")
                var featureId = jsonObject.getInt("featureId")
                var name = jsonObject.getString("name")
                when (configSwitchType) {
                    0 -> {
                        //群控测试
                        var reserveValueA = jsonObject.getInt("reserveValue_A")
                        var reserveValueB = jsonObject.getInt("reserveValue_B")
                        var groups: DbGroup? = null
                        // Example: reserveValue_A 0x80 and reserveValue_B 0x12 give 0x8012. The
                        // group is looked up only when featureId is non-zero.
                        var meshAddr = reserveValueA shl 8 or reserveValueB
                        if (featureId != 0) {
                            groups = DBUtils.getGroupByMeshAddr(meshAddr)
                        }
                        if (groups != null) {
                            name = groups.name
                            if (name == "") {
                                val s = getString(R.string.click_config)
                                name = s
                            }
                            groupMap[keyId - 33] = groups
                        } else {
                            name = getString(R.string.click_config)
                        }
                        when (keyId) {
                            33 -> {
                                findViewById<TextView>(R.id.four_switch_b1).text = name
                            }
                            34 -> {
                                findViewById<TextView>(R.id.four_switch_b2).text = name
                            }
                        }
                    }
                    1 -> {
                        // The scene id is read as an Int and passed to getSceneByID; when no scene
                        // matches, the key is handled as relay or unset below.
                        var keySceneId = jsonObject.getInt("reserveValue_B")
                        var dbScene = DBUtils.getSceneByID(keySceneId)
                        LogUtils.v("测试", "featureId is $featureId")
                        var scene: DbScene?
                        if (dbScene != null) {
                            if (dbScene.name == "") {
                                dbScene.id = 65536L
                                name = getString(R.string.click_config)
                            } else {
                                name = dbScene.name
                            }
                            scene = dbScene
                            setRelayFalse(keyId)
                        } else {
                            scene = DbScene()
                            scene.id = 65536L
                            // 12 is the 0x0C relay opcode. The placeholder is checked, and its
                            // relay row stays enabled with the stored name.
                            if (featureId == 12) {
                                name = jsonObject.getString("name")
                                scene.id = 65536L
                                scene.isChecked = true
                                setRelayFalse(keyId, true)
                            } else {
                                val s = getString(R.string.click_config)
                                name = s
                                setRelayFalse(keyId)
                            }

                        }
                        sceneMap[keyId - 33] = scene
                        when (keyId) {
                            33 -> {
                                if (featureId == 12) {
                                    keyNameList[0] = name
                                    findViewById<TextView>(R.id.tv_light_1).setText(name)
                                } else {
                                    keyNameList[0] = getString(R.string.light_1)
                                    findViewById<TextView>(R.id.tv_light_1).text = keyNameList[0]
                                }
                                findViewById<TextView>(R.id.four_switch_b1).text = name
                            }
                            34 -> {
                                if (featureId == 12) {
                                    keyNameList[1] = name
                                    findViewById<TextView>(R.id.tv_light_2).setText(name)
                                } else {
                                    keyNameList[1] = getString(R.string.light_2)
                                    findViewById<TextView>(R.id.tv_light_2).text = keyNameList[1]
                                }
                                findViewById<TextView>(R.id.four_switch_b2).text = name
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps keyId 33 and 34 to rows 0 and 1; the default false disables the row.
     */
    private fun setRelayFalse(keyId: Int, value: Boolean = false) {
        when (keyId) {
            33 -> setRelaySwitchEnable(0, value)
            34 -> setRelaySwitchEnable(1, value)
        }
    }

    /**
     * makePop installs the rename dialog handlers here, before any path can show that dialog.
     */
    override fun initView() {
        findViewById<TextView>(R.id.toolbarTv)!!.setText(R.string.e1_s_two_switch)
        findViewById<ImageView>(R.id.img_function1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_function1).setImageResource(R.drawable.icon_change_small)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishAc(true) }
        makePop()
    }

    /**
     * Type 0 hides the relay card and shows placeholder labels. Type 1 shows the card, with labels
     * that depend on reconfiguration, and enables the relay rows only for a new switch. Each case
     * also resets the changeMode counter; any other type changes nothing.
     */
    private fun setTextColorsAndText(type: Int) {
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.four_switch_b1).setTextColor(getColor(R.color.brightness_add_color))
                findViewById<TextView>(R.id.four_switch_b2).setTextColor(getColor(R.color.brightness_add_color))
                configSwitchTypeNum = 0
                findViewById<TextView>(R.id.four_switch_b1).text = getString(R.string.click_config)
                findViewById<TextView>(R.id.four_switch_b2).text = getString(R.string.click_config)
                findViewById<CardView>(R.id.control_config).visibility = View.GONE
                findViewById<TextView>(R.id.four_switch_title).text = getString(R.string.group_switch)
            }
            1 -> {
                findViewById<TextView>(R.id.four_switch_b1).setTextColor(getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.four_switch_b2).setTextColor(getColor(R.color.click_config_color))
                configSwitchTypeNum = 1
                findViewById<TextView>(R.id.four_switch_b1).text = if(isReConfig) getString(R.string.click_config) else getString(R.string.light_1)
                findViewById<TextView>(R.id.four_switch_b2).text = if(isReConfig) getString(R.string.click_config) else getString(R.string.light_2)
                findViewById<TextView>(R.id.four_switch_title).text = getString(R.string.light_scene_switch)
                findViewById<CardView>(R.id.control_config).visibility = View.VISIBLE
                if(!isReConfig){
                    setRelaySwitchEnable(-1,true)
                }
            }
        }
    }

    /**
     * 设置默认数据
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (index in 0 until 2) {
            var g = DbGroup()
            g.id = 65536L
            groupMap[index] = g
            var s = DbScene()
            s.id = 65536L
            s.isChecked = !isReConfig
            sceneMap[index] = s
        }
    }

    /**
     * Layout shared by this screen's views; every findViewById id above must exist in it.
     */
    override fun getSetLayoutId(): Int {
        return R.layout.e1_two_smart_switch
    }

    /**
     * Only the two key buttons use this listener, so the tag is always 0 or 1. Group mode passes
     * the key's current group mesh address; every other mode passes the current scene id and the
     * 1-based key number in KEY_DATA.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.four_switch_b1 -> configButtonTag = 0x00
            R.id.four_switch_b2 -> configButtonTag = 0x01
        }
        val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
        var bundle = Bundle();
        bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
        bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
        if (configSwitchType == 0) {
            bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr ?: 0)
        } else {
            bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0)
            bundle.putInt("KEY_DATA", configButtonTag + 1)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCodeNum)
    }

    /**
     * Enables only the rename icon of the given row, leaving the relay toggle as it is.
     */
    private fun setRenameTrue(position: Int) {
        when (position) {
            0 -> {
                findViewById<ImageView>(R.id.img_light1_rename).setAlpha(1f)
                findViewById<ImageView>(R.id.img_light1_rename).setEnabled(true)
            }
            1 -> {
                findViewById<ImageView>(R.id.img_light2_rename).setAlpha(1f)
                findViewById<ImageView>(R.id.img_light2_rename).setEnabled(true)
            }
        }
    }

    /**
     * Types 0 and 2 expect a DbGroup in the result. In scene mode, a KEY_DATA extra means relay
     * was chosen: the key gets a checked placeholder and rename is enabled, and its toggle is
     * enabled for a new switch or when DeviceUtil reports the stored key as a light. Otherwise the
     * returned scene is stored unchecked and its relay row is disabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (RESULT_OK == resultCode && requestCode == requestCodeNum) {
            val keyName: String
            when (configSwitchType) {
                0, 2 -> {
                    val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    groupMap[configButtonTag] = group
                    keyName = group.name
                }
                else -> {
                    if (data != null && data.hasExtra("KEY_DATA")) {
                        keyName = when (configButtonTag) {
                            0 -> keyNameList[0]
                            1 -> keyNameList[1]
                            2 -> keyNameList[2]
                            else -> getString(R.string.light_1)
                        }
                        var scene = DbScene()
                        scene.isChecked = true
                        scene.id = 65536L
                        sceneMap[configButtonTag] = scene
                        //判断是否允许不连接配置/修改
                        setRelaySwitchEnable(configButtonTag, !isReConfig || DeviceUtil.getKeyIsConfigLight(switchDate,configButtonTag))
                        setRenameTrue(configButtonTag)
                    } else {
                        val scene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")
                        scene!!.isChecked = false
                        sceneMap[configButtonTag] = scene
                        sceneMap[configButtonTag]?.isChecked = false
                        keyName = scene.name
                        setRelaySwitchEnable(configButtonTag, false)
                    }
                }
            }
            // Only the label of the key that opened the picker is replaced.
            when (configButtonTag) {
                0 -> findViewById<TextView>(R.id.four_switch_b1).text = keyName
                1 -> findViewById<TextView>(R.id.four_switch_b2).text = keyName
            }

        }
    }

}
