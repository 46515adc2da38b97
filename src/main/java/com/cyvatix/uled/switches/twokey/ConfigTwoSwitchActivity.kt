/*
 * Lets the user bind each key of a two-key switch to either a group or a scene, then writes that
 * binding to the device and saves it locally. Picks made through ChooseGroupOrSceneActivity land
 * in groupMap or sceneMap under slot 0 or 1, with placeholder entries of id 65536 marking keys
 * left unset. On confirm, getGroupParam or getSceneParam builds a 10-byte payload and rebuilds
 * listKeysBean, the JSON key list that later calls read. Over Bluetooth the payload goes through
 * TelinkLightService, and updateMeshGroup then assigns the mesh address and persists the DbSwitch.
 * In router mode the key list goes to RouterModel, and the result arrives later in
 * tzRouterConfigFourSwRecevice, which must come before a timeout timer fires.
 */
package com.cyvatix.uled.switches.twokey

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
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.cyvatix.uled.util.UserSingleModel
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Overrides the hooks of BaseSwitchActivity and uses its shared state (switchDate, version,
 * isReConfig, the rename dialog and disposableRouteTimer); it also handles clicks on the two key
 * buttons itself.
 */
class ConfigTwoSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    /**
     * Comes from the "deviceInfo" intent extra; its mesh address is the target of every Bluetooth
     * command, and updateMeshGroup overwrites it with the new address after a successful update.
     */
    internal var mDeviceInfo: DeviceInfo? = null
    /**
     * Raw "group" intent extra: "true" marks a reconfiguration, and updateSwitch takes its
     * lookup-or-create path only when the value is exactly "false"; any other value, null
     * included, edits switchDate directly.
     */
    private var groupName: String? = null
    /**
     * Set by updateMeshGroup: the current address on reconfiguration, otherwise a fresh one from
     * UserSingleModel; updateSwitch writes it into an existing record.
     */
    private var newMeshAddr: Int = 0

    /**
     * Slot whose picker is open; onActivityResult uses it to choose the map entry and the label to
     * fill.
     */
    private var configButtonTag = 1//0为B1，1为B2
    /**
     * Current binding mode; confimCongfig picks the payload builder from it, and it is passed to
     * the router call and the picker.
     */
    private var configSwitchType = 1//0为组，1为场景
    /**
     * Counter whose parity gives the mode changeMode switches to; setTextColorsAndText resets it
     * to 0 or 1 so that the parity always matches the mode shown.
     */
    private var configSwitchTypeNum = 1//0为组，1为场景
    /**
     * Request code that onActivityResult matches when the picker returns.
     */
    private var requestCodeNum = 100
    private var clickType: Int = 0
    /**
     * Slot 0 or 1 to the group chosen for that key; setDefaultData fills both slots with
     * placeholders of id 65536.
     */
    private val groupMap = mutableMapOf<Int, DbGroup>()
    /**
     * Cleared on each confirm and then given exactly one payload, which the send loop walks.
     */
    private val groupParamList = mutableListOf<ByteArray>()
    /**
     * Rebuilt by the payload builders or loaded from the stored keys in initDataToView;
     * routerConfigFourAndSixSw and updateSwitch read it, so reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listKeysBean: JSONArray
    private val sceneMap = mutableMapOf<Int, DbScene>()
    private val sceneParamList = mutableListOf<ByteArray>()
    /**
     * Set true by the payload builders and reset only in changeMode, so it keeps its value across
     * repeated confirms in the same mode.
     */
    private var isOK = false//是否至少设置了一个键
    /**
     * Starts at 100 or at the stored value when reconfiguring; saved into the switch record by
     * updateSwitch and tzBackLightStatus.
     */
    internal var backgroundLight = 100
    /**
     * Starts at 5 or at the stored value when reconfiguring; written to the record by
     * updateSwitch.
     */
    internal var resetTime = 5

    override fun setToolBar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun setReConfig(): Boolean {
        return isReConfig
    }

    /**
     * Copies a non-empty version into the device info, then shows it on the version menu item even
     * when it is empty.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version) && mDeviceInfo != null) {
            mDeviceInfo?.firmwareRevision = version
        }
        fiVersion?.title = version
    }

    /**
     * Mesh address the base class connects to; 0 when no device info arrived.
     */
    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress ?: 0
    }

    /**
     * Looks up the stored switch by MAC, writes a factory-reset log record, then deletes by mesh
     * address; dbSwitch!! throws when no record matches that MAC.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val dbSwitch = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)

            // Log payload built by hand as a JSON string from the stored record's id, version,
            // mesh address, MAC and name.
            val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${dbSwitch!!.getId()}\",\"version\":\"${dbSwitch.version}\",\"deviceMeshAddress\":\"${dbSwitch.getMeshAddr()}\",\"mac\":\"${dbSwitch.getMacAddr()}\"},\"name\":\"${dbSwitch.getName()}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value, Constant.device_type.SWITCH_FOUR_KEY.value,
                    dbSwitch.getMeshAddr(), dbSwitch.getMacAddr(), logMessage, Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else
            ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun goOta() {
        if (mDeviceInfo != null)
            // Passes a fixed device-type code to the OTA routine of the base class.
            deviceOta(mDeviceInfo!!, 0x73)//设备类型
        else
            ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun reName() {
        // The false flag is the same one the post-configuration calls set to true.
        showRenameDialog(switchDate, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        // Makes the back-light item visible once the base class has built the menu.
        setBackLightVisible(true)
        return onCreateOptionsMenu
    }


    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(getMenuItemClickListener())
        findViewById<ImageView>(R.id.img_function1).setOnClickListener {
            changeMode()
        }
        // Without a Bluetooth connection outside router mode, a tap only starts a reconnect, and
        // the user must tap again once it connects; otherwise it sends the configuration.
        findViewById<TextView>(R.id.two_switch_use_button).setOnClickListener {
            val connectDevice = TelinkLightApplication.getApp().connectDevice
            if (connectDevice == null && !Constant.IS_ROUTE_MODE) {
                val service = TelinkLightService.Instance()
                service?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }

        findViewById<TextView>(R.id.two_switch_b1).setOnClickListener(this)
        findViewById<TextView>(R.id.two_switch_b2).setOnClickListener(this)

    }

    override fun setBackLight() {
        // The chosen progress goes to SetBackLightCoroutine on GlobalScope, so the dialog does not
        // wait for the device reply.
        SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") { progress ->
            GlobalScope.launch {
                SetBackLightCoroutine(this@ConfigTwoSwitchActivity, progress)()
            }
        }.show()
    }

    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        // Falls back to id -1 when no switch record is loaded yet.
        val switchByID = DBUtils.getSwitchByID(switchDate?.getId() ?: -1L)
        // Only a status of 0 stores the current backgroundLight into the database record.
        if (cmdBean.status == 0) {
            switchByID?.backgroundLight = backgroundLight
            if (switchByID != null) {
                DBUtils.saveSwitch(switchByID, false)
            }
        }
    }

    override fun setResetTime() {
        super.setResetTime()
        // Same dialog as the back-light one, with isBackLightSet cleared so it acts as the
        // reset-time setter.
        val dialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") { progress ->
            GlobalScope.launch {
                SetResetTimeCoroutine(this@ConfigTwoSwitchActivity, progress)()
            }
        }
        dialog.isBackLightSet = false
        dialog.show()
    }

    /**
     * Does nothing in router mode; in Bluetooth mode it auto-connects to this device's MAC with a
     * 10-second timeout.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) return
        val string = getString(R.string.connect_fail)
        showLoadingDialog(string)
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh

        // The PIR switch mesh name uses the mesh's factory password; any other name uses the first
        // 16 hex chars of md5(md5(name) + name).
        connectParams.setPassword(if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME)
                                      "${mesh.factoryPassword}"
        else NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16))

        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        val service = TelinkLightService.Instance()
        service?.autoConnect(connectParams)

        // Both handles are declared up front so that each subscription can dispose of the other.
        var disposable: Disposable? = null
        var disposable2: Disposable? = null

        // Polls once a second; the first tick that sees a connection (or router mode) cancels the
        // timeout, closes the dialog and stops polling.
        disposable = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            val connectDevice = TelinkLightApplication.getApp().connectDevice

            if (connectDevice != null || Constant.IS_ROUTE_MODE) {
                disposable2?.dispose()
                hideLoadingDialog()
                disposable?.dispose()
            }
        }

        // After 10 seconds, matching the connect timeout, it stops polling and closes the dialog
        // whether or not a connection came up.
        disposable2 = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            disposable?.dispose()
            hideLoadingDialog()
        }

    }

    private fun confimCongfig() {
        // Any mode other than 0 or 1 sends nothing.
        when (configSwitchType) {
            0 -> sendParams()
            1 -> sendSceneParams()
        }
    }

    /**
     * The order matters: clear the list, start a fresh JSON array, build the payload (which fills
     * listKeysBean and sets isOK), and only then check isOK.
     */
    private fun sendSceneParams() {
        sceneParamList.clear()
        listKeysBean = org.json.JSONArray()
        val sceneParam = getSceneParam()
        sceneParamList.add(sceneParam)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }

        val string = getString(R.string.setting_switch)
        showLoadingDialog(string)

        // Over Bluetooth the first send waits 1000 ms and each later one waits 300 ms longer;
        // after a further 1500 ms updateMeshGroup(1) gives the switch its mesh address and saves
        // it.
        if (!Constant.IS_ROUTE_MODE) {
            GlobalScope.launch {
                var i = 1000L
                for (sceneParam in sceneParamList) {
                    delay(i)
                    TelinkLightService.Instance()!!.sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, sceneParam)
                    i += 300
                }
                delay(1500)
                updateMeshGroup(1)

            }
        } else {
            // Router mode passes the device id, not its mesh address, and skips updateMeshGroup;
            // the success path continues in tzRouterConfigFourSwRecevice.
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0L)
        }
        //接收路由写入成功回复处理
    }

    /**
     * Builds the scene payload as [0x21, feature1, 0, scene1 low byte, 0, 0x22, feature2, 0,
     * scene2 low byte, 0] and adds one key object per key to listKeysBean.
     */
    private fun getSceneParam(): ByteArray {
        val p3: Int
        val p5: Long
        val p6: Int
        val p4: Long
        var sceneByID = sceneMap[0]

        // A missing slot and the 65536 placeholder both count as unset: feature 0 and id 65536,
        // whose low byte is 0.
        if (sceneByID == null || sceneByID.getId() == 65536L) {
            p3 = 0
            listKeysBean.put(getKeyBean(0x21, 0x0, getString(R.string.click_config)))
            p5 = 65536
        } else {
            isOK = true
            // The JSON keeps the full scene id in reserveValue_B, while the byte payload keeps
            // only its low byte.
            listKeysBean.put(getKeyBean(0x21, 0x80, sceneByID.getName(), low8Mes = sceneByID.getId().toInt()))
            // 0x80 becomes -128 as a Byte and then as an Int, and turns back into 0x80 when
            // converted to a Byte again.
            p3 = (0x80).toByte().toInt()
            p5 = sceneByID.getId()
        }

        //第二个键
        sceneByID = sceneMap[1]
        if (sceneByID == null || sceneByID.getId() == 65536L) {
            p6 = 0
            listKeysBean.put(getKeyBean(0x22, 0x0, getString(R.string.click_config)))
            p4 = 65536
        } else {
            isOK = true
            listKeysBean.put(getKeyBean(0x22, 0x80, sceneByID.getName(), low8Mes = sceneByID.getId().toInt()))
            p6 = (0x80).toByte().toInt()
            p4 = sceneByID.getId()
        }
        // Example: scene id 300 as slot 0 and nothing in slot 1 gives bytes 0x21, 0x80, 0, 0x2C,
        // 0, 0x22, 0, 0, 0, 0, since 300 truncated to a byte is 44.
        return byteArrayOf(0x21, p3.toByte(), 0, p5.toInt().toByte(), 0, 0x22, p6.toByte(), 0, p4.toInt().toByte(), 0x0)
    }

    /**
     * Same flow as sendSceneParams for groups; here the loading dialog is shown only on the
     * Bluetooth path before the send.
     */
    private fun sendParams() {
        groupParamList.clear()
        listKeysBean = org.json.JSONArray()
        val groupParam = getGroupParam()
        LogUtils.v("chown獲得的keys是" + listKeysBean.toString())
        // The list was just cleared, so index 0 makes this its only entry.
        groupParamList.add(0, groupParam)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }

        if (!Constant.IS_ROUTE_MODE) {
            val string = getString(R.string.setting_switch)
            showLoadingDialog(string)
            GlobalScope.launch {
                var i = 1000L
                for (groupParam2 in groupParamList) {
                    delay(i)
                    TelinkLightService.Instance()!!.sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, groupParam2)
                    i += 300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0L)
        }
        //接收路由写入成功回复处理
    }

    /**
     * Converts listKeysBean into KeyBean objects and sends them with service id "3027" and the
     * current mode; tzRouterConfigFourSwRecevice checks for that same id when the result comes
     * back.
     */
    private fun routerConfigFourAndSixSw(meshAddr: Long) {
        val keyBeans = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        LogUtils.v("chown listKeysBean $keyBeans")
        RouterModel.configFourAndSixSw("3027", meshAddr, configSwitchType, keyBeans)
                ?.subscribe({
                                LogUtils.v("zcl-----------收到路由配置四键请求-------$it")
                                hideLoadingDialog()
                                when (it.errorCode) {
                                    // Error code 0 only means the request was accepted; a timer of
                                    // the returned timeout reports failure unless the notification
                                    // disposes it first.
                                    0 -> {
                                        val string = getString(R.string.please_wait)
                                        showLoadingDialog(string)
                                        disposableRouteTimer?.dispose()
                                        // Expects the response payload to be a RouterTimeoutBean;
                                        // any other type fails the cast.
                                        disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS).subscribe {
                                            hideLoadingDialog()
                                            ToastUtils.showShort(getString(R.string.config_fail))
                                        }
                                    }
                                    90004 -> ToastUtils.showShort(getString(R.string.region_no_router))//该区域下找不到路由器
                                    90005 -> ToastUtils.showShort(getString(R.string.router_offline))//不在线
                                    90007 -> ToastUtils.showShort(getString(R.string.gp_not_exit))//组不存在
                                    90008 -> {
                                        hideLoadingDialog()
                                        ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))//未绑定路由无法进行操作
                                    }
                                    // Clears all local data, starts a fresh sync for the last user
                                    // and closes the screen; lastUser!! throws when no user is
                                    // stored.
                                    90018 -> {
                                        DBUtils.deleteLocalData()
                                        val lastUser = DBUtils.lastUser!!
                                        SyncDataPutOrGetUtils.syncGetDataStart(lastUser, syncCallbackGet)
                                        finish()
                                    }
                                    90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))//渐变场景不存在
                                    else -> ToastUtils.showShort(it.message)
                                }
                            },
                           {
                               // Transport errors close the dialog and show the exception message.
                               hideLoadingDialog()
                               ToastUtils.showShort(it.message)
                           })

    }

    /**
     * Keeps the current mesh address on reconfiguration and requests a new one otherwise, then
     * asks Commander to apply it to the device.
     */
    private fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig) mDeviceInfo?.meshAddress ?: 0 else UserSingleModel.getNewAddress()
        LogUtils.v("chown-----------更新开关新mesh-------$newMeshAddr")
        // The success callback stores the address and saves the switch before the UI work, which
        // is posted to the main thread; a first configuration then opens the rename dialog, and a
        // reconfiguration closes the screen.
        Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
            mDeviceInfo?.meshAddress = newMeshAddr
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                hideLoadingDialog()
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig) {
                    showRenameDialog(switchDate!!, true)
                } else {
                    finish()
                }
            }

        }, failedCallback = {
            GlobalScope.launch(Dispatchers.Main) {
                hideLoadingDialog()
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        })
    }

    /**
     * Handles only the "3027" reply, which belongs to the configuration request sent in
     * routerConfigFourAndSixSw.
     */
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置八键通知-------$cmdBean")
        if (cmdBean.ser_id == "3027") {
            // Disposing the timer stops the pending config_fail toast from firing after a reply
            // has arrived.
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            // A status of 0 mirrors the Bluetooth success path, with an updateAllSwitch refresh in
            // router mode.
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
            } else ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    /**
     * Three paths: a first configuration (groupName "false") either updates the record found by
     * mesh address or creates one; any other groupName edits switchDate in place, so switchDate
     * must be non-null there.
     */
    private fun updateSwitch(configGroup: Int) {
        if (groupName == "false") {
            // By this point the success callback has set the device's mesh address to newMeshAddr,
            // so the lookup uses the new address.
            val dbTwoSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (dbTwoSwitch != null) {
                // Default name is the two-switch label, a dash and the mesh address; for example,
                // address 5 gives "<label>-5".
                dbTwoSwitch.setName(getString(R.string.s2_two_switch) + '-' + (mDeviceInfo?.meshAddress
                                                                                       ?: 0))
                dbTwoSwitch.setMeshAddr(newMeshAddr)
                dbTwoSwitch.type = configGroup
                dbTwoSwitch.backgroundLight = backgroundLight//开关背光灯亮度
                dbTwoSwitch.resetTime = resetTime//开关重置时间
                setGroupIdsOrSceneIds((configGroup == 0), dbTwoSwitch)
                dbTwoSwitch.setKeys(listKeysBean.toString())
                // Falls back to the firmware revision from the device info only when no version
                // string was passed in.
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbTwoSwitch.version = version
                LogUtils.v("chown -- 保存dbTwoSwitch $dbTwoSwitch")
                DBUtils.saveSwitch(dbTwoSwitch, false)

                val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${dbTwoSwitch.getId()}\",\"version\":\"${dbTwoSwitch.version}\",\"deviceMeshAddress\":\"${dbTwoSwitch.getMeshAddr()}\",\"mac\":\"${dbTwoSwitch.getMacAddr()}\"},\"name\":\"${dbTwoSwitch.getName()}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value,
                        dbTwoSwitch.getMeshAddr(), dbTwoSwitch.getMacAddr(), logMessage, Constant.IS_ROUTE_MODE)
                switchDate = dbTwoSwitch
            } else {//数据库中没有该开关时新建一条记录
                // A new record is saved once before its fields are set and again after; setIndex
                // copies getId() between the two saves.
                val dbTwoSwitch = DbSwitch()
                val type = dbTwoSwitch.type
                val keys = dbTwoSwitch.getKeys()
                DBUtils.saveSwitch(dbTwoSwitch, false, type, keys)

                setGroupIdsOrSceneIds((configGroup == 0), dbTwoSwitch)
                dbTwoSwitch.type = configGroup
                dbTwoSwitch.setMacAddr(mDeviceInfo?.macAddress)
                dbTwoSwitch.setMeshAddr(mDeviceInfo?.meshAddress ?: 0)
                dbTwoSwitch.setProductUUID(mDeviceInfo?.productUUID ?: 0)
                dbTwoSwitch.setIndex(dbTwoSwitch.getId().toInt())
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbTwoSwitch.version = version
                dbTwoSwitch.backgroundLight = backgroundLight//开关背光灯亮度
                dbTwoSwitch.resetTime = resetTime//开关重置时间
                dbTwoSwitch.setKeys(listKeysBean.toString())
                Log.e("chown", "chown*****设置新的开关使用插入替换" + dbTwoSwitch)
                val type1 = dbTwoSwitch.type
                val keys1 = dbTwoSwitch.getKeys()
                DBUtils.saveSwitch(dbTwoSwitch, false, type1, keys1)

                val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${dbTwoSwitch.getId()}\",\"version\":\"${dbTwoSwitch.version}\",\"deviceMeshAddress\":\"${dbTwoSwitch.getMeshAddr()}\",\"mac\":\"${dbTwoSwitch.getMacAddr()}\"},\"name\":\"${dbTwoSwitch.getName()}\"}"
                val meshAddr = dbTwoSwitch.getMeshAddr()
                val macAddr = dbTwoSwitch.getMacAddr()
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value, Constant.device_type.SWITCH_FOUR_KEY.value, meshAddr, macAddr, logMessage)
                LogUtils.v("chown", "chown*****设置新的开关使用插入替换" + DBUtils.getAllSwitch())
                // The change entry uses the id found by MAC after the second save, recorded as
                // "DB_ADD".
                val switchByMacAddr = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")
                val id: Long? = switchByMacAddr?.getId()
                val tablename = DaoSessionInstance.getInstance().dbSwitchDao.getTablename()
                val type2 = dbTwoSwitch.type
                val keys2 = dbTwoSwitch.getKeys()
                DBUtils.recordingChange(id, tablename, "DB_ADD", type2, keys2)
                switchDate = dbTwoSwitch
            }
        } else {
            // Reconfiguration path: the record keeps its name, and its version is not refreshed
            // here.
            switchDate!!.type = configGroup
            setGroupIdsOrSceneIds((configGroup == 0), switchDate!!)
            switchDate!!.setKeys(listKeysBean.toString())
            switchDate?.setMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            switchDate?.backgroundLight = backgroundLight//开关背光灯亮度
            switchDate?.resetTime = resetTime//开关重置时间
            DBUtils.saveSwitch(switchDate!!, false)

            val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${switchDate!!.getId()}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.getMeshAddr()}\",\"mac\":\"${switchDate!!.getMacAddr()}\"},\"name\":\"${switchDate!!.getName()}\"}"
            // This log entry passes null for the MAC.
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value,
                    switchDate!!.getMeshAddr(), null, logMessage, Constant.IS_ROUTE_MODE)
        }
    }

    /**
     * Joins the ids of the map for the chosen mode into a comma list with a trailing comma,
     * placeholders included; for example, group 3 plus an unset slot gives "3,65536,". Only one of
     * groupIds or sceneIds is written.
     */
    private fun setGroupIdsOrSceneIds(configGroup: Boolean, dbTwoSwitch: DbSwitch) {
        var groupIds = ""
        if (configGroup) {
            // mutableMapOf keeps insertion order, and setDefaultData inserts slot 0 before slot 1,
            // so ids come out key by key.
            groupMap.forEach {
                groupIds += it.value.getId().toString() + ","
            }
            dbTwoSwitch.groupIds = groupIds
        } else {
            sceneMap.forEach {
                groupIds += it.value.getId().toString() + ","
            }
            dbTwoSwitch.sceneIds = groupIds
        }
    }

    /**
     * Builds the group payload as [0x21, feature1, high1, low1, 0, 0x22, feature2, high2, low2,
     * 0], with feature 3 for a chosen group and 0 for an unset key.
     */
    private fun getGroupParam(): ByteArray {
        var p1 = 0
        var p2 = 0
        val p3: Int
        val p6: Byte
        val p4: Byte

        // setDefaultData always fills slot 0, so the !! relies on initData having run first.
        val dbGroup = groupMap[0]!!
        if (dbGroup.getId() == 65536L) {//说明是未选取组
            p3 = (0).toByte().toInt()
            p6 = (0).toByte()
            p4 = (0).toByte()
            listKeysBean.put(getKeyBean(0x21, 0x0, getString(R.string.click_config)))
        } else {
            isOK = true
            // Example: mesh address 0x8012 gives low byte p1 = 0x12 and high byte p2 = 0x80; p6
            // holds the low byte and p4 the high byte.
            p1 = dbGroup.getMeshAddr() and 0xff
            p2 = (dbGroup.getMeshAddr() shr 8) and 0xff
            // The high byte goes into reserveValue_A and the low byte into reserveValue_B;
            // initDataToView puts the address back together from them.
            listKeysBean.put(getKeyBean(0x21, 0x3, dbGroup.getName(), p2, p1))
            p3 = (0x3).toByte().toInt()
            p6 = p1.toByte()
            p4 = p2.toByte()
        }

        //第二个键
        val dbGroup2 = groupMap[1]
        // A second key that is null or still the placeholder falls through to the all-zero tail
        // below.
        if (dbGroup2 != null && dbGroup2.getId() != 65536L) {
            isOK = true
            val myp5 = dbGroup2.getMeshAddr() and 0xff
            val myp5high_byte = (dbGroup2.getMeshAddr() shr 8) and 0xff
            listKeysBean.put(getKeyBean(0x22, 3, dbGroup2.getName(), myp5high_byte, myp5))
            return byteArrayOf(
                    0x21.toByte(), p3.toByte(), p4, p6, 0, 0x22.toByte(), 0x3, myp5high_byte.toByte(),
                    myp5.toByte(), 0x0)
        }
        //如果没有选组
        listKeysBean.put(getKeyBean(0x22, 0, getString(R.string.click_config)))
        return byteArrayOf(
                0x21.toByte(), p3.toByte(), p4, p6, 0, 0x22.toByte(), 0, 0.toByte(),
                0.toByte(), 0x0)

    }

    /**
     * JSON shape of one key, stored in the switch record and parsed back into KeyBean;
     * initDataToView reads the same field names.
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
     * Switches to the mode given by the counter's new parity, then either reloads the stored
     * binding (when the saved switch already uses that mode) or resets both maps to placeholders;
     * for example, a new switch in scene mode (counter 1) moves to 2, which is group mode.
     */
    private fun changeMode() {
        // The assignment of ++ increments the counter only once.
        configSwitchTypeNum = ++configSwitchTypeNum
        isOK = false//重新设置
        val i = configSwitchTypeNum % 2
        // The local copy lets the type check smart-cast the inherited property.
        val switchDate = switchDate
        if (switchDate != null && i == switchDate.type) {
            //恢复成DB读取到的数据，打开界面的初始状态
            initDataToView()
        } else {
            //还原成默认数据，初始默认模式切换后就是默认状态，还原成默认数据
            setDefaultData()
            // setTextColorsAndText also resets the counter to 0 or 1.
            when (configSwitchTypeNum % 2) {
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
     * Wires the rename dialog; dismissing it by either button closes the screen during a first
     * configuration.
     */
    private fun makePop() {
        renameConfirm?.setOnClickListener {
            //先判断输入框的特殊字符
            val msg = renameEt?.text.toString()
            // Two-pointer trim of characters at or below space; for example, "  Hall  " ends with
            // start 2 and end 5, which gives "Hall", and an empty text skips the loop and gives
            // "".
            var start = 0
            var end = msg.length - 1
            var tag = true
            while (start <= end) {
                val c = if (tag) msg[start] else msg[end]
                if (c.toInt() <= ' '.toInt()) {
                    if (tag) {
                        start++
                    } else {
                        end--
                    }
                } else {
                    if (tag) {
                        tag = false
                    } else {
                        break
                    }
                }
            }
            val input = msg.subSequence(start, end + 1).toString()
            if (StringUtils.compileExChar(input)) {
                ToastUtils.showLong(getString(R.string.rename_tip_check))
                return@setOnClickListener
            } else {
                // The name that is saved is trimmed again from the field text, with the same rule.
                val name = renameEt?.text.toString().trim { it <= ' ' }
                if (!Constant.IS_ROUTE_MODE) {
                    renameSw(name)
                } else {
                    // Router mode renames through the router and logs from switchDate, which must
                    // be loaded.
                    routerRenameSw(switchDate!!, name)

                    val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${switchDate!!.getId()}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.getMeshAddr()}\",\"mac\":\"${switchDate!!.getMacAddr()}\"},\"name\":\"${switchDate!!.getName()}\"}"
                    val meshAddr = switchDate!!.getMeshAddr()
                    val macAddr = switchDate!!.getMacAddr()
                    LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value,
                            meshAddr, macAddr, logMessage, Constant.IS_ROUTE_MODE)
                }
                if (!isFinishing) {
                    renameDialog.dismiss()
                }
                LogUtils.v("zcl改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.getName())
                findViewById<TextView>(R.id.toolbarTv).text = name
            }
        }
        renameCancel?.setOnClickListener {
            if (!isFinishing) {
                renameDialog.dismiss()
            }
        }
        renameDialog.setOnDismissListener {
            // Closing the dialog ends the first-configuration flow whichever button was pressed.
            if (!isReConfig) finishAc()
        }
    }

    /**
     * Loads the record by mesh address when switchDate is missing; when none is found it shows
     * rename_faile and saves nothing.
     */
    private fun renameSw(name: String) {
        if (switchDate == null)
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        switchDate?.setName(name)
        findViewById<TextView>(R.id.toolbarTv).text = switchDate?.getName()

        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!, false)

            val logMessage = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${switchDate!!.getId()}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.getMeshAddr()}\",\"mac\":\"${switchDate!!.getMacAddr()}\"},\"name\":\"${switchDate!!.getName()}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value,
                    switchDate!!.getMeshAddr(), switchDate!!.getMacAddr(), logMessage, Constant.IS_ROUTE_MODE)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    /**
     * Puts the Bluetooth service into idle mode and disconnects before closing; the back arrow and
     * the rename dialog's dismiss both come here.
     */
    internal fun finishAc() {
        (TelinkLightService.Instance())?.idleMode(true)
        (TelinkLightService.Instance())?.disconnect()
        finish()
    }

    override fun initData() {

        // Placeholders go in first, so initDataToView only needs to overwrite the slots the stored
        // keys mention.
        setDefaultData()
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.s2_two_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // Rename is shown only on reconfiguration, which also reads the "switch" extra as a
        // DbSwitch and takes back-light and reset time from it.
        isReConfig = groupName == "true"
        fiRename?.isVisible = isReConfig

        if (isReConfig) {
            intent.extras!!.let {
                switchDate = it["switch"] as DbSwitch
                LogUtils.v("chown=========================" + switchDate)
                findViewById<TextView>(R.id.toolbarTv).text = switchDate?.getName()
                backgroundLight = switchDate?.backgroundLight ?: 100//开关背光灯亮度
                resetTime = switchDate?.resetTime ?: 5//开关重置时间
                initDataToView()
            }
        } else setTextColorsAndText(1)
    }


    /**
     * Reloads the maps and labels from the stored keys JSON; on a parse error it shows data_empty
     * and leaves both maps and the mode as they were.
     */
    private fun initDataToView() {
        if (switchDate == null) return
        val keys = switchDate!!.getKeys()
        if (keys != null) {
            try {
                listKeysBean = org.json.JSONArray(keys)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                return
            }
            // The stored type decides how every key object below is read.
            configSwitchType = switchDate!!.type
            clickType = 1
            setTextColorsAndText(configSwitchType)
            listKeysBean.also {
                for (lightOnOffinedx in 0 until it.length()) {
                    val jsonObject = it.getJSONObject(lightOnOffinedx)
                    val keyIndex = jsonObject.getInt("keyId")
                    val p1 = jsonObject.getInt("featureId")
                    jsonObject.getString("name")

                    when (configSwitchType) {
                        0 -> {
                            // Rebuilds the group address as A << 8 | B, so A = 0x80 and B = 0x12
                            // give 0x8012.
                            val meshAddr = (jsonObject.getInt("reserveValue_A") shl 8) or jsonObject.getInt("reserveValue_B")
                            // Feature 0 marks an unset key: no lookup is made and the slot keeps
                            // its placeholder.
                            val meshName = if (p1 == 0) null else DBUtils.getGroupByMeshAddr(meshAddr)
                            val str2 = if (meshName != null) {
                                // Any key id other than 0x21 maps to slot 1.
                                val index = if (keyIndex == 0x21) 0 else 1
                                groupMap[index] = meshName
                                if (meshName.name == "") {
                                    getString(R.string.click_config)
                                } else meshName.name
                            } else {
                                getString(R.string.click_config)
                            }
                            when (keyIndex) {
                                0x21 -> findViewById<TextView>(R.id.two_switch_b1)?.text = str2
                                0x22 -> findViewById<TextView>(R.id.two_switch_b2)?.text = str2
                            }
                            findViewById<TextView>(R.id.two_switch_title)?.text = getString(R.string.group_switch)
                        }
                        1 -> {//场景
                            // Scene keys hold the whole scene id in reserveValue_B; a scene
                            // missing from the database is replaced by a 65536 placeholder.
                            val p3 = jsonObject.getInt("reserveValue_B")
                            var dbScene = DBUtils.getSceneByID(p3.toLong())
                            findViewById<TextView>(R.id.two_switch_title)?.text = getString(R.string.scene_switch)
                            val index = if (keyIndex == 0x21) 0 else 1
                            val str2 = if (dbScene != null) {
                                sceneMap[index] = dbScene
                                if (dbScene.name == "") {
                                    getString(R.string.click_config)
                                } else dbScene.name
                            } else {
                                dbScene = DbScene()
                                dbScene.setId(65536L)
                                sceneMap[index] = dbScene
                                getString(R.string.click_config)
                            }
                            when (keyIndex) {
                                0x21 -> findViewById<TextView>(R.id.two_switch_b1).text = str2
                                0x22 -> findViewById<TextView>(R.id.two_switch_b2).text = str2
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {

        findViewById<TextView>(R.id.toolbarTv).setText(R.string.s2_two_switch)
        // The icon made visible here is the mode toggle wired to changeMode in initListener.
        findViewById<ImageView>(R.id.img_function1)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_function1)?.setImageResource(R.drawable.icon_change_small)

        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { finishAc() }
        makePop()
    }

    /**
     * Syncs the counter with the mode shown and fills the button labels, showing click_config for
     * placeholder entries.
     */
    private fun setTextColorsAndText(configGroup: Int) {
        when (configGroup) {
            0 -> {
                configSwitchTypeNum = 0
                findViewById<TextView>(R.id.two_switch_b1)?.text = if (groupMap[0]?.id == 65536L) {
                    getString(R.string.click_config)
                } else groupMap[0]?.name
                findViewById<TextView>(R.id.two_switch_b2)?.text =
                    if (groupMap[1]?.id == 65536L) {
                        getString(R.string.click_config)
                    } else groupMap[1]?.name
                findViewById<TextView>(R.id.two_switch_title)?.text = getString(R.string.group_switch)
            }
            1 -> {
                configSwitchTypeNum = 1
                findViewById<TextView>(R.id.two_switch_b1).text =
                    if (sceneMap[0]?.id == 65536L) {
                        getString(R.string.click_config)
                    } else sceneMap[0]?.name

                findViewById<TextView>(R.id.two_switch_b2).text =
                    if (sceneMap[1]?.id == 65536L) {
                        getString(R.string.click_config)
                    } else sceneMap[1]?.name
                findViewById<TextView>(R.id.two_switch_title).text = getString(R.string.scene_switch)
            }
        }
    }


    /**
     * Both slots get fresh placeholders of id 65536, so every later lookup in a map finds an
     * entry.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (i in 0 until 2) {
            //不创建场景，初始保存一个占位的DbGroup或DbScene到map
            groupMap[i] = DbGroup().also { group -> group.setId(65536L) }
            sceneMap[i] = DbScene().also { sceneelm -> sceneelm.setId(65536L) }
        }
    }

    /**
     * Registered only on the two key buttons; it records the slot and opens the picker with the
     * current mode.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.two_switch_b1 -> {
                configButtonTag = 0
            }
            R.id.two_switch_b2 -> {
                configButtonTag = 1
            }
        }
        val intent = Intent(this@ConfigTwoSwitchActivity, ChooseGroupOrSceneActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
        bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
        // The current selection goes under the same key, as an Int group mesh address or a Long
        // scene id, depending on the mode.
        if (configSwitchType == 0) {
            bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr ?: 0)
        } else {
            bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0L)
        }

        intent.putExtras(bundle)
        startActivityForResult(intent, requestCodeNum)
    }

    /**
     * Ignores everything but a RESULT_OK for the picker request; modes 0 and 2 read a Serializable
     * DbGroup and the others a Parcelable DbScene, both from the "EIGHT_SWITCH_TYPE" extra, and
     * missing data makes the cast throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                requestCodeNum -> {
                    var name = ""
                    if (configSwitchType == 0 || configSwitchType == 2) {//组 或 全开全关的 数据是group类型
                        val group = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                        groupMap[configButtonTag] = group
                        name = group.name
                    } else {//场景数据是dbScene
                        val dbScene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE") as DbScene
                        sceneMap[configButtonTag] = dbScene
                        name = dbScene.name
                    }
                    // Only the label is updated; the payload is built again from the maps on the
                    // next confirm.
                    when (configButtonTag) {//点击了哪个键
                        0 -> {
                            findViewById<TextView>(R.id.two_switch_b1).text = name
                        }
                        1 -> {
                            findViewById<TextView>(R.id.two_switch_b2).text = name
                        }
                    }
                }
            }
        }
    }

    override fun getSetLayoutId(): Int {
        // Layout that holds the two key buttons, the title and the confirm button.
        return R.layout.s2_two_switch
    }

}
