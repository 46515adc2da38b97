/*
 * Screens built on this class get two prebuilt dialogs from onCreate, for a single-login warning
 * and for renaming. Between onResume and onPause they also receive pushes, run the periodic sync
 * and start the automatic mesh login; onPause stops the receiver and the sync timer. A push's JSON
 * is read first for its cmd: cmd 1 and cmd 2 are handled here, and any other cmd goes through
 * dispatchRouterReply to one empty open hook or to the BaseFragment children. connect() wraps the
 * SDK's auto-connect in an Observable that polls until the phone is logged in, while autoConnect()
 * fires it without waiting.
 */
package com.cyvatix.uled.base

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.router.bean.MacResetBody
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.stomp.MqttBodyBean
import com.cyvatix.uled.stomp.PushClient
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.DialogUtils
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.Parameters
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Base of the app's screens: loading dialog and toast; while in front, the push receiver (single
 * login, cancelled authorisation, router replies dispatched to the tz/sp/miniGateway callbacks),
 * the periodic upload of local changes and the automatic mesh connection.
 */
abstract class TelinkBaseActivity : AppCompatActivity() {

    /**
     * javaClass is the runtime subclass, so each screen logs under its own name, such as
     * "DevicesOfGroupActivity".
     */
    val TAG: String = javaClass.simpleName
    /**
     * Built in onCreate; it cannot be cancelled and its only button relaunches the app.
     */
    var singleLogin: AlertDialog? = null
    var installDialog: Dialog? = null
    /**
     * The failure timer of routerDeviceResetFactory; each new reset request disposes the previous
     * one, so only the latest can raise the failure toast.
     */
    var disposableRouteTimer: Disposable? = null
    var disposableTimer: Disposable? = null
    /** True while the activity is in front (between onResume and onPause). */
    var isShow = false
    /**
     * Created on the first showLoadingDialog and reused after that; null until then.
     */
    private var loadDialog: Dialog? = null
    /**
     * Started on each onResume and disposed on each onPause, so the sync only runs while the
     * screen is in front.
     */
    private var syncTimer: Disposable? = null

    /**
     * The rename dialog (layout pop_rename), built in onCreate: screens set what its confirm and
     * cancel do and show it. Reached as properties and, from the switch screens, as getters.
     */
    @get:JvmName("renameDialogProp")
    lateinit var renameDialog: Dialog
    @get:JvmName("renameEtProp")
    var renameEt: EditText? = null
        /**
         * Only onCreate assigns these, so they are null before it runs.
         */
        private set
    @get:JvmName("renameConfirmProp")
    var renameConfirm: View? = null
        private set
    @get:JvmName("renameCancelProp")
    var renameCancel: View? = null
        private set

    fun getRenameDialog(): Dialog = renameDialog
    fun getRenameEt(): EditText? = renameEt
    fun getRenameConfirm(): View? = renameConfirm
    fun getRenameCancel(): View? = renameCancel

    /** Whether screens log into the account's mesh by themselves when they come to the front (for all screens). */
    var isAutoConnect: Boolean
        /**
         * Backed by the companion's static flag, so setting it on any one instance changes it for
         * every screen.
         */
        @JvmName("isAutoConnectProp") get() = autoConnectEnabled
        @JvmName("setAutoConnectProp") set(value) {
            autoConnectEnabled = value
        }

