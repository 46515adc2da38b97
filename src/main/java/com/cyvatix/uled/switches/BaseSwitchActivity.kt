package com.cyvatix.uled.switches

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.GetSyncCallback
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.ota.OTAUpdateActivity
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.StringUtils
import com.cyvatix.uled.util.SwitchUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.telink.bluetooth.light.DeviceInfo

/**
 * Top-level, so one value is shared across the whole process.
 */
var last_start_time :Int= 0

var debounce_time = 1000

/**
 * Base of the switch set-up screens: lays out [getSetLayoutId] under the toolbar of [setToolBar],
 * then runs initView, initData and initListener. Its toolbar menu (version, rename, backlight,
 * reset time, background image, firmware update, delete) calls the screen's hooks through
 * [menuItemClickListener], which the screens set on their toolbar. It also holds the switch being
 * set up ([switchDate]), whether it is an existing one ([isReConfig]) and the jobs the screens
 * share: delete, rename and update of the switch, locally or through the router.
 *
 * The members that the screens reach both as properties and as getters/setters are declared in
 * both forms (the property's JVM accessors are renamed).
 */
abstract class BaseSwitchActivity : TelinkBaseActivity() {

    /** The switch being set up: the stored one when reconfiguring, or the new one once saved. */
    @get:JvmName("switchDateProp")
    @set:JvmName("switchDateProp")
    var switchDate: DbSwitch? = null

    fun getSwitchDate(): DbSwitch? = switchDate

    fun setSwitchDate(switch: DbSwitch?) {
        switchDate = switch
    }

    /** The firmware version the switch reports (from the intent, then an update's); a set-up saves it. */
    var version: String? = null

    /** True when an existing switch is set up again, false for a new one. */
    @get:JvmName("isReConfigProp")
    @set:JvmName("setReConfigProp")
    var isReConfig = false

    fun isReConfig(): Boolean = isReConfig

    fun setReConfig(reConfig: Boolean) {
        isReConfig = reConfig
    }

    @get:JvmName("fiRenameProp")
    var fiRename: MenuItem? = null
        private set
    @get:JvmName("fiVersionProp")
    var fiVersion: MenuItem? = null
        private set
    /** Battery level item, hidden until a screen fills it. */
    var fiQuantityOfEle: MenuItem? = null
        private set
    private var fiBackLight: MenuItem? = null
    private var fiResetTime: MenuItem? = null
    private var fiBackgroundImg: MenuItem? = null

    fun getFiRename(): MenuItem? = fiRename

    fun getFiVersion(): MenuItem? = fiVersion

    /** What a sync download started by a screen reports to: nothing is shown. */
    @get:JvmName("syncCallbackGetProp")
    val syncCallbackGet: SyncCallback = GetSyncCallback()

    fun getSyncCallbackGet(): SyncCallback = syncCallbackGet

