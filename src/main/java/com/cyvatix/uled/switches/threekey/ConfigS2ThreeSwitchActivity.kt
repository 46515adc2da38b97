/*
 * Configures a three-key wall switch in one of three modes: each key drives a group, each key
 * drives a scene, or all keys drive one group with fixed actions. The user picks a group or scene
 * for each key through ChooseGroupOrSceneActivity, and the choices are kept in groupMap, sceneMap
 * and currentGroup. On confirm, the chosen mode's send method builds two 10-byte frames and a JSON
 * array of key records in listKeysBean. Without route mode the frames go to sendCommonData on an
 * IO coroutine; in route mode the JSON keys go to RouterModel and the result arrives in
 * tzRouterConfigSixSwRecevice. updateMeshGroup and updateSwitch then store the switch with its
 * keys, ids, backlight and reset time, and initDataToView rebuilds the maps and labels from a
 * stored switch when reconfiguring.
 */
package com.cyvatix.uled.switches.threekey

import android.annotation.SuppressLint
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
import com.cyvatix.uled.model.Constant.action_id
import com.cyvatix.uled.model.Constant.device_type
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.Response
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
import com.cyvatix.uled.util.MoshiUtils
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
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

import kotlinx.android.synthetic.main.s2_s_three_switch.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("Registered")

/**
 * S2三键开关配置页面
 */
class ConfigS2ThreeSwitchActivity : BaseSwitchActivity(), View.OnClickListener, EventListener<Int> {

    /**
     * Device read from the "deviceInfo" intent extra in initData; while it is null, deleteDevice
     * and goOta only show the invalid_data toast and setConnectMeshAddr returns 0.
     */
    var mDeviceInfo: DeviceInfo? = null
    /**
     * Decides which send method confimCongfig runs, and is saved as the switch type by
     * updateSwitch; changeMode cycles it and initDataToView restores it from the stored switch.
     */
    private var configSwitchType = 1//0表示组，1表示场景，2表示单组开关
    /**
     * Index 0..2 of the key button tapped last; onActivityResult writes the chosen group or scene
     * into the map at this index and relabels the matching button.
     */
    private var configButtonTag = 1
    private var clickType = 0
    /**
     * Rebuilt from scratch by each send method and by initDataToView, so reading it before any of
     * those throws UninitializedPropertyAccessException. Each record holds keyId, featureId,
     * reserveValue_A (high address byte), reserveValue_B (low address byte or scene id) and name;
     * it becomes the switch's keys string and the router request body.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Maps key index (keyId - 0x31) to the chosen group; setDefaultData fills indices 0..3 with
     * entries whose id is 0x10000, which the send methods treat as not chosen.
     */
    private val groupMap = mutableMapOf<Int, DbGroup?>()
    /**
     * Holds the two frames built for group mode and single-group mode, cleared at the start of
     * each build.
     */
    private val groupParamList = mutableListOf<ByteArray>()
    /**
     * Same indexing as groupMap but for scenes; an entry with id 0x10000 counts as not chosen.
     */
    private val sceneMap = mutableMapOf<Int, DbScene?>()
    private val sceneParamList = mutableListOf<ByteArray>()
    /**
     * Receives one relay bit per key from parseRelayStatus.
     */
    private var keyArray = arrayListOf(0, 0, 0, 0)
    /**
     * Request code for per-key picks; the single-group pick uses 0x21 instead, and
     * onActivityResult tells the two apart by these values.
     */
    private var requestCodeNum = 0x64
    /**
     * Set by updateMeshGroup before updateSwitch copies it into a stored switch record.
     */
    private var newMeshAddr: Int = 0
    /**
     * Raw "group" intent extra: the exact text "true" turns on reconfiguration in initData, and
     * updateSwitch creates or renames a record only when it is exactly "false".
     */
    private var groupName: String? = null
    /**
     * Set true by the frame builders when at least one key has a real group or scene; sendParms
     * and sendSceneParms refuse to send while it is false. Only changeMode clears it.
     */
    private var isOK = false
    /**
     * Group used by single-group mode, set from the 0x21 pick result or from a stored switch.
     */
    private var currentGroup: DbGroup? = null
    /**
     * Brightness passed to the backlight dialog and saved with the switch; replaced by the stored
     * value when reconfiguring, falling back to 100.
     */
    var backgroundLight = 100
    /**
     * Reset time passed to its dialog and saved with the switch; falls back to 5 when the stored
     * value is null.
     */
    var resetTime = 5

    override fun setToolBar(): Toolbar {
        return toolbar
    }

    override fun setReConfig(): Boolean {
        return isReConfig()
    }

    /**
     * Copies a non-empty version into the device's firmware revision, then shows the version, even
     * an empty one, as the title of the version menu item when that item exists.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.let {
                mDeviceInfo!!.firmwareRevision = version
            }
        }
        fiVersion?.run {
            title = version
        }
    }

    override fun setConnectMeshAddr(): Int {
        mDeviceInfo?.let {
            return mDeviceInfo!!.meshAddress
        }
        return 0
    }

    /**
     * Looks up the stored switch by MAC address, where !! throws if none is stored, writes a
     * factory-reset log record built from its fields, then asks the base class to delete the
     * switch at the device's mesh address.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val switchByMacAddr = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            val format = "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"%s\",\"version\":\"%s\",\"deviceMeshAddress\":\"%s\",\"mac\":\"%s\"},\"name\":\"%s\"}"
            val deviceDate = java.lang.String.format(format, switchByMacAddr.id, switchByMacAddr.version, switchByMacAddr.meshAddr, switchByMacAddr.macAddr, switchByMacAddr.name)
            LogRecordUtils.saveLogRecord(action_id.DEVICE_DEFAULT_FACTORY.value, device_type.SWITCH_SIX_KEY.value, switchByMacAddr.meshAddr, switchByMacAddr.macAddr, deviceDate, Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else
            ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun goOta() {
        if (mDeviceInfo != null) {
            deviceOta(mDeviceInfo!!, 124)
        } else ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    /**
     * Builds a bit mask from the stored keys: each key with featureId 0x0c sets bit (keyId -
     * 0x31). For example, keys 0x31 and 0x33 with that feature give 0b101 = 5. finishAc treats a
     * result of 0 as permission to finish.
     */
    private fun getLightValue(): Int {
        var result = 0
        MoshiUtils.fromJson<MutableList<KeyBean>>(switchDate?.keys, Types.newParameterizedType(MutableList::class.java, KeyBean::class.java))?.forEach {
            if (it.featureId == 0x0c) {
                result = result or (1 shl (it.keyId - 0x31))
            }
        }
        LogUtils.v("值测试 is " + result)
        return result
    }

