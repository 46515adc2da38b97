/*
 * Configures a six-key wall switch in one of three modes: custom (0), scene (1) or single group
 * (3). It then stores what was chosen. Tapping a key opens ChooseGroupOrSceneActivity, and
 * onActivityResult records the pick in groupMap, sceneMap or customFuncList; when an existing
 * switch is reconfigured, initData rebuilds those containers from the saved keys JSON instead. The
 * use button runs confimCongfig, which builds one 10-byte frame per panel column and fills
 * listKeysBean alongside. sendCommon then either sends the frames over the Bluetooth mesh or posts
 * the JSON to the router, whose reply starts a timeout and whose later notification ends it.
 * updateSwitch writes the mode, ids and keys JSON to the local database, and the rename dialog
 * closes the screen after a switch is added for the first time.
 */
package com.cyvatix.uled.switches

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.cyvatix.uled.switches.bean.KeyBean
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.cyvatix.uled.util.UserSingleModel
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import com.telink.util.Event
import com.telink.util.EventListener

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.six_switch.*
import kotlinx.android.synthetic.main.toolbar.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the click listener for the nine key views and the group label, and as an
 * EventListener<Int> whose performed only logs events of type 97.
 */
class ConfigSixFreeSwitchActivity : BaseSwitchActivity(), View.OnClickListener, EventListener<Int> {
    /**
     * Set to 0x01 only in initData, while a saved configuration is being loaded.
     */
    private var clickType: Int = 0
    /**
     * Slot of the last tapped key, set in onClick. Slots 0 to 5 are b1, b4, b2, b5, b3 and b6 in
     * that order, 6 to 8 are b7 to b9, and 9 is tv_group_config. onActivityResult uses it to
     * decide which entry and which label receive the pick.
     */
    private var configButtonTag: Int = 1
    /**
     * Request code used for every ChooseGroupOrSceneActivity launch; onActivityResult ignores
     * results that carry any other code.
     */
    private var requestCodeNum: Int = 100
    /**
     * Current mode: 0 custom, 1 scene, 3 single group. changeMode cycles 0, then 1, then 3, then
     * back to 0. confimCongfig sends nothing for any other value.
     */
    private var configSwitchType: Int = 0
    /**
     * Chosen groups by column. Entries 0 to 2 serve the three custom columns (b7, b8, b9), and
     * single-group mode uses only entry 0. setDefaultData seeds entries 0 to 5 with placeholder
     * groups of id 65536, which the parameter builders treat as unset.
     */
    private val groupMap: MutableMap<Int, DbGroup> = mutableMapOf()
    /**
     * Holds the three column frames of a group send, rebuilt on every send and handed to
     * sendCommon.
     */
    private val groupParamList = ArrayList<ByteArray>()
    /**
     * Chosen scenes keyed by key index minus 97, so key 97 is entry 0 and key 102 is entry 5. An
     * entry with id 65536 means no scene is set.
     */
    private val sceneMap: MutableMap<Int, DbScene> = mutableMapOf()
    private val sceneParamList = ArrayList<ByteArray>()
    /**
     * One pair of functions per custom column. Only entries 0 to 2 are ever replaced, so entries 3
     * to 5 keep the defaults from setDefaultData.
     */
    private val customFuncList = ArrayList<CustomFuncBean>()
    /**
     * Raw "group" extra. "true" turns on reconfiguration, and updateSwitch takes its
     * lookup-and-update path only for exactly "false".
     */
    private var groupName: String? = null
    /**
     * Set true by the parameter builders whenever a slot holds a real group or scene, meaning an
     * id other than 65536. Only changeMode clears it, so within one mode a true value stays set
     * across later sends.
     */
    private var isOK: Boolean = false
    /**
     * One JSON object per key, holding keyId, featureId, reserveValue_A, reserveValue_B and name.
     * Each send method rebuilds it through the builders it calls. The router receives this array,
     * updateSwitch stores it as the switch's keys, and initData parses it back when reconfiguring.
     */
    private lateinit var listKeysBean: JSONArray

    /**
     * 按键 97~102 依次对应 开、关、亮度+、亮度-、色温+、色温-
     */
    private fun getOnlyGroupOpcode(keyIndex: Int): Int {
        // These opcodes match the fixed labels that setTextColorsAndText shows in mode 3; any key
        // index outside 97 to 102 gives 0.
        return when (keyIndex) {
            97 -> 1
            98 -> 2
            99 -> 6
            100 -> 7
            101 -> 4
            102 -> 5
            else -> 0
        }
    }


    override fun setToolBar(): Toolbar {
        return toolbar
    }

    /**
     * Reports the reconfiguration flag that initData sets from the "group" extra.
     */
    override fun setReConfig(): Boolean {
        return isReConfig()
    }

    /**
     * Copies a non-empty version into the device's firmware revision. updateSwitch later falls
     * back to that revision when version is empty. The menu title is set even when version is
     * empty.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version
        }
        fiVersion?.title = version
    }

    /**
     * Falls back to mesh address 0 when no device info was passed in.
     */
    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    override fun getSetLayoutId(): Int {
        return R.layout.six_switch
    }


    /**
     * Looks the switch up by MAC address to log a factory-reset record with its id, version, mesh
     * address and name, then deletes it by the device's mesh address. Without device info, only a
     * toast is shown.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val switchType = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            val deviceName = """{"device_data":{"typeName":"六键开关","id":"${switchType.id}","version":"${switchType.version}","deviceMeshAddress":"${switchType.meshAddr}","mac":"${switchType.macAddr}"},"name":"${switchType.name}"}"""
            LogRecordUtils.saveLogRecord(
                    Constant.action_id.DEVICE_DEFAULT_FACTORY.value, Constant.device_type.SWITCH_SIX_KEY.value,
                    switchType.meshAddr, switchType.macAddr, deviceName, Constant.IS_ROUTE_MODE
            )

            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun goOta() {
        // Without device info, OTA is not started and only a toast appears.
        if (mDeviceInfo != null) {
            deviceOta(mDeviceInfo!!, 96)
        } else ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    override fun initListener() {
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
        img_function1.setOnClickListener {
            changeMode()
        }
        // With no Bluetooth connection and route mode off, the tap only starts reconnect, which
        // does not send anything. The configuration goes out on a later tap, once a connection
        // exists or route mode is on.
        six_switch_use_button.setOnClickListener {
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }
        // The nine key views and the group label all share onClick, which tells them apart by view
        // id.
        six_switch_b1.setOnClickListener(this)
        six_switch_b2.setOnClickListener(this)
        six_switch_b3.setOnClickListener(this)
        six_switch_b4.setOnClickListener(this)
        six_switch_b5.setOnClickListener(this)
        six_switch_b6.setOnClickListener(this)
        six_switch_b7.setOnClickListener(this)
        six_switch_b8.setOnClickListener(this)
        six_switch_b9.setOnClickListener(this)
        tv_group_config.setOnClickListener(this)
    }


    /**
     * Device taken from the "deviceInfo" extra. After a successful mesh update, updateMeshGroup
     * overwrites its mesh address.
     */
    var mDeviceInfo: DeviceInfo? = null
    /**
     * Address picked by updateMeshGroup; updateSwitch writes it into a switch found by mesh
     * address.
     */
    private var newMeshAddr = 0


