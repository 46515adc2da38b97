/*
 * Runs the settings screen for a four-key switch. It loads the switch record from the database,
 * shows a label for each key, and opens S3KeyConfigActivity for the key that is tapped. Most
 * actions branch on Constant.IS_ROUTE_MODE: in mesh mode they send Commander commands over the
 * Telink login and write the database directly, and in router mode they go through router calls
 * whose replies arrive in the tzRouter callbacks. initData must run before onResume, because it
 * fills switchDate, and onResume uses switchDate to rebuild the key list and start both the Telink
 * and micro Bluetooth connections. finishAc and onDestroy close those connections, and onDestroy
 * unregisters the receiver that initData registered.
 */
package com.cyvatix.uled.switches.s3switch

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.BaseSwitchActivity
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.switches.n1switch.N1OnMicroBluetoothManager
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SwitchUtils
import com.telink.bluetooth.LeBluetooth
import com.telink.bluetooth.light.DeviceInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import java.util.ArrayList
import java.util.Locale

class ConfigS3FourKeySmartSwitchActivity : BaseSwitchActivity(), View.OnClickListener {

    private var currentGroup: DbGroup? = null
    /**
     * Read from the "jumpTwo" extra in initData. When true, finishAc sets a result carrying
     * "finish_b" before it finishes.
     */
    private var jumpTwo = false
    /**
     * Reading a lateinit property before it is assigned throws, so tzRouterConfigFourSwRecevice
     * checks isInitialized before it reads this.
     */
    private lateinit var listKeysBean: JSONArray
    /**
     * Comes from the "deviceInfo" extra and is null when that extra is absent. It supplies the
     * mesh address for router backlight control and the rename fallback, and it is the object
     * handed to OTA.
     */
    private var mDeviceInfo: DeviceInfo? = null
    /**
     * Defaults to 5 until initData copies the stored value, and seeds the reset-time dialog.
     */
    private var resetTime = 5
    /**
     * Defaults to 100 until initData copies the stored value, and seeds the backlight dialog.
     */
    private var backgroundLight = 100

    override fun setToolBar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getSetLayoutId(): Int {
        return R.layout.s3_fourkey_switch_layout
    }

    override fun setReConfig(): Boolean {
        return isReConfig
    }