    /**
     * The use button does not send anything when it has to reconnect first; after reconnect
     * succeeds, the user must tap it again to reach confimCongfig.
     */
    override fun initListener() {
        toolbar.setOnMenuItemClickListener(getMenuItemClickListener())
        img_function1.setOnClickListener {
            changeMode()
        }
        six_switch_use_button.setOnClickListener {
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else confimCongfig()
        }
        six_switch_b1.setOnClickListener(this)
        six_switch_b2.setOnClickListener(this)
        six_switch_b3.setOnClickListener(this)
        tv_group_config.setOnClickListener(this)
    }

    /**
     * Removes the device-state listener registered through Commander so it does not outlive this
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    /**
     * A router relay reply cancels the pending route timeout and closes the loading dialog before
     * the status is shown.
     */
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is " + cmdBean.switch_relay_status)
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    /**
     * Splits the status into one bit per key, bit 0 for the first. For example, status 5 (0b0101)
     * gives keyArray [1, 0, 1, 0]. Only the first three bits reach the UI, and disabled icons are
     * left as they are by setViewImageResource.
     */
    private fun parseRelayStatus(switch_relay_status: Int) {
        keyArray[0] = switch_relay_status and 0x01
        keyArray[1] = switch_relay_status shr 1 and 0x01
        keyArray[2] = switch_relay_status shr 2 and 0x01
        keyArray[3] = switch_relay_status shr 3 and 0x01
        setViewImageResource(cb_light_1, keyArray[0] == 1)
        setViewImageResource(cb_light_2, keyArray[1] == 1)
        setViewImageResource(cb_light_3, keyArray[2] == 1)
    }

    /**
     * Starts an automatic connect to this device's MAC, then runs two timers that cancel each
     * other. A one-second poll stops both as soon as a device is connected, and a ten-second timer
     * ends the poll and hides the dialog whether or not the connect worked.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) {
            return
        }
        var connectDisposable: Disposable? = null
        var cutDownDisposable: Disposable? = null
        showLoadingDialog(getString(R.string.connect_fail))


        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        // The PIR mesh name uses the mesh's factory password; any other name uses the first 16 hex
        // characters of md5(md5(name) + name).
        connectParams.setPassword(if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME)
            mesh.factoryPassword.toString()
        else
            NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16))
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(this.getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)

        // Each timer is assigned to a variable that the other lambda captures, so both can cancel
        // each other once they are created.
        connectDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            //已连接或处于路由模式时停止等待
            if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                cutDownDisposable?.dispose()
                hideLoadingDialog()
                connectDisposable?.dispose()
            }
        }
        cutDownDisposable = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            connectDisposable?.dispose()
            hideLoadingDialog()
        }
    }

    /**
     * Any configSwitchType value other than 0, 1 or 2 sends nothing.
     */
    private fun confimCongfig() {
        when (configSwitchType) {
            0 -> sendParms()
            1 -> sendSceneParms()
            2 -> sendSingleGroupParms()
        }

    }

    /**
     * Points all four key slots at the single current group, with a different feature byte per
     * key: 0x31→0x03, 0x32→0x0A, 0x33→0x0B, 0x34→0x00. The JSON list gets records for only the
     * first three keys. Without a current group it shows a toast and sends nothing.
     */
    private fun sendSingleGroupParms() {
        if (currentGroup == null) {
            Toast.makeText(this, R.string.group_no_empty, Toast.LENGTH_SHORT).show()
            return
        }
        groupParamList.clear()
        listKeysBean = JSONArray()
        // Splits the 16-bit group mesh address into bytes. For example, 0x8012 gives highAdd 0x80
        // and lowAdd 0x12.
        val lowAdd: Byte = (currentGroup?.meshAddr!! and 0xFF).toByte()
        val highAdd: Byte = (currentGroup?.meshAddr!! shr 8 and 0xFF).toByte()
        val pamaNotOne = byteArrayOf(0x31, 0x03, highAdd, lowAdd, 0x00, 0x32, 0x0A, highAdd, lowAdd, 0x00)
        val paramNotTwo = byteArrayOf(0x33, 0x0b, highAdd, lowAdd, 0x00, 0x34, 0x00, highAdd, lowAdd, 0x00)
        groupParamList.add(0, pamaNotOne)
        groupParamList.add(1, paramNotTwo)

        listKeysBean.put(getKeyBean(keyId = 0x31, featureId = 0x03, hight8Mes = highAdd.toInt() and 0xff, low8Mes = lowAdd.toInt() and 0xff, name = currentGroup!!.name!!))
        listKeysBean.put(getKeyBean(keyId = 0x32, featureId = 0x0A, hight8Mes = highAdd.toInt() and 0xff, low8Mes = lowAdd.toInt() and 0xff, name = currentGroup!!.name!!))
        listKeysBean.put(getKeyBean(keyId = 0x33, featureId = 0x0B, hight8Mes = highAdd.toInt() and 0xff, low8Mes = lowAdd.toInt() and 0xff, name = currentGroup!!.name!!))
        LogUtils.v("devx獲得的keys是" + listKeysBean)
        sendCommon(groupParamList, 2)
    }

    /**
     * Without route mode, the frames and the type code (0 group, 1 scene, 2 single group) go to
     * sendCommonData on an IO coroutine. In route mode the frames are ignored, and the router gets
     * listKeysBean with the device id, or 0 when there is no device.
     */
    private fun sendCommon(groupParamList: MutableList<ByteArray>?, type: Int) {
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            CoroutineScope(Dispatchers.IO).launch {
                sendCommonData(groupParamList, type)
            }

        } else {
            routerConfigSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    /**
     * Both frames are built before the isOK check because building them fills listKeysBean and
     * sets isOK.
     */
    private fun sendParms() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        var keyValue_1 = mutableListOf<Int>(0x31, 0x32)
        var keyValue_2 = mutableListOf<Int>(0x33, 0x34)
        val pamaNotOne = getGroupParm(keyValue_1)
        val paramNotTwo = getGroupParm(keyValue_2)
        groupParamList.add(0, pamaNotOne)
        groupParamList.add(1, paramNotTwo)

        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        sendCommon(groupParamList, 0)
    }