    /** The menu's actions; the screens set it on their toolbar. */
    @get:JvmName("menuItemClickListenerProp")
    val menuItemClickListener = Toolbar.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.toolbar_f_rename -> reName()
            R.id.toolbar_f_back_light -> setBackLight()
            R.id.toolbar_f_reset_time -> setResetTime()
            R.id.toolbar_f_background_img -> setBackgroundImg()
            R.id.toolbar_f_ota -> goOta()
            R.id.toolbar_f_delete -> deleteDevice()
        }
        true
    }

    fun getMenuItemClickListener(): Toolbar.OnMenuItemClickListener = menuItemClickListener

    abstract fun getSetLayoutId(): Int
    abstract fun setToolBar(): Toolbar
    /** Whether the rename item is offered: for a switch set up again. */
    abstract fun setReConfig(): Boolean
    /** Shows the firmware version in the version item. */
    abstract fun setVersion()
    abstract fun setConnectMeshAddr(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    abstract fun deleteDevice()
    abstract fun goOta()
    abstract fun reName()

    open fun setBackLight() {}
    open fun setResetTime() {}
    open fun setBackgroundImg() {}

    /** Called once routerUpdateSwitch has stored what the router applied. */
    open fun updateS2Switch() {}

    /** The switch that [deleteSwitch] asked the router to reset. */
    private var switchInReset: DbSwitch? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getSetLayoutId())
        val toolbar = setToolBar()
        toolbar.setNavigationIcon(R.drawable.icon_return)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initView()
        initData()
        initListener()
    }

    /** The set-up of a switch that the scan handed over ends here: its link goes, screens log into the account's mesh again. */
    override fun onPause() {
        super.onPause()
        if (isFinishing && !TelinkLightApplication.isLoginAccount) {
            TelinkLightApplication.isLoginAccount = true
            TelinkLightService.Instance().idleMode(true)
        }
    }

    /**
     * Puts the switch menu into the options menu before the screen's onCreateOptionsMenu, which
     * then sets what it offers (setBackLightVisible, setBackgroundImgVisible).
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            menuInflater.inflate(R.menu.menu_switch, menu)
            fiVersion = menu.findItem(R.id.toolbar_f_version)
            fiQuantityOfEle = menu.findItem(R.id.toolbar_f_quantity)
            fiRename = menu.findItem(R.id.toolbar_f_rename)
            fiBackLight = menu.findItem(R.id.toolbar_f_back_light)
            fiResetTime = menu.findItem(R.id.toolbar_f_reset_time)
            fiBackgroundImg = menu.findItem(R.id.toolbar_f_background_img)
            fiRename?.isVisible = setReConfig()
            setVersion()
        }
        return super.onCreatePanelMenu(featureId, menu)
    }

    /** Offers the backlight and reset-time settings in the menu. */
    fun setBackLightVisible(isVisible: Boolean) {
        fiBackLight?.isVisible = isVisible
        fiResetTime?.isVisible = isVisible
    }

    fun setBackgroundImgVisible(isVisible: Boolean) {
        fiBackgroundImg?.isVisible = isVisible
    }

    /**
     * Opens the rename dialog with the name of [switch]; the screen decides what confirm does.
     * [isSingleSwitch]: the dialog follows the set-up of this switch, so only its buttons close it.
     */
    fun showRenameDialog(switch: DbSwitch?, isSingleSwitch: Boolean) {
        StringUtils.initEditTextFilter(renameEt)
        renameEt?.setText(switch?.name)
        renameEt?.setSelection(renameEt?.text?.length ?: 0)
        renameDialog.setCanceledOnTouchOutside(!isSingleSwitch)
        if (!isFinishing) {
            renameDialog.dismiss()
            renameDialog.show()
        }
    }

    /**
     * After confirmation, resets the switch [meshAddr] to its factory state and forgets it: over
     * the mesh at once; in router mode once the router reports the reset (tzRouterResetFactory).
     */
    fun deleteSwitch(meshAddr: Int) {
        val switch = DBUtils.getSwitchByMeshAddr(meshAddr)
        if (switch == null) {
            ToastUtils.showShort(R.string.invalid_data)
            return
        }
        AlertDialog.Builder(this).setMessage(getString(R.string.sure_delete_device, switch.name))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (Constant.IS_ROUTE_MODE) {
                    switchInReset = switch
                    routerDeviceResetFactory(switch.macAddr, meshAddr, ROUTER_SWITCH_TYPE, "swFactory")
                } else {
                    Commander.resetDevice(meshAddr).subscribe({}, {
                        LogUtils.e("$TAG: reset of $meshAddr not sent", it)
                        ToastUtils.showShort(R.string.delete_switch_fail)
                    })
                    removeSwitch(switch)
                }
            }
            .setNegativeButton(R.string.btn_cancel, null).show()
    }

    override fun tzRouterResetFactory(cmdBean: CmdBodyBean) {
        val switch = switchInReset ?: return
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) {
            removeSwitch(switch)
            SwitchUtils.syncPut()
        } else {
            ToastUtils.showShort(R.string.delete_switch_fail)
        }
    }

    /** Forgets a reset switch: its record and its place in the mesh; the screen closes. */
    private fun removeSwitch(switch: DbSwitch) {
        DBUtils.deleteSwitch(switch)
        val mesh = TelinkLightApplication.getApp().mesh
        if (mesh.removeDeviceByMeshAddress(switch.meshAddr)) mesh.saveOrUpdate(this)
        ToastUtils.showShort(R.string.delete_switch_success)
        finish()
    }

    /** The switch that the update screen is updating. */
    private var otaDevice: DeviceInfo? = null

    /**
     * Firmware update of the switch [deviceInfo] (product [productType]): asks the cloud for the
     * product's newest firmware and, when it is newer than the version the switch reported, opens
     * the update screen; otherwise says the switch runs the last version.
     */
    fun deviceOta(deviceInfo: DeviceInfo, productType: Int) {
        LogUtils.v("$TAG: ota of product $productType, version ${deviceInfo.firmwareRevision}")
        val version = deviceInfo.firmwareRevision
        if (version.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.no_get_version)
            return
        }
        OTAUpdateActivity.newestFirmware(productType).subscribe({ newest ->
            if (OTAUpdateActivity.isNewer(newest, version)) {
                otaDevice = deviceInfo
                startActivityForResult(OTAUpdateActivity.intent(this, deviceInfo, productType, newest), OTAUpdateActivity.REQUEST_OTA)
            } else {
                ToastUtils.showShort(R.string.the_last_version)
            }
        }, { ToastUtils.showShort(it.message) })
    }

    /** After an update the switch runs the version it now reports. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val version = data?.getStringExtra(OTAUpdateActivity.EXTRA_VERSION)
        if (requestCode != OTAUpdateActivity.REQUEST_OTA || resultCode != RESULT_OK || version == null) return
        otaDevice?.firmwareRevision = version
        this.version = version
        switchDate?.version = version
        fiVersion?.title = version
    }

    /** Router mode: the switch's new name is stored and uploaded to the cloud, which the router reads. */
    fun routerRenameSw(switch: DbSwitch, name: String) {
        switch.name = name
        DBUtils.saveSwitch(switch)
        SwitchUtils.syncPut()
        ToastUtils.showShort(R.string.rename_success)
    }

    /**
     * After the router applied a key configuration: stores the switch with its keys and its relays
     * (their states [keyArray] and names [keyNameList]), uploading them when [isSync], then
     * [updateS2Switch]. A switch not stored here yet is fetched from the cloud.
     */
    fun routerUpdateSwitch(keyArray: List<Int?>, keyNameList: List<String>, isSync: Boolean) {
        val switch = switchDate
        if (switch != null) {
            DBUtils.saveSwitch(switch, false, switch.type, switch.keys)
            SwitchUtils.updateSwitchRelay(switch, ArrayList(keyArray.map { it ?: 0 }), ArrayList(keyNameList), isSync)
        } else {
            updateAllSwitch()
        }
        updateS2Switch()
    }

    /**
     * Router mode keeps the switches in the cloud: uploads the local changes, then downloads the
     * account's switches and reloads [switchDate] from them.
     */
    fun updateAllSwitch() {
        SyncDataPutOrGetUtils.syncPutDataStart(this, object : SyncCallback {
            override fun start() {}

            override fun complete() {
                downloadSwitches()
            }

            override fun error(msg: String?) {
                LogUtils.e("$TAG: upload before the switch download failed: $msg")
            }
        })
    }

    private fun downloadSwitches() {
        val user = DBUtils.lastUser ?: return
        val dao = DaoSessionInstance.getInstance().dbSwitchDao
        NetworkFactory.getApi().getSyncData(user.token, dao.tablename)
            .compose(NetworkTransformer<JsonArray>())
            .subscribe({ rows ->
                dao.insertOrReplaceInTx(rows.map { Gson().fromJson(it, DbSwitch::class.java) })
                switchDate = switchDate?.id?.let { DBUtils.getSwitchByID(it) }
                    ?: DBUtils.getSwitchByMeshAddr(setConnectMeshAddr()) ?: switchDate
            }, {
                LogUtils.e("$TAG: switch download failed", it)
            })
    }

    companion object {
        /** Product type the router's factory reset takes for a switch. */
        private const val ROUTER_SWITCH_TYPE = 99
    }
}
