/*
 * Configures a card switch with two keys, card inserted (key 0x21, slot 0) and card removed (key
 * 0x22, slot 1), by letting the user pick a scene for each key and pushing that choice to the
 * device. initData fills groupMap and sceneMap with placeholder entries, then overwrites them from
 * the stored DbSwitch keys JSON when reconfiguring; onClick and onActivityResult replace single
 * sceneMap slots. On confirm, sendSceneParms builds both a byte command and the listKeysBean JSON
 * from sceneMap. It then sends the command over the Telink mesh and re-addresses and saves the
 * switch, or in router mode sends the keys to the router and waits for a notification. Rename,
 * delete and OTA actions come from the base class menu.
 */
package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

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

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_card_switch.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * 卡拔智能开关配置界面
 */
class CardSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    /**
     * Mesh address given to the switch after a mesh-mode config; updateSwitch writes it into the
     * saved DbSwitch.
     */
    private var newMeshAddr: Int=0
    private var mDeviceInfo: DeviceInfo?=null
    /**
     * Set to true by getSceneParm as soon as one slot holds a real scene; sendSceneParms refuses
     * to send while it is false.
     */
    private var isOK: Boolean=false
    /**
     * Raw "group" intent extra; "true" marks a reconfiguration and "false" makes updateSwitch look
     * up or create the DbSwitch by mesh address.
     */
    private var groupName: String?=null
    /**
     * Key list sent to the router and stored as DbSwitch.keys; it is rebuilt in sendSceneParms and
     * loaded from the stored keys in initData.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Slot-indexed (0 insert, 1 unplug) group choices; LinkedHashMap keeps slot order for the
     * comma-joined ids in setGroupIdsOrSceneIds.
     */
    private val groupMap = LinkedHashMap<Int, DbGroup>()
    private val groupParamList: MutableList<ByteArray> = mutableListOf()
    private val sceneParamList: MutableList<ByteArray> = mutableListOf()
    /**
     * Slot-indexed scene choices (0 insert, 1 unplug); setDefaultData makes sure both slots exist,
     * so lookups in getSceneParm find an entry.
     */
    private val sceneMap = LinkedHashMap<Int, DbScene>()
    private val requestCodeNum: Int=1001
    /**
     * Slot that the pending chooser result is written to; it is set in onClick before
     * startActivityForResult.
     */
    private var configButtonTag=0//0 插入  1 拔出
    /**
     * Key mode: 1 stores scenes in sceneMap, 0 stores groups in groupMap; initData overrides it
     * from the stored switch type.
     */
    private var configSwitchType = 1
    override fun setToolBar(): androidx.appcompat.widget.Toolbar {
        return findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
    }

    override fun setReConfig(): Boolean {
        return isReConfig()
    }

    override fun setVersion() {
        // An empty version leaves the device info's firmware revision unchanged, but the menu
        // title is still set.
        if(!TextUtils.isEmpty(version))
            mDeviceInfo?.firmwareRevision=version
        getFiVersion()?.title = version
    }

    override fun setConnectMeshAddr(): Int {
        // Returns 0 when no device info arrived in the intent.
        return mDeviceInfo?.meshAddress ?: 0
    }

    override fun deleteDevice() {
        if(mDeviceInfo!=null){
            val macAddress = mDeviceInfo!!.macAddress
            // The switch must already be saved under this MAC, because the non-null assertion
            // fails otherwise; the log record is written before the delete request is issued.
            val switchByMacAddr = DBUtils.getSwitchByMacAddr(macAddress)!!
            val deviceStr="{\"device_data\":{\"typeName\":\"八键开关\",\"id\":\"${switchByMacAddr.id}\",\"version\":\"${switchByMacAddr.version}\",\"deviceMeshAddress\":\"${switchByMacAddr.meshAddr}\",\"mac\":\"${switchByMacAddr.macAddr}\"},\"name\":\"${switchByMacAddr.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_DEFAULT_FACTORY.value,Constant.device_type.CARD_SWITCH.value,switchByMacAddr.meshAddr,switchByMacAddr.macAddr, deviceStr,Constant.IS_ROUTE_MODE)
            mDeviceInfo?.meshAddress?.let { deleteSwitch(it) }
        }else{
            ToastUtils.showShort(getString(R.string.invalid_data))
        }

    }

    override fun goOta() {
        if(mDeviceInfo!=null){
            // Starts the base-class OTA flow for this device; without device info only a toast is
            // shown.
            deviceOta(mDeviceInfo!!,83)
        }else{
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun reName() {
        showRenameDialog(switchDate,false)
    }

    override fun initListener() {
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
                .setOnMenuItemClickListener(menuItemClickListener)
        insert_layout.setOnClickListener(this)
        unplug_layout.setOnClickListener(this)
        // Without a Bluetooth connection in mesh mode, a press only starts reconnect(), and the
        // user must press again once connected to actually send the configuration.
        confirm_button.setOnClickListener {
            if(TelinkLightApplication.getApp().connectDevice==null&&!Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            }
            else {
                confimCongfig()
            }
        }
    }

    private fun confimCongfig() {
            // Only scene mode (type 1) sends anything; a switch stored as group type (0) makes
            // confirm do nothing.
            if (configSwitchType == 1) {
                sendSceneParms()
            }
    }

    private fun sendSceneParms() {
        // Both buffers are reset before getSceneParm, which appends two key objects to
        // listKeysBean; without the reset, repeated confirms would accumulate stale keys.
        sceneParamList.clear()
        listKeysBean = JSONArray()
        val sceneParm = getSceneParm(mutableListOf(0x21, 0x22))
        sceneParamList.add(sceneParm)
        if (!isOK) {
            Toast.makeText(this, R.string.select_one_scene, Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog(this.getString(R.string.setting_switch))
        if (!Constant.IS_ROUTE_MODE) {
            // Each parameter is sent without response after a growing pause (1000 ms, then 1300
            // ms, and so on). A further 1500 ms pause then comes before the mesh address update,
            // so the device has time to take the command.
            GlobalScope.launch {
                var filterTimes = 1000L
                sceneParamList.forEach {
                    delay(filterTimes)
                    TelinkLightService.Instance()!!.sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress
                            ?: 0, it)
                    filterTimes += 300
                }
                delay(1500)
                updateMeshGroup(1)
            }
        } else {
            // Router mode sends listKeysBean instead of the byte command; the device id falls back
            // to 0 when no device info exists.
            routerConfigCardSwitchSw(mDeviceInfo?.id ?: 0)
        }
    }

    private fun routerConfigCardSwitchSw(long: Long) {
        // Converts the JSON array built by getSceneParm into KeyBean objects for the router
        // request, so getSceneParm must run first.
        val listToString = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        LogUtils.v("chown" + " listKeysBean " + listToString)
        RouterModel.configFourAndSixSw("3027", long, configSwitchType, listToString)
                ?.subscribe({
                    LogUtils.v("zcl-----------收到路由配置四键请求-------${it}")
                    hideLoadingDialog()
                    when (it.errorCode) {
                        // Error code 0 only means the router accepted the request; the result
                        // arrives later in tzRouterConfigFourSwRecevice. Until then a timer of the
                        // response's timeout seconds reports failure unless that notification
                        // cancels it first.
                        0 -> {
                            showLoadingDialog(getString(R.string.please_wait))
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS)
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
                        // Clears the local database and restarts a full sync for the last user,
                        // then closes the screen.
                        90018 -> {
                            //清除本地数据
                            DBUtils.deleteLocalData()
                            //重新同步
                            SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.getLastUser()!!, syncCallbackGet)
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
     * Handles the router's asynchronous result for request "3027" and ignores notifications with
     * any other ser_id. It cancels the timeout timer started in routerConfigCardSwitchSw, then
     * either shows the rename dialog for a new switch or closes for a reconfiguration.
     */
    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置八键通知-------$cmdBean")
        if(cmdBean.ser_id=="3027"){
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            when (cmdBean.status) {
                0 -> {
                    // Switches to the main thread because the toast, switch refresh and dialog
                    // touch the UI.
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showShort(getString(R.string.config_success))
                        if(Constant.IS_ROUTE_MODE)
                            updateAllSwitch()
                        if (!isReConfig()) showRenameDialog(switchDate,true)
                        else finish()
                    }
                }
                else -> ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    private fun updateMeshGroup(cofigGroup:Int) {
        // A reconfiguration keeps the device's current address; a new switch receives a fresh one
        // from UserSingleModel.
        newMeshAddr = if (isReConfig()) mDeviceInfo?.meshAddress?:0 else UserSingleModel.getNewAddress()
        LogUtils.v("chown" + "-----------更新开关新mesh-------" + newMeshAddr)
        // The success callback updates mDeviceInfo.meshAddress before updateSwitch, so the
        // database lookup and the generated name there use the new address. Both callbacks move to
        // the main thread for UI work, and a failure closes the screen after 1.5 s.
        Commander.updateMeshName(newMeshAddr,
                successCallback = {
                    mDeviceInfo?.meshAddress=newMeshAddr
                    updateSwitch(cofigGroup)
                    GlobalScope.launch (Dispatchers.Main) {
                        ToastUtils.showShort(getString(R.string.config_success))
                        if(!isReConfig()) showRenameDialog(switchDate,false) else finishAc()
                        hideLoadingDialog()
                    }
                },
                failedCallback = {
                    GlobalScope.launch (Dispatchers.Main) {
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                        delay(1500)
                        finishAc()
                    }
                })
    }

    /**
     * Builds the 10-byte command from sceneMap slots 0 and 1 and appends one key object per slot
     * to listKeysBean. A slot with a real scene gets count 128 and its id, while a placeholder
     * slot gets count 0 and id 0. For example, scene id 5 in slot 0 and nothing in slot 1 gives 21
     * 80 00 05 00 22 00 00 00 00, because 128.toByte() is 0x80 and the placeholder 65536.toByte()
     * is 0. Only the low byte of a scene id reaches the command, while the JSON keeps the full id.
     */
    private fun getSceneParm( list: MutableList<Int>): ByteArray {
        var id1: Long?=65536L
        var id2: Long?=65536L
        var groupname1: String?
        var groupname2: String?
        //按键
        val button1 = list[0]
        val scene1 = sceneMap[0]
        var count1=0
        // A slot counts as configured when its scene id is not the 65536 placeholder that
        // setDefaultData and initData put in empty slots.
        if (scene1 != null && (scene1.id == null || (scene1.id) != 65536L)) {
            isOK = true
            groupname1 = scene1.name
            count1=128
            // The scene id goes into reserveValue_B, which is the field initData reads back for
            // scene-type switches.
            listKeysBean.put(getKeyBean(button1, count1, groupname1,0, scene1.id!!.toInt()))
            id1=scene1.id
        } else {
            groupname1 = getString(R.string.click_config)
            listKeysBean.put(getKeyBean(button1, 0, groupname1, 0, 0))
        }

        val button2 = list[1]
        val scene2 = sceneMap[1]
        var count2=0
        if (scene2 != null  && (scene2.id != 65536L)) {
            isOK = true
            groupname2 = scene2.name
            count2=128
            listKeysBean.put(getKeyBean(button2, count2, groupname2,0, scene2.id!!.toInt()))
            id2=scene2.id
        } else {
            groupname2 = getString(R.string.click_config)
            listKeysBean.put(getKeyBean(button2, 0, groupname2, 0, 0))
        }

        return byteArrayOf(0x21, count1.toByte(), 0x00, id1!!.toInt().toByte(), 0x00, 0x22,
                count2.toByte(), 0x00, id2!!.toInt().toByte(),0x00)
    }
    /**
     * 获取当前的keyBean
     */
    private fun getKeyBean(keyId:Int,featureId:Int,name:String="",hight8Mes:Int=0,low8Mes:Int=0): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("keyId",keyId)
        jsonObject.put("featureId",featureId)
        jsonObject.put("reserveValue_A",hight8Mes)
        jsonObject.put("reserveValue_B",low8Mes)
        jsonObject.put("name",name)
        return jsonObject
    }

    override fun initData() {
        val buttons = mutableListOf(0x21, 0x22)
        val sceneParamCodes = mutableListOf(0x21, 0x22)
        // Defaults must exist before the stored keys are read, so slots with no matching key keep
        // their placeholder.
        setDefaultData()
        mDeviceInfo = intent.getParcelableExtra<DeviceInfo>("deviceInfo")
            version = intent.getStringExtra("version")
        groupName = intent.getStringExtra("group")
        setReConfig(groupName != null && groupName == "true")
        getFiRename()?.isVisible = isReConfig()
        if (isReConfig()) {
            // Reconfiguration requires a DbSwitch under the "switch" extra; its keys JSON rebuilds
            // listKeysBean and the slot maps.
            switchDate = intent.extras!!.get("switch") as DbSwitch
            toolbarTv.text=switchDate!!.name
            val switchData = switchDate!!.keys
            if (switchData != null) {
                LogUtils.v("chown --- switchData is " + switchData)
                listKeysBean = try {
                    JSONArray(switchData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On malformed keys JSON the method returns early, which leaves both slots at
                    // their placeholder defaults.
                    return
                }
                val keyType = switchDate!!.type
                configSwitchType = keyType
                val length = listKeysBean.length()
                for (index in 0..(length - 1)) {
                    val obj = listKeysBean.getJSONObject(index)
                    val keyId = obj.getInt("keyId")
                    //是groupid才会有的  适配返回的数据
                    val featureId = obj.getInt("featureId")
                    val name = obj.getString("name")
                    when (keyType) {
                        0 -> {
                            //组的mesh地址由高低两个字节组成
                            val groupMeshAddr = obj.getInt("reserveValue_A") shl 8 or obj.getInt("reserveValue_B")
                            val group = if (featureId == 0) null else DBUtils.getGroupByMeshAddr(groupMeshAddr)
                            val groupName: String?
                            if (group != null) {
                                // Keys 0x21 and 0x22 map to slots 0 and 1; any other key id lands
                                // in a slot no command reads.
                                val count = when (keyId) {
                                    0x21 -> 0
                                    0x22 -> 1
                                    else -> 2
                                }
                                groupMap[count] = group
                                groupName = if (group.name == "") getString(R.string.click_config) else group.name
                                buttons.remove(keyId)
                            } else {
                                groupName = getString(R.string.click_config)
                            }
                            when (keyId) {
                                0x21 -> tv_insert_scene.text = groupName
                                0x22 -> tv_unplug_scene.text = groupName
                            }
                        }
                        1 -> {
                            //全局组及场景ID
                            val position = obj.getInt("reserveValue_B")
                            // A scene id with no matching database row is replaced by a
                            // placeholder scene, so getSceneParm treats that slot as unconfigured.
                            var id: DbScene? = DBUtils.getSceneByID(position)

                            var count = when (keyId) {
                                0x21 -> 0
                                0x22 -> 1
                                else -> 3
                            }
                            var groupName: String?
                            //是场景
                            if (id != null)
                                groupName = if (id.name == "") getString(R.string.click_config) else id.name
                            else {
                                id=DbScene()
                                id.id =65536L
                                groupName = getString(R.string.click_config)
                            }
                            sceneMap[count] = id
                            LogUtils.v("chown ---count " + count + " " + sceneMap[count].toString())

                            sceneParamCodes.remove(keyId)
                            when (keyId) {
                                0x21 -> tv_insert_scene.text = groupName
                                0x22 -> tv_unplug_scene.text = groupName
                            }
                        }
                    }

                }
            }
        }
    }

    override fun initView() {
        toolbarTv.setText(R.string.card_switch)
        // Back navigation also drops the Bluetooth connection through finishAc.
        toolbar.setNavigationOnClickListener {
            finishAc()
        }
        // Wires the rename dialog buttons and its dismiss rule once, when the view is created.
        makePop()
    }

    /**
     * Puts the Telink service into idle mode and disconnects before finishing, so the device link
     * does not outlive the screen.
     */
    fun finishAc() {
        TelinkLightService.Instance()?.idleMode(true)
        TelinkLightService.Instance()?.disconnect()
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id ?: 0) {
            // Both rows open the same chooser with the same extras; only configButtonTag tells
            // onActivityResult which slot to fill.
            R.id.insert_layout -> {  //0 插入
                configButtonTag=0
                val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val extra = Bundle()
                extra.putInt("EIGHT_SWITCH_TYPE", 1)
                extra.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                intent.putExtras(extra)
                startActivityForResult(intent, requestCodeNum)
            }
            R.id.unplug_layout -> {  //1 拔出
                configButtonTag=1
                val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                val extra = Bundle()
                extra.putInt("EIGHT_SWITCH_TYPE", 1)
                extra.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
                intent.putExtras(extra)
                startActivityForResult(intent, requestCodeNum)
            }

        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are used only in scene mode; the chosen DbScene replaces the slot recorded in
        // configButtonTag and updates that slot's label.
        if (requestCode == requestCodeNum && resultCode == Activity.RESULT_OK && data != null) {
            if (configSwitchType == 1) {
                var group: DbScene = data.getParcelableExtra("EIGHT_SWITCH_TYPE")
                sceneMap[configButtonTag] =group
                if(configButtonTag==0){
                    tv_insert_scene.text=group.name
                }else{
                    tv_unplug_scene.text=group.name
                }
            }
        }
    }
    /**
     * Tries a direct connection to this switch's MAC for up to 10 seconds and shows a loading
     * dialog meanwhile. It does not continue the configuration afterwards.
     */
    private fun reconnect() {
        //路由模式下不尝试连接
        if (Constant.IS_ROUTE_MODE) return
        showLoadingDialog(getString(R.string.connect_fail))
        val connectParams = Parameters.createAutoConnectParameters()
        connectParams.setMeshName(mDeviceInfo?.meshName)
        val mesh = TelinkLightApplication.getApp().mesh
        //mesh名字是出厂mesh名字则用出厂mesh密码
        val meshPwd = if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) mesh.factoryPassword.toString() else NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16)
        connectParams.setPassword(meshPwd)
        connectParams.autoEnableNotification(true)
        connectParams.setTimeoutSeconds(10)
        connectParams.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(connectParams)
        lateinit var d1: Disposable
        lateinit var d2: Disposable
        // Polls once a second and stops both streams once a device is connected. d2 is read inside
        // this callback, which is fine because interval's first tick comes one second after
        // subscription, and by then d2 has been assigned just below.
        d1 = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            if (TelinkLightApplication.getApp().connectDevice != null||Constant.IS_ROUTE_MODE) {
                d2.dispose()
                hideLoadingDialog()
                d1.dispose()
            }
        }
        // Hard stop after 10 seconds: it ends polling and hides the dialog whether or not a
        // connection was made.
        d2 = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            d1.dispose()
            hideLoadingDialog()
        }
    }

    private fun makePop() {
        renameConfirm?.setOnClickListener {
            val renameString = renameEt?.text.toString().trim({ it <= ' ' })
            // compileExChar returning true rejects the name; otherwise it is saved locally in mesh
            // mode or sent through the router in router mode.
            if (!StringUtils.compileExChar(renameString)) {
                val renameStringTemp = renameEt?.text.toString().trim({ it <= ' ' })
                if (!Constant.IS_ROUTE_MODE) {
                    renameSw(renameStringTemp)
                }else{
                    routerRenameSw(switchDate!!,renameStringTemp)
                    val deviceStr="{\"device_data\":{\"typeName\":\"八键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}"
                    LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value,Constant.device_type.CARD_SWITCH.value,switchDate!!.meshAddr,switchDate!!.macAddr, deviceStr,Constant.IS_ROUTE_MODE)
                }
                // Dismissing a dialog on a finishing activity is skipped to avoid touching a
                // window that is going away.
                if (!isFinishing)
                    renameDialog.dismiss()
                LogUtils.v("zcl改名后-----------" + DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name)
            } else {
                ToastUtils.showLong(getString(R.string.rename_tip_check))
            }
        }
        renameCancel?.setOnClickListener {
            if (!isFinishing) renameDialog.dismiss()
        }
        // For a new switch, closing the rename dialog in any way also closes the screen, so rename
        // is the final step of first-time setup.
        renameDialog.setOnDismissListener {
            if (!isReConfig()) finishAc()
        }
    }

    /**
     * Falls back to looking up the switch by the current mesh address when none is loaded. When
     * that lookup also fails, only a toast is shown for the save.
     */
    private fun renameSw(renameString: String,) {
        if (switchDate == null)
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        switchDate?.name = renameString
        toolbarTv.text = switchDate?.name
        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!)
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
        val deviceStr="{\"device_data\":{\"typeName\":\"八键开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}"
        LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_MODIFY.value,Constant.device_type.CARD_SWITCH.value,switchDate!!.meshAddr,switchDate!!.macAddr, deviceStr,Constant.IS_ROUTE_MODE)
    }

    /**
     * Fills both slots of groupMap and sceneMap with entries whose id is the 65536 placeholder.
     * Later code compares against that id to tell unset slots from real choices.
     */
    private fun setDefaultData() {
        groupMap.clear()
        sceneMap.clear()

        for (index in 0..1) {
            val switch = DbGroup()
            switch.id=65536
            groupMap[index] = switch
            val switchScene = DbScene()
            switchScene.id =65536
            sceneMap[index] = switchScene
        }
    }

    /**
     * Joins the ids of every slot in map order with a trailing comma. For example, sceneMap {0:
     * scene 5, 1: placeholder} gives "5,65536,". The passed switch is modified in place as well as
     * returned.
     */
    private fun setGroupIdsOrSceneIds(isA: Boolean, dbFourSwitch: DbSwitch): DbSwitch {
        var groupIds: String = ""
        var sceneIds: String = ""
        if (isA) {
            groupMap.forEach {
                groupIds += it.value.id.toString() + ","
            }
            dbFourSwitch.groupIds = groupIds
        } else {
            sceneMap.forEach {
                sceneIds += it.value.id.toString() + ","
            }
            dbFourSwitch.sceneIds = sceneIds
        }
        return dbFourSwitch
    }

    private fun updateSwitch(configGroup:Int) {
        // Only the literal "false" extra takes the new-or-lookup path; any other value updates the
        // switchDate loaded by initData.
        if (groupName == "false") {
            var switch: DbSwitch? = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress
                    ?: 0)
            if (switch != null) {
                // The default name uses the mesh address already replaced by updateMeshGroup, for
                // example "card switch-12" for address 12.
                switch.name = getString(R.string.card_switch) + '-' + (mDeviceInfo?.meshAddress ?: 0)
                switch.meshAddr = newMeshAddr
                switch.type = configGroup
                switch = setGroupIdsOrSceneIds(configGroup == 0, switch)
                switch.keys = listKeysBean.toString()
                // A missing version falls back to the firmware revision reported in the device
                // info.
                if(TextUtils.isEmpty(version))
                    version= mDeviceInfo!!.firmwareRevision
                switch.version = version
                LogUtils.v("chown"+" -- 保存dbFourSwitch " + switch)
                DBUtils.saveSwitch(switch)
                val deviceStr="{\"device_data\":{\"typeName\":\"插卡拔电开关\",\"id\":\"${switch.id}\",\"version\":\"${switch.version}\",\"deviceMeshAddress\":\"${switch.meshAddr}\",\"mac\":\"${switch.macAddr}\"},\"name\":\"${switch.name}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value,Constant.device_type.CARD_SWITCH.value,switch.meshAddr,switch.macAddr, deviceStr,Constant.IS_ROUTE_MODE)

                switchDate=switch
            } else {
                var dbFourSwitch = DbSwitch()
                val type = dbFourSwitch.type
                // The empty switch is saved first and then saved again after its fields are
                // filled; index is copied from id after that first save.
                DBUtils.saveSwitch(dbFourSwitch, false, type, dbFourSwitch.keys)
                dbFourSwitch = setGroupIdsOrSceneIds(configGroup == 0, dbFourSwitch)
                dbFourSwitch.type = configGroup
                dbFourSwitch.macAddr = mDeviceInfo?.macAddress
                dbFourSwitch.meshAddr = mDeviceInfo?.meshAddress ?: 0
                dbFourSwitch.productUUID = mDeviceInfo?.productUUID ?: 0
                dbFourSwitch.index = dbFourSwitch.id.toInt()
                if(TextUtils.isEmpty(version))
                    version= mDeviceInfo!!.firmwareRevision
                dbFourSwitch.version = version
                dbFourSwitch.keys = listKeysBean.toString()
                Log.e("chown", "chown*****设置新的开关使用插入替换" + dbFourSwitch)
                DBUtils.saveSwitch(dbFourSwitch, false, dbFourSwitch.type, dbFourSwitch.keys)
                val deviceStr="{\"device_data\":{\"typeName\":\"插卡拔电开关\",\"id\":\"${dbFourSwitch.id}\",\"version\":\"${dbFourSwitch.version}\",\"deviceMeshAddress\":\"${dbFourSwitch.meshAddr}\",\"mac\":\"${dbFourSwitch.macAddr}\"},\"name\":\"${dbFourSwitch.name}\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_ADD.value,Constant.device_type.CARD_SWITCH.value,dbFourSwitch.meshAddr,dbFourSwitch.macAddr, deviceStr)

                LogUtils.v("chown", "chown*****设置新的开关使用插入替换" + DBUtils.getAllSwitch())
                // Records the add in the change log under the id found again by MAC address, not
                // the in-memory object's id.
                val id = DBUtils.getSwitchByMacAddr(mDeviceInfo?.macAddress
                        ?: "")?.id
                DBUtils.recordingChange(id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", dbFourSwitch.type, dbFourSwitch.keys)
                switchDate=dbFourSwitch
            }
        } else {
            // Reconfiguration keeps the existing name and version and replaces only type, ids,
            // keys and mesh address.
            switchDate!!.type = configGroup
            setGroupIdsOrSceneIds(configGroup == 0, switchDate!!)
            switchDate!!.keys=listKeysBean.toString()
            switchDate!!.meshAddr=mDeviceInfo?.meshAddress?:0
            DBUtils.saveSwitch(switchDate!!)
            val deviceStr="{\"device_data\":{\"typeName\":\"插卡拔电开关\",\"id\":\"${switchDate!!.id}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_SWITCH_CONFIG.value,Constant.device_type.CARD_SWITCH.value,switchDate!!.meshAddr,null, deviceStr,Constant.IS_ROUTE_MODE)
        }
    }

    override fun getSetLayoutId(): Int {
        return R.layout.activity_card_switch
    }
}
