/*
 * Configures a one-button wall switch so its key triggers either a group or a scene, and saves the
 * result locally. The user flips between group and scene mode and picks a target through a chooser
 * screen. On confirm, the selection becomes both a byte command and a JSON key description in
 * listKeysBean. Over a direct Bluetooth mesh link the bytes are sent to the device and the switch
 * is given a mesh address; in router mode the JSON goes to the router, and a later notification
 * reports the outcome. The stored DbSwitch is then created or updated, and a first-time setup ends
 * with a rename dialog.
 */
package com.cyvatix.uled.switches.onekey

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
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
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.cyvatix.uled.util.UserSingleModel
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.e1_one_switch.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ConfigE1OneSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    private var clickType = 0
    /**
     * JSON array of key descriptions built by getKeyBean. It is rebuilt on every confirm, and
     * initDataToView reloads it from a saved switch. Its text becomes DbSwitch.keys, and in router
     * mode it is sent as the KeyBean list.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Set to true only once getGroupParam or getSceneParam finds a real selection. changeMode
     * clears it. The send methods stop and show a toast while it is false.
     */
    private var isOK: Boolean = false
    /**
     * Mesh address given to the switch during updateMeshGroup: the current address on
     * reconfiguration, otherwise a fresh one from UserSingleModel.
     */
    private var newMeshAddr: Int = 0
    var mDeviceInfo: DeviceInfo? = null
    /**
     * Raw "group" intent extra. "true" marks a reconfiguration, and updateSwitch treats "false" as
     * a new device that needs a lookup or insert.
     */
    private var groupName: String? =null

    /**
     * Mode sent to the device and the router: 0 binds the key to a group, 1 binds it to a scene.
     */
    private var configSwitchType = 1
    /**
     * Counter that changeMode increments and reduces modulo 2 to flip modes. setTextColorsAndText
     * resets it to the mode shown, so the next flip starts from the current mode.
     */
    private var configSwitchTypeNum = 1 //0 group 1 scene
    /**
     * Key into groupMap and sceneMap for the button being edited. The single button uses 0.
     */
    private var configButtonTag = 1 //0 b1
    private val requestCodeNum = 100
    /**
     * Selected group per button index. An entry whose id is 65536 is the placeholder that
     * setDefaultData writes for "nothing chosen yet".
     */
    private val groupMap = mutableMapOf<Int, DbGroup>()
    /**
     * Byte commands queued for the mesh send loop. sendParams clears the list and fills it on each
     * confirm.
     */
    private val groupParamList = mutableListOf<ByteArray>()
    private val sceneMap = mutableMapOf<Int, DbScene>()
    private val sceneParamList = mutableListOf<ByteArray>()


    override fun setToolBar() = toolbar

    override fun setReConfig(): Boolean {
        return isReConfig()
    }

    /**
     * Only a non-empty version overrides the device's firmwareRevision. The version text also
     * becomes the title of the version menu item, if that item exists.
     */
    override fun setVersion() {
        if (version != null && version != "")
            mDeviceInfo?.firmwareRevision = version
        getFiVersion()?.run { title = version }
    }

    /**
     * Falls back to 0 when no device info was passed in.
     */
    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    /**
     * Writes a factory-reset log record and then deletes the switch by its mesh address. Without
     * device info it only shows an invalid-data toast.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            // The !! requires a stored switch with this device's MAC. A missing record throws
            // here, before anything is logged or deleted.
            val switch = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\"," +
                    "\"id\":\"${switch.id}\"," +
                    "\"version\":\"${switch.version}\"," +
                    "\"deviceMeshAddress\":\"${switch.meshAddr}\"," +
                    "\"mac\":\"${switch.macAddr}\"},\"name\":\"${switch.name}\"}"
            LogRecordUtils.saveLogRecord(
                    Constant.action_id.DEVICE_DEFAULT_FACTORY.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    switch.meshAddr,
                    switch.macAddr,
                    logMessage, isRouteModel = Constant.IS_ROUTE_MODE
            )
            deleteSwitch(mDeviceInfo!!.meshAddress)

        } else
            ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun goOta() {
        if (mDeviceInfo != null) {
            deviceOta(
                mDeviceInfo!!, 116
            )
        } else
            ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun reName() {
        showRenameDialog(getSwitchDate(), false)
    }


    /**
     * The confirm button reconnects first when there is no connected device and router mode is
     * off. Otherwise it goes straight to sending the configuration.
     */
    override fun initListener() {
        toolbar.setOnMenuItemClickListener(getMenuItemClickListener())
        img_function1.setOnClickListener { changeMode() }
        one_switch_use_button.setOnClickListener {
            // After a reconnect, the user has to press confirm again; the reconnect path does not
            // resume the send.
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else
                confimCongfig()
        }
        one_switch_b1.setOnClickListener(this)
    }

    /**
     * Starts an automatic connect to this device's MAC. A one-second poll and a ten-second timer
     * race each other, and whichever finishes first cancels the other and hides the loading
     * dialog.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE)
            return ;
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)

        // Switches with the PIR mesh name use the mesh factory password. Any other switch uses the
        // first 16 characters of md5(md5(meshName) + meshName).
        connectParams.setPassword(
                if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME)
                    TelinkLightApplication.getApp().mesh.factoryPassword.toString()
                else
                    NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16))
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)  // time out
        connectParams.setConnectMac(mDeviceInfo?.macAddress)  // mac

        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)
        var d: Disposable? = null
        var disposableResult: Disposable? = null
        // Every second, checks for a connected device or router mode. On success it cancels the
        // timeout and stops itself.
        d = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    if ((TelinkLightApplication.getApp().connectDevice != null) || Constant.IS_ROUTE_MODE) {
                        disposableResult?.dispose()
                        hideLoadingDialog()
                        d?.dispose()
                    }
                }

        // Ten-second limit: stops polling and hides the dialog whether or not a connection came
        // up.
        disposableResult = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe {
                    d?.dispose()
                    hideLoadingDialog()
                }
    }

    /**
     * Dispatches on the current mode. Values other than 0 or 1 send nothing.
     */
    private fun confimCongfig() {
        when (configSwitchType) {
            0 -> {
                sendParams()
            }
            1 -> {
                sendSceneParams()
            }
        }
    }

    /**
     * Builds the scene command and its JSON key, then sends it over the mesh or through the
     * router. The loading dialog is shown before either path.
     */
    private fun sendSceneParams() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        val scene = getSceneParam()
        sceneParamList.add(scene)

        // getSceneParam has already run, so listKeysBean still holds the placeholder key when this
        // returns early.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        if (!Constant.IS_ROUTE_MODE) {
            // Runs off the main thread. The first command waits 1000 ms, and each later one waits
            // 300 ms longer than the one before. With the single entry here, the send happens at 1
            // s and the mesh update at about 2.5 s.
            GlobalScope.launch {
                var sendTime = 1000L
                for (ByteArray in sceneParamList) {
                    delay(sendTime)
                    TelinkLightService.Instance().sendCommandNoResponse(0xf1.toByte(),
                        mDeviceInfo?.meshAddress ?: 0, ByteArray)
                    sendTime += 300
                }
                delay(1500)
                updateMeshGroup(1)
            }

        } else
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0L)
    }

    /**
     * Returns the five-byte scene command for key 0x11 and records the matching JSON key. Without
     * a selection, or with the 65536 placeholder, both use feature 0 and isOK is left unchanged.
     */
    private fun getSceneParam(): ByteArray {
        val group = sceneMap[0]
        if (group == null || (group.id != null && group.id == 65536L)) {
            listKeysBean.put(getKeyBean(0x11, 0, name = getString(R.string.click_config)))
            val localKey = 65536
            // 65536.toByte() is 0, so the placeholder command is 0x11, 0, 0, 0, 0.
            return byteArrayOf(0x11, 0, 0, localKey.toByte(), 0)
        }
        isOK = true
        listKeysBean.put(getKeyBean(0x11, 0x80, group.name, 0, group.id.toInt()))
        // The command carries only the low byte of the scene id, while the JSON key keeps the full
        // id in reserveValue_B. For example, id 300 sends 0x2C but stores 300.
        return byteArrayOf(0x11, 0x80.toByte(), 0, group.id.toByte(), 0)
    }

    /**
     * Group counterpart of sendSceneParams. Unlike the scene path, the loading dialog here is
     * shown only for the mesh path.
     */
    private fun sendParams() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        var groupAddr = getGroupParam()
        LogUtils.v("chown獲得的keys是$listKeysBean")
        // Inserts at the front of the list, which was just cleared, so it ends up as the only
        // entry.
        groupParamList.add(0, groupAddr)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                var sendTime = 1000L
                for (ByteArray in groupParamList) {
                    delay(sendTime)
                    TelinkLightService.Instance().sendCommandNoResponse(0xf1.toByte(),mDeviceInfo?.meshAddress ?: 0, ByteArray)
                    sendTime += 300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        } else
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0L)
    }


    /**
     * Enables the backlight menu entry once the base menu has been created.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val b = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return b
    }

    /**
     * Opens a slider dialog that starts at the current backgroundLight. The chosen value is
     * applied in a coroutine. tzBackLightStatus stores the field once the router reports success.
     */
    override fun setBackLight() {
        SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") {
            GlobalScope.launch {
                applyBackLightSetting(it)
            }
        }.show()
    }
    var backgroundLight = 100
    /**
     * Same slider dialog, but for the reset time. isBackLightSet = false tells the dialog it is
     * not editing the backlight.
     */
    override fun setResetTime() {
        super.setResetTime()
        SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") {
            GlobalScope.launch {
                applyResetTimeSetting(it)
            }
        }.apply {
            isBackLightSet = false
        }.show()
    }
    var resetTime = 5

    /**
     * Sends the key list to the router under ser_id "3027". Error code 0 means accepted, not
     * finished: the result arrives later in tzRouterConfigFourSwRecevice.
     */
    private fun routerConfigFourAndSixSw(deviceId: Long) {
        val toString = listKeysBean.toString()
        // Round-trips listKeysBean through its JSON text to get typed KeyBean objects for the
        // router request.
        val arrayList = com.cyvatix.uled.gateway.util.GsonUtil.stringToList(toString, KeyBean::class.java)
        LogUtils.v("chown listKeysBean "+arrayList)
        var observable = RouterModel.configFourAndSixSw("3027", deviceId, configSwitchType, arrayList)
        if (observable != null) {
            observable.subscribe(Consumer {
                LogUtils.v("zcl-----------收到路由配置四键请求-------" + it)
                hideLoadingDialog()
                when (it.errorCode) {
                    0 -> {
                        showLoadingDialog(getString(R.string.please_wait))
                        disposableRouteTimer?.dispose()
                        // Uses the timeout the router returned. If no "3027" notification cancels
                        // this timer first, a failure toast is shown.
                        disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS).subscribe {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.config_fail))

                        }
                    }
                    90008 -> {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))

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
                    // Clears local data, starts a fresh sync for the last user, and closes this
                    // screen.
                    90018 -> {
                        DBUtils.deleteLocalData()
                        val loginUser = DBUtils.getLastUser()
                        SyncDataPutOrGetUtils.syncGetDataStart(loginUser!!, syncCallbackGet)
                        finish()
                    }

                    90020 -> {
                        ToastUtils.showShort(getString(R.string.gradient_not_exit))
                    }
                    else -> {

                        ToastUtils.showShort(it.message)
                    }
                }
            }, Consumer {
                hideLoadingDialog()
                ToastUtils.showShort(it.message)
            })
        }
    }

    /**
     * Assigns the mesh address and, on success, saves the switch with the given mode (0 group, 1
     * scene). Both callbacks switch to the main thread before touching the dialog or toasts.
     */
    private fun updateMeshGroup(switchType: Int) {
        newMeshAddr = if (isReConfig()) {
            mDeviceInfo?.meshAddress ?: 0
        } else {
            UserSingleModel.getNewAddress()
        }
        LogUtils.v("chown-----------更新开关新mesh-------" + newMeshAddr)
        Commander.updateMeshName(newMeshAddr, {
            // The device info takes the new address before updateSwitch runs, so the lookups there
            // see the new value.
            mDeviceInfo?.meshAddress = newMeshAddr
            updateSwitch(switchType)
            GlobalScope.launch(Dispatchers.Main) {
                hideLoadingDialog()
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig()) {
                    showRenameDialog(getSwitchDate()!!, true)
                } else {
                    finish()
                }
            }
        }, {
            GlobalScope.launch(Dispatchers.Main) {
                hideLoadingDialog()
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        })

    }
    /**
     * Router notification for the request sent in routerConfigFourAndSixSw. Only ser_id "3027" is
     * handled: it stops the timeout and then follows the same success path as the mesh flow.
     */
    override fun tzRouterConfigFourSwRecevice (cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置八键通知-------" + cmdBean)
        if (cmdBean.ser_id == "3027") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort(getString(R.string.config_success))
                    if (Constant.IS_ROUTE_MODE) {
                        updateAllSwitch()
                    }
                    if (!isReConfig()) {
                        val dbSwitch = getSwitchDate()!!
                        showRenameDialog(dbSwitch, true)
                    } else {
                        finish()
                    }
                }
            } else
                ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    /**
     * 路由返回的背光设置结果，成功时保存新的背光值
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        // Status 0 means the router applied the backlight. The value currently held in
        // backgroundLight is then written to the stored switch, if one is found.
        LogUtils.v(TAG, "cmdBean is $cmdBean")

        val switchTemp = DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1)
        if (cmdBean.status == 0) {
            switchTemp?.backgroundLight = backgroundLight
            if (switchTemp != null)
                DBUtils.saveSwitch(switchTemp, false)
        }
    }



    /**
     * Persists the configuration in one of three ways. When groupName is "false", an existing
     * record found by mesh address is updated, or a new one is inserted. In every other case the
     * switch passed in through the intent is updated.
     */
    private fun updateSwitch(switchType: Int) {
        if (groupName == "false") {
            // mDeviceInfo.meshAddress already holds newMeshAddr at this point, so the lookup uses
            // the new address.
            val switchData = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress?:0)
            if (switchData != null) {
                switchData.apply {
                    name = getString(R.string.e1_one_switch) + '-'+ (mDeviceInfo?.meshAddress?:0)
                    meshAddr = newMeshAddr
                    type = switchType
                    setGroupIdsOrSceneIds(switchType==0, this)
                    keys = listKeysBean.toString()
                    backgroundLight = this@ConfigE1OneSwitchActivity.backgroundLight
                    resetTime = this@ConfigE1OneSwitchActivity.resetTime
                    // When no version was supplied, the device's firmwareRevision is copied into
                    // the activity field before it is stored.
                    if (this@ConfigE1OneSwitchActivity.version.isNullOrEmpty())
                        this@ConfigE1OneSwitchActivity.version = mDeviceInfo!!.firmwareRevision
                    version = this@ConfigE1OneSwitchActivity.version
                }
                LogUtils.v("chown" + " -- 保存dbFourSwitch " + switchData)
                DBUtils.saveSwitch(switchData)
                val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\"," +
                        "\"id\":\"${switchData.id}\"," +
                        "\"version\":\"${switchData.version}\"," +
                        "\"deviceMeshAddress\":\"${switchData.meshAddr}\"," +
                        "\"mac\":\"${switchData.macAddr}\"},\"name\":\"${switchData.name}\"}"
                LogRecordUtils.saveLogRecord(
                        Constant.action_id.ACTION_SWITCH_CONFIG.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        switchData.meshAddr,
                        switchData.macAddr,
                        logMessage, isRouteModel = Constant.IS_ROUTE_MODE
                )
                setSwitchDate(switchData)
            } else  {
                val dbFourSwitch = DbSwitch()
                // The new record is saved before its fields are filled, and saved again below. id
                // is read between the two saves to set index.
                DBUtils.saveSwitch(dbFourSwitch, false,  dbFourSwitch.type, dbFourSwitch.keys)
                val rs =setGroupIdsOrSceneIds(switchType==0, dbFourSwitch)
                rs.apply {
                    type = switchType
                    macAddr = mDeviceInfo?.macAddress
                    meshAddr = mDeviceInfo?.meshAddress?:0
                    productUUID = mDeviceInfo?.productUUID?:0
                    index = id.toInt()
                    backgroundLight = this@ConfigE1OneSwitchActivity.backgroundLight
                    resetTime = this@ConfigE1OneSwitchActivity.resetTime
                    if (this@ConfigE1OneSwitchActivity.version.isNullOrEmpty())
                        this@ConfigE1OneSwitchActivity.version = mDeviceInfo!!.firmwareRevision
                    version = this@ConfigE1OneSwitchActivity.version
                    keys = listKeysBean.toString()
                }
                Log.e("chown", "chown*****设置新的开关使用插入替换$rs")
                DBUtils.saveSwitch(dbFourSwitch, false, dbFourSwitch.type, dbFourSwitch.keys)

                val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\"," +
                        "\"id\":\"${dbFourSwitch.id}\"," +
                        "\"version\":\"${dbFourSwitch.version}\"," +
                        "\"deviceMeshAddress\":\"${dbFourSwitch.meshAddr}\"," +
                        "\"mac\":\"${dbFourSwitch.macAddr}\"},\"name\":\"${dbFourSwitch.name}\"}"
                LogRecordUtils.saveLogRecord(
                        Constant.action_id.DEVICE_ADD.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        dbFourSwitch.meshAddr,
                        dbFourSwitch.macAddr,
                        logMessage
                )
                LogUtils.v("chown", "chown*****设置新的开关使用插入替换${DBUtils.getAllSwitch()}")
                // Looks the switch up again by MAC to get the id used in the change record.
                val switch1 = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")
                DBUtils.recordingChange(switch1?.id,DaoSessionInstance.getInstance().dbSwitchDao.tablename,"DB_ADD",dbFourSwitch.type, dbFourSwitch.keys)
                setSwitchDate(dbFourSwitch)
            }
        } else {
            // The reconfiguration path updates the switch handed over in the intent. Unlike the
            // other two branches, it keeps the existing name and version.
            getSwitchDate()!!.run {
                this.type = switchType
                setGroupIdsOrSceneIds(switchType==0, this)
                this.keys = listKeysBean.toString()
                this.meshAddr = mDeviceInfo?.meshAddress ?: 0
                this.backgroundLight = this@ConfigE1OneSwitchActivity.backgroundLight
                this.resetTime = this@ConfigE1OneSwitchActivity.resetTime
                DBUtils.saveSwitch(this)
                val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\"," +
                        "\"id\":\"${this.id.toString()}\"," +
                        "\"version\":\"${this.version}\"," +
                        "\"deviceMeshAddress\":\"${this.meshAddr}\"," +
                        "\"mac\":\"${this.macAddr}\"},\"name\":\"${this.name}\"}"
                LogRecordUtils.saveLogRecord(
                        Constant.action_id.ACTION_SWITCH_CONFIG.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        getSwitchDate()!!.meshAddr,
                        macAddr = null,
                        logMessage, isRouteModel = Constant.IS_ROUTE_MODE
                )
            }

        }
    }

    /**
     * Writes a comma-terminated id list into groupIds or sceneIds and returns the same object. One
     * chosen group with id 12 gives "12,", and the untouched placeholder gives "65536,".
     */
    private fun setGroupIdsOrSceneIds(isGroup: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var str = ""
        if (isGroup) {
            for (entry in groupMap) {
                str += entry.value.id.toString() + ","
            }
            dbFourSwitch.groupIds = str
        } else {
            for (entry in sceneMap) {
                str += entry.value.id.toString() + ","
            }
            dbFourSwitch.sceneIds = str
        }
        return dbFourSwitch
    }

    /**
     * Builds the group command from the selected group's mesh address, split into a high and a low
     * byte. The placeholder produces an all-zero payload with feature 0 and leaves isOK unchanged.
     */
    private fun getGroupParam(): ByteArray {
        // groupMap[0] is always set by setDefaultData before this runs. The !! relies on that.
        var group = groupMap[0]!!
        val key = group
        return if (group.id != null && group.id == 65536L) {
            listKeysBean.put(getKeyBean(0x11, 0, name = getString(R.string.click_config)))
            val localKey = 65536
            val key0 = 0xff and localKey
            val key1 = 0xff and (localKey shr 8)
            byteArrayOf(0x11, 0, key1.toByte(), key0.toByte(), 0)
        } else {
            isOK = true
            // Example: meshAddr 0x8003 gives key1 0x80 and key0 0x03, so the command is 0x11,
            // 0x03, 0x80, 0x03, 0. initDataToView joins the two bytes back into 0x8003.
            val localKey = group.meshAddr
            val key0 = 0xff and localKey
            val key1 = 0xff and (localKey shr 8)
            listKeysBean.put(getKeyBean(0x11, 3, key.name, key1, key0))
            byteArrayOf(0x11, 0x03.toByte(), key1.toByte(), key0.toByte(), 0)
        }
    }

    /**
     * Builds one JSON key entry. reserveValue_A and reserveValue_B hold the high and low value
     * parts (or only B, for scenes), and initDataToView reads the same field names back.
     */
    private fun getKeyBean(keyID: Int, featureId: Int, name: String = "", hight8Mes: Int = 0, low8Mes: Int = 0) = JSONObject().apply {
        put("keyId", keyID)
        put("featureId", featureId)
        put("reserveValue_A", hight8Mes)
        put("reserveValue_B", low8Mes)
        put("name", name)
    }

    /**
     * Flips between group and scene mode. If the saved switch already uses the target mode, its
     * stored keys are reloaded. Otherwise both selections are reset to placeholders.
     */
    private fun changeMode() {
        configSwitchTypeNum++
        isOK = false
        // configSwitchTypeNum is 1 in scene mode, so 1 → 2 → 0 selects group, and 0 → 1 selects
        // scene.
        val configSwitchTypeLimit = configSwitchTypeNum % 2
        val switchData = getSwitchDate()
        if (switchData != null) {
            if (configSwitchTypeLimit == switchData.type) {
                initDataToView()
            } else {
                setDefaultData()
                when (configSwitchTypeLimit) {
                    0 -> {
                        setTextColorsAndText(0)
                        configSwitchType = 0
                    }
                    1 -> {
                        configSwitchType = 1
                        setTextColorsAndText(1)
                    }
                }
            }
        } else {
            setDefaultData()
            when (configSwitchTypeLimit) {
                0 -> {
                    setTextColorsAndText(0)
                    configSwitchType = 0
                }
                1 -> {
                    configSwitchType = 1
                    setTextColorsAndText(1)
                }
            }
        }
    }

    /**
     * Wires up the rename dialog. Confirm renames locally or through the router; cancel only
     * closes the dialog.
     */
    private fun makePop() {
        getRenameConfirm()?.setOnClickListener {
            // Names that fail StringUtils.compileExChar are rejected with a hint, and the dialog
            // stays open.
            val trim = getRenameEt()?.text.toString().trim { it <= ' ' }
            if (!StringUtils.compileExChar(trim)) {
                val nameRename = getRenameEt()?.text.toString().trim { it <= ' ' }
                if (!Constant.IS_ROUTE_MODE) {
                    renameSw(nameRename)
                }else{
                    var four = getSwitchDate()!!
                    routerRenameSw(four, nameRename)
                    val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\"," +
                            "\"id\":\"${this.getSwitchDate()?.id.toString()}\"," +
                            "\"version\":\"${this.getSwitchDate()?.version}\"," +
                            "\"deviceMeshAddress\":\"${this.getSwitchDate()?.meshAddr}\"," +
                            "\"mac\":\"${this.getSwitchDate()?.macAddr}\"},\"name\":\"${this.getSwitchDate()?.name}\"}"
                    LogRecordUtils.saveLogRecord(
                            Constant.action_id.DEVICE_MODIFY.value,
                            Constant.device_type.SWITCH_FOUR_KEY.value,
                            getSwitchDate()!!.meshAddr,
                            getSwitchDate()!!.macAddr, logMessage,
                            isRouteModel = Constant.IS_ROUTE_MODE
                    )
                }
                if (!isFinishing())
                    getRenameDialog().dismiss()
                LogUtils.v("zcl改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
                this.toolbarTv.text = nameRename

            } else {
                ToastUtils.showLong(getString(R.string.rename_tip_check))
            }
        }
        getRenameCancel()?.setOnClickListener {
            if (!isFinishing()) {
                getRenameDialog().dismiss()
            }
        }
        // Closing the rename dialog after a first-time setup, by any button, also disconnects and
        // ends this screen.
        getRenameDialog().setOnDismissListener {
            if (!isReConfig()){
                finishAc()
            }
        }
    }

    /**
     * If no switch is held yet, it is loaded by mesh address before renaming. If none is found, a
     * failure toast is shown and nothing is saved.
     */
    private fun renameSw(trim: String) {
        if(getSwitchDate()==null){
            setSwitchDate(DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress?:0))
        }
        getSwitchDate()?.name = trim
        toolbarTv.text = getSwitchDate()?.name
        if ( getSwitchDate()!= null) {
            DBUtils.saveSwitch(getSwitchDate()!!)
            val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\"," +
                    "\"id\":\"${this.getSwitchDate()?.id.toString()}\"," +
                    "\"version\":\"${this.getSwitchDate()?.version}\"," +
                    "\"deviceMeshAddress\":\"${this.getSwitchDate()?.meshAddr}\"," +
                    "\"mac\":\"${this.getSwitchDate()?.macAddr}\"},\"name\":\"${this.getSwitchDate()?.name}\"}"
            LogRecordUtils.saveLogRecord(
                    Constant.action_id.DEVICE_MODIFY.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    this.getSwitchDate()!!.meshAddr,
                    this.getSwitchDate()!!.macAddr, logMessage,
                    isRouteModel = Constant.IS_ROUTE_MODE
            )
        } else
            ToastUtils.showLong(getString(R.string.rename_faile))
    }


    /**
     * Puts the light service into idle mode and disconnects before closing. Navigation back and
     * the rename dialog both end the screen this way.
     */
    fun finishAc() {

        TelinkLightService.Instance()?.idleMode(true)
        TelinkLightService.Instance()?.disconnect()
        finish()
    }

    /**
     * Reads the extras "deviceInfo", "version", "group" and, on reconfiguration, "switch".
     * Placeholders are set first, so a new switch starts in scene mode with nothing selected.
     */
    override fun initData() {
        setDefaultData()
        toolbarTv.text = getString(R.string.e1_one_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // Only the exact string "true" counts as a reconfiguration. A missing extra, or "false",
        // is treated as a new setup.
        setReConfig(groupName != null && groupName == "true")
        getFiRename()?.isVisible = (isReConfig())
        if (isReConfig()) {
            val bundle = intent.extras
            setSwitchDate(bundle!!.get("switch") as DbSwitch)
            LogUtils.v("chown=========================" + getSwitchDate())
            this.toolbarTv.text = getSwitchDate()?.name
            // Stored settings fall back to backlight 100 and reset time 5 when the switch has
            // none.
            backgroundLight = getSwitchDate()?.backgroundLight?:100
            resetTime = getSwitchDate()?.resetTime?:5
            initDataToView()
        } else {
            setTextColorsAndText(1)
        }
    }

    /**
     * makePop is called from here, so the rename buttons are wired before any rename dialog is
     * shown.
     */
    override fun initView() {
        toolbarTv.setText(R.string.e1_one_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)

        toolbar.setNavigationOnClickListener { finishAc() }
        makePop()
    }

    /**
     * Rebuilds the mode, the button label and the selection maps from the saved switch's keys
     * JSON. It does nothing if there is no switch or no keys.
     */
    private fun initDataToView() {
        if (getSwitchDate() != null && getSwitchDate()!!.keys != null) {
            try {
                listKeysBean = JSONArray(getSwitchDate()!!.keys)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }

            configSwitchType = getSwitchDate()!!.type
            clickType = 1
            setTextColorsAndText(configSwitchType)
            for (index in 0 until listKeysBean.length()) {
                val jsonObject = listKeysBean.getJSONObject(index)
                val keyID = jsonObject.getInt("keyId")
                val featureId = jsonObject.getInt("featureId")
                val name = jsonObject.getString("name")
                when (configSwitchType) {
                    0 -> {
                        // Joins the high and low bytes back into the group mesh address. For
                        // example, A = 0x80 and B = 0x03 give 0x8003.
                        var address = (jsonObject.getInt("reserveValue_A") shl 8) or jsonObject.getInt("reserveValue_B")
                        // featureId 0 marks an unassigned key, so no group lookup is done.
                        val group = if (featureId == 0)
                            null
                        else
                            DBUtils.getGroupByMeshAddr(address)
                        val tempName = if (group != null) {
                            groupMap[0] = group
                            if (group.name == "") getString(R.string.click_config) else group.name
                        } else {
                            getString(R.string.click_config)
                        }
                        if (keyID == 0x11) {
                            one_switch_b1.text = tempName
                        }
                        one_switch_title.text = getString(R.string.group_switch)
                    }
                    1 -> {
                        // In scene mode, reserveValue_B holds the full scene id written by
                        // getSceneParam.
                        val id = jsonObject.getInt("reserveValue_B")
                        val scene = DBUtils.getSceneByID(id)
                        one_switch_title.text = getString(R.string.scene_switch)

                        val tempName = if (scene != null) {
                            if (scene.name == "") getString(R.string.click_config) else scene.name
                        } else
                            getString(R.string.click_config)
                        // A scene that no longer exists is replaced by the 65536 placeholder, so
                        // the label reads as unconfigured.
                        sceneMap[0] = scene ?: DbScene().apply { this.id = 65536 }
                        if (keyID == 0x11) {
                            one_switch_b1.text = tempName
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the title and the button label for the mode. The placeholder shows the "click to
     * configure" text, and any other selection shows its name. It also syncs configSwitchTypeNum,
     * so changeMode flips from this mode.
     */
    private fun setTextColorsAndText(configSwitchType: Int) {
        when (configSwitchType) {
            0 -> {
                configSwitchTypeNum = 0
                one_switch_b1.text =
                        if (groupMap[0] != null && ((groupMap[0]!!.id != null) && (groupMap[0]!!.id == 65536L)))
                            getString(R.string.click_config) else groupMap[0]?.name
                one_switch_title.text = getString(R.string.group_switch)
            }
            1 -> {
                configSwitchTypeNum = 1
                one_switch_b1.text =
                        if (sceneMap[0] != null && ((sceneMap[0]!!.id != null) && (sceneMap[0]!!.id == 65536L)))
                            getString(R.string.click_config) else sceneMap[0]?.name
                one_switch_title.text = getString(R.string.scene_switch)
            }
        }
    }

    /**
     * Resets both maps to one placeholder entry at index 0 (the loop runs exactly once). This is
     * the state that the 65536 checks elsewhere test for.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (index in 0 until 1) {
            groupMap[index] = DbGroup().apply { this.id = 65536 }
            sceneMap[index] = DbScene().apply { this.id = 65536 }
        }
    }

    /**
     * Opens the chooser for the button in the current mode and passes along the current selection
     * so it can be highlighted.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.one_switch_b1 -> {
                configButtonTag = 0

                val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                if (configSwitchType == 0)
                    // Groups are identified by mesh address, as an Int. Scenes use their id, as a
                    // Long, under the same key.
                    bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr
                            ?: 0)
                else
                    bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0)
                intent.putExtras(bundle)
                startActivityForResult(intent, requestCodeNum)
            }
        }
    }

    /**
     * Stores the chosen group or scene for the button being edited and shows its name on the
     * button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == requestCodeNum) {
            val name = when (configSwitchType) {
                // Mode 2 is handled as a group here. In this screen configSwitchType only takes
                // the values 0 and 1.
                0, 2 -> {
                    val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    groupMap[configButtonTag] = group
                    group.name
                }
                else -> {
                    val scene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")
                    sceneMap[configButtonTag] = scene!!
                    scene.name
                }
            }

            // Only button index 0 exists on this switch, so only one_switch_b1 is relabelled.
            if (configButtonTag == 0) {
                one_switch_b1?.text = name
            }

        }
    }

    override fun getSetLayoutId() = R.layout.e1_one_switch


}
