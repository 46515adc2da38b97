/*
 * Configures a one-key wall switch so its single key triggers either a light group (type 0) or a
 * scene (type 1), over Bluetooth mesh or through a router. The user toggles the mode, picks a
 * target in ChooseGroupOrSceneActivity, and the choice is stored at index 0 of groupMap or
 * sceneMap. On confirm, the choice becomes a 5-byte key command plus a JSON key list in
 * listKeysBean. In mesh mode the command is sent, the mesh address is updated, and then
 * updateSwitch saves the DbSwitch. In router mode the key list goes to the router under service id
 * "3027", and the result arrives later in tzRouterConfigFourSwRecevice. setDefaultData must fill
 * both maps before any send, because getGroupParam dereferences groupMap[0] with !!.
 */
package com.cyvatix.uled.switches.onekey

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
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
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.cyvatix.uled.util.UserSingleModel
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.s2_one_switch.*
import kotlinx.android.synthetic.main.toolbar.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 单控开关
 */
class ConfigOneSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    /**
     * Mode currently being configured: 0 sends group parameters, 1 sends scene parameters, and
     * this value is also passed to the router and the picker.
     */
    private var configSwitchType = 1
    /**
     * Toggle counter for changeMode; setTextColorsAndText resets it to the shown mode, so the next
     * increment modulo 2 flips to the other mode.
     */
    private var configSwitchTypeNum = 1
    /**
     * Index of the key being edited; the switch has one key, so onClick always sets it to 0,
     * matching the single map slot.
     */
    private var configButtonTag = 1

    /**
     * Request code used by onClick to start the picker, and checked in onActivityResult to accept
     * its reply.
     */
    private var requestCodeNum = 100
    /**
     * Chosen group per key index; setDefaultData seeds slot 0 with an unconfigured group so
     * getGroupParam never finds it empty after init.
     */
    private val groupMap = LinkedHashMap<Int, DbGroup>()
    private val groupParamList = ArrayList<ByteArray>()
    /**
     * Chosen scene per key index, seeded like groupMap; initDataToView also puts an unconfigured
     * scene here when a saved scene id no longer exists.
     */
    private val sceneMap = LinkedHashMap<Int, DbScene>()
    private val sceneParamList = ArrayList<ByteArray>()
    /**
     * Brightness and reset time written into the DbSwitch on save; for a reconfigured switch
     * initData reloads them from the record, falling back to 100 and 5.
     */
    var backgroundLight=100
    var resetTime=5
    //是否已选择有效的组或场景
    private var isOK = false
    /**
     * JSON key descriptions; each send rebuilds it, and it is later stored as DbSwitch.keys and
     * parsed back by initDataToView.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Raw "group" intent extra: "true" selects reconfiguration in initData, and "false" selects
     * the create-or-update path in updateSwitch.
     */
    private var groupName: String? = null
    private var clickType = 0
    var mDeviceInfo: DeviceInfo? = null
    /**
     * Mesh address chosen by updateMeshGroup, written into the DB record by updateSwitch.
     */
    private var newMeshAddr = 0

    override fun setToolBar(): Toolbar {
        return toolbar
    }

    override fun setReConfig(): Boolean {
        return isReConfig
    }

    /**
     * Overwrites the device's firmware revision only when a version was supplied, but always shows
     * the version (possibly null) in the menu item.
     */
    override fun setVersion() {
        if (!version.isNullOrEmpty())
            mDeviceInfo?.firmwareRevision = version
        fiVersion?.title = version
    }

    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    /**
     * Writes a factory-reset log entry from the DB record found by MAC, then removes the switch by
     * its mesh address; the record must exist, or the !! throws.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val switchByMacAddr = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)
            val logMessage = "{\"device_data\":{" +
                    "\"typeName\":\"四键开关\"," +
                    "\"id\":\"" + switchByMacAddr!!.id + "\"," +
                    "\"version\":\"" + switchByMacAddr.version + "\"," +
                    "\"deviceMeshAddress\":\"" + switchByMacAddr.meshAddr + "\"," +
                    "\"mac\":\"" + switchByMacAddr.macAddr + "\"}," +
                    "\"name\":\"" + switchByMacAddr.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    switchByMacAddr.meshAddr,
                    switchByMacAddr.macAddr,
                    logMessage,
                    Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }

    }

    override fun goOta() {
        if (mDeviceInfo != null) {
            deviceOta(mDeviceInfo!!, 0x72)

        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    override fun initListener() {
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
        // The toolbar function icon toggles between group and scene mode.
        img_function1.setOnClickListener {
            changeMode()
        }
        // In Bluetooth mode with no connected device, the light service is set idle and a
        // reconnect starts instead of sending; in router mode the config is sent directly.
        one_switch_use_button.setOnClickListener {
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }

        one_switch_b1.setOnClickListener(this)
    }

    /**
     * 使设备和APP重新连接
     */
    private fun reconnect() {
        // Router mode has no Bluetooth link to restore.
        if (Constant.IS_ROUTE_MODE) {
            return
        }
        // Two Rx timers race: a 1-second poll ends everything once a device is connected, and a
        // 10-second timer gives up; each disposes the other so only one finishes.
        var disposableTimer: Disposable? = null
        var connectDisposable: Disposable? = null
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        // A switch still on the PIR mesh name uses the mesh's factory password; otherwise the
        // password is the first 16 characters of md5(md5(name) + name).
        if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) {
            connectParams.setPassword(TelinkLightApplication.getApp().mesh.factoryPassword.toString())
        } else
            connectParams.setPassword(NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16))
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)
        connectDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                        disposableTimer?.dispose()
                        hideLoadingDialog()
                        connectDisposable?.dispose()
                    }
                }

        disposableTimer = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe {
                    connectDisposable?.dispose()
                    hideLoadingDialog()

                }
    }

    /**
     * 根据场景OR组判断发送值
     */
    private fun confimCongfig() {
        // Dispatches on the current mode; any value other than 0 or 1 sends nothing.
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
     * Builds the scene command for key 17 and refuses to send unless a real scene was picked (isOK
     * is set by getSceneParam).
     */
    private fun sendSceneParams() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        sceneParamList.add(getSceneParam())
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        if (!Constant.IS_ROUTE_MODE) {

            // Each command is sent without a response after an increasing delay (1000 ms, then
            // +300 ms per entry), then after 1500 ms more the mesh address is updated with mode 1;
            // with one entry this is about 2.5 s in total.
            GlobalScope.launch {
                var t = 1000L
                for (byteArrayParams in sceneParamList) {
                    delay(t)
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, byteArrayParams)
                    t += 300
                }
                delay(1500)
                updateMeshGroup(1)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }


    /**
     * Scene command layout: key 17, feature 128, 0, scene id, 0; the scene id is cut to one byte
     * by toByte, so only its low 8 bits are sent. It also appends the matching JSON key, whose
     * feature 0 and name "click to configure" mark an unset key.
     */
    private fun getSceneParam(): ByteArray {
        val scene = sceneMap[0]
        // 65536 marks an unconfigured key
        if (scene != null && scene.id != 65536L) {
            isOK = true
            val name = scene.name
            val keyBean = getKeyBean(17, 128, name, 0, scene.id.toInt())
            listKeysBean.put(keyBean)
            return byteArrayOf(17, 128.toByte(), 0, scene.id.toInt().toByte(), 0)


        } else {
            val switch_default = getString(R.string.click_config)
            val keyBean = getKeyBean(17, 0, switch_default, 0, 0)
            listKeysBean.put(keyBean)

            return byteArrayOf(17, 0, 0, 0, 0)
        }
    }


    /**
     * Group counterpart of sendSceneParams: builds the key 17 group command, requires isOK, then
     * sends over the mesh with mode 0 or hands the key list to the router.
     */
    private fun sendParams() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        val groupParam = getGroupParam()


        LogUtils.v("chown獲得的keys是$listKeysBean")

        groupParamList.add(0, groupParam)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                var t = 1000L
                for (byteArrayParams in groupParamList) {
                    delay(t)
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, byteArrayParams)
                    t += 300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return result
    }

    /**
     * Shows a slider preset to the current brightness; each change is applied in a coroutine so
     * the dialog's callback does not block.
     */
    override fun setBackLight() {
        SpeedDialog(this@ConfigOneSwitchActivity, backgroundLight, R.style.Dialog, this@ConfigOneSwitchActivity?.getString(R.string.back_light_set) + ":",
                object : SpeedDialog.SpeedIDialogListener {
                    override fun onSpeedChange(speed: Int) {
                        GlobalScope.launch {
                            applyBackLight(speed)
                        }


                    }
                }).show()
    }

    /**
     * 传入路由配置四建或者六键开关或者单品开关
     */
    private fun routerConfigFourAndSixSw(switchId: Long) {
        // Converts the JSON key list into KeyBean objects for the router request, which carries
        // service id "3027" so the later notification can be matched.
        val keysList = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        LogUtils.v("chown listKeysBean " + keysList)
        RouterModel.configFourAndSixSw("3027", switchId,
                configSwitchType, keysList)
                ?.subscribe(Consumer<Response<*>> { response ->
                    LogUtils.v("zcl-----------收到路由配置四键请求-------$response")
                    hideLoadingDialog()
                    when (response.errorCode) {
                        // Accepted: waits up to the router-supplied timeout in seconds; if
                        // tzRouterConfigFourSwRecevice does not dispose this timer first, the
                        // attempt is reported as failed.
                        0 -> {
                            showLoadingDialog(getString(R.string.please_wait))
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer((response.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS)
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
                        // Local data is out of step with the server: local data is deleted, a
                        // fresh sync is started for the last user, and the screen closes.
                        90018 -> {
                            DBUtils.deleteLocalData()
                            val user = DBUtils.lastUser!!//获取当前的用户
                            SyncDataPutOrGetUtils.syncGetDataStart(user, syncCallbackGet)
                            finish()
                        }
                        90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))
                        else -> ToastUtils.showShort(response.message)
                    }
                }, Consumer<Throwable> { throwable ->
                    hideLoadingDialog()
                    ToastUtils.showShort(throwable.message)
                })

    }

    /**
     * Reconfiguration keeps the device's current mesh address, while a new switch takes a fresh
     * one from UserSingleModel. Only after Commander confirms the address change are the device
     * info and the DB record updated. The base-class follow-ups are then run on the main
     * dispatcher.
     */
    private fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig)
            mDeviceInfo?.meshAddress ?: 0
        else UserSingleModel.getNewAddress()

        LogUtils.v("chown-----------更新开关新mesh-------$newMeshAddr")
        Commander.updateMeshName(
                newMeshAddr = newMeshAddr,
                successCallback = {

                    mDeviceInfo?.meshAddress = newMeshAddr

                    updateSwitch(isConfigGroup)
                    GlobalScope.launch(Dispatchers.Main) {
                        onMeshGroupUpdated()

                    }
                },
                failedCallback = {
                    GlobalScope.launch(Dispatchers.Main) {
                        onMeshGroupFailed()
                    }

                }
        )
    }

    /**
     * Handles only the "3027" reply from routerConfigFourAndSixSw, cancels its timeout, and on
     * status 0 offers renaming for a new switch or closes for a reconfigured one.
     */
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id == "3027") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort(getString(R.string.config_success))
                    if (Constant.IS_ROUTE_MODE) {
                        updateAllSwitch()
                    }
                    if (!isReConfig) {
                        showRenameDialog(switchDate, true)
                    } else {
                        finish()
                    }
                }
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * When the router reports success, the activity's current backgroundLight is copied into the
     * switch's DB record.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val dbFourSwitch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
        if (cmdBean.status == 0) {
            dbFourSwitch?.backgroundLight = backgroundLight
            if (dbFourSwitch != null)
                DBUtils.saveSwitch(dbFourSwitch, false)
        }

    }

    /**
     * 设置断电时间
     */
    override fun setResetTime() {
        // Same slider as the backlight dialog, but isBackLightSet = false makes it edit the reset
        // time, applied through applyResetTime.
        super.setResetTime()
        val dialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":",
                object : SpeedDialog.SpeedIDialogListener {
                    override fun onSpeedChange(speed: Int) {

                        GlobalScope.launch {
                            applyResetTime(speed)
                        }
                    }
                })
        dialog.isBackLightSet = false
        dialog.show()
    }

    /**
     * Persists the mesh configuration. When groupName is "false", a record found by the new mesh
     * address is updated; if none is found, a DbSwitch is inserted first so it gets an id, then
     * filled in and saved again. Otherwise the switchDate passed in for reconfiguration is
     * updated. Each path writes a log record.
     */
    private fun updateSwitch(configGroup: Int) {
        if (groupName == "false") {
            val dbFourSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (dbFourSwitch != null) {
                // Default name is the switch label plus the mesh address; by now mDeviceInfo holds
                // the new address, so for address 12 it ends in "-12".
                dbFourSwitch.name = getString(R.string.s2_one_switch) + '-' + (mDeviceInfo?.meshAddress
                        ?: 0).toString()
                dbFourSwitch.meshAddr = newMeshAddr

                dbFourSwitch.type = configGroup
                // Writes groupIds or sceneIds depending on mode, then the key JSON, on the same
                // object, which setGroupIdsOrSceneIds returns.
                setGroupIdsOrSceneIds(configGroup == 0, dbFourSwitch).keys = listKeysBean.toString()
                dbFourSwitch.backgroundLight = backgroundLight
                dbFourSwitch.resetTime = resetTime
                if (TextUtils.isEmpty(version))
                    version = mDeviceInfo!!.firmwareRevision
                dbFourSwitch.version = version
                LogUtils.v("chown -- 保存dbFourSwitch " + dbFourSwitch.toString())
                DBUtils.saveSwitch(dbFourSwitch)
                val logMessage = "{\"device_data\":{" +
                        "\"typeName\":\"四键开关\"," +
                        "\"id\":\"" + dbFourSwitch.id + "\"," +
                        "\"version\":\"" + dbFourSwitch.version + "\"," +
                        "\"deviceMeshAddress\":\"" + dbFourSwitch.meshAddr + "\"," +
                        "\"mac\":\"" + dbFourSwitch.macAddr + "\"}," +
                        "\"name\":\"" + dbFourSwitch.name + "\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        dbFourSwitch.meshAddr,
                        dbFourSwitch.macAddr,
                        logMessage,
                        Constant.IS_ROUTE_MODE)
                switchDate = dbFourSwitch
            } else {
                val dbFourSwitch = DbSwitch()

                // This first save only creates the row and its id; the id is needed for index
                // below before the full save.
                DBUtils.saveSwitch(dbFourSwitch, false, dbFourSwitch.type, dbFourSwitch.keys)
                val two = setGroupIdsOrSceneIds(configGroup == 0, dbFourSwitch)
                two.type = configGroup
                two.macAddr = mDeviceInfo?.macAddress
                two.setMeshAddr(mDeviceInfo?.meshAddress ?: 0)
                two.productUUID = mDeviceInfo?.productUUID ?: 0

                two.index = two.id.toInt()
                two.backgroundLight = backgroundLight
                two.resetTime = resetTime
                if (TextUtils.isEmpty(version))
                    version = mDeviceInfo!!.firmwareRevision
                two.version = version
                two.keys = listKeysBean.toString()

                Log.e("chown","chown*****设置新的开关使用插入替换"+two)

                DBUtils.saveSwitch(two, false, two.type, two.keys)

                val logMessage = "{\"device_data\":{" +
                        "\"typeName\":\"四键开关\"," +
                        "\"id\":\"" + two.id + "\"," +
                        "\"version\":\"" + two.version + "\"," +
                        "\"deviceMeshAddress\":\"" + two.meshAddr + "\"," +
                        "\"mac\":\"" + two.macAddr + "\"}," +
                        "\"name\":\"" + two.name + "\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        two.meshAddr,
                        two.macAddr,
                        logMessage)

                LogUtils.v("chown","chown*****设置新的开关使用插入替换"+DBUtils.allSwitch)
                val dbFourSwitch2 = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")

                // Records the insert as a "DB_ADD" change on the switch table, using the id read
                // back by MAC address.
                DBUtils.recordingChange(dbFourSwitch2?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", two.type, two.keys)
                switchDate = two
            }
        } else {
            switchDate!!.type = configGroup
            setGroupIdsOrSceneIds(configGroup == 0, switchDate!!)
            switchDate!!.keys = listKeysBean.toString()
            switchDate?.setMeshAddr((mDeviceInfo?.meshAddress ?: 0))
            switchDate?.backgroundLight = backgroundLight
            switchDate?.resetTime = resetTime
            DBUtils.saveSwitch(switchDate!!)

            val logMessage = "{\"device_data\":{" +
                    "\"typeName\":\"四键开关\"," +
                    "\"id\":\"" + switchDate!!.id + "\"," +
                    "\"version\":\"" + switchDate!!.version + "\"," +
                    "\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\"," +
                    "\"mac\":\"" + switchDate!!.macAddr + "\"}," +
                    "\"name\":\"" + switchDate!!.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    switchDate!!.meshAddr,
                    null,
                    logMessage,
                    Constant.IS_ROUTE_MODE)
        }
    }

    /**
     * Joins the ids of every entry in the chosen map, each followed by a comma; one group with id
     * 7 gives "7,", and an unconfigured slot gives "65536,".
     */
    private fun setGroupIdsOrSceneIds(configGroup: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var saveMesh = ""
        if (configGroup) {
            for ((_, value2) in groupMap) {
                val groupId = value2.id
                saveMesh += "$groupId,"
            }
            dbFourSwitch.groupIds = saveMesh


        } else {
            for ((_, value2) in sceneMap) {
                val sceneId = value2.id
                saveMesh += "$sceneId,"
            }
            dbFourSwitch.sceneIds = saveMesh
        }
        return dbFourSwitch
    }

    /**
     * Splits the group's mesh address into two bytes; for address 0x8005 (32773) the high byte is
     * 128 and the low byte is 5. The command is then 17, 3, -128, 5, 0, since 128.toByte() is
     * -128. An unconfigured group gives 17, 0, 0, 0, 0.
     */
    private fun getGroupParam(): ByteArray {
        val group = groupMap[0]!!
        val byte2: Int
        val high8Mes: Int
        val low8Mes: Int
        // 65536 marks an unconfigured key
        if (group.id != 65536L) {
            isOK = true
            val meshAddr = group.meshAddr
            high8Mes = (meshAddr.shr(8)).and(0XFF)
            low8Mes = meshAddr.and(0XFF)

            val name = group.name
            val keyBean = getKeyBean(17, 3, name, high8Mes, low8Mes)
            listKeysBean.put(keyBean)
            byte2 = 3
        } else {
            byte2 = 0
            val switch_default = getString(R.string.click_config)
            val keyBean = getKeyBean(17, 0, switch_default, 0, 0)
            listKeysBean.put(keyBean)
            high8Mes = 0
            low8Mes = 0
        }
        return byteArrayOf(17, byte2.toByte(), high8Mes.toByte(), low8Mes.toByte(), 0)
    }


    /**
     * Key descriptor stored in listKeysBean. In this file feature 3 means group, 128 means scene
     * and 0 means unset, and the two reserve values carry the high and low address bytes or the
     * scene id.
     */
    private fun getKeyBean(keyId: Int, featureId: Int, name: String = "", hight8Mes: Int = 0, low8Mes: Int = 0): JSONObject {
        val keyBean = JSONObject()
        keyBean.put("keyId", keyId)
        keyBean.put("featureId", featureId)
        keyBean.put("reserveValue_A", hight8Mes)
        keyBean.put("reserveValue_B", low8Mes)
        keyBean.put("name", name)
        return keyBean
    }


    /**
     * Toggles mode through the counter modulo 2: from 1 it becomes 2, giving group mode 0. If the
     * new mode matches the saved switch's type, that saved configuration is reloaded; otherwise
     * both maps are reset to unconfigured. isOK is cleared either way, so a new valid pick is
     * needed before sending.
     */
    private fun changeMode() {
        val resultType = ++configSwitchTypeNum
        isOK = false
        val i = resultType % 2
        if (switchDate == null || i != switchDate?.type) {
            setDefaultData()
            when (i) {
                0 -> {
                    configSwitchType = 0
                    setTextColorsAndText(0)

                }
                1 -> {

                    configSwitchType = 1
                    setTextColorsAndText(1)
                }
            }
        } else {
            initDataToView()
        }
    }

    /**
     * Closing the rename dialog by any route finishes the screen for a newly added switch; a
     * reconfigured switch stays open.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener { makePopConfirm() }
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
     * A name is accepted only when StringUtils.compileExChar returns false; it is then saved
     * locally in mesh mode or sent through routerRenameSw in router mode.
     */
    private fun makePopConfirm() {
        val trim = renameEt?.text.toString().trim { it <= ' ' }
        val isRegular = StringUtils.compileExChar(trim)
        if (!isRegular) {
            val resultName = renameEt?.text.toString().trim { it <= ' ' }

            if (!Constant.IS_ROUTE_MODE)
                renameSw(resultName)
            else {
                routerRenameSw(switchDate!!, resultName)
                val logMessage = "{\"device_data\":{" +
                        "\"typeName\":\"四键开关\"," +
                        "\"id\":\"" + switchDate!!.id + "\"," +
                        "\"version\":\"" + switchDate!!.version + "\"," +
                        "\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\"," +
                        "\"mac\":\"" + switchDate!!.macAddr + "\"}," +
                        "\"name\":\"" + switchDate!!.name + "\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        switchDate!!.meshAddr,
                        switchDate!!.macAddr,
                        logMessage,
                        Constant.IS_ROUTE_MODE)
            }
            if (!isFinishing) {
                renameDialog.dismiss()
            }
            LogUtils.v("zcl改名后-----------${DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress
                    ?: 0)?.name}")
            toolbarTv.text = resultName
        } else {
            ToastUtils.showLong(getString(R.string.rename_tip_check))
        }

    }

    /**
     * Falls back to the DB record at the device's mesh address when no switch is loaded; without
     * one, nothing is saved and a failure toast is shown.
     */
    private fun renameSw(resultName: String) {
        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress
                    ?: 0)
        }
        switchDate?.name = resultName
        toolbarTv.text = switchDate?.name
        if (switchDate != null) {

            DBUtils.saveSwitch(switchDate!!)
            val logMessage = "{\"device_data\":{" +
                    "\"typeName\":\"四键开关\"," +
                    "\"id\":\"" + switchDate!!.id + "\"," +
                    "\"version\":\"" + switchDate!!.version + "\"," +
                    "\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\"," +
                    "\"mac\":\"" + switchDate!!.macAddr + "\"}," +
                    "\"name\":\"" + switchDate!!.name + "\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value,
                    Constant.device_type.SWITCH_FOUR_KEY.value,
                    switchDate!!.meshAddr,
                    switchDate!!.macAddr,
                    logMessage,
                    Constant.IS_ROUTE_MODE)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    /**
     * Sets the light service idle and disconnects before finishing, so the Bluetooth link is not
     * left open.
     */
    fun finishAc() {
        TelinkLightService.Instance()?.idleMode(true)
        TelinkLightService.Instance()?.disconnect()
        finish()
    }

    /**
     * Maps must be seeded before anything reads them. Reconfiguration, signalled by the "group"
     * extra equal to "true", loads the DbSwitch from the "switch" extra and shows its saved keys;
     * a new switch starts in scene mode.
     */
    override fun initData() {
        setDefaultData()
        toolbarTv.text = getString(R.string.s2_one_switch)
        mDeviceInfo = intent.getParcelableExtra<DeviceInfo>("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()

        groupName = intent.getStringExtra("group")
        isReConfig = groupName != null && groupName == "true"
        fiRename?.isVisible = isReConfig
        if (isReConfig) {
            val bundle = intent.extras!!
            switchDate = bundle.get("switch") as DbSwitch
            LogUtils.v("chown=========================" + switchDate.toString())

            toolbarTv.text = switchDate?.name
            backgroundLight = switchDate?.backgroundLight ?: 100
            resetTime = switchDate?.resetTime ?: 5
            initDataToView()
        } else {
            setTextColorsAndText(1)
        }
    }

    override fun initView() {
        toolbarTv.setText(R.string.s2_one_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)
        toolbar.setNavigationOnClickListener { finishAc() }
        makePop()
    }


    /**
     * Restores the UI from the saved JSON keys; if the JSON cannot be parsed, a toast is shown and
     * mode and maps stay unchanged. Only key 17 updates the button text.
     */
    private fun initDataToView() {
        val keys = switchDate?.keys
        if (keys != null) {
            try {
                listKeysBean = JSONArray(keys)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }
            val resultType = switchDate!!.type
            configSwitchType = resultType
            clickType = 1
            setTextColorsAndText(resultType)
            val len = listKeysBean.length()
            for (i in 0 until len) {
                val jsonObject = listKeysBean.getJSONObject(i)
                val keyId = jsonObject.getInt("keyId")
                val featureId = jsonObject.getInt("featureId")
                jsonObject.getString("name")
                when (resultType) {
                    0 -> {
                        val num1 = jsonObject.getInt("reserveValue_A")
                        val num2 = jsonObject.getInt("reserveValue_B")
                        // Rebuilds the group mesh address from the two stored bytes, for example
                        // 128 and 5 give 32773; a feature of 0 means no group was set, so no
                        // lookup is made.
                        val key = num1.shl(8) or num2
                        var group: DbGroup? = null
                        if (featureId != 0) {
                            group = DBUtils.getGroupByMeshAddr(key)
                        }
                        val name: String = if (group != null) {
                            groupMap[0] = group
                            if (group.name == "")
                                getString(R.string.click_config) else
                                group.name


                        } else {
                            getString(R.string.click_config)

                        }

                        if (keyId == 17)
                            one_switch_b1.text = name


                        one_switch_title.text = getString(R.string.group_switch)
                    }
                    1 -> {
                        // For scenes the id is stored in reserveValue_B; a scene that no longer
                        // exists is replaced by an unconfigured one so later sends report it as
                        // not selected.
                        val num2 = jsonObject.getInt("reserveValue_B")
                        var scene = DBUtils.getSceneByID(num2)

                        one_switch_title.text = getString(R.string.scene_switch)
                        val name = if (scene != null) {
                            sceneMap[0] = scene
                            if (scene.name == "")
                                getString(R.string.click_config) else
                                scene.name


                        } else {
                            scene = DbScene()
                            scene.id = 65536L
                            sceneMap[0] = scene
                            getString(R.string.click_config)
                        }
                        if (keyId == 17)
                            one_switch_b1.text = name
                    }
                }
            }
        }
    }

    /**
     * 根据选择的group或者scene设置相应的颜色和TextView
     */
    private fun setTextColorsAndText(resultType: Int) {
        // Besides the labels, this syncs configSwitchTypeNum with the shown mode so changeMode
        // flips to the other one next.
        when (resultType) {
            0 -> {
                configSwitchTypeNum = 0
                one_switch_b1.text = if (groupMap[0]?.id == 65536L) getString(R.string.click_config)
                else groupMap[0]?.name
                one_switch_title.text = getString(R.string.group_switch)
            }
            1 -> {
                configSwitchTypeNum = 1
                one_switch_b1.text = if (sceneMap[0]?.id == 65536L)
                    getString(R.string.click_config)
                else sceneMap[0]?.name
                one_switch_title.text = getString(R.string.scene_switch)
            }
        }
    }

    /**
     * 设置group或者scene默认状态
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        // Runs once (i = 0), giving the single key an unconfigured group and scene.
        for (i in 0 until 1) {
            val defaultGroup = DbGroup()
            defaultGroup.id = 65536L
            groupMap[i] = defaultGroup
            val scene = DbScene()
            scene.id = 65536L
            sceneMap[i] = scene
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the picker with the current mode and current selection: the group's mesh
            // address as an Int, or the scene id as a Long, under the same key.
            R.id.one_switch_b1 -> {
                configButtonTag = 0
                val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                if (configSwitchType == 0) {
                    bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr
                            ?: 0)
                } else
                    bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0)

                intent.putExtras(bundle)
                startActivityForResult(intent, requestCodeNum)
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; modes 0 and 2 return a serializable DbGroup, and any other
        // mode returns a parcelable DbScene, both under "EIGHT_SWITCH_TYPE".
        if (resultCode == -1 && requestCode == requestCodeNum) {

            var resultName = ""
            when (configSwitchType) {
                0, 2 -> {
                    val result = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    groupMap[configButtonTag] = result
                    resultName = result.name


                }
                else -> {
                    val result = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE") as DbScene
                    sceneMap[configButtonTag] = result
                    resultName = result.name
                }
            }
            when (configButtonTag) {
                0 -> one_switch_b1.text = resultName
            }
        }
    }

    override fun getSetLayoutId(): Int {
        return R.layout.s2_one_switch
    }
}
