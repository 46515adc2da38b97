package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.bean.KeyBean
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.UserSingleModel
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * What the set-up screens of the switches that the scan opens and the first commit lacks share
 * (types 32-40, 81, 82, 119, 123). Each key gets a group or a scene from ChooseGroupOrSceneActivity
 * ([configSwitchType] 0 groups, 1 scenes); the use button writes them into the switch over the
 * mesh in 0xF1 key frames of two keys, each key as keyId, feature (3 group, 0x80 scene, 0 none),
 * group address high byte, group address low byte or scene id, 0; the switch of a first set-up
 * then takes a mesh address of its own and is stored with its keys (the same key records as the
 * S2 screens: keyId, featureId, reserveValue_A/B, name). In router mode the router writes them
 * ("3027"). A new switch is then named, one set up again closes.
 */
abstract class KeySwitchConfigActivity : BaseSwitchActivity(), View.OnClickListener {
    var mDeviceInfo: DeviceInfo? = null
    var backgroundLight = 100
    var resetTime = 5
    var configSwitchType = 0
    /** What each key (by index) is bound to: a DbGroup or a DbScene. */
    val picked = mutableMapOf<Int, Any>()
    private var keyIndex = 0
    private var listKeysBean = JSONArray()

    abstract val titleRes: Int
    abstract val keyViewIds: IntArray
    /** The text of each key, where it is not the key view itself. */
    open val keyTextIds get() = keyViewIds
    /** The key of each key view in the frames. */
    abstract val keyIds: IntArray
    abstract val useButtonId: Int
    /** Product type of the firmware update. */
    abstract val productType: Int
    /** The modes offered; the toolbar's function icon steps through them. */
    open val modes = intArrayOf(0, 1)
    /** The view that tells the mode, 0 for none. */
    open val modeTitleId = 0
    /** The groups offered to a key (ChooseGroupOrSceneActivity's device type). */
    open val groupDeviceType = Constant.DEVICE_TYPE_LIGHT_SW
    /** The menu offers the backlight and reset time; [onBackLightPicked] and [onResetTimePicked] apply them. */
    open val hasBackLight = false

    override fun setToolBar(): Toolbar = findViewById(R.id.toolbar)

    override fun setReConfig() = isReConfig

    override fun setVersion() {
        if (!version.isNullOrEmpty()) mDeviceInfo?.firmwareRevision = version
        fiVersion?.title = version
    }

    override fun setConnectMeshAddr() = mDeviceInfo?.meshAddress ?: 0

    override fun deleteDevice() {
        val device = mDeviceInfo
        if (device != null) deleteSwitch(device.meshAddress) else ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun goOta() {
        val device = mDeviceInfo
        if (device != null) deviceOta(device, productType) else ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val created = super.onCreateOptionsMenu(menu)
        if (hasBackLight) setBackLightVisible(true)
        return created
    }

    override fun setBackLight() {
        SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") { level ->
            onBackLightPicked(level)
        }.show()
    }

