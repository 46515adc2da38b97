/*
 * Lets the user bind the three keys to groups, scenes or relays, then sends the binding as two raw
 * frames over the mesh or as a key list to the router. confimCongfig builds paramList and
 * listKeysBean from groupMap, sceneMap or currentGroup. Over the mesh, updateMeshGroup then moves
 * the switch to its address and updateSwitch stores it; in router mode,
 * tzRouterConfigFourSwRecevice stores the keys once the router answers. keyArray holds the relay
 * states, fed by parseRelayStatus and by the relay taps. disposableRouteTimer is shared by relay
 * control and router configuration and ends a wait with a failure toast unless the router's report
 * disposes it first.
 */
package com.cyvatix.uled.switches.threekey

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.cyvatix.uled.databinding.E1ThreeSmartSwitchBinding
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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Key set-up of the E1 smart three-key switch (product 122): each key 0x31..0x33 is bound to a
 * group (mode 0), to a scene or its own relay (mode 1), or all keys drive one group (mode 2). Its
 * backlight, reset time, mesh-update results and relay names run through the helpers beside it.
 */
class ConfigE1SmartThreeSwitchActivity : BaseSwitchActivity(), View.OnClickListener {
    private lateinit var binding: E1ThreeSmartSwitchBinding
    private var groupName: String? = null
    /** 0 group per key, 1 scene or relay per key, 2 one group for all keys. */
    private var configSwitchType = 1
    /**
     * Index 0..2 of the key whose label was tapped last; onActivityResult writes the chosen group
     * or scene back to this index.
     */
    private var configButtonTag = 0
    /**
     * Request code for a single key's choice; the single group of mode 2 comes back under 0x21
     * instead.
     */
    private val requestCodeNum = 100
    /**
     * Keyed by key index 0..2 (keyId - 0x31). setDefaultData fills every index with a placeholder,
     * so lookups for 0..2 never return null after it.
     */
    private val groupMap = LinkedHashMap<Int, DbGroup>()
    /**
     * Same indexes as groupMap; a scene with isChecked true marks the key as driving its own relay
     * rather than a scene.
     */
    private val sceneMap = LinkedHashMap<Int, DbScene>()
    /**
     * The two 10-byte frames confimCongfig builds, one per key pair, sent in list order.
     */
    private val paramList = mutableListOf<ByteArray>()
    /**
     * The key list stored as DbSwitch.keys and sent to the router; confimCongfig rebuilds it from
     * scratch on every confirm.
     */
    private var listKeysBean = JSONArray()
    /**
     * The group every key drives in mode 2; null until one is chosen or read back from the stored
     * keys.
     */
    private var currentGroup: DbGroup? = null
    /**
     * Address the switch ends up on after updateMeshGroup, which updateSwitch also stores.
     */
    private var newMeshAddr = 0
    /**
     * Set by getGroupParm or getSceneParm once any key is bound, and reset at the start of each
     * confirm.
     */
    private var isOK = false
    /**
     * Relay states by index, 1 on and 0 off. There are four slots because parseRelayStatus reads
     * four bits, though only three relays have icons.
     */
    private val keyArray = arrayListOf(0, 0, 0, 0)
    var mDeviceInfo: DeviceInfo? = null
    /**
     * Backlight level the dialog starts from and updateSwitch stores; a stored switch supplies its
     * own value in initData.
     */
    var backgroundLight = 100
    /**
     * Reset time the dialog starts from and updateSwitch stores, 5 unless a stored switch has its
     * own.
     */
    var resetTime = 5
    /**
     * Relay names by key index, seeded in initData, replaced by stored relay keys and by the
     * rename listeners, and saved with the switch.
     */
    var keyNameList: MutableList<String> = ArrayList()

    /**
     * Commander.getRelayStatus is called from an IO coroutine; parseRelayStatus posts its icon
     * changes to the UI thread either way.
     */
    private val relayCallBack = object : Commander.CommanderCallBack {
        override fun getRelayStatus(status: Byte) {
            parseRelayStatus(status.toInt())
        }
    }

    override fun getSetLayoutId() = R.layout.e1_three_smart_switch

    override fun setToolBar(): Toolbar = findViewById(R.id.toolbar)

    override fun setReConfig(): Boolean = isReConfig

    /**
     * An empty version leaves the device's firmware revision as it was, but the menu title is
     * still set.
     */
    override fun setVersion() {
        if (!TextUtils.isEmpty(version)) mDeviceInfo?.firmwareRevision = version
        fiVersion?.title = version
    }

    /**
     * 0 when no device info came with the intent.
     */
    override fun setConnectMeshAddr(): Int = mDeviceInfo?.meshAddress ?: 0

    override fun deleteDevice() {
        // Without device info only a toast is shown. Otherwise a factory-reset log is written if
        // the switch is stored, then the switch is deleted by its mesh address.
        val device = mDeviceInfo ?: return ToastUtils.showShort(getString(R.string.invalid_data))
        DBUtils.getSwitchByMacAddr(device.macAddress)?.let { saveLog(Constant.action_id.DEVICE_DEFAULT_FACTORY.value, it, it.macAddr) }
        deleteSwitch(device.meshAddress)
    }

