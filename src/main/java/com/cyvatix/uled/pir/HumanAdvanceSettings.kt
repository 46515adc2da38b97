/*
 * Shows a settings screen for a human-presence sensor, reads its current values over the Bluetooth
 * mesh and writes changes back. initData takes the device from the intent, fills the list with
 * five default entries and asks the device for its settings report. performed then parses that
 * report and pushes the values into the adapter, while each edit in the adapter sends a command to
 * the device's mesh address. The same listener watches connection status: it reconnects on logout
 * and cancels the 15-second connect timeout on login; onDestroy removes the listener and disposes
 * the timer.
 */
package com.cyvatix.uled.pir

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.tellink.BTCommandTools
import com.cyvatix.uled.tellink.HumanSensorReport
import com.cyvatix.uled.tellink.HumanSensorSet
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.LeBluetooth
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.ErrorReportEvent
import com.telink.bluetooth.event.NotificationEvent
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.ErrorReportInfo
import com.telink.bluetooth.light.LightService
import com.telink.bluetooth.light.NotificationInfo
import com.telink.bluetooth.light.Parameters
import com.telink.util.Event
import com.telink.util.EventListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HumanAdvanceSettings : TelinkBaseActivity(), View.OnClickListener, EventListener<String> {

    /**
     * Set in initData from the "deviceInfo" intent extra; the adapter callback and
     * autoConnectSensor read its mesh and MAC addresses from it.
     */
    lateinit var mDeviceInfo: DeviceInfo
    /**
     * Holds the connect timeout timer so that a login or a new attempt can cancel it.
     */
    private var disposable: Disposable? = null
    private var retryConnectCount = 0
    /**
     * Becomes true after the first accepted settings report and is never reset, so later reports
     * are ignored.
     */
    private var isPageShow = false

    /**
     * Built on first access in initView. Whenever an item reports a change, its cmd and value are
     * sent with the device's meshAddress, so mDeviceInfo must already be set.
     */
    private val adapter: AdvanceSettingAdapter by lazy {
        AdvanceSettingAdapter { item ->
            BTCommandTools.setHumanSensorActionWithType(item.cmd, mDeviceInfo.meshAddress, item.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.human_advance_settings)
        initToolbar()
        // Listeners are registered before initData sends the status request, so the reply can be
        // caught.
        initListener()
        initView()
        initData()
    }

    private fun initData() {
        // Throws if the intent has no "deviceInfo" extra, since the result is force-unwrapped.
        mDeviceInfo = intent?.getParcelableExtra<DeviceInfo>("deviceInfo")!!
        // 初始化列表数据
        val items = arrayListOf(
            AdvanceSettingItem(1, R.drawable.ic_brightness_medium_black_24dp, "左区检测半径", 500, 0, 500, "cm", HumanSensorSet.LEFT_REGION_RADIUS_CHECK),
            AdvanceSettingItem(2, R.drawable.ic_brightness_medium_black_24dp, "右区检测半径", 500, 0, 500, "cm", HumanSensorSet.RIGHT_REGION_RADIUS_CHECK),
            AdvanceSettingItem(3, R.drawable.ic_brightness_medium_black_24dp, "无人后存在触发延时", 0, 0, 600, "秒", HumanSensorSet.NO_HUMAN_EXIST_TRIGGER_DELAY_SET),
            AdvanceSettingItem(4, R.drawable.ic_brightness_medium_black_24dp, "近距离屏蔽", 50, 0, 200, "cm", HumanSensorSet.CLOSE_BLOCK_SET),
            AdvanceSettingItem(5, R.drawable.ic_brightness_medium_black_24dp, "安装高度", 300, 250, 400, "cm", HumanSensorSet.INSTALL_HEIGHT_SET),
        )
        // The listed values are defaults until the report arrives. The leading numbers 1 to 5 are
        // the keys performed uses when it passes parsed values to updateValues.
        adapter.submitList(items)
        // 获取当前状态
        BTCommandTools.getHumanSensorStatus(HumanSensorReport.HEIGHT_SETTINGS_REPORT, mDeviceInfo.meshAddress)
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.toolbarTv).text = "高级设置"
        val toolbar = findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.icon_return)
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The overflow icon is tinted black with SRC_ATOP; if the drawable cannot be loaded, the
        // default icon stays.
        val drawable = ContextCompat.getDrawable(toolbar.context, R.drawable.abc_ic_menu_overflow_material)
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(toolbar.context, R.color.black), PorterDuff.Mode.SRC_ATOP)
            toolbar.overflowIcon = drawable
        }

        // 设置toolbar的返回键监听
        toolbar.setNavigationOnClickListener { this@HumanAdvanceSettings.finish() }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_function1).setOnClickListener(this)

        // All three event types arrive in performed; onDestroy removes this listener.
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.ERROR_REPORT", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.GET_RELAY_STATUS", this)
    }
    private fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_advance_settings)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun performed(event: Event<String>?) {
        // The type string decides how args are cast, so each branch assumes the matching event
        // class.
        when (event?.type) {
            "com.telink.bluetooth.light.EVENT_STATUS_CHANGED" -> {
                val deviceInfo = (event as DeviceEvent).args
                when (deviceInfo.status) {
                    // A successful login cancels the pending connect timeout and hides both
                    // loading indicators.
                    LightService.STATUS_LOGIN -> {
                        disposable?.dispose()
                        hideLoadingDialog()
                        findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = View.GONE
                    }
                    // A logout starts a reconnect attempt, unless route mode makes
                    // autoConnectSensor return at once.
                    LightService.STATUS_LOGOUT -> autoConnectSensor()
                }
            }
            "com.telink.bluetooth.light.ERROR_REPORT" -> {
                val info = (event as ErrorReportEvent).args
                onErrorReport(info)
            }
            "com.telink.bluetooth.light.GET_RELAY_STATUS" -> {
                val data = (event as NotificationEvent).args as NotificationInfo
                val params = data.params
                // Ten bytes are needed because the last field reads index 9. The first byte must
                // be 0x45 for the packet to count as the settings report.
                if (params.size < 10) return
                if (params[0].toInt() and 0xFF != 0x45) return
                if (isPageShow) return
                // The flag is set before parsing. Layout: left radius at 1–2, right radius at 3–4,
                // delay at 5–6, close blocking at 7, install height at 8–9, and each pair is
                // little-endian.
                isPageShow = true
                // 数据解析
                val leftRadius = getUShortLe(params, 1)
                val rightRadius = getUShortLe(params, 3)
                val exitDelay = getUShortLe(params, 5)
                // A single unsigned byte, so this value ranges from 0 to 255.
                val closeBlock = params[7].toInt() and 0xFF
                val installHeight = getUShortLe(params, 8)
                // Adapter updates are posted to the UI thread because the list is changed from
                // this event callback.
                runOnUiThread {
                    adapter.updateValues(
                        mapOf(
                            1 to leftRadius,
                            2 to rightRadius,
                            3 to exitDelay,
                            4 to closeBlock,
                            5 to installHeight,
                        )
                    )
                }
            }
        }
    }

    /**
     * Takes two bytes, low byte first. For example, bytes 0xF4, 0x01 give 0xF4 or (0x01 shl 8) =
     * 500. The result ranges from 0 to 65535.
     */
    private fun getUShortLe(bytes: ByteArray, offset: Int): Int {
        return (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8)
    }

    /**
     * Only writes to the log. stateCode picks the stage and errorCode the cause within it; unknown
     * codes produce no message.
     */
    private fun onErrorReport(info: ErrorReportInfo) {
        when (info.stateCode) {
            1 -> when (info.errorCode) {
                1 -> LogUtils.e("无法收到广播包以及响应包")
                2 -> LogUtils.e("蓝牙未开启")
                3 -> LogUtils.e("未扫到目标设备")
            }
            2 -> when (info.errorCode) {
                1 -> LogUtils.e("未建立物理连接")
                2 -> LogUtils.e("未读到att表")
            }
            3 -> {
                when (info.errorCode) {
                    1 -> LogUtils.e("write login data 没有收到response")
                    2 -> LogUtils.e("read login data 没有收到response")
                    3 -> LogUtils.e("value check失败： 密码错误")
                }
                // For stateCode 3 this line runs for every errorCode, whether known or not.
                LogUtils.e("onError login")
            }
        }
    }

    private fun autoConnectSensor(){
        // In route mode nothing happens, not even the loading dialog.
        if (Constant.IS_ROUTE_MODE) {return}

        retryConnectCount ++

        showLoadingDialog(getString(R.string.connecting_tip))

        val connectParams = Parameters.createAutoConnectParameters()
        val meshName = DBUtils.getLastUser()?.controlMeshName
        connectParams?.setMeshName(meshName)
        connectParams?.setConnectMac(mDeviceInfo.macAddress)
        // The password is the first 16 characters of md5(md5(name) + name), where name is the last
        // user's controlMeshName, the same value used as the mesh name.
        val meshPwd = NetworkFactory.md5(NetworkFactory.md5(DBUtils.getLastUser()?.controlMeshName) + DBUtils.getLastUser()?.controlMeshName)
        val s = meshPwd.substring(0, 16)
        connectParams?.setPassword(s)
        LogUtils.d("zcl开始连接" + mDeviceInfo.macAddress + "---------" + meshName + "----")
        connectParams?.autoEnableNotification(true)
        // The service gets a 10-second timeout, while the page's own timer below waits 15 seconds.
        connectParams?.setTimeoutSeconds(10)
        findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = View.VISIBLE

        // 启动协程进行连接
        GlobalScope.launch {
            // The connect call runs on a coroutine after a 100 ms delay, not inside this call.
            delay(100)
            TelinkLightService.Instance()?.autoConnect(connectParams)
        }

        // Disposing first keeps only one timeout alive when logouts repeat.
        disposable?.dispose()
        disposable = Observable.timer(15 * 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Reached only if no login disposed the timer within 15 seconds. Scanning
                    // stops, the service goes idle, the indicators are hidden and a failure toast
                    // is shown.
                    LeBluetooth.getInstance().stopScan()
                    TelinkLightService.Instance()?.idleMode(true)
                    hideLoadingDialog()
                    findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = View.GONE
                    ToastUtils.showLong(getString(R.string.connect_fail))
                },
                {}
            )
    }

    override fun onClick(v: View?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending timeout so its handler cannot run against the closed page.
        disposable?.dispose()
        TelinkLightApplication.getApp().removeEventListener(this)
    }
}