    val stompRecevice = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without a "LOGIN_OUT" extra are ignored.
            val json = intent?.getStringExtra("LOGIN_OUT") ?: return
            // Each branch parses the same JSON again into the type it needs; MqttBodyBean is only
            // read here for cmd and the login-state key.
            val push = Gson().fromJson(json, MqttBodyBean::class.java)
            when {
                // A key equal to the stored user's belongs to this phone's own login and is
                // ignored. With no stored user, the push key is compared with null.
                push.cmd == 1 && push.loginStateKey != DBUtils.lastUser?.login_state_key -> singleLoginOut()
                push.cmd == CMD_CANCEL_AUTHORIZE -> {
                    // Parsed a second time only to read region_name for the toast.
                    val msg = Gson().fromJson(json, CancelAuthorMsg::class.java)
                    ToastUtils.showLong(getString(R.string.author_region_cancel, msg.region_name))
                }
                else -> dispatchRouterReply(Gson().fromJson(json, CmdBodyBean::class.java))
            }
        }
    }

    /**
     * Runs before the subclasses' onCreate (they call super first), so the dialogs exist by the
     * time their own set-up code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        singleLogin = AlertDialog.Builder(this).setTitle(R.string.other_device_login)
            .setMessage(R.string.single_login_warm).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> com.blankj.utilcode.util.AppUtils.relaunchApp() }
            .create()
        // Inflated with no parent; the dialog then owns the view, and the screens only wire up its
        // buttons.
        val renameView = View.inflate(this, R.layout.pop_rename, null)
        renameEt = renameView.findViewById(R.id.pop_rename_edt)
        renameConfirm = renameView.findViewById(R.id.pop_rename_confirm)
        renameCancel = renameView.findViewById(R.id.pop_rename_cancel)
        renameView.findViewById<TextView>(R.id.pop_title).setText(R.string.rename)
        renameDialog = Dialog(this, R.style.Dialog)
        renameDialog.setContentView(renameView)
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        // Registered on every resume and unregistered on every pause, so the registrations stay
        // paired; RECEIVER_NOT_EXPORTED limits it to broadcasts from inside the app.
        registerReceiver(stompRecevice, IntentFilter("LOGIN_OUT"), Context.RECEIVER_NOT_EXPORTED)
        PushClient.open(this)
        // Observable.interval emits first after one full period and runs on RxJava's computation
        // scheduler. A screen kept in front for 12 minutes therefore syncs at 5 and 10 minutes,
        // off the main thread.
        syncTimer = Observable.interval(SYNC_PERIOD_MINUTES, TimeUnit.MINUTES).subscribe { TimerUpdateSyncStarter(this).start() }
        if (autoConnectEnabled) autoConnect()
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        syncTimer?.dispose()
        // unregisterReceiver throws when the receiver is not registered; that is logged instead of
        // crashing the pause.
        try {
            unregisterReceiver(stompRecevice)
        } catch (e: Exception) {
            LogUtils.e("$TAG: receiver already unregistered", e)
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps a loading dialog from staying up over a screen that is no longer visible.
        hideLoadingDialog()
    }

    fun showLoadingDialog(content: String) {
        val dialog = loadDialog ?: Dialog(this, R.style.Dialog).also { loadDialog = it }
        DialogUtils.showLoadingDialog(content, this, dialog)
    }

    fun hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        loadDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showToast(s: String) {
        ToastUtils.showShort(s)
    }

    /**
     * Logs into the node of the account's mesh with [macAddress] (or the nearest one when null),
     * whose mesh address is [meshAddress]; emits that node once logged in, or an error when
     * [retryTimes] tries of 10 s each fail. Null in router mode, which uses no Bluetooth link.
     */
    fun connect(meshAddress: Int = 0, macAddress: String? = null, retryTimes: Long = 1): Observable<DeviceInfo>? {
        // Callers must handle the null, since no Observable is built in router mode.
        if (Constant.IS_ROUTE_MODE) return null
        val app = TelinkLightApplication.getApp()
        val params = Parameters.createAutoConnectParameters()
        params.setMeshName(app.mesh.name)
        params.setPassword(app.mesh.password)
        params.setConnectMac(macAddress)
        params.autoEnableNotification(true)
        params.setTimeoutSeconds(CONNECT_TIMEOUT_SECONDS.toInt())
        LogUtils.v("$TAG: connect to $meshAddress ($macAddress)")
        // defer issues autoConnect at each subscription, and retry subscribes again, so every try
        // restarts the connection. Each try polls every 200 ms on the main thread and ends on the
        // first logged-in poll; timeout fails the try when nothing comes within 10 s. With
        // retryTimes 3, retry(2) allows three tries, about 30 s. retry rejects a negative count,
        // so retryTimes must be at least 1.
        return Observable.defer {
            TelinkLightService.Instance().autoConnect(params)
            Observable.interval(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter { TelinkLightService.Instance().isLogin && app.connectDevice != null }
                .map { app.connectDevice!! }
                .take(1)
                .timeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        }.retry(retryTimes - 1)
    }

    /**
     * Factory reset of the device [mac] / [meshAddr] of product [type] through the router; the
     * answer comes as the [cmd] push to tzRouterResetFactory. Without one in the router's time,
     * the wait ends with a failure toast.
     */
    fun routerDeviceResetFactory(mac: String?, meshAddr: Int, type: Int, cmd: String) {
        showLoadingDialog(getString(R.string.please_wait))
        // A null mac is sent as an empty string.
        NetworkFactory.getApi().routeResetFactoryBySelf(MacResetBody(mac ?: "", meshAddr, type, cmd))
            .compose(NetworkTransformer())
            .subscribe({
                disposableRouteTimer?.dispose()
                // The router's reply gives its own wait in seconds, and one second is added: a
                // timeout of 20 ends the wait after 21 s with the failure toast, unless the timer
                // is disposed before then.
                disposableRouteTimer = Observable.timer(it.timeout + 1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        hideLoadingDialog()
                        ToastUtils.showShort(R.string.delete_device_fail)
                    }
            }, {
                // A request that fails ends the wait at once and shows the error's message.
                hideLoadingDialog()
                ToastUtils.showShort(it.message)
            })
    }

    /** Whether this app's process is the one in front. */
    fun isForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null; that counts as not in front.
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    /** Asks for the location and Bluetooth permissions; [checkReturn] false relaunches for a result. */
    fun checkPermission(checkReturn: Boolean = false) {
        // Every call creates a new RxPermissions and a new PermissionResultHandler for the result,
        // passing checkReturn to it in a Ref.BooleanRef.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { PermissionResultHandler(this, Ref.BooleanRef().apply { element = checkReturn })(it) }
    }

    /** The account was signed in on another phone: upload the local changes, then sign out. */
    private fun singleLoginOut() {
        LoginOutSyncStarter(this).start()
    }

    /** Logs into the account's mesh when Bluetooth mode has no connected node and no switch is being set up. */
    private fun autoConnect() {
        val app = TelinkLightApplication.getApp()
        // Without a mesh name nothing is attempted, whatever the other conditions are.
        val name = app.mesh.name ?: return
        // Skips router mode, signed-out use, and any phone already connected or logged in, so an
        // existing link is never restarted.
        if (Constant.IS_ROUTE_MODE || !TelinkLightApplication.isLoginAccount || app.connectDevice != null || TelinkLightService.Instance().isLogin) return
        val params = Parameters.createAutoConnectParameters()
        params.setMeshName(name)
        // When no password is stored, one is derived from the name: NetworkFactory.md5 is applied
        // to the name, then to that result followed by the name, and the first 16 characters are
        // kept.
        params.setPassword(app.mesh.password ?: NetworkFactory.md5(NetworkFactory.md5(name) + name).substring(0, 16))
        params.autoEnableNotification(true)
        params.setTimeoutSeconds(10)
        TelinkLightService.Instance().autoConnect(params)
    }

    private fun dispatchRouterReply(cmdBean: CmdBodyBean) {
        // Each cmd goes to exactly one hook, and any cmd not listed is dropped. The receiver runs
        // on the main thread, so the hooks do too.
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
            // The logo pushes go to the fragments rather than to the activity.
            CMD_SP_LOGO_UPLOAD -> fragments().forEach { it.spLogoUpload(cmdBean) }
            CMD_SP_DELETE_LOGO -> fragments().forEach { it.spDeleteLogo(cmdBean) }
        }
    }

    /**
     * Only direct fragments of this activity are included, not child fragments nested inside them.
     */
    private fun fragments() = supportFragmentManager.fragments.filterIsInstance<BaseFragment>()

    /**
     * Empty by default; each screen overrides only the replies it waits for.
     */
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
        private const val CONNECT_TIMEOUT_SECONDS = 10L
        /** Push commands (the "cmd" of the message channel's JSON). */
        const val CMD_CANCEL_AUTHORIZE = 2
        /**
         * 21 consecutive codes, 0x0B01 to 0x0B15, each matched by one branch of
         * dispatchRouterReply.
         */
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

        /**
         * Exposed as a static method so Java callers can change the flag without an instance.
         */
        @JvmStatic
        fun setAutoConnect(autoConnect: Boolean) {
            autoConnectEnabled = autoConnect
        }
    }
}
