/*
 * Configures a one-key smart switch in one of two modes: group mode (type 0) binds the key to a
 * light group's mesh address, and scene mode (type 1) binds it to a scene or to the switch's own
 * light relay. initData reads the intent extras, seeds groupMap and sceneMap with placeholder
 * entries, and on reconfiguration restores them from the stored keys JSON through initDataToView;
 * picks made in ChooseGroupOrSceneActivity land in onActivityResult. On confirm, getGroupParm or
 * getSceneParm builds both a 10-byte key command and a JSON entry in listKeysBean, and sets isOK
 * when the key has a real binding. Over Bluetooth mesh the commands are sent with delays and
 * updateMeshGroup then persists the DbSwitch; in router mode a router request is sent and the
 * result arrives later in tzRouterConfigFourSwRecevice. Relay on/off state is kept as bits in
 * keyArray.
 */
package com.cyvatix.uled.switches.onekey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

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

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.e1_one_smart_switch.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Overrides the BaseSwitchActivity hooks for this device and acts as the click listener for the
 * single key button four_switch_b1.
 */
class ConfigE1SmartOneSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    private var clickType: Int = 0
    /**
     * JSON array of key descriptors with keyId, featureId, reserveValue_A, reserveValue_B and
     * name. It is assigned by sendParms, sendSceneParms or initDataToView, and as a lateinit it
     * throws if read first. tzRouterConfigFourSwRecevice and updateSwitch store its text as the
     * switch's keys.
     */
    private lateinit var listKeysBean: JSONArray
    private var currentGroup: DbGroup? = null
    /**
     * Set to true by getGroupParm or getSceneParm when the key carries a real binding or a checked
     * relay entry. Only changeMode resets it to false, and both confirm paths stop with a toast
     * while it is false.
     */
    private var isOK = false
    /**
     * Mesh address assigned in updateMeshGroup: the current address when reconfiguring, otherwise
     * a fresh one from UserSingleModel.
     */
    private var newMeshAddr: Int = 0
    /**
     * Raw "group" intent extra. The text "true" turns on reconfiguration, and updateSwitch takes
     * its create-or-update path only when it equals "false".
     */
    private var groupName: String? = null
    /**
     * 0 is group mode and 1 is scene/relay mode; changeMode can also set 2, which confimCongfig
     * ignores.
     */
    private var configSwitchType = 1
    /**
     * Cycle counter for changeMode, which reads it modulo 3. setTextColorsAndText resets it to the
     * mode it shows, so the next press moves on from the shown mode.
     */
    private var configSwitchTypeNum = 1

    /**
     * Index into groupMap and sceneMap for the key being configured; onClick always sets it to 0.
     */
    private var configButtonTag = 1//按键一 二 三 四
    private var requestCodeNum = 100//选择组requestcode
    /**
     * Keyed by key index, which is keyId minus 17, so key 17 maps to index 0.
     */
    private val groupMap = mutableMapOf<Int, DbGroup>()
    /**
     * Byte commands built by sendParms, sent in list order over the mesh.
     */
    private val groupParamList = mutableListOf<ByteArray>()
    private val sceneMap = mutableMapOf<Int, DbScene>()
    private val sceneParamList = mutableListOf<ByteArray>()
    /**
     * Relay state per bit of the device status, with index i holding bit i. Only index 0 is drawn,
     * on cb_light_1.
     */
    private var keyArray = arrayListOf<Int>(0,0,0,0)
    var mDeviceInfo: DeviceInfo? = null
    var onOff = 0

    /**
     * Defaults that initData overwrites from the stored switch when reconfiguring; updateSwitch
     * saves both.
     */
    var backgroundLight: Int = 100
    var resetTime: Int = 5
    /**
     * Holds one name for the light key. The rename dialog and initDataToView change it, getKeyName
     * reads it, and it is handed to SwitchUtils.updateSwitchRelay and routerUpdateSwitch.
     */
    var keyNameList = ArrayList<String>()

    override fun getSetLayoutId() = R.layout.e1_one_smart_switch

    override fun setToolBar(): Toolbar = toolbar

    override fun setReConfig(): Boolean = isReConfig()

    /**
     * The version is copied into the device info only when it is non-empty, but the menu title is
     * always set, even to null.
     */
    override fun setVersion() {
        if (!version.isNullOrEmpty()) {
            mDeviceInfo?.firmwareRevision = version
        }
        fiVersion?.title = version
    }

    override fun setConnectMeshAddr(): Int = mDeviceInfo?.meshAddress ?: 0

    /**
     * The stored switch is looked up by the device's MAC with !!, so a device without a stored
     * record throws here. A factory-reset log entry with a JSON summary is written before
     * deleteSwitch runs; with no device info only a toast is shown.
     */
    override fun deleteDevice() {
        mDeviceInfo?.let {
            val dbSwitch = DBUtils.getSwitchByMacAddr(it.macAddress)!!

            val deviceInfo = "{" +
                    "\"device_data\":{" +
                    "\"typeName\":\"S2四键开关\"," +
                    "\"id\":\"${dbSwitch.id}\"," +
                    "\"version\":\"${dbSwitch.version}\"," +
                    "\"deviceMeshAddress\":\"${dbSwitch.meshAddr}\"," +
                    "\"mac\":\"${dbSwitch.macAddr}\"" +
                    "},\"name\":\"${dbSwitch.name}\"" +
                    "}"

            LogRecordUtils.saveLogRecord(
                Constant.action_id.DEVICE_DEFAULT_FACTORY.value,
                Constant.device_type.SWITCH_FOUR_KEY.value,
                dbSwitch.meshAddr,
                dbSwitch.macAddr,
                deviceInfo,
                Constant.IS_ROUTE_MODE
            )
            this.deleteSwitch(this.mDeviceInfo!!.meshAddress)
        } ?: let {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun goOta() {
        // Passes the device and the fixed value 120 to deviceOta; with no device info it only
        // shows a toast.
        mDeviceInfo?.let { deviceOta(it, 120) } ?: let {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    /**
     * Disabled views are left alone, so a relay switched off by setRelaySwitchEnable keeps its
     * icon_off2 image.
     */
    private fun setViewImageResource(view: ImageView, bool: Boolean) {
        if (view.isEnabled) {
            if (bool) view.setImageResource(R.mipmap.icon_on2)
            else view.setImageResource(R.mipmap.icon_off2)
        }
    }

    /**
     * Receives mesh relay status replies requested in initListener. Byte.toInt sign-extends, but
     * parseRelayStatus masks single bits, so only bits 0 to 3 count.
     */
    private val relayCallBack: Commander.CommanderCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }
    }

    /**
     * Parses the stored keys JSON into KeyBean objects, using an empty list when parsing gives
     * null. The result is 1 if any key has featureId 12, which getSceneParm writes for a checked
     * relay entry, else 0; for example [{"keyId":17,"featureId":12}] gives 1.
     */
    private fun getLightValue(): Int {
        val ss = MoshiUtils.fromJson<MutableList<KeyBean>>(switchDate?.keys, Types.newParameterizedType(MutableList::class.java, KeyBean::class.java)) ?: ArrayList()
        var value = 0
        for (s in ss) {
            if (s.featureId == 12) {
                value = value or 1
            }
        }
        LogUtils.v("值测试 is $value")
        return value
    }

    override fun initListener() {
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
        //更改方式
        img_function1.setOnClickListener {
            changeMode()
        }
        //一键配置
        four_switch_use_button.setOnClickListener {
            // Without a mesh connection outside router mode, the button starts a reconnect instead
            // of configuring, so the user must press it again once connected.
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }

        // Changes only the in-memory name and both labels; the name is persisted later with the
        // relay data in updateSwitch or routerUpdateSwitch.
        img_light1_rename.setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(
                    this,
                    keyNameList[0]
            ) { s2 ->
                keyNameList[0] = s2
                tv_light_1.text = s2
                four_switch_b1.text = s2
            }
        }

        four_switch_b1.setOnClickListener(this)

        /**
         * 灯路控制
         */
        cb_light_1.setOnClickListener {
            // The new value is the inverse of keyArray[0]. During reconfiguration keyArray and the
            // icon are not changed here and follow later status replies. The first argument 1 is a
            // bit mask that selects key 0.
            view ->
            var byValue = if (keyArray[0]?.toInt() == 1) 0 else 1
            if (!isReConfig()) {
                keyArray[0] = byValue
                setViewImageResource(view as ImageView, keyArray[0]?.toInt() == 1)
            }
            sendRelayControl(1, byValue)
        }

        // The mask comes from getLightValue when reconfiguring, otherwise from a 1 shl key bit for
        // each checked sceneMap entry. For example, a checked entry 0 gives mask 1, and
        // sendRelayControl(1, 1) turns that relay on because the value repeats the mask.
        all_on.setOnClickListener { RelayFeture ->
            var lightValue = 0
            if (isReConfig()){
                lightValue = getLightValue()
            }else{
                sceneMap.forEach {
                    (key, x) ->
                    if (x.isChecked) {
                        val value = 1 shl key
                        LogUtils.v("value is $value")
                        lightValue = lightValue or value
                        keyArray[key] = 1
                        if(key == 0) {
                            setViewImageResource(cb_light_1, true)
                        }
                    }
                }
            }
            sendRelayControl(lightValue, lightValue)
        }

        // Builds the same mask as all_on but sends the value 0, which switches every selected
        // relay off.
        all_off.setOnClickListener { RelayFeture ->
            var lightValue = 0
            if (isReConfig()){
                lightValue = getLightValue()
            }else{
                sceneMap.forEach {
                    (key, x) ->
                    if (x.isChecked) {
                        val value = 1 shl key
                        lightValue = lightValue or value
                        keyArray[key] = 0
                        if(key == 0) {
                            setViewImageResource(cb_light_1, false)
                        }
                    }
                }
            }
            sendRelayControl(lightValue, 0)
        }

        // Runs one second after the listeners are set. Over mesh the reply comes through
        // relayCallBack; in router mode it is requested only when switchDate has an id, and the
        // reply arrives in tzRouterGetRelay.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            if (!Constant.IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress?:0, relayCallBack)
            } else {
                if (switchDate?.id != null) {
                    RouterModel.getSmartRelayStatus("4028", switchDate!!.id.toInt(), switchDate!!.boundMac)?.subscribe({
                    }, {
                        LogUtils.e(TAG, "获取继电器状态失败")
                    })
                }
            }
        }

    }

    /**
     * keyIndex is a bit mask of relays and onOff is the value to apply. Over mesh the command is
     * fire-and-forget. In router mode, a nonzero errorCode shows the message; success shows a wait
     * dialog and a timer of the returned timeout plus 1 second that reports failure unless
     * tzRouterGetRelay disposes it first.
     */
    private fun sendRelayControl(keyIndex: Int, onOff: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            Commander.relayControl(mDeviceInfo?.meshAddress?:0, keyIndex, onOff)
        } else {
            RouterModel.controlRelayStatus("S2Four", 120, mDeviceInfo?.meshAddress?:0, keyIndex, onOff)?.subscribe({
                if (it.errorCode != 0) {
                    ToastUtils.showShort(it.message)
                    return@subscribe
                }
                showLoadingDialog(getString(R.string.please_wait))
                disposableRouteTimer?.dispose()
                disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout + 1L, TimeUnit.SECONDS)
                        .subscribe { sp: Long? -> hideLoadingDialog(); ToastUtils.showShort(getString(R.string.config_fail)) }
            }, {
                LogUtils.e(TAG, "设置继电器状态失败")
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val r = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return r
    }

    /**
     * Opens the level dialog at the current backgroundLight and applies the picked value through
     * applyBackLight on GlobalScope, off the main thread.
     */
    override fun setBackLight() {
        SpeedDialog(this, backgroundLight, R.style.Dialog,
                getString(R.string.back_light_set) + ":") { value ->
            GlobalScope.launch {
                applyBackLight(value)
            }
        }.show()
    }

    /**
     * On status 0 the current backgroundLight field is written to the stored switch, found by
     * switchDate's id or by -1 when there is none; any other status changes nothing.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        if (cmdBean.status == 0) {
            switch?.backgroundLight = backgroundLight
            switch?.let {
                DBUtils.saveSwitch(switch, false)
            }
        }
    }


    /**
     * Uses the same SpeedDialog as setBackLight, but with isBackLightSet turned off and the
     * current resetTime as its value.
     */
    override fun setResetTime() {
        super.setResetTime()
        SpeedDialog(this, resetTime, R.style.Dialog,
                getString(R.string.reset_time_setting) + ":") { value ->
            GlobalScope.launch {
                applyResetTime(value)
            }
        }.apply { isBackLightSet = false }.show()
    }


    /**
     * Cancels the pending timeout started by sendRelayControl before it fires, then applies the
     * reported bits.
     */
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        this.disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is ${cmdBean.switch_relay_status}")
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    /**
     * Splits the low four bits into keyArray. For example, status 5 (binary 0101) gives [1, 0, 1,
     * 0] and draws cb_light_1 as on.
     */
    private fun parseRelayStatus(status: Int) {
        val key1 = status and 0x01
        keyArray[0] = key1
        keyArray[1] = (status shr 1) and 0x01
        keyArray[2] = (status shr 2) and 0x01
        keyArray[3] = (status shr 3) and 0x01

        setViewImageResource(cb_light_1, key1 == 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    /**
     * Works only over mesh. The password is the factory password for the PIR switch mesh name, and
     * otherwise the first 16 characters of md5(md5(name) + name). A one-second poll closes the
     * dialog once a device is connected, and a 10-second timer closes it regardless; each cancels
     * the other.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) return
        showLoadingDialog(getString(R.string.connect_fail))
        val para = Parameters.createAutoConnectParameters()
        para.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        para.setPassword(if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME)
            mesh.factoryPassword.toString() else NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16))
        para.autoEnableNotification(true)
        para.setTimeoutSeconds(10)
        para.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        val service = TelinkLightService.Instance()
        service?.autoConnect(para)
        // Both are declared before subscribing because each lambda disposes the other.
        var mAutoConnectDisposable: Disposable? = null
        var mDisposable: Disposable? = null
        mDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                mAutoConnectDisposable?.dispose()
                hideLoadingDialog()
                mDisposable?.dispose()
            }
        }
        mAutoConnectDisposable = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            mDisposable?.dispose()
            hideLoadingDialog()
        }
    }

    /**
     * Type 2 matches no branch, so confirming in that mode does nothing.
     */
    private fun confimCongfig() {
        when (configSwitchType) {
            0 -> {
                sendParms()
            }
            1 -> {
                sendSceneParms()
            }
        }
    }

    /**
     * Only key 17 with opcode 12, a relay key, gets the user's custom name; every other
     * combination gets the "click to configure" text.
     */
    private fun getKeyName(keyId: Int, opcode: Int): String {
        return if (opcode == 12) {
            if (keyId == 17) keyNameList[0]
            else getString(R.string.click_config)
        } else getString(R.string.click_config)
    }

    /**
     * Rebuilds sceneParamList and listKeysBean from scratch; getSceneParm must run before the isOK
     * check because it is what sets isOK. Over mesh each command waits 1000 ms, then 300 ms more
     * than the one before, followed by 1500 ms before updateMeshGroup(1). The router path sends
     * the device id, or 0 when it is missing.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        sceneParamList.add(0, getSceneParm(mutableListOf(17)))
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        if (!Constant.IS_ROUTE_MODE) {
            GlobalScope.launch {
                var delayedTime: Long = 1000
                launch {
                    sceneParamList.forEach {
                        delay(delayedTime)
                        TelinkLightService.Instance().sendCommandNoResponse(
                                0xF1.toByte(),
                                mDeviceInfo?.meshAddress?:0,
                                it
                        )
                        delayedTime += 300
                    }
                    delay(1500)
                    updateMeshGroup(1)
                }
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id?:0L)
        }
    }

    /**
     * The map index is position minus 17.
     */
    private fun getSceneParm(viewIds: MutableList<Int>): ByteArray {
        val position = viewIds[0]
        val scene = sceneMap[position - 17]

        // A chosen scene that is not the light relay is loaded by the key
        if (scene != null && !scene.isChecked && scene.id != 65536L) {
            isOK = true
            listKeysBean.put(getKeyBean(position, 128, scene.name, 0, scene.id.toInt()))
            // For a scene the frame carries 0x80 and only the low byte of the scene id, while the
            // JSON keeps the full id; for example, id 300 gives byte 44 (0x2C).
            return byteArrayOf(
                position.toByte(),
                0x80.toByte(),
                0,
                scene.id.toInt().toByte(),
                0, 0, 0, 0, 0, 0
            )//开关固件的原因 场景id高8位传0
        }
        // A checked entry means the relay is chosen and gets featureId 12 and isOK. A placeholder
        // that is not checked gets 0 with "click to configure" and leaves isOK unchanged.
        val type = if (scene?.isChecked == true) {
            isOK = true
            12
        } else 0
        listKeysBean.put(
            getKeyBean(
                    position,
                    type,
                    getKeyName(position, type),
                    0,
                    0
            )
        )
        // The same 10-byte layout as the scene frame: key id, feature id, then zero bytes.
        return byteArrayOf(
            position.toByte(),
            type.toByte(),
            0,
            0,
            0, 0, 0, 0, 0, 0
        )
    }

    /**
     * Group counterpart of sendSceneParms. Here the loading dialog is shown only for mesh, and the
     * router path shows it after routerConfigFourAndSixSw gets a reply.
     */
    private fun sendParms() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        groupParamList.add(0, getGroupParm(mutableListOf(17)))
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                var delayedTime: Long = 1000
                launch {
                    groupParamList.forEach {
                        delay(delayedTime)
                        TelinkLightService.Instance().sendCommandNoResponse(
                                0xF1.toByte(),
                                mDeviceInfo?.meshAddress?:0,
                                it
                        )
                        delayedTime += 300
                    }
                    delay(1500)
                    updateMeshGroup(0)
                }
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id?:0L)
        }
    }

    /**
     * Sends listKeysBean, converted to KeyBean objects, with the current mode under service id
     * 3027. On errorCode 0 a timer of the returned timeout reports failure unless
     * tzRouterConfigFourSwRecevice disposes it first. Each listed error code shows its own
     * message, and any other code shows the server message.
     */
    private fun routerConfigFourAndSixSw(switchId: Long) {
        val json = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3027", switchId, configSwitchType, json)?.subscribe({
            LogUtils.v("devA-----------收到路由配置四键请求-------$it")
            // Any nonzero code closes the loading dialog before the code-specific handling.
            if (it.errorCode != 0) hideLoadingDialog()
            when (it.errorCode) {
                0 -> {
                    showLoadingDialog(getString(R.string.please_wait))
                    disposableRouteTimer?.dispose()
                    disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS)
                            .subscribe { sp: Long? -> hideLoadingDialog(); ToastUtils.showShort(getString(R.string.config_fail)) }
                }
                90005 -> {
                    ToastUtils.showShort(getString(R.string.router_offline))
                }
                90004 -> {
                    ToastUtils.showShort(getString(R.string.region_no_router))
                }
                90007 -> {
                    ToastUtils.showShort(getString(R.string.gp_not_exit))
                }
                90008 -> {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                }

                // This code wipes local data, starts a fresh sync from the server for the last
                // user and closes the screen.
                90018 -> {
                    DBUtils.deleteLocalData()
                    SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.getLastUser()!!, this.syncCallbackGet)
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
     * During reconfiguration in scene mode the switch keeps its mesh address and is saved right
     * away. Every other case asks the device to take newMeshAddr through Commander.updateMeshName;
     * the callbacks run off the main thread, so UI work is posted to Dispatchers.Main, and a
     * failure closes the screen.
     */
    private fun updateMeshGroup(type: Int) {
        newMeshAddr =  if (isReConfig()) (mDeviceInfo?.meshAddress?:0 ) else UserSingleModel.getNewAddress()
        LogUtils.v("devB-----------更新开关新mesh-------${newMeshAddr}")
        when {
            isReConfig() && type == 1 -> {
                updateSwitch(type)
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort(getString(R.string.config_success))
                    if (!isReConfig())
                        showRenameDialog(switchDate, false)
                    else
                        finishAc()
                    hideLoadingDialog()
                }
            }
            else -> {
                // The device info takes the new address before updateSwitch runs, because
                // updateSwitch reads mDeviceInfo.meshAddress for its lookup and for the address it
                // saves.
                Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
                    mDeviceInfo?.let { it.meshAddress = newMeshAddr }
                    updateSwitch(type)
                    GlobalScope.launch(Dispatchers.Main) {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_success))
                        if (!isReConfig())
                            showRenameDialog(switchDate, false)
                        else
                            finishAc()
                    }
                }, failedCallback = {
                    GlobalScope.launch(Dispatchers.Main) {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.connect_fail))
                        finish()
                    }
                })
            }
        }
    }

    override fun updateS2Switch() {
        finishAc()
    }

    /**
     * 收到路由配置开关通知
     */
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        // Only replies for service id 3027, the one routerConfigFourAndSixSw sends, are handled.
        // Success stores listKeysBean as switchDate's keys and passes the relay states and names
        // to routerUpdateSwitch; failure only shows a toast.
        LogUtils.v("devA-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id == "3027") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                switchDate?.keys = listKeysBean.toString()
                routerUpdateSwitch(keyArray,keyNameList,true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * Has three paths. When groupName is "false", an existing switch found by mesh address is
     * overwritten, or a new DbSwitch is created whose index is taken from its id after the first
     * save. Any other groupName, including null, updates switchDate in place, so switchDate must
     * be set. Every path ends by passing relay states and names to SwitchUtils.updateSwitchRelay.
     */
    private fun updateSwitch(type: Int) {
        if (groupName == "false") {
            var dbSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress?:0)
            dbSwitch?.let {
                it.name = "${getString(R.string.e1_s_one_switch)}-${mDeviceInfo?.meshAddress ?: 0}"
                it.meshAddr = newMeshAddr
                it.type = type
                setGroupIdsOrSceneIds(type == 0, it)
                it.backgroundLight = backgroundLight
                it.resetTime = resetTime
                it.keys = listKeysBean.toString()
                // Falls back to the firmware revision from the device info when no version came
                // with the intent.
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                it.version = version
                LogUtils.v("devB -- 保存dbFourSwitch $it")
                DBUtils.saveSwitch(it, false)
                val localVersion = "{" +
                        "\"device_data\":{" +
                        "\"typeName\":\"S2四键开关\"," +
                        "\"id\":\"${it.id}\"," +
                        "\"version\":\"${it.version}\"," +
                        "\"deviceMeshAddress\":\"${it.meshAddr}\"," +
                        "\"mac\":\"${it.macAddr}\"" +
                        "},\"name\":\"${it.name}\"" +
                        "}"

                LogRecordUtils.saveLogRecord(
                    Constant.action_id.ACTION_SWITCH_CONFIG.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    it.meshAddr,
                    it.macAddr,
                    localVersion,
                    Constant.IS_ROUTE_MODE
                )
                this.switchDate = it
            } ?: let {
                // This branch saves the new switch twice: once before its fields are filled and
                // again after index, keys and version are set, then records a DB_ADD change.
                dbSwitch = DbSwitch()
                DBUtils.saveSwitch(dbSwitch!!, false, dbSwitch!!.type, dbSwitch!!.keys)
                setGroupIdsOrSceneIds(type == 0, dbSwitch!!)
                dbSwitch!!.type = type
                dbSwitch!!.macAddr = mDeviceInfo?.macAddress
                dbSwitch!!.meshAddr = mDeviceInfo?.meshAddress ?: 0
                dbSwitch!!.productUUID = mDeviceInfo?.productUUID ?: 0
                dbSwitch!!.backgroundLight = backgroundLight
                dbSwitch!!.resetTime = resetTime
                dbSwitch!!.index = dbSwitch!!.id.toInt()
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbSwitch!!.version = version
                dbSwitch!!.keys = listKeysBean.toString()
                Log.e("devB","devB*****设置新的开关使用插入替换${dbSwitch}")
                DBUtils.saveSwitch(dbSwitch!!, false, dbSwitch!!.type, dbSwitch!!.keys)
                val localVersion = "{" +
                        "\"device_data\":{" +
                        "\"typeName\":\"S2四键开关\"," +
                        "\"id\":\"${dbSwitch!!.id}\"," +
                        "\"version\":\"${dbSwitch!!.version}\"," +
                        "\"deviceMeshAddress\":\"${dbSwitch!!.meshAddr}\"," +
                        "\"mac\":\"${dbSwitch!!.macAddr}\"" +
                        "},\"name\":\"${dbSwitch!!.name}\"" +
                        "}"

                LogRecordUtils.saveLogRecord(
                    Constant.action_id.DEVICE_ADD.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    dbSwitch!!.meshAddr,
                    dbSwitch!!.macAddr,
                    localVersion
                )
                LogUtils.v("devB","devB*****设置新的开关使用插入替换${DBUtils.getAllSwitch()}")
                DBUtils.recordingChange(DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress?:"")?.id,DaoSessionInstance.getInstance().dbSwitchDao.tablename,"DB_ADD",dbSwitch!!.type,dbSwitch!!.keys)
                this.switchDate = dbSwitch
            }
        } else {
            // The name and version are not touched on this path; mesh address, mode, ids, keys,
            // backlight and reset time are saved.
            switchDate!!.type = type
            setGroupIdsOrSceneIds(type == 0, switchDate!!)
            switchDate!!.keys = listKeysBean.toString()
            switchDate?.meshAddr = mDeviceInfo?.meshAddress?:0
            switchDate?.backgroundLight = backgroundLight
            switchDate?.resetTime = resetTime
            DBUtils.saveSwitch(switchDate!!,false)
            val localVersion = "{" +
                    "\"device_data\":{" +
                    "\"typeName\":\"S2四键开关\"," +
                    "\"id\":\"${switchDate!!.id}\"," +
                    "\"version\":\"${switchDate!!.version}\"," +
                    "\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\"," +
                    "\"mac\":\"${switchDate!!.macAddr}\"" +
                    "},\"name\":\"${switchDate!!.name}\"" +
                    "}"

            LogRecordUtils.saveLogRecord(
                Constant.action_id.ACTION_SWITCH_CONFIG.value,
                Constant.device_type.SWITCH_FOUR_KEY.value,
                switchDate!!.meshAddr,
                null,
                localVersion,
                Constant.IS_ROUTE_MODE
            )
        }
        SwitchUtils.updateSwitchRelay(switchDate, keyArray, keyNameList)
    }

    /**
     * Writes a comma-separated id list with a trailing comma, placeholders included, to groupIds
     * or sceneIds; the other field is left unchanged. For example, groupMap {0: group with id 5}
     * gives "5,".
     */
    private fun setGroupIdsOrSceneIds(isGroup: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var groupIds = ""
        if (isGroup) {
            groupMap.forEach { (_, value) ->
                groupIds += "${value.id},"
            }
            dbFourSwitch.groupIds = groupIds

        } else {
            sceneMap.forEach { (_, value) ->
                groupIds += "${value.id},"
            }
            dbFourSwitch.sceneIds = groupIds
        }
        return dbFourSwitch
    }

    //创建group的广播数据
    private fun getGroupParm(viewIds: MutableList<Int>): ByteArray {
        // A real group, one whose id is not the placeholder, gets featureId 3 and its mesh address
        // split into bytes; for example, 0x8012 gives high 0x80 and low 0x12. Anything else gets
        // featureId 0 and leaves isOK unchanged.
        val position = viewIds[0]
        val group = groupMap[position - 17]
        LogUtils.v("devB ++ -- group1 : $group")
        var meshAddrHight8Bit = 0
        var meshAddrLow8Bit = 0
        var type = 0
        if (group != null && group.id != 65536L) {
            isOK = true
            type = 3
            meshAddrLow8Bit = group.meshAddr and 0xff
            meshAddrHight8Bit = group.meshAddr shr 8 and 0xff
            listKeysBean.put(getKeyBean(position, type, group.name, meshAddrHight8Bit, meshAddrLow8Bit))
        } else {
            listKeysBean.put(getKeyBean(position, type, getString(R.string.click_config), 0, 0))
        }
        return byteArrayOf(
            position.toByte(),
            type.toByte(),
            meshAddrHight8Bit.toByte(),
            meshAddrLow8Bit.toByte(),
            0, 0, 0, 0, 0, 0
        )
    }

    /**
     * For groups, reserveValue_A and reserveValue_B hold the high and low address bytes. For
     * scenes, A is 0 and B is the scene id. initDataToView reads them back the same way.
     */
    private fun getKeyBean(keyId: Int, featureId: Int, name: String = "", hight8Mes: Int = 0, low8Mes: Int = 0): JSONObject {
        return JSONObject().apply {
            put("keyId", keyId)
            put("featureId", featureId)
            put("reserveValue_A", hight8Mes)
            put("reserveValue_B", low8Mes)
            put("name", name)
        }
    }

    /**
     * Clears both maps and isOK, then advances the cycle. For example, after scene mode sets the
     * counter to 1, presses give modes 2 and then 0, and the counter resets to 0 there so the next
     * press gives 1. When the stored switch already has the new mode, its saved keys are restored
     * instead.
     */
    private fun changeMode() {
        setDefaultData()
        configSwitchTypeNum++
        isOK = false
        val mode = configSwitchTypeNum % 3
        if (switchDate?.type == mode) {
            initDataToView()
        } else {
            when (mode) {
                0 -> {
                    setTextColorsAndText(0)
                    configSwitchType = 0
                }
                1 -> {
                    configSwitchType = 1
                    setTextColorsAndText(1)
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
     * position is not used; only the light 1 row is affected. Enabling does not redraw the icon,
     * which waits for the next status or click.
     */
    private fun setRelaySwitchEnable(position: Int, enable: Boolean) {
        if (!enable) {
            tv_light_1.alpha = 0.5f
            cb_light_1.alpha = 0.5f
            cb_light_1.setImageResource(R.mipmap.icon_off2)
            cb_light_1.isEnabled = false
            img_light1_rename.alpha = 0.5f
            img_light1_rename.isEnabled = false
        } else {
            tv_light_1.alpha = 1f
            cb_light_1.alpha = 1f
            cb_light_1.isEnabled = true
            img_light1_rename.alpha = 1f
            img_light1_rename.isEnabled = true
        }
    }

    /**
     * Names that StringUtils.compileExChar flags are rejected with a toast. In router mode the
     * rename goes through routerRenameSw and a modify log entry is written from switchDate as it
     * stands; over mesh renameSw saves locally. Closing the dialog for a new device finishes the
     * screen.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener {
            val name = renameEt?.text.toString().trim { it <= ' ' }
            if (!StringUtils.compileExChar(name)) {

                var renameS: String = renameEt?.text.toString().trim { it <= ' ' }
                if (Constant.IS_ROUTE_MODE) {
                    routerRenameSw(switchDate!!, renameS)

                    val deviceInfo = "{" +
                            "\"device_data\":{" +
                            "\"typeName\":\"S2四键开关\"," +
                            "\"id\":\"${switchDate!!.id}\"," +
                            "\"version\":\"${switchDate!!.version}\"," +
                            "\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\"," +
                            "\"mac\":\"${switchDate!!.macAddr}\"" +
                            "},\"name\":\"${switchDate!!.name}\"" +
                            "}"

                    LogRecordUtils.saveLogRecord(
                        Constant.action_id.DEVICE_MODIFY.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        switchDate!!.meshAddr,
                        switchDate!!.macAddr,
                        deviceInfo,
                        Constant.IS_ROUTE_MODE
                    )
                } else {
                    renameSw(renameS)
                }
                if (!this@ConfigE1SmartOneSwitchActivity.isFinishing) {
                    renameDialog?.dismiss()
                }
                LogUtils.v("devA改名后-----------${DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name}")
                toolbarTv.text = renameS
            } else {

                ToastUtils.showLong(getString(R.string.rename_tip_check))
            }
        }

        renameCancel?.setOnClickListener {
            if (!this@ConfigE1SmartOneSwitchActivity.isFinishing) {
                renameDialog?.dismiss()
            }
        }
        renameDialog?.setOnDismissListener {
            if (!isReConfig())
                finishAc()
        }
    }

    /**
     * Falls back to the stored switch with the device's mesh address when switchDate is not set;
     * if neither exists, only a toast is shown.
     */
    private fun renameSw(renameS: String) {
        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        }
        switchDate?.name = renameS
        toolbarTv.text = switchDate?.name
        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!, false)
            val deviceInfo = "{" +
                    "\"device_data\":{" +
                    "\"typeName\":\"S2四键开关\"," +
                    "\"id\":\"${switchDate!!.id}\"," +
                    "\"version\":\"${switchDate!!.version}\"," +
                    "\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\"," +
                    "\"mac\":\"${switchDate!!.macAddr}\"" +
                    "},\"name\":\"${switchDate!!.name}\"" +
                    "}"

            LogRecordUtils.saveLogRecord(
                Constant.action_id.DEVICE_MODIFY.value,
                Constant.device_type.SWITCH_FOUR_KEY.value,
                switchDate!!.meshAddr,
                switchDate!!.macAddr,
                deviceInfo,
                Constant.IS_ROUTE_MODE
            )
        } else {

            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    /**
     * exitNow and new devices both disconnect the mesh service, outside router mode, and close.
     * During reconfiguration, a switch whose stored keys still hold a relay key (getLightValue not
     * 0) reloads its view and stays open instead.
     */
    fun finishAc(exitNow: Boolean = false) {
        if (exitNow) {
            if (!Constant.IS_ROUTE_MODE) {
                val service = TelinkLightService.Instance()
                service?.idleMode(true)
                service?.disconnect()
            }
            finish()
            return
        }
        if(!isReConfig()) {
            if (!Constant.IS_ROUTE_MODE) {
                val service = TelinkLightService.Instance()
                service?.idleMode(true)
                service?.disconnect()
            }
            finish()
            return
        }else{
            //清空所有状态，如果还有点亮的灯，重新设置
            if (isReConfig() ){
                val keys = getLightValue()
                if (keys != 0 ){
                    initDataToView()
                    return
                }
            }
            if (!Constant.IS_ROUTE_MODE) {
                val service = TelinkLightService.Instance()
                service?.idleMode(true)
                service?.disconnect()
            }
            finish()
        }
    }

    /**
     * Holds exactly one default name, so index 0 is valid before initDataToView or rename writes
     * it.
     */
    private fun initStringList(){
        keyNameList.clear()
            keyNameList.add(getString(R.string.light_1))
    }
    /**
     * setDefaultData and initStringList run first because initDataToView writes into sceneMap,
     * groupMap and keyNameList[0]. Reconfiguration needs the "switch" extra as a DbSwitch, and the
     * cast throws if it is absent.
     */
    override fun initData() {
        setDefaultData()
        initStringList()
        toolbarTv.text = getString(R.string.e1_s_one_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()

        groupName = intent.getStringExtra("group")
        setReConfig(groupName != null && groupName == true.toString())


        fiRename?.isVisible = isReConfig()
        if (isReConfig()) {
            switchDate = intent.extras!!.get("switch") as DbSwitch
            LogUtils.v("devB=========================$switchDate")
            toolbarTv.text = switchDate?.name
            backgroundLight = switchDate?.backgroundLight ?: 100
            resetTime = switchDate?.resetTime ?: 5
            initDataToView()
        } else
            setTextColorsAndText(1)
    }

    //需要回显的开关
    private fun initDataToView() {
        // Unparseable keys show a toast and leave the maps at their defaults; getInt and getString
        // throw if a stored entry lacks a field. Modes other than 1 hide the relay controls. In
        // scene mode, a found scene disables the relay row; a missing scene becomes a placeholder,
        // which is checked and enables the relay row with its stored name when featureId is 12.
        switchDate?.let { dbOneSwitch->
            dbOneSwitch.keys?.let {
                try {
                    listKeysBean = JSONArray(it)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                    return
                }
                val type = dbOneSwitch.type
                this.configSwitchType = type
                clickType = 1
                setTextColorsAndText(type)
                LogUtils.v("场景测试","json is $listKeysBean")
                if (type != 1) {
                    control_config.visibility = View.GONE
                }
                for (i in 0 until listKeysBean.length()) {
                    val keyObject = listKeysBean.getJSONObject(i)
                    val keyId = keyObject.getInt("keyId")
                    val featureId = keyObject.getInt("featureId")
                    var name = keyObject.getString("name")

                    when (type) {

                        0 -> {
                            val reserveValue_A = keyObject.getInt("reserveValue_A")
                            val reserveValue_B = keyObject.getInt("reserveValue_B")
                            // Rebuilds the group address from the two bytes; for example, A=0x80
                            // and B=0x12 give 0x8012. featureId 0 means no group is looked up.
                            val groupMesh = (reserveValue_A shl 8) or reserveValue_B
                            //对应keyid的组,从组列表中找出
                            val group = if (featureId == 0) null else {
                                DBUtils.getGroupByMeshAddr(groupMesh)
                            }
                            if (group != null) {
                                groupMap[keyId - 17] = group
                                name = if (group.name == "") {
                                    getString(R.string.click_config)
                                } else group.name
                            } else {
                                name = getString(R.string.click_config)
                            }

                            if (keyId == 17) {
                                four_switch_b1.text = name
                            }
                        }
                        1 -> {
                            val sceneId = keyObject.getInt("reserveValue_B")
                            //对应keyid的场景,从场景列表中找出
                            var scene = DBUtils.getSceneByID(sceneId)
                            val keyIdToArray = keyId - 17
                            LogUtils.v("测试", "featureId is $featureId")
                            name = if (scene != null) {
                                setRelayFalse(keyId, false)
                                if (scene.name == "") {
                                    // A scene with an empty name is marked with the placeholder id
                                    // so getSceneParm treats it as unassigned.
                                    scene.id = 65536L
                                    getString(R.string.click_config)
                                } else {
                                    scene.name
                                }
                            } else {
                                scene = DbScene()
                                scene.id = 65536L
                                if (featureId == 12) {

                                    scene.id = 65536L
                                    scene.isChecked = true
                                    setRelayFalse(keyId, true)
                                    keyObject.getString("name")
                                } else {
                                    setRelayFalse(keyId)
                                    getString(R.string.click_config)
                                }
                            }

                            sceneMap[keyIdToArray] = scene

                            if (keyId == 17) {
                                if (featureId == 12) {
                                    keyNameList[0] = name
                                    tv_light_1.text = name
                                } else {
                                    keyNameList[0] = getString(R.string.light_1)
                                    tv_light_1.text = keyNameList[0]
                                }

                                four_switch_b1.text = name
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Only key 17 has a relay row. isNoRenamed is passed on as the enable flag, so the default
     * false disables the row.
     */
    private fun setRelayFalse(keyId: Int, isNoRenamed: Boolean = false) {
        if (keyId == 17) {
            setRelaySwitchEnable( 0, isNoRenamed)
        }
    }

    /**
     * The navigation arrow takes the immediate exit path of finishAc; makePop wires the rename
     * dialog's buttons once here.
     */
    override fun initView() {
        toolbarTv!!.setText(R.string.e1_s_one_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)
        toolbar.setNavigationOnClickListener { finishAc(true) }
        makePop()
    }


    /**
     * Type 0 hides the relay controls and type 1 shows them; both set configSwitchTypeNum to match
     * so changeMode continues from this mode. Type 2 matches no branch and changes nothing.
     */
    private fun setTextColorsAndText(type: Int) {
        when (type) {
            0 -> {
                four_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
                configSwitchTypeNum = 0
                four_switch_b1.text = getString(R.string.click_config)
                control_config.visibility = View.GONE
                four_switch_title.text = getString(R.string.group_switch)
            }
            1 -> {
                four_switch_b1.setTextColor(getColor(R.color.click_config_color))
                configSwitchTypeNum = 1
                four_switch_b1.text = (if (!isReConfig()) getString(R.string.light_1) else {
                    getString(R.string.click_config)
                })
                four_switch_title.text = getString(R.string.light_scene_switch)
                control_config.visibility = View.VISIBLE

                if (!isReConfig()) {
                    setRelaySwitchEnable( -1, true)
                }
            }
        }
    }


    /**
     * The range covers the one key index 0. For a new device the scene placeholder starts checked,
     * so confirming scene mode without a pick binds the relay (featureId 12) and passes the isOK
     * check.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        // Id 65536 marks a key that has no group or scene assigned
        (0..0).forEach {
            groupMap[it] = DbGroup().also { it.id = 65536L }
            sceneMap[it] = DbScene().also { it.id = 65536L ; it.isChecked = !isReConfig() }
        }
    }

    /**
     * Passes the current mode, the device type and the current selection (the group's mesh address
     * or the scene's id) to the chooser; scene mode also passes KEY_DATA as the key number, 1.
     */
    override fun onClick(v: View) {
        configButtonTag = 0
        startActivityForResult(Intent(this, ChooseGroupOrSceneActivity::class.java).also {
            it.putExtras(Bundle().apply {
                putInt("EIGHT_SWITCH_TYPE", configSwitchType)
                putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                if (configSwitchType == 0)
                    putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr?:0)
                else {
                    putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0L)
                    putInt("KEY_DATA", configButtonTag + 1)
                }
            })

        }, requestCodeNum)
    }

    /**
     * Only index 0 has a rename control.
     */
    private fun setRenameTrue(position: Int) {
        if (position == 0 ) {
            img_light1_rename.alpha = 1f
            img_light1_rename.isEnabled = true
        }
    }

    /**
     * In scene mode, a result that carries KEY_DATA means the relay was chosen: it stores a
     * checked placeholder and enables the row, or in reconfiguration asks
     * DeviceUtil.getKeyIsConfigLight. Otherwise the returned DbScene is stored unchecked and the
     * relay row is disabled. Modes 0 and 2 expect a DbGroup; both casts throw if the extra is
     * missing. Every branch assigns tempName before use.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeNum) {
            lateinit var tempName: String
            if (configSwitchType != 0 && configSwitchType != 2) {
                if (data?.hasExtra("KEY_DATA") == true) {//如果是灯光开关
                    tempName = if (configButtonTag == 0)
                        keyNameList[0]
                    else getString(R.string.light_1)
                    val scene = DbScene()
                    scene.isChecked = true
                    scene.id = 65536L
                    sceneMap[configButtonTag] = scene
                    setRelaySwitchEnable(configButtonTag, if (isReConfig())
                        DeviceUtil.getKeyIsConfigLight(switchDate, configButtonTag) else true)
                    setRenameTrue(configButtonTag)
                } else {
                    val scene = data?.getParcelableExtra("EIGHT_SWITCH_TYPE") as DbScene
                    sceneMap[configButtonTag] = scene.also { it.isChecked = false }
                    sceneMap[configButtonTag]?.isChecked = false
                    tempName = scene.name
                    setRelaySwitchEnable(configButtonTag, false)
                }
            } else {
                val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                groupMap[configButtonTag] = group
                tempName = group.name
            }
            if (configButtonTag == 0)
                four_switch_b1?.text = tempName
        }
    }
}
