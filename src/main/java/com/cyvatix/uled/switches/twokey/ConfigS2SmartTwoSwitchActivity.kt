/*
 * Configures and drives a two-key smart switch that also has two relay outputs. initData reads the
 * device from the intent and, when reconfiguring, the stored DbSwitch, whose keys JSON
 * initDataToView parses into groupMap, sceneMap and the button labels. The user cycles modes with
 * changeMode and picks a target per key through ChooseGroupOrSceneActivity, whose result lands in
 * onActivityResult. Confirming builds one 10-byte command plus a JSON key list in listKeysBean:
 * mesh mode sends the bytes over Bluetooth and updateMeshGroup saves, while router mode sends the
 * list and tzRouterConfigFourSwRecevice completes. Relay state is kept in keyArray, one slot per
 * bit, and updated by toggles, all-on/off and status replies.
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

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.gateway.util.GsonUtil
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.Constant.IS_ROUTE_MODE
import com.cyvatix.uled.model.Constant.action_id
import com.cyvatix.uled.model.Constant.device_type.SWITCH_FOUR_KEY
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.NetworkFactory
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

import kotlinx.android.synthetic.main.s2_two_smart_switch.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Describe:
 *  s2双路智能开关
 */
class ConfigS2SmartTwoSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    override fun setToolBar(): Toolbar {
        return this.findViewById<Toolbar>(R.id.toolbar)
    }

    override fun setReConfig(): Boolean {
        return isReConfig
    }

    /**
     * The version is copied into the device info only when non-empty, but the menu title is set
     * even when it is empty or null.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) mDeviceInfo?.firmwareRevision = version
        fiVersion?.title = version
    }

    /**
     * Falls back to mesh address 0 when no device info came with the intent.
     */
    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    /**
     * Requires a stored switch for the device's MAC, because the !! throws otherwise; the
     * factory-reset log is written before deleteSwitch runs with the current mesh address.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val switch = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            val log = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + switch.id + "\"," +
                    "\"version\":\"" + switch.version + "\",\"deviceMeshAddress\":\"" + switch.meshAddr + "\"," +
                    "\"mac\":\"" + switch.macAddr + "\"},\"name\":\"" + switch.name + "\"}"
            LogRecordUtils.saveLogRecord(action_id.DEVICE_DEFAULT_FACTORY.value,
                SWITCH_FOUR_KEY.value, switch.meshAddr, switch.macAddr, log,IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    /**
     * Starts OTA for the current device with a fixed type argument, or shows invalid_data when
     * there is no device info.
     */
    override fun goOta() {
        if (mDeviceInfo != null) deviceOta(
            mDeviceInfo!!, 126
        ) else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    /**
     * Opens the base rename dialog for the in-memory switch; the switch may be null before the
     * first save.
     */
    override fun reName() {
        showRenameDialog(getSwitchDate(),false)
    }

    /**
     * Only enabled views change icon, so a row disabled by setRelaySwitchEnable keeps the off icon
     * it was given there, whatever the relay state.
     */
    private fun setViewImageResource(view: ImageView, boolean: Boolean) {
        if (view.isEnabled)
        if (boolean) view.setImageResource(R.mipmap.icon_on2) else view.setImageResource(R.mipmap.icon_off2)
    }

    /**
     * Builds a relay bit mask from the stored keys JSON: among keys with featureId 12, key 0x21
     * sets bit 0 and key 0x22 sets bit 1, and any other keyId also lands on bit 0. Both keys at
     * featureId 12 give 0b11 = 3, and only 0x22 gives 2. A null parse result or no matching keys
     * gives 0, which finishAc uses to decide whether to stay open.
     */
    private fun getLightValue():Int {
        val keyJson = getSwitchDate()?.getKeys()
        val keyType = Types.newParameterizedType(MutableList::class.java, KeyBean::class.java)
        val keyBeanList: MutableList<KeyBean> = MoshiUtils.fromJson(keyJson, keyType) ?: mutableListOf()
        var value = 0
        for(keyBean in keyBeanList) {
            if(keyBean.featureId == 12) {
                val index = if(keyBean.keyId == 0x21) { 0 }else if(keyBean.keyId == 0x22){ 1 }else {0}
                val keyValue = 1 shl index
                value = value or keyValue
            }
        }
        LogUtils.v("值测试 is $value")
        return value
    }
    var onOff = 0

    /**
     * Receives the relay status byte from the mesh query; toInt sign-extends it, but
     * parseRelayStatus masks only the low four bits, so this does not matter.
     */
    private val relayCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }
    }

    /**
     * Both config buttons share this activity's onClick, while the relay rows, the all buttons and
     * the rename icons get their own lambdas.
     */
    override fun initListener() {
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
        img_function1?.setOnClickListener {
            changeMode()
        }

        this.four_switch_use_button.setOnClickListener {
            onUseButtonClick()
        }

        img_light1_rename.setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[0], KeyName1Listener(this))
        }

        img_light2_rename.setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[1], KeyName2Listener(this))
        }

        four_switch_b1.setOnClickListener(this)
        four_switch_b2.setOnClickListener(this)

        cb_light_1.setOnClickListener {
            toggleKey(0,it)
        }

        cb_light_2.setOnClickListener {
            toggleKey(1,it)
        }

        all_on.setOnClickListener {
            allOn()
        }

        all_off.setOnClickListener {
            allOff()
        }

        // After a one-second delay on the IO dispatcher, requests the relay state. Mesh mode gets
        // it back through relayCallBack. In router mode the success handler ignores the response
        // and the state is applied only by tzRouterGetRelay. The router branch is skipped when the
        // stored switch has no id.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            if(!Constant.IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress ?: 0, relayCallBack)
            }else {
                if (getSwitchDate()?.id != null) {
                    RouterModel.getSmartRelayStatus(
                        "4028",
                        getSwitchDate()!!.id.toInt(), getSwitchDate()!!.boundMac
                    )
                        ?.subscribe({

                        }, {
                            LogUtils.e(TAG, "获取继电器状态失败")
                        })
                }
            }
        }

    }

    /**
     * In mesh mode with no connected device, this only starts reconnect and sends nothing, so the
     * user must press again once connected; otherwise the current mode's configuration is sent.
     */
    private fun onUseButtonClick() {
        if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
            TelinkLightService.Instance()?.idleMode(true)
            reconnect()
        } else {
            confimCongfig()
        }
    }

    /**
     * Flips the cached state of one relay. During reconfiguration keyArray and the icon are left
     * alone and wait for a status reply. The first argument to sendRelayControl is a bit mask and
     * the second holds the bit values: turning key 1 from off to on sends (0x2, 1 shl 1 = 2), and
     * turning key 0 off sends (0x1, 0).
     */
    private fun toggleKey(index:Int,view: View) {
        val integer = keyArray[index]
        val status = if (integer == 1) 0 else 1
        if(!isReConfig) {
            keyArray[index] = status
            setViewImageResource(view as ImageView, keyArray[index] == 1)
        }
        if(index==0)
            sendRelayControl(0x1, status)
        else
            sendRelayControl(0x2, status.shl(1))
    }

    /**
     * The mask comes from the stored keys when reconfiguring, or from the checked sceneMap entries
     * otherwise, which also updates keyArray and the icons. Passing the mask as the state turns
     * every masked relay on: with both checked, (3, 3) is sent.
     */
    private fun allOn() {
        var value = 0
        if(isReConfig) {
            value = getLightValue()
        }else{
            for (entry: MutableMap.MutableEntry<Int, DbScene> in sceneMap.entries) {
                if (entry.value.isChecked) {
                    val keyValue = 1 shl entry.key
                    LogUtils.v("value is $keyValue")
                    value = value or keyValue
                    keyArray[entry.key] = 1
                    if(entry.key==0)
                        setViewImageResource(cb_light_1, true)
                    else if(entry.key==1) setViewImageResource(cb_light_2, true)
                }
            }
        }
        sendRelayControl(value,value)
    }

    /**
     * Uses the same mask as allOn but sends state 0, so every masked relay goes off, for example
     * (3, 0).
     */
    private fun allOff() {
        var value = 0
        if(isReConfig) {
            value = getLightValue()
        }else{
            for (entry: MutableMap.MutableEntry<Int, DbScene> in sceneMap.entries) {
                if (entry.value.isChecked) {
                    val keyValue = 1 shl entry.key
                    value = value or keyValue
                    keyArray[entry.key] = 0
                    if(entry.key==0)
                        setViewImageResource(cb_light_1, false)
                    else if(entry.key==1) setViewImageResource(cb_light_2, false)
                }
            }
        }
        sendRelayControl(value,0)
    }

    /**
     * keyIndex is a bit mask of relays and onOff holds their new bits. In router mode a zero
     * errorCode shows a loading dialog and arms a timer of the reported timeout plus one second;
     * it reports config_fail unless tzRouterGetRelay disposes it first. The !! on timeout throws
     * if the response has none.
     */
    private fun sendRelayControl(keyIndex:Int, onOff:Int) {
        if(!IS_ROUTE_MODE)
            Commander.relayControl(mDeviceInfo?.meshAddress?:0, keyIndex, onOff)
        else {
            RouterModel.controlRelayStatus(
                "S2Four",
                126, mDeviceInfo?.meshAddress?:0, keyIndex, onOff
            )?.subscribe({
                if (it.errorCode != 0) {
                    ToastUtils.showShort(it.message)
                    return@subscribe
                }
                showLoadingDialog(getString(R.string.please_wait))
                disposableRouteTimer?.dispose()
                // Any earlier pending timer is disposed first, so only one timeout can fire.
                disposableRouteTimer = Observable.timer(it.t?.timeout!! + 1L, TimeUnit.SECONDS)
                    .subscribe {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                    }
            }, {
                LogUtils.e(TAG, "设置继电器状态失败")
            })
        }
    }


    /**
     * The backlight menu entry is made visible only after the base class has built the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return result
    }

    /**
     * The dialog starts at the cached backgroundLight, and the chosen value goes to the base
     * setBackLightDelayed on a GlobalScope coroutine.
     */
    override fun setBackLight() {
        SpeedDialog(
            this, backgroundLight, R.style.Dialog,
            getString(R.string.back_light_set) + ":"
        ) {
            GlobalScope.launch {
                setBackLightDelayed(this@ConfigS2SmartTwoSwitchActivity, it)
            }
        }.show()
    }

    /**
     * Only a status of 0 persists the cached backgroundLight; any other status leaves the database
     * untouched. With no stored switch the id -1 is looked up, and the null check skips the save.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG,"cmdBean is $cmdBean")
        val dbS2Switch = DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1L)
        if(cmdBean.status == 0) {
            dbS2Switch?.backgroundLight = backgroundLight
            if (dbS2Switch != null) DBUtils.saveSwitch(dbS2Switch, false)
        }
    }

    /**
     * Same pattern as setBackLight, but seeded with resetTime, and isBackLightSet is cleared so
     * the dialog acts as the reset-time editor.
     */
    override fun setResetTime() {
        super.setResetTime()
        val dialog = SpeedDialog(
            this, resetTime, R.style.Dialog,
            getString(R.string.reset_time_setting) + ":"
        ) {
            GlobalScope.launch {
                setResetTimeOnConfirm(this@ConfigS2SmartTwoSwitchActivity, it)
            }
        }
        dialog.isBackLightSet = false
        dialog.show()
    }

    /**
     * Cancels the pending router timeout and hides the loading dialog before applying the reported
     * relay bits.
     */
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is "+cmdBean.switch_relay_status)
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    /**
     * Splits the status into one bit per slot: status 5 (0b0101) gives keyArray [1, 0, 1, 0]. Only
     * slots 0 and 1 are drawn on screen.
     */
    private fun parseRelayStatus(status:Int) {
        val key1 = status and 0x01
        val key2 = status and 0x02
        keyArray[0] = key1
        keyArray[1] = key2.shr(1)
        keyArray[2] = status.shr(2) and 0x01
        keyArray[3] = status.shr(3) and 0x01

        setViewImageResource(cb_light_1,keyArray[0] == 1)
        setViewImageResource(cb_light_2,keyArray[1] == 1)

    }

    /**
     * Removes the device-state listener so that no Commander callback reaches this activity after
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    /**
     * Mesh-only auto-connect to this device's MAC with a 10-second timeout; in router mode it
     * returns at once.
     */
    private fun reconnect() {
        if(IS_ROUTE_MODE)return
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        // For the PIR mesh name the factory password is used; any other name uses the first 16
        // characters of md5(md5(name) + name).
        connectParams.setPassword(if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) mesh.factoryPassword.toString() else (NetworkFactory.md5(
            NetworkFactory.md5(mDeviceInfo?.meshName)
                    + mDeviceInfo?.meshName
        ).substring(
            0,
            16
        )))
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))

        //自动重连参数
        TelinkLightService.Instance()?.autoConnect(connectParams)

        var timerDispose: Disposable? = null
        var disposTimer: Disposable? = null

        // Polls every second and, once a device is connected, cancels both timers and hides the
        // loading dialog.
        timerDispose = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                if (TelinkLightApplication.getApp().connectDevice == null && !IS_ROUTE_MODE) return@subscribe
                disposTimer?.dispose()
                hideLoadingDialog()
                timerDispose?.dispose()
            }

        // A 10-second cap that matches setTimeoutSeconds: it stops polling and hides the dialog
        // whether or not a connection was made.
        disposTimer = Observable.timer(10, TimeUnit.SECONDS)
            .subscribe {
                timerDispose?.dispose()
                hideLoadingDialog()
            }
    }

    /**
     * configSwitchType 1 sends scene parameters and 0 sends group parameters; any other value,
     * such as mode 2, sends nothing.
     */
    private fun confimCongfig() {
        when (configSwitchType) {
            1 -> {
                sendSceneParms()
            }
            //组开关
            0 -> {
                sendParms()
            }
        }
    }

    /**
     * For featureId 12 the name is the user's label for key 0x21 or 0x22; any other key or feature
     * gets the click_config text.
     */
    private fun getKeyName(key:Int,featureId:Int):String {
        val name:String = when(featureId) {
            12->{
               when(key) {
                   0x21->{
                       keyNameList[0]
                   }
                   0x22->{
                       keyNameList[1]
                   }
                   else-> {
                       getString(R.string.click_config)
                   }
               }
            }
            else-> {
                getString(R.string.click_config)
            }
        }
        return name
    }

    /**
     * Payloads to send; each list is cleared and refilled on every confirm and holds one 10-byte
     * array covering both keys.
     */
    private val groupParamList = ArrayList<ByteArray>()
    private val sceneParamList = ArrayList<ByteArray>()

    /**
     * Rebuilds listKeysBean and the payload. isOK is set to true by getSceneParm when either key
     * is bound, and is reset to false only in changeMode.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()

        val key1 = getSceneParm(listOf(0x21,0x22))
        sceneParamList.add(key1)

        if (!isOK) {
            Toast.makeText(this@ConfigS2SmartTwoSwitchActivity,
                R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }

        showLoadingDialog(getString(R.string.setting_switch))
        if(!IS_ROUTE_MODE) {
            // Each payload is sent without response after a delay starting at 1000 ms and growing
            // by 300 ms per further payload. A final 1.5 s wait comes before updateMeshGroup(1)
            // saves.
            GlobalScope.launch {
                var timeOut = 1000L
                for (bytes in sceneParamList){
                    delay(timeOut)
                    TelinkLightService.Instance()!!.sendCommandNoResponse(
                        0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, bytes
                    )
                    timeOut+=300
                }
                delay(1500)
                updateMeshGroup(1)
            }
        }else{
            // Router mode sends the JSON key list instead of the bytes, and the loading dialog
            // stays up until the 3027 notification or the timeout.
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    /**
     * Maps key index 0 or 1 to its chosen group; entries with id 65536 are the placeholders from
     * setDefaultData and count as unbound.
     */
    private val groupMap = linkedMapOf<Int, DbGroup>()

    private var currentGroup: DbGroup? = null

    /**
     * Maps key index 0 or 1 to a scene. isChecked marks a key that drives its own relay (featureId
     * 0x0c) rather than a real scene.
     */
    private val sceneMap = linkedMapOf<Int, DbScene>()

    /**
     * Relay on/off per slot (0 or 1); four slots are kept, but only 0 and 1 are shown or toggled.
     */
    private var keyArray = arrayListOf<Int>(0,0,0,0)

    /**
     * Set by the parameter builders when at least one key is bound; the send methods refuse to
     * continue while it is false.
     */
    private var isOK = false

    /**
     * Each key takes one of three cases. A missing or checked entry gives function 0x0c when
     * checked and 0 when missing. An unchecked placeholder (id 65536) gives 0. A real scene gives
     * 0x80 with its id. Each case also appends a JSON key bean to listKeysBean. The list index
     * maps to sceneMap by keyId minus 0x21, so 0x21 reads entry 0.
     */
    private fun getSceneParm(list:List<Int>):ByteArray {

        val key1 = list[0]

        var scene = sceneMap[key1-0x21]
        var keyFuncInfo = 0
        var id = 65536L
        var keyBean:JSONObject?=null
        if(scene == null||scene.isChecked) {
            if(scene!=null && scene.isChecked) {
                keyFuncInfo = 0x0c
                isOK = true
            }

            keyBean = getKeyBean(key1,keyFuncInfo,getKeyName(list[0],keyFuncInfo))

        }else if(scene.id == 65536L){
            keyBean = getKeyBean(key1,0,getKeyName(list[0],0))
        }else{
            keyFuncInfo = 0x80
            isOK = true
            keyBean = getKeyBean(key1,keyFuncInfo,scene.name,0,scene.id.toInt())
            id = scene.id
        }
        listKeysBean.put(keyBean)

        // The second key repeats the same three cases with its own function byte and scene id.
        val key2 = list[1]

        scene = sceneMap[key2.minus(0x21)]
        var keyType = 0
        var id2 = 65536L
        if(scene == null||scene.isChecked) {
            if(scene!=null && scene.isChecked) {
                keyType = 0x0c
                isOK = true
            }
            keyBean = getKeyBean(key2,keyType,getKeyName(list[1],keyType))
        }else if(scene.id == 65536L){
            keyBean = getKeyBean(key2,0,getKeyName(list[1],0))
        }else{
            keyType = 0x80
            isOK = true
            keyBean = getKeyBean(key2,keyType,scene.name,0,scene.id.toInt())
            id2 = scene.id
        }
        listKeysBean.put(keyBean)

        // Five bytes per key: keyId, function, 0, the low byte of the scene id, and 0. Scene id
        // 300 sends 300 and 0xff = 44, while the JSON keeps the full id in reserveValue_B.
        val cmdData = byteArrayOf(
            key1.toByte(),
            keyFuncInfo.toByte(),
            0x00,
            (id and 0xff).toByte(),
            0x00,
            //第二个按键
            key2.toByte(),
            keyType.toByte(),
            0x00,
            (id2 and 0xff).toByte(),
            0x00
        )
        return cmdData
    }

    /**
     * Same flow as sendSceneParms for groups. In router mode no loading dialog is shown here
     * before routerConfigFourAndSixSw.
     */
    private fun sendParms() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        val key1 = getGroupParm(listOf(0x21,0x22))
        groupParamList.add(0,key1)

        if (!isOK) {
            Toast.makeText(this@ConfigS2SmartTwoSwitchActivity,
                R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }

        if(!IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                var timeOut = 1000L
                for (bytes in groupParamList){
                    delay(timeOut)
                    TelinkLightService.Instance()!!.sendCommandNoResponse(
                        0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, bytes
                    )
                    timeOut+=300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        }else{
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    /**
     * A key is bound only when its groupMap entry exists and its id is not 65536, which gives
     * function 0x3 and splits the group mesh address into bytes. Group address 0x8003 gives high
     * byte 0x80 in reserveValue_A and low byte 0x03 in reserveValue_B.
     */
    private fun getGroupParm(list:List<Int>):ByteArray {

        val key1 = list[0]

        var group = groupMap[key1-0x21]
        LogUtils.v("devB ++ -- group1 : $group")
        var keyFuncInfo = 0
        var groupAddress0 = 0
        var groupAddress1 = 0
        var keyBean:JSONObject?=null
        if(group == null||group.id == 65536L) {
            //如果组为空
            keyBean = getKeyBean(key1,keyFuncInfo,getString(R.string.click_config))
        }else{
            keyFuncInfo = 0x3
            isOK = true
            groupAddress0 = 0xff and group.meshAddr
            groupAddress1 = (group.meshAddr shr 8) and 0xff
            keyBean = getKeyBean(key1,keyFuncInfo,group.name,groupAddress1,groupAddress0)
        }
        listKeysBean.put(keyBean)

        val key2 = list[1]

        group = groupMap[key2.minus(0x21)]
        LogUtils.v("devB ++ -- group2 : $group")
        var keyType = 0
        var groupAddress2 = 0
        var groupAddress3 = 0
        if(group == null||group.id == 65536L) {
            //如果组为空
            keyBean = getKeyBean(key2,keyType,getString(R.string.click_config))
        }else{
            keyType = 0x3
            isOK = true
            groupAddress2 = 0xff and group.meshAddr
            groupAddress3 = (group.meshAddr shr 8) and 0xff
            keyBean = getKeyBean(key2,keyType,group.name,groupAddress3,groupAddress2)
        }
        listKeysBean.put(keyBean)

        // With group 0x8003 on the first key the first five bytes are 0x21, 0x03, 0x80, 0x03,
        // 0x00: high byte before low byte.
        val cmdData = byteArrayOf(
            key1.toByte(),
            keyFuncInfo.toByte(),                  //第一个按键的组类型
            groupAddress1.toByte(),                //第一个按键组地址高8位
            groupAddress0.toByte(),                //第一个按键组地址低8位
            0x00,
            //第二个按键
            key2.toByte(),
            keyType.toByte(),                       //第二个按键的组类型
            groupAddress3.toByte(),                 //第二个按键组地址高8位
            groupAddress2.toByte(),                 //第二个按键组地址低8位
            0x00
        )
        return cmdData
    }

    /**
     * The JSON key list is converted to KeyBean objects and sent with ser_id 3027, which
     * tzRouterConfigFourSwRecevice matches. On errorCode 0 the loading dialog is re-shown with a
     * timeout of exactly the reported seconds. 90018 clears local data, starts a sync for the last
     * user and closes the activity. Other codes only show a toast.
     */
    private fun routerConfigFourAndSixSw(id:Long) {
        val list = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3027", id, configSwitchType, list)
            ?.subscribe({
                LogUtils.v("devA-----------收到路由配置四键请求-------${it}")
                hideLoadingDialog()
                when (it.errorCode.toInt()) {
                    0 -> {
                        showLoadingDialog(getString(R.string.please_wait))

                        disposableRouteTimer?.dispose()
                        disposableRouteTimer =
                            Observable.timer(it.t?.timeout!!.toLong(), TimeUnit.SECONDS)
                                .subscribe {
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
                        SyncDataPutOrGetUtils.syncGetDataStart(
                            DBUtils.getLastUser()!!,getSyncCallbackGet())
                        finish()
                    }
                    90020->{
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
     * A switch-update event from the base class simply runs finishAc, which may reload the view
     * instead of closing.
     */
    override fun updateS2Switch() {
        finishAc()
    }

    /**
     * Only ser_id 3027 is handled. On success the keys JSON is written into the in-memory switch
     * before routerUpdateSwitch runs with the relay states and names; any other status shows
     * config_fail.
     */
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("devA-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id == "3027") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                //保存中间开关实体
                getSwitchDate()?.keys = listKeysBean.toString()

                routerUpdateSwitch(keyArray,keyNameList,true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * The mesh address written into the saved switch: newly allocated on first setup, or the
     * device's current address when reconfiguring.
     */
    private var newMeshAddr = 0

    /**
     * 更新地址
     * isConfigGroup 1 场景
     * 否则 组
     */
    private fun updateMeshGroup(isConfigGroup: Int) {

       // First setup takes a fresh address from UserSingleModel, while reconfiguration keeps the
       // current address (0 when unknown).
       newMeshAddr = if(!isReConfig) {
            UserSingleModel.getNewAddress()
        }else{
            mDeviceInfo?.meshAddress ?: 0
        }
        LogUtils.v("devB-----------更新开关新mesh-------$newMeshAddr")
        // Reconfiguring in scene mode saves without renaming the mesh. isReConfig is true inside
        // this branch, so it always ends in finishAc.
        if (isReConfig && isConfigGroup==1) {
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.config_success))
                if(!isReConfig) {
                    showRenameDialog(getSwitchDate(),false)
                }else {
                    finishAc()
                }
                hideLoadingDialog()
            }
        }else {
            // The mesh address is changed on the device first; only on success are mDeviceInfo and
            // the database updated, and the UI work is posted to the main thread. Failure just
            // shows config_fail.
            Commander.updateMeshName(newMeshAddr = newMeshAddr,
                successCallback = {
                    mDeviceInfo?.meshAddress = newMeshAddr
                    updateSwitch(isConfigGroup)
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showShort(getString(R.string.config_success))
                        if(!isReConfig) {
                            showRenameDialog(getSwitchDate(),false)
                        }else {
                            finishAc()
                        }
                        hideLoadingDialog()
                    }
                }, failedCallback = {
                    GlobalScope.launch(Dispatchers.Main) {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                    }
                })
        }
    }

    /**
     * Three save paths, chosen by the raw group extra and the database. With "false" and a switch
     * already stored under the device's mesh address, that record is updated. With "false" and no
     * such switch, a new one is inserted. In every other case the in-memory switch is updated. All
     * paths end by pushing relay states and key names through SwitchUtils.
     */
    private fun updateSwitch(configGroup: Int) {
        if (groupName == "false") {
            // On the mesh-rename path mDeviceInfo's address was already set to newMeshAddr, so
            // this lookup and the generated name use the new address.
            val switch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress?:0)
            if (switch != null) {
                switch.name =
                    getString(R.string.s2_s_two_switch) + '-' + (mDeviceInfo?.meshAddress ?: 0)
                switch.meshAddr = newMeshAddr
                switch.type = configGroup
                val dbFourSwitch = setGroupIdsOrSceneIds(configGroup == 0,switch)
                dbFourSwitch.backgroundLight = backgroundLight
                dbFourSwitch.resetTime = resetTime
                dbFourSwitch.keys = listKeysBean.toString()
                //设置灯具的版本标识
                if(TextUtils.isEmpty(version)) version=mDeviceInfo!!.firmwareRevision
                dbFourSwitch.version = version
                LogUtils.v("devB -- 保存dbFourSwitch $dbFourSwitch")
                DBUtils.saveSwitch(dbFourSwitch, false)

                val log = "{\"device_data\":{\"typeName\":\"S2四键开关\"," +
                        "\"id\":\"" + dbFourSwitch.id + "\",\"version\":\"" + dbFourSwitch.version + "\"," +
                        "\"deviceMeshAddress\":\"" + dbFourSwitch.meshAddr + "\"," +
                        "\"mac\":\"" + dbFourSwitch.macAddr + "\"},\"name\":\"" + dbFourSwitch.name + "\"}"
                LogRecordUtils.saveLogRecord(action_id.ACTION_SWITCH_CONFIG.value,
                    SWITCH_FOUR_KEY.value, dbFourSwitch.meshAddr, dbFourSwitch.macAddr, log,IS_ROUTE_MODE)

                setSwitchDate(dbFourSwitch)
            } else {
                // The new record is saved once before its fields are filled and again after; index
                // copies whatever id the object holds at that point.
                val dbFourSwitch = DbSwitch()
                DBUtils.saveSwitch(dbFourSwitch, false,dbFourSwitch.type,dbFourSwitch.getKeys())
                setGroupIdsOrSceneIds(configGroup == 0,dbFourSwitch)
                dbFourSwitch.type = configGroup
                dbFourSwitch.macAddr = mDeviceInfo?.macAddress
                dbFourSwitch.meshAddr = mDeviceInfo?.meshAddress ?: 0
                dbFourSwitch.productUUID = mDeviceInfo?.productUUID ?: 0
                dbFourSwitch.backgroundLight = backgroundLight
                dbFourSwitch.resetTime = resetTime
                dbFourSwitch.index = dbFourSwitch.id.toInt()
                if(TextUtils.isEmpty(version)) version=mDeviceInfo!!.firmwareRevision
                dbFourSwitch.version = version
                dbFourSwitch.keys = listKeysBean.toString()
                Log.e("devB", "devB*****设置新的开关使用插入替换" + dbFourSwitch)
                DBUtils.saveSwitch(dbFourSwitch, false,dbFourSwitch.type,
                    dbFourSwitch.getKeys())

                val log = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + dbFourSwitch.id + "\"," +
                        "\"version\":\"" + dbFourSwitch.version + "\",\"deviceMeshAddress\":\"" + dbFourSwitch.meshAddr + "\"," +
                        "\"mac\":\"" + dbFourSwitch.macAddr + "\"},\"name\":\"" + dbFourSwitch.name + "\"}"

                LogRecordUtils.saveLogRecord(action_id.DEVICE_ADD.value,
                    SWITCH_FOUR_KEY.value, dbFourSwitch.meshAddr, dbFourSwitch.macAddr, log)
                LogUtils.v("devB", "devB*****设置新的开关使用插入替换" + DBUtils.getAllSwitch())

                // The record is re-read by MAC so the DB_ADD change entry uses the stored id.
                val dbSwitch = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress?:"")
                DBUtils.recordingChange(dbSwitch?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename,
                    "DB_ADD",dbFourSwitch.type,dbFourSwitch.keys)
                setSwitchDate(dbFourSwitch)
            }
        } else {
                // This path needs an in-memory switch, because the !! calls throw when none was
                // set.
                getSwitchDate()!!.type = configGroup
                setGroupIdsOrSceneIds(configGroup == 0,getSwitchDate()!!)
                getSwitchDate()!!.keys = listKeysBean.toString()
                getSwitchDate()?.meshAddr = mDeviceInfo?.meshAddress ?: 0
                getSwitchDate()?.backgroundLight = backgroundLight
                getSwitchDate()?.resetTime = resetTime
                DBUtils.saveSwitch(getSwitchDate()!!, false)

                val log = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + getSwitchDate()!!.id.toString() +
                        "\",\"version\":\"" + getSwitchDate()!!.version + "\",\"deviceMeshAddress\":\"" + getSwitchDate()!!.meshAddr + "\"," +
                        "\"mac\":\"" + getSwitchDate()!!.macAddr + "\"},\"name\":\"" + getSwitchDate()!!.name + "\"}"
                LogRecordUtils.saveLogRecord(action_id.ACTION_SWITCH_CONFIG.value,
                    SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, null, log,IS_ROUTE_MODE)
        }
        // Runs after every path and pushes keyArray and keyNameList for the switch now held in
        // memory.
        SwitchUtils.updateSwitchRelay(getSwitchDate(),keyArray,keyNameList)
    }

    /**
     * Writes a comma-terminated id list in map order (key 0, then key 1), placeholders included,
     * for example "65536,12,". Passing true stores groupIds, and false stores sceneIds.
     */
    private fun setGroupIdsOrSceneIds(configGroup:Boolean,dbFourSwitch: DbSwitch):DbSwitch{
        if(configGroup) {
            var groupIds = ""
            for (entry: MutableMap.MutableEntry<Int, DbGroup> in groupMap.entries) {
                groupIds+="${entry.value.id},"
            }
            dbFourSwitch.groupIds = groupIds
        } else{
            var sceneIds = ""
            for (entry: MutableMap.MutableEntry<Int, DbScene> in sceneMap.entries) {
                sceneIds+="${entry.value.id},"
            }
            dbFourSwitch.sceneIds = sceneIds
        }
        return dbFourSwitch
    }


    /**
     * Records which key is being configured and opens the chooser. Group mode passes that key's
     * current group mesh address. Other modes pass its scene id and the 1-based key number in
     * KEY_DATA. The result returns through onActivityResult with requestCodeNum.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.four_switch_b1 -> configButtonTag = 0
            R.id.four_switch_b2 -> configButtonTag = 1
        }
        val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
        bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
        if (configSwitchType == 0) {
            bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr?:0)
        }
        else {
            bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id?:0L)
            bundle.putInt("KEY_DATA",configButtonTag+1)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCodeNum)

    }


    /**
     * Current mode: 0 for group and 1 for scene, as used by confimCongfig and onActivityResult; 2
     * is a third state that confirm does nothing for.
     */
    private var configSwitchType = 1

    /**
     * Counter that changeMode increments and reduces modulo 3; setTextColorsAndText resets it to 0
     * or 1 so the next press advances from the mode shown.
     */
    private var configSwitchTypeNum = 1

    /**
     * Index (0 or 1) of the key whose target the chooser is picking.
     */
    private var configButtonTag = 1

    private var requestCodeNum = 100

    /**
     * 切换显示组开关还是场景开关
     */
    private fun changeMode() {
        // Discards unsaved choices, then advances: from scene (1) the counter goes to 2, so the
        // mode becomes 2. When the new mode equals the stored switch type, the saved configuration
        // is reloaded instead. Entering scene mode also enables both relay rows on first setup and
        // disables them when reconfiguring.
        setDefaultData()
        configSwitchTypeNum++
        isOK = false
        val count = configSwitchTypeNum % 3

        if(getSwitchDate()!=null && count == getSwitchDate()!!.type)
            initDataToView()
        else if (count == 0) {
            setTextColorsAndText(0)
            configSwitchType = 0
        } else if (count == 1){
            configSwitchType = 1
            setTextColorsAndText(1)
            setRelaySwitchEnable(-1,!isReConfig)
        }else if(count == 2) {
            configSwitchType = 2
            setTextColorsAndText(2)
        }
    }

    /**
     * Position 0 or 1 affects one row, and any other value, such as -1, affects both. Disabling a
     * single row also forces its off icon, which the both-rows branch does not do. Enabling never
     * restores an icon.
     */
    private fun setRelaySwitchEnable(position:Int,enable:Boolean) {
        if(position==0){
            if(!enable){
                tv_light_1.alpha = 0.5f
                cb_light_1.alpha = 0.5f
                cb_light_1.setImageResource(R.mipmap.icon_off2)
                cb_light_1.isEnabled = false
                img_light1_rename.alpha = 0.5f
                img_light1_rename.isEnabled = false
            }else {
                tv_light_1.alpha = 1f
                cb_light_1.alpha = 1f
                cb_light_1.isEnabled = true
                img_light1_rename.alpha = 1f
                img_light1_rename.isEnabled = true
            }

        }else if(position==1){
            if(!enable) {
                tv_light_2.alpha = 0.5f
                cb_light_2.alpha = 0.5f
                cb_light_2.setImageResource(R.mipmap.icon_off2)
                cb_light_2.isEnabled = false
                img_light2_rename.alpha = 0.5f
                img_light2_rename.isEnabled = false
            }else {
                tv_light_2.alpha = 1f
                cb_light_2.alpha = 1f
                cb_light_2.isEnabled = true
                img_light2_rename.alpha = 1f
                img_light2_rename.isEnabled = true
            }
        }else {
            if(enable) {
                tv_light_1.alpha = 1f
                cb_light_1.alpha = 1f
                cb_light_1.isEnabled = true
                tv_light_2.alpha = 1f
                cb_light_2.alpha = 1f
                cb_light_2.isEnabled = true
                img_light1_rename.alpha = 1f
                img_light1_rename.isEnabled = true
                img_light2_rename.alpha = 1f
                img_light2_rename.isEnabled = true
            }else {
                tv_light_1.alpha = 0.5f
                cb_light_1.alpha = 0.5f
                cb_light_1.isEnabled = false
                tv_light_2.alpha = 0.5f
                cb_light_2.alpha = 0.5f
                cb_light_2.isEnabled = false
                img_light1_rename.alpha = 0.5f
                img_light1_rename.isEnabled = false
                img_light2_rename.alpha = 0.5f
                img_light2_rename.isEnabled = false
            }
        }
    }

    /**
     * Device from the intent; when it is absent, mesh address and MAC calls fall back to 0 or
     * null.
     */
    var mDeviceInfo: DeviceInfo? = null

    /**
     * Backlight level; defaults to 100 and is replaced by the stored value when reconfiguring.
     */
    var backgroundLight = 100

    /**
     * Display names for keys 0 and 1; initStringList must have filled both slots before
     * initDataToView writes them by index.
     */
    var keyNameList = ArrayList<String>()

    /**
     * Reset time, default 5, taken from the stored switch when reconfiguring.
     */
    var resetTime = 5


    /**
     * Maps and names are reset before reading the intent. The group extra "true" means
     * reconfiguration and is also kept raw in groupName, which updateSwitch tests for "false".
     */
    override fun initData() {
        setDefaultData()
        initStringList()
        this.findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.s2_s_two_switch)

        mDeviceInfo = intent.getParcelableExtra<DeviceInfo>("deviceInfo")
        version = (intent.getStringExtra("version"))
        setVersion()
        val stringExtra = intent.getStringExtra("group")
        groupName = stringExtra
        isReConfig = stringExtra != null && stringExtra == "true"
        fiRename?.isVisible = isReConfig
        if (isReConfig) {
            val bundle = intent.extras
            // Reconfiguration requires a DbSwitch under the "switch" extra; the cast throws
            // otherwise.
            val switch = bundle!!.get("switch")
            setSwitchDate(switch as DbSwitch)
            LogUtils.v("devB=========================${getSwitchDate()}")
            this.findViewById<TextView>(R.id.toolbarTv).text = getSwitchDate()?.name
            backgroundLight = getSwitchDate()?.backgroundLight ?: 100
            resetTime = getSwitchDate()?.resetTime ?: 5
            initDataToView()
        }else {
            setTextColorsAndText(1)
        }
    }

    /**
     * Set by initDataToView and by both send methods; reading it before any of these runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listKeysBean:JSONArray

    private var clickType = 0
    /**
     * Null keys leave everything unchanged, and unparsable JSON shows data_empty and returns
     * before the mode is touched. Otherwise each key bean is mapped back into groupMap or
     * sceneMap, the button labels and the relay rows.
     */
    private fun initDataToView() {
        val keys = getSwitchDate()?.keys
        if(keys!=null) {
            try {
                listKeysBean = JSONArray(keys)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }
            configSwitchType = getSwitchDate()!!.type
            clickType = 1
            setTextColorsAndText(configSwitchType)

            LogUtils.v("场景测试","json is $listKeysBean")

            // The direct relay panel is hidden for every stored type except scene (1).
            if(configSwitchType != 1) {
                control_config.visibility = View.GONE
            }

            val length = listKeysBean.length()

            for(i in 0 until length) {
                val jsonObject = listKeysBean.getJSONObject(i)
                val key = jsonObject.getInt("keyId")
                val keyFunctionId = jsonObject.getInt("featureId")
                val keyName = jsonObject.getString("name")
                var value:String
                if (configSwitchType == 0) {
                    val meshAddress0 = jsonObject.getInt("reserveValue_A")
                    val meshAddress1 = jsonObject.getInt("reserveValue_B")
                    // The group address is rebuilt high byte first: A 0x80 and B 0x03 give 0x8003.
                    val groupAddress = meshAddress0 shl 8 or meshAddress1
                    //应该确定是场景还是组地址
                    val dbGroup = if(keyFunctionId == 0) {
                        null
                    }else {
                        DBUtils.getGroupByMeshAddr(groupAddress)
                    }
                    if (dbGroup != null) {
                        groupMap[key - 0x21] = dbGroup
                        if(dbGroup.name=="") {
                            value = getString(R.string.click_config)
                        }else{
                            value = dbGroup.name
                        }
                    }else{
                        value = getString(R.string.click_config)
                    }

                    if (key == 0x21) {
                        four_switch_b1.text = value
                    } else if (key == 0x22) {
                        four_switch_b2.text = value
                    }
                }else if(configSwitchType == 1) {
                    // In scene mode reserveValue_B holds the scene id. When no scene is found,
                    // featureId 0x0c restores a checked placeholder with the saved name and an
                    // enabled relay row; otherwise an unchecked placeholder with a disabled row. A
                    // found scene disables the relay row, and one with an empty name is turned
                    // back into a placeholder.
                    val sceneId = jsonObject.getInt("reserveValue_B")
                    var dbScene = DBUtils.getSceneByID(sceneId)
                    LogUtils.v("测试","featureId is $keyFunctionId")
                    value = if(dbScene == null) {
                        dbScene = DbScene()
                        dbScene.id = 65536
                        if(keyFunctionId == 0x0c) {
                            value = keyName
                            dbScene.id = 65536
                            dbScene.isChecked = true
                            setRelayFalse(key,true)
                        }else{
                            value = getString(R.string.click_config)
                            setRelayFalse(key)
                        }
                        value
                    }else {
                        if(dbScene.name=="") {
                            dbScene.id = 65536
                            value = getString(R.string.click_config)
                        }else{
                            value = dbScene.name
                        }
                        setRelayFalse(key)
                        value
                    }
                    sceneMap[key-0x21] = dbScene

                    // Relay labels take the stored name only for relay keys (0x0c); keys bound to
                    // scenes fall back to the default light names.
                    if (key == 0x21) {
                        if(keyFunctionId == 0x0c) {
                            keyNameList[0] = value
                            tv_light_1.text = value
                        }else {
                            keyNameList[0] = getString(R.string.light_1)
                            tv_light_1.text = keyNameList[0]
                        }
                        four_switch_b1.text = value
                    }else if(key == 0x22) {
                        if(keyFunctionId == 0x0c) {
                            keyNameList[1] = value
                            tv_light_2.text = value
                        }else {
                            keyNameList[1] = getString(R.string.light_2)
                            tv_light_2.text = keyNameList[1]
                        }
                        four_switch_b2.text = value
                    }
                }
            }

        }

    }

    /**
     * Maps key 0x21 to row 0 and 0x22 to row 1; any other id is ignored. The default false
     * disables the row.
     */
    private fun setRelayFalse(keyId:Int,boolean: Boolean = false) {
        if(keyId == 0x21) setRelaySwitchEnable(0,boolean)
        else if(keyId == 0x22) setRelaySwitchEnable(1,boolean)
    }

    /**
     * Navigating back calls finishAc(true), which always disconnects in mesh mode and closes,
     * skipping the reload check.
     */
    override fun initView() {
            this.toolbarTv.setText(R.string.s2_s_two_switch)
            img_function1.visibility = View.VISIBLE
            img_function1.setImageResource(R.drawable.icon_change_small)
            this.toolbar.setNavigationOnClickListener {
                finishAc(true)
            }
        makePop()
    }

    /**
     * Only modes 0 and 1 change the views, and each resets configSwitchTypeNum to match. Any other
     * mode leaves the screen as it was.
     */
    private fun setTextColorsAndText(mode:Int) {
        if (mode == 0) {
            four_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
            four_switch_b2.setTextColor(getColor(R.color.brightness_add_color))
            configSwitchTypeNum = 0
            four_switch_b1.text = getString(R.string.click_config)
            four_switch_b2.text = getString(R.string.click_config)
            control_config.visibility = View.GONE
            four_switch_title.text = getString(R.string.group_switch)
        } else if (mode == 1){
            four_switch_b1.setTextColor(getColor(R.color.click_config_color))
            four_switch_b2.setTextColor(getColor(R.color.click_config_color))
            configSwitchTypeNum = 1
            // First setup labels the buttons with the light names, while reconfiguration shows
            // click_config until initDataToView fills them.
            four_switch_b1.text = if(!isReConfig) getString(R.string.light_1) else getString(R.string.click_config)
            four_switch_b2.text =if(!isReConfig) getString(R.string.light_2) else getString(R.string.click_config)
            four_switch_title.text = getString(R.string.light_scene_switch)
            control_config.visibility = View.VISIBLE
            if(!isReConfig) setRelaySwitchEnable(-1,true)
        }
    }

    /**
     * Both keys get placeholder entries with id 65536. On first setup the scenes start checked, so
     * an untouched scene confirm binds both keys as relays (0x0c) and passes the isOK check.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (i in 0 until 2) {
            val group = DbGroup()
            group.id = 65536L
            groupMap[i] = group
            val scene = DbScene()
            scene.id = 65536L
            scene.isChecked = !isReConfig
            sceneMap[i] = scene
        }
    }

    /**
     * Mirrors the KeyBean fields: for groups reserveValue_A and B hold the high and low address
     * bytes, and for scenes A is 0 and B holds the scene id.
     */
    private fun getKeyBean(keyId: Int, featureId:Int, name:String = "", hight8Mes: Int = 0, low8Mes: Int = 0): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("keyId", keyId)
        jsonObject.put("featureId", featureId)
        jsonObject.put("reserveValue_A",hight8Mes)
        jsonObject.put("reserveValue_B",low8Mes)
        jsonObject.put("name",name)
        return jsonObject
    }


    override fun getSetLayoutId(): Int {
        return R.layout.s2_two_smart_switch
    }

    /**
     * Raw group extra ("true", "false" or null); updateSwitch picks its save path from it.
     */
    private var groupName: String? = null

    /**
     * Re-enables only the rename icon of the given row, leaving the relay toggle as
     * setRelaySwitchEnable left it.
     */
    private fun setRenameTrue(position: Int){
        if(position == 0){
            img_light1_rename.alpha = 1f
            img_light1_rename.isEnabled = true
        }else if(position == 1){
             img_light2_rename.alpha = 1f
             img_light2_rename.isEnabled = true
        }
    }

    /**
     * Handles only RESULT_OK (-1) for this request code. Modes 0 and 2 store the chosen DbGroup.
     * In scene mode a KEY_DATA result makes the key a relay: a checked placeholder whose row is
     * enabled on first setup or when the stored config already has a light on that key. Otherwise
     * the chosen scene is stored unchecked and the relay row disabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == -1 && requestCode == requestCodeNum){
            val groupName: String
            if(configSwitchType == 0 || configSwitchType == 2){
                val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                groupMap[configButtonTag] = group
                //是grouup选中
                groupName = group.name
            } else {
                if(data!=null && data.hasExtra("KEY_DATA")) {
                    groupName =
                        when(configButtonTag){
                            0->keyNameList[0]
                            1->keyNameList[1]
                            2->keyNameList[2]
                            else-> getString(R.string.light_1)
                        }
                    val db = DbScene()
                    db.isChecked = true
                    db.id = 65536
                    sceneMap[configButtonTag] = db
                    setRelaySwitchEnable(configButtonTag,!isReConfig || DeviceUtil.getKeyIsConfigLight(getSwitchDate(),configButtonTag))
                    setRenameTrue(configButtonTag)
                }else {
                    val scene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE") as DbScene
                    scene.isChecked = false
                    sceneMap[configButtonTag] = scene
                    sceneMap[configButtonTag]?.isChecked = false
                    groupName = scene.name
                    setRelaySwitchEnable(configButtonTag,false)
                }
            }
            when (configButtonTag) {
                0 -> four_switch_b1.text = groupName
                1 -> four_switch_b2.text = groupName
            }
        }
    }

    /**
     * Wires the base rename dialog. Dismissing it during first setup also closes the activity
     * through onRenameDismiss.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener { onRenameConfirm() }
        renameCancel?.setOnClickListener {
            if (!this.isFinishing) renameDialog.dismiss()
        }

        renameDialog.setOnDismissListener { onRenameDismiss() }
    }

    /**
     * Names for which compileExChar returns true are rejected with a toast. Mesh mode renames
     * locally through renameSw, while router mode calls routerRenameSw and logs the switch as
     * currently held. Either way the dialog closes and the toolbar shows the new name.
     */
    private fun onRenameConfirm() {
        val trim = renameEt?.text.toString().trim()
        if (!StringUtils.compileExChar(trim)) {
            val trim = renameEt?.text.toString().trim()
            val switch = getSwitchDate()

            if(!IS_ROUTE_MODE) {
                renameSw(trim)
            }else {
                routerRenameSw(switch!!,trim)
                val log = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + getSwitchDate()!!.id.toString() +
                        "\",\"version\":\"" + getSwitchDate()!!.version + "\",\"deviceMeshAddress\":\"" + getSwitchDate()!!.meshAddr + "\"," +
                        "\"mac\":\"" + getSwitchDate()!!.macAddr + "\"},\"name\":\"" + getSwitchDate()!!.name + "\"}"
                LogRecordUtils.saveLogRecord(action_id.DEVICE_MODIFY.value,
                    SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, log,IS_ROUTE_MODE)
            }
            if (!this.isFinishing) renameDialog.dismiss()
            LogUtils.v("devA改名后-----------${DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name}")
            this.findViewById<TextView>(R.id.toolbarTv).text = trim
        } else {
            ToastUtils.showLong(getString(R.string.rename_tip_check))
        }
    }

    private fun onRenameDismiss() {
        if(!isReConfig) {
            finishAc()
        }
    }


    /**
     * When no switch is held yet, it is looked up by the current mesh address; if none is found,
     * only rename_faile is shown.
     */
    private fun renameSw(trim:String) {
        if(getSwitchDate()==null) {
            setSwitchDate(DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress?:0))
        }

            getSwitchDate()?.name = trim

        this.findViewById<TextView>(R.id.toolbarTv).text = getSwitchDate()?.name
            if (getSwitchDate() != null) {
                DBUtils.saveSwitch(getSwitchDate()!!, false)
                val log = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"" + getSwitchDate()!!.id.toString() +
                        "\",\"version\":\"" + getSwitchDate()!!.version + "\",\"deviceMeshAddress\":\"" + getSwitchDate()!!.meshAddr + "\"," +
                        "\"mac\":\"" + getSwitchDate()!!.macAddr + "\"},\"name\":\"" + getSwitchDate()!!.name + "\"}"
                LogRecordUtils.saveLogRecord(action_id.DEVICE_MODIFY.value,
                    SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, log,IS_ROUTE_MODE)
            }else
                ToastUtils.showLong(getString(R.string.rename_faile))
    }

    /**
     * complete = true always disconnects (in mesh mode) and closes. Otherwise a reconfigured
     * switch with any relay key (getLightValue non-zero) is reloaded and stays open, and anything
     * else disconnects and closes.
     */
    fun finishAc(complete:Boolean = false) {
        if(complete) {
            if(!IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                TelinkLightService.Instance()?.disconnect()
            }
            finish()
            return
        }

        if(isReConfig && getLightValue()!=0) {
            initDataToView()
        }else {
            if(!IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                TelinkLightService.Instance()?.disconnect()
            }
            finish()
        }
    }

    /**
     * Restores the two default key names so indices 0 and 1 always exist.
     */
    private fun initStringList() {
        keyNameList.clear()
        keyNameList.add(getString(R.string.light_1))
        keyNameList.add(getString(R.string.light_2))
    }
}
