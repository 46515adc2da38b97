/*
 * Drives the setup screen of a six-key switch that also carries four relays, over a direct mesh
 * link or through a router depending on Constant.IS_ROUTE_MODE. The user toggles between a scene
 * layout (type 1) and a custom group layout (type 0); a stored switch can also load a single-group
 * layout (type 3). Taps on keys open ChooseGroupOrSceneActivity, and onActivityResult writes the
 * pick into groupMap, sceneMap or customFuncList. On confirm, confimCongfig builds three 10-byte
 * key-pair frames plus a JSON key list in listKeysBean, and sendCommon either sends the frames
 * over the mesh or posts the key list to the router, whose answer arrives in
 * tzRouterConfigSixSwRecevice. updateSwitch stores that key list in the DbSwitch record,
 * initDataToView reads it back to rebuild the screen, and the relay toggles share keyArray with
 * parseRelayStatus.
 */
package com.cyvatix.uled.switches.sixkey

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
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.BaseSwitchActivity
import com.cyvatix.uled.switches.ChooseGroupOrSceneActivity
import com.cyvatix.uled.switches.CustomFuncBean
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

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements View.OnClickListener for the ten configurable key labels, and EventListener only to
 * log events of type 97. initView, initData and initListener and the tz-prefixed router callbacks
 * are overrides of BaseSwitchActivity.
 */
class ConfigS2SixSwitchActivity : BaseSwitchActivity(), View.OnClickListener, EventListener<Int?> {
    /**
     * Device being configured, read from the "deviceInfo" intent extra in initData. Its
     * meshAddress is the target of every mesh command, and it is overwritten with newMeshAddr once
     * updateMeshName succeeds.
     */
    var mDeviceInfo: DeviceInfo? = null
    /**
     * Current layout: 0 is custom group (three groups, each with two opcodes), 1 is scene/relay, 3
     * is a single group with fixed opcodes. confimCongfig, onClick, onActivityResult and
     * initDataToView all branch on it, and changeMode only toggles between 0 and 1.
     */
    private var configSwitchType = 1
    /**
     * Index of the last tapped key label: 0..5 for six_switch_b1..b6, 6..8 for b7..b9 and 9 for
     * tv_group_config. onActivityResult relies on it still holding the tapped button when the
     * picker returns.
     */
    private var configButtonTag = 1
    /**
     * JSON array of key beans (keyId, featureId, reserveValue_A/B, name). Each send* method starts
     * a new array and the get*Param helpers append to it; the result is both sent to the router
     * and stored as the switch's keys. Being lateinit, it must be assigned by a send* method or by
     * initDataToView before routerConfigSixSw, updateSwitch or tzRouterConfigSixSwRecevice read
     * it.
     */
    private lateinit var listKeysBean: JSONArray
    override fun getSetLayoutId(): Int {
        return R.layout.s2_six_switch
    }

    override fun setToolBar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun setReConfig(): Boolean {
        return isReConfig
    }