    /**
     * Builds one frame for two keys laid out as [key1, feature1, high1, low1, 0, key2, feature2,
     * high2, low2, 0], taking each group from groupMap at keyId - 0x31. A chosen group gets
     * feature 0x03 and its address; an unset one gets feature 0, address 0 and the click_config
     * label. For example, key 0x31 with group 0x8003 and key 0x32 unset give 31 03 80 03 00 32 00
     * 00 00 00.
     */
    private fun getGroupParm(keyValue: MutableList<Int>): ByteArray {
        var lowAdd: Byte
        var highAdd: Byte

        var keyIdOneFeature = 0x00
        val keyIdOne = keyValue[0]//keyId
        var keyIdTwoFeature = 0x00
        val group = groupMap[keyValue[0] - 0x31]

        LogUtils.v("devx ++ -- group1 : $group")
        // A group whose id is null counts as chosen; only the id 0x10000 written by setDefaultData
        // counts as unset.
        if (group != null && (group.id == null || group.id != 0x10000L)) {
            isOK = true
            lowAdd = (group.meshAddr and 0xFF).toByte()
            highAdd = (group.meshAddr shr 8 and 0xFF).toByte()
            keyIdOneFeature = 0x03
            listKeysBean.put(getKeyBean(keyValue[0], keyIdOneFeature, group.name!!, highAdd.toInt() and 0xff, lowAdd.toInt() and 0xff))
        } else {
            lowAdd = 0x00.toByte()
            highAdd = 0x00.toByte()
            listKeysBean.put(getKeyBean(keyValue[0], keyIdOneFeature, getString(R.string.click_config), highAdd.toInt() and 0xff, lowAdd.toInt() and 0xff))
        }
        val groupTwo = groupMap[keyValue[1] - 0x31]
        LogUtils.v("devx ++ -- group2 : $groupTwo")
        var lowAddTwo: Byte
        var highAddTwo: Byte
        // For key 0x34, no group is read and no JSON record is added, so listKeysBean ends with
        // records for 0x31, 0x32 and 0x33 only.
        if (keyValue[1] != 0x34) {//0x34 键不单独配置
            if (groupTwo != null && (groupTwo.id == null || groupTwo.id != 0x10000L)) {
                isOK = true
                lowAddTwo = (groupTwo.meshAddr and 0xFF).toByte()
                highAddTwo = (groupTwo.meshAddr shr 8 and 0xFF).toByte()
                keyIdTwoFeature = 0x03
                listKeysBean.put(getKeyBean(keyValue[1], keyIdTwoFeature, groupTwo.name!!, highAddTwo.toInt() and 0xff, lowAddTwo.toInt() and 0xff))
            } else {
                lowAddTwo = 0x00.toByte()
                highAddTwo = 0x00.toByte()
                listKeysBean.put(getKeyBean(keyValue[1], keyIdTwoFeature, getString(R.string.click_config), highAddTwo.toInt() and 0xff, lowAddTwo.toInt() and 0xff))
            }
        } else {
            // Key 0x34 still gets feature 0x03, but with address 0.
            keyIdTwoFeature = 0x03
            lowAddTwo = 0x00.toByte()
            highAddTwo = 0x00.toByte()
        }


        val paramNotOne = byteArrayOf(keyIdOne.toByte(), keyIdOneFeature.toByte(), highAdd, lowAdd, 0x00, keyValue[1].toByte(), keyIdTwoFeature.toByte(), highAddTwo, lowAddTwo, 0x00)
        return paramNotOne
    }

    /**
     * Uses the same two-key layout as the group frames, but with scenes, then sends with type code
     * 1.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        val keyValue_1 = mutableListOf<Int>(0x31, 0x32)
        val keyValue_2 = mutableListOf<Int>(0x33, 0x34)
        val pamaNotOne = getSceneParm(keyValue_1)
        val paramNotTwo = getSceneParm(keyValue_2)
        sceneParamList.add(0, pamaNotOne)
        sceneParamList.add(1, paramNotTwo)

        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        // In route mode this is the only loading dialog, because sendCommon shows its own only on
        // the Bluetooth path.
        showLoadingDialog(getString(R.string.setting_switch))
        sendCommon(sceneParamList, 1)

    }

    /**
     * Positions 0..2 dim and disable one relay toggle, and disabling a single position also forces
     * its off icon. Any other position changes all three, but without touching the icons.
     */
    private fun setRelaySwitchEnable(itemPosition: Int, isEnable: Boolean) {
        when (itemPosition) {
            0 -> {
                if (!isEnable) {
                    tv_light_1.alpha = 0.5f
                    cb_light_1.alpha = 0.5f
                    cb_light_1.setImageResource(R.mipmap.icon_off2)
                    cb_light_1.isEnabled = false
                } else {
                    tv_light_1.alpha = 1f
                    cb_light_1.alpha = 1f
                    cb_light_1.isEnabled = true
                }
            }
            1 -> {
                if (!isEnable) {
                    tv_light_2.alpha = 0.5f
                    cb_light_2.alpha = 0.5f
                    cb_light_2.setImageResource(R.mipmap.icon_off2)
                    cb_light_2.isEnabled = false
                } else {
                    tv_light_2.alpha = 1f
                    cb_light_2.alpha = 1f
                    cb_light_2.isEnabled = true
                }
            }
            2 -> {
                if (!isEnable) {
                    tv_light_3.alpha = 0.5f
                    cb_light_3.alpha = 0.5f
                    cb_light_3.setImageResource(R.mipmap.icon_off2)
                    cb_light_3.isEnabled = false
                } else {
                    tv_light_3.alpha = 1f
                    cb_light_3.alpha = 1f
                    cb_light_3.isEnabled = true
                }
            }
            else -> {
                if (isEnable) {
                    tv_light_1.alpha = 1f
                    cb_light_1.alpha = 1f
                    cb_light_1.isEnabled = true
                    tv_light_2.alpha = 1f
                    cb_light_2.alpha = 1f
                    cb_light_2.isEnabled = true
                    tv_light_3.alpha = 1f
                    cb_light_3.alpha = 1f
                    cb_light_3.isEnabled = true
                } else {
                    tv_light_1.alpha = 0.5f
                    cb_light_1.alpha = 0.5f
                    cb_light_1.isEnabled = false
                    tv_light_2.alpha = 0.5f
                    cb_light_2.alpha = 0.5f
                    cb_light_2.isEnabled = false
                    tv_light_3.alpha = 0.5f
                    cb_light_3.alpha = 0.5f
                    cb_light_3.isEnabled = false
                }
            }
        }
    }


