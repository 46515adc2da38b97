/*
 * Lets the user bind the switch's key 17 to a light group or to a scene or relay action, then
 * writes that setting to the device and the local database. initData reads the DeviceInfo and,
 * when reconfiguring, the stored DbSwitch, whose keys JSON initDataToView loads into groupMap or
 * sceneMap. changeMode, onClick and onActivityResult edit those maps. confimCongfig turns them
 * into 10-byte packets plus the listKeysBean JSON. Packets go over the Telink mesh with command
 * 0xF1, or the JSON goes through RouterModel when IS_ROUTE_MODE is set. After a mesh send,
 * updateMeshGroup and updateSwitch save the switch; in router mode, tzRouterConfigFourSwRecevice
 * finishes when the router replies.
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
import com.cyvatix.uled.model.Constant.IS_ROUTE_MODE
import com.cyvatix.uled.model.Constant.PIR_SWITCH_MESH_NAME
import com.cyvatix.uled.model.Constant.action_id
import com.cyvatix.uled.model.Constant.device_type
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.dbModel.LogRecordUtils.saveLogRecord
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
import kotlinx.android.synthetic.main.s2_one_smart_switch.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Fills in the BaseSwitchActivity hooks (toolbar, version, back light, reset time, rename, OTA,
 * delete) for a switch whose one relay is shown through cb_light_1 and whose one configurable key
 * is id 17.
 */