    /**
     * Copies a non-empty version from the intent onto the device info, so later saves in
     * updateSwitch can fall back to it. It also shows the version as the title of the version menu
     * item when that item exists.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version
        }
        val fiVersion = this.fiVersion
        fiVersion?.title = version
    }

    /**
     * Returns 0 when no device info was passed, so callers get a mesh address even before initData
     * has run.
     */
    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    /**
     * Writes a factory-reset log record before deleteSwitch removes the switch, so the record can
     * still carry the stored switch's name, id, version, mesh address and MAC. That switch is
     * found by MAC and its fields are embedded in a JSON string. Without device info only a toast
     * is shown.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val switchByMacAddr = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value, Constant.device_type.SWITCH_SIX_KEY.value, switchByMacAddr.meshAddr,
                switchByMacAddr.macAddr,
                "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${switchByMacAddr.id}\",\"version\":" +
                        "\"${switchByMacAddr.version}\",\"deviceMeshAddress\":\"${switchByMacAddr.meshAddr}\",\"mac\":\"${switchByMacAddr.macAddr}\"},\"name\":\"${switchByMacAddr.name}\"}",
                Constant.IS_ROUTE_MODE
            )
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    /**
     * Starts OTA for this device with the literal device type 113, the same literal used as
     * DEVICE_TYPE for the scene picker and in controlRelayStatus.
     */
    override fun goOta() {
        if (mDeviceInfo != null) {
            deviceOta(mDeviceInfo!!, 113)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun reName() {
        showRenameDialog(getSwitchDate(), false)
    }

    /**
     * Callback for mesh relay queries. The byte is widened with toInt, which sign-extends, but
     * parseRelayStatus reads only the low four bits, so the result is the same.
     */
    private val relayCallBack: Commander.CommanderCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(data: Byte) {
            parseRelayStatus(data.toInt())
        }

    }

    /**
     * Builds a relay bitmask from the stored key list: every key whose featureId is 12 (0x0c, the
     * value getSceneParm writes for keys bound to a relay) sets bit keyId - 97. For example,
     * stored keys 97 and 99 with featureId 12 give 1 or 4 = 5. A null parse result is replaced by
     * an empty list, giving 0.
     */
    private fun getLightValue(): Int {
        val switchDate = getSwitchDate()

        val string = switchDate?.keys

        val keyList: List<KeyBean> =
            MoshiUtils.fromJson(string, Types.newParameterizedType(MutableList::class.java, KeyBean::class.java))
                ?: ArrayList()
        var value = 0
        keyList.forEach {
            if (it.featureId == 12) {
                value = value or (1 shl (it.keyId - 97))
            }
        }
        LogUtils.v("值测试 is $value")
        return value
    }


    /**
     * Wires all click handlers. Then, one second later on an IO coroutine, it asks for the current
     * relay state so the four relay icons can be set from the device's reported state.
     */
    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuItemClickListener)
        findViewById<ImageView>(R.id.img_function1).setOnClickListener {
            changeMode()

        }
        findViewById<TextView>(R.id.six_switch_use_button).setOnClickListener {
            // In mesh mode, confirming needs a live link. With no connected device the tap only
            // starts reconnect, and the user must tap again once connected.
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                val mService = TelinkLightService.Instance()
                mService?.idleMode(true)
                this.reconnect()
            } else {
                confimCongfig()
            }
        }

        // For a new switch the click flips keyArray and the icon at once; in reconfiguration both
        // are left as they are. The first argument is the relay's bit mask (1, 2, 4, 8) and the
        // second is the new state shifted to the same bit. So relay 3 turned on sends (4, 4) and
        // turned off sends (4, 0).
        findViewById<ImageView>(R.id.cb_light_1).setOnClickListener {
            var relayValue = if (keyArray[0] == 1) 0 else 1
            if (!isReConfig) {
                keyArray[0] = relayValue
                setViewImageResource(it as ImageView, keyArray[0] == 1)
            }
            sendRelayControl(1, relayValue )
        }

        findViewById<ImageView>(R.id.cb_light_2).setOnClickListener {
            var relayValue = if (keyArray[1] == 1) 0 else 1
            if (!isReConfig) {
                keyArray[1] = relayValue
                setViewImageResource(it as ImageView, keyArray[1] == 1)
            }
            sendRelayControl(2,relayValue shl 1)
        }

        findViewById<ImageView>(R.id.cb_light_3).setOnClickListener {
            var relayValue = if (keyArray[2] == 1) 0 else 1
            if (!isReConfig) {
                keyArray[2] = relayValue
                setViewImageResource(it as ImageView, keyArray[2] == 1)
            }
            sendRelayControl(4,relayValue shl  2)
        }

        findViewById<ImageView>(R.id.cb_light_4).setOnClickListener {
            var relayValue = if (keyArray[3] == 1) 0 else 1
            if (!isReConfig) {
                keyArray[3] = relayValue
                setViewImageResource(it as ImageView, keyArray[3] == 1)
            }
            sendRelayControl(8, relayValue shl  3)
        }


        // In reconfiguration the mask comes from the stored relay keys via getLightValue.
        // Otherwise each checked sceneMap entry k below 4 sets bit k: with the defaults of a new
        // switch all six entries are checked, but only 0..3 count, giving 15. The same value is
        // sent as both mask and state, so every masked relay turns on.
        findViewById<TextView>(R.id.all_on).setOnClickListener {
            var value = 0
            if (isReConfig) {
                value = getLightValue()
            } else {
                sceneMap.forEach {
                    if (it.value.isChecked) {
                        val valueAll = 1 shl it.key
                        LogUtils.v("value is $valueAll")
                        // Entries 4 and 5 have no relay, so they add no bit and touch no keyArray
                        // slot, though their checked state is still read.
                        if (it.key < 4) {
                            value = value or (valueAll)
                            keyArray[it.key] = 1
                        }
                        when (it.key) {
                            0 -> {
                                setViewImageResource(findViewById(R.id.cb_light_1), true)
                            }
                            1 -> {
                                setViewImageResource(findViewById(R.id.cb_light_2), true)
                            }
                            2 -> {
                                setViewImageResource(findViewById(R.id.cb_light_3), true)
                            }
                            3 -> {
                                setViewImageResource(findViewById(R.id.cb_light_4), true)
                            }

                        }

                    }
                }
            }

            sendRelayControl(value,value)


        }

        // Mirrors all on but sends 0 as the state, so every relay in the mask is switched off and
        // keyArray is cleared for those slots.
        findViewById<TextView>(R.id.all_off).setOnClickListener {
            var value = 0
            if (isReConfig) {
                value = getLightValue()
            } else {
                sceneMap.forEach {
                    if (it.value.isChecked) {
                        val valueAll = (1 shl it.key )
                        LogUtils.v("value is $valueAll")
                        if (it.key < 4) {
                            value = value or (valueAll)
                            keyArray[it.key] = 0
                        }
                        when (it.key) {
                            0 -> {
                                setViewImageResource(findViewById(R.id.cb_light_1), false)
                            }
                            1 -> {
                                setViewImageResource(findViewById(R.id.cb_light_2), false)
                            }
                            2 -> {
                                setViewImageResource(findViewById(R.id.cb_light_3), false)
                            }
                            3 -> {
                                setViewImageResource(findViewById(R.id.cb_light_4), false)
                            }

                        }

                    }

                }
            }
            sendRelayControl(value,0)
        }
        // Each relay's rename dialog is seeded with its current name from keyNameList, index 0 for
        // relay 1 up to index 3 for relay 4.
        findViewById<ImageView>(R.id.img_light1_rename).setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[0], KeyNameSetter1(this))
        }
        findViewById<ImageView>(R.id.img_light2_rename).setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[1], KeyNameSetter2(this))
        }

        findViewById<ImageView>(R.id.img_light3_rename).setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[2], KeyNameSetter3(this))
        }
        findViewById<ImageView>(R.id.img_light4_rename).setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList[3], KeyNameSetter4(this))
        }
        // b1..b9 and tv_group_config go through onClick, which decides from configSwitchType
        // whether the tap opens a picker.
        findViewById<TextView>(R.id.six_switch_b1).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b2).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b3).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b4).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b5).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b6).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b7).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b8).setOnClickListener(this)
        findViewById<TextView>(R.id.six_switch_b9).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_group_config).setOnClickListener(this)
        // Over the mesh the answer comes back through relayCallBack into parseRelayStatus. In
        // router mode the request goes out with the literal "4028", and the subscriber ignores the
        // immediate reply and logs only failures.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            if (!Constant.IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress?:0,relayCallBack)
            } else {
                getSwitchDate()?.id?.let {
                    RouterModel.getSmartRelayStatus("4028", it.toInt(),getSwitchDate()!!.boundMac)?.subscribe({

                    }, {
                        LogUtils.e(TAG, "获取继电器状态失败")
                    })
                }
            }
        }
    }

    /**
     * Sends a masked relay change: index is the bit mask of the relays to change and value holds
     * their new bits. Over the mesh it is a single Commander call. Through the router, a non-zero
     * errorCode shows the message; otherwise a waiting dialog opens, and a timer of the router's
     * timeout plus one second shows config_fail unless tzRouterGetRelay disposes it first.
     */
    private fun sendRelayControl(index: Int, value: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            Commander.relayControl(mDeviceInfo?.meshAddress?:0,index,value)
        } else {
            RouterModel.controlRelayStatus("S2Six", 113,mDeviceInfo?.meshAddress?:0,index,value)?.subscribe({ responseMsg ->
                if (responseMsg.errorCode != 0) {
                    ToastUtils.showShort(responseMsg.message)
                    return@subscribe
                }
                showLoadingDialog(getString(R.string.please_wait))
                // Any earlier router timer is disposed first, so only the latest request can raise
                // the failure toast.
                disposableRouteTimer?.dispose()
                disposableRouteTimer = Observable.timer(
                    (responseMsg.t as RouterTimeoutBean).timeout + 1L,
                    TimeUnit.SECONDS
                ).subscribe {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.config_fail))
                }
            }, {
                LogUtils.e(TAG, "设置继电器状态失败")
            })
        }
    }


    /**
     * Drops the device-state event registration held by Commander when the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    /**
     * Router report of relay state: it cancels the pending timeout from sendRelayControl, closes
     * the waiting dialog and applies the bitmask the same way a mesh report is applied.
     */
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is ${cmdBean.switch_relay_status.toInt()}")
        parseRelayStatus(cmdBean.switch_relay_status.toInt())

    }

    /**
     * Splits the low four bits into keyArray and the relay icons, from bit 0 for relay 1 to bit 3
     * for relay 4. For example, 10 (binary 1010) leaves relays 1 and 3 off and turns 2 and 4 on.
     * keyArray is always updated, but disabled rows keep their icon because setViewImageResource
     * skips disabled views.
     */
    private fun parseRelayStatus(data: Int) {
        var relay1Status = data and 0x01
        var relay2Status = data shr 1 and 0x01
        var relay3Status = data shr 2 and 0x01
        var relay4Status = data shr 3 and 0x01

        keyArray[0] = relay1Status
        keyArray[1] = relay2Status
        keyArray[2] = relay3Status
        keyArray[3] = relay4Status
        if (relay1Status == 1) {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_1), true)
        } else {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_1), false)
        }
        if (relay2Status == 1) {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_2), true)
        } else {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_2), false)
        }
        if (relay3Status == 1) {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_3), true)
        } else {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_3), false)
        }
        if (relay4Status == 1) {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_4), true)
        } else {
            setViewImageResource(findViewById<ImageView>(R.id.cb_light_4), false)
        }
    }

    /**
     * Starts an automatic mesh connection to this device's MAC and polls every second until
     * TelinkLightApplication reports a connected device. A ten-second timer is the other exit, and
     * whichever fires first disposes the other and closes the loading dialog. Nothing happens in
     * router mode.
     */
    private fun reconnect() {
        if(Constant.IS_ROUTE_MODE) return
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val networkFactory = TelinkLightApplication.getApp().mesh
        // The password is the factory password when the mesh name equals PIR_SWITCH_MESH_NAME.
        // Otherwise it is the first 16 characters of md5(md5(meshName) + meshName).
        var mPwd = if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) networkFactory.factoryPassword.toString() else NetworkFactory.md5(
            NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName
        ).substring(
            0, 16
        )
        connectParams.setPassword(mPwd)
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(this.getString(R.string.connecting_tip))
        val mService = TelinkLightService.Instance()
        mService?.autoConnect(connectParams)

        // Both disposables are declared before either subscription so each lambda can dispose the
        // other. The interval's first tick comes a second later, after cancelDispose has been
        // assigned below.
        var cancelDispose: Disposable? = null
        var intervalDispose: Disposable? = null
        intervalDispose = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                cancelDispose?.dispose()
                hideLoadingDialog()
                intervalDispose?.dispose()
            } else
                return@subscribe
        }

        cancelDispose = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            intervalDispose?.dispose()
            hideLoadingDialog()
        }
    }

    /**
     * Dispatches on configSwitchType to the frame builder for the current layout; any other value
     * sends nothing.
     */
    private fun confimCongfig() {
        when (configSwitchType) {
            0 -> sendCustomGroupParams()
            1 -> sendSceneParms()
            3 -> sendOnlyGroupParams()
        }
    }

    /**
     * Single-group layout: all three key pairs (0x61/0x62, 0x63/0x64, 0x65/0x66) use the group in
     * slot 0 of groupMap with the fixed opcodes from getOnlyGroupOpcode. The list is rebuilt from
     * scratch each time, and the send is refused with a toast unless isOK is set.
     */
    private fun sendOnlyGroupParams() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        val onlyGroupParam1 = getOnlyGroupParam(0x61)
        val onlyGroupParam2 = getOnlyGroupParam(0x63)
        val onlyGroupParam3 = getOnlyGroupParam(0x65)

        groupParamList.add(0, onlyGroupParam1)
        groupParamList.add(1, onlyGroupParam2)
        groupParamList.add(2, onlyGroupParam3)
        // isOK is only set to true by the param builders and only cleared by changeMode. A value
        // set by an earlier build in the same mode therefore also lets this check pass.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        sendCommon(groupParamList,3)
    }

    /**
     * In mesh mode this shows the dialog and sends the frames from an IO coroutine through
     * sendCommonFrames with the layout type. Router mode does not send the frames; it posts the
     * JSON key list from listKeysBean instead, keyed by the device's id (0 when absent).
     */
    private fun sendCommon(byteArray: MutableList<ByteArray>, type: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))

            CoroutineScope(Dispatchers.IO).launch {
                sendCommonFrames(byteArray, type)
            }
        } else {
            routerConfigSixSw(mDeviceInfo?.id?:0L)
        }
    }


    /**
     * Custom group layout: pair i (keys 97 + 2i and 98 + 2i) targets groupMap[i] with the two
     * opcodes chosen for that pair in customFuncList[i].
     */
    private fun sendCustomGroupParams() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        val param1 = getCustomGroupParams(0)
        val param2 = getCustomGroupParams(1)
        val param3 = getCustomGroupParams(2)
        groupParamList.add(0, param1)
        groupParamList.add(1, param2)
        groupParamList.add(2, param3)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        sendCommon(groupParamList,0)
    }


    /**
     * Scene layout: each frame covers two keys, whose sceneMap entries sit at keyId - 0x61, so the
     * three frames read entries 0..5 in order.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        val sceneParams1 = getSceneParm(mutableListOf(0x61, 0x62))
        val sceneParams2 = getSceneParm(mutableListOf(0x63, 0x64))
        val sceneParams3 = getSceneParm(mutableListOf(0x65, 0x66))
        sceneParamList.add(sceneParams1)
        sceneParamList.add(sceneParams2)
        sceneParamList.add(sceneParams3)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        sendCommon(sceneParamList,1)
    }

    /**
     * Greys out a single relay row (alpha 0.5, disabled, off icon) or restores it; an index
     * outside 0..5 does this for all four rows. Indices 4 and 5 are keys without a relay and
     * change nothing. The all-rows case leaves icons as they are, and since setViewImageResource
     * skips disabled views, a disabled row's icon stays fixed until the row is enabled again.
     */
    private fun setRelaySwitchEnable(index: Int, enable: Boolean) {
        when (index) {
            0 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_1).setImageResource(R.mipmap.icon_off2)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(true)
                }
            }
            1 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_2).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_2).setImageResource(R.mipmap.icon_off2)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.tv_light_2).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(true)
                }
            }
            2 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_3).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_3).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_3).setImageResource(R.mipmap.icon_off2)
                    findViewById<ImageView>(R.id.cb_light_3).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light3_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light3_rename).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.tv_light_3).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_3).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_3).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light3_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light3_rename).setEnabled(true)
                }
            }
            3 -> {
                if (!enable) {
                    findViewById<TextView>(R.id.tv_light_4).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_4).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_4).setImageResource(R.mipmap.icon_off2)
                    findViewById<ImageView>(R.id.cb_light_4).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light4_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light4_rename).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.tv_light_4).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_4).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_4).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light4_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light4_rename).setEnabled(true)
                }
            }
            4, 5 -> {
            }
            else -> {
                if (enable) {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(true)
                    findViewById<TextView>(R.id.tv_light_2).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(true)
                    findViewById<TextView>(R.id.tv_light_3).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_3).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_3).setEnabled(true)
                    findViewById<TextView>(R.id.tv_light_4).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_4).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.cb_light_4).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light3_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light4_rename).setAlpha(1.0F)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light3_rename).setEnabled(true)
                    findViewById<ImageView>(R.id.img_light4_rename).setEnabled(true)
                } else {
                    findViewById<TextView>(R.id.tv_light_1).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_1).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_1).setEnabled(false)
                    findViewById<TextView>(R.id.tv_light_2).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_2).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_2).setEnabled(false)
                    findViewById<TextView>(R.id.tv_light_3).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_3).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_3).setEnabled(false)
                    findViewById<TextView>(R.id.tv_light_4).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_4).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.cb_light_4).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light1_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light2_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light3_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light4_rename).setAlpha(0.5F)
                    findViewById<ImageView>(R.id.img_light1_rename).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light2_rename).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light3_rename).setEnabled(false)
                    findViewById<ImageView>(R.id.img_light4_rename).setEnabled(false)
                }
            }
        }
    }


    /**
     * Re-enables only the rename icon of relay row 0..3; other indices are ignored.
     */
    private fun setRenameTrue(index: Int) {
        when (index) {
            0 -> {
                findViewById<ImageView>(R.id.img_light1_rename).setAlpha(1.0F)
                findViewById<ImageView>(R.id.img_light1_rename).setEnabled(true)
            }
            1 -> {
                findViewById<ImageView>(R.id.img_light2_rename).setAlpha(1.0F)
                findViewById<ImageView>(R.id.img_light2_rename).setEnabled(true)
            }
            2 -> {
                findViewById<ImageView>(R.id.img_light3_rename).setAlpha(1.0F)
                findViewById<ImageView>(R.id.img_light3_rename).setEnabled(true)
            }
            3 -> {
                findViewById<ImageView>(R.id.img_light4_rename).setAlpha(1.0F)
                findViewById<ImageView>(R.id.img_light4_rename).setEnabled(true)
            }

        }
    }

    /**
     * Label saved in the key bean. For feature 0x0c, keys 0x61..0x64 take their relay name from
     * keyNameList; every other case gets the click_config string.
     */
    private fun getKeyName(i: Int, featureIndex: Int): String {
        val name: String
        when (featureIndex) {
            0x0c -> {
                name = when (i) {
                    0x61 -> {
                        keyNameList[0]
                    }
                    0x62 -> {
                        keyNameList[1]
                    }
                    0x63 -> {
                        keyNameList[2]
                    }
                    0x64 -> {
                        keyNameList[3]
                    }
                    else -> {
                        getString(R.string.click_config)
                    }
                }
            }

            else -> {
                name = getString(R.string.click_config)
            }
        }
        return name
    }

    /**
     * On/off state of relays 1..4 as 0 or 1, indexed 0..3. It is written by the relay buttons, all
     * on/off and parseRelayStatus, and handed to SwitchUtils.updateSwitchRelay and
     * routerUpdateSwitch after a configuration.
     */
    private var keyArray = arrayListOf(0, 0, 0, 0)
    /**
     * Backlight and reset-time values shown in the SpeedDialogs and copied into the switch record.
     * In reconfiguration, initData loads them from the stored switch, falling back to 100 and 5.
     */
    var backgroundLight = 100
    var resetTime = 5
    /**
     * Names of the four relays. initStringList seeds them, and initDataToView replaces them for
     * keys stored with feature 12.
     */
    var keyNameList = ArrayList<String>()
    /**
     * Builds one 10-byte frame for a key pair and appends both key beans to listKeysBean. For each
     * key, its sceneMap entry decides: a scene whose id is not 0x10000 and that is not checked is
     * sent with feature 0x80 and the scene id. A checked entry on key 0x61..0x64 is sent as
     * feature 0x0c, and anything else as 0. Example: scene 5 on 0x61 plus a checked 0x62 gives 61
     * 80 00 05 00 62 0C 00 00 00.
     */
    private fun getSceneParm(keyList: MutableList<Int>): ByteArray {
        var scene = sceneMap[keyList[0] - 0x61]
        var id1: Long? = 0x10000
        // 0x80.toByte().toInt() is -128, so the JSON stores -128 while the frame byte is 0x80.
        var featureIndex = 0x80.toByte().toInt()

        if (scene != null && (scene.id == null || scene.id != 0x10000L) && !scene.isChecked) {
            isOK = true
            id1 = scene.id
            listKeysBean.put(getKeyBean(keyList[0], featureIndex, scene.name, 0, scene.id.toInt()))
        } else {
            if (keyList[0] in 0x61..0x64 && scene != null && scene.isChecked) {
                isOK = true
                featureIndex = 0x0c
            } else {
                featureIndex = 0
            }
            listKeysBean.put(
                getKeyBean(keyList[0], featureIndex, getKeyName(keyList[0], featureIndex))
            )
        }

        var sceneId1: Long? = 0x10000
        var scene1 = sceneMap[keyList[1] - 0x61]
        var featureIndex1 = 0x80.toByte().toInt()

        //Scene
        if (scene1 != null && (scene1.id == null || scene1.id != 0x10000L) && !scene1.isChecked) {
            isOK = true
            sceneId1 = scene1.id
            listKeysBean.put(getKeyBean(keyList[1], featureIndex1, scene1.name, 0, scene1.id.toInt()))
        } else {
            if (keyList[1] in 0x61..0x64 && scene1 != null && scene1.isChecked) {
                isOK = true
                featureIndex1 = 0x0c
            } else {
                featureIndex1 = 0
            }
            listKeysBean.put(
                getKeyBean(keyList[1], featureIndex1, getKeyName(keyList[1], featureIndex1))
            )
        }
        // Only the low byte of each id goes into the frame, while the key bean carries id.toInt()
        // in reserveValue_B. The 0x10000 default therefore becomes a zero byte.
        val sceneData = byteArrayOf(
            keyList[0].toByte(), featureIndex.toByte(), 0, id1!!.toInt().toByte(), 0,
            keyList[1].toByte(), featureIndex1.toByte(), 0, sceneId1!!.toInt().toByte(), 0
        )
        return sceneData
    }

    /**
     * Router path of a configuration: converts listKeysBean into KeyBean objects with Gson and
     * posts them with the literal "3028", the ser_id that tzRouterConfigSixSwRecevice matches. On
     * errorCode 0 a waiting dialog opens, and a timer of the router's timeout shows config_fail
     * unless the notification disposes it first. Known error codes map to toasts, and 90018 clears
     * local data, resyncs the last user and closes the screen.
     */
    private fun routerConfigSixSw(id: Long) {
        val keyList = GsonUtil.stringToList<KeyBean>(
            listKeysBean.toString(),
            KeyBean::class.java
        )

        RouterModel.configFourAndSixSw("3028", id,configSwitchType,keyList )?.subscribe({
            LogUtils.v("rroe-----------收到路由配置六键请求-------${it}")
            hideLoadingDialog()
            when (it.errorCode) {
                0 -> {
                    showLoadingDialog(getString(R.string.please_wait))
                    disposableRouteTimer?.dispose()
                    disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout,
                        TimeUnit.SECONDS).subscribe {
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
                    val lastUser: DbUser = DBUtils.getLastUser()!!
                    lastUser?.let {
                        SyncDataPutOrGetUtils.syncGetDataStart(
                            it,
                            syncCallbackGet
                        )
                    }
                    finish()
                }

                90020 -> {
                    ToastUtils.showShort(getString(R.string.gradient_not_exit))
                }

                else ->  ToastUtils.showShort(it.message)
            }

        }, {
            hideLoadingDialog()
            ToastUtils.showShort(it.message)

        })
    }
    /**
     * Fixed opcodes of the single-group layout. They line up with the type 3 labels in
     * setTextColorsAndText and with opCodeFuncStr: 0x61 ON (1), 0x62 OFF (2), 0x63 brightness up
     * (6), 0x64 brightness down (7), 0x65 color temperature up (4), 0x66 color temperature down
     * (5). Any other key gives 0.
     */
    private fun getOnlyGroupOpcode(index:Int):Int{
        return when(index){
            0x61 -> {0x01}
            0x62 -> {0x02}
            0x63 -> {0x06}
            0x64 -> {0x07}
            0x65 ->{0x04}
            0x66 ->{0x05}
            else -> {0x00}
        }
    }
    /**
     * Frame for keys isConfigGroup and isConfigGroup + 1, both bound to groupMap[0] with their
     * fixed opcodes and the group mesh address split into high and low bytes. For example, key
     * 0x63 with group address 0x8012 gives 63 06 80 12 00 64 07 80 12 00. An empty array is
     * returned if slot 0 is missing.
     */
    private fun getOnlyGroupParam(isConfigGroup: Int): ByteArray {
        var bytes = ByteArray(0)
        val group = groupMap[0]
        group?.let {
            //Group
            val groupAdr_L = group.meshAddr and 0xFF
            val groupAdr_H = group.meshAddr shr 8 and 0xFF
            var groupId = group.id

            // Any group whose id is not 0x10000, the id setDefaultData gives every slot, counts as
            // a selection.
            if (group.id == null || (groupId != 0x10000L)) {
                isOK = true
            }
            var onOffAct: Int = getOnlyGroupOpcode(isConfigGroup)
            var name:String = group.name
            listKeysBean.put(getKeyBean(isConfigGroup, onOffAct,name, groupAdr_H, groupAdr_L))
            val onOffKeystrokeType = isConfigGroup + 1
             onOffAct =
                getOnlyGroupOpcode(onOffKeystrokeType)
             name = group.name
            listKeysBean.put(
                getKeyBean(
                    onOffKeystrokeType, onOffAct,name, groupAdr_H, groupAdr_L
                )
            )
            bytes = byteArrayOf(
                isConfigGroup.toByte(), getOnlyGroupOpcode(isConfigGroup).toByte(), groupAdr_H.toByte(), groupAdr_L.toByte(), 0,
                onOffKeystrokeType.toByte(), getOnlyGroupOpcode(onOffKeystrokeType).toByte(), groupAdr_H.toByte(), groupAdr_L.toByte(), 0)
        } ?: return ByteArray(0)
        return bytes

    }

    /**
     * Frame for pair index 0..2: keys 97 + 2 * index and the next key, both targeting
     * groupMap[index], with the first and second opcode from customFuncList[index]. For index 1,
     * group 0x8005 and the default opcodes 0x03/0x0A, the frame is 63 03 80 05 00 64 0A 80 05 00.
     */
    private fun getCustomGroupParams( isConfigGroup: Int): ByteArray {
        var bytes = ByteArray(0)
        val group = groupMap[isConfigGroup]
        group?.let {
            //Group
            val groupAdr_L = group.meshAddr and 0xFF
            val groupAdr_H = group.meshAddr shr 8 and 0xFF
            val customBean = customFuncList[isConfigGroup]
            val opCode1 = customBean.func1Opcode
            val opCode2 = customBean.func2Opcode
            LogUtils.v(TAG,"customBean is $customBean")
            var groupId = group.id
            if (group.id == null || (groupId != 0x10000L)) {
                isOK = true
            }
            val onOffKeystrokeType = 97 + (isConfigGroup * 2)
            listKeysBean.put(getKeyBean(onOffKeystrokeType, opCode1.toInt(), group.name, groupAdr_H,groupAdr_L))
            listKeysBean.put(
                getKeyBean(
                    onOffKeystrokeType + 1,
                    opCode2.toInt(), group.name, groupAdr_H,groupAdr_L
                )
            )
            bytes = byteArrayOf(
                onOffKeystrokeType.toByte(), opCode1, groupAdr_H.toByte(), groupAdr_L.toByte(), 0,
                (onOffKeystrokeType + 1).toByte(), opCode2, groupAdr_H.toByte(), groupAdr_L.toByte(), 0
            )
        } ?: return ByteArray(0)
        return bytes
    }

    /**
     * Finishes a configuration locally. A reconfiguration keeps its mesh address, while a new
     * switch gets one from UserSingleModel. Reconfiguring with type 1 only saves the record and
     * reports success on the main thread. Every other case first moves the device with
     * Commander.updateMeshName and saves only in its success callback, after newMeshAddr has been
     * written into mDeviceInfo.
     */
    fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig) {
            mDeviceInfo?.meshAddress ?: 0
        } else {
            UserSingleModel.getNewAddress()
        }
        LogUtils.v("jdoe-----------更新开关新mesh-------$newMeshAddr")
        if (isReConfig && isConfigGroup == 1)
        {
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig) {
                    showRenameDialog(getSwitchDate(), false)
                } else {
                    finishAc()
                }
                hideLoadingDialog()
            }
        } else
        {
            Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
                mDeviceInfo?.meshAddress = newMeshAddr
                updateSwitch(isConfigGroup)
                GlobalScope.launch(Dispatchers.Main) {
                    updateMeshGroupSuccess()
                }
            }, failedCallback = {
                GlobalScope.launch(Dispatchers.Main) {
                    updateMeshGroupFail()
                }
            })
        }
    }


    /**
     * Persists the configuration into a DbSwitch. When the "group" extra was "false", the switch
     * is looked up by mesh address: an existing record gets a default name, the new mesh address,
     * type, ids, keys, backlight, reset time and version; otherwise a new record is created and
     * logged as an added device. For any other extra value, the record held by the base class is
     * updated. Every path ends in SwitchUtils.updateSwitchRelay.
     */
    private fun updateSwitch(isConfigGroup: Int) {
        if (groupName == "false") {
            var switch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (switch != null) {
                // The default name uses mDeviceInfo.meshAddress, which updateMeshGroup has already
                // set to newMeshAddr when the mesh rename path ran.
                switch!!.name = getString(R.string.s2_six_switch) + '-' + (mDeviceInfo?.meshAddress ?: 0)
                switch!!.setMeshAddr(newMeshAddr)
                switch!!.type = isConfigGroup
                switch = setGroupIdsOrSceneIds(isConfigGroup,switch!!)
                switch!!.keys = listKeysBean.toString()
                switch!!.backgroundLight = backgroundLight
                switch!!.resetTime = resetTime
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                switch!!.version = version
                LogUtils.v("jdoe -- 保存dbSixSwitch $switch")
                DBUtils.saveSwitch(switch!!)
                if (getSwitchDate() != null)
                    LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_SIX_KEY.value, getSwitchDate()!!.meshAddr,null,
                        "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${getSwitchDate()!!.id}\",\"version\":" +
                                "\"${getSwitchDate()!!.version}\",\"deviceMeshAddress\":\"${getSwitchDate()!!.meshAddr}\",\"mac\":\"${getSwitchDate()!!.macAddr}\"},\"name\":\"${getSwitchDate()!!.name}\"}")
                setSwitchDate(switch)
            } else //添加
            {
                // The empty record is saved once before its fields are filled. dbSixSwitch.index
                // is then taken from the id the record holds after that save, and the filled
                // record is saved again.
                var dbSixSwitch  = DbSwitch()
                DBUtils.saveSwitch(dbSixSwitch,false,dbSixSwitch.type,dbSixSwitch.keys)
                dbSixSwitch = setGroupIdsOrSceneIds(isConfigGroup,dbSixSwitch)
                dbSixSwitch.type = isConfigGroup
                dbSixSwitch.macAddr = mDeviceInfo?.macAddress
                dbSixSwitch.meshAddr = mDeviceInfo?.meshAddress ?: 0
                dbSixSwitch.productUUID = mDeviceInfo?.productUUID ?: 0
                dbSixSwitch.index = dbSixSwitch.id.toInt()
                dbSixSwitch.backgroundLight = backgroundLight
                dbSixSwitch.resetTime = resetTime

                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbSixSwitch.version = version
                dbSixSwitch.keys = listKeysBean.toString()
                Log.e("jdoe","jdoe*****设置新的开关使用插入替换${dbSixSwitch}")
                DBUtils.saveSwitch(dbSixSwitch,false,dbSixSwitch.type,dbSixSwitch.keys)
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value, Constant.device_type.SWITCH_SIX_KEY.value, dbSixSwitch.meshAddr,dbSixSwitch.macAddr,
                    "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${dbSixSwitch.id}\",\"version\":" +
                            "\"${dbSixSwitch.version}\",\"deviceMeshAddress\":\"${dbSixSwitch.meshAddr}\",\"mac\":\"${dbSixSwitch.macAddr}\"},\"name\":\"${dbSixSwitch.name}\"}")

                LogUtils.v("jdoe", "jdoe*****设置新的开关使用插入替换${DBUtils.getAllSwitch()}")
                // The change record looks up the switch id by the device's MAC after the second
                // save.
                DBUtils.recordingChange(DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress?:"")?.id,
                    DaoSessionInstance.getInstance().dbSwitchDao.tablename,"DB_ADD",dbSixSwitch.type,dbSixSwitch.keys)
                setSwitchDate(dbSixSwitch)

            }

        } else {
            // This branch keeps the record's name and version and rewrites only type, ids, keys,
            // mesh address, backlight and reset time.
            getSwitchDate()!!.type = isConfigGroup
            setGroupIdsOrSceneIds(isConfigGroup, getSwitchDate()!!)
            getSwitchDate()!!.keys = listKeysBean.toString()
            getSwitchDate()?.meshAddr = ( mDeviceInfo?.meshAddress ?:0 )
            getSwitchDate()?.backgroundLight = backgroundLight
            getSwitchDate()?.resetTime = resetTime
            DBUtils.saveSwitch(getSwitchDate()!!)
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_SIX_KEY.value, getSwitchDate()!!.meshAddr,null,
                "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${getSwitchDate()!!.id}\",\"version\":" +
                        "\"${getSwitchDate()!!.version}\",\"deviceMeshAddress\":\"${getSwitchDate()!!.meshAddr}\",\"mac\":\"${getSwitchDate()!!.macAddr}\"},\"name\":\"${getSwitchDate()!!.name}\"}")
        }
        SwitchUtils.updateSwitchRelay(getSwitchDate(), keyArray, keyNameList)
    }

    /**
     * 根据配置开关的类型
     * 设置开关的组id或者场景id
     */
    private fun setGroupIdsOrSceneIds( configType:Int, dbSixSwitch:DbSwitch):DbSwitch {
        // Type 0 stores every groupMap id in groupIds as a comma-joined string with a trailing
        // comma. Any other type, 3 included, stores the sceneMap ids in sceneIds. Default entries
        // are included, so slots with ids 3 and 0x10000 give "3,65536,". The passed object is
        // changed and returned.
        var dbSixSwitch1 = dbSixSwitch
        var result = ""
        if(configType == 0){
            val iterator: MutableIterator<MutableMap.MutableEntry<Int, DbGroup>> = groupMap.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val groupShow: DbGroup? = next.value
                result += groupShow?.id.toString() + ","
            }
            dbSixSwitch1.groupIds = result
        }else{
            val iterator: MutableIterator<MutableMap.MutableEntry<Int, DbScene>> = sceneMap.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val groupShow: DbScene? = next.value
                result += groupShow?.id.toString() + ","
            }
            dbSixSwitch1.sceneIds = result
        }
        return dbSixSwitch
    }

    /**
     * One key entry for listKeysBean. hight8Mes and low8Mes land in reserveValue_A and
     * reserveValue_B: either a group mesh address split into two bytes or, for scenes, 0 and the
     * scene id. initDataToView rebuilds the address as (A shl 8) or B.
     */
    private fun getKeyBean(
        keyId: Int,
        featureId: Int,
        name: String = "",
        hight8Mes: Int = 0,
        low8Mes: Int = 0
    ): JSONObject {
        val jsObj = JSONObject()
        jsObj.put("keyId", keyId)
        jsObj.put("featureId", featureId)
        jsObj.put("reserveValue_A", hight8Mes)
        jsObj.put("reserveValue_B", low8Mes)
        jsObj.put("name", name)
        return jsObj
    }

    /**
     * The backlight menu entry is made visible after the base class has built the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return onCreateOptionsMenu
    }

    /**
     * Opens a SpeedDialog seeded with the current backlight. The chosen value is stored in
     * backgroundLight and passed to the base class's setBackLight(Int) from a GlobalScope
     * coroutine, off the main thread.
     */
    override fun setBackLight() {
        val speedDialog = SpeedDialog(this, backgroundLight.toInt(), R.style.Dialog,
            getString(R.string.back_light_set) + ":"
        ) {
            GlobalScope.launch {
                backgroundLight = it
                setBackLight(it)
            }
          }
            speedDialog.show()
    }

    /**
     * Router acknowledgement of a backlight change. Only status 0 writes backgroundLight into the
     * stored switch, which is looked up by id (-1 when none is held).
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val switchByID = DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1L)
        if (cmdBean.status == 0) {
            switchByID?.backgroundLight = (backgroundLight)
            switchByID?.let { DBUtils.saveSwitch(it, false) }
        }
    }
    /**
     * Same pattern as setBackLight, for the reset time, with the dialog's backlight mode turned
     * off.
     */
    override fun setResetTime() {
        super.setResetTime()
        val speedDialog = SpeedDialog(this, resetTime.toInt(), R.style.Dialog,
            getString(R.string.reset_time_setting) + ":"
        ) {
            GlobalScope.launch {
                resetTime = it
                setResetTime(it)
            }
        }
        speedDialog.isBackLightSet = false
        speedDialog.show()
    }

    /**
     * Switches between the custom group (0) and scene (1) layouts; (configSwitchType + 1) % 2 also
     * takes type 3 to 0. If the stored switch already has the new type, its saved configuration is
     * reloaded. Otherwise every slot is reset to defaults and the new layout is drawn, and the
     * scene layout enables relays only for a new switch. isOK is cleared in both cases.
     */
    private fun changeMode() {
        isOK = false
        val newType = (configSwitchType + 1) % 2
        if (getSwitchDate() != null && newType == getSwitchDate()!!.type) {
            initDataToView()
        } else {
            setDefaultData()

            when ((newType) % 2) {
                0 -> {
                    configSwitchType = 0
                    setTextColorsAndText(configSwitchType)
                }
                1 -> {
                    configSwitchType = 1
                    setTextColorsAndText(configSwitchType)
                    setRelaySwitchEnable(-1, !isReConfig)
                }
            }
        }
    }

    /**
     * Raw "group" intent extra. "true" means reconfiguring an existing switch, and updateSwitch
     * takes its lookup-or-create path only for "false".
     */
    private var groupName: String? = null
    /**
     * Mesh address the switch is moved to in updateMeshGroup, and written into the record by
     * updateSwitch.
     */
    private var newMeshAddr = 0
    /**
     * Reads the device, firmware version and "group" flag from the intent. A reconfiguration loads
     * the DbSwitch from the "switch" extra, takes backlight and reset time from it and rebuilds
     * the screen from its keys. A new switch starts in the scene layout with the relay names on
     * b1..b4, which is why initStringList must run before setTextColorsAndText(1).
     */
    override fun initData() {
        initStringList()
        LogUtils.vTag(TAG, "initdata");
        setDefaultData()
        val toolbarTv = findViewById<TextView>(R.id.toolbarTv)
        toolbarTv.setText(getString(R.string.s2_six_switch))
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // Any value other than "true", including a missing extra, is treated as a new switch.
        isReConfig = groupName != null && groupName == "true"
        val fi_rename = fiRename
        fi_rename?.isVisible = isReConfig
        if (isReConfig) {
            // This record becomes the one that updateSwitch, initDataToView and getLightValue
            // read.
            setSwitchDate(intent.extras!!.get("switch") as DbSwitch)
            LogUtils.v("jdoe=========================" + getSwitchDate())
            val toolbarTv = findViewById<TextView>(R.id.toolbarTv)
            toolbarTv.setText(getSwitchDate()?.name)
            backgroundLight = getSwitchDate()?.backgroundLight ?: 100
            resetTime = getSwitchDate()?.resetTime ?: 5
            initDataToView()
        } else {
            setTextColorsAndText(1)
            findViewById<TextView>(R.id.six_switch_title).setText(getString(R.string.scene_switch))
        }
    }

    /**
     * Resets the four relay names to their defaults. The list must hold four entries before any
     * code indexes keyNameList[0..3].
     */
    private fun initStringList() {
        keyNameList.clear()
        keyNameList.add(getString(R.string.light_1))
        keyNameList.add(getString(R.string.light_2))
        keyNameList.add(getString(R.string.light_3))
        keyNameList.add(getString(R.string.light_4))
    }

    /**
     * Maps a relay key 0x61..0x64 to its row and enables or disables that row; the default is to
     * disable, and other keys are ignored.
     */
    private fun setRelayFalse(keyId: Int, isConfigLight: Boolean = false) {
        when (keyId) {
            0x61 -> {
                setRelaySwitchEnable(0, isConfigLight)
            }
            0x62 -> {
                setRelaySwitchEnable(1, isConfigLight)
            }
            0x63 -> {
                setRelaySwitchEnable(2, isConfigLight)
            }
            0x64 -> {
                setRelaySwitchEnable(3, isConfigLight)
            }
        }
    }

    /**
     * Rebuilds the screen from the stored keys JSON; a parse failure shows data_empty and leaves
     * everything as it was. The stored type becomes configSwitchType and decides how each entry is
     * read: group address and opcode for type 0, scene id or relay binding for type 1, and the
     * shared group for type 3. The maps filled here are the ones the send* methods read later.
     */
    private fun initDataToView() {
        getSwitchDate()?.keys?.let {
            try {

                listKeysBean = JSONArray(it)
            } catch(e:Exception) {
                Toast.makeText(this,getString(R.string.data_empty),Toast.LENGTH_SHORT).show()
                return
            }
            val toolbarTv = findViewById<TextView>(R.id.toolbarTv)
            toolbarTv.setText(getSwitchDate()?.name)
            configSwitchType = getSwitchDate()!!.type
            clickType = 1
            LogUtils.v(TAG, "测试 configSwitchType is $configSwitchType")
            setTextColorsAndText(configSwitchType)
            for (i in 0 until listKeysBean.length()) {
                val obj = listKeysBean.getJSONObject(i)
                val keyId = obj.getInt("keyId")
                val featureId = obj.getInt("featureId")
                var name = obj.getString("name")

                  when (configSwitchType) {
                      0 -> {
                          //group controller
                          val meshAddr = (obj.getInt("reserveValue_A") shl 8) or obj.getInt("reserveValue_B")
                          val groupIndex = keyId -97
                          var group:DbGroup? = null
                          // featureId 0 marks an unbound key, so no group is looked up for it.
                          if(featureId != 0){
                              group = DBUtils.getGroupByMeshAddr(meshAddr)
                          }
                          if (group!= null) {
                              // Only the first key of each pair (97, 99, 101) stores its group, at
                              // slot (keyId - 97) / 2, so 97 goes to 0, 99 to 1 and 101 to 2.
                              if (1 == keyId % 2) {
                                  groupMap.set(groupIndex/2, group)
                                  name = if ((group.name == "")) getString(R.string.click_config) else group.name
                              }
                          } else {
                              name = getString(R.string.click_config)

                          }
                          // The first key of a pair shows the group name on b7..b9 plus its opcode
                          // label. The second key shows only its opcode label, read with type 1,
                          // so an unknown opcode shows as brightness.
                          when (keyId) {
                               97 -> {
                                   customFuncList[0].func1Opcode = featureId.toByte()
                                   findViewById<TextView>(R.id.six_switch_b7).setText(name)
                                   findViewById<TextView>(R.id.six_switch_b1).setText(opCodeFuncStr(featureId, 0))
                              }
                              98 -> {
                                  customFuncList[0].func2Opcode = featureId.toByte()
                                  findViewById<TextView>(R.id.six_switch_b2).setText(opCodeFuncStr(featureId, 1))
                              }
                              99 -> {
                                  findViewById<TextView>(R.id.six_switch_b8).setText(name)
                                  customFuncList[1].func1Opcode = featureId.toByte()
                                  findViewById<TextView>(R.id.six_switch_b3).setText(opCodeFuncStr(featureId, 0))
                              }
                              100 -> {
                                  customFuncList[1].func2Opcode = featureId.toByte()
                                  findViewById<TextView>(R.id.six_switch_b4).setText(opCodeFuncStr(featureId, 1))
                              }
                              101 -> {
                                  findViewById<TextView>(R.id.six_switch_b9).setText(name)
                                  customFuncList[2].func1Opcode = featureId.toByte()
                                  findViewById<TextView>(R.id.six_switch_b5).setText(opCodeFuncStr(featureId, 0))
                              }
                              102 -> {
                                  customFuncList[2].func2Opcode = featureId.toByte()
                                  findViewById<TextView>(R.id.six_switch_b6).setText(opCodeFuncStr(featureId, 1))
                              }
                          }
                      }
                      1 -> {
                          //scene controller
                          val reserve5_L = obj.getInt("reserveValue_B")
                          var scene = DBUtils.getSceneByID(reserve5_L.toLong())
                          val index = keyId - 0x61
                          var originName: String
                          if (scene != null) {
                              if (scene.name == "") {
                                  originName = getString(R.string.click_config)
                              } else {
                                  // A found scene on a feature-12 key gets id 0x10000, so
                                  // getSceneParm will not resend it as a scene. A found scene on
                                  // any other feature disables the relay row.
                                  if (featureId == 12) {
                                      scene.setId(0x10000L)
                                  } else {
                                      setRelayFalse(keyId)
                                  }
                                  originName = scene.name
                              }
                          } else {
                              // No scene matched, so an entry with id 0x10000 is stored. A
                              // feature-12 key is marked checked, keeps its stored name and has
                              // its relay row enabled; other keys disable their row.
                              scene = DbScene()
                              scene.setId(0x10000L)
                              originName = getString(R.string.click_config)
                              if (featureId == 12) {
                                  originName = obj.getString("name")
                                  scene.setChecked(true)
                                  setRelayFalse(keyId, true)
                              } else {
                                  setRelayFalse(keyId)
                              }
                          }
                          // Stored at keyId - 0x61, the same index that getSceneParm and onClick
                          // use for this key.
                          sceneMap[index] = scene

                          // Relay keys 0x61..0x64 show the stored name on the relay row only when
                          // bound as a relay (feature 12); otherwise the row gets its default name
                          // back. Every key also labels its button with originName.
                          when (keyId) {
                              0x61 -> {
                                  if (featureId == 12) {
                                      keyNameList[0] = originName
                                      findViewById<TextView>(R.id.tv_light_1).setText(originName)
                                  } else {
                                      keyNameList[0] = getString(R.string.light_1)
                                      findViewById<TextView>(R.id.tv_light_1).setText(keyNameList[0])
                                  }
                                  findViewById<TextView>(R.id.six_switch_b1).setText(originName)
                              }
                              0x62 -> {
                                  if (featureId == 12) {
                                      keyNameList[1] = originName
                                      findViewById<TextView>(R.id.tv_light_2).setText(originName)
                                  } else {
                                      keyNameList[1] = getString(R.string.light_2)
                                      findViewById<TextView>(R.id.tv_light_2).setText(keyNameList[1])
                                  }
                                  findViewById<TextView>(R.id.six_switch_b2).setText(originName)
                              }
                              0x63 -> {
                                  if (featureId == 12) {
                                      keyNameList[2] = originName
                                      findViewById<TextView>(R.id.tv_light_3).setText(originName)
                                  } else {
                                      keyNameList[2] = getString(R.string.light_3)
                                      findViewById<TextView>(R.id.tv_light_3).setText(keyNameList[2])

                                  }
                                  findViewById<TextView>(R.id.six_switch_b3).setText(originName)
                              }
                              0x64 -> {
                                  if (featureId == 12) {
                                      keyNameList[3] = originName
                                      findViewById<TextView>(R.id.tv_light_4).setText(originName)
                                  } else {
                                      keyNameList[3] = getString(R.string.light_4)
                                      findViewById<TextView>(R.id.tv_light_4).setText(keyNameList[3])
                                  }
                                  findViewById<TextView>(R.id.six_switch_b4).setText(originName)
                              }
                              0x65 -> {
                                  findViewById<TextView>(R.id.six_switch_b5).setText(originName)
                              }
                              0x66 -> {
                                  findViewById<TextView>(R.id.six_switch_b6).setText(originName)
                              }
                          }
                      }
                      3 -> //only group controller
                      {
                          // All keys of this layout share one group. Each bound entry overwrites
                          // slot 0, and the last entry read sets the label.
                          val temp_H = (obj.getInt("reserveValue_A") shl 8)
                          val temp_l = obj.getInt("reserveValue_B")
                          var groupName = ""
                          val meshAdr = temp_H or temp_l
                          var group: DbGroup? = null
                          if (featureId == 0) {
                              group = null
                          } else {
                              group = DBUtils.getGroupByMeshAddr(meshAdr)
                          }
                          if (group != null) {
                              groupMap.set(0, group)
                              groupName = if ((group?.name == "")) getString(R.string.click_config) else group.name
                          } else {
                              groupName = getString(R.string.click_config)
                          }
                          findViewById<TextView>(R.id.tv_group_config).setText(groupName)
                              }
                  }
            }
        }
    }

    /**
     * Changes the icon only for enabled views, so disabled relay rows keep whatever icon they
     * have.
     */
    private fun setViewImageResource(view:ImageView,boolean: Boolean){
        if (view.isEnabled) {
            if (boolean) {
                view.setImageResource(R.mipmap.icon_on2)
            } else {
                view.setImageResource(R.mipmap.icon_off2)
            }
        }

    }

    /**
     * Label for a custom or stored opcode. Opcode 3 keeps the default ON/OFF. Unknown opcodes give
     * ON/OFF for the first key of a pair (type 0) and brightness for the second (type 1).
     * toByte().toInt() keeps only the low byte, so 0x106 is read as 6.
     */
    private fun opCodeFuncStr(opcode: Int, type:Int=0): String {
        var opCodeName: String = "ON/OFF"
        when (opcode.toByte().toInt()) {
            1 -> opCodeName = "ON"
            2 -> opCodeName = "OFF"
            3 -> {
            }
            0xA -> opCodeName = getString(R.string.brightness)
            0xB -> opCodeName = getString(R.string.color_temperature)
            6 -> opCodeName = getString(R.string.brightness_add)
            7 -> opCodeName = getString(R.string.brightness_minus)
            4 -> opCodeName = getString(R.string.color_temperature_add)
            5 -> opCodeName = getString(R.string.color_temperature_minus)
            else -> if(type != 0){
                opCodeName = getString(R.string.brightness)
            }
        }
        return opCodeName
    }

    /**
     * Refills six slots in each collection. Groups and scenes get id 0x10000, the value the
     * builders compare against, and custom pairs get ON/OFF 0x03 with brightness 0x0A. Scenes
     * start checked for a new switch, so its four relay keys are sent as relays unless a scene is
     * picked.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        customFuncList.clear()
        for (j in 0 until 6) {
            var group = DbGroup()
            group.setId(0x10000L)
            group.name = getString(R.string.click_config)
            groupMap[j] = group

            var scene = DbScene()
            scene.setId(0x10000L)
            scene.setChecked(!isReConfig)
            sceneMap[j] = scene

            val customBean = CustomFuncBean("ON\\OFF",0x03.toByte(),getString(R.string.brightness),0x0A.toByte())
            customFuncList.add(customBean)
        }

    }

    /**
     * Base-class hook for a finished switch update. It goes through finishAc, which in
     * reconfiguration can redraw the screen instead of closing it.
     */
    override fun updateS2Switch() {

        finishAc()
    }

    /**
     * Router notification of a six-key configuration; only ser_id "3028", as sent by
     * routerConfigSixSw, is handled. It cancels the timeout, then on status 0 stores listKeysBean
     * as the switch's keys and passes relay state and names to routerUpdateSwitch. Any other
     * status shows config_fail.
     */
    override fun tzRouterConfigSixSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("rroe-----------收到路由配置八键通知-------${cmdBean}")
        if (cmdBean.ser_id == "3028"){
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                getSwitchDate()?.setKeys(listKeysBean.toString())
                routerUpdateSwitch(keyArray,keyNameList, true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * Draws the layout for a type. Type 0 shows ON/OFF and brightness labels plus group buttons
     * b7..b9. Type 1 hides those buttons, shows the relay card and labels b1..b4 with relay names
     * for a new switch. Type 3 shows the fixed opcode labels and the single group button. Other
     * types change nothing.
     */
    private fun setTextColorsAndText(clickSelectorNumber: Int) {
        when (clickSelectorNumber) {
            0 -> {
                findViewById<TextView>(R.id.six_switch_b1).setTextColor(this.getColor(R.color.brightness_add_color))
                findViewById<TextView>(R.id.six_switch_b2).setTextColor(this.getColor(R.color.brightness_add_color))
                findViewById<TextView>(R.id.six_switch_b3).setTextColor(this.getColor(R.color.brightness_add_color))
                findViewById<TextView>(R.id.six_switch_b4).setTextColor(this.getColor(R.color.brightness_add_color))
                findViewById<TextView>(R.id.six_switch_b5).setTextColor(this.getColor(R.color.brightness_add_color))
                findViewById<TextView>(R.id.six_switch_b6).setTextColor(this.getColor(R.color.brightness_add_color))
                findViewById<TextView>(R.id.six_switch_b1).setText("ON\\OFF")
                findViewById<TextView>(R.id.six_switch_b2).setText(getString(R.string.brightness))
                findViewById<TextView>(R.id.six_switch_b3).setText("ON\\OFF")
                findViewById<TextView>(R.id.six_switch_b4).setText(getString(R.string.brightness))
                findViewById<TextView>(R.id.six_switch_b5).setText("ON\\OFF")
                findViewById<TextView>(R.id.six_switch_b6).setText(getString(R.string.brightness))
                findViewById<TextView>(R.id.six_switch_b7).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b8).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b9).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_group_config).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b7).text = getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b8).text = getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b9).text = getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_title).text = getString(R.string.dimmer_switch)
                findViewById<CardView>(R.id.control_config).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.six_switch_b1).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b2).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b3).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b4).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b5).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b6).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b7).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b8).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b9).visibility = View.GONE
                findViewById<TextView>(R.id.tv_group_config).visibility = View.GONE
                // In reconfiguration these labels start as click_config, and initDataToView then
                // overwrites them from the stored keys.
                findViewById<TextView>(R.id.six_switch_b1).text =
                        if (!isReConfig) keyNameList[0] else getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b2).text =
                        if (!isReConfig) keyNameList[1] else getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b3).text =
                        if (!isReConfig) keyNameList[2] else getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b4).text =
                        if (!isReConfig) keyNameList[3] else getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b5).text = getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_b6).text = getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_title).text = getString(R.string.light_scene_switch)
                findViewById<CardView>(R.id.control_config).visibility = View.VISIBLE

            }
            3 -> {
                findViewById<TextView>(R.id.six_switch_b1).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b2).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b3).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b4).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b5).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b6).setTextColor(this.getColor(R.color.click_config_color))
                findViewById<TextView>(R.id.six_switch_b7).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b8).visibility = View.GONE
                findViewById<TextView>(R.id.six_switch_b9).visibility = View.GONE
                findViewById<TextView>(R.id.tv_group_config).visibility = View.VISIBLE
                findViewById<TextView>(R.id.six_switch_b1).text = "ON"
                findViewById<TextView>(R.id.six_switch_b2).text = "OFF"
                findViewById<TextView>(R.id.six_switch_b3).text = getString(R.string.brightness_add)
                findViewById<TextView>(R.id.six_switch_b4).text = getString(R.string.brightness_minus)
                findViewById<TextView>(R.id.six_switch_b5).text = getString(R.string.color_temperature_add)
                findViewById<TextView>(R.id.six_switch_b6).text = getString(R.string.color_temperature_minus)
                findViewById<TextView>(R.id.tv_group_config).text = getString(R.string.click_config)
                findViewById<TextView>(R.id.six_switch_title).text = getString(R.string.group_switch)
                findViewById<CardView>(R.id.control_config).visibility = View.GONE
            }
        }
    }

    /**
     * Sets the title and the mode-change icon. The navigation arrow calls finishAc(true), which
     * always closes the screen, and makePop wires the rename dialog.
     */
    override fun initView() {
        LogUtils.vTag(TAG, "initView")
        val toolbarTv = findViewById<TextView>(R.id.toolbarTv)
        toolbarTv.setText(R.string.s2_six_switch)
        findViewById<ImageView>(R.id.img_function1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_function1).setImageResource(R.drawable.icon_change_small)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishAc(true) }
        makePop()


    }

    /**
     * Closes the screen, dropping the mesh connection first when not in router mode. With isDel
     * false, a reconfigured switch whose stored keys still bind at least one relay (getLightValue
     * non-zero) is not closed but redrawn from its stored keys.
     */
    internal fun finishAc(isDel:Boolean = false){
        if(isDel){
            if (!Constant.IS_ROUTE_MODE) {
                val mService = TelinkLightService.Instance()
                mService?.idleMode(true)
                mService?.disconnect()
            }
            finish()
            return
        }
        if(isReConfig && getLightValue() != 0){
            initDataToView()
        }else{
            if (!Constant.IS_ROUTE_MODE) {
                val mService = TelinkLightService.Instance()
                mService?.idleMode(true)
                mService?.disconnect()
            }
            finish()
        }
    }

    /**
     * Handlers for the base class's rename dialog. A name for which StringUtils.compileExChar
     * returns false goes to routerRenameSw in router mode or to renameSw otherwise; any other name
     * only shows rename_tip_check. Closing the dialog ends a new-switch setup through finishAc,
     * which is how the rename prompt shown after configuration leads out of the screen.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener {
            val oldName: String = renameEt?.text.toString()
            if (!StringUtils.compileExChar(oldName.trim { it <= ' ' })) {
                var name = renameEt?.text.toString()
                var deviceName = name.trim { it <= ' ' }

                if (Constant.IS_ROUTE_MODE) {
                    routerRenameSw(getSwitchDate()!!, deviceName)

                    LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_SIX_KEY.value, getSwitchDate()!!.meshAddr,
                        getSwitchDate()!!.macAddr,"{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${getSwitchDate()!!.id}\",\"version\":" +
                                "\"${getSwitchDate()!!.version}\",\"deviceMeshAddress\":\"${getSwitchDate()!!.meshAddr}\",\"mac\":\"${getSwitchDate()!!.macAddr}\"},\"name\":\"${getSwitchDate()!!.name}\"}"
                        ,Constant.IS_ROUTE_MODE)
                } else {
                    renameSw(deviceName)

                }
                // Both dismiss calls are skipped while the activity is finishing.
                if (!isFinishing) {
                    renameDialog.dismiss()
                }
                LogUtils.v("rroe改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.getName())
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
     * Local rename: when no switch is held, it uses the one found by mesh address, then saves the
     * new name and logs it. If no switch is found, the toolbar text is set to null and
     * rename_faile is shown.
     */
    private fun renameSw(trim: String) {
        if (getSwitchDate()==null) {
            setSwitchDate(DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0))
        }
        if(getSwitchDate()!=null) {
            getSwitchDate()?.setName(trim)
        }
        findViewById<TextView>(R.id.toolbarTv).text = getSwitchDate()?.getName()
        if (getSwitchDate()!=null) {
            DBUtils.saveSwitch(getSwitchDate()!!)
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_SIX_KEY.value, getSwitchDate()!!.meshAddr,
            getSwitchDate()!!.macAddr,"{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${getSwitchDate()!!.id}\",\"version\":" +
                    "\"${getSwitchDate()!!.version}\",\"deviceMeshAddress\":\"${getSwitchDate()!!.meshAddr}\",\"mac\":\"${getSwitchDate()!!.macAddr}\"},\"name\":\"${getSwitchDate()!!.name}\"}"
                ,Constant.IS_ROUTE_MODE)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    /**
     * Decides whether a tap may open a picker: b1..b6 only in the scene layout (type 1), and
     * b7..b9 and tv_group_config only outside it. Any other view id leaves flag true and reuses
     * the previous configButtonTag.
     */
    override fun onClick(v: View?) {
        val id = v?.id
         val flag = when (id) {
             R.id.six_switch_b1 -> {

                 configButtonTag = 0
                 configSwitchType == 1
             }
             R.id.six_switch_b2 -> {
                 configButtonTag = 1
                 configSwitchType == 1
             }
             R.id.six_switch_b3 -> {
                 configButtonTag = 2
                 configSwitchType == 1
             }
             R.id.six_switch_b4 -> {
                 configButtonTag = 3
                 configSwitchType == 1
             }
             R.id.six_switch_b5 -> {

                 configButtonTag = 4
                 configSwitchType == 1
             }
             R.id.six_switch_b6 -> {
                 configButtonTag = 5
                 configSwitchType == 1
             }
             R.id.six_switch_b7 -> {
                 configButtonTag = 6
                 configSwitchType != 1
             }
             R.id.six_switch_b8 -> {
                 configButtonTag = 7
                 configSwitchType != 1
             }
             R.id.six_switch_b9 -> {
                 configButtonTag = 8
                 configSwitchType != 1
             }
             R.id.tv_group_config -> {
                 configButtonTag = 9
                 configSwitchType != 1
             }
             else -> true
         }
        if (flag) {
            // Tags above 5 are group buttons. The picker opens in group mode with the current
            // group's mesh address as TYPE_VIEW_ADDRESS, taken from slot 0 for tv_group_config and
            // from slot tag - 6 for b7..b9.
            if (configButtonTag > 5) {
                var intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                var bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle.putInt(Constant.DEVICE_TYPE,Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                if (configButtonTag == 9) {
                    bundle.putInt(
                        Constant.TYPE_VIEW_ADDRESS,
                        groupMap.get(0)?.meshAddr ?: 0
                    )
                } else {
                    bundle.putInt("CANCEL_CODE", 0)
                    // b7..b9 map to group slots 0..2
                    bundle.putInt(
                        Constant.TYPE_VIEW_ADDRESS,
                        groupMap.get(configButtonTag - 6)?.meshAddr ?: 0
                    )
                }

                intent.putExtras(bundle)
                startActivityForResult(intent, requestCodeNum)

            } else {
                // Tags 0..5 open the picker in scene mode with device type 113. Relay keys 0..3
                // also pass KEY_DATA as relay number 1..4, and in the scene layout the current
                // scene id is passed as a Long.
                var intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                var bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 1)
                bundle.putInt(Constant.DEVICE_TYPE, 113)
                if (configButtonTag >=0 && configButtonTag <=3){
                    bundle.putInt("KEY_DATA", configButtonTag + 1)
                }
                if (configSwitchType == 0) {
                    bundle.putInt(
                        Constant.TYPE_VIEW_ADDRESS,
                        groupMap.get(configButtonTag)?.meshAddr ?: 0
                    )
                } else {
                    bundle.putLong(
                        Constant.TYPE_VIEW_ADDRESS,
                        sceneMap.get(configButtonTag)?.id ?: 0L
                    )
                }
                intent.putExtras(bundle)
                startActivityForResult(intent, requestCodeNum)
            }
        }
    }

    /**
     * Shared request code for every picker launch; the result is routed by configButtonTag, not by
     * request code.
     */
    private var requestCodeNum = 100

    /**
     * Group slots: 0..2 for the custom pairs, or 0 alone for the single-group layout.
     * setDefaultData fills all six slots with id 0x10000 entries.
     */
    private var groupMap = mutableMapOf<Int, DbGroup>()

    private var groupParamList = mutableListOf<ByteArray>()

    /**
     * Scene slots indexed by keyId - 0x61 (0..5). A checked entry means the key drives its relay
     * instead of a scene.
     */
    private var sceneMap = mutableMapOf<Int, DbScene>()

    private var sceneParamList = mutableListOf<ByteArray>()

    /**
     * Opcode pairs for the custom group pairs, indexed 0..2. Entries 3..5 keep their defaults, and
     * entry 4 is the fallback in onActivityResult when the picker returns no KEY_DATA.
     */
    private var customFuncList = mutableListOf<CustomFuncBean>()

    /**
     * Set to 1 when stored keys are loaded in initDataToView.
     */
    private var clickType = 0

    /**
     * Whether a build has found at least one selection; each send* method refuses to send while it
     * is false.
     */
    private var isOK = false

    /**
     * Applies a picker result to the slot named by configButtonTag, then labels the tapped button
     * with the returned name. Type 0 stores the group at slot tag - 6 and the returned opcode pair
     * at the same index. Type 1 binds a relay when KEY_DATA is present and a scene otherwise. Type
     * 3 stores the group at slot 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeNum) {
            var groupName = ""
            when (configSwitchType) {
                0 -> {
                    var groupData = data!!.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    var customData: CustomFuncBean
                    if (data!!.hasExtra("KEY_DATA")) {
                        customData =
                            data!!.getSerializableExtra("KEY_DATA") as CustomFuncBean

                    } else {
                        // When no opcode pair is returned, the untouched default at index 4
                        // (ON/OFF 0x03 and brightness 0x0A) is used.
                        customData = customFuncList[4]

                    }
                    LogUtils.v(TAG, "选择测试 $customData , group is $groupData")
                    groupMap.set(configButtonTag - 6, groupData)
                    groupName = groupData!!.name
                    when (configButtonTag) {
                        6 -> {
                            customFuncList[0] = customData
                            findViewById<TextView>(R.id.six_switch_b1).setText(customData.func1Name)
                            findViewById<TextView>(R.id.six_switch_b2).setText(customData.func2Name)
                        }
                        7 -> {
                            customFuncList[1] = customData
                            findViewById<TextView>(R.id.six_switch_b3).setText(customData.func1Name)
                            findViewById<TextView>(R.id.six_switch_b4).setText(customData.func2Name)
                        }
                        8 -> {
                            customFuncList[2] = customData
                            findViewById<TextView>(R.id.six_switch_b5).setText(customData.func1Name)
                            findViewById<TextView>(R.id.six_switch_b6).setText(customData.func2Name)
                        }
                    }
                }
                1 -> {
                    var sceneData: DbScene? = null
                    if (data != null && data.hasExtra("KEY_DATA")) {

                        groupName = when (configButtonTag) {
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
                                getString(R.string.click_config)
                            }
                        }
                        // A relay binding is a checked entry with id 0x10000, the same shape
                        // setDefaultData gives a new switch, so getSceneParm sends it with feature
                        // 0x0c.
                        sceneData = DbScene()
                        sceneData.setChecked(true)
                        sceneData.id = 0x10000L
                        sceneMap.set(configButtonTag, sceneData)
                        // The row is enabled for a new switch, or in reconfiguration when
                        // DeviceUtil.getKeyIsConfigLight returns true for this key.
                        setRelaySwitchEnable(configButtonTag, !isReConfig ||DeviceUtil.getKeyIsConfigLight(getSwitchDate(), configButtonTag))
                        setRenameTrue(configButtonTag)

                    } else {
                        sceneData =
                            if(data != null) data.getParcelableExtra("EIGHT_SWITCH_TYPE") as DbScene? else null

                        LogUtils.v(TAG, "选择测试 scene is $sceneData")
                        // A picked scene is stored unchecked and its relay row is disabled. A null
                        // result still disables the row but keeps the old entry and sets an empty
                        // label.
                        if(sceneData != null){
                            sceneMap.set(configButtonTag, sceneData)
                            sceneData!!.setChecked(false)
                            groupName = sceneData.name
                        }

                        setRelaySwitchEnable(configButtonTag, false)
                    }
                }

                3 -> {
                    var groupData = data!!.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    LogUtils.v(TAG, "选择测试 group is $groupData")
                    groupMap.set(0, groupData)
                    groupName = groupData!!.name
                }
            }

            when (configButtonTag) {
                0 -> {
                    findViewById<TextView>(R.id.six_switch_b1).setText(groupName)
                }
                1 -> {
                    findViewById<TextView>(R.id.six_switch_b2).setText(groupName)
                }
                2 -> {
                    findViewById<TextView>(R.id.six_switch_b3).setText(groupName)
                }

                3 -> {
                    findViewById<TextView>(R.id.six_switch_b4).setText(groupName)
                }
                4 -> {
                    findViewById<TextView>(R.id.six_switch_b5).setText(groupName)
                }
                5 -> {
                    findViewById<TextView>(R.id.six_switch_b6).setText(groupName)
                }
                6 -> {
                    findViewById<TextView>(R.id.six_switch_b7).setText(groupName)
                }
                7 -> {
                    findViewById<TextView>(R.id.six_switch_b8).setText(groupName)
                }
                8 -> {
                    findViewById<TextView>(R.id.six_switch_b9).setText(groupName)
                }
                9 -> {
                    findViewById<TextView>(R.id.tv_group_config).setText(groupName)
                }
            }
        }
    }

    /**
     * Logs the sender of events whose type is 97. The cast and any failure inside are caught and
     * their stack trace printed.
     */
    override fun performed(event: Event<Int?>?) {
        try{
            if ((event?.type as Int) == 97) {
                LogUtils.v(TAG, "getEle is ${event?.sender}")
            }
        } catch(e:Exception){
            e.printStackTrace()
        }
    }

}