    /**
     * Builds a scene frame: a chosen scene gets feature -0x80, which becomes byte 0x80, and the
     * low byte of its id at index 3 or 8; an unset scene gets feature 0 and id byte 0. For
     * example, scene id 0x105 becomes byte 0x05. The JSON record keeps the full id as an Int in
     * reserveValue_B.
     */
    private fun getSceneParm(keyValue: MutableList<Int>): ByteArray {

        var keyIdOneFeature = -0x80
        val keyIdOne = keyValue[0]//keyId
        var keyIdTwoFeature = -0x80
        val scene = sceneMap[keyValue[0] - 0x31]


        // The default 0x10000 has a low byte of 0, so an unset key sends id byte 0x00.
        var highAddL: Long = 0x10000.toLong()
        if (scene != null && (scene.id == null || scene.id != 0x10000L)) {
            isOK = true
            listKeysBean.put(getKeyBean(keyValue[0], keyIdOneFeature, scene.name, 0, scene.id!!.toInt()))
            highAddL = scene.id!!
        } else {
            keyIdOneFeature = 0x00
            listKeysBean.put(getKeyBean(keyValue[0], keyIdOneFeature, getString(R.string.click_config), 0, 0))
        }


        val sceneTwo = sceneMap[keyValue[1] - 0x31]
        var lowAddTwoL: Long = 0x10000.toLong()
        if (keyValue[1] != 0x34) {//0x34 键不单独配置
            if (sceneTwo != null && (sceneTwo.id == null || sceneTwo.id != 0x10000L)) {
                isOK = true
                listKeysBean.put(getKeyBean(keyValue[1], keyIdTwoFeature, sceneTwo.name, 0, sceneTwo.id!!.toInt()))
                lowAddTwoL = sceneTwo.id!!
            } else {
                keyIdTwoFeature = 0x00
                listKeysBean.put(getKeyBean(keyValue[1], keyIdTwoFeature, getString(R.string.click_config), 0, 0))
            }
        } else
            keyIdTwoFeature = -0x80
        val paramNotOne = byteArrayOf(keyIdOne.toByte(), keyIdOneFeature.toByte(), 0x00, highAddL.toByte(), 0x00, keyValue[1].toByte(), keyIdTwoFeature.toByte(), 0x00, lowAddTwoL.toByte(), 0x00)
        return paramNotOne
    }

    /**
     * Sends the JSON key list to the router with service id "3028", which
     * tzRouterConfigSixSwRecevice matches. Error code 0 only means the request was accepted: a
     * timer with the server's timeout in seconds then reports config_fail unless the notification
     * cancels it first. Each listed error code maps to its own message; 90018 clears local data,
     * starts a fresh sync and closes the screen.
     */
    private fun routerConfigSixSw(id: Long) {
        val keys = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3028", id, configSwitchType, keys)
                ?.subscribe({ t: Response<*> ->
                    LogUtils.v("devy-----------收到路由配置六键请求-------$t")
                    hideLoadingDialog()
                    when (t.errorCode) {
                        0 -> {
                            showLoadingDialog(getString(R.string.please_wait))
                            disposableRouteTimer?.dispose()
                            // The response payload is cast to RouterTimeoutBean; a different
                            // payload type throws inside the subscriber.
                            disposableRouteTimer = Observable.timer((t.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS)
                                    .subscribe {
                                        hideLoadingDialog()
                                        ToastUtils.showShort(getString(R.string.config_fail))
                                    }
                        }

                        90004 ->
                            ToastUtils.showShort(getString(R.string.region_no_router))
                        90005 ->
                            ToastUtils.showShort(getString(R.string.router_offline))
                        90007 ->
                            ToastUtils.showShort(getString(R.string.gp_not_exit))
                        90008 -> {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                        }
                        90018 -> {
                            DBUtils.deleteLocalData()
                            SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.lastUser!!, syncCallbackGet)
                            finish()
                        }
                        90020 ->
                            ToastUtils.showShort(getString(R.string.gradient_not_exit))
                        else -> ToastUtils.showShort(t.message)
                    }
                }, { throwable ->
                    hideLoadingDialog()
                    ToastUtils.showShort(throwable.message)
                })
    }

    /**
     * Builds a frame for two adjacent keys that both target groupMap[0], taking each key's feature
     * from getOnlyGroupOpcode. For example, 0x31 with group 0x8003 gives 31 03 80 03 00 32 02 80
     * 03 00. It returns an empty array only when index 0 has no entry at all.
     */
    private fun getOnlyGroupParam(globleKeyId: Int): ByteArray {
        val group = groupMap[0] ?: return ByteArray(0)

        val lowAddTwo: Byte = (group.meshAddr and 0xFF).toByte()
        val highAddTwo: Byte = (group.meshAddr shr 8 and 0xFF).toByte()

        // The frame is built even for the unset 0x10000 entry, but only a real group sets isOK.
        if (group.id == null || group.id != 0x10000L) {
            isOK = true
        }
        listKeysBean.put(getKeyBean(globleKeyId, getOnlyGroupOpcode(globleKeyId), group.name, highAddTwo.toInt() and 0xff, lowAddTwo.toInt() and 0xff))
        val globleTwoKeyId = globleKeyId + 0x01
        listKeysBean.put(getKeyBean(globleTwoKeyId, getOnlyGroupOpcode(globleTwoKeyId), group.name, highAddTwo.toInt() and 0xff, lowAddTwo.toInt() and 0xff))
        val param = ByteArray(10).apply {
            set(0, globleKeyId.toByte())
            set(1, getOnlyGroupOpcode(globleKeyId).toByte())
            set(2, highAddTwo)
            set(3, lowAddTwo)
            set(4, 0x00)
            set(5, globleTwoKeyId.toByte())
            set(6, getOnlyGroupOpcode(globleTwoKeyId).toByte())
            set(7, highAddTwo)
            set(8, lowAddTwo)
            set(9, 0x00)
        }
        return param
    }


