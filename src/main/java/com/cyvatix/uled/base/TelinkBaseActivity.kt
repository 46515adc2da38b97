package com.cyvatix.uled.base

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.stomp.MqttBodyBean
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.DialogUtils
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telink.bluetooth.light.Parameters
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Base of the app's screens: loading dialog and toast; while in front, the push receiver (single
 * login, cancelled authorisation, router replies dispatched to the tz/sp/miniGateway callbacks),
 * the periodic upload of local changes and the automatic mesh connection.
 */
abstract class TelinkBaseActivity : AppCompatActivity() {

    val TAG: String = javaClass.simpleName
    var singleLogin: AlertDialog? = null
    var installDialog: Dialog? = null
    var disposableRouteTimer: Disposable? = null
    /** True while the activity is in front (between onResume and onPause). */
    var isShow = false
    private var loadDialog: Dialog? = null
    private var syncTimer: Disposable? = null

    val stompRecevice = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val json = intent?.getStringExtra("LOGIN_OUT") ?: return
            val push = Gson().fromJson(json, MqttBodyBean::class.java)
            when {
                push.cmd == 1 && push.loginStateKey != DBUtils.lastUser?.login_state_key -> singleLoginOut()
                push.cmd == CMD_CANCEL_AUTHORIZE -> {
                    val msg = Gson().fromJson(json, CancelAuthorMsg::class.java)
                    ToastUtils.showLong(getString(R.string.author_region_cancel, msg.region_name))
                }
                else -> dispatchRouterReply(Gson().fromJson(json, CmdBodyBean::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        singleLogin = AlertDialog.Builder(this).setTitle(R.string.other_device_login)
            .setMessage(R.string.single_login_warm).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> com.blankj.utilcode.util.AppUtils.relaunchApp() }
            .create()
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        registerReceiver(stompRecevice, IntentFilter("LOGIN_OUT"), Context.RECEIVER_NOT_EXPORTED)
        syncTimer = Observable.interval(SYNC_PERIOD_MINUTES, TimeUnit.MINUTES).subscribe { TimerUpdateSyncStarter(this).start() }
        if (autoConnectEnabled) autoConnect()
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        syncTimer?.dispose()
        try {
            unregisterReceiver(stompRecevice)
        } catch (e: Exception) {
            LogUtils.e("$TAG: receiver already unregistered", e)
        }
    }

    override fun onStop() {
        super.onStop()
        hideLoadingDialog()
    }

    fun showLoadingDialog(content: String) {
        val dialog = loadDialog ?: Dialog(this, R.style.Dialog).also { loadDialog = it }
        DialogUtils.showLoadingDialog(content, this, dialog)
    }

    fun hideLoadingDialog() {
        loadDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showToast(s: String) {
        ToastUtils.showShort(s)
    }

    /** Whether this app's process is the one in front. */
    fun isForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    /** Asks for the location and Bluetooth permissions; [checkReturn] false relaunches for a result. */
    fun checkPermission(checkReturn: Boolean = false) {
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { PermissionResultHandler(this, Ref.BooleanRef().apply { element = checkReturn })(it) }
    }

    /** The account was signed in on another phone: upload the local changes, then sign out. */
    private fun singleLoginOut() {
        LoginOutSyncStarter(this).start()
    }

    /** Logs into the account's mesh when Bluetooth mode has no connected node. */
    private fun autoConnect() {
        val app = TelinkLightApplication.getApp()
        val name = app.mesh.name ?: return
        if (Constant.IS_ROUTE_MODE || app.connectDevice != null || TelinkLightService.Instance().isLogin) return
        val params = Parameters.createAutoConnectParameters()
        params.setMeshName(name)
        params.setPassword(app.mesh.password ?: NetworkFactory.md5(NetworkFactory.md5(name) + name).substring(0, 16))
        params.autoEnableNotification(true)
        params.setTimeoutSeconds(10)
        TelinkLightService.Instance().autoConnect(params)
    }

    private fun dispatchRouterReply(cmdBean: CmdBodyBean) {
        when (cmdBean.cmd) {
            CMD_BACK_LIGHT -> tzBackLightStatus(cmdBean)
            CMD_CONFIG_FOUR_SW -> tzRouterConfigFourSwRecevice(cmdBean)
            CMD_CONFIG_SIX_SW -> tzRouterConfigSixSwRecevice(cmdBean)
            CMD_GET_RELAY -> tzRouterGetRelay(cmdBean)
            CMD_RESET_FACTORY -> tzRouterResetFactory(cmdBean)
            CMD_TIMER_SCENE_STATUS -> tzRouterChangeTimerSceneStatus(cmdBean)
            CMD_SP_SETTING_KEY -> spSettingKey(cmdBean)
            CMD_SP_VERSION -> spGetVersion(cmdBean)
            CMD_SP_CAPACITY -> spCapacity(cmdBean)
            CMD_SW_SINGLE_KEY -> miniGatewaySwitchSingleKeyConfig(cmdBean)
            CMD_SW_MODE -> miniGatewaySwitchMode(cmdBean)
            CMD_SW_RESET_TIME -> miniGatewaySwitchResetTime(cmdBean)
            CMD_SW_LCD_LIGHT -> miniGatewaySwitchSetLCDBackgroundLight(cmdBean)
            CMD_SW_SCREEN_SAVER -> miniGatewaySwitchSetScreenSaver(cmdBean)
            CMD_SW_IMAGES -> miniGatewaySwitchGetOnMicroImages(cmdBean)
            CMD_SW_FIRMWARE -> miniGatewaySwitchGetOnMicroFirmwareVersion(cmdBean)
            CMD_SW_IMAGE_LVGL -> miniGatewayOnMircoImageLVGL(cmdBean)
            CMD_SW_FONT_LVGL -> miniGatewayOnMircoFontLVGL(cmdBean)
            CMD_RENAME -> renameSucess()
            CMD_SP_LOGO_UPLOAD -> fragments().forEach { it.spLogoUpload(cmdBean) }
            CMD_SP_DELETE_LOGO -> fragments().forEach { it.spDeleteLogo(cmdBean) }
        }
    }

    private fun fragments() = supportFragmentManager.fragments.filterIsInstance<BaseFragment>()

    open fun tzBackLightStatus(cmdBean: CmdBodyBean) {}
    open fun tzRouterConfigFourSwRecevice(cmdBean: CmdBodyBean) {}
    open fun tzRouterConfigSixSwRecevice(cmdBean: CmdBodyBean) {}
    open fun tzRouterGetRelay(cmdBean: CmdBodyBean) {}
    open fun tzRouterResetFactory(cmdBean: CmdBodyBean) {}
    open fun tzRouterChangeTimerSceneStatus(cmdBean: CmdBodyBean) {}
    open fun spSettingKey(cmdBean: CmdBodyBean) {}
    open fun spGetVersion(cmdBean: CmdBodyBean) {}
    open fun spCapacity(cmdBean: CmdBodyBean) {}
    open fun miniGatewaySwitchSingleKeyConfig(cmdBean: CmdBodyBean) {}
    open fun miniGatewaySwitchMode(cmdBean: CmdBodyBean) {}
    open fun miniGatewaySwitchResetTime(cmdBean: CmdBodyBean) {}
    open fun miniGatewaySwitchSetLCDBackgroundLight(cmdBean: CmdBodyBean) {}
    open fun miniGatewaySwitchSetScreenSaver(cmdBean: CmdBodyBean) {}
    open fun miniGatewaySwitchGetOnMicroImages(cmdBean: CmdBodyBean) {}
    open fun miniGatewaySwitchGetOnMicroFirmwareVersion(cmdBean: CmdBodyBean) {}
    open fun miniGatewayOnMircoImageLVGL(cmdBean: CmdBodyBean) {}
    open fun miniGatewayOnMircoFontLVGL(cmdBean: CmdBodyBean) {}
    open fun renameSucess() {}

    companion object {
        private const val SYNC_PERIOD_MINUTES = 5L
        /** Push commands (the "cmd" of the message channel's JSON). */
        const val CMD_CANCEL_AUTHORIZE = 2
        const val CMD_BACK_LIGHT = 0x0B01
        const val CMD_CONFIG_FOUR_SW = 0x0B02
        const val CMD_CONFIG_SIX_SW = 0x0B03
        const val CMD_GET_RELAY = 0x0B04
        const val CMD_RESET_FACTORY = 0x0B05
        const val CMD_TIMER_SCENE_STATUS = 0x0B06
        const val CMD_SP_SETTING_KEY = 0x0B07
        const val CMD_SP_VERSION = 0x0B08
        const val CMD_SP_CAPACITY = 0x0B09
        const val CMD_SW_SINGLE_KEY = 0x0B0A
        const val CMD_SW_MODE = 0x0B0B
        const val CMD_SW_RESET_TIME = 0x0B0C
        const val CMD_SW_LCD_LIGHT = 0x0B0D
        const val CMD_SW_SCREEN_SAVER = 0x0B0E
        const val CMD_SW_IMAGES = 0x0B0F
        const val CMD_SW_FIRMWARE = 0x0B10
        const val CMD_SW_IMAGE_LVGL = 0x0B11
        const val CMD_SW_FONT_LVGL = 0x0B12
        const val CMD_RENAME = 0x0B13
        const val CMD_SP_LOGO_UPLOAD = 0x0B14
        const val CMD_SP_DELETE_LOGO = 0x0B15

        /** Whether screens log into the account's mesh by themselves when they come to the front. */
        private var autoConnectEnabled = true

        @JvmStatic
        fun setAutoConnect(autoConnect: Boolean) {
            autoConnectEnabled = autoConnect
        }
    }
}
