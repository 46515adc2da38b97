/*
 * Drives the setup screen for a three-button switch: the user picks a mode (group, scene or single
 * group), assigns a target to each button, and the switch is then programmed over the mesh or
 * through a router. changeMode and onClick/onActivityResult fill groupMap, sceneMap or
 * currentGroup. The use button then calls confimCongfig, which builds five-byte-per-key command
 * arrays and mirrors each key into listKeysBean as JSON. In mesh mode the arrays are sent one by
 * one, then updateMeshGroup sets the mesh address and updateSwitch saves the DbSwitch. In router
 * mode listKeysBean is posted instead, and the result arrives later in
 * tzRouterConfigFourSwRecevice.
 */
package com.cyvatix.uled.switches.threekey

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

import kotlinx.android.synthetic.main.e1_three_switch.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the BaseSwitchActivity hooks, and is also the click listener for the three key
 * buttons and the single-group name view.
 */
class ConfigE1ThreeSwitchActivity : BaseSwitchActivity(), View.OnClickListener {


    override fun setToolBar(): Toolbar {
        return toolbar
    }

    override fun setReConfig(): Boolean {
       return isReConfig()
    }
    /**
     * Copies a non-empty version string onto the device info, but always sets the menu item title,
     * even when version is empty or null.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) {
            mDeviceInfo?.firmwareRevision = version
        }
        fiVersion?.title = version
    }

    /**
     * Returns 0 when no device info has been loaded yet.
     */
    override fun setConnectMeshAddr(): Int {
        return mDeviceInfo?.meshAddress?:0
    }

    /**
     * Writes a factory-reset log record built from the stored switch found by MAC address, then
     * deletes by the device's mesh address. With no device info it only shows a toast.
     */
    override fun deleteDevice() {
        if (mDeviceInfo != null) {
            val switch = DBUtils.getSwitchByMacAddr(mDeviceInfo!!.macAddress)!!
            // The record is a hand-built JSON string, so a switch name that contains a double
            // quote ends up inside the string unescaped.
            val eventData = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${switch.id}\",\"version\":\"${switch.version}\",\"deviceMeshAddress\":\"${switch.meshAddr}\",\"mac\":\"${switch.macAddr}\"},\"name\":\"${switch.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value, Constant.device_type.SWITCH_FOUR_KEY.value, switch.meshAddr, switch.macAddr, eventData, Constant.IS_ROUTE_MODE)
            deleteSwitch(mDeviceInfo!!.meshAddress)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun goOta() {
        if (mDeviceInfo != null) {
            // Passes the device info and the literal 118 straight to deviceOta.
            deviceOta(mDeviceInfo!!, 118)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun reName() {
        // Passes false, whereas tzRouterConfigFourSwRecevice passes true when it opens the same
        // dialog after a first-time configuration.
        showRenameDialog(getSwitchDate(), false)
    }

    /**
     * Wires the toolbar menu, the mode-cycling icon, the confirm button and the three key buttons.
     * Key buttons and the group name view share onClick, which tells them apart by view id.
     */
    override fun initListener() {
        toolbar.setOnMenuItemClickListener(getMenuItemClickListener())
        img_function1.setOnClickListener { changeMode() }
        four_switch_use_button.setOnClickListener {
            // In mesh mode with no connected device, the light service is put into idle mode and a
            // reconnect starts instead of sending anything, so the user has to press again once
            // connected.
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true);
                reconnect()
            } else {
                confimCongfig()
            }
        }
        four_switch_b1.setOnClickListener(this)
        four_switch_b2.setOnClickListener(this)
        four_switch_b3.setOnClickListener(this)
        three_group_name.setOnClickListener(this)
    }

    /**
     * Starts a one-shot automatic connection to this device's MAC and shows a loading dialog that
     * two observables race to close. A one-second poll closes it once a device is connected, and a
     * 10-second timer closes it regardless; each disposes the other.
     */
    private fun reconnect() {
        if (Constant.IS_ROUTE_MODE) return
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh

        // The password is the mesh's factory password for the PIR mesh name. For any other name it
        // is the first 16 characters of md5(md5(name) + name).
        var newPs = if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) {
            mesh.factoryPassword.toString()
        } else {
            NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16)
        }

        connectParams.setPassword(newPs)
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)

