/*
 * Configures a two-key wall switch so that each key drives either a light group or a scene, then
 * saves the result locally. initData loads the device and, when reconfiguring, the stored key
 * JSON; changeMode flips between group and scene mode; onClick and onActivityResult fill groupMap
 * or sceneMap per key. On confirm, getGroupParam or getSceneParam builds both a ten-byte packet
 * and the listKeysBean JSON from those maps. The packet goes over Bluetooth followed by
 * updateMeshGroup and updateSwitch, or, in router mode, through routerConfigFourAndSixSw, whose
 * result arrives in tzRouterConfigFourSwRecevice. A new switch then shows the rename dialog, and
 * dismissing it closes the screen.
 */
package com.cyvatix.uled.switches.twokey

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
import com.cyvatix.uled.model.Mesh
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

import kotlinx.android.synthetic.main.e1_two_switch.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class ConfigE1TwoSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    private var clickType = 0
    /**
     * updateSwitch compares this extra with "false", so a missing extra takes the same path as
     * reconfiguration there.
     */
    private var groupName: String? = null //为"true"时为重新配置

    /**
     * Set to true by getGroupParam or getSceneParam once at least one key has a real choice; only
     * changeMode resets it to false.
     */
    private var isOK = false

    var mDeviceInfo: DeviceInfo? = null

    /**
     * Address chosen in updateMeshGroup and written to the database record by updateSwitch.
     */
    private var newMeshAddr: Int = 0


    /**
     * Key descriptions as JSON objects from getKeyBean; rebuilt on every send and by
     * initDataToView, and read before either has run it throws because it is lateinit.
     */
    private lateinit var listKeysBean: JSONArray

    /**
     * 当前配置的开关类型：0为组控，1为场景
     */
    private var configSwitchType = 1
    /**点击切换次序计数*/
    private var configSwitchTypeNum = 1

    /*区分点的是左键，还是右键*/
    private var configButtonTag = 1

    /**
     * Request code shared by onClick and onActivityResult; results with any other code are
     * ignored.
     */
    private var requestCodeNum = 100

    /*左右按键所代表的组对象*/
    private val groupMap = mutableMapOf<Int, DbGroup>()
    /**
     * Holds the single group packet from getGroupParam; the send loop spaces packets 1000 ms, then
     * 1300 ms, and so on.
     */
    private val groupParamList: MutableList<ByteArray> = mutableListOf()


    /*左右按键所代表的场景对象*/
    private val sceneMap = mutableMapOf<Int, DbScene>()
    private val sceneParamList: MutableList<ByteArray> = mutableListOf()


    /**
     * Defaults used for a new switch; initData replaces them with the stored values when
     * reconfiguring.
     */
    var backgroundLight = 100
    var resetTime = 5

    override fun setToolBar(): Toolbar = toolbar

    override fun setReConfig(): Boolean = isReConfig

    /**
     * A non-empty version is copied into the device info so that a later updateSwitch can store
     * it; the menu item shows it either way.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version
        }

        this@ConfigE1TwoSwitchActivity.fiVersion?.title = version
    }

    /**
     * Falls back to 0 when no device info came with the intent.
     */
    override fun setConnectMeshAddr(): Int = mDeviceInfo?.meshAddress ?: 0

    /**
     * Writes a factory-reset log entry built from the stored record before removing the switch by
     * its mesh address.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val macAddress = mDeviceInfo!!.macAddress
            val dbSwitch = DBUtils.getSwitchByMacAddr(macAddress)!!
            val json = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"" + dbSwitch.id + "\",\"version\":\"" + dbSwitch.version + "\",\"deviceMeshAddress\":\"" + dbSwitch.meshAddr + "\",\"mac\":\"" + dbSwitch.macAddr + "\"},\"name\":\"" + dbSwitch.name + "\"}";
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.getValue(), Constant.device_type.SWITCH_FOUR_KEY.getValue(), dbSwitch.meshAddr, dbSwitch.macAddr, json, Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun goOta() {
        if (mDeviceInfo != null) {
            // The device info and the numeric type code are handed unchanged to deviceOta.
            deviceOta(mDeviceInfo!!, 0x75);
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data));
        }
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    override fun getSetLayoutId(): Int = R.layout.e1_two_switch

    override fun initView() {
        toolbarTv!!.setText(R.string.e1_two_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)

        toolbar.setNavigationOnClickListener {
            finishAc()
        }

        makePop()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base class builds the menu first; only after that can the backlight item be made
        // visible.
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return onCreateOptionsMenu
    }

    override fun initListener() {
        toolbar.setOnMenuItemClickListener(menuItemClickListener)

        img_function1.setOnClickListener {
            changeMode()
        }
        /*完成*/
        two_switch_use_button.setOnClickListener {
            // Without a Bluetooth connection outside router mode, the tap only starts a reconnect;
            // the user has to tap again once connected to send the configuration.
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }
        //两个按键
        two_switch_b1.setOnClickListener(this)
        two_switch_b2.setOnClickListener(this)
    }

    override fun setBackLight() {
        // The dialog opens at the current backlight value; the chosen value is sent from a
        // coroutine so the click handler does not wait.
        SpeedDialog(this@ConfigE1TwoSwitchActivity, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") { it ->
                GlobalScope.launch {
                    setBackLightDialogCoroutine(it.toInt())
                }
            }.show()
    }

    /**
     * Only a status of 0 saves the backlight field value into the stored switch record; any other
     * status leaves the database unchanged.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        //收到通知，修改数据库
        val switch = switchDate
        val dbSwitch = DBUtils.getSwitchByID(switch?.id ?: -1L)
        if (cmdBean.status == 0) {
            dbSwitch?.backgroundLight = backgroundLight
            if (dbSwitch != null) {
                DBUtils.saveSwitch(dbSwitch, false)
            }
        }
    }

    /**
     * Same dialog as the backlight one, but isBackLightSet = false makes it edit the reset time
     * instead.
     */
    override fun setResetTime() {
        super.setResetTime()
        val speedDialog = SpeedDialog(this@ConfigE1TwoSwitchActivity, resetTime, R.style.Dialog,
                getString(R.string.reset_time_setting) + ":") {
             GlobalScope.launch {
                 setResetTimeDialogCoroutine(it)
             }
        }
        speedDialog.isBackLightSet = false
        speedDialog.show()
    }

    /**
     * Connects with the mesh name of this device; the password is either the mesh's factory
     * password for the PIR mesh name, or the first 16 characters of md5(md5(name) + name).
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) {
            return
        }
        val progressStr = getString(R.string.connect_fail)
        showLoadingDialog(progressStr)
        val mesh: Mesh = TelinkLightApplication.getApp().mesh

        val connectParams = Parameters.createAutoConnectParameters()

        connectParams.setMeshName(mDeviceInfo?.meshName)
        connectParams.setPassword(if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) mesh.factoryPassword.toString() else NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16))
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)
        var disposableTimer: Disposable? = null
        var disposableInterval: Disposable? = null
        // Polls once a second and closes the loading dialog as soon as a connection exists; both
        // timers are disposed so neither fires later.
        disposableInterval = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                        disposableTimer?.dispose()
                        hideLoadingDialog()
                        disposableInterval?.dispose()
                    }
                }
        // Gives up after 10 seconds, matching the connect timeout set above, by stopping the poll
        // and hiding the dialog.
        disposableTimer = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe {
                    disposableInterval?.dispose()
                    hideLoadingDialog()
                }
    }

    /**
     * 配置按键点击触发
     */
    private fun confimCongfig() {
        // configSwitchType is 0 for group mode and 1 for scene mode; any other value sends
        // nothing.
        when (configSwitchType) {
            0 -> sendParams()
            1 -> sendSceneParams()
            else -> {
            }
        }
    }

    /**
     * 场景开关
     */
    private fun sendSceneParams() {
        // The list and the JSON are rebuilt from scratch so that a second tap does not append a
        // third or fourth key.
        sceneParamList.clear()
        listKeysBean = JSONArray()
        val sceneParam = getSceneParam()
        sceneParamList.add(sceneParam)
        // isOK is only checked after getSceneParam, because that call is what sets it.
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        val progressStr = getString(R.string.setting_switch)
        showLoadingDialog(progressStr)
        if (!Constant.IS_ROUTE_MODE) {
            var timeStep = 1000L
            // The packet is sent 1000 ms after the coroutine starts; after a further 1500 ms the
            // mesh address is updated, with 1 marking scene mode.
            GlobalScope.launch {
                for (p in sceneParamList) {
                    delay(timeStep)
                    TelinkLightService.Instance().sendCommandNoResponse(0xf1.toByte(), mDeviceInfo?.meshAddress ?: 0, p)
                    timeStep += 300
                }
                delay(1500)
                updateMeshGroup(1)
            }

        } else {
            // In router mode the router receives listKeysBean instead of the byte packet, which is
            // built here only as a side effect of filling the JSON.
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0L)
        }
    }

    /**
     * Layout is 0x21, left function, 0, left scene id, 0, 0x22, right function, 0, right scene id,
     * 0. With scene 5 on the left and none on the right it gives 21 80 00 05 00 22 00 00 00 00.
     */
    private fun getSceneParam(): ByteArray {
        //左键功能、右键功能、左键场景id、右键场景id
        var mByte1 = 0.toByte()
        var mByte2 = 0.toByte()
        var mByte3 = 0.toByte()
        var mByte4 = 0.toByte()
        val dbSceneFirst = sceneMap[0]
        // sceneMap entries with id 65536 are the placeholders from setDefaultData, so they count
        // as not chosen.
        if (dbSceneFirst != null && dbSceneFirst.id != 65536L) {
            isOK = true
            listKeysBean.put(getKeyBean(keyId = 0x21, featureId = 0x80, name = dbSceneFirst.name, reserveValue_A = 0, reserveValue_B = dbSceneFirst.id.toInt()))
            // Only the low eight bits of the id fit in the byte, so for example id 300 is sent as
            // 44.
            mByte3 = dbSceneFirst.id.toInt().toByte()
            mByte1 = 0x80.toByte()
        } else {
            listKeysBean.put(getKeyBean(keyId = 0x21, featureId = 0, name = getString(R.string.click_config)))
            mByte1 = 0x00.toByte()
            mByte3 = 0x00.toByte()
        }
        val dbSceneSecond = sceneMap[1]
        if (dbSceneSecond != null && dbSceneSecond.id != 65536L) {
            isOK = true
            listKeysBean.put(getKeyBean(keyId = 0x22, featureId = 0x80, name = dbSceneSecond.name, reserveValue_A = 0, reserveValue_B = dbSceneSecond.id.toInt()))
            mByte4 = dbSceneSecond.id.toInt().toByte()
            mByte2 = 0x80.toByte()
        } else {
            listKeysBean.put(getKeyBean(keyId = 0x22, featureId = 0, name = getString(R.string.click_config)))
            mByte2 = 0x00.toByte()
            mByte4 = 0x00.toByte()
        }
        val mList1 = byteArrayOf(0x21, mByte1, 0x00, mByte3, 0x00, 0x22, mByte2, 0x00, mByte4, 0x00)
        return mList1
    }

    /**
     * Same flow as sendSceneParams, but it uses the group packet, and the loading dialog is shown
     * only for the Bluetooth path.
     */
    private fun sendParams() {
        //清空集合,接着下面开始添加元素
        groupParamList.clear()
        listKeysBean = JSONArray()
        val groupParam = getGroupParam()
        LogUtils.v("chown獲得的keys是${listKeysBean.toString()}")
        // Index 0 keeps the packet first in the list.
        groupParamList.add(0, groupParam)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Constant.IS_ROUTE_MODE) {
            val progressStr = getString(R.string.setting_switch)
            showLoadingDialog(progressStr)
            GlobalScope.launch {
                var timeStep = 1000L
                for (p in groupParamList) {
                    delay(timeStep)
                    TelinkLightService.Instance().sendCommandNoResponse(0xf1.toByte(), mDeviceInfo?.meshAddress ?: 0, p)
                    timeStep += 300
                }
                delay(1500)
                updateMeshGroup(0)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0L)
        }
    }

    private fun routerConfigFourAndSixSw(switchId: Long) {
        // listKeysBean is converted into a list of KeyBean through its JSON text, and groupType
        // tells the router whether the keys hold groups or scenes.
        val stringToList = GsonUtil.stringToList(listKeysBean.toString(),KeyBean::class.java)
        LogUtils.v("chown listKeysBean $stringToList")
        RouterModel
                .configFourAndSixSw(ser_id = "3027", switchId = switchId, groupType = configSwitchType, listKeys = stringToList)
                ?.subscribe({
            LogUtils.v("zcl-----------收到路由配置四键请求-------$it")
            hideLoadingDialog()
            when (it.errorCode) {
                // Error code 0 only means the router accepted the request; the real result comes
                // later in tzRouterConfigFourSwRecevice. The timeout from the response reports
                // failure if no notice arrives first.
                0 -> {
                    showLoadingDialog(getString(R.string.please_wait))

                    // Any earlier timer is disposed so that a stale timeout cannot show a failure
                    // for this request.
                    disposableRouteTimer?.dispose()
                    disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS).subscribe {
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
                // This code clears local data, starts a fresh sync for the last user and closes
                // the screen.
                90018 -> {
                    DBUtils.deleteLocalData()
                    val lastUser = DBUtils.lastUser
                    SyncDataPutOrGetUtils.syncGetDataStart(lastUser!!, syncCallbackGet)
                    finish()
                }
                90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))

                else -> ToastUtils.showShort(it.message)
            }
        }, {
            hideLoadingDialog()
            ToastUtils.showShort(it.message)
        })
    }

    /**
     * A reconfigured switch keeps its current address; a new one gets a fresh address from
     * UserSingleModel. On success, the address and database are updated before the main-thread UI
     * step decides whether to rename or finish.
     */
    private fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig) mDeviceInfo?.meshAddress ?: 0 else UserSingleModel.getNewAddress()
        LogUtils.v("chown-----------更新开关新mesh-------$newMeshAddr")
        Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback =
        {
            mDeviceInfo?.meshAddress = newMeshAddr
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                hideLoadingDialog()
                ToastUtils.showShort(getString(R.string.config_success))
                if (!isReConfig) {
                    showRenameDialog(switchDate, true)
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

    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置八键通知-------$cmdBean")
        // Only ser_id "3027", the one sent by routerConfigFourAndSixSw, is handled, and it also
        // cancels that request's timeout timer.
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
     * 更新保存数据库
     * @param configGroup 0为组，1为场景
     */
    private fun updateSwitch(configGroup: Int) {
        // "false" marks a new switch: an existing record with the same mesh address is updated, or
        // else a new record is created. Any other value updates switchDate, which initData loaded.
        if (groupName == "false") {
            val dbSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (dbSwitch != null) {
                // By now updateMeshGroup has already set meshAddress to newMeshAddr, so the
                // default name ends with the new address.
                dbSwitch.name = getString(R.string.e1_two_switch) + "-" + (mDeviceInfo?.meshAddress ?: 0)
                dbSwitch.meshAddr = newMeshAddr
                dbSwitch.type = configGroup
                dbSwitch.backgroundLight = backgroundLight
                dbSwitch.resetTime = resetTime
                val dbTwoSwitch = setGroupIdsOrSceneIds(configGroup == 0, dbSwitch)

                dbTwoSwitch.keys = listKeysBean.toString()
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbTwoSwitch.version = version

                LogUtils.v("chown -- 保存dbTwoSwitch $dbTwoSwitch")
                DBUtils.saveSwitch(dbTwoSwitch, false)

                //保存日志
                val json = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"" + dbTwoSwitch.id + "\",\"version\":\"" + dbTwoSwitch.version + "\",\"deviceMeshAddress\":\"" + dbTwoSwitch.meshAddr + "\",\"mac\":\"" + dbTwoSwitch.macAddr + "\"},\"name\":\"" + dbTwoSwitch.name + "\"}";
                LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.getValue(), Constant.device_type.SWITCH_FOUR_KEY.getValue(), dbTwoSwitch.meshAddr, dbTwoSwitch.macAddr, json, Constant.IS_ROUTE_MODE)
                switchDate = dbTwoSwitch
            } else {
                // A new record is saved once while empty and again after its fields are filled;
                // index copies whatever id the record holds at that point.
                val dbSwitch = DbSwitch()
                DBUtils.saveSwitch(dbSwitch, false, dbSwitch.type, dbSwitch.keys)
                val dbTwoSwitch = setGroupIdsOrSceneIds(configGroup == 0, dbSwitch)
                dbTwoSwitch.type = configGroup
                dbTwoSwitch.macAddr = mDeviceInfo?.macAddress
                dbTwoSwitch.meshAddr = mDeviceInfo?.meshAddress ?: 0
                dbTwoSwitch.productUUID = mDeviceInfo?.productUUID ?: 0
                dbTwoSwitch.index = dbTwoSwitch.id.toInt()
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbTwoSwitch.version = version
                dbTwoSwitch.backgroundLight = backgroundLight
                dbTwoSwitch.resetTime = resetTime

                dbTwoSwitch.keys = listKeysBean.toString()
                Log.e("chown", "chown*****设置新的开关使用插入替换" + dbTwoSwitch)
                DBUtils.saveSwitch(dbTwoSwitch, false, dbTwoSwitch.type, dbTwoSwitch.keys)

                //保存日志
                val json = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"" + dbTwoSwitch.id + "\",\"version\":\"" + dbTwoSwitch.version + "\",\"deviceMeshAddress\":\"" + dbTwoSwitch.meshAddr + "\",\"mac\":\"" + dbTwoSwitch.macAddr + "\"},\"name\":\"" + dbTwoSwitch.name + "\"}";
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.getValue(), Constant.device_type.SWITCH_FOUR_KEY.getValue(), dbTwoSwitch.meshAddr, dbTwoSwitch.macAddr, json)
                LogUtils.v("chown", "chown*****设置新的开关使用插入替换" + DBUtils.getAllSwitch());

                // The change is recorded under the id found again by MAC address, together with
                // the type and key JSON.
                DBUtils.recordingChange(DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", dbTwoSwitch.type, dbTwoSwitch.keys)
                switchDate = dbTwoSwitch
            }
        } else {
            // Here switchDate is dereferenced without a check; initData sets it when the "group"
            // extra is "true".
            switchDate!!.type = configGroup
            setGroupIdsOrSceneIds(configGroup == 0, switchDate!!)
            switchDate!!.keys = listKeysBean.toString()
            switchDate?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            switchDate?.backgroundLight = backgroundLight
            switchDate?.resetTime = resetTime
            DBUtils.saveSwitch(switchDate!!, false)
            //保存日志
            val json = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"" + switchDate!!.id + "\",\"version\":\"" + switchDate!!.version + "\",\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\",\"mac\":\"" + switchDate!!.macAddr + "\"},\"name\":\"" + switchDate!!.name + "\"}";
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.getValue(), Constant.device_type.SWITCH_FOUR_KEY.getValue(), switchDate!!.meshAddr, null, json, Constant.IS_ROUTE_MODE)
        }
    }


    /**
     * 配置组或者场景集合id
     */
    private fun setGroupIdsOrSceneIds(configGroup: Boolean, dbTwoSwitch: DbSwitch): DbSwitch {
        // Ids are joined with a trailing comma in insertion order, left key first, because
        // setDefaultData inserts key 0 before key 1. A group id 3 on the left and no right group
        // gives "3,65536,".
        var stringBuffer = ""
        if (configGroup) {
            //组控
            for (group in groupMap.values) {
                stringBuffer = stringBuffer + group.id + ","
            }
            dbTwoSwitch.groupIds = stringBuffer
        } else {
            //场景控
            for (scene in sceneMap.values) {
                stringBuffer = stringBuffer + scene.id + ","
            }
            dbTwoSwitch.sceneIds = stringBuffer
        }
        return dbTwoSwitch
    }

    /**
     * 组参数指令生成
     */
    private fun getGroupParam(): ByteArray {
        //左键：功能、组地址高8位、组地址低8位；右键同理
        var mByte1 = 0x0.toByte()
        var mByte2 = 0x0.toByte()
        var mByte3 = 0x0.toByte()
        var mByte4 = 0x0.toByte()
        var mByte5 = 0x0.toByte()
        var mByte6 = 0x0.toByte()

        // The !! relies on setDefaultData having filled both keys; onActivityResult and
        // initDataToView only replace entries.
        val dbGroup1 = groupMap[0]!!
        if (dbGroup1.id != 65536L) {
            isOK = true
            val groupId = dbGroup1.meshAddr
            // The address is split into high and low bytes both for the packet and for
            // reserveValue_A and B, which initDataToView joins again with A shl 8 or B.
            val low8 = groupId and 0xff
            val high8 = groupId shr 8 and 0xff
            mByte3 = low8.toByte()
            mByte2 = high8.toByte()
            listKeysBean.put(getKeyBean(keyId = 0x21, featureId = 0x03, name = dbGroup1.name, reserveValue_A = high8, reserveValue_B = low8))
            mByte1 = 0x03.toByte()
        } else {
            listKeysBean.put(getKeyBean(keyId = 0x21, featureId = 0, name = getString(R.string.click_config)))
            mByte3 = 0x00.toByte()
            mByte1 = 0x00.toByte()
            mByte2 = 0x00.toByte()
        }
        val dbGroup2 = groupMap[1]
        if (dbGroup2 != null && dbGroup2.id != 65536L) {
            isOK = true
            val groupId1 = dbGroup2.meshAddr
            val low8 = groupId1 and 0xff
            val high8 = groupId1 shr 8 and 0xff
            mByte6 = low8.toByte()
            mByte5 = high8.toByte()
            listKeysBean.put(getKeyBean(keyId = 0x22, featureId = 0x03, name = dbGroup2.name, reserveValue_A = high8, reserveValue_B = low8))
            mByte4 = 0x03.toByte()
        } else {
            mByte4 = 0x00.toByte()
            listKeysBean.put(getKeyBean(keyId = 0x22, featureId = 0, name = getString(R.string.click_config)))
            mByte5 = 0x00.toByte()
            mByte6 = 0x00.toByte()
        }
        val mList1 = byteArrayOf(0x21, mByte1, mByte2, mByte3, 0x00, 0x22, mByte4, mByte5, mByte6, 0x00)
        return mList1
    }

    /**
     * 按键ID，按键功能ID，按键名称，自定义数据A，自定义数据B
     */
    private fun getKeyBean(keyId: Int, featureId: Int, name: String = "", reserveValue_A: Int = 0, reserveValue_B: Int = 0): JSONObject {
        // These field names are the keys that initDataToView reads back from the stored keys JSON
        // and that the router path turns into KeyBean objects.
        val keyBean = JSONObject()
        keyBean.put("keyId", keyId)
        keyBean.put("featureId", featureId)
        keyBean.put("reserveValue_A", reserveValue_A)
        keyBean.put("reserveValue_B", reserveValue_B)
        keyBean.put("name", name)
        return keyBean
    }

    /**
     * 模式切换
     */
    private fun changeMode() {
        //如果配置过，但是没修改配置,那么恢复初始数据
        //否则初始化
        configSwitchTypeNum += 1
        isOK = false
        // The parity of the counter is the mode being switched to. If it matches the stored type,
        // the saved keys are restored; otherwise both maps are reset. With no stored switch the
        // type is null, so it always resets.
        if (configSwitchTypeNum % 2 == switchDate?.type) {
            initDataToView()
        } else {
            setDefaultData()
            when (configSwitchTypeNum % 2) {
                0 -> { //组开关
                    // setTextColorsAndText also sets the counter to the new mode, so the next tap
                    // toggles to the other mode.
                    setTextColorsAndText(0)
                    configSwitchType = 0
                }
                1 -> { //场景开关
                    configSwitchType = 1
                    setTextColorsAndText(1)
                }
            }
        }
    }

    private fun makePop() {
        renameConfirm?.setOnClickListener {
            // The name is accepted only when compileExChar returns false for the trimmed text.
            val s = renameEt?.text.toString().trim { it <= ' ' }
            if (!StringUtils.compileExChar(s)) {
                val newName = renameEt?.text.toString().trim { it <= ' ' }

                if (!Constant.IS_ROUTE_MODE) {
                    renameSw(newName)
                }else{
                    // In router mode the rename is sent through the router, and the log entry is
                    // written from switchDate as it is at this point.
                    routerRenameSw(switchDate!!, newName)
                    //保存日志
                    val json = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"" + switchDate!!.id  + "\",\"version\":\"" + switchDate!!.version  + "\",\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\",\"mac\":\"" + switchDate!!.macAddr  + "\"},\"name\":\"" + switchDate!!.name  + "\"}";
                    LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.getValue(),Constant.device_type.SWITCH_FOUR_KEY.getValue(),switchDate!!.meshAddr,switchDate!!.macAddr,json, Constant.IS_ROUTE_MODE)
                }
                if (!isFinishing) renameDialog.dismiss()

                LogUtils.v("zcl改名后-----------${DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name}")
                toolbarTv.text = newName
            } else {
                ToastUtils.showLong(getString(R.string.rename_tip_check))
            }
        }
        renameCancel?.setOnClickListener { v -> if (!isFinishing) renameDialog.dismiss() }
        // For a new switch, closing the rename dialog in any way ends the whole flow through
        // finishAc.
        renameDialog.setOnDismissListener { dialog ->
            if (!isReConfig) {
                finishAc()
            }
        }
    }

    private fun renameSw(newName: String) {
        // If no record has been loaded yet, it is looked up by the current mesh address; if that
        // also fails, a toast is shown and nothing is saved.
        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        }
        switchDate?.name = newName
        toolbarTv.text = switchDate?.name
        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!, false)
            //保存日志
            val json = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"" + switchDate!!.id  + "\",\"version\":\"" + switchDate!!.version  + "\",\"deviceMeshAddress\":\"" + switchDate!!.meshAddr + "\",\"mac\":\"" + switchDate!!.macAddr  + "\"},\"name\":\"" + switchDate!!.name  + "\"}";
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.getValue(),Constant.device_type.SWITCH_FOUR_KEY.getValue(),switchDate!!.meshAddr,switchDate!!.macAddr,json, Constant.IS_ROUTE_MODE)
        } else ToastUtils.showLong(getString(R.string.rename_faile))
    }

    fun finishAc() {
        // The service goes idle and disconnects before the screen closes, so the connection does
        // not outlive it.
        TelinkLightService.Instance()?.idleMode(true)
        TelinkLightService.Instance()?.disconnect()
        finish()
    }

    override fun initData() {
        // Both maps must hold placeholders before anything reads them; getGroupParam and
        // setTextColorsAndText rely on both entries existing.
        setDefaultData()
        toolbarTv.text = getString(R.string.e1_two_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // Only the exact extra "true" means reconfiguration; that path reads the DbSwitch from the
        // "switch" extra and restores its backlight and reset time.
        isReConfig = groupName != null && groupName == "true"
        fiRename?.setVisible(isReConfig)
        if (isReConfig) {
            val bundle: Bundle = intent.extras!!
            switchDate = bundle.get("switch") as DbSwitch
            LogUtils.v("chown=========================${switchDate}")
            toolbarTv.text = switchDate?.name
            backgroundLight = switchDate?.backgroundLight ?: 100
            resetTime = switchDate?.resetTime ?: 5
            initDataToView()
        } else {
            // A new switch starts in scene mode, which matches configSwitchType and the counter
            // both starting at 1.
            setTextColorsAndText(1)
        }
    }

    private fun initDataToView() {
        // With no stored keys, or keys that are not valid JSON, the screen keeps whatever data it
        // had.
        val keys = switchDate?.keys ?: return
        try {
            listKeysBean = JSONArray(keys)
        } catch (e: Exception) {
            Toast.makeText(this@ConfigE1TwoSwitchActivity, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
            return
        }
        val type = switchDate!!.type
        configSwitchType = type
        clickType = 1

        setTextColorsAndText(type)
        for (i in 0 until listKeysBean.length()) {
            val jsonObject = listKeysBean.getJSONObject(i)
            val keyId = jsonObject.getInt("keyId")
            val featureId = jsonObject.getInt("featureId")
            jsonObject.getString("name") //name是指定义的按键名称
            when (type) {
                1 -> { //场景开关
                    val sceneId = jsonObject.getInt("reserveValue_B")
                    var dbScene = DBUtils.getSceneByID(sceneId.toLong())
                    two_switch_title.text = getString(R.string.scene_switch) //场景名称
                    // keyId 0x21 (33) is the left key, at index 0, and 0x22 (34) is the right key,
                    // at index 1; a scene that no longer exists becomes a 65536 placeholder.
                    val index = if (keyId == 0x21) 0 else 1 //左键为0，右键为1
                    val resultStr1: String
                    if (dbScene != null) {
                        resultStr1 = if (dbScene.name == "") getString(R.string.click_config) else dbScene.name
                    } else {
                        dbScene = DbScene()
                        dbScene.id = 65536
                        resultStr1 = getString(R.string.click_config)
                    }
                    sceneMap[index] = dbScene
                    when (keyId) {
                        33 -> { //按键1
                            two_switch_b1.text = resultStr1
                        }
                        34 -> { //按键2
                            two_switch_b2.text = resultStr1
                        }
                    }
                }
                0 -> { //组开关
                    // The group address is rebuilt from the two stored bytes: A = 0x80 and B =
                    // 0x12 give 0x8012. A featureId of 0 marks an unassigned key, so no lookup is
                    // made.
                    val groupAddr = (jsonObject.getInt("reserveValue_A") shl 8) or jsonObject.getInt("reserveValue_B")
                    val dbGroup = if (featureId == 0) null else DBUtils.getGroupByMeshAddr(groupAddr)
                    val resultStr: String//左右按钮名称

                    if (dbGroup != null) {
                        val index = if (keyId == 33) {//左键
                            0
                        } else {//右键
                            1
                        }
                        groupMap[index] = dbGroup
                        resultStr = if (dbGroup.name == "") (getString(R.string.click_config)) else dbGroup.name
                    } else {
                        resultStr = getString(R.string.click_config)
                    }
                    when (keyId) {
                        33 -> { //按键1
                            two_switch_b1.text = resultStr
                        }
                        34 -> { //按键2
                            two_switch_b2.text = resultStr
                        }
                    }
                    two_switch_title.text = getString(R.string.group_switch) //组名称
                }
            }
        }
    }

    /**
     * Sets the mode counter to match the mode it is given, so that changeMode stays in step.
     * Placeholder entries show the click-to-configure text and real ones show their name.
     */
    private fun setTextColorsAndText(type: Int) {
        when (type) {
            0  //组
            -> {
                configSwitchTypeNum = 0
                two_switch_b1.text = if (groupMap[0]?.id == 65536L) getString(R.string.click_config) else groupMap[0]?.name
                two_switch_b2.text = if (groupMap[1]?.id == 65536L) getString(R.string.click_config) else groupMap[1]?.name
                two_switch_title.text = getString(R.string.group_switch)
            }
            1//场景
            -> {
                configSwitchTypeNum = 1
                two_switch_b1.text = if (sceneMap[0]?.id == 65536L) getString(R.string.click_config) else sceneMap[0]?.name
                two_switch_b2.text = if (sceneMap[1]?.id == 65536L) getString(R.string.click_config) else sceneMap[1]?.name
                two_switch_title.text = getString(R.string.scene_switch)
            }
        }
    }

    /**
     * Puts a placeholder with id 65536 into both key slots, which the rest of the class treats as
     * not configured.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (i in 0..1) {
            groupMap[i] = DbGroup().apply { id = 65536 }
            sceneMap[i] = DbScene().apply { id = 65536 }
        }

    }

    override fun onClick(v: View?) {
        //指定集合选择的是组或者场景，id放入其中
        when (v?.id) {
            R.id.two_switch_b1 ->
                configButtonTag = 0
            R.id.two_switch_b2 ->
                configButtonTag = 1
        }
        val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
        bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
        // The current choice is passed under one key, as an Int mesh address in group mode or as a
        // Long scene id in scene mode.
        if (configSwitchType == 0) {
            bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr ?: 0)
        } else {
            bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCodeNum)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || requestCode != requestCodeNum) {
            return
        }

        // The chooser returns its choice under the same extra key, as a Serializable DbGroup for
        // types 0 and 2 or as a Parcelable DbScene otherwise.
        val resultStr = when (configSwitchType) {
            0, 2 //组
            -> {
                val resultDBGroup = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                groupMap[configButtonTag] = resultDBGroup
                resultDBGroup.name
            }
            else //场景
            -> {
                val resultDBScene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE") as DbScene
                sceneMap[configButtonTag] = resultDBScene
                resultDBScene.name
            }
        }
        // Only the label of the key that opened the chooser is updated.
        when (configButtonTag) {
            0 -> //左键
                two_switch_b1.text = resultStr
            1 //右键
            -> two_switch_b2.text = resultStr
        }
    }
}
