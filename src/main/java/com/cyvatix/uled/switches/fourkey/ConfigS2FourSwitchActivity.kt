package com.cyvatix.uled.switches.fourkey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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

import kotlinx.android.synthetic.main.s2_four_switch.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class ConfigS2FourSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    /**
     * Set to true by getGroupParm or getSceneParm as soon as one key resolves to a real target or
     * a relay key; the builders never set it back to false, only changeMode does, so a later send
     * can pass the check on the strength of an earlier build.
     */
    private var isOK: Boolean = false
    private var clickType: Int = 0
    /**
     * Key descriptors (keyId, featureId, reserveValue_A, reserveValue_B, name) rebuilt by each
     * send*Parms call or parsed from the saved switch in initDataToView; routerConfigFourAndSixSw,
     * updateSwitch and tzRouterConfigFourSwRecevice read it, so one of those must have assigned it
     * first or the lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Target of single-group mode (type 2), taken from the request-33 picker result or from the
     * saved keys; sendSingleGroupParms refuses to run while it is null.
     */
    private var currentGroup: DbGroup? = null
    /**
     * Address written by updateMeshGroup: the device's current mesh address when reconfiguring,
     * otherwise a fresh one from UserSingleModel.getNewAddress().
     */
    private var newMeshAddr: Int = 0
    /**
     * Raw "group" intent extra: "true" turns on reconfig mode in initData, "false" sends
     * updateSwitch down the look-up-or-create path, and any other value, null included, takes the
     * branch that edits switchDate in place.
     */
    private var groupName: String? = null
    /**
     * Starts at 1 so a fresh screen opens in scene mode, matching setTextColorsAndText(1) in
     * initData; the same number is sent to the router as the config type and stored as
     * DbSwitch.type.
     */
    private var configSwitchType: Int = 1 // 配置开关的类型 0 代表组  1代表场景   2代表单灯组
    /**
     * Cycle counter for changeMode, which uses its value modulo 3 as the next mode;
     * setTextColorsAndText resets it to the mode it draws, so from scene mode (1) one tap gives 2
     * (single group) and the next gives 3 % 3 = 0 (two groups).
     */
    private var configSwitchTypeNum: Int = 1//仅仅为了点击之后改变
    /**
     * Values 0..3 index sceneMap directly in onActivityResult, while 4 and 5 are reduced by 4 to
     * reach groupMap[0] and groupMap[1].
     */
    private var configButtonTag: Int = 1 // 配置开关的哪个按钮 0 1 2 3 对应 键值 65 67 68 70   组: 4 5
    /**
     * One request code serves the key pickers and the b5/b6 group pickers; the single-group picker
     * uses 33 instead, and onActivityResult tells them apart by that.
     */
    private var requestCodeNum = 100 //传到下一个页面所需的 请求码
    /**
     * setDefaultData fills all four indices with a DbGroup of id 65536, which getGroupParm treats
     * as unset; only indices 0 and 1 are replaced by the b5/b6 pickers and read by getGroupParm.
     */
    private val groupMap: MutableMap<Int, DbGroup?> = mutableMapOf() //用手机端ui下标和组对应 0 1 2 3
    /**
     * Holds the two 10-byte packets of group or single-group mode, sent in list order by the mesh
     * coroutine.
     */
    private val groupParamList = java.util.ArrayList<ByteArray>()
    internal var mDeviceInfo: DeviceInfo? = null
    /**
     * A DbScene with isChecked true marks a key bound to its own relay (featureId 0x0c), while an
     * unchecked entry with a real id binds a scene (featureId 0x80); id 65536 unchecked leaves the
     * key unset.
     */
    private val sceneMap: MutableMap<Int, DbScene?> = mutableMapOf()//用手机端ui下标和场景对应 0 1 2 3
    private val sceneParamList = java.util.ArrayList<ByteArray>()
    /**
     * Relay state per key index 0..3 with 1 meaning on; toggles and parseRelayStatus write it, and
     * updateSwitch, initSaveName and tzRouterConfigFourSwRecevice hand it to the stored-switch
     * update.
     */
    private val keyArray = arrayListOf(0, 0, 0, 0) // 根据按钮的开关状态更改的数组
    var onOff = 0
    /**
     * Defaults of 100 and 5 hold for a new switch; initData replaces them from the saved switch
     * when reconfiguring, updateSwitch stores them, and the SpeedDialogs open at these values.
     */
    internal var backgroundLight = 100
    internal var resetTime = 5
    /**
     * Display names of the four keys in order 0x41, 0x43, 0x44, 0x46; initStringList must fill all
     * four before any rename icon is tapped, since those handlers index [0]..[3] directly.
     */
    internal var keyNameList: ArrayList<String> = ArrayList()

    override fun setToolBar(): Toolbar {
        return toolbar
    }

    override fun setReConfig() = isReConfig()

    /**
     * An empty or null version leaves firmwareRevision untouched, but the menu item title is set
     * to it whatever it holds.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version))
            mDeviceInfo?.firmwareRevision = version
        fiVersion?.title = version
    }

    /**
     * Falls back to 0 when no device info was passed in the intent.
     */
    override fun setConnectMeshAddr() = mDeviceInfo?.meshAddress ?: 0

    /**
     * Expects a switch row stored under the device MAC, since the !! on the lookup throws
     * otherwise; the log record is written before deleteSwitch so it still carries the row's id,
     * version and name.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val dbSwitch = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            // Same JSON log shape as in updateSwitch, makePop and renameSw: device_data with id,
            // version, mesh address and MAC, plus the switch name.
            val defaultFactory = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"${dbSwitch.id}\",\"version\":\"${dbSwitch.version}\",\"deviceMeshAddress\":\"${dbSwitch.meshAddr}\",\"mac\":\"${dbSwitch.macAddr}\"},\"name\":\"${dbSwitch.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value, Constant.device_type.SWITCH_FOUR_KEY.value, dbSwitch.meshAddr, dbSwitch.macAddr, defaultFactory, Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    /**
     * 112 is the same value this screen passes as DEVICE_TYPE to the scene picker in onClick.
     */
    override fun goOta() {
        if (mDeviceInfo != null)
            deviceOta(mDeviceInfo!!, 112)
        else
            ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    /**
     * A disabled view keeps its current icon, so a key greyed out by setRelaySwitchEnable keeps
     * the off icon set there no matter what later toggles or status reads report.
     */
    private fun setViewImageResource(view: ImageView, bool: Boolean) {
        if (view.isEnabled) {
            if (bool)
                view.setImageResource(R.mipmap.icon_on2)
            else
                view.setImageResource(R.mipmap.icon_off2)
        }
    }

    /**
     * Builds a relay bitmask from the saved switch keys: every key with featureId 12 sets one bit,
     * 0x41 bit 0, 0x43 bit 1, 0x44 bit 2, 0x46 bit 3, and any other key id also lands on bit 0;
     * for example 0x41 and 0x46 with featureId 12 give 1 | 8 = 9.
     */
    private fun getLightValue(): Int {
        var light = 0
        val listKeys = switchDate?.keys
        val listType = Types.newParameterizedType(
            MutableList::class.java, KeyBean::class.java
        )

        // When the keys string is missing or yields no list, the forEach below is skipped and the
        // result stays 0, which finishAc reads as "no relay keys saved".
        val dataBeanList = MoshiUtils.fromJson<MutableList<KeyBean>>(listKeys, listType)

        dataBeanList?.forEach {
            if (it.featureId == 12) {
                when (it.keyId) {
                    0x41 -> light = light or (1 shl 0)
                    0x43 -> light = light or (1 shl 1)
                    0x44 -> light = light or (1 shl 2)
                    0x46 -> light = light or (1 shl 3)
                    else -> light = light or (1 shl 0)
                }
            }
        }
        LogUtils.v("值测试 is $light")
        return light
    }

    /**
     * Wires every control and then schedules one relay-status read; the toggle handlers and
     * all_on/all_off all end in sendRelayControl, which picks mesh or router delivery.
     */
    override fun initListener() {

        toolbar.setOnMenuItemClickListener(menuItemClickListener)
        img_function1.setOnClickListener {
            changeMode()
        }
        four_switch_use_button.setOnClickListener {
            // With no connected device outside router mode, a tap only idles the service and
            // starts reconnect; the configuration is not sent, so the user taps again once
            // connected.
            if (TelinkLightApplication.getApp().connectDevice == null && !IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }
        // Each rename icon opens a dialog prefilled with that key's current name; the new name is
        // checked by confimSaveName (mesh, isLocal true) or routerRenameKey (router, isLocal
        // false), and on success initSaveName shows and stores it.
        img_light1_rename.setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList!![0]) { newName ->
                if (!IS_ROUTE_MODE) {
                    confimSaveName("0", newName, {
                        initSaveName(buildKeyBean(true, 0, newName))
                    }, {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                } else {
                    routerRenameKey("0", newName, onSuccess = {
                        initSaveName(buildKeyBean(false, 0, newName))
                    }, onFailed = {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                }
            }
        }
        // Same flow for key index 1 (key id 0x43).
        img_light2_rename.setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList!![1]) { newName ->
                if (!IS_ROUTE_MODE) {
                    confimSaveName("1", newName, {
                        initSaveName(buildKeyBean(true, 1, newName))
                    }, {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                } else {
                    routerRenameKey("1", newName, onSuccess = {
                        initSaveName(buildKeyBean(false, 1, newName))
                    }, onFailed = {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                }
            }
        }
        // Same flow for key index 2 (key id 0x44).
        img_light3_rename.setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList!![2]) { newName ->
                if (!IS_ROUTE_MODE) {
                    confimSaveName("2", newName, {
                        initSaveName(buildKeyBean(true, 2, newName))
                    }, {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                } else {
                    routerRenameKey("2", newName, onSuccess = {
                        initSaveName(buildKeyBean(false, 2, newName))
                    }, onFailed = {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                }
            }
        }
        // Same flow for key index 3 (key id 0x46).
        img_light4_rename.setOnClickListener {
            AlertDialogUtil.instance.showRenameDialog(this, keyNameList!![3]) { newName ->
                if (!IS_ROUTE_MODE) {
                    confimSaveName("3", newName, {
                        initSaveName(buildKeyBean(true, 3, newName))
                    }, {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                } else {
                    routerRenameKey("3", newName, onSuccess = {
                        initSaveName(buildKeyBean(false, 3, newName))
                    }, onFailed = {
                        ToastUtils.showLong(getString(R.string.rename_faile))
                    })
                }
            }
        }

        four_switch_b1.setOnClickListener(this)
        four_switch_b2.setOnClickListener(this)
        four_switch_b3.setOnClickListener(this)
        four_switch_b4.setOnClickListener(this)
        four_switch_b5.setOnClickListener(this)
        four_switch_b6.setOnClickListener(this)
        four_group_name.setOnClickListener(this)

        // Toggles relay 1 by flipping keyArray[0]: 1 becomes 0 and anything else becomes 1.
        cb_light_1.setOnClickListener {
            var setVal: Int
            if (keyArray[0] == 1) { //打开状态
                setVal = 0
            } else { //关闭状态
                setVal = 1
            }
            // In reconfig mode only the command goes out; keyArray and the icon keep their old
            // value until a status read rewrites them.
            if (!isReConfig()) {
                keyArray[0] = setVal
                setViewImageResource(it as ImageView, keyArray[0] == 1)
            }
            // First argument is the key's bit mask, second the new value placed in that same bit;
            // for key 1 the mask is 0x01 and the value is 0 or 1.
            sendRelayControl(0x01, setVal)
        }
        cb_light_2.setOnClickListener {
            var setVal: Int
            if (keyArray[1] == 1) { //打开状态
                setVal = 0
            } else { //关闭状态
                setVal = 1
            }
            if (!isReConfig()) {
                keyArray[1] = setVal
                setViewImageResource(it as ImageView, keyArray[1] == 1)
            }
            // Key 2 uses mask 0x02, so the value is shifted into bit 1 and becomes 0 or 2.
            sendRelayControl(0x02, setVal shl 1)

        }
        cb_light_3.setOnClickListener {
            var setVal: Int
            if (keyArray[2] == 1) { //打开状态
                setVal = 0
            } else { //关闭状态
                setVal = 1
            }
            if (!isReConfig()) {
                keyArray[2] = setVal
                setViewImageResource(it as ImageView, keyArray[2] == 1)
            }
            // Key 3: mask 0x04 with value 0 or 4.
            sendRelayControl(0x04, setVal shl 2)

        }
        cb_light_4.setOnClickListener {
            var setVal: Int
            if (keyArray[3] == 1) { //打开状态
                setVal = 0
            } else { //关闭状态
                setVal = 1

            }
            if (!isReConfig()) {
                keyArray[3] = setVal
                setViewImageResource(it as ImageView, keyArray[3] == 1)
            }
            // Key 4: mask 0x08 with value 0 or 8.
            sendRelayControl(0x08, setVal shl 3)
        }
        // Switches every selected relay on with one command whose mask and value are equal; when
        // reconfiguring the mask comes from the saved featureId 12 keys, otherwise from the
        // checked sceneMap entries.
        all_on.setOnClickListener {
            var keyArrayOpen = 0

            if (isReConfig()) {
                keyArrayOpen = getLightValue()
            } else {

                // On a fresh screen setDefaultData marks all four entries checked, so before any
                // scene is chosen the mask is 1 | 2 | 4 | 8 = 15; with only entries 0 and 2
                // checked it is 1 | 4 = 5 and the call becomes sendRelayControl(5, 5).
                sceneMap.forEach { (index, scene) ->
                    if (scene!!.isChecked) {
                        var tagTemp = 1 shl index
                        LogUtils.v("value is $tagTemp")
                        keyArrayOpen = keyArrayOpen or tagTemp//已选中的灯
                        keyArray[index] = 1
                        when (index) {
                            0 -> setViewImageResource(cb_light_1, true)
                            1 -> setViewImageResource(cb_light_2, true)
                            2 -> setViewImageResource(cb_light_3, true)
                            3 -> setViewImageResource(cb_light_4, true)
                        }

                    }
                }


            }

            // A mask of 0 (nothing checked, or no relay keys saved) still sends a command.
            sendRelayControl(keyArrayOpen, keyArrayOpen)

        }
        // Mirror of all_on: the same mask selection, but value 0 switches those relays off and the
        // local state goes to 0.
        all_off.setOnClickListener {
            var keyArrayOpen = 0

            if (isReConfig()) {
                keyArrayOpen = getLightValue()
            } else {
                sceneMap.forEach { (index, scene) ->
                    if (scene!!.isChecked) {
                        var tagTemp = 1 shl index
                        keyArrayOpen = keyArrayOpen or tagTemp//已选中的灯
                        keyArray[index] = 0
                        when (index) {
                            0 -> setViewImageResource(cb_light_1, false)
                            1 -> setViewImageResource(cb_light_2, false)
                            2 -> setViewImageResource(cb_light_3, false)
                            3 -> setViewImageResource(cb_light_4, false)
                        }
                    }

                }

            }
            // Mask selects the relays and the value 0x00 clears all of them.
            sendRelayControl(keyArrayOpen, 0x00)
        }


        // Reads the relay state once, one second after the listeners are set; over the mesh the
        // answer comes to relayCallBack, while in router mode the request only starts the read and
        // the state arrives later in tzRouterGetRelay, so the success handler is empty.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            if (!IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress ?: 0, relayCallBack)
            } else {
                // The router read needs a saved switch id; on a fresh screen without switchDate no
                // read is made.
                if (switchDate?.id != null)
                    RouterModel.getSmartRelayStatus(
                        "4028",
                        switchDate!!.id!!.toInt(),
                        switchDate!!.boundMac
                    )
                        ?.subscribe({}) {
                            LogUtils.e(TAG, "获取继电器状态失败")
                        }
            }
        }
    }


    /**
     * Over the mesh the command goes straight to Commander with no confirmation handled here; in
     * router mode the request's answer decides between a toast and a wait dialog.
     */
    private fun sendRelayControl(keyIndex: Int, onOff: Int) {
        if (!IS_ROUTE_MODE)
            Commander.relayControl(mDeviceInfo?.meshAddress ?: 0, keyIndex, onOff)
        else
            RouterModel.controlRelayStatus(
                "S2Four",
                112,
                mDeviceInfo?.meshAddress ?: 0,
                keyIndex,
                onOff
            )
                ?.subscribe({
                    // A non-zero errorCode means the router refused the request, so no wait dialog
                    // or timer is started.
                    if (it.errorCode != 0) {
                        ToastUtils.showShort(it.message)
                        return@subscribe
                    }
                    val msg = getString(R.string.please_wait)
                    showLoadingDialog(msg)
                    // Any earlier timeout is cancelled so only one is pending; tzRouterGetRelay
                    // disposes this one when the new state arrives, otherwise it fires after the
                    // router's timeout plus one second and reports failure.
                    disposableRouteTimer?.dispose()
                    disposableRouteTimer = Observable.timer(
                        it.t.timeout + 1L,
                        TimeUnit.SECONDS
                    ).subscribe {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                    }
                }) {
                    LogUtils.e(TAG, "设置继电器状态失败")
                }
    }


    /**
     * Shows the backlight menu entry in addition to whatever the base menu provides.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuS = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return menuS
    }

    /**
     * Dialog opens at the current backgroundLight; the chosen value goes to applyBackLight on
     * GlobalScope, and the result comes back through tzBackLightStatus.
     */
    override fun setBackLight() {
        val speedDialog = SpeedDialog(
            this,
            backgroundLight,
            R.style.Dialog,
            getString(R.string.back_light_set) + ":",
            action = {
                GlobalScope.launch {
                    applyBackLight(this@ConfigS2FourSwitchActivity, it)
                }
            })
        speedDialog.show()
    }

    /**
     * Status 0 writes the current backgroundLight field into the stored switch; any other status
     * leaves the database untouched.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val dbSwitch = DBUtils.getSwitchByID(switchDate?.id ?: -1L)
        // With no switchDate the lookup uses id -1, and when nothing is found the safe calls below
        // skip the save.
        if (cmdBean.status == 0) {
            dbSwitch?.backgroundLight = backgroundLight
            dbSwitch?.let { DBUtils.saveSwitch(it, false) }
        }

    }

    /**
     * Same SpeedDialog as setBackLight but started at resetTime and passed to applyResetTime.
     */
    override fun setResetTime() {
        super.setResetTime()
        val speedDialog = SpeedDialog(
            this,
            resetTime,
            R.style.Dialog,
            getString(R.string.reset_time_setting) + ":",
            action = {
            GlobalScope.launch {
                applyResetTime(this@ConfigS2FourSwitchActivity, it)
            }
        })
        // Cleared so the dialog is not in its backlight configuration.
        speedDialog.isBackLightSet = false
        speedDialog.show()
    }

    /**
     * Router answer to a relay read or a relay command: it cancels the timeout started in
     * sendRelayControl, hides the wait dialog and applies the reported bits.
     */
    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        LogUtils.v("get status is " + cmdBean.switch_relay_status)
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    /**
     * Mesh path of the relay read; the status byte is sign-extended by toInt (0x8F gives -113),
     * but parseRelayStatus reads only the low four bits, so keys 0..3 still come out as 1, 1, 1,
     * 1.
     */
    private val relayCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }
    }

    /**
     * Bit i of status becomes keyArray[i] and the icon of key i+1; for example status 5 (binary
     * 0101) turns keys 1 and 3 on and keys 2 and 4 off, and bits above 3 are ignored.
     */
    private fun parseRelayStatus(status: Int) {
        val bit0 = status and 0x01
        val bit1 = (status shr 1) and 0x01
        val bit2 = (status shr 2) and 0x01
        val bit3 = (status shr 3) and 0x01
        keyArray[0] = bit0
        keyArray[1] = bit1
        keyArray[2] = bit2
        keyArray[3] = bit3
        setViewImageResource(cb_light_1, bit0 == 1)
        setViewImageResource(cb_light_2, bit1 == 1)
        setViewImageResource(cb_light_3, bit2 == 1)
        setViewImageResource(cb_light_4, bit3 == 1)
    }

    /**
     * Drops the Commander device-state listener once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    /**
     * Starts a Bluetooth auto-connect to this device's MAC and mesh, then watches for up to 10
     * seconds; it does nothing in router mode.
     */
    private fun reconnect() {
        if (IS_ROUTE_MODE) return
        val str = getString(R.string.connect_fail)
        showLoadingDialog(str)
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        // Password: the mesh's factory password for the PIR mesh name, otherwise
        // NetworkFactory.md5 applied to md5(name) + name and cut to its first 16 characters.
        val pwd: String = if (mDeviceInfo?.meshName == PIR_SWITCH_MESH_NAME) {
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
        var disposableTimer: Disposable? = null
        var disposableFast: Disposable? = null
        // Checks once a second; as soon as a device is connected it cancels the 10-second timer,
        // hides the dialog and stops itself, which is why both disposables are declared before
        // they are assigned.
        disposableFast = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                if (TelinkLightApplication.getApp().connectDevice != null || IS_ROUTE_MODE) {
                    disposableTimer?.dispose()
                    hideLoadingDialog()
                    disposableFast?.dispose()
                }
            }
        // After 10 seconds the polling stops and the dialog closes whether or not a connection was
        // made; no error is shown here.
        disposableTimer = Observable.timer(10, TimeUnit.SECONDS)
            .subscribe {
                disposableFast?.dispose()
                hideLoadingDialog()
            }
    }

    /**
     * Values of configSwitchType other than 0, 1 and 2 send nothing.
     */
    private fun confimCongfig() {
        when (configSwitchType) {
            0 -> { //组
                sendParms()
            }
            1 -> { //场景
                sendSceneParms()
            }
            2 -> {
                sendSingleGroupParms()
            }
        }
    }

    /**
     * Single-group mode sends two 10-byte packets, each holding two 5-byte entries [keyId,
     * command, address high, address low, 0]: keys 65 and 67 with commands 1 and 2, then keys 68
     * and 70 with commands 6 and 7, all aimed at currentGroup.
     */
    private fun sendSingleGroupParms() {
        if (currentGroup == null) {
            Toast.makeText(this, R.string.group_no_empty, Toast.LENGTH_SHORT).show()
            return
        }

        var closeParam: ByteArray
        var openParam: ByteArray
        groupParamList.clear()
        listKeysBean = JSONArray()

        var gpAddr = currentGroup!!.meshAddr
        // Group address is split big-endian; meshAddr 0x8003 gives high 0x80 and low 0x03.
        val lowAddr = (gpAddr and 0xff).toByte()
        val hightAddr = (gpAddr shr 8 and 0xff).toByte()
        // The names closeParam and openParam have no effect: the list order (this packet first)
        // decides the sending order.
        closeParam = byteArrayOf(65, 1, hightAddr, lowAddr, 0, 67, 2, hightAddr, lowAddr, 0)
        openParam = byteArrayOf(68, 6, hightAddr, lowAddr, 0, 70, 7, hightAddr, lowAddr, 0)
        groupParamList.add(0, closeParam)
        groupParamList.add(1, openParam)
        // The JSON entries mirror the packets, with featureId equal to the command byte and the
        // address halves in reserveValue_A and reserveValue_B, so initDataToView can rebuild the
        // group from them later.
        listKeysBean.put(getKeyBean(0x41, 1, currentGroup!!.name, gpAddr shr 8 and 0xff, gpAddr and 0xff))
        listKeysBean.put(getKeyBean(0x43, 2, currentGroup!!.name, gpAddr shr 8 and 0xff, gpAddr and 0xff))
        listKeysBean.put(getKeyBean(0x44, 6, currentGroup!!.name, gpAddr shr 8 and 0xff, gpAddr and 0xff))
        listKeysBean.put(getKeyBean(0x46, 7, currentGroup!!.name, gpAddr shr 8 and 0xff, gpAddr and 0xff))
        LogUtils.v("chown獲得的keys是$listKeysBean")
        // Unlike the other two builders, this one has no isOK check; currentGroup alone is
        // required.
        if (!IS_ROUTE_MODE) {
            val msg = getString(R.string.setting_switch)
            showLoadingDialog(msg)
            GlobalScope.launch {
                var delay = 1000L
                for (param in groupParamList) {
                    delay(delay)
                    // Sent without response, so the growing delays are the only spacing: packet 1
                    // at 1.0 s, packet 2 at 2.3 s, then updateMeshGroup at 3.8 s.
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, param)
                    delay += 300
                }
                delay(1500)
                updateMeshGroup(2)
            }
        }else{
            this.routerConfigFourAndSixSw(this.mDeviceInfo?.id ?: 0L)
        }
    }

    /**
     * Keys with featureId 12 show their stored name from keyNameList; every other feature, and any
     * unknown key id, shows the click_config label.
     */
    private fun getKeyName(keyIndex: Int, ctrType: Int): String {
        return if (ctrType == 12)
            when (keyIndex) {
                0x41 -> keyNameList[0]
                0x43 -> keyNameList[1]
                0x44 -> keyNameList[2]
                0x46 -> keyNameList[3]
                else -> getString(R.string.click_config)
            }
        else
            getString(R.string.click_config)//开关名称
    }

    /**
     * Scene mode: the first packet covers keys 0x41 and 0x43 (scene slots 0 and 1), the second
     * keys 0x44 and 0x46 (slots 2 and 3), and listKeysBean receives four entries in that order.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()

        // The names open and close have no effect; getSceneParm decides which slots to use only
        // from whether the first key is 0x41.
        var open: MutableList<Int> = mutableListOf(0x41, 0x43)
        var close: MutableList<Int> = mutableListOf(0x44, 0x46)

        val openParam = getSceneParm(open)
        val closeParam = getSceneParm(close)

        sceneParamList.add(openParam)
        sceneParamList.add(closeParam)

        // Both packets are built before this check, since building them is what sets isOK; when
        // reconfiguring with all four slots unchecked and id 65536, nothing sets it and the toast
        // is shown instead of sending.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        val msg = getString(R.string.setting_switch)
        showLoadingDialog(msg)
        if (!IS_ROUTE_MODE)
            GlobalScope.launch {
                var delay = 1000L
                for (param in sceneParamList) {
                    delay(delay)
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, param)
                    delay += 300
                }
                delay(1500)
                updateMeshGroup(1)
            }
        else
            this.routerConfigFourAndSixSw(this.mDeviceInfo?.id ?: 0L)
    }

    /**
     * Builds one 10-byte scene packet [key1, type1, 0, id1, 0, key2, type2, 0, id2, 0] and appends
     * two JSON entries; for example slot 0 holding scene 7 and slot 1 checked give [0x41, 0x80, 0,
     * 7, 0, 0x43, 0x0C, 0, 0, 0].
     */
    private fun getSceneParm(keys: MutableList<Int>): ByteArray {
        var keyIndex1 = keys[0]//开关1的一键开、
        // A first key of 0x41 selects sceneMap slots 0 and 1; any other first key selects slots 2
        // and 3.
        val sceneIds = if (keyIndex1 == 0x41) 0 else 2


        //开关1、2的场景ctrType和id
        var sceneId1 = 0
        var sceneCtrType1 = 0
        var sceneScene1 = sceneMap[sceneIds]

        // Three cases share this branch: no entry, a checked entry (relay key, featureId 0x0c,
        // counts toward isOK) and an unchecked entry with id 65536 (featureId 0, unset).
        if (sceneScene1 == null || sceneScene1.isChecked || sceneScene1.id == 65536L) {
            //不存在
            sceneCtrType1 = if (sceneScene1?.isChecked == true) {
                isOK = true
                0x0c
            } else {
                sceneCtrType1 = 0
                sceneCtrType1
            }
            // 65536 truncated to a byte is 0, so every non-scene key sends id 0, and its JSON
            // entry stores 0 in reserveValue_B.
            sceneId1 = 65536L.toInt()
            val keyInfoBean = getKeyBean(keyIndex1, sceneCtrType1, getKeyName(keys[0], sceneCtrType1), 0, 0)
            listKeysBean.put(keyInfoBean)
        } else {
            //存在
            isOK = true
            // A real scene sends featureId 0x80 and only the low byte of its id (id 300 would go
            // out as 44), while the JSON keeps the full id in reserveValue_B for initDataToView to
            // look up.
            sceneCtrType1 = 0x80
            sceneId1 = sceneScene1.id!!.toInt()
            val keyInfoBean =
                getKeyBean(keyIndex1, sceneCtrType1 and 0xff, sceneScene1.name!!, 0, sceneScene1.id!!.toInt())
            listKeysBean.put(keyInfoBean)

        }

        var keyIndex2 = keys[1]//开关1的二键开、
        //开关1、2的场景ctrType和id
        var sceneId2 = 0
        var sceneCtrType2 = 0
        var sceneScene2 = sceneMap[sceneIds + 1]

        if (sceneScene2 == null || sceneScene2.isChecked || sceneScene2.id == 65536L) {
            //不存在
            sceneCtrType2 = if (sceneScene2?.isChecked == true) {
                isOK = true
                0x0c
            } else {
                sceneCtrType2 = 0
                sceneCtrType2
            }
            sceneId2 = 65536L.toInt()
            val keyInfoBean = getKeyBean(keyIndex2, sceneCtrType2, getKeyName(keys[1], sceneCtrType2), 0, 0)
            listKeysBean.put(keyInfoBean)
        } else {
            //存在
            isOK = true
            sceneCtrType2 = 0x80
            sceneId2 = sceneScene2.id!!.toInt()
            val keyInfoBean =
                getKeyBean(keyIndex2, sceneCtrType2 and 0xff, sceneScene2.name!!, 0, sceneScene2.id!!.toInt())
            listKeysBean.put(keyInfoBean)

        }

        // 0x80.toByte() is -128 as a signed Kotlin byte but still carries 0x80 on the wire.
        val oneKeyParams = byteArrayOf(
            keyIndex1.toByte(),
            sceneCtrType1.toByte(),
            0,
            sceneId1.toByte(),
            0,
            keyIndex2.toByte(),
            sceneCtrType2.toByte(),
            0,
            sceneId2.toByte()
            , 0
        )
        return oneKeyParams
    }

    /**
     * Two-group mode: groupMap[0] feeds keys 0x41 and 0x43, groupMap[1] feeds keys 0x44 and 0x46,
     * and the two packets differ only in key ids and command.
     */
    private fun sendParms() {
        var closeParam: ByteArray
        var openParam: ByteArray
        groupParamList.clear()
        listKeysBean = JSONArray()

        // getGroupParm picks the command from the first key alone, so the list with 0x41 gives
        // command 8 for both keys and the other list gives 9.
        var open: MutableList<Int> = mutableListOf(0x41, 0x44)
        var close: MutableList<Int> = mutableListOf(0x43, 0x46)

        openParam = getGroupParm(open)
        closeParam = getGroupParm(close)


        groupParamList.add(0, openParam)
        groupParamList.add(1, closeParam)

        // isOK is set only when at least one of the two groups is not id 65536; listKeysBean is
        // already filled at this point even when the send is refused.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!IS_ROUTE_MODE) {
            val msg = getString(R.string.setting_switch)
            showLoadingDialog(msg)
            GlobalScope.launch {
                var delay = 1000L
                for (param in groupParamList) {
                    delay(delay)
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, param)
                    delay += 300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        }else{
            this.routerConfigFourAndSixSw(this.mDeviceInfo?.id ?: 0L)
        }


    }


    /**
     * Posts the key list to the router as KeyBean objects together with configSwitchType; a zero
     * errorCode only means the request was accepted, and the outcome arrives later in
     * tzRouterConfigFourSwRecevice.
     */
    private fun routerConfigFourAndSixSw(id: Long) {
        // Round-trips listKeysBean through its JSON text, so the router receives exactly what
        // updateSwitch would store.
        val list = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw(
            "3027",
            id,
            configSwitchType,
            list
        )
            ?.subscribe({
                LogUtils.v("zcl-----------收到路由配置四键请求-------$it")
                // Any non-zero errorCode closes the wait dialog before the code is handled; code 0
                // reopens it with the please-wait text.
                if (it.errorCode != 0) hideLoadingDialog()
                // Known codes map to specific toasts, and any other code shows the server message.
                when (it.errorCode) {
                    0 -> {
                        val msg = getString(R.string.please_wait)
                        showLoadingDialog(msg)
                        disposableRouteTimer?.dispose()
                        // The router's timeout is used as is, unlike sendRelayControl, which adds
                        // one second; when it fires first the config is reported as failed.
                        disposableRouteTimer = Observable.timer(
                            it.t.timeout,
                            TimeUnit.SECONDS
                        ).subscribe {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.config_fail))
                        }
                    }
                    90004 -> {
                        //没有配置路由服务
                        ToastUtils.showShort(getString(R.string.region_no_router))
                    }
                    90005 -> {
                        //网关不在线
                        ToastUtils.showShort(getString(R.string.router_offline))
                    }
                    90008 -> {
                        //没有绑定路由
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                    }
                    // 90018 wipes local data, starts a full sync for the last user and closes the
                    // screen; DBUtils.getLastUser() must return a user here because of the !!.
                    90018 -> {
                        DBUtils.deleteLocalData()
                        SyncDataPutOrGetUtils.syncGetDataStart(
                            DBUtils.getLastUser()!!,
                            syncCallbackGet
                        )
                        finish()
                    }
                    90007 -> {
                        //组不存在
                        ToastUtils.showShort(getString(R.string.gp_not_exit))
                    }
                    90020 -> {
                        //渐变不存在
                        ToastUtils.showShort(getString(R.string.gradient_not_exit))
                    }
                    else -> ToastUtils.showShort(it.message)
                }
            }) {
                // A transport error also clears the dialog so the screen does not stay blocked.
                hideLoadingDialog()
                ToastUtils.showShort(it.message)
            }
    }

    /**
     * Runs on the GlobalScope coroutine after the mesh packets; the mode number it receives
     * becomes DbSwitch.type in updateSwitch.
     */
    private fun updateMeshGroup(isConfigGroup: Int) {
        // Reconfiguring keeps the device's own address, so the mesh-name update below re-applies
        // the current one.
        newMeshAddr = if (isReConfig()) {
            mDeviceInfo?.meshAddress ?: 0
        } else {
            UserSingleModel.getNewAddress()
        }
        LogUtils.v("chown-----------更新开关新mesh-------$newMeshAddr")
        // Reconfiguring in scene mode skips the mesh-name update and saves at once; since
        // isReConfig() is true there, the Main block ends in finishAc. Every other case renames
        // first and saves only in the success callback, after mDeviceInfo.meshAddress holds the
        // new address that updateSwitch reads.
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
        } else
            Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
                mDeviceInfo?.meshAddress = newMeshAddr
                updateSwitch(isConfigGroup)
                GlobalScope.launch(Dispatchers.Main) { onUpdateMeshGroupSuccess(this@ConfigS2FourSwitchActivity) }
            }, failedCallback = {
                GlobalScope.launch(Dispatchers.Main) {
                    showConfigFailAndFinish(this@ConfigS2FourSwitchActivity)
                }
            })
    }

    override fun updateS2Switch() {
        this.finishAc()
    }

    /**
     * Handles only notices whose ser_id is "3027", the id used in routerConfigFourAndSixSw; status
     * 0 copies the sent key list onto switchDate and passes relay states and key names to
     * routerUpdateSwitch, any other status shows config_fail.
     */
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置八键通知-------$cmdBean")
        // Notices with other ser_id values are ignored, so their wait dialog and timer are left as
        // they are.
        if (cmdBean.ser_id == "3027") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                if (this.switchDate != null)
                    this.switchDate!!.keys = listKeysBean.toString()
                routerUpdateSwitch(keyArray, keyNameList, true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * Chooses one of three save paths by the "group" extra: "false" with a row found by mesh
     * address updates that row, "false" with none creates one, and any other value updates
     * switchDate in place (switchDate must be non-null there).
     */
    private fun updateSwitch(isConfigGroup: Int) {
        // By the time this runs from updateMeshGroup's success callback, mDeviceInfo.meshAddress
        // already equals newMeshAddr, so the lookup and the name below use the new address.
        if (groupName == "false") {
            var dbFourSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (dbFourSwitch != null) {
                // Name is the localized switch name, a dash and the mesh address, for example
                // "<s2_four_switch>-12" for address 12.
                dbFourSwitch.name = getString(R.string.s2_four_switch) + '-' + (mDeviceInfo?.meshAddress ?: 0)
                dbFourSwitch.meshAddr = newMeshAddr
                dbFourSwitch.type = isConfigGroup
                dbFourSwitch = setGroupIdsOrSceneIds(isConfigGroup == 0, dbFourSwitch)
                dbFourSwitch.backgroundLight = backgroundLight
                dbFourSwitch.resetTime = resetTime
                dbFourSwitch.keys = listKeysBean.toString()
                if (TextUtils.isEmpty(version))
                    version = mDeviceInfo!!.firmwareRevision
                dbFourSwitch.version = version
                LogUtils.v("chown -- 保存dbFourSwitch $dbFourSwitch")
                DBUtils.saveSwitch(dbFourSwitch)

                val defaultFactory = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"${dbFourSwitch.id}\",\"version\":\"${dbFourSwitch.version}\",\"deviceMeshAddress\":\"${dbFourSwitch.meshAddr}\",\"mac\":\"${dbFourSwitch.macAddr}\"},\"name\":\"${dbFourSwitch.name}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value, dbFourSwitch.meshAddr, dbFourSwitch.macAddr, defaultFactory, IS_ROUTE_MODE)
                switchDate = dbFourSwitch
            } else {
                // The first save gives the new row its id, which the !! on id below depends on;
                // the row is then filled and saved a second time.
                var dbFourSwitch = DbSwitch()
                DBUtils.saveSwitch(dbFourSwitch, false, dbFourSwitch.type, dbFourSwitch.keys)
                dbFourSwitch = setGroupIdsOrSceneIds(isConfigGroup == 0, dbFourSwitch)
                dbFourSwitch.type = isConfigGroup
                dbFourSwitch.macAddr = mDeviceInfo?.macAddress
                dbFourSwitch.meshAddr = mDeviceInfo?.meshAddress ?: 0
                dbFourSwitch.productUUID = mDeviceInfo?.productUUID ?: 0
                dbFourSwitch.backgroundLight = backgroundLight
                dbFourSwitch.resetTime = resetTime
                // Row id narrowed to Int becomes the display index.
                dbFourSwitch.index = dbFourSwitch.id!!.toInt()
                if (TextUtils.isEmpty(version))
                    version = mDeviceInfo!!.firmwareRevision
                dbFourSwitch.version = version
                dbFourSwitch.keys = listKeysBean.toString()
                DBUtils.saveSwitch(dbFourSwitch, false, dbFourSwitch.type, dbFourSwitch.keys)

                val defaultFactory = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"${dbFourSwitch.id}\",\"version\":\"${dbFourSwitch.version}\",\"deviceMeshAddress\":\"${dbFourSwitch.meshAddr}\",\"mac\":\"${dbFourSwitch.macAddr}\"},\"name\":\"${dbFourSwitch.name}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value, Constant.device_type.SWITCH_FOUR_KEY.value, dbFourSwitch.meshAddr, dbFourSwitch.macAddr, defaultFactory)

                //记录变更
                val switchByMueshAddr = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")
                // Change record uses the id found again by MAC, so it matches the row just saved
                // only if the MAC lookup returns it.
                DBUtils.recordingChange(switchByMueshAddr?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", dbFourSwitch.type, dbFourSwitch.keys)
                switchDate = dbFourSwitch
            }
        } else {
            // This path keeps the stored name and version and changes only type, ids, keys, mesh
            // address, backlight and reset time.
            switchDate!!.type = isConfigGroup
            setGroupIdsOrSceneIds(isConfigGroup == 0, switchDate!!)
            switchDate!!.keys = listKeysBean.toString()
            switchDate?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            switchDate?.backgroundLight = backgroundLight
            switchDate?.resetTime = resetTime
            DBUtils.saveSwitch(switchDate!!)
            val defaultFactory = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}"
            // This log record passes null instead of the MAC.
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value, switchDate!!.meshAddr, null, defaultFactory, IS_ROUTE_MODE)

        }
        // All three paths end here with switchDate set, so the relay states and key names are
        // attached to whichever row was saved.
        SwitchUtils.updateSwitchRelay(switchDate, keyArray, keyNameList)
    }

    /**
     * Joins the ids of all four map entries with a trailing comma, unset ones included; for
     * example group 3 in slot 0 and the rest unset give "3,65536,65536,65536,". Group mode writes
     * groupIds, and every other mode, single-group included, writes sceneIds from sceneMap.
     */
    private fun setGroupIdsOrSceneIds(isConfigGroup: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var groupIds = ""
        if (isConfigGroup) {
            for (entity in groupMap.entries) {
                val dbGroup: DbGroup = entity.value!!
                groupIds = groupIds + dbGroup.id + ","
            }
            dbFourSwitch.groupIds = groupIds
        } else {
            for (entity in sceneMap.entries) {
                val dbGroup: DbScene = entity.value!!
                groupIds = groupIds + dbGroup.id + ","
            }
            dbFourSwitch.sceneIds = groupIds
        }
        return dbFourSwitch
    }

    /**
     * Builds one two-group packet [key1, cmd, high1, low1, 0, key2, cmd, high2, low2, 0]; for
     * example groupMap[0] at 0x8001 with groupMap[1] unset and keys 0x41/0x44 give [0x41, 8, 0x80,
     * 0x01, 0, 0x44, 0, 0, 0, 0].
     */
    private fun getGroupParm(keys: MutableList<Int>): ByteArray {
        // Requires setDefaultData (or a picker result) to have put an entry at index 0, otherwise
        // !! throws.
        var group = groupMap[0]!!
        var keyIndex1 = keys[0]//开关1的一键开、二键开、一键关
        // 开的按键用 8，关的按键用 9，两个按键都按第一个按键判断
        var gpCmd = if (keyIndex1 == 0x41) 8 else 9
        var gpCmd2 = if (keyIndex1 == 0x41) 8 else 9
        var lowAddr1: Byte = 0
        var hightAddr1: Byte

        LogUtils.v("chown ++ -- group1 : $group")

        // An unset group sends command 0 with address 0 and stores a click_config entry, so the
        // key ends up with no action.
        if (group.id == 65536L) {
            val keyInfoBean = getKeyBean(keyIndex1, 0, getString(R.string.click_config), 0, 0)
            listKeysBean.put(keyInfoBean)
            hightAddr1 = 0.toByte()
            gpCmd = 0
        } else {
            isOK = true
            val lowAddr = group.meshAddr and 0xff
            val hightAddr = group.meshAddr shr 8 and 0xff
            lowAddr1 = lowAddr.toByte()//two light mesh address
            hightAddr1 = hightAddr.toByte()

            val keyInfoBean =
                getKeyBean(keyIndex1, gpCmd and 0xff, group.name!!, hightAddr, lowAddr)
            listKeysBean.put(keyInfoBean)

        }


        var keyIndex2 = keys[1]//开关1的一键开、二键开、一键关
        var group2 = groupMap[1]
        var lowAddr2: Byte = 0
        var hightAddr2: Byte = 0

        LogUtils.v("chown ++ -- group2 : $group2")

        // The second slot also accepts a missing entry, unlike the first.
        if (group2 == null || group2.id == 65536L) {
            val keyInfoBean2 = getKeyBean(keyIndex2, 0, getString(R.string.click_config), 0, 0)
            listKeysBean.put(keyInfoBean2)

            gpCmd2 = 0

        } else {
            isOK = true
            val lowAddr = group2.meshAddr and 0xff
            val hightAddr = group2.meshAddr shr 8 and 0xff
            lowAddr2 = lowAddr.toByte()//two light mesh address
            hightAddr2 = hightAddr.toByte()

            val keyInfoBean2 =
                getKeyBean(keyIndex2, gpCmd2 and 0xff, group2.name!!, hightAddr, lowAddr)
            listKeysBean.put(keyInfoBean2)
        }

        // Addresses are high byte first, the same order used in reserveValue_A and reserveValue_B
        // of the JSON entries.
        val oneKeyParams = byteArrayOf(
            keyIndex1.toByte(),
            gpCmd.toByte(),
            hightAddr1,
            lowAddr1,
            0,
            keyIndex2.toByte(),
            gpCmd2.toByte(),
            hightAddr2,
            lowAddr2
            , 0
        )
        return oneKeyParams
    }

    /**
     * Every entry carries all five fields; reserveValue_A and reserveValue_B hold a group
     * address's high and low byte or a scene id in reserveValue_B, and default to 0 with an empty
     * name.
     */
    private fun getKeyBean(
        keyId: Int,
        featureId: Int,
        name: String = "",
        hight8Mes: Int = 0,
        low8Mes: Int = 0
    ): JSONObject {
        val keyInfoBean = JSONObject()
        keyInfoBean.put("keyId", keyId)
        keyInfoBean.put("featureId", featureId)
        keyInfoBean.put("reserveValue_A", hight8Mes)
        keyInfoBean.put("reserveValue_B", low8Mes)
        keyInfoBean.put("name", name)
        return keyInfoBean
    }


    /**
     * Moves to the next of the three modes and starts it empty: the maps are reset and isOK
     * cleared, so earlier choices are dropped.
     */
    private fun changeMode() {

        setDefaultData()
        configSwitchTypeNum++
        isOK = false
        // Arriving back at the saved switch's own type reloads its stored keys, and initDataToView
        // sets configSwitchType itself; on a fresh screen switchDate is null and this never
        // matches.
        if (configSwitchTypeNum % 3 == switchDate?.type) {
            initDataToView()
        } else {
            // Other modes only redraw their layout; scene mode also re-enables the relay controls
            // unless reconfiguring.
            when (configSwitchTypeNum % 3) {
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
     * Positions 0..3 grey out or restore one key's label, relay toggle and rename icon, and any
     * other position (changeMode passes -1) does all four; disabling a single key also forces its
     * off icon, while enabling leaves the icon for later state updates.
     */
    private fun setRelaySwitchEnable(position: Int, enable: Boolean) {
        when (position) {
            0 -> {
                if (!enable) {
                    tv_light_1.alpha = 0.5f
                    cb_light_1.alpha = 0.5f
                    img_light1_rename.alpha = 0.5f
                    img_light1_rename.isEnabled = false
                    cb_light_1.setImageResource(R.mipmap.icon_off2)
                    cb_light_1.isEnabled = false
                } else {
                    tv_light_1.alpha = 1f
                    cb_light_1.alpha = 1f
                    cb_light_1.isEnabled = true
                    img_light1_rename.alpha = 1f
                    img_light1_rename.isEnabled = true
                }
            }
            1 -> {
                if (!enable) {
                    tv_light_2.alpha = 0.5f
                    cb_light_2.alpha = 0.5f
                    img_light2_rename.alpha = 0.5f
                    img_light2_rename.isEnabled = false
                    cb_light_2.setImageResource(R.mipmap.icon_off2)
                    cb_light_2.isEnabled = false
                } else {
                    tv_light_2.alpha = 1f
                    cb_light_2.alpha = 1f
                    cb_light_2.isEnabled = true
                    img_light2_rename.alpha = 1f
                    img_light2_rename.isEnabled = true
                }
            }
            2 -> {
                if (!enable) {
                    tv_light_3.alpha = 0.5f
                    cb_light_3.alpha = 0.5f
                    cb_light_3.setImageResource(R.mipmap.icon_off2)
                    cb_light_3.isEnabled = false
                    img_light3_rename.alpha = 0.5f
                    img_light3_rename.isEnabled = false
                } else {
                    tv_light_3.alpha = 1f
                    cb_light_3.alpha = 1f
                    cb_light_3.isEnabled = true
                    img_light3_rename.alpha = 1f
                    img_light3_rename.isEnabled = true
                }
            }
            3 -> {
                if (!enable) {
                    tv_light_4.alpha = 0.5f
                    cb_light_4.alpha = 0.5f
                    cb_light_4.setImageResource(R.mipmap.icon_off2)
                    cb_light_4.isEnabled = false
                    img_light4_rename.alpha = 0.5f
                    img_light4_rename.isEnabled = false
                } else {
                    tv_light_4.alpha = 1f
                    cb_light_4.alpha = 1f
                    cb_light_4.isEnabled = true
                    img_light4_rename.alpha = 1f
                    img_light4_rename.isEnabled = true

                }
            }
            else -> {
                // Enabling all four restores alpha and clickability but leaves each toggle's icon
                // unchanged.
                if (enable) {
                    tv_light_1.alpha = 1f
                    cb_light_1.alpha = 1f
                    cb_light_1.isEnabled = true
                    tv_light_2.alpha = 1f
                    cb_light_2.alpha = 1f
                    cb_light_2.isEnabled = true
                    tv_light_3.alpha = 1f
                    cb_light_3.alpha = 1f
                    cb_light_3.isEnabled = true
                    tv_light_4.alpha = 1f
                    cb_light_4.alpha = 1f
                    cb_light_4.isEnabled = true
                    img_light1_rename.alpha = 1f
                    img_light1_rename.isEnabled = true
                    img_light2_rename.alpha = 1f
                    img_light2_rename.isEnabled = true
                    img_light3_rename.alpha = 1f
                    img_light3_rename.isEnabled = true
                    img_light4_rename.alpha = 1f
                    img_light4_rename.isEnabled = true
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
                    tv_light_4.alpha = 0.5f
                    cb_light_4.alpha = 0.5f
                    cb_light_4.isEnabled = false
                    img_light1_rename.alpha = 0.5f
                    img_light2_rename.alpha = 0.5f
                    img_light3_rename.alpha = 0.5f
                    img_light4_rename.alpha = 0.5f
                    img_light1_rename.isEnabled = false
                    img_light2_rename.isEnabled = false
                    img_light3_rename.isEnabled = false
                    img_light4_rename.isEnabled = false
                }
            }
        }

    }

    /**
     * Re-enables only the rename icon of one key, leaving its relay toggle as setRelaySwitchEnable
     * left it; other positions do nothing.
     */
    private fun setRenameTrue(position: Int) {
        when (position) {
            0 -> {
                img_light1_rename.alpha = 1f
                img_light1_rename.isEnabled = true
            }
            1 -> {
                img_light2_rename.alpha = 1f
                img_light2_rename.isEnabled = true
            }
            2 -> {
                img_light3_rename.alpha = 1f
                img_light3_rename.isEnabled = true
            }
            3 -> {
                img_light4_rename.alpha = 1f
                img_light4_rename.isEnabled = true
            }

        }
    }

    /**
     * Wires the switch rename dialog inherited from the base class once, from initView.
     */
    private fun makePop() {

        renameConfirm?.setOnClickListener {

            val newName = renameEt?.text.toString().trim { it <= ' ' }
            // compileExChar rejects the name before anything is saved, and the dialog stays open.
            if (StringUtils.compileExChar(newName)) {
                ToastUtils.showLong(getString(R.string.rename_tip_check))
                return@setOnClickListener

            } else if (!IS_ROUTE_MODE) {
                val newName1: String = renameEt?.text.toString().trim { it <= ' ' }
                this.renameSw(newName1)
            } else {
                // Router path renames through routerRenameSw and logs using switchDate's current
                // fields; switchDate must be non-null here.
                this.routerRenameSw(this.switchDate!!,newName)
                val defaultFactory = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value, switchDate!!.meshAddr,switchDate!!.macAddr, defaultFactory, IS_ROUTE_MODE)

            }
            if (!isFinishing)
                renameDialog.dismiss()
            LogUtils.v("zcl改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
            // Toolbar shows the new name right away in both modes, without waiting for the router.
            toolbarTv.text = newName
        }

        renameCancel?.setOnClickListener {
            if (!isFinishing)
                renameDialog.dismiss()
        }
        // On a first-time configuration any dismissal, confirm or cancel, runs finishAc, which
        // then disconnects and closes the screen.
        renameDialog.setOnDismissListener {
            if (!isReConfig())
                finishAc()
        }

    }

    /**
     * The new name is applied after the fallback lookup, so a switch loaded by mesh address is
     * saved with the new name as well.
     */
    private fun renameSw(name: String) {
        // Fallback lookup by the device's mesh address, 0 when there is no device info.
        if (switchDate == null)
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        if (switchDate != null) switchDate!!.name = name

        this@ConfigS2FourSwitchActivity.toolbarTv.text = switchDate?.name

        // When neither source yields a switch, nothing is saved and only the failure toast
        // appears.
        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!)

            val defaultFactory = "{\"device_data\":{\"typeName\":\"S2四键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value, switchDate!!.meshAddr,switchDate!!.macAddr, defaultFactory, IS_ROUTE_MODE)

        } else ToastUtils.showLong(getString(R.string.rename_faile))
    }

    /**
     * reConnect true (toolbar back arrow) always closes, dropping the mesh connection outside
     * router mode; false closes the same way unless the screen edits a saved switch that has at
     * least one featureId 12 key, in which case it stays open and redraws that switch.
     */
    internal fun finishAc(reConnect: Boolean = false) {
        if (reConnect) {
            if (!IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                TelinkLightService.Instance()?.disconnect()
            }
            finish()
        } else {
            // getLightValue returns 0 when no saved key has featureId 12, so such a switch closes
            // like a fresh one.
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

    /** Whether a key may take [name]: a plain name; the save stores it with the switch's relays. */
    private fun confimSaveName(key: String, name: String, onOk: () -> Unit, onFail: () -> Unit) {
        // The key argument appears only in this log line; nothing is stored here, and the caller's
        // onOk path does the storing.
        LogUtils.v("$TAG: name of key $key: $name")
        if (StringUtils.compileExChar(name)) onFail() else onOk()
    }

    /** Router mode: the router reads the key names from the cloud, where initSaveName uploads them. */
    private fun routerRenameKey(key: String, name: String, onSuccess: () -> Unit = {}, onFailed: () -> Unit = {}) =
        confimSaveName(key, name, onSuccess, onFailed)

    /** A renamed key: whether only this phone stores the name, the key's index (0..3), its name. */
    private fun buildKeyBean(isLocal: Boolean, index: Int, name: String) = Triple(isLocal, index, name)

    /** Shows the key's new name (KeyName1..4Listener) and stores it with the switch's relays, uploaded in router mode. */
    private fun initSaveName(key: Triple<Boolean, Int, String>) {
        // Index must be 0..3, since it selects from a four-element listener list and any other
        // value throws IndexOutOfBoundsException.
        val (isLocal, index, name) = key
        listOf(KeyName1Listener(this), KeyName2Listener(this), KeyName3Listener(this), KeyName4Listener(this))[index](name)
        // The last argument is !isLocal, so names entered in router mode (isLocal false) are
        // passed as true and names from the mesh path as false.
        SwitchUtils.updateSwitchRelay(switchDate, keyArray, keyNameList, !isLocal)
    }

    /**
     * Clears before adding so repeated calls keep exactly four default names.
     */
    private fun initStringList() {
        keyNameList.clear()
        keyNameList.add(getString(R.string.light_1))
        keyNameList.add(getString(R.string.light_2))
        keyNameList.add(getString(R.string.light_3))
        keyNameList.add(getString(R.string.light_4))

    }

    /**
     * Reads the device, version and "group" extras, then either loads the saved switch from the
     * "switch" extra or draws an empty scene layout.
     */
    override fun initData() {
        setDefaultData()
        initStringList()

        toolbarTv.text = getString(R.string.s2_four_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")

        // Only the exact text "true" turns on reconfig mode.
        setReConfig(groupName != null && groupName == "true")
        fiRename?.isVisible = isReConfig()

        if (isReConfig()) {
            // Reconfig mode expects a DbSwitch under "switch"; without extras or that entry, the
            // !! or the cast throws.
            val extras = intent.extras!!
            switchDate = extras.get("switch") as DbSwitch
            LogUtils.v("chown=========================" + switchDate)
            toolbarTv.text = switchDate?.name
            backgroundLight = this.switchDate?.backgroundLight ?: 100
            resetTime = this.switchDate?.resetTime ?: 5
            initDataToView()
        } else {
            setTextColorsAndText(1)
        }
    }


    /**
     * Rebuilds the maps, labels and relay controls from the saved switch's keys JSON; when
     * switchDate or its keys are null nothing happens, and unreadable JSON only shows a toast.
     */
    private fun initDataToView() {
        switchDate?.keys?.let {
            try {
                // On failure listKeysBean keeps its previous value (or stays unassigned) and the
                // layout is not changed.
                listKeysBean = JSONArray(it)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }
            // Also overwrites the field, so the use button resends in the saved mode.
            val configSwitchType = switchDate!!.type
            this.configSwitchType = configSwitchType
            clickType = 1
            setTextColorsAndText(configSwitchType)
            LogUtils.v("场景测试", "json is $listKeysBean")
            // The relay panel stays visible only for scene switches.
            if (configSwitchType != 1) {
                this.control_config.visibility = View.GONE
            }
            for (i in 0 until listKeysBean.length()) {
                val keysBeans = listKeysBean.getJSONObject(i)
                val keyIndex2 = keysBeans.getInt("keyId")//按钮编号
                val ctrType2 = keysBeans.getInt("featureId")//命令
                val name = keysBeans.getString("name")//名字
                // Two-group keys store the group address as two bytes; A = 0x80 and B = 0x01 give
                // 0x8001.
                if (configSwitchType == 0) {
                    val reserveValue_A = keysBeans.getInt("reserveValue_A")
                    val reserveValue_B = keysBeans.getInt("reserveValue_B")
                    val gpAddr = (reserveValue_A shl 8) or reserveValue_B

                    // featureId 0 marks an unset key, so no group is looked up for it.
                    val dbGroup = if (ctrType2 == 0) null else DBUtils.getGroupByMeshAddr(gpAddr)
                    val groupName = dbGroup?.let {
                        // Key 0x41 fills groupMap[0], 0x43 fills [2], 0x44 fills [3] and any other
                        // id fills [1], while getGroupParm reads only indices 0 and 1.
                        val index = when (keyIndex2) {
                            0x41 -> 0 //左边一个
                            0x43 -> 2
                            0x44 -> 3
                            else -> 1
                        }//0 1 2 3
                        groupMap.put(index, dbGroup)

                        val grouName1 = if (dbGroup.name == "") {
                            getString(R.string.click_config)
                        } else {
                            dbGroup.name
                        }
                        grouName1
                    } ?: getString(R.string.click_config)

                    // Only keys 0x41 and 0x44 have a visible group button (b5 and b6); the other
                    // keys update groupMap but no label.
                    when (keyIndex2) {
                        0x41 //左边一个
                        -> {
                            four_switch_b5.text = groupName
                        }
                        0x44 -> {
                            four_switch_b6.text = groupName
                        }
                    }
                } else if (configSwitchType == 1) {
                    // Scene keys keep the full scene id in reserveValue_B; relay keys saved with
                    // featureId 12 have 0 there.
                    val sceneId = keysBeans.getInt("reserveValue_B")
                    var sceneBean: DbScene? = DBUtils.getSceneByID(sceneId)

                    LogUtils.v("测试", "featureId is ${ctrType2}")

                    val index = when (keyIndex2) {
                        0x41 //左边一个
                        -> 0
                        0x43 -> 1
                        0x44 -> 2
                        else -> 3
                    }
                    // A scene found in the database disables that key's relay controls; one with
                    // an empty name gets id 65536, so the builders treat the slot as unset.
                    val sceneName = (sceneBean)?.let { //存在
                        sceneBean = it
                        val existName = if (sceneBean!!.name == "") {
                            sceneBean!!.id = 65536L
                            getString(R.string.click_config)
                        } else {
                            sceneBean!!.name

                        }

                        setRelayFalse(keyIndex2)
                        existName
                    } ?: let {
                        sceneBean = DbScene()
                        sceneBean!!.id = 65536L
                        // Setting id twice gives the same result; the id stays 65536 either way.
                        if (ctrType2 == 12) {
                            val sceneName = keysBeans.getString("name")
                            sceneBean!!.id = 65536L
                            sceneBean!!.isChecked = true
                            setRelayFalse(keyIndex2, true)
                            sceneName
                        } else {
                            setRelayFalse(keyIndex2)

                            getString(R.string.click_config)
                        }
                    }
                    // Key 0x41 fills slot 0, 0x43 slot 1, 0x44 slot 2 and any other id slot 3, the
                    // same slots getSceneParm reads.
                    sceneMap[index] = sceneBean

                    // Relay keys (featureId 12) put their saved name on both the relay label and
                    // keyNameList, while scene or unset keys reset that label to the default light
                    // name; the config button always shows sceneName.
                    when (keyIndex2) {
                        0x41 //左边一个
                        -> {
                            if (ctrType2 == 12) {
                                keyNameList?.set(0, sceneName)
                                tv_light_1?.text = sceneName
                            } else {
                                keyNameList?.set(0, getString(R.string.light_1))
                                tv_light_1?.text = keyNameList?.get(0)
                            }
                            four_switch_b1?.text = sceneName
                        }
                        0x46 -> {
                            if (ctrType2 == 12) {
                                keyNameList?.set(3, sceneName)
                                tv_light_4?.text = sceneName
                            } else {
                                keyNameList?.set(3, getString(R.string.light_4))
                                tv_light_4?.text = keyNameList?.get(3)

                            }
                            four_switch_b4?.text = sceneName
                        }
                        0x43 -> {
                            if (ctrType2 == 12) {
                                keyNameList?.set(1, sceneName)
                                tv_light_2?.text = sceneName
                            } else {
                                keyNameList?.set(1, getString(R.string.light_2))
                                tv_light_2?.text = keyNameList?.get(1)

                            }
                            four_switch_b2?.text = sceneName
                        }
                        0x44 -> {

                            if (ctrType2 == 12) {
                                keyNameList?.set(2, sceneName)
                                tv_light_3?.text = sceneName
                            } else {
                                keyNameList?.set(2, getString(R.string.light_3))
                                tv_light_3?.text = keyNameList?.get(2)

                            }
                            four_switch_b3?.text = sceneName
                        }

                    }

                } else if (configSwitchType == 2) {
                    // Single-group keys also store the address in A/B, and every one of them
                    // points at the same group.
                    val reserveValue_A = keysBeans.getInt("reserveValue_A")
                    val reserveValue_B = keysBeans.getInt("reserveValue_B")
                    four_group_name.visibility = View.VISIBLE
                    val groupAddr = (reserveValue_A shl 8) or reserveValue_B
                    // featureId 255 means no group; a lookup that finds nothing also shows
                    // select_group.
                    val dbgroup = if (ctrType2 == 255) null else DBUtils.getGroupByMeshAddr(groupAddr)
                    if (dbgroup != null) {
                        currentGroup = dbgroup
                        four_group_name.text = currentGroup!!.name
                    } else {
                        four_group_name.text = getString(R.string.select_group)
                    }
                }
            }

        }
    }

    /**
     * Maps a key id to its relay position 0..3; the default false disables those controls and true
     * enables them, and unknown key ids are ignored.
     */
    private fun setRelayFalse(keyIndex2: Int, falseValue: Boolean = false) {
        when (keyIndex2) {
            0x41 -> setRelaySwitchEnable(0, falseValue)
            0x46 -> setRelaySwitchEnable(3, falseValue)
            0x43 -> setRelaySwitchEnable(1, falseValue)
            0x44 -> setRelaySwitchEnable(2, falseValue)
        }
    }

    /**
     * The back arrow always calls finishAc(true), so it closes even when reconfiguring.
     */
    override fun initView() {

        toolbarTv.setText(R.string.s2_four_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)
        // finishAc(true) disconnects in mesh mode before closing.
        toolbar.setNavigationOnClickListener { finishAc(true) }
        makePop()
    }

    /**
     * Draws the labels and visibility of one mode and syncs configSwitchTypeNum to it, so
     * changeMode continues the cycle from here; values other than 0, 1 and 2 change nothing.
     */
    private fun setTextColorsAndText(configSwitchType: Int) {

        when (configSwitchType) {
            0 -> {
                four_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b2.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b3.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b4.setTextColor(getColor(R.color.brightness_add_color))

                configSwitchTypeNum = 0
                four_switch_b1.text = getString(R.string.switch_brighntness_on)
                four_switch_b2.text = getString(R.string.switch_color_temp_off)
                four_switch_b3.text = getString(R.string.switch_brighntness_on)
                four_switch_b4.text = getString(R.string.switch_color_temp_off)
                four_group_name.visibility = View.GONE
                four_switch_b5.visibility = View.VISIBLE
                four_switch_b6.visibility = View.VISIBLE

                four_switch_b5.text = getString(R.string.click_config)
                four_switch_b6.text = getString(R.string.click_config)
                four_switch_title.text = getString(R.string.group_two_switch)
                this.control_config.visibility = View.GONE
            }
            1 -> {

                four_switch_b1.setTextColor(getColor(R.color.click_config_color))
                four_switch_b2.setTextColor(getColor(R.color.click_config_color))
                four_switch_b3.setTextColor(getColor(R.color.click_config_color))
                four_switch_b4.setTextColor(getColor(R.color.click_config_color))

                configSwitchTypeNum = 1
                four_group_name.visibility = View.GONE
                four_switch_b5.visibility = View.GONE
                four_switch_b6.visibility = View.GONE
                // A fresh screen shows each key's current name, while reconfiguring shows
                // click_config, which initDataToView then replaces key by key.
                four_switch_b1?.text = if (!isReConfig()) keyNameList!![0] else getString(R.string.click_config)
                four_switch_b2?.text = if (!isReConfig()) keyNameList!![1] else getString(R.string.click_config)
                four_switch_b3?.text = if (!isReConfig()) keyNameList!![2] else getString(R.string.click_config)
                four_switch_b4?.text = if (!isReConfig()) keyNameList!![3] else getString(R.string.click_config)
                four_switch_title.text = getString(R.string.light_scene_switch)
                this.control_config.visibility = View.VISIBLE
                if (!isReConfig()) {
                    setRelaySwitchEnable(-1, true)

                }
            }
            // Single-group mode shows the group picker and fixed labels for the four keys, and
            // hides the relay panel.
            2 -> {
                four_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b2.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b3.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b4.setTextColor(getColor(R.color.brightness_add_color))

                four_group_name.visibility = View.VISIBLE
                configSwitchTypeNum = 2
                four_switch_b1.text = "ON"
                four_switch_b2.text = "OFF"
                four_switch_b3.text = getString(R.string.brightness_add)
                four_switch_b4.text = getString(R.string.brightness_minus)
                four_switch_b5.visibility = View.GONE
                four_switch_b6.visibility = View.GONE
                four_switch_title.text = getString(R.string.single_brighress_group_switch)
                this.control_config.visibility = View.GONE

            }

        }

    }

    /**
     * Puts an entry with id 65536 in all four slots of both maps, which the builders treat as
     * unset.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (i in 0 until 4) {
            val dbGroup = DbGroup()
            dbGroup.id = 65536L
            groupMap[i] = dbGroup
            val dbScene = DbScene()
            dbScene.id = 65536L
            // On a fresh screen every scene slot starts checked, so it counts as a relay key and
            // lets sendSceneParms pass its isOK check before any scene is chosen; when
            // reconfiguring the slots start unchecked.
            dbScene.isChecked = !isReConfig()
            sceneMap[i] = dbScene

        }
    }

    /**
     * Keys b1..b4 open the scene picker only in scene mode, b5/b6 and the group name open group
     * pickers and return early, and configButtonTag tells onActivityResult which slot the result
     * belongs to.
     */
    override fun onClick(v: View?) {
        var flag: Boolean = true
        when (v?.id) {
            R.id.four_switch_b1 -> {
                configButtonTag = 0
                // Outside scene mode flag ends false, so tapping b1..b4 still records the tag but
                // opens nothing.
                flag = configSwitchType == 1

            }
            R.id.four_switch_b2 -> {
                flag = configSwitchType == 1
                configButtonTag = 1
            }

            R.id.four_switch_b3 -> {
                flag = configSwitchType == 1

                configButtonTag = 2
            }

            R.id.four_switch_b4 -> {
                flag = configSwitchType == 1
                configButtonTag = 3
            }
            // Single-group picker uses request code 33 and passes the current group's address, 0
            // when none is chosen.
            R.id.four_group_name -> {
                val intent2 = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                bundle.putInt(Constant.TYPE_VIEW_ADDRESS, currentGroup?.meshAddr ?: 0)

                intent2.putExtras(bundle)
                startActivityForResult(intent2, 33)
                return

            }

            // b5 edits groupMap[0] (tag 4) and b6 edits groupMap[1] (tag 5), each passing its
            // current group's address, which is 0 for an unset DbGroup whose meshAddr was never
            // set.
            R.id.four_switch_b5 -> {
                configButtonTag = 4
                val intent1 = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[0]?.meshAddr ?: 0)
                intent1.putExtras(bundle)
                startActivityForResult(intent1, requestCodeNum)
                return
            }
            R.id.four_switch_b6 -> {
                configButtonTag = 5
                val intent1 = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[1]?.meshAddr ?: 0)
                intent1.putExtras(bundle)
                startActivityForResult(intent1, requestCodeNum)
                return
            }


        }

        // KEY_DATA carries the key number 1..4 (tag + 1), and TYPE_VIEW_ADDRESS the current scene
        // id as a Long, 65536 for an unset slot, whereas the group pickers pass an Int there.
        if (flag) {
            val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
            bundle.putInt(Constant.DEVICE_TYPE, 112)
            bundle.putInt("KEY_DATA", configButtonTag + 1)
            // Falls back to 0 when the slot has no entry.
            bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0L)

            intent.putExtras(bundle)
            startActivityForResult(intent, requestCodeNum)
        }


    }

    /**
     * Request 100 results go to the slot named by configButtonTag, request 33 results to
     * currentGroup; cancelled results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeNum) {
            var clickName = ""
            // Both group modes read a DbGroup from the EIGHT_SWITCH_TYPE extra; the cast throws
            // when data or the extra is missing.
            if (configSwitchType == 0 || configSwitchType == 2) {
                val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                // Only tags 4 and 5 reach this line in practice, giving groupMap indices 0 and 1.
                groupMap[configButtonTag - 4] = group
                clickName = group.name!!
            } else {
                // A KEY_DATA extra in the reply turns the slot into a checked relay key named
                // after the key's current name, instead of binding a scene.
                if (data?.hasExtra("KEY_DATA") == true) { //代表开关没有配置场景
                    clickName = when (configButtonTag) {
                        0 -> keyNameList!![0]
                        1 -> keyNameList!![1]
                        2 -> keyNameList!![2]
                        3 -> keyNameList!![3]
                        else -> getString(R.string.light_1)
                    }

                    val dbScene = DbScene()
                    dbScene.isChecked = true
                    dbScene.id = 65536L
                    sceneMap[configButtonTag] = dbScene
                    // When reconfiguring, the relay controls are enabled only if
                    // DeviceUtil.getKeyIsConfigLight says so for this key; on a fresh screen they
                    // always are.
                    setRelaySwitchEnable(configButtonTag, !isReConfig() || DeviceUtil.getKeyIsConfigLight(switchDate,configButtonTag))
                    setRenameTrue(configButtonTag)

                } else {
                    // A scene result is stored unchecked, so getSceneParm sends it as featureId
                    // 0x80, and the key's relay controls are disabled.
                    val sceneBean = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE") as DbScene
                    sceneBean.isChecked = false
                    sceneMap[configButtonTag] = sceneBean
                    sceneMap[configButtonTag]?.isChecked = false
                    clickName = sceneBean.name!!
                    setRelaySwitchEnable(configButtonTag, false)

                }
            }
            // Tags 0..5 match buttons b1..b6, so the chosen name appears on the button that was
            // tapped.
            when (configButtonTag) {
                0 -> four_switch_b1?.text = clickName
                1 -> four_switch_b2?.text = clickName
                2 -> four_switch_b3?.text = clickName
                3 -> four_switch_b4?.text = clickName
                4 -> four_switch_b5?.text = clickName
                5 -> four_switch_b6?.text = clickName
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 33) {
            currentGroup = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
            LogUtils.v("chown ============== $currentGroup")
            four_group_name.text = currentGroup?.name
        }
    }

    override fun getSetLayoutId(): Int {
        return R.layout.s2_four_switch
    }

}