    override fun goOta() {
        mDeviceInfo?.let { deviceOta(it, 122) } ?: ToastUtils.showShort(getString(R.string.invalid_data))
    }

    override fun reName() {
        showRenameDialog(switchDate, false)
    }

    override fun initView() {
        // The switch's own views sit inside the fourSwitchContent container and are bound from it.
        binding = E1ThreeSmartSwitchBinding.bind(findViewById(R.id.fourSwitchContent))
        findViewById<TextView>(R.id.toolbarTv).setText(R.string.e1_s_three_switch)
        findViewById<ImageView>(R.id.img_function1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_function1).setImageResource(R.drawable.icon_change_small)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishAc() }
        // Wires the rename dialog's confirm, cancel and dismiss handling.
        makePop()
    }

    override fun initData() {
        // Default relay names; initDataToView replaces them with the names of stored relay keys.
        keyNameList = mutableListOf(getString(R.string.light_1), getString(R.string.light_2), getString(R.string.light_3))
        mDeviceInfo = intent.getParcelableExtra("deviceInfo")
        version = intent.getStringExtra("version")
        setVersion()
        groupName = intent.getStringExtra("group")
        // The group extra is the string "true" for a stored switch being set up again;
        // updateSwitch separately checks for "false" to treat the switch as new.
        isReConfig = groupName == "true"
        fiRename?.isVisible = isReConfig
        // Placeholders must be in place before initDataToView, which overlays the stored keys on
        // them.
        setDefaultData()
        if (isReConfig) {
            // Setting up again needs the stored DbSwitch in the "switch" extra.
            switchDate = intent.extras!!.get("switch") as DbSwitch
            findViewById<TextView>(R.id.toolbarTv).text = switchDate?.name
            backgroundLight = switchDate?.backgroundLight ?: 100
            resetTime = switchDate?.resetTime ?: 5
            initDataToView()
        } else {
            // A new switch opens in mode 1 with each key as its own relay, matching
            // setDefaultData.
            setTextColorsAndText(1)
        }
    }

    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuItemClickListener)
        findViewById<ImageView>(R.id.img_function1).setOnClickListener { changeMode() }
        binding.fourSwitchUseButton.setOnClickListener {
            // Without a mesh connection (and outside router mode) the tap only reconnects.
            if (TelinkLightApplication.getApp().connectDevice == null && !Constant.IS_ROUTE_MODE) {
                TelinkLightService.Instance()?.idleMode(true)
                reconnect()
            } else {
                confimCongfig()
            }
        }
        // Each dialog starts from the relay's current name, and the listener with the same number
        // applies the new one.
        binding.imgLight1Rename.setOnClickListener { AlertDialogUtil.instance.showRenameDialog(this, keyNameList[0], KeyNameListener1(this)) }
        binding.imgLight2Rename.setOnClickListener { AlertDialogUtil.instance.showRenameDialog(this, keyNameList[1], KeyNameListener2(this)) }
        binding.imgLight3Rename.setOnClickListener { AlertDialogUtil.instance.showRenameDialog(this, keyNameList[2], KeyNameListener3(this)) }
        // Tapping relay icon n sends only bit n. For example, index 2 turning on sends mask 0b100
        // with state 0b100.
        listOf(binding.cbLight1, binding.cbLight2, binding.cbLight3).forEachIndexed { index, view ->
            view.setOnClickListener {
                // The new state is the opposite of what keyArray holds for this relay.
                val value = if (keyArray[index] == 1) 0 else 1
                // When reconfiguring, the icon follows the relay status the switch reports.
                if (!isReConfig) {
                    keyArray[index] = value
                    setViewImageResource(view, value == 1)
                }
                // Only the tapped relay's bit is in the mask, so the other relays keep their
                // state.
                sendRelayControl(1 shl index, value shl index)
            }
        }
        // allRelays(1) serves as both mask and states, so every relay in it turns on; all off
        // sends the same mask with states 0.
        binding.allOn.setOnClickListener { sendRelayControl(allRelays(1), allRelays(1)) }
        binding.allOff.setOnClickListener { sendRelayControl(allRelays(0), 0) }
        binding.fourSwitchB1.setOnClickListener(this)
        binding.fourSwitchB2.setOnClickListener(this)
        binding.fourSwitchB3.setOnClickListener(this)
        binding.fourGroupName.setOnClickListener(this)
        // The relay states are read once the screen is up: over the mesh, or from the router.
        CoroutineScope(Dispatchers.IO).launch {
            // The mesh answer arrives in relayCallBack, the router's in tzRouterGetRelay.
            delay(1000)
            if (!Constant.IS_ROUTE_MODE) {
                Commander.getRelayStatus(mDeviceInfo?.meshAddress ?: 0, relayCallBack)
            } else {
                // With no stored switch there is no id to ask the router with, so nothing is read.
                switchDate?.let { switch ->
                    RouterModel.getSmartRelayStatus("4028", switch.id.toInt(), switch.boundMac)
                            ?.subscribe({}, { LogUtils.e(TAG, "relay status not read: ${it.message}") })
                }
            }
        }
    }

    /**
     * Mask of the keys that drive their relay, all switched to [state]: for a stored switch the
     * keys saved as relays (feature 0x0C), else the keys chosen as relays on this screen.
     */
    private fun allRelays(state: Int): Int {
        // Example: stored keys 0x31 and 0x33 saved as relays give bits 0 and 2, mask 0b101 = 5.
        var mask = 0
        if (isReConfig) {
            // keyId - 0x31 turns key ids 0x31..0x33 into bits 0..2.
            MoshiUtils.fromJson<List<KeyBean>>(switchDate?.keys, Types.newParameterizedType(List::class.java, KeyBean::class.java))
                    ?.forEach { if (it.featureId == 0x0C) mask = mask or (1 shl (it.keyId - 0x31)) }
        } else {
            // Only on a new switch do keyArray and the icons change here, set to the state being
            // sent.
            sceneMap.forEach { (index, scene) ->
                if (scene.isChecked) {
                    mask = mask or (1 shl index)
                    keyArray[index] = state
                    setViewImageResource(relayIcon(index), state == 1)
                }
            }
        }
        return mask
    }

    /**
     * Any index other than 0 or 1 maps to the third relay.
     */
    private fun relayIcon(index: Int) = when (index) {
        0 -> binding.cbLight1
        1 -> binding.cbLight2
        else -> binding.cbLight3
    }

    private fun setViewImageResource(view: ImageView, on: Boolean) {
        // A disabled row keeps its icon, so a key that is not a relay shows no state change.
        if (view.isEnabled) view.setImageResource(if (on) R.mipmap.icon_on2 else R.mipmap.icon_off2)
    }

    /** [keyMask] names the relays to set, [onOff] their states at the same bits. */
    private fun sendRelayControl(keyMask: Int, onOff: Int) {
        // Over the mesh the command goes out without waiting. In router mode the reply starts a
        // wait that tzRouterGetRelay ends.
        if (!Constant.IS_ROUTE_MODE) {
            Commander.relayControl(mDeviceInfo?.meshAddress ?: 0, keyMask, onOff)
        } else {
            RouterModel.controlRelayStatus("S2Four", 122, mDeviceInfo?.meshAddress ?: 0, keyMask, onOff)?.subscribe({
                // A non-zero error code stops here with the router's message, so no wait or
                // loading dialog is started.
                if (it.errorCode != 0) {
                    ToastUtils.showShort(it.message)
                    return@subscribe
                }
                showLoadingDialog(getString(R.string.please_wait))
                // Any earlier wait is cancelled first, so only the newest request can end in a
                // failure toast.
                disposableRouteTimer?.dispose()
                // tzRouterGetRelay cancels this timer when the router reports the states.
                disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout + 1L, TimeUnit.SECONDS).subscribe {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(R.string.config_fail))
                }
            }, { LogUtils.e(TAG, "relay control not sent: ${it.message}") })
        }
    }

    override fun tzRouterGetRelay(cmdBean: CmdBodyBean) {
        // Disposing first keeps the failure toast from firing after the states have arrived.
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        // The router's switch_relay_status uses the same bit layout as a mesh report.
        parseRelayStatus(cmdBean.switch_relay_status)
    }

    /** Bit n of [status] is relay n + 1. */
    private fun parseRelayStatus(status: Int) {
        // Example: status 0b0101 gives keyArray 1, 0, 1, 0; only the first three values reach the
        // icons.
        for (index in 0 until 4) keyArray[index] = (status shr index) and 0x01
        runOnUiThread { for (index in 0 until 3) setViewImageResource(relayIcon(index), keyArray[index] == 1) }
    }

    override fun onDestroy() {
        super.onDestroy()
        Commander.removeGetDeviceStateEvent()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // Called after super, once the menu has been built.
        setBackLightVisible(true)
        return result
    }

    override fun setBackLight() {
        // The dialog starts at backgroundLight; the picked level goes to BackLightSetter, launched
        // in GlobalScope.
        SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") {
            GlobalScope.launch { BackLightSetter(this@ConfigE1SmartThreeSwitchActivity, it)() }
        }.show()
    }

    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        // The backlight is stored once the switch reports it applied (status 0).
        val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1L)
        if (cmdBean.status == 0 && switch != null) {
            // The level saved is backgroundLight as it stands, not a value carried in the report.
            switch.backgroundLight = backgroundLight
            DBUtils.saveSwitch(switch, false)
        }
    }

    override fun setResetTime() {
        super.setResetTime()
        val dialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") {
            GlobalScope.launch { ResetTimeSetter(this@ConfigE1SmartThreeSwitchActivity, it)() }
        }
        // The same dialog is used here to pick a reset time instead of a backlight level.
        dialog.isBackLightSet = false
        dialog.show()
    }

    private fun reconnect() {
        showLoadingDialog(getString(R.string.connect_fail))
        val parameters = Parameters.createAutoConnectParameters()
        parameters.setMeshName(mDeviceInfo?.meshName)
        // The PIR switch mesh uses the mesh's factory password. Any other mesh uses the first 16
        // characters of md5(md5(name) + name).
        val password = if (mDeviceInfo?.meshName == Constant.PIR_SWITCH_MESH_NAME) {
            TelinkLightApplication.getApp().mesh.factoryPassword.toString()
        } else {
            NetworkFactory.md5(NetworkFactory.md5(mDeviceInfo?.meshName) + mDeviceInfo?.meshName).substring(0, 16)
        }
        parameters.setPassword(password)
        parameters.autoEnableNotification(true)
        // Matches the 10 s timer below that ends the wait.
        parameters.setTimeoutSeconds(10)
        parameters.setConnectMac(mDeviceInfo?.macAddress)
        ToastUtils.showLong(getString(R.string.connecting_tip))
        TelinkLightService.Instance()?.autoConnect(parameters)
        // poll is declared before the timer so the timer can dispose it.
        var poll: Disposable? = null
        // The wait ends with the connection or after the 10 s connect timeout.
        val timeout = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            poll?.dispose()
            hideLoadingDialog()
        }
        // Checked once a second, so a connection is noticed after 1 s at the earliest.
        poll = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            if (TelinkLightApplication.getApp().connectDevice != null) {
                // Disposing the timer keeps it from hiding a loading dialog shown later.
                timeout.dispose()
                hideLoadingDialog()
                poll?.dispose()
            }
        }
    }

    /** Builds the two key frames and the key list of the current mode, then sends them. */
    private fun confimCongfig() {
        // State from the previous confirm is cleared, so a failed check leaves no stale frames or
        // keys behind.
        paramList.clear()
        listKeysBean = JSONArray()
        isOK = false
        when (configSwitchType) {
            0 -> {
                // Key 0x34 does not exist on this switch; it only fills the second half of the
                // second frame.
                paramList.add(getGroupParm(0x31, 0x32))
                paramList.add(getGroupParm(0x33, 0x34))
                // isOK stays false when no key has a group, so the frames are dropped and nothing
                // is sent.
                if (!isOK) return ToastUtils.showShort(getString(R.string.select_one_group))
            }
            1 -> {
                paramList.add(getSceneParm(0x31, 0x32))
                paramList.add(getSceneParm(0x33, 0x34))
                // Likewise nothing is sent unless at least one key has a scene or is a relay.
                if (!isOK) return ToastUtils.showShort(getString(R.string.select_one_scene))
            }
            2 -> {
                // Mode 2 needs a chosen group before anything is built.
                val group = currentGroup ?: return ToastUtils.showShort(getString(R.string.group_no_empty))
                // Example: group address 0x8012 gives high 0x80 and low 0x12.
                val high = (group.meshAddr shr 8) and 0xFF
                val low = group.meshAddr and 0xFF
                // All keys drive the one group: on/off, brightness cycle, colour-temperature cycle.
                paramList.add(byteArrayOf(0x31, 0x03, high.toByte(), low.toByte(), 0x00, 0x32, 0x0A, high.toByte(), low.toByte(), 0x00))
                // Key 0x34 is given function 0x00 with the group address.
                paramList.add(byteArrayOf(0x33, 0x0B, high.toByte(), low.toByte(), 0x00, 0x34, 0x00, high.toByte(), low.toByte(), 0x00))
                // Only the three real keys go into the key list; 0x34 appears in the frame alone.
                listKeysBean.put(getKeyBean(0x31, 0x03, group.name, high, low))
                listKeysBean.put(getKeyBean(0x32, 0x0A, group.name, high, low))
                listKeysBean.put(getKeyBean(0x33, 0x0B, group.name, high, low))
            }
        }
        // Router mode sends the key list and never uses the frames.
        if (Constant.IS_ROUTE_MODE) {
            routerConfigFourAndSixSw(mDeviceInfo?.id ?: 0)
            return
        }
        showLoadingDialog(getString(R.string.setting_switch))
        // Runs in GlobalScope, so the sends and the mesh update carry on if the screen closes.
        GlobalScope.launch {
            // The frames go out unacknowledged, 1.0 s and 1.3 s apart; the mesh update follows.
            var gap = 1000L
            for (frame in paramList) {
                delay(gap)
                TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, frame)
                gap += 300
            }
            // 1.5 s after the last frame, the switch is moved to its mesh address and stored.
            delay(1500)
            updateMeshGroup(configSwitchType)
        }
    }

    /** One frame for two keys: keyId, 0x03 (group) or 0x00, group address high and low, 0x00. */
    private fun getGroupParm(key1: Int, key2: Int): ByteArray {
        // Every byte starts at 0, so an unbound key is its id followed by four zero bytes.
        val frame = ByteArray(10)
        listOf(key1, key2).forEachIndexed { i, key ->
            val group = groupMap[key - 0x31]
            frame[i * 5] = key.toByte()
            // Key 0x34 keeps only its id and adds nothing to the key list.
            if (key == 0x34) return@forEachIndexed
            // 65536 is the placeholder from setDefaultData, so only groups the user chose count.
            if (group != null && group.id != 65536L) {
                isOK = true
                val high = (group.meshAddr shr 8) and 0xFF
                val low = group.meshAddr and 0xFF
                // Example: group 0x8012 on key 0x31 gives bytes 31 03 80 12 00.
                frame[i * 5 + 1] = 0x03
                frame[i * 5 + 2] = high.toByte()
                frame[i * 5 + 3] = low.toByte()
                listKeysBean.put(getKeyBean(key, 0x03, group.name, high, low))
            } else {
                // An unbound key is stored with function 0x00 and the click-to-configure label as
                // its name.
                listKeysBean.put(getKeyBean(key, 0x00, getString(R.string.click_config)))
            }
        }
        return frame
    }

    /**
     * One frame for two keys: keyId, 0x80 (scene) with the scene id's low byte, 0x0C (the key's
     * own relay) or 0x00 (nothing), each in 5 bytes. The key list keeps the whole scene id.
     */
    private fun getSceneParm(key1: Int, key2: Int): ByteArray {
        val frame = ByteArray(10)
        listOf(key1, key2).forEachIndexed { i, key ->
            val scene = sceneMap[key - 0x31]
            frame[i * 5] = key.toByte()
            if (key == 0x34) return@forEachIndexed
            // A chosen scene has a real id and is unchecked; a checked entry drives the relay
            // whatever its id.
            if (scene != null && !scene.isChecked && scene.id != 65536L) {
                isOK = true
                frame[i * 5 + 1] = 0x80.toByte()
                // Only the id's low byte fits at byte 3; for example, id 300 (0x12C) goes out as
                // 0x2C.
                frame[i * 5 + 3] = scene.id.toByte()
                // The key list puts the full id in reserveValue_B, which initDataToView reads back
                // with getLong.
                listKeysBean.put(getKeyBean(key, 0x80, scene.name, 0, scene.id.toInt()))
            } else if (scene != null && scene.isChecked) {
                isOK = true
                frame[i * 5 + 1] = 0x0C
                // The relay key is stored under the relay's current name.
                listKeysBean.put(getKeyBean(key, 0x0C, keyNameList[key - 0x31]))
            } else {
                listKeysBean.put(getKeyBean(key, 0x00, getString(R.string.click_config)))
            }
        }
        return frame
    }

    /**
     * The field names match KeyBean, so routerConfigFourAndSixSw can turn the list into KeyBean
     * objects.
     */
    private fun getKeyBean(keyId: Int, featureId: Int, name: String = "", high8: Int = 0, low8: Int = 0): JSONObject {
        val key = JSONObject()
        key.put("keyId", keyId)
        key.put("featureId", featureId)
        key.put("reserveValue_A", high8)
        key.put("reserveValue_B", low8)
        key.put("name", name)
        return key
    }

    /** The router applies the key list ("3027"); its result arrives in tzRouterConfigFourSwRecevice. */
    private fun routerConfigFourAndSixSw(switchId: Long) {
        // The JSON list is mapped to KeyBean objects by field name.
        val keys = GsonUtil.stringToList(listKeysBean.toString(), KeyBean::class.java)
        RouterModel.configFourAndSixSw("3027", switchId, configSwitchType, keys)?.subscribe({
            when (it.errorCode) {
                0 -> {
                    // The loading dialog stays until tzRouterConfigFourSwRecevice reports or the
                    // router's timeout passes.
                    showLoadingDialog(getString(R.string.please_wait))
                    disposableRouteTimer?.dispose()
                    // Unlike relay control, this wait is exactly the router's timeout, with no
                    // extra second.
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
                90018 -> {
                    // Local data is dropped and fetched again for the last user, then the screen
                    // closes.
                    DBUtils.deleteLocalData()
                    SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.lastUser!!, syncCallbackGet)
                    finish()
                }
                90020 -> ToastUtils.showShort(getString(R.string.gradient_not_exit))
                else -> ToastUtils.showShort(it.message)
            }
        }, { ToastUtils.showShort(it.message) })
    }

    override fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {
        // Reports for other commands are ignored here, and their wait is left running.
        if (cmdBean.ser_id != "3027") return
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) {
            // Keys are stored only after the router confirms; routerUpdateSwitch also takes the
            // relay states and names.
            switchDate?.keys = listKeysBean.toString()
            routerUpdateSwitch(keyArray, keyNameList, true)
        } else {
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    override fun updateS2Switch() {
        finishAc()
    }

    /**
     * A new switch moves to a new mesh address; a stored one keeps its own. Then the switch is
     * stored with its keys, and the result helpers take over.
     */
    private fun updateMeshGroup(type: Int) {
        // A stored switch keeps its address; a new one takes UserSingleModel.getNewAddress().
        newMeshAddr = if (isReConfig) mDeviceInfo?.meshAddress ?: 0 else UserSingleModel.getNewAddress()
        // On success the device info and database are updated before the success helper runs on
        // the main thread; on failure nothing is stored.
        Commander.updateMeshName(newMeshAddr = newMeshAddr, successCallback = {
            mDeviceInfo?.meshAddress = newMeshAddr
            updateSwitch(type)
            GlobalScope.launch(Dispatchers.Main) { MeshGroupConfigSuccess(this@ConfigE1SmartThreeSwitchActivity)() }
        }, failedCallback = {
            GlobalScope.launch(Dispatchers.Main) { MeshGroupConfigFailure(this@ConfigE1SmartThreeSwitchActivity)() }
        })
    }

    private fun updateSwitch(type: Int) {
        // Decides between an add log with a change record and a configuration log.
        var created = false
        // groupName "false" marks a new switch, which reuses a stored record at its address if one
        // exists.
        val switch = if (groupName == "false") {
            // mDeviceInfo already holds newMeshAddr here, so the lookup is by the new address.
            DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0) ?: DbSwitch().also {
                created = true
                // A first save gives the record its id, which its index takes.
                DBUtils.saveSwitch(it, false, it.type, it.keys)
                it.macAddr = mDeviceInfo?.macAddress
                it.productUUID = mDeviceInfo?.productUUID ?: 0
                it.index = it.id.toInt()
            }
        } else {
            // Otherwise the stored switch from the intent is updated in place.
            switchDate!!
        }
        // Example: address 5 names the switch with the title plus "-5".
        if (groupName == "false") switch.name = getString(R.string.e1_s_three_switch) + "-" + newMeshAddr
        // An empty version falls back to the device's firmware revision.
        if (TextUtils.isEmpty(version)) version = mDeviceInfo?.firmwareRevision
        if (groupName == "false") switch.version = version
        switch.meshAddr = newMeshAddr
        switch.type = type
        switch.keys = listKeysBean.toString()
        switch.backgroundLight = backgroundLight
        switch.resetTime = resetTime
        // Mode 0 saves group ids and modes 1 and 2 save scene ids, placeholders included; ids 3,
        // 65536, 7 become "3,65536,7,".
        if (type == 0) switch.groupIds = groupMap.values.joinToString("") { "${it.id}," }
        else switch.sceneIds = sceneMap.values.joinToString("") { "${it.id}," }
        // Saved only after every field is set, with its type and keys.
        DBUtils.saveSwitch(switch, false, switch.type, switch.keys)
        if (created) DBUtils.recordingChange(switch.id, DaoSessionInstance.getInstance().dbSwitchDao.tablename, "DB_ADD", switch.type, switch.keys)
        saveLog(if (created) Constant.action_id.DEVICE_ADD.value else Constant.action_id.ACTION_SWITCH_CONFIG.value, switch, switch.macAddr)
        switchDate = switch
        // The relay names are handed over as a copy of keyNameList.
        SwitchUtils.updateSwitchRelay(switch, keyArray, ArrayList(keyNameList))
    }

    private fun saveLog(actionId: Int, switch: DbSwitch, mac: String?) {
        // The log JSON is built by string templates from the stored switch's fields.
        val message = "{\"device_data\":{\"typeName\":\"E1智能三键开关\",\"id\":\"${switch.id}\",\"version\":\"${switch.version}\"," +
                "\"deviceMeshAddress\":\"${switch.meshAddr}\",\"mac\":\"${switch.macAddr}\"},\"name\":\"${switch.name}\"}"
        // Logged under the four-key switch device type.
        LogRecordUtils.saveLogRecord(actionId, Constant.device_type.SWITCH_FOUR_KEY.value, switch.meshAddr, mac, message, Constant.IS_ROUTE_MODE)
    }

    /** Mode 0 → 1 → 2 → 0; the stored switch's own mode shows its stored keys again. */
    private fun changeMode() {
        // Example: mode 2 goes to 0.
        val next = (configSwitchType + 1) % 3
        // Each change of mode first clears every key's choice and the mode 2 group.
        setDefaultData()
        // Returning to the stored switch's own mode restores its keys and mode from storage
        // instead of showing blank keys.
        if (switchDate != null && next == switchDate!!.type) {
            initDataToView()
        } else {
            configSwitchType = next
            setTextColorsAndText(next)
        }
    }

    /** Every key starts unbound (id 65536); on a new switch each key starts as its own relay. */
    private fun setDefaultData() {
        // Clears the mode 2 group along with every key's choice.
        currentGroup = null
        for (index in 0 until 3) {
            groupMap[index] = DbGroup().apply { id = 65536L }
            sceneMap[index] = DbScene().apply {
                id = 65536L
                // A stored switch starts with no relays, so its stored keys decide which keys are
                // relays.
                isChecked = !isReConfig
            }
        }
    }

    private fun setTextColorsAndText(type: Int) {
        val keys = listOf(binding.fourSwitchB1, binding.fourSwitchB2, binding.fourSwitchB3)
        // The group row is shown only in mode 2 and the relay controls only in mode 1.
        binding.fourGroupName.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.controlConfig.visibility = if (type == 1) View.VISIBLE else View.GONE
        when (type) {
            0 -> {
                keys.forEach { it.text = getString(R.string.click_config) }
                binding.fourSwitchTitle.text = getString(R.string.group_switch)
            }
            1 -> {
                // A stored switch shows the placeholder label until initDataToView fills it; a new
                // one shows relay names, since every key starts as a relay.
                keys.forEachIndexed { i, key -> key.text = if (isReConfig) getString(R.string.click_config) else keyNameList[i] }
                binding.fourSwitchTitle.text = getString(R.string.light_scene_switch)
                // A new switch enables every relay row, matching the default of all keys as
                // relays.
                if (!isReConfig) for (index in 0 until 3) setRelaySwitchEnable(index, true)
            }
            2 -> {
                // Fixed labels for the three functions every key gets in mode 2.
                binding.fourSwitchB1.text = "ON/OFF"
                binding.fourSwitchB2.text = getString(R.string.light_cycle)
                binding.fourSwitchB3.text = getString(R.string.color_temp_cycle)
                binding.fourGroupName.text = getString(R.string.select_group)
                binding.fourSwitchTitle.text = getString(R.string.group_one_switch)
            }
        }
    }

    /** The relay row of key [index]: usable only while the key drives its relay. */
    private fun setRelaySwitchEnable(index: Int, enable: Boolean) {
        val views = when (index) {
            0 -> listOf(binding.tvLight1, binding.cbLight1, binding.imgLight1Rename)
            1 -> listOf(binding.tvLight2, binding.cbLight2, binding.imgLight2Rename)
            else -> listOf(binding.tvLight3, binding.cbLight3, binding.imgLight3Rename)
        }
        views.forEach {
            // A disabled row is dimmed to half opacity and ignores taps.
            it.alpha = if (enable) 1f else 0.5f
            it.isEnabled = enable
        }
    }

    /** Shows the stored keys of the switch being set up again. */
    private fun initDataToView() {
        val keys = try {
            // With no stored keys nothing is shown; keys that are not valid JSON show a toast
            // instead.
            JSONArray(switchDate?.keys ?: return)
        } catch (e: Exception) {
            return ToastUtils.showShort(getString(R.string.data_empty))
        }
        // The stored mode replaces the current one.
        configSwitchType = switchDate!!.type
        setTextColorsAndText(configSwitchType)
        val labels = listOf(binding.fourSwitchB1, binding.fourSwitchB2, binding.fourSwitchB3)
        for (i in 0 until keys.length()) {
            val key = keys.getJSONObject(i)
            // Key ids outside 0x31..0x33 are skipped.
            val index = key.getInt("keyId") - 0x31
            val feature = key.getInt("featureId")
            if (index !in 0..2) continue
            // Example: A = 0x80 and B = 0x12 rebuild group address 0x8012.
            val address = (key.getInt("reserveValue_A") shl 8) or key.getInt("reserveValue_B")
            when (configSwitchType) {
                0 -> {
                    // Function 0 means unbound, so the placeholder stays.
                    val group = if (feature == 0) null else DBUtils.getGroupByMeshAddr(address)
                    if (group != null) groupMap[index] = group
                    labels[index].text = group?.name?.takeIf { it.isNotEmpty() } ?: getString(R.string.click_config)
                }
                1 -> {
                    // Scenes are looked up by the full id kept in reserveValue_B.
                    val scene = if (feature == 0x0C || feature == 0) null else DBUtils.getSceneByID(key.getLong("reserveValue_B"))
                    if (scene != null) sceneMap[index] = scene.apply { isChecked = false }
                    // Each stored key sets its relay flag from its function, whether or not a
                    // scene was found.
                    sceneMap[index]!!.isChecked = feature == 0x0C
                    if (feature == 0x0C) {
                        // Stored relay keys bring back their saved names.
                        keyNameList[index] = key.getString("name")
                        listOf(binding.tvLight1, binding.tvLight2, binding.tvLight3)[index].text = keyNameList[index]
                    }
                    setRelaySwitchEnable(index, feature == 0x0C)
                    labels[index].text = when {
                        feature == 0x0C -> keyNameList[index]
                        scene != null && scene.name.isNotEmpty() -> scene.name
                        else -> getString(R.string.click_config)
                    }
                }
                2 -> {
                    // Each key is read in turn, and the last key's group is the one kept.
                    currentGroup = DBUtils.getGroupByMeshAddr(address)
                    binding.fourGroupName.text = currentGroup?.name ?: getString(R.string.select_group)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_SW.toInt())
        if (v?.id == R.id.fourGroupName) {
            // The one group of mode 2 has its own request code.
            bundle.putInt("EIGHT_SWITCH_TYPE", 0)
            bundle.putInt(Constant.TYPE_VIEW_ADDRESS, currentGroup?.meshAddr ?: 0)
            startActivityForResult(Intent(this, ChooseGroupOrSceneActivity::class.java).putExtras(bundle), 0x21)
            return
        }
        // Any view other than the second and third key counts as the first key.
        configButtonTag = when (v?.id) {
            R.id.four_switch_b2 -> 1
            R.id.four_switch_b3 -> 2
            else -> 0
        }
        // Mode 2 binds no single key.
        if (configSwitchType == 2) return
        bundle.putInt("EIGHT_SWITCH_TYPE", configSwitchType)
        if (configSwitchType == 0) {
            // The key's current choice is passed: a group's mesh address or a scene's id,
            // placeholder included.
            bundle.putInt(Constant.TYPE_VIEW_ADDRESS, groupMap[configButtonTag]?.meshAddr ?: 0)
        } else {
            bundle.putLong(Constant.TYPE_VIEW_ADDRESS, sceneMap[configButtonTag]?.id ?: 0L)
            // KEY_DATA is the 1-based key number; the third key sends 3.
            bundle.putInt("KEY_DATA", configButtonTag + 1)
        }
        startActivityForResult(Intent(this, ChooseGroupOrSceneActivity::class.java).putExtras(bundle), requestCodeNum)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == 0x21) {
            // Both request codes return the choice under the EIGHT_SWITCH_TYPE extra.
            currentGroup = data.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
            binding.fourGroupName.text = currentGroup?.name
            return
        }
        if (requestCode != requestCodeNum) return
        // The label text comes from the group, the relay name or the scene, depending on the mode
        // and what came back.
        val name = if (configSwitchType == 0) {
            val group = data.getSerializableExtra("EIGHT_SWITCH_TYPE") as DbGroup
            groupMap[configButtonTag] = group
            group.name
        } else if (data.hasExtra("KEY_DATA")) {
            // The key drives its own relay.
            sceneMap[configButtonTag] = DbScene().apply {
                id = 65536L
                isChecked = true
            }
            // On a stored switch the row is usable only if DeviceUtil reports this key configured
            // as a light there.
            setRelaySwitchEnable(configButtonTag, !isReConfig || DeviceUtil.getKeyIsConfigLight(switchDate, configButtonTag))
            keyNameList[configButtonTag]
        } else {
            // Choosing a scene disables the key's relay row.
            val scene = data.getParcelableExtra<DbScene>("EIGHT_SWITCH_TYPE")!!
            scene.isChecked = false
            sceneMap[configButtonTag] = scene
            setRelaySwitchEnable(configButtonTag, false)
            scene.name
        }
        // The tapped key's label shows the new choice.
        listOf(binding.fourSwitchB1, binding.fourSwitchB2, binding.fourSwitchB3)[configButtonTag].text = name
    }

    private fun makePop() {
        renameConfirm?.setOnClickListener {
            // A name rejected by compileExChar is refused before anything is saved.
            val name = renameEt?.text.toString().trim()
            if (StringUtils.compileExChar(name)) return@setOnClickListener ToastUtils.showLong(getString(R.string.rename_tip_check))
            // Without switchDate, the switch is looked up by its mesh address.
            val switch = switchDate ?: DBUtils.getSwitchByMeshAddr(mDeviceInfo?.meshAddress ?: 0)
            if (switch == null) {
                ToastUtils.showLong(getString(R.string.rename_faile))
            } else if (Constant.IS_ROUTE_MODE) {
                // In router mode the name goes to routerRenameSw instead of being saved here.
                routerRenameSw(switch, name)
            } else {
                switch.name = name
                DBUtils.saveSwitch(switch)
                saveLog(Constant.action_id.DEVICE_MODIFY.value, switch, switch.macAddr)
            }
            // switchDate and the title take the new name even while a router rename is still
            // pending.
            switchDate = switch
            findViewById<TextView>(R.id.toolbarTv).text = name
            // The dialog is not dismissed once the screen is finishing.
            if (!isFinishing) renameDialog.dismiss()
        }
        renameCancel?.setOnClickListener { if (!isFinishing) renameDialog.dismiss() }
        // After a first set-up the screen closes with the rename dialog.
        renameDialog.setOnDismissListener { if (!isReConfig) finishAc() }
    }

    /**
     * Shared exit for the toolbar back button, updateS2Switch and the rename dialog's dismissal on
     * a new switch.
     */
    fun finishAc() {
        if (!Constant.IS_ROUTE_MODE) {
            TelinkLightService.Instance()?.idleMode(true)
            TelinkLightService.Instance()?.disconnect()
        }
        finish()
    }
}