        var tempTimeSubScribe: Disposable? = null
        var tempConnectSubScribe: Disposable? = null
        // Polls once per second. When a connected device appears, or route mode is on, it cancels
        // the timeout and then itself.
        tempConnectSubScribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    if (TelinkLightApplication.getApp().connectDevice != null || Constant.IS_ROUTE_MODE) {
                        tempTimeSubScribe?.dispose()
                        hideLoadingDialog()
                        tempConnectSubScribe?.dispose()
                    }
                }

        // Matches the 10-second timeout given to the connect parameters. On expiry it stops the
        // poll and hides the dialog whether or not a connection was made.
        tempTimeSubScribe =
                Observable.timer(10, TimeUnit.SECONDS)
                        .subscribe {
                            tempConnectSubScribe?.dispose()
                            hideLoadingDialog()
                        }
    }

    /**
     * Current mode: 0 is one group per key, 1 is one scene per key, 2 is a single group for all
     * keys. confimCongfig dispatches on it, the router request sends it, and updateSwitch stores
     * it as the switch type.
     */
    private var configSwitchType = 1
    /**
     * Counter that changeMode increments and reduces modulo 3. setTextColorsAndText resets it to
     * the shown mode so that cycling continues from a mode loaded in initData.
     */
    private var configSwitchTypeNum = 1
    /**
     * Each sender rebuilds listKeysBean and its parameter list from scratch, so every confirm
     * press sends the full configuration again.
     */
    private fun confimCongfig() {
        when (configSwitchType) {
            0 -> sendParms()
            1 -> sendSceneParms()
            2 -> sendSingleGroupParms()
        }
    }

    /**
     * Needs currentGroup from the 0X21 chooser result. It builds two fixed command arrays
     * addressing that group, then either sends them over the mesh or posts them through the
     * router.
     */
    private fun sendSingleGroupParms() {
        if (currentGroup == null) {
            Toast.makeText(this, R.string.group_no_empty, Toast.LENGTH_SHORT).show()
            return
        }
        groupParamList.clear()
        listKeysBean = JSONArray()
        // Splits the 16-bit group mesh address into bytes. For example, 0x8003 gives high 0x80 and
        // low 0x03, and both are written high first in each key entry.
        val low = currentGroup!!.meshAddr and 0xFF
        val high = (currentGroup!!.meshAddr shr 8) and 0xFF

        // Each array holds two five-byte entries of key id, feature, high, low, 0. Key ids 0x31 to
        // 0x34 are 49 to 52, the same ids the other modes use.
        val paramSingle = byteArrayOf(0x31, 0x0A, high.toByte(), low.toByte(), 0x00, 0x32, 0x0B, high.toByte(), low.toByte(), 0x00)
        val paramSingleLong = byteArrayOf(0x33, 0x3, high.toByte(), low.toByte(), 0x00, 0x34, 0x00, high.toByte(), low.toByte(), 0x00)

        // The order matters because the list is sent in index order, first paramSingle and then
        // paramSingleLong.
        groupParamList.add(0, paramSingle)
        groupParamList.add(1, paramSingleLong)
        // 保存json  keyId  特性  组
        listKeysBean.put(getKeyBean(0x31, 0x0A, currentGroup!!.name, high, low))
        // Only three JSON entries are stored, for keys 0x31, 0x32 and 0x33. initData reads these
        // back in mode 2 and rebuilds the group address from reserveValue_A and reserveValue_B.
        listKeysBean.put(getKeyBean(0x32, 0x0B, currentGroup!!.name, high, low))
        listKeysBean.put(getKeyBean(0x33, 0x3, currentGroup!!.name, high, low))

        LogUtils.v("chown獲得的keys是$listKeysBean")
        // The loading dialog is shown only on the mesh path here. On the router path the request
        // callback manages the dialogs.
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                // The first array goes out after 1000 ms and the second 1300 ms later. A further
                // 1500 ms passes before updateMeshGroup, about 3.8 s in all.
                var delay = 1000L
                groupParamList.forEach {
                    delay(delay)
                    TelinkLightService.Instance()
                            .sendCommandNoResponse(
                                    0xF1.toByte(),
                                    mDeviceInfo?.meshAddress ?: 0,
                                    it
                            );
                    delay += 300;
                }
                delay(1500)
                updateMeshGroup(2)
            }
        } else {//路由
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    /**
     * Scene mode counterpart of sendParms. Keys 49/50 and 51/52 are each packed into one ten-byte
     * array by getSceneParm, which also sets isOK when any scene is chosen.
     */
    private fun sendSceneParms() {
        sceneParamList.clear()
        listKeysBean = JSONArray()
        // The pairs are fixed. Key 52 is never assigned here, and getSceneParm handles it with its
        // own branch.
        val firstKeys = mutableListOf(49, 50)
        val secondKeys = mutableListOf(51, 52)
        val sceneParam = getSceneParm(firstKeys)
        val sceneParam2 = getSceneParm(secondKeys)

        sceneParamList.add(sceneParam)
        sceneParamList.add(sceneParam2)
        // The check runs after both arrays are built, so listKeysBean is already filled even when
        // no scene was chosen and the method returns.
        if (!isOK) {
            Toast.makeText(this@ConfigE1ThreeSwitchActivity, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        // Unlike the group senders, the loading dialog is shown before the mode check, so the
        // router path also starts with it visible.
        showLoadingDialog(getString(R.string.setting_switch))
        if (!Constant.IS_ROUTE_MODE) {
            GlobalScope.launch {
                var delay = 1000L
                sceneParamList.forEach {
                    delay(delay)
                    TelinkLightService.Instance()
                            .sendCommandNoResponse(
                                    0xF1.toByte(),
                                    mDeviceInfo?.meshAddress ?: 0,
                                    it
                            );
                    delay += 300;
                }
                delay(1500)
                updateMeshGroup(1)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    /**
     * Builds one ten-byte entry pair for two keys from sceneMap, whose index is the key id minus
     * 49. A slot still holding id 0x00010000 gets feature 0x00 and a "click to configure" JSON
     * entry; a chosen scene gets feature 0x80.
     */
    private fun getSceneParm(keyIds: MutableList<Int>): ByteArray {
        var feature1 = 0x00
        var feature2 = 0x00
        var scene1Id: Long = 0x00010000
        var scene2Id: Long = 0x00010000
        val keyId = keyIds[0]
        // Key 49 maps to slot 0 and key 51 to slot 2. These are the slots setDefaultData seeds and
        // onActivityResult overwrites through configButtonTag.
        val scene12 = sceneMap[keyIds[0] - 49]
        if (scene12 != null && scene12.id != 0x00010000L) {
            feature1 = 0x80
            scene1Id = scene12.id
            isOK = true
            // 保存json  keyId  特性  场景
            listKeysBean.put(getKeyBean(keyId, 0x80, scene12.name, 0, scene12.id.toInt()))
        } else {
            // 保存json  keyId  特性  场景
            listKeysBean.put(getKeyBean(keyId, 0x00, getString(R.string.click_config), 0, 0))
        }
        // Key 52 has no button and no slot, so it gets neither a sceneMap lookup nor a JSON entry.
        if (keyIds[1] != 52) {
            val keyId2 = keyIds[1].toByte()
            val scene22 = sceneMap[keyIds[1] - 49]
            if (scene22 != null && scene22.id != 0x00010000L) {
                feature2 = 0x80
                scene2Id = scene22.id
                isOK = true
                // 保存json  keyId  特性  场景
                listKeysBean.put(getKeyBean(keyId2.toInt(), 0x80, scene22.name, 0, scene22.id.toInt()))
            } else {
                // 保存json  keyId  特性  场景
                listKeysBean.put(getKeyBean(keyId2.toInt(), 0x00, getString(R.string.click_config), 0, 0))
            }

            // Only the lowest byte of the scene id goes into the frame; the full id goes into JSON
            // as reserveValue_B. For example, id 300 is sent as 0x2C, i.e. 44, while JSON keeps
            // 300.
            return byteArrayOf(keyId.toByte(), feature1.toByte(), 0x00, scene1Id.toInt().toByte(), 0, keyId2, feature2.toByte(), 0x00, scene2Id.toInt().toByte(), 0x00)
        } else {

            // Used for the 51/52 pair. The second entry is fixed at key 0x34 with feature 0x80,
            // and scene2Id is still 0x00010000, whose low byte is 0.
            return byteArrayOf(keyId.toByte(), feature1.toByte(), 0x00, scene1Id.toInt().toByte(), 0, 0x34, 0x80.toByte(), 0x00, scene2Id.toInt().toByte(), 0x00)
        }
    }

    /**
     * Group-per-key mode. getGroupParm packs keys 49/50 and 51/52 into two arrays and sets isOK if
     * any slot has a chosen group. The arrays are then sent over the mesh with staggered delays,
     * or the JSON is posted to the router.
     */
    private fun sendParms() {
        groupParamList.clear()
        listKeysBean = JSONArray()
        val firstKeys = mutableListOf(49, 50)
        val secondKeys = mutableListOf(51, 52)
        // Must run before the isOK check, because only the builders set isOK to true.
        val groupParam = getGroupParm(firstKeys)
        val groupParam2 = getGroupParm(secondKeys)

        LogUtils.v("chown獲得的keys是$listKeysBean")

        groupParamList.add(0, groupParam)
        groupParamList.add(1, groupParam2)
        // isOK is not reset at the start of this method, so a group chosen earlier in the same
        // mode still counts.
        if (!isOK) {
            Toast.makeText(this@ConfigE1ThreeSwitchActivity, R.string.select_one_group, Toast.LENGTH_SHORT).show()
            return
        }
        if (!Constant.IS_ROUTE_MODE) {
            showLoadingDialog(getString(R.string.setting_switch))
            GlobalScope.launch {
                var delay = 1000L
                groupParamList.forEach {
                    delay(delay)
                    TelinkLightService.Instance()
                            .sendCommandNoResponse(
                                    0xF1.toByte(),
                                    mDeviceInfo?.meshAddress ?: 0,
                                    it
                            );
                    delay += 300;
                }
                delay(1500)
                updateMeshGroup(0)
            }
        } else {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
        }
    }

    /**
     * The dialog starts at the current backgroundLight. The picked value is applied on a
     * background coroutine, and the result comes back through tzBackLightStatus.
     */
    override fun setBackLight() {
        SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") {
            GlobalScope.launch { applyBackLight(this@ConfigE1ThreeSwitchActivity, it) }
        }.show()
    }

    /**
     * Saves the backgroundLight field to the stored switch only when the status is 0. The switch
     * is looked up by the id of the current switch data, or -1 when there is none.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        val switch = DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1)
        if (cmdBean.status == 0) {
            switch?.backgroundLight = backgroundLight
            switch?.let { DBUtils.saveSwitch(it,false) }
        }
    }

    /**
     * Same flow as the backlight dialog, but the dialog is flagged as not a backlight setting
     * before it is shown.
     */
    override fun setResetTime() {
        super.setResetTime()
        val speedDialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") {
            GlobalScope.launch { applyResetTime(this@ConfigE1ThreeSwitchActivity, it) }
        }

        speedDialog.isBackLightSet = false
        speedDialog.show()
    }

    /**
     * Converts listKeysBean to KeyBean objects and posts them with service id "3027" and the
     * current mode. errorCode 0 only means the request was accepted: a timer of the server-given
     * timeout length then waits for tzRouterConfigFourSwRecevice, which cancels it.
     */
    private fun routerConfigFourAndSixSw(deviceId: Long) {
        val keyList = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        LogUtils.v("chown listKeysBean $keyList")
        // The request can be null, in which case nothing is subscribed and any dialog shown by the
        // caller stays open.
        val observable = RouterModel.configFourAndSixSw("3027", deviceId, this.configSwitchType, keyList)
        observable?.subscribe({ response ->
            LogUtils.v("zcl-----------收到路由配置四键请求-------$response")
            hideLoadingDialog()
            // Every code other than 0 ends the flow with a toast or, for 90018, a reset. Only 0
            // keeps a dialog up while waiting.
            when (response.errorCode) {
                0 -> {
                    showLoadingDialog(getString(R.string.please_wait))
                    disposableRouteTimer?.dispose()
                    // Replaces any earlier timer, so only the latest request can report "config
                    // failed" on expiry.
                    disposableRouteTimer = Observable.timer((response.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS)
                            .subscribe({
                                hideLoadingDialog()
                                ToastUtils.showShort(getString(R.string.config_fail))
                            })
                }
                90004 -> ToastUtils.showShort(getString(R.string.region_no_router))
                90005 -> ToastUtils.showShort(getString(R.string.router_offline))
                90007 -> ToastUtils.showShort(getString(R.string.gp_not_exit))
                90008 -> {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.no_bind_router_cant_perform))
                }
                // Clears local data, starts a full sync for the last user and closes the screen.
                // lastUser must be non-null here or the call throws.
                90018 -> {
                    DBUtils.deleteLocalData()
                    val lastUser = DBUtils.lastUser
                    SyncDataPutOrGetUtils.syncGetDataStart(lastUser!!, getSyncCallbackGet())
                    finish()
                }
                90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))
                else -> ToastUtils.showShort(response.message)
            }
        }, { throwable ->
            hideLoadingDialog()
            ToastUtils.showShort(throwable.message)
        })
    }

    /**
     * On reconfiguration the switch keeps its address; otherwise a new one comes from
     * UserSingleModel. The address is written to device info only in the success callback, before
     * updateSwitch reads it.
     */
    private fun updateMeshGroup(isConfigGroup: Int) {
        newMeshAddr = if (isReConfig()) {
            mDeviceInfo?.meshAddress ?: 0
        } else {
            //获取新灯随机地址
            UserSingleModel.getNewAddress()
        }
        LogUtils.v("chown-----------更新开关新mesh-------$newMeshAddr")
        // Both callbacks move the UI follow-up onto the main thread, while updateSwitch runs on
        // whatever thread calls the success callback.
        Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
            mDeviceInfo?.meshAddress = newMeshAddr
            updateSwitch(isConfigGroup)
            GlobalScope.launch(Dispatchers.Main) {
                finishMeshGroupUpdate(this@ConfigE1ThreeSwitchActivity)
            }
        }, failedCallback = {
            GlobalScope.launch(Dispatchers.Main) {
                failMeshGroupUpdate(this@ConfigE1ThreeSwitchActivity)
            }
        })
    }

    /**
     * Router-side completion for the request sent by routerConfigFourAndSixSw. Notifications with
     * any other service id are ignored, so the timeout timer keeps running for them.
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
                    // A first-time setup goes on to the rename dialog. Its dismiss listener from
                    // makePop then closes the screen, while reconfiguration closes it directly.
                    if (!isReConfig()) showRenameDialog(getSwitchDate(), true) else finish()
                }
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * Persists the configuration after a successful mesh update. groupName "false" marks a newly
     * added switch: an existing row with the old mesh address is updated, otherwise a new row is
     * created. Any other groupName, including null, edits the switch passed in through the intent.
     */
    private fun updateSwitch(configGroup: Int) {
        //新增的开关
        if (groupName == "false") {
            // Looked up by the current device address, which updateMeshGroup has already set to
            // newMeshAddr, so both values may be the same.
            val oldSwitch = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress?:0)
            if (oldSwitch != null) {
                oldSwitch.name = getString(R.string.e1_three_switch) + "-${mDeviceInfo?.meshAddress ?: 0}"
                // The name uses the mesh address read before this line, and meshAddr is then set
                // to newMeshAddr.
                oldSwitch.meshAddr = newMeshAddr
                oldSwitch.type = configGroup
                // Writes groupIds in group mode and sceneIds otherwise; mode 2 also counts as
                // "otherwise" here.
                val switch = setGroupIdsOrSceneIds(configGroup == 0, oldSwitch)
                switch.keys = listKeysBean.toString()
                switch.backgroundLight = backgroundLight
                switch.resetTime = resetTime
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                switch.version = version
                LogUtils.v("chown -- 保存dbFourSwitch $switch")
                DBUtils.saveSwitch(switch)
                val eventData = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${switch.id}\",\"version\":\"${switch.version}\",\"deviceMeshAddress\":\"${switch.meshAddr}\",\"mac\":\"${switch.macAddr}\"},\"name\":\"${switch.name}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value, switch.meshAddr, switch.macAddr, eventData, Constant.IS_ROUTE_MODE)
                setSwitchDate(switch)
            } else {
                var dbFourSwitch = DbSwitch()
                // The row is saved once while still empty. The id it receives is then copied into
                // index, and the row is saved again with all fields filled.
                DBUtils.saveSwitch(dbFourSwitch,false, dbFourSwitch.type, dbFourSwitch.keys)
                dbFourSwitch = setGroupIdsOrSceneIds(configGroup == 0, dbFourSwitch)
                dbFourSwitch.type = configGroup
                dbFourSwitch.macAddr = mDeviceInfo?.macAddress
                dbFourSwitch.meshAddr = mDeviceInfo?.meshAddress?:0
                dbFourSwitch.productUUID = mDeviceInfo?.productUUID?:0
                dbFourSwitch.backgroundLight = backgroundLight
                dbFourSwitch.resetTime = resetTime
                dbFourSwitch.index = dbFourSwitch.id.toInt()
                if (TextUtils.isEmpty(version)) {
                    version = mDeviceInfo!!.firmwareRevision
                }
                dbFourSwitch.version = version
                dbFourSwitch.keys = listKeysBean.toString()
                Log.e("chown", "chown*****设置新的开关使用插入替换$dbFourSwitch")
                DBUtils.saveSwitch(dbFourSwitch, false, dbFourSwitch.type, dbFourSwitch.keys)
                val eventData = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${dbFourSwitch.id}\",\"version\":\"${dbFourSwitch.version}\",\"deviceMeshAddress\":\"${dbFourSwitch.meshAddr}\",\"mac\":\"${dbFourSwitch.macAddr}\"},\"name\":\"${dbFourSwitch.name}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value, Constant.device_type.SWITCH_FOUR_KEY.value, dbFourSwitch.meshAddr, dbFourSwitch.macAddr, eventData)
                LogUtils.v("chown", "chown*****设置新的开关使用插入替换${DBUtils.allSwitch}")
                // Reads the row back by MAC address to get its id for the change record, falling
                // back to an empty MAC when there is no device info.
                val addSwitch = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress ?: "")
                DBUtils.recordingChange(addSwitch?.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", dbFourSwitch.type, dbFourSwitch.keys)
                setSwitchDate(dbFourSwitch)
            }
        } else {
            // Edits the shared switch object in place; setGroupIdsOrSceneIds changes the same
            // instance, so its return value is not needed.
            val switch = getSwitchDate()!!
            switch.type = configGroup
            setGroupIdsOrSceneIds(configGroup == 0, switch)
            getSwitchDate()!!.keys = listKeysBean.toString()
            getSwitchDate()?.meshAddr = mDeviceInfo?.meshAddress ?: 0
            getSwitchDate()?.backgroundLight = backgroundLight
            getSwitchDate()?.resetTime = resetTime
            DBUtils.saveSwitch(getSwitchDate()!!)
            val eventData = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${getSwitchDate()!!.id}\",\"version\":\"${getSwitchDate()!!.version}\",\"deviceMeshAddress\":\"${getSwitchDate()!!.meshAddr}\",\"mac\":\"${getSwitchDate()!!.macAddr}\"},\"name\":\"${getSwitchDate()!!.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value, Constant.device_type.SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, null, eventData, Constant.IS_ROUTE_MODE)
        }
    }

    /**
     * Builds a comma-terminated id list from every map slot, including slots never chosen. For
     * example, groups 5 and 7 in slots 0 and 1 with slot 2 untouched give "5,7,65536,".
     */
    private fun setGroupIdsOrSceneIds(configGroup: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var ids = ""
        when (configGroup) {
            true -> {
                // The maps come from mutableMapOf and keep insertion order. setDefaultData inserts
                // 0, 1, 2, and replacing a slot keeps its place, so ids follow button order.
                for ((_, group) in groupMap.entries) {
                    ids += "${group.id},"
                }
                dbFourSwitch.groupIds = ids
            }
            false -> {
                for ((_, scene) in sceneMap.entries) {
                    ids += "${scene.id},"
                }
                dbFourSwitch.sceneIds = ids
            }
        }
        return dbFourSwitch
    }


    /**
     * Group-mode counterpart of getSceneParm. For each key it reads groupMap at key id minus 49
     * and writes keyId, feature, high, low, 0, using feature 0x03 for a chosen group and 0 with
     * zero address bytes otherwise.
     */
    private fun getGroupParm(keyIds: MutableList<Int>): ByteArray {
        var feature1 = 0
        var feature2 = 0
        var low1: Byte = 0
        var high1: Byte = 0

        var low2: Byte = 0
        var high2: Byte = 0


        val keyId = keyIds[0]
        val group1 = groupMap[keyId - 49]
        LogUtils.v("chown ++ -- group1 : $group1")

        // The 0x00010000 id check separates slots seeded by setDefaultData from groups returned by
        // the chooser.
        if (group1 != null && group1.id != 0x00010000L) {
            feature1 = 0x03
            isOK = true
            // For example, a group address of 0x0102 gives low 0x02 and high 0x01, stored as
            // reserveValue_B and reserveValue_A, which initData recombines as low | (high shl 8).
            val low = group1.meshAddr and 0xFF
            val high = (group1.meshAddr shr 8) and 0xFF
            low1 = low.toByte()
            high1 = high.toByte()
            // 保存json  keyId  特性  组
            listKeysBean.put(getKeyBean(keyId, feature1, group1.name, high, low))
        } else {
            // 保存json  keyId  特性  组
            listKeysBean.put(getKeyBean(keyId, 0x00, getString(R.string.click_config)))
        }
        val keyId2 = keyIds[1]
        val group2 = groupMap[keyId2 - 49]
        LogUtils.v("chown ++ -- group2 : $group2")
        // groupMap is read for key 52 (slot 3) even though only this branch uses the result, and
        // slot 3 is never filled.
        if (keyIds[1] != 52) {
            if (group2 != null && group2.id != 0x00010000L) {
                feature2 = 0x03
                isOK = true
                val low = group2.meshAddr and 0xFF
                val high = (group2.meshAddr shr 8) and 0xFF
                low2 = low.toByte()
                high2 = high.toByte()
                // 保存json  keyId  特性  组
                listKeysBean.put(getKeyBean(keyId2, feature2, group2.name, high, low))
            } else {
                // 保存json  keyId  特性  组
                listKeysBean.put(getKeyBean(keyId2, 0x00, getString(R.string.click_config)))
            }
            return byteArrayOf(keyId.toByte(), feature1.toByte(), high1, low1, 0x00, keyId2.toByte(), feature2.toByte(), high2, low2, 0x00)

        } else {
            // For the 51/52 pair the second entry is a fixed key 0x34 with feature 0x03 and the
            // zero address bytes set at the top.
            return byteArrayOf(keyId.toByte(), feature1.toByte(), high1, low1, 0x00, 0x34, 0x03, high2, low2, 0x00)
        }

    }

    /**
     * Shape of one key entry in listKeysBean, which is stored as DbSwitch.keys and parsed as
     * KeyBean for the router. Without address arguments both reserve values are 0.
     */
    private fun getKeyBean(keyId: Int, featureId: Int, name: String = "",
                           hight8Mes: Int = 0, low8Mes: Int = 0): JSONObject {
        val keyObjesct = JSONObject()
        keyObjesct.put("keyId", keyId)
        keyObjesct.put("featureId", featureId)
        keyObjesct.put("reserveValue_A", hight8Mes)
        keyObjesct.put("reserveValue_B", low8Mes)
        keyObjesct.put("name", name)
        return keyObjesct
    }

    /**
     * Holds the frames for modes 0 and 2, sent in list order. sceneParamList holds mode 1 frames.
     */
    private val groupParamList = mutableListOf<ByteArray>()
    private val sceneParamList = mutableListOf<ByteArray>()
    /**
     * Must be assigned before any builder calls put. Each sender assigns it first, and initData
     * assigns it when loading a stored switch.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Defaults of 100 and 5 are used for new switches; initData overwrites them from the stored
     * switch on reconfiguration.
     */
    var backgroundLight = 100
    var resetTime = 5

    /**
     * Clears every button choice and steps the mode through 1 → 2 → 0 → 1. For example, counter 1
     * becomes 2 (2 % 3 gives mode 2), then 3 (mode 0), then 1 (mode 1).
     */
    fun changeMode() {
        setDefaultData()
        ++configSwitchTypeNum
        isOK = false
        // setTextColorsAndText also sets the counter to the mode, so 3 is stored back as 0 and the
        // counter stays between 0 and 2.
        when (configSwitchTypeNum % 3) {
            0 -> {
                setTextColorsAndText(0)
                configSwitchType = 0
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

    /**
     * Attaches handlers to the rename dialog provided by the base class. It must run before the
     * dialog is shown, which is why initView calls it.
     */
    private fun makePop() {
        getRenameConfirm()?.setOnClickListener {
            // Trims characters up to and including space, then rejects names that
            // StringUtils.compileExChar flags.
            val inputMsg = getRenameEt()?.text.toString().trim { it <= ' ' }
            when (StringUtils.compileExChar(inputMsg)) {
                true -> ToastUtils.showLong(getString(R.string.rename_tip_check))
                false -> {
                    val strName = getRenameEt()?.text.toString().trim { it <= ' ' }
                    if (!Constant.IS_ROUTE_MODE) {
                        renameSw(strName)
                    } else {
                        // In router mode the log record is built from the switch data right after
                        // the rename call, so its name field depends on whether routerRenameSw has
                        // already updated it.
                        routerRenameSw(getSwitchDate()!!, strName)
                        val eventData = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${getSwitchDate()!!.id}\",\"version\":\"${getSwitchDate()!!.version}\",\"deviceMeshAddress\":\"${getSwitchDate()!!.meshAddr}\",\"mac\":\"${getSwitchDate()!!.macAddr}\"},\"name\":\"${getSwitchDate()!!.name}\"}"
                        LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, eventData, Constant.IS_ROUTE_MODE)
                    }
                    if (!isFinishing) {
                        getRenameDialog().dismiss()
                    }
                    LogUtils.v("zcl改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
                    toolbarTv.text = strName
                }
            }
        }

        getRenameCancel()?.setOnClickListener {
            if (!isFinishing) {
                getRenameDialog().dismiss()
            }
        }

        // The dialog closes the whole screen on any dismissal during a first setup, whether by
        // confirm or cancel.
        getRenameDialog().setOnDismissListener {
            if (!isReConfig()) {
                finishAc()
            }
        }
    }

    /**
     * Falls back to the stored switch at the current mesh address when none was passed in, and
     * only saves and logs if one is found.
     */
    private fun renameSw(strName: String) {
        if (getSwitchDate() == null) {
            setSwitchDate(DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0))
        }
        getSwitchDate()?.name = strName
        toolbarTv.text = getSwitchDate()?.name
        if (getSwitchDate() != null) {
            DBUtils.saveSwitch(getSwitchDate()!!)
            val eventData = "{\"device_data\":{\"typeName\":\"四键开关\",\"id\":\"${getSwitchDate()!!.id}\",\"version\":\"${getSwitchDate()!!.version}\",\"deviceMeshAddress\":\"${getSwitchDate()!!.meshAddr}\",\"mac\":\"${getSwitchDate()!!.macAddr}\"},\"name\":\"${getSwitchDate()!!.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value, Constant.device_type.SWITCH_FOUR_KEY.value, getSwitchDate()!!.meshAddr, getSwitchDate()!!.macAddr, eventData, Constant.IS_ROUTE_MODE)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    /**
     * Puts the light service into idle mode and disconnects before finishing. Toolbar back and the
     * rename dismiss on first setup both go through here.
     */
    fun finishAc() {
        TelinkLightService.Instance()?.idleMode(true);
        TelinkLightService.Instance()?.disconnect()
        finish()
    }

    /**
     * Makes the backlight item visible after the base class has built the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return onCreateOptionsMenu
    }

    /**
     * Loads intent extras and, when reconfiguring, rebuilds maps and labels from the stored keys
     * JSON. The intent's "group" extra decides the mode: "true" means reconfigure, and other
     * values mean a new switch.
     */
    override fun initData() {
        // Labels are set directly from each JSON entry, so these lists only record which key ids
        // were matched.
        val groupKeys = mutableListOf(49, 50, 51)
        val sceneKeys = mutableListOf(49, 50, 51)

        setDefaultData()
        toolbarTv.text = getString(R.string.e1_three_switch)
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // fiRename is shown only when reconfiguring, since a new switch is named after
        // configuration instead.
        setReConfig(groupName != null && groupName == "true")
        fiRename?.isVisible = isReConfig()
        if (isReConfig()) {
            val bundle = intent.extras
            setSwitchDate(bundle!!.get("switch") as DbSwitch)
            LogUtils.v("chown=========================" + getSwitchDate())
            toolbarTv.text = getSwitchDate()?.name
            backgroundLight = getSwitchDate()?.backgroundLight ?: 100
            resetTime = getSwitchDate()?.resetTime ?: 5

            // A keys string that cannot be parsed shows a toast and stops loading, leaving the
            // mode at its default and the buttons with default labels.
            if (getSwitchDate() != null && getSwitchDate()!!.keys != null) {
                try {
                    listKeysBean = JSONArray(getSwitchDate()!!.keys)
                } catch (e: Exception) {
                    Toast.makeText(this@ConfigE1ThreeSwitchActivity, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                    return
                }
                // setTextColorsAndText runs before the loop so that default labels are in place;
                // the loop overwrites only keys that resolve to a group or scene.
                val configType = getSwitchDate()!!.type
                configSwitchType = configType
                clickType = 1
                setTextColorsAndText(configType)
                val length = listKeysBean.length()
                for (i in 0 until length) {
                    val jsonObject = listKeysBean.getJSONObject(i)
                    val keyId = jsonObject.getInt("keyId")
                    val featureId = jsonObject.getInt("featureId")
                    val keyName = jsonObject.getString("name")
                    when (configType) {
                        0 -> {
                            val hight8Mes = jsonObject.getInt("reserveValue_A")
                            val low8Mes = jsonObject.getInt("reserveValue_B")
                            // Reverses the high/low split of getGroupParm. For example, A=0x01 and
                            // B=0x02 give group address 0x0102.
                            val groupAddress = low8Mes or (hight8Mes shl 8)
                            // featureId 0 marks an unassigned key, so no lookup is made and the
                            // button keeps the "click to configure" text.
                            val group: DbGroup? = if (featureId == 0x00) {
                                null
                            } else {
                                DBUtils.getGroupByMeshAddr(groupAddress)
                            }
                            val text = if (group != null) {
                                val indexOf = keyId - 49
                                groupMap.put(indexOf, group)
                                val groupText = if (group.name == "") getString(R.string.click_config) else group.name
                                groupKeys.remove(keyId)
                                groupText
                            } else {
                                getString(R.string.click_config)
                            }
                            when (keyId) {
                                49 -> four_switch_b1.text = text
                                50 -> four_switch_b2.text = text
                                51 -> four_switch_b3.text = text
                            }
                            four_switch_title.text = getString(R.string.group_switch)
                        }
                        1 -> {
                            // Scene ids come back from reserveValue_B. A missing scene is replaced
                            // with a DbScene using id 0x00010000, so getSceneParm treats the slot
                            // as unset.
                            val sceneId = jsonObject.getInt("reserveValue_B")
                            var scene = DBUtils.getSceneByID(sceneId.toLong())
                            four_switch_title.text = getString(R.string.scene_switch)
                            val text = if (scene != null) {
                                if (scene.name == "")
                                    getString(R.string.click_config)
                                else scene.name
                            } else {
                                //代表是新加的场景  并且没有原始配置
                                scene = DbScene()
                                // Keeping the slot filled with this id means later
                                // setGroupIdsOrSceneIds output still includes it.
                                scene.setId(0x00010000)
                                getString(R.string.click_config)
                            }
                            val indexOf = keyId - 49
                            sceneMap.put(indexOf, scene)
                            sceneKeys.remove(keyId)
                            when (keyId) {
                                49 -> four_switch_b1.text = text
                                50 -> four_switch_b2.text = text
                                51 -> four_switch_b3.text = text
                            }
                        }
                        2 -> {
                            val light_status = jsonObject.getInt("reserveValue_A")
                            val temp_status = jsonObject.getInt("reserveValue_B")
                            four_switch_title.text = getString(R.string.group_one_switch)
                            three_group_name.visibility = View.VISIBLE
                            // Each of the three stored mode 2 entries carries the same address, so
                            // currentGroup is set from the last one that resolves.
                            val groupAddress:Int = (light_status shl 8) or temp_status
                            // featureId 0xFF skips the lookup. The entries written by
                            // sendSingleGroupParms use 0x0A, 0x0B and 0x3, so those entries always
                            // look the group up.
                            val group: DbGroup? = if (featureId == 0xFF) {
                                null
                            } else {
                                DBUtils.getGroupByMeshAddr(groupAddress)
                            }
                            if (group != null) {
                                currentGroup = group
                                three_group_name.text = currentGroup?.name
                            } else {
                                three_group_name.text = getString(R.string.select_group)
                            }
                        }
                    }
                }
            }
        } else {
            setTextColorsAndText(1)
        }
    }

    /**
     * makePop must run here, before any path that can open the rename dialog.
     */
    override fun initView() {
        toolbarTv.setText(R.string.e1_three_switch)
        img_function1.visibility = View.VISIBLE
        img_function1.setImageResource(R.drawable.icon_change_small)
        toolbar.setNavigationOnClickListener { finishAc() }
        makePop()
    }

    /**
     * Resets labels, colours, the title and group-name visibility for a mode, and aligns
     * configSwitchTypeNum with it. Mode 2 uses fixed function labels instead of the "click to
     * configure" text.
     */
    private fun setTextColorsAndText(type: Int) {
        when (type) {
            0 -> {
                four_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b2.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b3.setTextColor(getColor(R.color.brightness_add_color))
                configSwitchTypeNum = 0
                four_switch_b1.setText(getString(R.string.click_config))
                four_switch_b2.setText(getString(R.string.click_config))
                four_switch_b3.setText(getString(R.string.click_config))
                three_group_name.visibility = View.GONE
                four_switch_title.text = getString(R.string.group_switch)
            }
            1 -> {
                four_switch_b1.setTextColor(getColor(R.color.click_config_color))
                four_switch_b2.setTextColor(getColor(R.color.click_config_color))
                four_switch_b3.setTextColor(getColor(R.color.click_config_color))
                configSwitchTypeNum = 1
                three_group_name.visibility = View.GONE
                four_switch_b1.setText(getString(R.string.click_config))
                four_switch_b2.setText(getString(R.string.click_config))
                four_switch_b3.setText(getString(R.string.click_config))
                four_switch_title.text = getString(R.string.scene_switch)
            }
            2 -> {
                four_switch_b1.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b2.setTextColor(getColor(R.color.brightness_add_color))
                four_switch_b3.setTextColor(getColor(R.color.brightness_add_color))
                three_group_name.visibility = View.VISIBLE
                configSwitchTypeNum = 2
                four_switch_b1.setText(getString(R.string.light_cycle))
                four_switch_b2.setText(getString(R.string.color_temp_cycle))
                four_switch_b3.setText("ON/OFF")
                four_switch_title.text = getString(R.string.group_one_switch)
            }
        }

    }


    /**
     * Index 0 to 2 of the last key button pressed. onActivityResult uses it to store the choice in
     * the matching groupMap or sceneMap slot and to update that button's label.
     */
    private var configButtonTag = 1
    private var clickType = 0
    /**
     * Keyed 0 to 2 for keys 49 to 51; seeded by setDefaultData, filled from chooser results or
     * stored keys.
     */
    private val groupMap = mutableMapOf<Int, DbGroup>()
    private val sceneMap = mutableMapOf<Int, DbScene>()

    /**
     * Seeds slots 0 to 2 of both maps with id 0x00010000, which the builders and isOK logic treat
     * as "nothing chosen". changeMode calls it, so switching mode discards every earlier choice.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()
        for (i in 0..2) {
            val group = DbGroup()
            group.id = 0x00010000
            groupMap.put(i, group)
            val scene = DbScene()
            scene.id = 0x00010000
            sceneMap.put(i, scene)
        }
    }

    /**
     * Set from the "deviceInfo" extra in initData. updateMeshGroup changes its meshAddress after a
     * successful address update.
     */
    var mDeviceInfo: DeviceInfo? = null
    /**
     * Written by updateMeshGroup and read by updateSwitch, which runs inside the success callback,
     * after the write.
     */
    private var newMeshAddr: Int = 0
    /**
     * Raw "group" extra: "true" means reconfigure, "false" means a new switch in updateSwitch.
     */
    private var groupName: String? = null
    /**
     * Set true by getGroupParm or getSceneParm when any slot holds a real choice. The send methods
     * abort with a toast while it is false.
     */
    private var isOK = false


    /**
     * Key buttons open the chooser with EIGHT_SWITCH_TYPE set to 1 in scene mode and 0 otherwise,
     * under request code 100. The group name view always asks for a group under request code 0X21
     * and returns early.
     */
    override fun onClick(v: View?) {
        var result: Boolean
        when (v?.id) {
            R.id.four_switch_b1 -> {//第一个按钮配置
                result = configSwitchType == 1
                configButtonTag = 0
            }
            R.id.four_switch_b2 -> {
                result = configSwitchType == 1
                configButtonTag = 1
            }
            R.id.four_switch_b3 -> {
                result = configSwitchType == 1
                configButtonTag = 2
            }
            R.id.three_group_name -> {
                val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                intent.putExtras(bundle)
                startActivityForResult(intent, 0X21)
                return
            }
            else -> {
                result = true
            }
        }
        // In mode 2 the key buttons still open the group chooser, and the result is stored in
        // groupMap, which sendSingleGroupParms does not read.
        if (result) {
            val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
            bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
            intent.putExtras(bundle)
            startActivityForResult(intent, requestCodeNum)
        } else {
            val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EIGHT_SWITCH_TYPE", 0)
            bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
            intent.putExtras(bundle)
            startActivityForResult(intent, requestCodeNum)
        }
    }

    /**
     * Request code for key-button picks, kept distinct from 0X21 (33), which is used for the
     * single-group pick.
     */
    private var requestCodeNum = 100
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var name:String?=null
        // The extra type depends on configSwitchType at result time: modes 0 and 2 read a
        // Serializable DbGroup, and mode 1 reads a Parcelable DbScene.
        if (RESULT_OK == resultCode && requestCode == requestCodeNum) {
            when (configSwitchType) {
                0, 2 -> {
                    // The cast requires data and the extra to be present on RESULT_OK, or it
                    // throws.
                    val dbGroup = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
                    groupMap[configButtonTag] = dbGroup
                    name = dbGroup.name
                }
                else -> {
                    val dbScene = data?.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")
                    sceneMap[configButtonTag] = dbScene!!
                    name = dbScene.name
                }
            }
            when (configButtonTag) {
                0 -> four_switch_b1.text = name
                1 -> four_switch_b2.text = name
                2 -> four_switch_b3.text = name
            }
        } else if (RESULT_OK == resultCode && requestCode == 0X21) {
            // Only sendSingleGroupParms reads this value, and initData sets it when loading a
            // stored mode 2 switch.
            currentGroup = data?.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
            LogUtils.v("chown ============== "+currentGroup)
            three_group_name.text = currentGroup?.name
        }
    }

    /**
     * Target group for mode 2. sendSingleGroupParms refuses to send while it is null.
     */
    var currentGroup:DbGroup? = null
    override fun getSetLayoutId(): Int {
        return R.layout.e1_three_switch
    }
}