    /**
     * firmwareRevision is only overwritten by a non-empty version, but the menu title is set in
     * every case.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version))
            mDeviceInfo?.firmwareRevision = version
        fiVersion?.title = version
    }

    override fun setConnectMeshAddr(): Int {
        // Falls back to mesh address 0 when no device info was passed.
        return mDeviceInfo?.meshAddress ?: 0
    }

    override fun deleteDevice() {
        if (switchDate != null) {
            // Re-reads the switch by id, so a record already deleted from the database leads to
            // the invalid-data toast and no dialog.
            val ds = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
            if (ds != null)
                AlertDialog.Builder(this).setMessage(getString(R.string.sure_delete_device2))
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        if (!Constant.IS_ROUTE_MODE) {
                            LogUtils.v("ops deleteSwitch --- " + ds.meshAddr)
                            // In mesh mode the deletion steps below run straight after subscribe
                            // and not in its success callback, so the local record is removed even
                            // when the reset fails. A failure only produces a toast.
                            Commander.resetDevice(ds.meshAddr)
                                .subscribe({
                                    // The success callback records a factory-reset log entry
                                    // holding the device id, version, mesh address and MAC.
                                    val logInfo =
                                        "{\"device_data\":{\"typeName\":\"S3四键智能开关\",\"id\":\"${ds.id}\",\"version\":\"${ds.version}\",\"deviceMeshAddress\":\"${ds.meshAddr}\",\"mac\":\"${ds.macAddr}\"},\"name\":\"${ds.name}\"}"
                                    LogRecordUtils.saveLogRecord(
                                        Constant.action_id.DEVICE_DEFAULT_FACTORY.value,
                                        Constant.device_type.SWITCH_FOUR_KEY.value,
                                        ds.meshAddr,
                                        ds.macAddr,
                                        logInfo,
                                        Constant.IS_ROUTE_MODE
                                    )

                                }, {

                                    // The error callback may not run on the main thread, so the
                                    // dialog and toast work is moved to Dispatchers.Main.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        hideLoadingDialog()
                                        ToastUtils.showShort(getString(R.string.delete_switch_fail))
                                    }
                                })
                            DBUtils.deleteSwitch(ds)
                            if (Constant.IS_ROUTE_MODE) {
                                SwitchUtils.syncPut()
                                updateAllSwitch()
                            }
                            // The mesh configuration is saved only when a device with this mesh
                            // address was actually removed from it.
                            if (TelinkLightApplication.getApp().mesh.removeDeviceByMeshAddress(ds.meshAddr)) {
                                TelinkLightApplication.getApp().mesh.saveOrUpdate(this)
                            }
                            finishAc()
                        } else {
                            // In router mode nothing is deleted here. The local deletion waits for
                            // the router's reply in tzRouterResetFactory.
                            routerDeviceResetFactory(
                                ds.macAddr,
                                ds.meshAddr,
                                99,
                                "swFactory"
                            )
                        }
                    }.setNegativeButton(R.string.btn_cancel, null).show()
            else
                ToastUtils.showShort(getString(R.string.invalid_data))
        } else
            ToastUtils.showShort(getString(R.string.invalid_data))
    }

    /**
     * Handles the router's factory-reset reply. It cancels the route timeout first, and any
     * non-zero status leaves the record in place.
     */
    override fun tzRouterResetFactory(cmdBean: CmdBodyBean) {
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status != 0) {
            ToastUtils.showShort(getString(R.string.delete_switch_fail))
            return
        }
        // This path is reached only from deleteDevice, which required switchDate to be non-null.
        DBUtils.deleteSwitch(switchDate!!)
        if (Constant.IS_ROUTE_MODE) {
            SwitchUtils.syncPut()
            updateAllSwitch()
        }
        if (TelinkLightApplication.getApp().mesh.removeDeviceByMeshAddress(switchDate!!.meshAddr)) {
            TelinkLightApplication.getApp().mesh.saveOrUpdate(this)
        }
        finishAc()
    }

    override fun goOta() {
        if (mDeviceInfo != null) {
            // Copies the sub version, which connectOnMirco may have refreshed, onto the device
            // info before OTA starts.
            mDeviceInfo?.subVersion = switchDate?.subVersion
            deviceOta(mDeviceInfo!!, 130)
        } else {
            ToastUtils.showShort(getString(R.string.invalid_data))
        }
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    override fun initView() {
        findViewById<TextView>(R.id.toolbarTv).setText(R.string.s3_s_four_switch)
        findViewById<ImageView>(R.id.img_function1).visibility = View.GONE
        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.image_bluetooth).visibility =
            View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finishAc()
        }
        // Attaches the rename dialog's confirm and cancel handlers.
        makePop()
    }

    override fun initData() {
        isReConfig = true
        fiRename?.isVisible = true
        fiVersion?.isVisible = true
        TelinkBaseActivity.setAutoConnect(false)
        // A missing "deviceInfo" extra leaves mDeviceInfo null, and the OTA, rename fallback and
        // router backlight paths then have no device info.
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        // The "switch" extra is required. If it is missing or has no id, the !! or the cast
        // throws.
        val bundle = this.intent.extras!!
        val ds = bundle.get("switch") as DbSwitch
        // The database copy replaces the object that was passed in, and it becomes null if that id
        // has been deleted.
        switchDate = DBUtils.getSwitchByID(ds.id!!)
        findViewById<TextView>(R.id.toolbarTv).text = switchDate?.name
        resetTime = switchDate?.resetTime ?: 5
        backgroundLight = switchDate?.backgroundLight ?: 100
        jumpTwo = intent.extras?.getBoolean("jumpTwo")?:false
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.priority = 999
        // Registered once per creation and paired with the unregisterReceiver call in onDestroy.
        registerReceiver(mReceiver, filter)
        LogUtils.v("S3 Smart Switch data=========================$switchDate")
    }

    override fun onResume() {
        super.onResume()

        // The keys are reloaded from the database on every resume, so changes saved while another
        // screen was on top are shown.
        val keysObj = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
        // Malformed keys JSON gives a toast and an empty list, while null keys give an empty list
        // with no toast.
        val keysJsonArray = try {
            if (keysObj?.keys != null)
                JSONArray(keysObj.keys)
            else JSONArray()
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
            JSONArray()
        }

        LogUtils.d("S3 Smart Switch keysJsonArray:${keysJsonArray.length()}")

        // arrayModel1keys is rebuilt in the stored order. onClick relies on that order, because it
        // uses a view's tag as the index into this list.
        arrayModel1keys.clear()

        for (i in 0 until keysJsonArray.length()) {
            // Each key object must hold every field read below. A missing field throws a
            // JSONException here, outside the try.
            val keyParamsBean: JSONObject = keysJsonArray.getJSONObject(i)
            val keyId = keyParamsBean.getInt("keyId")
            val featureId = keyParamsBean.getInt("featureId")
            val reserveValueA = keyParamsBean.getInt("reserveValue_A")
            val reserveValueB = keyParamsBean.getInt("reserveValue_B")
            val keyParamsBeanName = keyParamsBean.getString("name")
            val switchId = switchDate?.id
            val switchMeshAddr = switchDate?.meshAddr
            val keyFunctionType = keyParamsBean.getInt("keyFunctionType")
            val keyParams = KeyParamsBean(
                keyId,
                featureId,
                reserveValueA,
                reserveValueB,
                keyParamsBeanName,
                switchId,
                switchMeshAddr,
                keyFunctionType
            )

            arraykeys.add(keyParams)
            arrayModel1keys.add(keyParams)
        }
        LogUtils.d("S3 Smart Switch array keys config:$arraykeys")
        refreshKeyWithArrayModelKeys(arrayModel1keys)
        connectOnMirco()
        connectTelink()
    }

    /**
     * Chooses each key's label. Function type 16 looks up a scene by reserveValue_B. Any other
     * type with both reserve values non-zero looks up a group whose mesh address is A as the high
     * byte and B as the low byte, so A=0x80 and B=0x01 give 0x8001. Every other case keeps the
     * stored key name.
     */
    private fun refreshKeyWithArrayModelKeys(arrayModel1keys: MutableList<KeyParamsBean>) {
        for ((index: Int,key: KeyParamsBean) in arrayModel1keys.withIndex()) {
            var bname = key.name
            // function type 16: the key triggers a scene
            if(key.keyFunctionType == 16){
                bname = DBUtils.getSceneByID(key.reserveValue_B.toLong())?.let {
                    it.name.toString()
                } ?: run {
                    resources.getString(R.string.has_deleted)
                }
            }else if (key.reserveValue_A!=0&&key.reserveValue_B!=0){

                val group = DBUtils.getGroupByMeshAddr(((key.reserveValue_A shl 8) or key.reserveValue_B))
                group?.apply {
                    // A group found with id 0 is shown as deleted, and a group that is not found
                    // at all keeps the key name.
                    if(group.id.toInt() == 0) {
                        bname = resources.getString(R.string.has_deleted)
                    }else {
                        bname = group.name.toString()
                    }
                }
            }

            // The key's position in the list picks the view, not its keyId. Entries beyond the
            // fourth are not shown.
            when (index) {
                0 ->   findViewById<TextView>(R.id.four_switch_b1).text =bname
                1 ->   findViewById<TextView>(R.id.four_switch_b2).text = bname
                2 ->   findViewById<TextView>(R.id.four_switch_b3).text = bname
                3 ->   findViewById<TextView>(R.id.four_switch_b4).text = bname
            }

        }
    }

    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuItemClickListener)
        // All four key views share onClick, which uses each view's tag to find its key.
        findViewById<TextView>(R.id.four_switch_b1).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_b2).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_b3).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_b4).setOnClickListener(this)
        findViewById<TextView>(R.id.four_switch_use_button).setOnClickListener(){
            finishAc()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base class builds the menu first. The backlight item is then shown and the
        // background-image item hidden.
        val result = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        setBackgroundImgVisible(false)
        return result
    }


    override fun setBackLight() {

        // Without router mode or an active Telink login, no dialog opens and only a connection
        // attempt starts.
        val isLoginSuc = Constant.IS_ROUTE_MODE || TelinkLightService.Instance().isLogin

        if (isLoginSuc) {
            val dialog = SpeedDialog(
                this,
                backgroundLight,
                R.style.Dialog,
                getString(R.string.back_light_set) + ":"
            ) { bLight: Int ->
                GlobalScope.launch {
                    // Waits 200 ms after the dialog callback before applying the new level.
                    delay(200)
                    val oldLight = backgroundLight
                    // The field takes the new level before the command result is known. Only a
                    // router failure restores oldLight, and mesh mode has no rollback.
                    backgroundLight = bLight
                    if (!Constant.IS_ROUTE_MODE) {
                        // In mesh mode the command is sent and the stored record is updated.
                        // Router mode leaves the database unchanged here.
                        Commander.setBackgroundLight(switchDate?.meshAddr ?: 0, bLight)
                        val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1L)
                        switch?.backgroundLight = bLight
                        if (switch != null) {
                            DBUtils.saveSwitch(switch, false)
                        }
                    } else {
                        RouterModel.controlBackLight(
                            "Control",
                            112,
                            mDeviceInfo?.meshAddress ?: 0,
                            bLight
                        )
                            ?.subscribe({
                            }, {
                                backgroundLight = oldLight
                                ToastUtils.showShort(getString(R.string.config_fail))
                            })
                    }
                }
            }
            dialog.show()
        } else {
            connectTelink()
        }
    }

    override fun setResetTime() {
        super.setResetTime()
        val dialog = SpeedDialog(
            this,
            resetTime,
            R.style.Dialog,
            getString(R.string.reset_time_setting) + ":"
        ) { rTime: Int ->
            GlobalScope.launch {
                val message = getString(R.string.config_success)
                ToastUtils.showShort(message)
                resetTime = rTime
                val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1L)
                switch?.resetTime = rTime
                if (switch != null) {
                    DBUtils.saveSwitch(switch, false)
                }
                Commander.setResetTime(switchDate?.meshAddr ?: 0, rTime)
            }
        }
        dialog.isBackLightSet = false
        dialog.show()
    }

    private fun connectTelink() {

        // Does nothing in router mode or when already logged in. Otherwise it shows a loading
        // dialog while connecting to the switch's mesh address.
        if (Constant.IS_ROUTE_MODE) return
        val isLoginSuc = TelinkLightService.Instance().isLogin
        if (isLoginSuc) return

        val message = getString(R.string.connect_fail)

        this.showLoadingDialog(message)
        this.connect(switchDate?.meshAddr ?: 0)?.subscribe({

            hideLoadingDialog()
            // After a successful login the scan is stopped, and the micro Bluetooth connection is
            // started as well.
            LeBluetooth.getInstance().stopScan()
            connectOnMirco()
            LogUtils.d("login success")
        }, {
            hideLoadingDialog()
            ToastUtils.showShort(R.string.device_disconnected)
            LogUtils.d(it)
        })
    }
    /**
     * Returns at once when already connected. The stored MAC is a decimal number string that is
     * converted to uppercase hex, so "255" becomes "FF", and a non-numeric value makes toLong
     * throw.
     */
    private fun connectOnMirco() {
        if(N1OnMicroBluetoothManager.isConnect())return
        val hexMacString =
            switchDate?.macAddr?.toLong()?.toString(16)?.uppercase(Locale.ROOT)

        if (hexMacString != null) {

            N1OnMicroBluetoothManager.setScanProductUUID(130)
            // On success the sub version is written to both the in-memory switch and its database
            // copy. Failures are ignored.
            N1OnMicroBluetoothManager.startScan(hexMacString) { isSuccess, meshOta, subver, error ->
                if (isSuccess) {
                    switchDate?.subVersion = subver
                    DBUtils.getSwitchByID(switchDate?.id ?: -1)?.apply {
                        subVersion = subver
                        DBUtils.saveSwitch(this, false)
                    }
                }
            }
            LogUtils.d("mac address : ${switchDate?.macAddr}" + "hexMacString:${hexMacString}")
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra yields 0, which is not STATE_ON, so only the Bluetooth-on
                    // transition starts a reconnect.
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        0
                    )
                    if (state == BluetoothAdapter.STATE_ON) {
                        connectTelink()
                    }

                }

            }
        }
    }


    private var configButtonTag = 1
    /**
     * Request code used to start S3KeyConfigActivity. onActivityResult only calls the base class,
     * and key labels are refreshed by onResume.
     */
    private var requestCodeNum = 0x21

    /**
     * Passed to routerUpdateSwitch when the router reports a successful configuration.
     */
    private var keyArray: ArrayList<Int> = arrayListOf(0, 0, 0, 0)
    private var keyNameList: ArrayList<String> = ArrayList()

    private var arraykeys: MutableList<KeyParamsBean> = mutableListOf()
    /**
     * This list drives both the key labels and the onClick lookup.
     */
    private var arrayModel1keys: MutableList<KeyParamsBean> = mutableListOf()

    override fun updateS2Switch() {

    }

    private val groupMap: MutableMap<Int, DbGroup> = mutableMapOf()
    private val sceneMap: MutableMap<Int, DbScene> = mutableMapOf()
    override fun tzRouterConfigFourSwRecevice(cmdBean:CmdBodyBean) {
        LogUtils.v("dev-----------收到路由配置S3开关通知-------$cmdBean")
        // Only replies with ser_id "3027" are handled, and every other reply is ignored.
        if ("3027" == cmdBean.ser_id) {
            // The route timeout and loading dialog are cleared for both success and failure.
            disposableRouteTimer?.dispose()
            this.hideLoadingDialog()
            // Status 0 is success, and only then are the keys written back. The stored keys are
            // replaced only when listKeysBean has been assigned.
            if (cmdBean.status == 0) {
                if (::listKeysBean.isInitialized)
                    switchDate?.keys = listKeysBean.toString()
                routerUpdateSwitch(keyArray, keyNameList,true)
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }


    private fun makePop() {
        renameConfirm?.setOnClickListener {
            // Strips leading and trailing characters up to the space code, which covers spaces and
            // control characters.
            val nameNew = renameEt?.text.toString().trim { it <= ' ' }
            // When compileExChar matches, the name is only logged and the dialog stays open.
            if (StringUtils.compileExChar(nameNew)) {
                LogUtils.d("S3 开关重命名，不能输入空格")
            } else {
                val name = renameEt?.text.toString().trim { it <= ' ' }
                // In router mode the rename goes through routerRenameSw and a modify log entry is
                // saved. In mesh mode renameSw saves it locally.
                if (Constant.IS_ROUTE_MODE) {
                    routerRenameSw(switchDate!!,name)
                    val logInfo =
                        "{\"device_data\":{\"typeName\":\"S3四键智能开关\",\"id\":\"${switchDate?.id.toString()}\",\"version\":\"${switchDate?.version}\",\"deviceMeshAddress\":\"${switchDate?.meshAddr}\",\"mac\":\"${switchDate?.macAddr}\"},\"name\":\"${switchDate?.name}\"}"
                    LogRecordUtils.saveLogRecord(
                        Constant.action_id.DEVICE_MODIFY.value,
                        Constant.device_type.SWITCH_FOUR_KEY.value,
                        switchDate!!.meshAddr,switchDate!!.macAddr,
                        logInfo,
                        Constant.IS_ROUTE_MODE
                    )
                } else {
                    renameSw(name)
                }
                // Skips the dismiss while the activity is finishing.
                if (!isFinishing) {
                    renameDialog.dismiss()
                }
                LogUtils.v("dev改名后-----------${DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)?.name}")


                // The toolbar shows the new name in both modes, without waiting for any router
                // reply.
                findViewById<TextView>(R.id.toolbarTv).text = name
            }
        }

        renameCancel?.setOnClickListener {
            if (!isFinishing) renameDialog.dismiss()
        }
    }

    private fun renameSw(name: String) {
        // The name is set after this fallback lookup, so a switch found by mesh address gets the
        // new name too.
        if (switchDate == null) {
            switchDate = DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
        }
        switchDate?.name = name
        findViewById<TextView>(R.id.toolbarTv).text = switchDate?.name
        // If the fallback lookup also finds nothing, nothing is saved and the rename-failed toast
        // is shown.
        if (switchDate != null) {
            DBUtils.saveSwitch(switchDate!!)
            val logInfo =
                "{\"device_data\":{\"typeName\":\"S3四键智能开关\",\"id\":\"${switchDate!!.id.toString()}\",\"version\":\"${switchDate!!.version}\",\"deviceMeshAddress\":\"${switchDate!!.meshAddr}\",\"mac\":\"${switchDate!!.macAddr}\"},\"name\":\"${switchDate!!.name}\"}"
            LogRecordUtils.saveLogRecord(
                Constant.action_id.DEVICE_MODIFY.value,
                Constant.device_type.SWITCH_FOUR_KEY.value,
                switchDate!!.meshAddr,switchDate!!.macAddr,
                logInfo,
                Constant.IS_ROUTE_MODE
            )
        } else {
            ToastUtils.showLong(getString(R.string.rename_faile))
        }
    }

    override fun onClick(p0: View?) {
        // Each key view's tag must be a decimal string index into arrayModel1keys. A missing or
        // non-string tag throws; a key not loaded yet passes a null bean.
        val firstKeyControl = p0?.tag as String
        var isLoginSuc = false
        val keyInfo = arrayModel1keys.getOrNull(Integer.parseInt(firstKeyControl))

        // Without router mode or a Telink login, this only starts a connection and opens no
        // screen, so the key has to be tapped again.
        isLoginSuc = Constant.IS_ROUTE_MODE || TelinkLightService.Instance().isLogin
        if (!isLoginSuc) {
            connectTelink()
            return
        }
        var intent = Intent(this, S3KeyConfigActivity::class.java)
        var bundle = Bundle()
        // switchDate must be non-null here, or the !! throws.
        bundle.putInt("PRODUCT_UUID", switchDate!!.productUUID)
        bundle.putParcelable("keyParamsBean", keyInfo)
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCodeNum)
    }

    /**
     * Turns each byte into two uppercase hex digits. Masking with 0xFF keeps negative bytes from
     * sign-extending, so -1 becomes "FF".
     */
    fun ByteArray.toHexString(): String =
        joinToString(separator = "") { eachByte -> "%02X".format(eachByte.toInt() and 0xFF) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun finishAc() {
        // The Telink link is idled and disconnected only in mesh mode. The sync and the micro
        // Bluetooth stop happen in both modes.
        if (!Constant.IS_ROUTE_MODE) {
            TelinkLightService.Instance()?.idleMode(true)
            TelinkLightService.Instance()?.disconnect()
        }
        SwitchUtils.syncPut()
        N1OnMicroBluetoothManager.stopConnect()
        if (jumpTwo) {
            // -1 is Activity.RESULT_OK, and the "finish_b" extra is sent back to the caller
            // together with it.
            setResult(-1,Intent().putExtra("finish_b",true))
            finish()
        } else {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns auto-connect back on after initData switched it off, and unregisters the receiver
        // that initData registered.
        TelinkBaseActivity.setAutoConnect(true)
        Commander.removeGetDeviceStateEvent()
        unregisterReceiver(mReceiver)
        N1OnMicroBluetoothManager.stopConnect()
    }
}