class ConfigS2SmartOneSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    /**
     * Key list in the JSON shape built by getKeyBean; sendParms and sendSceneParms rebuild it on
     * each confirm, and initDataToView parses it from the stored keys, so one of them must run
     * before it is read.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Current mode: 0 builds group packets, 1 builds scene or relay packets, and 2 is a mode in
     * which confimCongfig sends nothing; it starts at 1, matching setTextColorsAndText(1) for a
     * new switch.
     */
    private var configSwitchType: Int = 1
    /**
     * Counter that changeMode advances and reads modulo 3; setTextColorsAndText resets it to 0 or
     * 1 so the next press moves on from the mode now shown.
     */
    private var configSwitchTypeNum: Int = 1
    /**
     * Raw "group" intent extra: "true" turns on reconfiguration in initData, and updateSwitch
     * takes its lookup-or-create path only when it equals "false".
     */
    private var groupName: String? = null//判断是添加还是修改
    /**
     * Map index of the key being edited (keyId minus 17), so four_switch_b1 sets 0, which stands
     * for key 17.
     */
    private var configButtonTag: Int = 1//配置按键的id
    private var clickType: Int = 0
    /**
     * Request code sent with ChooseGroupOrSceneActivity and checked again in onActivityResult.
     */
    private var requestCodeNum: Int = 100

    /**
     * Group chosen per key index; setDefaultData fills indices 0 and 1 with id 65536, which
     * getGroupParm encodes as opcode 0.
     */
    private val groupMap = mutableMapOf<Int, DbGroup>()
    /**
     * Packets queued by sendParms and sent one after another on the mesh.
     */
    private val groupParamList = mutableListOf<ByteArray>()

    private val sceneMap = mutableMapOf<Int, DbScene>()
    private val sceneParamList = mutableListOf<ByteArray>()

    /**
     * Set true by getGroupParm or getSceneParm once the key has something to send; only changeMode
     * sets it back to false.
     */
    private var isOK = false

    /**
     * Mesh address the switch keeps or receives in updateMeshGroup; updateSwitch writes it into
     * the saved row.
     */
    private var newMeshAddr = 0


    var mDeviceInfo: DeviceInfo? = null

    var onOff: Int = 0

    // 默认下全部关闭执行
    private var keyArray = arrayListOf(0, 0, 0, 0)

    private var currentGroup: DbGroup? = null

    /**
     * Back light level and reset time offered by the speed dialogs; initData loads them from the
     * stored switch and updateSwitch saves them.
     */
    var backgroundLight = 100
    var resetTime = 5

    /**
     * Display names of the relays; index 0 is relay 1, used for the label, the rename dialog and
     * SwitchUtils.updateSwitchRelay.
     */
    var keyNameList = ArrayList<String>()

    override fun setToolBar(): Toolbar {
        return toolbar
    }

    override fun setReConfig(): Boolean {
        return isReConfig()
    }

    override fun setVersion() {
        // A blank version leaves firmwareRevision as it came from the intent; the menu item shows
        // whatever version holds.
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version!!
        }
        fiVersion?.title = version
    }

    override fun setConnectMeshAddr(): Int {
        // With no device the address falls back to 0.
        return mDeviceInfo?.meshAddress ?: 0
    }

    override fun deleteDevice() {
        // A log record is written before the switch is removed, so the record still has the row's
        // id, mesh address and MAC.
        if(mDeviceInfo!=null){
            var switch = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            // Builds the log payload by string concatenation: a device_data object with typeName,
            // id, version, deviceMeshAddress and mac, plus a top-level name; the same shape is
            // built in updateSwitch, makePop and renameSw.
            var switchDate = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + switch.id + "\",\"version\":\"" + switch.version
            switchDate += "\",\"deviceMeshAddress\":\"" + switch.meshAddr + "\",\"mac\":\"" + switch.macAddr
            switchDate += "\"},\"name\":\"" + switch.name + "\"}"
            saveLogRecord(action_id.DEVICE_DEFAULT_FACTORY.value, device_type.SWITCH_FOUR_KEY.value, switch.meshAddr, switch.macAddr, switchDate, IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        }else{
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun goOta() {
        if(mDeviceInfo!=null){
            deviceOta(mDeviceInfo!!, 125)
        }else{
            ToastUtils.showShort(getString(R.string.invalid_data))
        }

    }

    override fun reName() {
        showRenameDialog(getSwitchDate(),false)
    }

    private fun setViewImageResource(view: ImageView, bool: Boolean) {
        // Disabled views keep their current image, so the off icon that setRelaySwitchEnable
        // forces on a disabled relay is not overwritten by later status updates.
        if (view.isEnabled) {
            if (bool) {
                view.setImageResource(R.mipmap.icon_on2)
            } else {
                view.setImageResource(R.mipmap.icon_off2)
            }
        }
    }

    // 根据已保存的按键配置计算继电器控制值
    private fun getLightValue(): Int {
        // Parses the stored keys with Moshi and sets bit 0 when any key has featureId 12, so the
        // result is only ever 0 or 1; a null parse result falls back to an empty list and gives 0.
        var value = 0
        val keys = getSwitchDate()?.keys
        val type = Types.newParameterizedType(MutableList::class.java, KeyBean::class.java)
        var list = MoshiUtils.fromJson<MutableList<KeyBean>>(keys, type) ?: arrayListOf()
        for (keyInterface in list) {
            if (keyInterface.featureId == 12) {
                value = value.or(1)
            }
        }
        LogUtils.v("值测试 is $value")
        return value
    }

    override fun initListener() {
        // Wires the toolbar menu, mode switch, confirm, rename, key and relay buttons, then queues
        // one relay status read.
        toolbar.setOnMenuItemClickListener(getMenuItemClickListener())

        img_function1.setOnClickListener { changeMode() }

        four_switch_use_button.setOnClickListener {
            // Without a connected mesh device, and outside router mode, the confirm press only
            // starts reconnect; the user has to press again after it connects.
            if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                confimCongfig()
            } else {
                //控制器断开连接，不能配置
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            }
        }

        // The rename dialog edits keyNameList[0], and KeyNameSetter receives this activity to
        // store the new name.
        img_light1_rename.setOnClickListener { AlertDialogUtil.instance.showRenameDialog(this,keyNameList[0], KeyNameSetter(this)) }

        four_switch_b1.setOnClickListener(this)
        cb_light_1.setOnClickListener {
            // Toggles against the last known relay state: keyArray[0] of 1 sends 0, otherwise 1.
            // The first argument 1 is the bit mask for relay 1.
            var bol = if (keyArray[0] != 1) 1 else 0
            // When reconfiguring, neither the local state nor the icon changes here; they change
            // only when a relay status comes back through parseRelayStatus.
            if (!isReConfig()) {
                keyArray[0] = bol
                setViewImageResource(it as ImageView, keyArray[0] == 1)
            }
            sendRelayControl(1, bol)
        }
        all_on.setOnClickListener {
            // Builds a bit mask of relays. When reconfiguring it is getLightValue; otherwise bit i
            // is set for each checked sceneMap entry i, so entries 0 and 1 both checked give 0b11
            // = 3.
            var value = 0
            if (isReConfig()) {
                value = getLightValue()
            } else {
                sceneMap.forEach {
                    if (it.value.isChecked) {
                        val builder = 1.shl(it.key)
                        LogUtils.v("value is $builder")
                        value = value.or(builder)
                        keyArray[it.key] = 1
                        if (it.key == 0) {
                            //只有第一路手动控制
                            setViewImageResource(cb_light_1, true)
                        }
                    }
                }
            }
            // Sending the mask as both mask and state switches every selected relay on.
            sendRelayControl(value, value)
        }

        all_off.setOnClickListener {
            // Same mask as all_on, but with state 0, so every selected relay is switched off.
            var value = 0
            if (isReConfig()) {
                value = getLightValue()
            } else {
                sceneMap.forEach {
                    if (it.value.isChecked) {
                        value = value.or(1.shl(it.key))
                        keyArray[it.key] = 0
                        if (it.key == 0) {
                            //只有第一路手动控制
                            setViewImageResource(cb_light_1, false)
                        }
                    }
                }
            }
            sendRelayControl(value, 0)
        }

        // Waits one second on an IO coroutine before asking for relay status. On the mesh the
        // answer comes through relayCallBack; in router mode the subscription only logs failures,
        // and the status arrives later in tzRouterGetRelay.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            if (!IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress ?: 0, relayCallBack)
            } else {
                if (getSwitchDate()?.id != null) {
                    RouterModel.getSmartRelayStatus("4028", getSwitchDate()!!.id!!.toInt(),
                            getSwitchDate()!!.boundMac)
                            ?.subscribe({
                            }, { LogUtils.e(TAG, "获取继电器状态失败") })
                }
            }
        }
    }

    private val relayCallBack = object : Commander.CommanderCallBack{
        // status.toInt() sign-extends a negative byte, but parseRelayStatus reads only the low
        // four bits, so the result is the same.
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }
    }

    /**
     * keyIndex is used as a bit mask of relays (callers pass 1 or a mask from all_on/all_off), and
     * onOff as the target state for those bits.
     */
    private fun sendRelayControl(keyIndex: Int, onOff: Int) {
        if (!IS_ROUTE_MODE) {
            Commander.relayControl(mDeviceInfo?.meshAddress ?: 0, keyIndex, onOff)
        } else {
            RouterModel.controlRelayStatus("S2Four", 125, mDeviceInfo?.meshAddress
                    ?: 0, keyIndex, onOff)
                    ?.subscribe({
                        // A non-zero errorCode means the router refused the request, so the
                        // message is shown and no wait starts.
                        if (it.errorCode != 0) {
                            ToastUtils.showShort(it.message)
                            return@subscribe
                        }
                        showLoadingDialog(getString(R.string.please_wait))
                        // disposableRouteTimer is shared with routerConfigFourAndSixSw and the
                        // router notifications, so any earlier timer is disposed before a new one
                        // is stored.
                        disposableRouteTimer?.dispose()
                        // Waits one second past the router's timeout; if tzRouterGetRelay has not
                        // disposed the timer by then, the wait ends as a failure.
                        disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout+1L,
                                TimeUnit.SECONDS).subscribe {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.config_fail))
                        }
                    }, { LogUtils.e(TAG, "设置继电器状态失败") })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        // Makes the back light item visible after the base class has built the menu.
        setBackLightVisible(true)
        return onCreateOptionsMenu
    }

    override fun setBackLight() {
        // Opens with the current backgroundLight value and passes the chosen value to
        // BackLightSetter on a GlobalScope coroutine, off the main thread.
        SpeedDialog(this, backgroundLight, R.style.Dialog, "${getString(R.string.back_light_set)}:") {
            GlobalScope.launch {
                BackLightSetter(this@ConfigS2SmartOneSwitchActivity, it).execute()
            }
        }.show()
    }

    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        // An id of -1 is used when there is no switch, and the let below skips the save when the
        // lookup returns null.
        var db = DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1)
        // Status 0 is the only case that saves; it writes this activity's backgroundLight into the
        // stored row without syncing it.
        if (cmdBean.status == 0) {
            db?.backgroundLight = backgroundLight
            db?.let { DBUtils.saveSwitch(it, false) }
        }
    }

    override fun setResetTime() {
        super.setResetTime()
        SpeedDialog(this, resetTime, R.style.Dialog, "${getString(R.string.reset_time_setting)}:") {
            GlobalScope.launch {
                ResetTimeSetter(this@ConfigS2SmartOneSwitchActivity, it).execute()
            }
        }.apply { isBackLightSet = false }.show()
    }

    // 路由模式下，发指令获取继电器状态通知
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        // Ends the wait that sendRelayControl started, since the reply has arrived.
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is ${cmdBean.switch_relay_status}")
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    // 收到开关状态通知，解析数据，更新ui
    private fun parseRelayStatus(status: Int) {
        // Splits the low four bits into keyArray, one slot per bit; for example status 5 (0b0101)
        // gives [1, 0, 1, 0]. Only relay 1 has an icon, so only cb_light_1 is refreshed.
        keyArray[0] = 1.and(status)
        keyArray[1] = 1.and(status.shr(1))
        keyArray[2] = 1.and(status.shr(2))
        keyArray[3] = 1.and(status.shr(3))
        setViewImageResource(cb_light_1, keyArray[0] == 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the device state listener that Commander holds, after the base class has torn
        // down the activity.
        Commander.removeGetDeviceStateEvent()
    }

    private fun reconnect() {
        // Router mode never opens a direct Bluetooth link, so there is nothing to reconnect.
        if(IS_ROUTE_MODE){
            return
        }
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        // The mesh password is the factory password when the mesh name is PIR_SWITCH_MESH_NAME;
        // otherwise it is the first 16 characters of md5(md5(meshName) + meshName).
        connectParams.setPassword(if(mDeviceInfo?.meshName==PIR_SWITCH_MESH_NAME){mesh.factoryPassword.toString()}
        else{NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16)})
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        //获取TelinkLightService对象
        //自动重连参数
        TelinkLightService.Instance()?.autoConnect(connectParams)
        // Both handles are declared before either subscription so that each callback can dispose
        // the other.
        var subscribe: Disposable? =null
        var subscribe1: Disposable? =null
        subscribe =
                Observable.interval(1, TimeUnit.SECONDS).subscribe {
                    if (TelinkLightApplication.getApp().connectDevice != null ||
                            IS_ROUTE_MODE) {
                        subscribe1?.dispose()
                        hideLoadingDialog()
                        subscribe?.dispose()
                    }
                }
        // Stops the polling after 10 seconds, matching the connect timeout set above, whether or
        // not the link came up.
        subscribe1 = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            subscribe?.dispose()
            hideLoadingDialog()
        }
    }

    private fun confimCongfig() {
        // Mode 2 has no branch, so confirming in that mode sends nothing.
        when (configSwitchType) {
            0 -> {
                //组灯
                sendParms()
            }
            1 -> {
                //场景
                (sendSceneParms())
            }
        }
    }

    private fun getKeyName(keyIndex: Int, opcode: Int): String {
        // Only key 17 set to opcode 12 (relay) keeps the custom relay name; every other case shows
        // the click_config text.
        var name = ""
        if (opcode == 12) {
            name = if (keyIndex == 17) keyNameList[0] else getString(R.string.click_config)
        } else {
            name = getString(R.string.click_config)
        }

        return name
    }

    private fun sendSceneParms() {
        // Starts a fresh key list and packet list on each confirm, so repeated confirms do not
        // send leftover entries.
        sceneParamList.clear()
        listKeysBean = JSONArray()
        // The single key id 17; getSceneParm maps it to sceneMap[0].
        var list = mutableListOf<Int>(17)
        val myByteArrayTmp = getSceneParm(list)
        sceneParamList.add(myByteArrayTmp)
        // The key JSON is already filled at this point; with isOK false, nothing is shown or sent
        // and the user is asked to choose.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        this.showLoadingDialog(getString(R.string.setting_switch))
        if (!IS_ROUTE_MODE) {
            GlobalScope.launch {
                // Delays add up: the first packet goes after 1000 ms, the next after a further
                // 1300 ms, and so on. updateMeshGroup(1) runs 1500 ms after the last packet.
                var time: Long = 1000
                sceneParamList.forEach {
                    delay(time)
                    TelinkLightService.Instance()!!.sendCommandNoResponse(0xF1.toByte(),
                            mDeviceInfo?.meshAddress ?: 0, it)
                    time += 300
                }
                delay(1500)
                updateMeshGroup(1)
            }
        } else {
            // Router mode sends the JSON key list instead of the byte packets; the result comes
            // back in tzRouterConfigFourSwRecevice.
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    //场景，参数设置
    private fun getSceneParm(list: MutableList<Int>): ByteArray {
        // There are three cases. An unchecked real scene gives opcode 128, with the scene id in
        // byte 3 and in reserveValue_B; toByte keeps only the low 8 bits, so id 300 is sent as 44.
        // A checked entry gives opcode 12, the relay action. Anything else gives opcode 0.
        val key = list[0]
        var sceneIds = sceneMap[key - 17]

        if (sceneIds != null && !sceneIds.isChecked && sceneIds.id != 65536L) {
            isOK = true
            listKeysBean.put(getKeyBean(key, 128, sceneIds.name, 0, sceneIds.id.toInt()))
            return byteArrayOf(key.toByte(),
                    128.toByte(),
                    0,
                    sceneIds.id.toInt().toByte(), 0, 0, 0, 0, 0, 0
            )
        }

        // Reaching here means the entry is absent, has id 65536, or is checked, so only a checked
        // entry counts as a valid selection.
        val opcode = if (sceneIds != null && sceneIds.isChecked) {
            isOK = true
            12
        } else {
            0
        }
        listKeysBean.put(getKeyBean(key, opcode, getKeyName(list[0], opcode)))
        // 0x10000.toByte() keeps only the low 8 bits, so byte 3 is 0 for the relay and empty
        // cases.
        return byteArrayOf(key.toByte(),
                opcode.toByte(),
                0,
                0x10000.toByte(), 0, 0, 0, 0, 0, 0
        )
    }

    //组灯，参数设置
    private fun sendParms() {
        // Group mode of confirm: one packet for key 17, which carries the group's mesh address
        // split into two bytes.
        groupParamList.clear()
        listKeysBean = JSONArray()
        var list = mutableListOf<Int>(17)
        val myByteArrayTmp = getGroupParm(list)
        // Inserting at index 0 of the freshly cleared list puts the only packet first.
        groupParamList.add(0, myByteArrayTmp)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!IS_ROUTE_MODE) {
            // Uses the same growing delays as sendSceneParms, then updateMeshGroup(0) marks the
            // switch as a group switch.
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                var time: Long = 1000
                groupParamList.forEach {
                    delay(time)
                    TelinkLightService.Instance()!!.sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress
                            ?: 0, it)
                    time += 300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    private fun routerConfigFourAndSixSw(switchId: Long) {
        // Converts the JSON key list to KeyBean objects with Gson so that RouterModel receives
        // typed entries together with the current mode.
        val list1 = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3027", switchId, configSwitchType, list1)
                ?.subscribe({
                    LogUtils.v("devA-----------收到路由配置四键请求-------" + it)
                    hideLoadingDialog()
                    // Code 0 only means the request was accepted: a timer then waits for the
                    // router's reply, and if tzRouterConfigFourSwRecevice does not cancel it in
                    // time, it shows config_fail. The other codes each show their own message.
                    when (it.errorCode) {
                        0 -> {
                            showLoadingDialog(getString(R.string.please_wait))
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS)
                                    .subscribe {
                                        hideLoadingDialog()
                                        ToastUtils.showShort(getString(R.string.config_fail))
                                    }
                        }
                        90004 -> ToastUtils.showShort(getString(R.string.region_no_router))
                        90005 -> ToastUtils.showShort(getString(R.string.router_offline))
                        90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))
                        90007 -> ToastUtils.showShort(getString(R.string.gp_not_exit))
                        90008 -> {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                        }
                        // For 90018, local data is wiped, a full sync is started for the last
                        // user, and the screen closes.
                        90018 -> {
                            DBUtils.deleteLocalData()
                            SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.lastUser!!, syncCallbackGet)
                            finish()
                        }
                        else -> ToastUtils.showShort((it.message))
                    }
                }, {
                    hideLoadingDialog()
                    ToastUtils.showShort((it.message))
                })
    }

    // 更新开关mesh地址并保存
    private fun updateMeshGroup(isConfigGroup: Int) {
        // A reconfigured switch keeps its address; a new one receives a fresh address from
        // UserSingleModel.
        newMeshAddr = if (isReConfig()) {
            mDeviceInfo?.meshAddress ?: 0
        } else {
            UserSingleModel.getNewAddress()
        }
        LogUtils.v("devB-----------更新开关新mesh-------$newMeshAddr")
        // Reconfiguring in scene mode saves right away without changing the mesh address. In this
        // branch isReConfig() is true, so finishAc is the path taken.
        if (isReConfig() && isConfigGroup==1) {
            updateSwitch(isConfigGroup)
            // The save runs on a GlobalScope coroutine, so the toast and dialog changes are
            // switched to the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig()) {
                    showRenameDialog(getSwitchDate(),false)
                } else {
                    finishAc()
                }
                hideLoadingDialog()
            }
        } else {
            // Every other case asks Commander to move the device to newMeshAddr. Success copies
            // the address into mDeviceInfo before updateSwitch, so the saved row and its lookup
            // use the new address.
            Commander.updateMeshName(successCallback = {
                mDeviceInfo?.meshAddress = newMeshAddr
                updateSwitch(isConfigGroup)
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort(getString(R.string.config_success))
                    if (!isReConfig()) {
                        showRenameDialog(getSwitchDate(),false)
                    } else {
                        finishAc()
                    }
                    hideLoadingDialog()
                }
            }, failedCallback = {
                GlobalScope.launch(Dispatchers.Main) {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.config_fail))
                }
            }, newMeshAddr = newMeshAddr)
        }
    }

    override fun updateS2Switch() {
        finishAc()
    }

    // 路由模式下，收到路由的配置结果回复
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("devA-----------收到路由配置八键通知-------$cmdBean")
        // Only replies with ser_id "3027", the id that routerConfigFourAndSixSw sends, are handled
        // here; others are ignored.
        if (cmdBean.ser_id == "3027") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                // Status 0 saves the key JSON that was sent into the switch data, then
                // routerUpdateSwitch stores it together with the relay states and names.
                getSwitchDate()?.keys = listKeysBean.toString()

                routerUpdateSwitch(keyArray,keyNameList, true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    private fun updateSwitch(configType: Int) {
        // The "false" path finds the switch by mesh address and updates it, or creates a new row.
        // Any other value, such as reconfiguration, updates getSwitchDate() in place.
        if (groupName == "false") {
            val switchByMeshAddr = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (switchByMeshAddr != null) {
                // The default name ends with mDeviceInfo's mesh address, which updateMeshGroup has
                // already set to newMeshAddr on this path.
                switchByMeshAddr.name = "${getString(R.string.s2_s_one_switch)}-${mDeviceInfo?.meshAddress ?: 0}"
                switchByMeshAddr.meshAddr = newMeshAddr
                switchByMeshAddr.type = configType
                var ds = setGroupIdsOrSceneIds(configType == 0, switchByMeshAddr)
                ds.backgroundLight = backgroundLight
                ds.resetTime = resetTime
                ds.keys = listKeysBean.toString()
                // With no version from the intent, the device's firmware revision is used.
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                ds.version = version
                LogUtils.v("devB -- 保存dbFourSwitch " + ds)
                DBUtils.saveSwitch(ds)
                var switchDate = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + ds.id + "\",\"version\":\"" + ds.version
                switchDate += "\",\"deviceMeshAddress\":\"" + ds.meshAddr + "\",\"mac\":\"" + ds.macAddr
                switchDate += "\"},\"name\":\"" + ds.name + "\"}"
                saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, device_type.SWITCH_FOUR_KEY.value, ds.meshAddr, ds.macAddr, switchDate, IS_ROUTE_MODE)
                setSwitchDate(ds)
            } else {
                // The new row is saved once before its fields are set; index is then copied from
                // ds.id, which comes from that first save, and the full row is saved again.
                var ds = DbSwitch()
                DBUtils.saveSwitch(ds, false, ds.type, ds.keys)
                ds = setGroupIdsOrSceneIds(configType == 0, ds)
                ds.type = configType
                ds.macAddr = mDeviceInfo?.macAddress
                ds.meshAddr = mDeviceInfo?.meshAddress ?: 0
                ds.productUUID = mDeviceInfo?.productUUID ?: 0
                ds.backgroundLight = backgroundLight
                ds.resetTime = resetTime
                ds.index = ds.id.toInt()
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                ds.version = version
                ds.keys = listKeysBean.toString()
                Log.e("devB", "devB*****设置新的开关使用插入替换" + ds)
                DBUtils.saveSwitch(ds, false, ds.type, ds.keys)
                var switchDate = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + ds.id + "\",\"version\":\"" + ds.version
                switchDate += "\",\"deviceMeshAddress\":\"" + ds.meshAddr + "\",\"mac\":\"" + ds.macAddr
                switchDate += "\"},\"name\":\"" + ds.name + "\"}"
                saveLogRecord(Constant.action_id.DEVICE_ADD.value, device_type.SWITCH_FOUR_KEY.value, ds.meshAddr, ds.macAddr, switchDate)
                LogUtils.v("devB", "devB*****设置新的开关使用插入替换" + DBUtils.allSwitch)
                // Records the add under the id found again by MAC address, together with the
                // switch table name, type and keys.
                DBUtils.recordingChange(DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", ds.type,ds.keys)
                setSwitchDate(ds)
            }
        } else {
            // Here the row is assumed to exist already; the mesh address written is mDeviceInfo's
            // current one.
            getSwitchDate()!!.type = configType
            setGroupIdsOrSceneIds(configType == 0, getSwitchDate()!!)
            getSwitchDate()!!.keys = listKeysBean.toString()
            getSwitchDate()?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            getSwitchDate()?.backgroundLight = backgroundLight
            getSwitchDate()?.resetTime = resetTime
            DBUtils.saveSwitch(getSwitchDate()!!)
            var switchDate = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + getSwitchDate()!!.id + "\",\"version\":\"" + getSwitchDate()!!.version
            switchDate += "\",\"deviceMeshAddress\":\"" + getSwitchDate()!!.meshAddr + "\",\"mac\":\"" + getSwitchDate()!!.macAddr
            switchDate += "\"},\"name\":\"" + getSwitchDate()!!.name + "\"}"
            saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, device_type.SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, null, switchDate, IS_ROUTE_MODE)
        }

        // Runs on every path so that the relay states and relay names are stored with the switch
        // data.
        SwitchUtils.updateSwitchRelay(getSwitchDate(), keyArray, keyNameList)

    }

    /**
     * Joins every id in the chosen map with a trailing comma, in insertion order, including
     * entries with id 65536; for example "3,65536,". Only one of groupIds or sceneIds is written.
     */
    private fun setGroupIdsOrSceneIds(configType: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var id = ""
        if (configType) {
            groupMap.forEach {
                id += "${it.value.id},"

            }
            dbFourSwitch.groupIds = id
        } else {
            sceneMap.forEach {
                id += "${it.value.id},"

            }
            dbFourSwitch.sceneIds = id
        }
        return dbFourSwitch

    }

    /**
     * The map holds key 17 at index 0. A null group or id 65536 gives opcode 0 with address 0; a
     * real group gives opcode 3 and sets isOK.
     */
    private fun getGroupParm(list: MutableList<Int>): ByteArray {
        val key = list[0]
        var group = groupMap[key - 17]
        LogUtils.v("devB ++ -- group1 : " + group)
        var opcode: Int
        var meshAddr = 0
        if (group == null) {
            opcode = 0
        } else if (group.id == 65536L) {
            opcode = 0
        } else {
            opcode = 3
            meshAddr = group.meshAddr
            isOK = true
        }
        // Splits the group's mesh address into two bytes; 0x8012 gives high 0x80 and low 0x12, and
        // both go into the packet and into the key JSON.
        val meshLowAddr = meshAddr.and(0xFF)
        val meshHighAddr = meshAddr.shr(8).and(0xFF);
        // group!! is reached only with opcode 3, which is set only when group is not null.
        var name = if (opcode == 0) getString(R.string.click_config) else group!!.name
        listKeysBean.put(getKeyBean(key, opcode, name, meshHighAddr, meshLowAddr))
        return byteArrayOf(key.toByte(),
                opcode.toByte(),
                meshHighAddr.toByte(),//hight8Mes
                meshLowAddr.toByte(),
                0, 0, 0, 0, 0, 0
        )
    }

    private fun getKeyBean(keyId: Int, featureId: Int,
                           name: String = "", hight8Mes: Int = 0, low8Mes: Int = 0): JSONObject {
        return JSONObject().apply {
            put("keyId", keyId)
            put("featureId", featureId)
            put("reserveValue_A", hight8Mes)
            put("reserveValue_B", low8Mes)
            put("name", name)
        }
    }

    private fun changeMode() {
        // Starts each mode from the placeholder maps, so choices made in the previous mode are
        // dropped.
        setDefaultData()
        configSwitchTypeNum++
        isOK=false
        // When the new mode equals the stored switch type, the stored configuration is shown again
        // instead of a blank one. For a new switch getSwitchDate() is null, so the comparison is
        // false. Example: starting at mode 1 (count 1), presses give modes 2, 0, 1.
        if (configSwitchTypeNum % 3 == getSwitchDate()?.type) {
            initDataToView()
        } else {
            when (configSwitchTypeNum % 3) {
                0 -> {
                    setTextColorsAndText(0)
                    configSwitchType = 0
                    //组
                }
                1 -> {
                    configSwitchType = 1
                    setTextColorsAndText(1)
                    // Back in scene mode the relay controls are enabled only for a new switch.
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
     * position is not read; the change always applies to relay 1's label, icon and rename button.
     * Disabling also forces the off icon before the view is disabled.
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
            tv_light_1.alpha = 1.0f
            cb_light_1.alpha = 1.0f
            cb_light_1.isEnabled = true
            img_light1_rename.alpha = 1.0f
            img_light1_rename.isEnabled = true
        }

    }


    private fun makePop() {
        // Confirm accepts the name only when compileExChar returns false; mesh mode saves it
        // locally with renameSw, and router mode sends it with routerRenameSw and logs the change.
        getRenameConfirm()?.let {
            it.setOnClickListener {
                var name = getRenameEt()?.text.toString().trim { it <= ' ' }
                if (!StringUtils.compileExChar(name)) {
                    name = getRenameEt()?.text.toString().trim { it <= ' ' }
                    // 修改设备名称
                    if (!IS_ROUTE_MODE) {
                        renameSw(name)
                    } else {
                        routerRenameSw(getSwitchDate()!!, name)
                        saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, device_type.SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + getSwitchDate()!!.id + "\",\"version\":\"" + getSwitchDate()!!.version + "\",\"deviceMeshAddress\":\"" + getSwitchDate()!!.meshAddr + "\",\"mac\":\"" + getSwitchDate()!!.macAddr + "\"},\"name\":\"" + getSwitchDate()!!.name + "\"}", Constant.IS_ROUTE_MODE)
                    }
                    // Dismisses only while the activity is not finishing.
                    if (!this.isFinishing)
                        getRenameDialog().dismiss()

                    LogUtils.v("devA改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
                    toolbarTv.text = name
                } else {
                    ToastUtils.showLong(getString(R.string.rename_tip_check))
                }

            }
        }
        getRenameCancel()?.setOnClickListener {
            if (!this.isFinishing)
                getRenameDialog().dismiss()
        }
        // For a new switch, closing the rename dialog ends the screen through finishAc, so the
        // rename after a successful first setup is the last step.
        getRenameDialog().setOnDismissListener {
            if (!isReConfig()) {
                finishAc()
            }
        }

    }

    // 修改设备名称
    private fun renameSw(name: String) {
        // Loads the row by mesh address if none is held yet; if both are missing, result stays
        // null and the failure toast is shown.
        if (getSwitchDate() == null) {
            setSwitchDate(DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0))
        }
        getSwitchDate()?.name = name
        toolbarTv.text = getSwitchDate()?.name
        val result = getSwitchDate()?.let {
            DBUtils.saveSwitch(it)
            saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, device_type.SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + getSwitchDate()!!.id + "\",\"version\":\"" + getSwitchDate()!!.version + "\",\"deviceMeshAddress\":\"" + getSwitchDate()!!.meshAddr + "\",\"mac\":\"" + getSwitchDate()!!.macAddr + "\"},\"name\":\"" + getSwitchDate()!!.name + "\"}",IS_ROUTE_MODE)
            true
        }
        if (result == null) {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    fun finishAc(isOnClick: Boolean = false) {
        // isOnClick comes from toolbar navigation: it leaves mesh idle mode, drops the link, and
        // closes.
        if (isOnClick) {
            if (!IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                TelinkLightService.Instance()?.disconnect()
            }
            finish()
        } else {
            // When reconfiguring with a relay key already stored (getLightValue is 1), the screen
            // reloads the stored setup instead of closing.
            if (isReConfig() && getLightValue() != 0) {
                initDataToView()
            } else {
                if (!IS_ROUTE_MODE) {
                    TelinkLightService.Instance()?.idleMode(true)
                    TelinkLightService.Instance()?.disconnect()
                }
                finish()
            }
        }
    }

    private fun initStringList(){
        // Clears before adding so that index 0 always holds the default name for relay 1.
        keyNameList.clear()
        keyNameList.add(getString(R.string.light_1))
    }

    override fun initData() {
        // Maps and names are reset before the intent is read, so the placeholder entries exist
        // even when the stored keys fail to parse.
        setDefaultData()
        initStringList()
        toolbarTv.text = getString(R.string.s2_s_one_switch)

        mDeviceInfo = intent.getParcelableExtra("deviceInfo") as DeviceInfo?
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // Only the exact string "true" switches on reconfiguration; a missing extra means a new
        // switch.
        setReConfig(groupName != null && groupName.equals("true"))
        fiRename?.isVisible = isReConfig()
        if (isReConfig()) {
            val extras = intent.extras
            // Reconfiguration expects a DbSwitch under "switch"; its name, back light (default
            // 100) and reset time (default 5) are loaded before the keys.
            setSwitchDate(extras!!.get("switch") as DbSwitch)
            LogUtils.v("devB=========================" + getSwitchDate())
            toolbarTv.text = getSwitchDate()?.name
            backgroundLight = getSwitchDate()?.backgroundLight ?: 100
            resetTime = getSwitchDate()?.resetTime ?: 5
            initDataToView()
        } else {
            setTextColorsAndText(1)
        }
    }

    private fun initDataToView() {
        // Invalid JSON shows a toast and returns, leaving the placeholder maps and current mode
        // unchanged.
        val keys = getSwitchDate()?.keys
        if (keys != null) {
            try {
                listKeysBean = JSONArray(keys)

            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }

            val type = getSwitchDate()!!.type
            configSwitchType = type
            clickType = 1
            setTextColorsAndText(type)
            LogUtils.v("场景测试", "json is $listKeysBean")
            // In any mode other than scene mode the relay panel is hidden.
            if (type != 1) {
                //非场景不显示继电器面板
                control_config.visibility=View.GONE
            }
            for (index in 0 until listKeysBean.length()) {
                val keysBean = listKeysBean.getJSONObject(index)
                val keyId = keysBean.getInt("keyId")
                val featureId = keysBean.getInt("featureId")
                val name = keysBean.getString("name")
                //下面处理场景数据和组数据
                when (type) {
                    0 -> {
                        val hight8Mes = keysBean.getInt("reserveValue_A")
                        val low8Mes = keysBean.getInt("reserveValue_B")
                        // Rebuilds the group address from the two saved bytes; A = 0x80 and B =
                        // 0x12 give 0x8012. featureId 0 means no group is looked up.
                        val group = if (featureId != 0) DBUtils.getGroupByMeshAddr(hight8Mes.shl(8).or(low8Mes)) else null
                        var tvName = ""
                        if (group != null) {
                            if (group.name == "") {
                                tvName = getString(R.string.click_config)
                            } else {
                                tvName = group.name
                            }
                            groupMap[keyId - 17] = group
                        } else {
                            tvName = getString(R.string.click_config)
                        }

                        if (keyId == 17) {
                            four_switch_b1.setText(tvName)
                        }
                    }
                    1 -> {
                        // In scene mode reserveValue_B holds the scene id. When no scene matches
                        // and featureId is 12, the entry is checked (relay action) and the relay
                        // is enabled; otherwise the relay is disabled.
                        val id = keysBean.getInt("reserveValue_B")
                        var scene1 = DBUtils.getSceneByID(id)
                        LogUtils.v("测试", "featureId is $featureId")
                        var tvName: String
                        if (scene1 == null) {
                            scene1 = DbScene()
                            scene1.id = 65536L
                            if (featureId == 12) {
                                tvName = keysBean.getString("name")
                                scene1.id = 65536L
                                scene1.isChecked = true
                                setRelayFalse(keyId, true)
                            } else {
                                tvName = getString(R.string.click_config)
                                setRelayFalse(keyId)
                            }

                        } else {
                            // A scene with an empty name gets id 65536, so getSceneParm treats it
                            // as not chosen.
                            if (scene1.name == "") {
                                tvName = getString(R.string.click_config)
                                scene1.id = 65536L
                            } else {
                                tvName = scene1.name
                            }
                            setRelayFalse(keyId)
                        }

                        // Only key 17 updates the button and relay label; the relay label keeps
                        // the saved name only for a relay action.
                        sceneMap[keyId - 17] = scene1
                        if (keyId == 17) {
                            if (featureId==12){
                                keyNameList[0] = tvName
                                tv_light_1.setText(keyNameList[0])
                            }else{
                                keyNameList[0] = getString(R.string.light_1)
                                tv_light_1.setText(keyNameList[0])
                            }
                            four_switch_b1.setText(tvName)
                        }
                    }
                }
            }
        }
    }

    private fun setRelayFalse(keyId: Int, bool: Boolean = false) {
        // Only key 17 has relay views; by default the relay is disabled.
        when (keyId) {
            17 -> {
                setRelaySwitchEnable(0, bool)
            }
        }
    }

    override fun initView() {
        toolbarTv.setText(R.string.s2_s_one_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)
        // Back navigation uses finishAc(true), which always closes the screen.
        toolbar.setNavigationOnClickListener { finishAc(true) }

        // Hooks the rename dialog buttons once, when the view is created.
        makePop()
    }

    private fun setTextColorsAndText(type: Int) {
        // Also syncs configSwitchTypeNum with the mode shown, so changeMode continues from here.
        // Type 2 changes nothing on screen.
        when (type) {
            0 -> {
                four_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
                configSwitchTypeNum = 0
                four_switch_b1.setText(getString(R.string.click_config))
                control_config.visibility=View.GONE
                four_switch_title.setText(getString(R.string.group_switch))
            }
            1 -> {
                four_switch_b1.setTextColor(getColor(R.color.click_config_color))
                configSwitchTypeNum = 1
                // A new switch shows the relay name on the button, since its default entry is the
                // checked relay action; a reconfigured one asks to be configured.
                four_switch_b1.setText(getString(if (!isReConfig()) R.string.light_1 else R.string.click_config))
                four_switch_title.setText(getString(R.string.light_scene_switch))
                control_config.visibility=View.VISIBLE
                if (!isReConfig()) {
                    setRelaySwitchEnable(-1, true)
                }
            }
            2 -> {

            }
        }
    }

    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        // Creates entries for indices 0 and 1, each with id 65536. For a new switch the scenes
        // start checked, so getSceneParm sends opcode 12 and isOK becomes true without any choice
        // being made.
        for (index in 0..1) {
            val group = DbGroup()
            group.id = 65536L
            groupMap[index] = group

            val scene = DbScene()
            scene.id = 65536L
            scene.isChecked = !isReConfig()
            sceneMap[index] = scene
        }
    }

    override fun getSetLayoutId(): Int {
        return R.layout.s2_one_smart_switch
    }

    override fun onClick(v: View?) {
        // Records which key is being edited; four_switch_b1 maps to index 0.
        when (v?.id) {
            R.id.four_switch_b1 -> {
                configButtonTag = 0
            }
            R.id.four_switch_b2 -> {
                configButtonTag = 1
            }
        }
        val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
        bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
        // Passes the current selection so the chooser can mark it: the group mesh address in mode
        // 0, otherwise the scene id and a 1-based key number under KEY_DATA.
        if (configSwitchType == 0) {
            bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr ?: 0)
        } else {
            bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0L)
            bundle.putInt("KEY_DATA", (configButtonTag + 1))
        }
        intent.putExtras(bundle)

        this.startActivityForResult(intent, requestCodeNum)
    }

    private fun setRenameTrue(position: Int) {
        // Only index 0 has a rename button.
        when (position) {
            0 -> {
                img_light1_rename.alpha = 1.0f
                img_light1_rename.isEnabled = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeNum) {
                var name = ""
                when (configSwitchType) {
                    // Modes 0 and 2 both expect a serializable DbGroup under EIGHT_SWITCH_TYPE.
                    0, 2 -> {
                        //组 / 情景 设置为组
                        val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                        groupMap[configButtonTag] = group
                        name = group.name
                    }
                    else -> {
                        //场景回调
                        if (data != null && data.hasExtra("KEY_DATA")) {
                            if(configButtonTag==0){
                                name=getString(R.string.light_1)
                            }else{
                                name=getString(R.string.light_1)
                            }
                            val scene1 = DbScene()
                            scene1.isChecked = true
                            scene1.id = 65536L
                            sceneMap[configButtonTag] = scene1
                            // The relay stays enabled for a new switch; when reconfiguring, it is
                            // enabled only if DeviceUtil reports this key as configured for light.
                            setRelaySwitchEnable(configButtonTag, !(isReConfig() && !DeviceUtil.getKeyIsConfigLight(getSwitchDate(), configButtonTag)))
                            setRenameTrue(configButtonTag)
                        } else {
                            // Otherwise a real scene was chosen. It is stored unchecked, which
                            // getSceneParm encodes as opcode 128 with the scene id, and the relay
                            // controls are disabled.
                            val scene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE") as DbScene
                            scene.isChecked = false
                            sceneMap[configButtonTag] = scene
                            sceneMap[configButtonTag]?.isChecked = false
                            name = scene.name
                            setRelaySwitchEnable(configButtonTag, false)
                        }

                    }
                }
                // Only index 0 has a button to show the chosen name.
                if (configButtonTag == 0) {
                    four_switch_b1.setText(name)
                }
            }
        }
    }
}