    override fun setResetTime() {
        super.setResetTime()
        val dialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") { time ->
            onResetTimePicked(time)
        }
        dialog.isBackLightSet = false
        dialog.show()
    }

    open fun onBackLightPicked(level: Int) {}

    open fun onResetTimePicked(time: Int) {}

    override fun initView() {
        findViewById<TextView>(R.id.toolbarTv).setText(titleRes)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishAc() }
        if (modes.size > 1) {
            val function = findViewById<ImageView>(R.id.img_function1)
            function.visibility = View.VISIBLE
            function.setImageResource(R.drawable.icon_change_small)
            function.setOnClickListener {
                configSwitchType = modes[(modes.indexOf(configSwitchType) + 1) % modes.size]
                showKeys()
            }
        }
        makePop()
    }

    override fun initData() {
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        isReConfig = intent.getStringExtra("group") == "true"
        fiRename?.isVisible = isReConfig
        configSwitchType = modes[0]
        if (isReConfig) {
            val switch = intent.getSerializableExtra("switch") as DbSwitch
            switchDate = switch
            findViewById<TextView>(R.id.toolbarTv).text = switch.name
            backgroundLight = switch.backgroundLight
            resetTime = switch.resetTime
            loadKeys(switch)
        }
        showKeys()
    }

    override fun initListener() {
        setToolBar().setOnMenuItemClickListener(menuItemClickListener)
        keyViewIds.forEach { findViewById<View>(it).setOnClickListener(this) }
        findViewById<View>(useButtonId).setOnClickListener {
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) reconnect() else sendConfig()
        }
    }

    /** With no link, logs into the switch again (its mesh name, the password that name gives), then writes its keys. */
    private fun reconnect() {
        val name = mDeviceInfo?.meshName
        val params = Parameters.createAutoConnectParameters()
        params.setMeshName(name)
        params.setPassword(if (name == Constant.PIR_SWITCH_MESH_NAME) TelinkLightApplication.getApp().mesh.factoryPassword.toString()
            else NetworkFactory.md5(NetworkFactory.md5(name) + name).substring(0, 16))
        params.setConnectMac(mDeviceInfo?.macAddress)
        params.autoEnableNotification(true)
        params.setTimeoutSeconds(10)
        showLoadingDialog(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(params)
        Observable.interval(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter { TelinkLightApplication.getApp().connectDevice != null }
            .take(1).timeout(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                hideLoadingDialog()
                if (!isFinishing) sendConfig()
            }, {
                hideLoadingDialog()
                ToastUtils.showShort(getString(R.string.connect_fail))
            })
    }

    /** The stored keys of a switch set up again: groups by address, scenes by id. */
    private fun loadKeys(switch: DbSwitch) {
        val keys = try {
            JSONArray(switch.keys ?: return)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
            return
        }
        if (switch.type in modes) configSwitchType = switch.type
        for (i in 0 until keys.length()) {
            val key = keys.getJSONObject(i)
            val index = keyIds.indexOf(key.getInt("keyId"))
            if (index < 0) continue
            when (key.getInt("featureId")) {
                FEATURE_GROUP -> DBUtils.getGroupByMeshAddr2((key.getInt("reserveValue_A") shl 8) or key.getInt("reserveValue_B"))
                FEATURE_SCENE -> DBUtils.getSceneByID(key.getInt("reserveValue_B"))
                else -> null
            }?.let { picked[index] = it }
        }
    }

    /** Each key shows its group or scene of the mode shown, or the invitation to set it. */
    fun showKeys() {
        keyTextIds.forEachIndexed { index, id ->
            findViewById<TextView>(id).text = when (val target = picked[index]) {
                is DbGroup -> if (configSwitchType == 0) target.name else null
                is DbScene -> if (configSwitchType == 1) target.name else null
                else -> null
            } ?: getString(R.string.click_config)
        }
        if (modeTitleId != 0)
            findViewById<TextView>(modeTitleId).setText(if (configSwitchType == 0) R.string.group_switch else R.string.scene_switch)
    }

    override fun onClick(v: View?) {
        keyIndex = keyViewIds.indexOf(v?.id ?: return)
        val bundle = Bundle()
        bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
        bundle.putInt(Constant.DEVICE_TYPE, groupDeviceType.toInt())
        when (val target = picked[keyIndex]) {
            is DbGroup -> if (configSwitchType == 0) bundle.putInt(Constant.TYPE_VIEW_ADDRESS, target.meshAddr)
            is DbScene -> if (configSwitchType == 1) bundle.putLong(Constant.TYPE_VIEW_ADDRESS, target.id)
        }
        startActivityForResult(Intent(this, ChooseGroupOrSceneActivity::class.java).putExtras(bundle), REQUEST_KEY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_KEY || resultCode != Activity.RESULT_OK || data == null) return
        val target: Any? = if (configSwitchType == 0) data.getSerializableExtra("EIGHT_SWITCH_TYPE")
        else data.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")
        if (target != null) picked[keyIndex] = target
        showKeys()
    }

    /** The key frames of the mode shown, two keys a frame; the key records go to [listKeysBean]. */
    private fun keyFrames(): List<ByteArray> {
        listKeysBean = JSONArray()
        val bytes = keyIds.mapIndexed { index, keyId ->
            val target = picked[index]
            val record = JSONObject().put("keyId", keyId)
            val frame = when {
                configSwitchType == 0 && target is DbGroup -> {
                    val high = target.meshAddr shr 8 and 0xff
                    val low = target.meshAddr and 0xff
                    record.put("featureId", FEATURE_GROUP).put("reserveValue_A", high).put("reserveValue_B", low).put("name", target.name)
                    byteArrayOf(keyId.toByte(), FEATURE_GROUP.toByte(), high.toByte(), low.toByte(), 0)
                }
                configSwitchType == 1 && target is DbScene -> {
                    record.put("featureId", FEATURE_SCENE).put("reserveValue_A", 0).put("reserveValue_B", target.id.toInt()).put("name", target.name)
                    byteArrayOf(keyId.toByte(), FEATURE_SCENE.toByte(), 0, target.id.toByte(), 0)
                }
                else -> {
                    record.put("featureId", 0).put("reserveValue_A", 0).put("reserveValue_B", 0).put("name", getString(R.string.click_config))
                    byteArrayOf(keyId.toByte(), 0, 0, 0, 0)
                }
            }
            listKeysBean.put(record)
            frame
        }
        return bytes.chunked(2).map { it.reduce { a, b -> a + b } }
    }

    /** Writes the keys of the mode shown into the switch, once at least one is set (then true). */
    open fun sendConfig(): Boolean {
        val frames = keyFrames()
        val isSet = (0 until listKeysBean.length()).any { listKeysBean.getJSONObject(it).getInt("featureId") != 0 }
        if (!isSet) {
            ToastUtils.showShort(getString(if (configSwitchType == 0) R.string.select_one_group else R.string.select_one_scene))
            return false
        }
        showLoadingDialog(getString(R.string.setting_switch))
        if (Constant.IS_ROUTE_MODE) {
            routerConfig()
            return true
        }
        GlobalScope.launch {
            var wait = 1000L
            for (frame in frames) {
                delay(wait)
                TelinkLightService.Instance()?.sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, frame)
                wait += 300
            }
            delay(1500)
            updateMeshGroup()
        }
        return true
    }

    private fun routerConfig() {
        val keyBeans = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3027", mDeviceInfo?.id ?: 0L, configSwitchType, keyBeans)?.subscribe({
            if (it.errorCode == 0) {
                disposableRouteTimer?.dispose()
                disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout, TimeUnit.SECONDS).subscribe {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.config_fail))
                }
            } else {
                hideLoadingDialog()
                ToastUtils.showShort(it.message)
            }
        }, {
            hideLoadingDialog()
            ToastUtils.showShort(it.message)
        })
    }

    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        if (cmdBean.ser_id != "3027") return
        disposableRouteTimer?.dispose()
        if (cmdBean.status == 0) {
            saveSwitch(mDeviceInfo?.meshAddress ?: 0)
            updateAllSwitch()
            GlobalScope.launch(Dispatchers.Main) { onConfigured() }
        } else {
            hideLoadingDialog()
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    /** A new switch takes a mesh address of its own, one set up again keeps its own; then it is stored. */
    private fun updateMeshGroup() {
        val newMeshAddr = if (isReConfig) mDeviceInfo?.meshAddress ?: 0 else UserSingleModel.getNewAddress()
        Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
            saveSwitch(newMeshAddr)
            mDeviceInfo?.meshAddress = newMeshAddr
            GlobalScope.launch(Dispatchers.Main) { onConfigured() }
        }, failedCallback = {
            GlobalScope.launch(Dispatchers.Main) { onConfigFailed() }
        })
    }

    /** Success of the set-up: a new switch is named, one set up again closes. */
    open suspend fun onConfigured() {
        hideLoadingDialog()
        ToastUtils.showShort(getString(R.string.config_success))
        if (!isReConfig) showRenameDialog(switchDate, true) else finishAc()
    }

    open suspend fun onConfigFailed() {
        hideLoadingDialog()
        ToastUtils.showShort(getString(R.string.config_fail))
    }

    /** Stores the switch at [meshAddr] with the keys just written. */
    private fun saveSwitch(meshAddr: Int) {
        val device = mDeviceInfo
        val switch = switchDate ?: device?.macAddress?.let { DBUtils.getSwitchByMacAddr(it) } ?: DbSwitch().apply {
            name = getString(titleRes) + "-" + meshAddr
            macAddr = device?.macAddress
            productUUID = device?.productUUID ?: 0
        }
        switch.meshAddr = meshAddr
        switch.type = configSwitchType
        switch.keys = listKeysBean.toString()
        val ids = picked.values.filter { if (configSwitchType == 0) it is DbGroup else it is DbScene }
            .joinToString("") { (if (it is DbGroup) it.id else (it as DbScene).id).toString() + "," }
        if (configSwitchType == 0) switch.groupIds = ids else switch.sceneIds = ids
        switch.backgroundLight = backgroundLight
        switch.resetTime = resetTime
        if (version.isNullOrEmpty()) version = device?.firmwareRevision
        switch.version = version
        DBUtils.saveSwitch(switch, false)
        if (switch.index == 0) switch.index = switch.id.toInt()
        switchDate = switch
        LogUtils.v("$TAG: saved switch $switch")
    }

    private fun makePop() {
        renameConfirm?.setOnClickListener {
            val name = renameEt?.text.toString().trim()
            if (StringUtils.compileExChar(name)) {
                ToastUtils.showLong(getString(R.string.rename_tip_check))
                return@setOnClickListener
            }
            val switch = switchDate ?: DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (switch == null) {
                ToastUtils.showLong(getString(R.string.rename_faile))
            } else if (Constant.IS_ROUTE_MODE) {
                routerRenameSw(switch, name)
            } else {
                switch.name = name
                DBUtils.saveSwitch(switch, false)
            }
            findViewById<TextView>(R.id.toolbarTv).text = name
            if (!isFinishing) renameDialog.dismiss()
        }
        renameCancel?.setOnClickListener { if (!isFinishing) renameDialog.dismiss() }
        renameDialog.setOnDismissListener { if (!isReConfig) finishAc() }
    }

    /** Leaves the switch: the mesh link is dropped first. */
    fun finishAc() {
        TelinkLightService.Instance()?.idleMode(true)
        TelinkLightService.Instance()?.disconnect()
        finish()
    }

    companion object {
        const val FEATURE_GROUP = 3
        const val FEATURE_SCENE = 0x80
        private const val REQUEST_KEY = 100
    }
}