    /**
     * Starts an auto-connect to the device's MAC address and then watches for the result. A
     * one-second poll hides the loading dialog as soon as a connection exists or route mode is on.
     * A ten-second timer hides it otherwise. Each path disposes the other. The method does nothing
     * in route mode.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) return
        var disposableTimer: Disposable? = null
        lateinit var disposableInterval: Disposable
        showLoadingDialog(getString(R.string.connect_fail))

        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        // For the PIR mesh name the mesh factory password is used. For any other name the password
        // is the first 16 characters of md5(md5(name) + name).
        val pwd = if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) {
            mesh.factoryPassword.toString()
        } else {
            NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16)
        }
        connectParams.setPassword(pwd)
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)
        // Polls every second and disposes both subscriptions once the application reports a
        // connected device.
        disposableInterval = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                disposableTimer?.dispose()
                hideLoadingDialog()
                disposableInterval?.dispose()
            }
        }

        // This ten-second limit matches the ten-second timeout set on the connect parameters.
        disposableTimer = Observable.timer(10, TimeUnit.SECONDS).subscribe { _ ->
            disposableInterval?.dispose()
            hideLoadingDialog()
        }
    }

    private fun confimCongfig() {
        // Each mode has its own builder; all of them end in sendCommon with the mode number as the
        // type.
        when (configSwitchType) {
            0 -> { //自定义
                sendCustomGroupParams()
            }

            1 -> { //场景开关
                sendSceneParms()
            }


            3 -> { //单组开关
                sendOnlyGroupParams()
            }
        }
    }

    /**
     * 单组开关 配置参数
     * 格式:[keyIndex1, opcode1, 组地址高位, 组地址低位, 0x00, keyIndex2, opcode2, 组地址高位, 组地址低位, 0x00]
     * opcodeC0: 0x02 ==Off
     * opcodeC0: 0x01 ==On
     * opcodeC0: 0x06 ==+
     * opcodeC0: 0x07 ==-
     * opcodeC0: 0x04 == 色温+
     * opcodeC0: 0x05 == 色温-
     */
    private fun sendOnlyGroupParams() {
        // Clearing the frames and starting a fresh JSON array keeps data from an earlier tap from
        // piling up. routerConfigSixSw and updateSwitch both read the fresh array.
        groupParamList.clear()
        listKeysBean = JSONArray()
        // Each call covers one column of two keys, all aimed at groupMap[0]: 97 and 98 are on and
        // off, 99 and 100 are brightness, 101 and 102 are colour temperature. With a group at mesh
        // address 0x8011, the first frame is 97, 1, 0x80, 0x11, 0, 98, 2, 0x80, 0x11, 0.
        val byteArray1 = getOnlyGroupParam(97)
        val byteArray2 = getOnlyGroupParam(99)
        val byteArray3 = getOnlyGroupParam(101)
        groupParamList.add(0, byteArray1)
        groupParamList.add(1, byteArray2)
        groupParamList.add(2, byteArray3)
        // isOK turns true only when getOnlyGroupParam meets a real group; otherwise the user is
        // asked to pick one.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
        } else {
            showLoadingDialog(getString(R.string.setting_switch))
            sendCommon(groupParamList, 3)
        }
    }

    /**
     * Sends the prepared configuration. Over Bluetooth, the frames go to sendCommonFrames on an IO
     * coroutine. In route mode the frames are not used: routerConfigSixSw posts listKeysBean
     * instead, so the key JSON must already be built before this is called.
     */
    private fun sendCommon(
            byteArray: MutableList<ByteArray>, type: Int
    ) {
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            CoroutineScope(Dispatchers.IO).launch {
                sendCommonFrames(byteArray, type)
            }
        } else {
            // A missing device id is sent as 0.
            routerConfigSixSw(mDeviceInfo?.id ?: 0L)
        }
    }

    private fun sendCustomGroupParams() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        // Index 0 to 2 selects the column, and getCustomGroupParams derives the keys as index*2+97
        // and index*2+98. For example, index 1 gives keys 99 and 100, using groupMap[1] for the
        // address and customFuncList[1] for the opcodes.
        val byteArray1 = getCustomGroupParams(0)
        val byteArray2 = getCustomGroupParams(1)
        val byteArray3 = getCustomGroupParams(2)
        groupParamList.add(0, byteArray1)
        groupParamList.add(1, byteArray2)
        groupParamList.add(2, byteArray3)
        // isOK is set only when at least one of the three column groups is a real group.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
        } else {
            showLoadingDialog(getString(R.string.setting_switch))
            sendCommon(groupParamList, 0)
        }
    }

    /**
     *场景开关
     *第一行数据代表面板左边开关的内容：功能选择+ 场景地址
     *第二行数据代表面板中间开关的内容：功能选择+ 场景地址
     *第三行数据代表面板右边开关的内容：功能选择+ 场景地址
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        // Key pairs by panel column: left is 97 and 98 (b1, b4), middle is 99 and 100 (b2, b5),
        // right is 101 and 102 (b3, b6). These match sceneMap entries 0 to 5.
        val keyIndex1 = mutableListOf(97, 98)
        val keyIndex2 = mutableListOf(99, 100)
        val keyIndex3 = mutableListOf(101, 102)
        val byteArray1 = getSceneParm(keyIndex1)
        val byteArray2 = getSceneParm(keyIndex2)
        val byteArray3 = getSceneParm(keyIndex3)
        sceneParamList.add(byteArray1)
        sceneParamList.add(byteArray2)
        sceneParamList.add(byteArray3)

        // isOK turns true only if getSceneParm found at least one real scene.
        val configSceneSuccess = isOK
        if (!configSceneSuccess) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
        } else {
            showLoadingDialog(getString(R.string.setting_switch))
            sendCommon(sceneParamList, 1)
        }
    }

    /**
     * opcode: 0x80 == Scene (场景)
     *
     */
    private fun getSceneParm(keyIndex: MutableList<Int>): ByteArray {
        val byteArray: ByteArray
        val keyIndex1 = keyIndex[0]
        val keyName1: String
        val opcode1: Byte
        val para1: Int
        // sceneMap is keyed by key index minus 97, so key 99 reads entry 2. A missing entry or the
        // 65536 placeholder gives opcode 0, parameter 0 and the "click to configure" name in the
        // key JSON.
        val scene1 = sceneMap[keyIndex1 - 97]
        if (scene1 == null || scene1.id == 65536L) {
            opcode1 = 0x00.toByte()
            para1 = 0
            keyName1 = getString(R.string.click_config)
            listKeysBean.put(getKeyBean(keyIndex1, 0, keyName1))
        } else {
            // Any real scene makes the configuration sendable.
            isOK = true
            opcode1 = 0x80.toByte()
            // The full scene id goes into the key JSON as reserveValue_B. The frame carries only
            // para.toByte(), the low 8 bits, after a fixed 0x00 high byte.
            para1 = scene1.id.toInt()
            keyName1 = scene1.name
            listKeysBean.put(getKeyBean(keyIndex1, opcode1.toInt(), keyName1, 0, para1))
        }
        val keyIndex2 = keyIndex[1]
        val keyName2: String
        val opcode2: Byte
        val para2: Int
        val scene2 = sceneMap[keyIndex2 - 97]
        if (scene2 == null || scene2.id == 65536L) {
            opcode2 = 0x00.toByte()
            para2 = 0
            keyName2 = getString(R.string.click_config)
            listKeysBean.put(getKeyBean(keyIndex2, 0, keyName2))
        } else {
            isOK = true
            opcode2 = 0x80.toByte()
            keyName2 = scene2.name
            para2 = scene2.id.toInt()
            listKeysBean.put(
                    getKeyBean(
                            keyIndex2,
                            opcode2.toInt(),
                            keyName2, 0, para2
                    )
            )
        }
        // Per-key layout: index, opcode, 0x00, scene id byte, 0x00. For scene 5 on key 97 and
        // nothing on key 98, the frame is 97, 0x80, 0, 5, 0, 98, 0, 0, 0, 0.
        byteArray = byteArrayOf(
                keyIndex1.toByte(),
                opcode1,
                0x00.toByte(),
                para1.toByte(),
                0x00.toByte(), keyIndex2.toByte(),
                opcode2,
                0x00.toByte(),
                para2.toByte(),
                0x00.toByte()
        )
        return byteArray
    }


    /**
     * 路由配置同步控制器发送的内容
     */
    private fun routerConfigSixSw(id: Long) {
        // Turns the key JSON into KeyBean objects and submits them with the current mode under
        // service id "3028". tzRouterConfigSixSwRecevice only acts on notifications that carry
        // that same id.
        val list = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3028", id, configSwitchType, list)
                ?.subscribe(
                        { response ->
                            LogUtils.v("zcl-----------收到路由配置六键请求-------$response")
                            hideLoadingDialog()
                            // Error code 0 only means the request was accepted. A timer set to the
                            // timeout returned in the response then shows config_fail, unless
                            // tzRouterConfigSixSwRecevice disposes it first.
                            when (response.errorCode.toInt()) {
                                0 -> {
                                    showLoadingDialog(getString(R.string.please_wait))
                                    // Disposing any earlier timer leaves only one timeout pending.
                                    disposableRouteTimer?.dispose()
                                    disposableRouteTimer =
                                            Observable.timer((response.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS)
                                                    .subscribe {
                                                        hideLoadingDialog()
                                                        ToastUtils.showShort(getString(R.string.config_fail))
                                                    }
                                }

                                90004 -> ToastUtils.showShort(getString(R.string.region_no_router))

                                90005 -> ToastUtils.showShort(getString(R.string.router_offline))

                                90007 -> ToastUtils.showShort(getString(R.string.gp_not_exit))

                                90008 -> {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                                }

                                // For this code, local data is deleted, a fresh sync starts for
                                // the last user, and the screen closes.
                                90018 -> {
                                    DBUtils.deleteLocalData()
                                    val lastUser = DBUtils.lastUser!!
                                    SyncDataPutOrGetUtils.syncGetDataStart(lastUser, syncCallbackGet)
                                    finish()
                                }

                                90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))
                                else -> ToastUtils.showShort(response.message)
                            }
                        }) { throwable ->
                    hideLoadingDialog()
                    // A failed request hides the dialog and shows the throwable's message.
                    ToastUtils.showShort(throwable.message)
                }
    }

    /**
     * 单组开关参数：keyIndex1, opcode1, 组地址高位, 组地址低位, 0x00,
     * keyIndex2, opcode2, 组地址高位, 组地址低位, 0x00
     */
    private fun getOnlyGroupParam(keyIndex: Int): ByteArray {
        // Only groupMap[0] is read. With no entry the result is an empty array and nothing is
        // added to the key JSON.
        val group = groupMap[0]
        if (group == null) return byteArrayOf()
        // The mesh address is split into bytes: 0x8011 gives low 0x11 and high 0x80. The same pair
        // is written for both keys of the column.
        val lowAddrByte = group.meshAddr and 0xff
        val highAddrByte = (group.meshAddr shr 8) and 0xff
        // A placeholder group still produces a frame and key JSON entries under the "click to
        // configure" name; only isOK separates it from a real group.
        if (group.id != 65536L) isOK = true

        val keyIndex1 = keyIndex
        val opcode1 = getOnlyGroupOpcode(keyIndex1)
        val tip1 = group.name
        listKeysBean.put(getKeyBean(keyIndex1, opcode1, tip1, highAddrByte, lowAddrByte))

        val keyIndex2 = keyIndex + 1
        val opcode2 = getOnlyGroupOpcode(keyIndex2)
        val tip2 = group.name
        listKeysBean.put(getKeyBean(keyIndex2, opcode2, tip2, highAddrByte, lowAddrByte))

        return byteArrayOf(keyIndex1.toByte(),
                opcode1.toByte(),
                highAddrByte.toByte(),
                lowAddrByte.toByte(),
                0x00.toByte(), keyIndex2.toByte(),
                opcode2.toByte(),
                highAddrByte.toByte(),
                lowAddrByte.toByte(), 0x00.toByte()
        )
    }

    /**
     * Builds the frame for one custom column. groupMap[index] supplies the address and
     * customFuncList[index] the two opcodes. For index 2, the keys are 101 and 102.
     */
    private fun getCustomGroupParams(index: Int): ByteArray {
        val group = groupMap[index]
        if (group == null) return byteArrayOf()
        val lowAddrByte = group.meshAddr and 0xff
        val highAddrByte = (group.meshAddr shr 8) and 0xff
        val customBean = customFuncList[index]
        LogUtils.v(TAG, "customBean is $customBean")
        // Placeholder groups are still encoded with their opcodes; only isOK tells them apart.
        if (group.id != 65536L) isOK = true

        val keyIndex1 = index * 2 + 97
        val opcode1 = customBean.func1Opcode
        val tip1 = group.name
        listKeysBean.put(getKeyBean(keyIndex1, opcode1.toInt(), tip1, highAddrByte, lowAddrByte))

        val keyIndex2 = index * 2 + 98
        val opcode2 = customBean.func2Opcode
        val tip2 = group.name
        listKeysBean.put(getKeyBean(keyIndex2, opcode2.toInt(), tip2, highAddrByte, lowAddrByte))
        return byteArrayOf(keyIndex1.toByte(),
                opcode1,
                highAddrByte.toByte(),
                lowAddrByte.toByte(),
                0x00.toByte(), keyIndex2.toByte(),
                opcode2,
                highAddrByte.toByte(),
                lowAddrByte.toByte(), 0x00.toByte()
        )
    }

    /**
     * Moves the switch to a mesh address: its current one when reconfiguring, a newly issued one
     * otherwise. Only on success does it store the address on the device, save the switch and
     * report done on the main thread. A failure is also reported on the main thread.
     */
    internal fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig()) mDeviceInfo?.meshAddress ?: 0 else UserSingleModel.getNewAddress()
        LogUtils.v("chown-----------更新开关新mesh-------$newMeshAddr")
        Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
            mDeviceInfo?.meshAddress = newMeshAddr
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                updateMeshGroupDone(this@ConfigSixFreeSwitchActivity)
            }
        }, failedCallback = {
            GlobalScope.launch(Dispatchers.Main) {
                updateMeshGroupFail(this@ConfigSixFreeSwitchActivity)
            }

        })
    }

    /**
     * 更新数据库，插入或者替换
     */
    private fun updateSwitch(configGroup: Int) {
        // Only the exact string "false" in the "group" extra takes the lookup path. A null extra,
        // or "true", goes to the last branch, which edits switchDate in place.
        val boolean = groupName == "false"
        if (boolean) {
            // The lookup uses the device's mesh address, which the updateMeshGroup success
            // callback has already set to newMeshAddr.
            var switchType: DbSwitch? = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (switchType != null) {
                // The name becomes the localized six-switch name, a dash and the mesh address, for
                // example "…-12" for address 12.
                switchType.name = "${getString(R.string.six_free_switch)}-${mDeviceInfo?.meshAddress ?: 0}"
                switchType.meshAddr = newMeshAddr
                switchType.type = configGroup
                // Only mode 0 writes groupIds; modes 1 and 3 both go to the scene branch and write
                // sceneIds.
                switchType = setGroupIdsOrSceneIds(configGroup == 0, switchType)
                switchType!!.keys = listKeysBean.toString()
                // An empty version falls back to the device's firmware revision.
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                switchType.version = version
                LogUtils.v("chown -- 保存dbSixSwitch $switchType")
                DBUtils.saveSwitch(switchType, false)
                // This configuration log uses the switchDate held before the assignment below
                // replaces it.
                if (switchDate != null) {
                    LogRecordUtils.saveLogRecord(
                            Constant.action_id.ACTION_SWITCH_CONFIG.value,
                            Constant.device_type.SWITCH_SIX_KEY.value,
                            switchDate!!.meshAddr,
                            null,
                            """{"device_data":{"typeName":"六键开关","id":"${switchDate!!.id}","version":"${switchDate!!.version}","deviceMeshAddress":"${switchDate!!.meshAddr}","mac":"${switchDate!!.macAddr}"},"name":"${switchDate!!.name}"}"""
                    )
                }
                switchDate = switchType
            } else {
                // No switch is stored at this address, so an empty record is saved first. It is
                // then filled with mode, MAC address, mesh address, product id, version and keys,
                // and saved again. Its index is copied from its id between the two saves.
                switchType = DbSwitch()
                DBUtils.saveSwitch(switchType, false, switchType.type, switchType.keys)
                switchType = setGroupIdsOrSceneIds(configGroup == 0, switchType)
                switchType.type = configGroup
                switchType.macAddr = mDeviceInfo?.macAddress
                switchType.meshAddr = mDeviceInfo?.meshAddress ?: 0
                switchType.productUUID = mDeviceInfo?.productUUID ?: 0
                switchType.index = switchType.id.toInt()
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                switchType.version = version
                switchType.keys = listKeysBean.toString()
                Log.e(
                        "chown",
                        "chown*****设置新的开关使用插入替换$switchType"
                )
                DBUtils.saveSwitch(
                        switchType,
                        false,
                        switchType.type,
                        switchType.keys
                )
                LogRecordUtils.saveLogRecord(
                        Constant.action_id.DEVICE_ADD.value,
                        Constant.device_type.SWITCH_SIX_KEY.value,
                        switchType.meshAddr,
                        switchType.macAddr,
                        """{"device_data":{"typeName":"六键开关","id":"${switchType.id}","version":"${switchType.version}","deviceMeshAddress":"${switchType.meshAddr}","mac":"${switchType.macAddr}"},"name":"${switchType.name}"}"""
                )
                LogUtils.v(
                        "chown",
                        "chown*****设置新的开关使用插入替换${DBUtils.allSwitch}"
                )
                // The change record is keyed by the id returned by a MAC lookup done after the
                // save.
                val deviceName = mDeviceInfo?.macAddress ?: ""
                val allSwitch1 = DBUtils.getSwitchByMacAddr(deviceName)
                DBUtils.recordingChange(
                        allSwitch1?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename,
                        "DB_ADD", switchType.type, switchType.keys
                )
                switchDate = switchType
            }
        } else {
            // Reconfiguration path: edits the switch received in the "switch" extra and keeps the
            // device's current mesh address.
            switchDate!!.type = configGroup
            setGroupIdsOrSceneIds(configGroup == 0, switchDate!!)
            switchDate!!.keys = listKeysBean.toString()
            switchDate?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            DBUtils.saveSwitch(switchDate!!, false)

            LogRecordUtils.saveLogRecord(
                    Constant.action_id.ACTION_SWITCH_CONFIG.value,
                    Constant.device_type.SWITCH_SIX_KEY.value,
                    switchDate!!.meshAddr,
                    null,
                    """{"device_data":{"typeName":"六键开关","id":"${switchDate!!.id}","version":"${switchDate!!.version}","deviceMeshAddress":"${switchDate!!.meshAddr}","mac":"${switchDate!!.macAddr}"},"name":"${switchDate!!.name}"}"""
            )
        }
    }

    /**
     * Joins the ids of all map values with a trailing comma, placeholders included. mutableMapOf
     * keeps insertion order, so ids follow keys 0 to 5 as seeded by setDefaultData. With real
     * groups 7 and 9 in columns 0 and 1, the result is "7,9," followed by four "65536,".
     */
    private fun setGroupIdsOrSceneIds(
            isConfigGroup: Boolean,
            dbSixSwitch: DbSwitch
    ): DbSwitch {
        var ids = ""
        var dbSixSwitch1 = dbSixSwitch
        if (isConfigGroup) {
            for (group in groupMap.values) {
                ids += "${group.id},"
            }
            dbSixSwitch1.groupIds = ids
        } else {
            for (scene in sceneMap.values) {
                ids += "${scene.id},"
            }
            dbSixSwitch1.sceneIds = ids
        }
        return dbSixSwitch1
    }

    /**
     *配置管理
     */
    private fun getKeyBean(
            keyId: Int,
            featureId: Int,
            name: String = "",
            hight8Mes: Int = 0,
            low8Mes: Int = 0
    ): JSONObject {
        val rootObject = JSONObject()
        rootObject.put("keyId", keyId)
        rootObject.put("featureId", featureId)
        rootObject.put("reserveValue_A", hight8Mes)
        rootObject.put("reserveValue_B", low8Mes)
        rootObject.put("name", name)
        return rootObject
    }

    /**
     * Switching mode throws away every pick and clears isOK, so nothing chosen in the previous
     * mode is sent.
     */
    private fun changeMode() {
        setDefaultData()
        isOK = false
        when (configSwitchType) {
            0 -> {
                configSwitchType = 1
                setTextColorsAndText(configSwitchType)
            }
            1 -> {
                configSwitchType = 3
                setTextColorsAndText(configSwitchType)
            }
            3 -> {
                configSwitchType = 0
                setTextColorsAndText(configSwitchType)
            }
        }
    }


    override fun initData() {

        LogUtils.vTag(TAG, "initdata")
        setDefaultData()
        toolbarTv.text = getString(R.string.six_free_switch)

        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // Reconfiguration is on only when the "group" extra is exactly "true".
        setReConfig(groupName != null && groupName == "true")
        fiRename?.isVisible = isReConfig()
        if (isReConfig()) {
            // A reconfigured switch must arrive as a DbSwitch in the "switch" extra.
            val value = intent!!.extras
            switchDate = value!!.get("switch") as DbSwitch
            LogUtils.v("chown=========================$switchDate")
            toolbarTv.text = switchDate?.name
            switchDate?.apply {
                // Null or unparsable keys leave the containers at their setDefaultData defaults
                // and skip the restore below.
                if (this.keys != null) {
                    try {
                        listKeysBean = JSONArray(this.keys)
                    } catch (e: Exception) {
                        Toast.makeText(this@ConfigSixFreeSwitchActivity, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                        return@apply
                    }
                } else return@apply
                toolbarTv.text = switchDate?.name
                // This local configSwitchType shadows the field, which is then set from it so that
                // the send path uses the stored mode.
                val configSwitchType = switchDate!!.type
                this@ConfigSixFreeSwitchActivity.configSwitchType = configSwitchType
                clickType = 0x01
                LogUtils.v(TAG, "测试 configSwitchType is $configSwitchType")
                setTextColorsAndText(configSwitchType)
                // Each stored key entry is replayed into the containers and labels of its mode.
                for (i in 0 until listKeysBean.length()) {
                    val jsonObjectKeys = listKeysBean.getJSONObject(i)
                    val keyId = jsonObjectKeys.getInt("keyId")
                    val featureId = jsonObjectKeys.getInt("featureId")
                    var keyTemp = jsonObjectKeys.getString("name")
                    when (configSwitchType) {
                        0 //自定义
                        -> {
                            six_switch_title.text = getString(R.string.dimmer_switch)
                            // The address is rebuilt from the two stored bytes: A=0x80 and B=0x11
                            // give 0x8011.
                            val hight8Mes = jsonObjectKeys.getInt("reserveValue_A") shl 8
                            val low8Mes = jsonObjectKeys.getInt("reserveValue_B")
                            val meshAdder = hight8Mes or low8Mes
                            // featureId 0 marks an unset key, so no group lookup happens.
                            val dbGroup: DbGroup? = if (featureId == 0) null else DBUtils.getGroupByMeshAddr(meshAdder)
                            if (dbGroup != null) {
                                // Only odd keys (97, 99, 101) set the column's group, at entry
                                // (keyId-97)/2; key 101 goes to entry 2. Even keys belong to the
                                // same column and leave the map as it is.
                                if (1 == keyId % 2) {
                                    groupMap[(keyId - 97) / 2] = dbGroup
                                    keyTemp = if (dbGroup.name == "") getString(R.string.click_config) else dbGroup.name
                                }
                            } else {
                                keyTemp = getString(R.string.click_config)
                            }

                            // Odd keys restore the column's group label (b7 to b9) and its first
                            // function; even keys restore the second function. The opcodes go back
                            // into customFuncList, so an unchanged column sends the same opcodes
                            // again.
                            when (keyId) {
                                97 -> {
                                    customFuncList[0].func1Opcode = featureId.toByte()
                                    six_switch_b7.text = keyTemp
                                    six_switch_b1.text = opCodeFuncStr(featureId, 0)
                                }
                                98 -> {
                                    customFuncList[0].func2Opcode = featureId.toByte()
                                    six_switch_b4.text = opCodeFuncStr(featureId, 1)
                                }
                                99 -> {
                                    six_switch_b8.text = keyTemp
                                    customFuncList[1].func1Opcode = featureId.toByte()
                                    six_switch_b2.text = opCodeFuncStr(featureId, 0)

                                }
                                100 -> {
                                    customFuncList[1].func2Opcode = featureId.toByte()
                                    six_switch_b5.text = opCodeFuncStr(featureId, 1)
                                }
                                101 -> {
                                    six_switch_b9.text = keyTemp
                                    customFuncList[2].func1Opcode = featureId.toByte()
                                    six_switch_b3.text = opCodeFuncStr(featureId, 0)
                                }
                                102 -> {
                                    customFuncList[2].func2Opcode = featureId.toByte()
                                    six_switch_b6.text = opCodeFuncStr(featureId, 1)
                                }
                            }
                        }
                        1 //场景开关
                        -> {
                            six_switch_title.text = getString(R.string.scene_switch)
                            val groupId = jsonObjectKeys.getInt("reserveValue_B")
                            // The scene id is read from reserveValue_B, where getSceneParm stored
                            // the full id. A missing scene becomes a 65536 placeholder, so that
                            // key stays unset on the next send.
                            val dbScene: DbScene? = DBUtils.getSceneByID(groupId)
                            if (dbScene != null) {
                                keyTemp = if (dbScene.name == "") getString(R.string.click_config) else dbScene.name
                                sceneMap[keyId - 97] = dbScene

                            } else {
                                keyTemp = getString(R.string.click_config)
                                val defaultScene = DbScene()
                                defaultScene.id = 65536L
                                sceneMap[keyId - 97] = defaultScene
                            }
                            when (keyId) {
                                97 -> {
                                    six_switch_b1.text = keyTemp
                                }
                                98 -> {
                                    six_switch_b4.text = keyTemp
                                }
                                99 -> {
                                    six_switch_b2.text = keyTemp
                                }
                                100 -> {
                                    six_switch_b5.text = keyTemp
                                }
                                101 -> {
                                    six_switch_b3.text = keyTemp
                                }
                                102 -> {
                                    six_switch_b6.text = keyTemp
                                }
                            }
                        }
                        3 //单组开关（只控制单个组 关 开）
                        -> {
                            six_switch_title.text = getString(R.string.group_switch)
                            val hight8Mes = jsonObjectKeys.getInt("reserveValue_A") shl 8
                            val low8Mes = jsonObjectKeys.getInt("reserveValue_B")
                            val meshAdder = hight8Mes or low8Mes
                            // Every single-group key carries the same address, so each key found
                            // rewrites groupMap[0] with the same group.
                            val dbGroup: DbGroup? = if (featureId == 0) null else DBUtils.getGroupByMeshAddr(meshAdder)
                            if (dbGroup != null) {
                                groupMap[0] = dbGroup
                                keyTemp = if (dbGroup.name == "") getString(R.string.click_config) else dbGroup.name
                            } else {
                                keyTemp = getString(R.string.click_config)
                            }
                            tv_group_config.text = keyTemp
                        }
                    }

                }
            }
        } else {
            // A newly added switch starts in custom mode.
            setTextColorsAndText(0)
            six_switch_title.text = getString(R.string.dimmer_switch)
        }
        // The address is copied before the coroutine starts, so initDataQuantity works on that value.
        if (mDeviceInfo != null) {
            val meshAddress = mDeviceInfo!!.meshAddress
            CoroutineScope(Dispatchers.IO).launch {
                initDataQuantity(meshAddress)
            }
        }

    }

    /**
     * The opcode is first narrowed to a signed byte, so 0x80 (-128) and other unlisted values
     * reach the default. The default is the brightness label for a second function (headerCode
     * non-zero) and ON/OFF for a first function.
     */
    private fun opCodeFuncStr(opcode: Int, headerCode: Int = 0): String {
        return when (opcode.toByte().toInt()) {
            1 -> "ON"
            2 -> "OFF"
            3 -> "ON/OFF"
            10 -> getString(R.string.brightness)
            11 -> getString(R.string.color_temperature)
            6 -> getString(R.string.brightness_add)
            7 -> getString(R.string.brightness_minus)
            4 -> getString(R.string.color_temperature_add)
            5 -> getString(R.string.color_temperature_minus)
            else -> if (headerCode != 0) getString(R.string.brightness) else "ON/OFF"
        }
    }

    /**
     * This fills six placeholder groups and scenes with id 65536. It also resets the custom beans
     * to six defaults with opcode 3 (ON/OFF) and opcode 10 (brightness), the values opCodeFuncStr
     * names.
     */
    private fun setDefaultData() {
        // Clearing first means each container holds exactly six fresh entries after every reset.
        groupMap.clear()
        sceneMap.clear()
        customFuncList.clear()
        for (i in 0 until 6) {
            val defaultGroup = DbGroup()
            defaultGroup.id = 65536L
            defaultGroup.name = getString(R.string.click_config)
            groupMap[i] = defaultGroup
            val defaultScene = DbScene()
            defaultScene.id = 65536L
            sceneMap[i] = defaultScene
            val customBean = CustomFuncBean("ON\\OFF", 3.toByte(),
                    getString(R.string.brightness),
                    10.toByte())
            customFuncList.add(customBean)
        }
    }

    /**
     * Handles the router's completion notice. Notices with any other service id are ignored, and
     * the timeout set in routerConfigSixSw is cancelled. On status 0, a newly added switch gets
     * the rename dialog and a reconfigured one closes the screen.
     */
    override fun tzRouterConfigSixSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id != "3028") return
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) {
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.config_success))
                if (Constant.IS_ROUTE_MODE) {
                    // In route mode, all switches are refreshed before the dialog opens or the
                    // screen closes.
                    updateAllSwitch()
                }
                if (!isReConfig()) {
                    showRenameDialog(switchDate, true)
                } else finish()
            }
        } else {
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    /**
     * Resets colours, labels and visibility for a mode. In mode 3 the labels follow the opcodes
     * from getOnlyGroupOpcode: b1 on, b4 off, b2 and b5 brightness up and down, b3 and b6 colour
     * temperature up and down.
     */
    private fun setTextColorsAndText(configSwitchType: Int) {
        when (configSwitchType) {
            0 -> {
                six_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
                six_switch_b2.setTextColor(getColor(R.color.brightness_add_color))
                six_switch_b3.setTextColor(getColor(R.color.brightness_add_color))
                six_switch_b4.setTextColor(getColor(R.color.brightness_add_color))
                six_switch_b5.setTextColor(getColor(R.color.brightness_add_color))
                six_switch_b6.setTextColor(getColor(R.color.brightness_add_color))

                six_switch_b1.text = "ON\\OFF"
                six_switch_b2.text = "ON\\OFF"
                six_switch_b3.text = "ON\\OFF"
                six_switch_b4.text = getString(R.string.brightness)
                six_switch_b5.text = getString(R.string.brightness)
                six_switch_b6.text = getString(R.string.brightness)

                six_switch_b7.visibility = View.VISIBLE
                six_switch_b8.visibility = View.VISIBLE
                six_switch_b9.visibility = View.VISIBLE
                tv_group_config.visibility = View.GONE
                six_switch_b7.text = getString(R.string.click_config)
                six_switch_b8.text = getString(R.string.click_config)
                six_switch_b9.text = getString(R.string.click_config)
                six_switch_title.text = getString(R.string.dimmer_switch)
            }

            1 -> {
                six_switch_b1.setTextColor(getColor(R.color.click_config_color))
                six_switch_b2.setTextColor(getColor(R.color.click_config_color))
                six_switch_b3.setTextColor(getColor(R.color.click_config_color))
                six_switch_b4.setTextColor(getColor(R.color.click_config_color))
                six_switch_b5.setTextColor(getColor(R.color.click_config_color))
                six_switch_b6.setTextColor(getColor(R.color.click_config_color))
                six_switch_b7.visibility = View.GONE
                six_switch_b8.visibility = View.GONE
                six_switch_b9.visibility = View.GONE
                tv_group_config.visibility = View.GONE
                six_switch_b1.text = getString(R.string.click_config)
                six_switch_b2.text = getString(R.string.click_config)
                six_switch_b3.text = getString(R.string.click_config)
                six_switch_b4.text = getString(R.string.click_config)
                six_switch_b5.text = getString(R.string.click_config)
                six_switch_b6.text = getString(R.string.click_config)
                six_switch_title.text = getString(R.string.scene_switch)
            }
            3 -> {
                six_switch_b1.setTextColor(getColor(R.color.click_config_color))
                six_switch_b2.setTextColor(getColor(R.color.click_config_color))
                six_switch_b3.setTextColor(getColor(R.color.click_config_color))
                six_switch_b4.setTextColor(getColor(R.color.click_config_color))
                six_switch_b5.setTextColor(getColor(R.color.click_config_color))
                six_switch_b6.setTextColor(getColor(R.color.click_config_color))
                six_switch_b7.visibility = View.GONE
                six_switch_b8.visibility = View.GONE
                six_switch_b9.visibility = View.GONE
                tv_group_config.visibility = View.VISIBLE
                six_switch_b1.text = "ON"
                six_switch_b2.text = getString(R.string.brightness_add)
                six_switch_b3.text = getString(R.string.color_temperature_add)
                six_switch_b4.text = "OFF"
                six_switch_b5.text = getString(R.string.brightness_minus)
                six_switch_b6.text = getString(R.string.color_temperature_minus)
                tv_group_config.text = getString(R.string.click_config)
                six_switch_title.text = getString(R.string.group_switch)
            }
        }
    }

    /**
     * The six function keys open the chooser only in scene mode. The three group keys and the
     * group label open it only in the other modes. An unlisted id leaves isEnable true and reuses
     * the previous configButtonTag.
     */
    override fun onClick(v: View?) {
        var isEnable = true
        when (v?.id) {
            R.id.six_switch_b1 -> {
                isEnable = configSwitchType == 1
                configButtonTag = 0
            }
            R.id.six_switch_b4 -> {
                isEnable = configSwitchType == 1
                configButtonTag = 1
            }
            R.id.six_switch_b2 -> {
                isEnable = configSwitchType == 1
                configButtonTag = 2
            }
            R.id.six_switch_b5 -> {
                isEnable = configSwitchType == 1
                configButtonTag = 3
            }
            R.id.six_switch_b3 -> {
                isEnable = configSwitchType == 1
                configButtonTag = 4
            }
            R.id.six_switch_b6 -> {
                isEnable = configSwitchType == 1
                configButtonTag = 5
            }
            R.id.six_switch_b7 -> {
                isEnable = configSwitchType != 1
                configButtonTag = 6
            }
            R.id.six_switch_b8 -> {
                isEnable = configSwitchType != 1
                configButtonTag = 7
            }
            R.id.six_switch_b9 -> {
                isEnable = configSwitchType != 1
                configButtonTag = 8
            }
            R.id.tv_group_config -> {
                isEnable = configSwitchType != 1
                configButtonTag = 9
            }
        }
        if (isEnable) {
            // Tags 6 to 9 open the chooser with EIGHT_SWITCH_TYPE 0, and tags 0 to 5 with 1.
            // CANCEL_CODE 0 is added for tags 6 to 8 but not for the single-group label.
            if (configButtonTag > 5) {
                val intent3 = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle3 = Bundle()
                bundle3.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle3.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                if (configButtonTag != 9) {
                    bundle3.putInt("CANCEL_CODE", 0)
                }
                intent3.putExtras(bundle3)
                startActivityForResult(intent3, requestCodeNum)
            } else {
                val intent3 = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle3 = Bundle()
                bundle3.putInt("EIGHT_SWITCH_TYPE", 1)
                bundle3.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                intent3.putExtras(bundle3)
                startActivityForResult(intent3, requestCodeNum)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is applied according to the current mode and to configButtonTag from the tap
        // that opened the chooser.
        if (resultCode == RESULT_OK && requestCode == requestCodeNum) {
            var keyName = ""
            when (configSwitchType) {
                0 -> {
                    val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    // Without KEY_DATA, the column falls back to customFuncList[4], which still
                    // holds a setDefaultData default because only entries 0 to 2 are ever
                    // replaced.
                    val customBean = if (data!!.hasExtra("KEY_DATA")) {
                        data.getSerializableExtra("KEY_DATA") as CustomFuncBean
                    } else {
                        customFuncList[4]
                    }
                    LogUtils.v(TAG, "选择测试 $customBean , group is $group")
                    // Tags 6 to 8 become group entries 0 to 2, so tag 7 stores groupMap[1].
                    groupMap[configButtonTag - 6] = group
                    keyName = group.name
                    when (configButtonTag) {
                        6 -> {
                            customFuncList[0] = customBean
                            six_switch_b1.text = customBean.func1Name
                            six_switch_b4.text = customBean.func2Name
                        }
                        7 -> {
                            customFuncList[1] = customBean
                            six_switch_b2.text = customBean.func1Name
                            six_switch_b5.text = customBean.func2Name
                        }
                        8 -> {
                            customFuncList[2] = customBean
                            six_switch_b3.text = customBean.func1Name
                            six_switch_b6.text = customBean.func2Name
                        }
                    }
                }
                1 -> {
                    val scene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")
                    LogUtils.v(TAG, "选择测试 scene is $scene")
                    if (scene != null) {
                        // Scene tags 0 to 5 index sceneMap directly. Tag 1 (b4) is entry 1, which
                        // getSceneParm reads for key 98.
                        sceneMap[configButtonTag] = scene
                        keyName = scene.name
                    }
                }
                3 -> {
                    val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    LogUtils.v(TAG, "选择测试 group is $group")
                    groupMap[0] = group
                    keyName = group.name
                }
            }
            // The tapped view then shows the picked name. In custom mode this sets the group
            // label, while the two function labels were already set above.
            when (configButtonTag) {
                0 -> six_switch_b1.text = keyName
                1 -> six_switch_b4.text = keyName
                2 -> six_switch_b2.text = keyName
                3 -> six_switch_b5.text = keyName
                4 -> six_switch_b3.text = keyName
                5 -> six_switch_b6.text = keyName
                6 -> six_switch_b7.text = keyName
                7 -> six_switch_b8.text = keyName
                8 -> six_switch_b9.text = keyName
                9 -> tv_group_config.text = keyName

            }

        }
    }

    override fun performed(event: Event<Int>?) {
        try {
            // Only event type 97 is handled, and only by logging its sender. A null event is
            // caught and its stack trace printed.
            when (event!!.type) {
                97 -> {
                    LogUtils.v(TAG, "getEle is ${event.sender}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Back navigation goes through finishAc, which also idles and disconnects the Bluetooth
     * service before finishing.
     */
    override fun initView() {
        LogUtils.vTag(TAG, "initView")
        toolbarTv.setText(R.string.six_free_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)
        toolbar.setNavigationOnClickListener { finishAc() }
        makePop()
    }

    internal fun finishAc() {
        TelinkLightService.Instance()?.idleMode(true)
        TelinkLightService.Instance()?.disconnect()
        finish()
    }

    private fun makePop() {

        renameConfirm?.setOnClickListener {
            val trim = renameEt?.text.toString().trim { it <= ' ' }
            // Names that StringUtils.compileExChar flags are rejected with a tip, and the dialog
            // stays open.
            if (!StringUtils.compileExChar(trim)) {
                val s: String = renameEt?.getText().toString().trim { it <= ' ' }
                // Outside route mode the name is saved locally by renameSw. In route mode
                // routerRenameSw is asked to rename, and a modify record is logged with
                // switchDate's current fields.
                if (!Constant.IS_ROUTE_MODE) renameSw(s) else {
                    routerRenameSw(switchDate!!, s)
                    LogRecordUtils.saveLogRecord(
                        Constant.action_id.DEVICE_MODIFY.value,
                        Constant.device_type.SWITCH_SIX_KEY.value,
                        switchDate!!.meshAddr,
                        switchDate!!.macAddr,
                        """{"device_data":{"typeName":"六键开关","id":"${switchDate!!.id}","version":"${switchDate!!.version}","deviceMeshAddress":"${switchDate!!.meshAddr}","mac":"${switchDate!!.macAddr}"},"name":"${switchDate!!.name}"}"""
                        ,Constant.IS_ROUTE_MODE
                    )
                }
                if (!isFinishing) {
                    renameDialog.dismiss()
                }
                LogUtils.v("zcl改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
            }else{
                ToastUtils.showLong(getString(R.string.rename_tip_check))
            }
        }

        renameCancel?.setOnClickListener {
            if (!isFinishing) {
                renameDialog.dismiss()
            }
        }

        // For a newly added switch, any dismissal, whether confirm or cancel, ends the screen
        // through finishAc. During reconfiguration the screen stays open.
        renameDialog.setOnDismissListener {
            if (!isReConfig()) {
                finishAc()
            }
        }
    }

    /**
     * When no switch is held, falls back to a lookup by mesh address. If that also finds nothing,
     * only a failure toast appears.
     */
    private fun renameSw(trim: String) {
        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        }
        switchDate?.name = trim
        toolbarTv.text = switchDate?.name

        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!, false)
            LogRecordUtils.saveLogRecord(
                Constant.action_id.DEVICE_MODIFY.value,
                Constant.device_type.SWITCH_SIX_KEY.value,
                switchDate!!.meshAddr,
                switchDate!!.macAddr,
                """{"device_data":{"typeName":"六键开关","id":"${switchDate!!.id}","version":"${switchDate!!.version}","deviceMeshAddress":"${switchDate!!.meshAddr}","mac":"${switchDate!!.macAddr}"},"name":"${switchDate!!.name}"}"""
                ,Constant.IS_ROUTE_MODE
            )
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }
}