    /**
     * Reconfiguration keeps the device's current mesh address; a new switch takes a fresh one from
     * UserSingleModel. Reconfiguring in scene type (1) skips the mesh-name update and saves right
     * away. Every other case saves only after Commander.updateMeshName succeeds, and moves the
     * result handling onto the main thread.
     */
    @SuppressLint("CheckResult")
    internal fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig()) {
            mDeviceInfo?.meshAddress ?: 0
        } else {
            UserSingleModel.getNewAddress()
        }
        LogUtils.v("devx-----------更新开关新mesh-------$newMeshAddr")
        if (isReConfig() && isConfigGroup == 1) {
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig()) {
                    showRenameDialog(switchDate, false)
                } else {
                    finishAc()
                }
                hideLoadingDialog()
            }

        } else {
            // The device's mesh address is set before updateSwitch runs, because updateSwitch
            // reads it when it looks up and fills the record.
            Commander.updateMeshName(newMeshAddr = newMeshAddr,
                    successCallback = {
                        mDeviceInfo?.meshAddress = newMeshAddr
                        updateSwitch(isConfigGroup)
                        GlobalScope.launch(Dispatchers.Main) {
                            onMeshGroupUpdated()
                        }
                    },
                    failedCallback = {
                        GlobalScope.launch(Dispatchers.Main) {
                            onMeshGroupUpdateFailed()
                        }
                    })
        }
    }

    /**
     * When groupName is exactly "false", an existing record at the device's mesh address gets a
     * default name with the address appended plus the new data. If there is no such record, a new
     * one is created. Any other groupName updates switchDate in place, which must not be null
     * there. Each path writes a config or add log record.
     */
    private fun updateSwitch(isConfigGroup: Int) {
        if (groupName == "false") {


            val dbSixSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (dbSixSwitch != null) {
                dbSixSwitch.name = getString(R.string.s2_three_switch) + "-" + (mDeviceInfo?.meshAddress ?: 0).toString()
                dbSixSwitch.meshAddr = newMeshAddr
                dbSixSwitch.type = isConfigGroup
                setGroupIdsOrSceneIds(isConfigGroup == 0, dbSixSwitch).apply {
                    keys = listKeysBean.toString()
                    backgroundLight = this@ConfigS2ThreeSwitchActivity.backgroundLight
                    resetTime = this@ConfigS2ThreeSwitchActivity.resetTime
                    if (TextUtils.isEmpty(this@ConfigS2ThreeSwitchActivity.version))
                        this@ConfigS2ThreeSwitchActivity.version = mDeviceInfo!!.firmwareRevision
                    version = this@ConfigS2ThreeSwitchActivity.version
                }
                LogUtils.v("devx -- 保存dbSixSwitch " + dbSixSwitch)
                DBUtils.saveSwitch(dbSixSwitch, false)
                if (switchDate != null) {
                    LogRecordUtils.saveLogRecord(action_id.ACTION_SWITCH_CONFIG.value, device_type.SWITCH_SIX_KEY.value, switchDate!!.meshAddr, null,
                            "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}")
                }
                switchDate = dbSixSwitch

            } else {
                val dbSwitch = DbSwitch()
                // The empty record is saved first so the database assigns the id that is then
                // copied into index.
                DBUtils.saveSwitch(dbSwitch, false, dbSwitch.type, dbSwitch.keys)
                val newDbSwitch = setGroupIdsOrSceneIds(isConfigGroup == 0, dbSwitch).also {
                    it.type = isConfigGroup
                    it.macAddr = mDeviceInfo?.macAddress
                    it.meshAddr = mDeviceInfo?.meshAddress ?: 0
                    it.productUUID = mDeviceInfo?.productUUID ?: 0
                    it.index = dbSwitch.id.toInt()
                    it.backgroundLight = this@ConfigS2ThreeSwitchActivity.backgroundLight
                    it.resetTime = this@ConfigS2ThreeSwitchActivity.resetTime
                    if (TextUtils.isEmpty(this@ConfigS2ThreeSwitchActivity.version))
                        this@ConfigS2ThreeSwitchActivity.version = mDeviceInfo!!.firmwareRevision
                    it.version = this@ConfigS2ThreeSwitchActivity.version
                    it.keys = listKeysBean.toString()
                }
                Log.e("devx", "devx*****设置新的开关使用插入替换$newDbSwitch")

                DBUtils.saveSwitch(newDbSwitch, false, newDbSwitch.type, newDbSwitch.keys)
                val deviceDate = java.lang.String.format("{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"%s\",\"version\":\"%s\",\"deviceMeshAddress\":\"%s\",\"mac\":\"%s\"},\"name\":\"%s\"}",
                        newDbSwitch.id, newDbSwitch.version, newDbSwitch.meshAddr, newDbSwitch.macAddr, newDbSwitch.name)
                LogRecordUtils.saveLogRecord(action_id.DEVICE_ADD.value, device_type.SWITCH_SIX_KEY.value, newDbSwitch.meshAddr, newDbSwitch.macAddr, deviceDate)
                LogUtils.v("devx", "devx*****设置新的开关使用插入替换" + DBUtils.allSwitch)
                // Records the add under the id found again by MAC address, together with the
                // switch table name, so the change can be synced.
                DBUtils.recordingChange(DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress
                        ?: "")?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", newDbSwitch.type, newDbSwitch.keys)
                switchDate = newDbSwitch
            }
        } else {
            // This in-place update keeps the name and version and takes the mesh address from the
            // device, or 0 when there is none.
            switchDate!!.type = isConfigGroup
            setGroupIdsOrSceneIds(isConfigGroup == 0, switchDate!!)
            switchDate!!.keys = listKeysBean.toString()
            switchDate?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            switchDate?.backgroundLight = backgroundLight
            switchDate?.resetTime = resetTime
            DBUtils.saveSwitch(switchDate!!, false)
            LogRecordUtils.saveLogRecord(action_id.ACTION_SWITCH_CONFIG.value, device_type.SWITCH_SIX_KEY.value, switchDate!!.meshAddr, null,
                    "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}")
        }
    }

    /**
     * Writes a comma-terminated id list of every map entry, unset ones included, into groupIds or
     * sceneIds, in index order because mutableMapOf keeps insertion order. For example, ids 5,
     * 65536, 65536, 65536 give "5,65536,65536,65536,". A null entry makes !! throw.
     */
    private fun setGroupIdsOrSceneIds(isGroup: Boolean, dbSixSwitch: DbSwitch): DbSwitch {
        val ids = StringBuilder()
        if (isGroup) {
            for ((_, group) in groupMap) {
                ids.append(group!!.id).append(",")
            }
            dbSixSwitch.groupIds = ids.toString()
        } else {
            for ((_, group) in sceneMap) {
                ids.append(group!!.id).append(",")
            }
            dbSixSwitch.sceneIds = ids.toString()
        }
        return dbSixSwitch
    }


    /**
     * initDataToView reads these field names back, so the keys must stay the same for stored
     * switches to load.
     */
    private fun getKeyBean(keyId: Int, featureId: Int, name: String = "", hight8Mes: Int = 0, low8Mes: Int = 0): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("keyId", keyId)
        jsonObject.put("featureId", featureId)
        jsonObject.put("reserveValue_A", hight8Mes)
        jsonObject.put("reserveValue_B", low8Mes)
        jsonObject.put("name", name)
        return jsonObject
    }

    /**
     * Turns on the backlight menu entry after the base class has built the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return onCreateOptionsMenu
    }

    /**
     * The dialog starts at the current brightness, and the chosen value is applied on a background
     * coroutine.
     */
    override fun setBackLight() {
        val speedDialog = SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") {
            GlobalScope.launch {
                applyBackLight(it)
            }
        }
        speedDialog.show()
    }

    /**
     * On status 0, saves the current backgroundLight field into the stored record for switchDate's
     * id; other statuses and a missing record change nothing.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val dbSwitch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        if (cmdBean.status == 0)
            if (dbSwitch != null) {
                dbSwitch.backgroundLight = backgroundLight
                DBUtils.saveSwitch(dbSwitch, false)
            }
    }

    /**
     * Reuses the brightness dialog for the reset time, with isBackLightSet false so it is treated
     * as a reset-time setting.
     */
    override fun setResetTime() {
        super.setResetTime()
        SpeedDialog(this, resetTime, R.style.Dialog, "${getString(R.string.reset_time_setting)}:") {
            GlobalScope.launch {
                applyResetTime(it)
            }
        }.apply {
            isBackLightSet = false
        }.run { show() }
    }
    private fun changeMode() {
        // Clearing isOK forces the user to choose again before the new mode can send.
        isOK = false
        // The mode cycles 0, 1, 2, 0. If the next mode is the one already saved for this switch,
        // the saved keys are reloaded instead of being cleared.
        val type = (configSwitchType + 1) % 3
        if (switchDate != null && type == switchDate!!.type) {
            initDataToView()
        } else {
            // Otherwise every key becomes unset again, the mode is stored and the buttons for that
            // mode are shown with click_config labels.
            setDefaultData()
            when (type % 3) {
                0 -> {
                    configSwitchType = 0
                    setTextColorsAndText(0)
                }
                1 -> {
                    configSwitchType = 1
                    setTextColorsAndText(1)
                }
                2 -> {
                    configSwitchType = 2
                    setTextColorsAndText(2)
                }
            }
        }
    }

    /**
     * setDefaultData runs before setReConfig, so the isChecked flag it gives scene entries follows
     * the reconfiguration state from before this intent is read. Reconfiguration then loads the
     * stored switch and its settings; a new switch starts in scene mode, which matches the default
     * configSwitchType of 1.
     */
    override fun initData() {
        LogUtils.vTag(TAG, "initdata")
        setDefaultData()
        toolbarTv.text = getString(R.string.s2_three_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        setReConfig(groupName != null && groupName == "true")
        fiRename?.run {
            isVisible = isReConfig()
        }
        if (isReConfig()) {
            // The "switch" extra is cast directly to DbSwitch, which throws if it is missing or of
            // another type.
            intent.extras!!.get("switch").also {
                switchDate = it as DbSwitch
                LogUtils.v("devx=========================" + switchDate)
                toolbarTv.text = switchDate?.name
                backgroundLight = switchDate?.backgroundLight ?: 100
                resetTime = switchDate?.resetTime ?: 5
            }
            initDataToView()
        } else {
            setTextColorsAndText(1)
            six_switch_title.text = getString(R.string.scene_switch)
        }

    }

    /**
     * Parses the stored keys and fills the maps and labels for the stored mode; unparseable JSON
     * shows data_empty and leaves the view as it is. Keys outside 0x31..0x33 change no label.
     */
    private fun initDataToView() {
        if (switchDate != null &&
                switchDate?.keys != null) {
            try {
                listKeysBean = JSONArray(switchDate?.keys)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }
            toolbarTv.text = switchDate?.name
            val type = switchDate!!.type
            configSwitchType = type
            clickType = 1
            LogUtils.v(TAG, "测试 configSwitchType is $configSwitchType")
            setTextColorsAndText(type)
            for (position in 0 until listKeysBean.length()) {
                val jSON = listKeysBean.getJSONObject(position)
                val keyId = jSON.getInt("keyId")
                val featureId = jSON.getInt("featureId")
                jSON.getString("name")
                when (type) {
                    0 -> {
                        var group: DbGroup? = null
                        // Rebuilds the 16-bit address from the two stored bytes. For example, A
                        // 0x80 and B 0x03 give 0x8003.
                        val meshAddr = (jSON.getInt("reserveValue_A") shl 8) or jSON.getInt("reserveValue_B")
                        // Feature 0 marks a key saved without a group, so no group lookup is made
                        // for it.
                        if (featureId != 0x00)
                            group = DBUtils.getGroupByMeshAddr(meshAddr)
                        var viewText: String?
                        if (group != null) {
                            groupMap[keyId - 0x31] = group
                            viewText = if (group.name == "") {
                                getString(R.string.click_config)
                            } else
                                group.name
                        } else viewText = getString(R.string.click_config)

                        when (keyId) {
                            0x31 -> six_switch_b1.text = viewText
                            0x32 -> six_switch_b2.text = viewText
                            0x33 -> six_switch_b3.text = viewText

                        }
                    }
                    1 -> {//是scene
                        // Scene records store the scene id in reserveValue_B.
                        val id = jSON.getInt("reserveValue_B")
                        var group = DBUtils.getSceneByID(id.toLong())

                        var viewText: String?
                        if (group != null) {
                            viewText = if (group.name == "") {
                                getString(R.string.click_config)
                            } else
                                group.name
                        } else {
                            viewText = getString(R.string.click_config)
                            // A scene that no longer exists is replaced by an unset entry with id
                            // 0x10000, so sceneMap never holds null for a loaded key.
                            group = DbScene().apply {
                                this.id = 0x10000L
                            }

                        }
                        sceneMap[keyId - 0x31] = group

                        when (keyId) {
                            0x31 -> six_switch_b1.text = viewText
                            0x32 -> six_switch_b2.text = viewText
                            0x33 -> six_switch_b3.text = viewText
                        }
                    }
                    2 -> {
                        var group: DbGroup? = null
                        // In single-group mode, every record resolves to the same group, which
                        // goes into groupMap[0] and currentGroup; the last record with a found
                        // group wins.
                        val meshAddr = jSON.getInt("reserveValue_A") shl 8 or jSON.getInt("reserveValue_B")
                        if (featureId != 0x00)
                            group = DBUtils.getGroupByMeshAddr(meshAddr)
                        var viewText: String?
                        if (group != null) {
                            groupMap[0] = group
                            currentGroup = group
                            viewText = if (group.name == "") {
                                getString(R.string.click_config)
                            } else
                                group.name
                        } else viewText = getString(R.string.click_config)
                        tv_group_config.text = viewText
                    }
                }
            }
        }

    }

    /**
     * Disabled toggles keep their current icon, so relay updates do not override the off icon set
     * by setRelaySwitchEnable.
     */
    private fun setViewImageResource(cbLightL1: ImageView, isOn: Boolean) {

        if (cbLightL1.isEnabled)
            if (isOn) {
                cbLightL1.setImageResource(R.mipmap.icon_on2)
            } else {
                cbLightL1.setImageResource(R.mipmap.icon_off2)
            }
    }

    /**
     * Fills four slots, 0..3, so keys 0x31..0x34 (index keyId - 0x31) always find an entry, and
     * every entry starts unset with id 0x10000.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()

        for (i in 0..3) {
            val group = DbGroup()
            group.id = 0x10000L
            groupMap[i] = group

            val group1 = DbScene()
            group1.id = 0x10000L
            group1.isChecked = !isReConfig()
            sceneMap[i] = group1


        }

    }

    /**
     * Closing through finishAc keeps the reconfiguration check that decides whether to finish or
     * reload the view.
     */
    override fun updateS2Switch() {
        finishAc()
    }

    /**
     * Handles only the notification whose ser_id is "3028". It cancels the timeout timer started
     * in routerConfigSixSw, refreshes the switches in route mode, and for a new switch opens the
     * rename dialog, whose dismissal ends the screen.
     */
    override fun tzRouterConfigSixSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("devy-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id == "3028") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            when (cmdBean.status) {
                0 -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showShort(getString(R.string.config_success))
                        if (Constant.IS_ROUTE_MODE) {
                            updateAllSwitch()
                        }
                        if (!isReConfig()) {
                            showRenameDialog(switchDate, true)
                        }
                    }
                }
                else -> {
                    ToastUtils.showShort(getString(R.string.config_fail))
                }
            }
        }
    }

    /**
     * Modes 0 and 1 show the first three key buttons and hide the group picker. Mode 2 swaps in
     * three buttons with fixed action labels and shows the single-group picker. Any other value,
     * including null, changes nothing.
     */
    private fun setTextColorsAndText(type: Int?) {
        when (type) {
            0 -> {
                six_switch_b1.visibility = View.VISIBLE
                six_switch_b2.visibility = View.VISIBLE
                six_switch_b3.visibility = View.VISIBLE
                six_switch_b4.visibility = View.GONE
                six_switch_b5.visibility = View.GONE
                six_switch_b6.visibility = View.GONE
                tv_group_config.visibility = View.GONE

                six_switch_b1.text = getString(R.string.click_config)
                six_switch_b2.text = getString(R.string.click_config)
                six_switch_b3.text = getString(R.string.click_config)
                six_switch_title.text = getString(R.string.group_switch)//切换群组模式
                control_config.visibility = View.GONE
            }
            1 -> {
                six_switch_b1.visibility = View.VISIBLE
                six_switch_b2.visibility = View.VISIBLE
                six_switch_b3.visibility = View.VISIBLE
                six_switch_b4.visibility = View.GONE
                six_switch_b5.visibility = View.GONE
                six_switch_b6.visibility = View.GONE
                tv_group_config.visibility = View.GONE


                six_switch_b1.text = getString(R.string.click_config)
                six_switch_b2.text = getString(R.string.click_config)
                six_switch_b3.text = getString(R.string.click_config)
                six_switch_title.text = getString(R.string.scene_switch)
                control_config.visibility = View.GONE
            }
            2 -> {
                six_switch_b1.visibility = View.GONE
                six_switch_b2.visibility = View.GONE
                six_switch_b3.visibility = View.GONE
                six_switch_b4.visibility = View.VISIBLE
                six_switch_b5.visibility = View.VISIBLE
                six_switch_b6.visibility = View.VISIBLE

                six_switch_b4.text = "ON/OFF"
                six_switch_b5.text = getString(R.string.light_cycle)
                six_switch_b6.text = getString(R.string.color_temp_cycle)
                tv_group_config.visibility = View.VISIBLE
                tv_group_config.text = getString(R.string.click_config)
                six_switch_title.text = getString(R.string.group_one_switch)
                control_config.visibility = View.GONE
            }
        }
    }

    /**
     * The navigation arrow calls finishAc(true), which finishes without the reconfiguration check.
     */
    override fun initView() {
        LogUtils.vTag(TAG, "initView")
        toolbarTv.setText(R.string.s2_three_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)
        toolbar.setNavigationOnClickListener { finishAc(true) }
        makePop()
    }

    //退出操作
    fun finishAc(isNormal: Boolean = false) {
        // A normal exit, or a non-normal one when the switch is new or getLightValue is 0, drops
        // the Bluetooth connection (outside route mode) and finishes. Otherwise the view is
        // reloaded from the stored keys and the screen stays open.
        if (isNormal) {
            if (!Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                TelinkLightService.Instance()?.disconnect()
            }
            finish()
        } else {
            if (!isReConfig() || getLightValue() == 0) {
                if (!Constant.IS_ROUTE_MODE) {
                    TelinkLightService.Instance()?.idleMode(true)
                    TelinkLightService.Instance()?.disconnect()
                }
                finish()
            } else {
                initDataToView()
            }
        }
    }

    /**
     * Confirm accepts the trimmed name only if compileExChar rejects it, then renames locally, or
     * through the router with a log record in route mode. Dismissing the dialog in any way
     * finishes a new switch's screen, so naming is the last step after the first configuration.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener {
            if (!StringUtils.compileExChar(renameEt?.text.toString().trim { it <= ' ' })) {
                val trim = renameEt?.text.toString().trim { it <= ' ' }

                if (!Constant.IS_ROUTE_MODE) {
                    renameSw(trim)
                } else {
                    routerRenameSw(switchDate!!, trim)
                    LogRecordUtils.saveLogRecord(action_id.DEVICE_MODIFY.value, device_type.SWITCH_SIX_KEY.value, switchDate!!.meshAddr, switchDate!!.macAddr,
                            "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}",
                            Constant.IS_ROUTE_MODE)
                }
                if (!isFinishing)
                    renameDialog.dismiss()
                LogUtils.v("devy改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
            } else
                ToastUtils.showLong(getString(R.string.rename_tip_check))
        }
        renameCancel?.setOnClickListener {
            if (!isFinishing)
                renameDialog.dismiss()
        }
        renameDialog.setOnDismissListener {
            if (!isReConfig())
                finishAc()
        }
    }

    /**
     * Falls back to the stored record at the device's mesh address when switchDate is null; if
     * that lookup also fails, nothing is saved and a failure toast is shown.
     */
    private fun renameSw(trim: String) {

        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        }
        switchDate?.name = trim
        toolbarTv.text = switchDate?.name
        if (switchDate != null) {//写入本地数据库
            DBUtils.saveSwitch(switchDate!!, false)
            LogRecordUtils.saveLogRecord(action_id.DEVICE_MODIFY.value, device_type.SWITCH_SIX_KEY.value, switchDate!!.meshAddr, switchDate!!.macAddr,
                    "{\"device_data\":{\"typeName\":\"S2六键开关\",\"id\":\"" + switchDate!!.id + "\",\"version\":\"" + switchDate!!.version + "\",\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\",\"mac\":\"" + switchDate!!.macAddr + "\"},\"name\":\"" + switchDate!!.name + "\"}",
                    Constant.IS_ROUTE_MODE)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }


    /**
     * Key buttons in scene mode open the chooser in scene mode (EIGHT_SWITCH_TYPE 1) with the
     * current scene id. In the other modes they open the group chooser with no current selection.
     * The single-group picker uses request code 0x21 and passes the current group's address.
     */
    override fun onClick(v: View?) {
        var showMode: Boolean
        when (v?.id) {
            R.id.six_switch_b1 -> {
                showMode = configSwitchType == 1
                configButtonTag = 0
            }
            R.id.six_switch_b2 -> {
                showMode = configSwitchType == 1
                configButtonTag = 1
            }
            R.id.six_switch_b3 -> {
                showMode = configSwitchType == 1
                configButtonTag = 2
            }
            R.id.tv_group_config -> {
                val intent = Intent(this@ConfigS2ThreeSwitchActivity, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                bundle.putInt(Constant.TYPE_VIEW_ADDRESS, currentGroup?.meshAddr ?: 0)
                intent.putExtras(bundle)
                startActivityForResult(intent, 0x21)
                return
            }
            else -> showMode = true
        }

        if (showMode) {
            val intent = Intent(this@ConfigS2ThreeSwitchActivity, ChooseGroupOrSceneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EIGHT_SWITCH_TYPE", 1)
            bundle.putInt(Constant.DEVICE_TYPE, 124)
            if (configSwitchType == 0) {
                val group = groupMap[configButtonTag]
                bundle.putInt(Constant.TYPE_VIEW_ADDRESS, group?.meshAddr ?: 0)
            } else {
                val scene = sceneMap[configButtonTag]
                bundle.putLong(Constant.TYPE_VIEW_ADDRESS, scene?.id ?: 0)
            }
            intent.putExtras(bundle)
            startActivityForResult(intent, requestCodeNum)
        } else {
            val intent = Intent(this@ConfigS2ThreeSwitchActivity, ChooseGroupOrSceneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EIGHT_SWITCH_TYPE", 0)
            bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
            intent.putExtras(bundle)
            startActivityForResult(intent, requestCodeNum)
        }
    }

    /**
     * Per-key results carry a DbScene parcelable in scene mode and a serializable DbGroup
     * otherwise, both under "EIGHT_SWITCH_TYPE". A missing group extra makes the cast throw. A
     * cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var selectedName: String = ""
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeNum) {
            if (configSwitchType == 1) {
                val scene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")
                LogUtils.v(TAG, "选择测试 scene is $scene")
                scene?.let {
                    sceneMap[configButtonTag] = it
                    selectedName = it.name
                }
            } else if (configSwitchType == 0 || configSwitchType == 2) {
                val group: DbGroup = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                LogUtils.v(TAG, "选择测试 group is $group")
                groupMap[configButtonTag] = group
                selectedName = group.name
            }
            when (configButtonTag) {
                0 -> {
                    six_switch_b1.text = selectedName
                }
                1 -> {
                    six_switch_b2.text = selectedName
                }
                2 -> {
                    six_switch_b3.text = selectedName
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 0x21) {
            // The 0x21 result replaces the single-mode group and its label.
            currentGroup = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
            tv_group_config.text = currentGroup?.name
        }
    }

    /**
     * Only logs events of type 97; exceptions, including a null event, are printed and not passed
     * on.
     */
    override fun performed(event: Event<Int>?) {
        try {
            when (event!!.type) {
                97 -> {
                    LogUtils.v(TAG, "getEle is " + event.sender)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getSetLayoutId(): Int {
        return R.layout.s2_s_three_switch
    }

    /**
     * Maps key ids to features for getOnlyGroupParam: 0x31→0x03, 0x32→0x02, 0x33→0x0A, 0x34 and
     * any other id→0x0B.
     */
    private fun getOnlyGroupOpcode(globleKeyId: Int): Int {
        return when (globleKeyId) {
            0x31 -> 0x03
            0x32 -> 0x02
            0x33 -> 0x0A
            0x34 -> 0x0B
            else -> 0x0B
        }
    }

}
