/*
 * Activity screen that reads and edits the settings of a human-presence sensor over a Telink
 * Bluetooth mesh. onCreate wires the toolbar and listeners, reads the target DeviceInfo from the
 * intent and asks the sensor for its parameter report. Bluetooth events reach performed(): the
 * first 0x42 report fills the switches and sliders once, a login cancels the pending connect
 * timeout, and a logout starts autoConnectSensor. User edits go straight out as set commands to
 * the device's mesh address. onDestroy cancels the timeout and unregisters the event listener.
 */
package com.cyvatix.uled.pir

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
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
import com.google.android.material.slider.Slider
import com.telink.bluetooth.LeBluetooth
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.ErrorReportEvent
import com.telink.bluetooth.event.NotificationEvent
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.ErrorReportInfo
import com.telink.bluetooth.light.LightService
import com.telink.bluetooth.light.Parameters
import com.telink.util.Event
import com.telink.util.EventListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.human_normal_settings.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HumanNormalSettings : TelinkBaseActivity(), View.OnClickListener,
    EventListener<String> {
    /**
     * Incremented on every autoConnectSensor call that is not skipped by route mode.
     */
    private var retryConnectCount: Int = 0
    /**
     * Holds the 15-second connect timeout from autoConnectSensor. It is disposed on login, before
     * each new timer is created, and in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Set in initData. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mDeviceInfo: DeviceInfo
    /**
     * Becomes true once the first parameter report has been applied. Later reports are ignored, so
     * a repeated report cannot overwrite values the user is editing.
     */
    private var isPageShow: Boolean = false

    /**
     * The listeners are attached before mDeviceInfo is set, which only works because they read it
     * when their callbacks run, not when they are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.human_normal_settings)
        initToolbar()
        initListener()
        initView()
        initData()
    }

    private fun initData() {
        // The !! throws NullPointerException if the activity is started without a "deviceInfo"
        // extra.
        mDeviceInfo = intent?.getParcelableExtra("deviceInfo")!!
        // The reply does not come back from this call. It arrives later as a GET_RELAY_STATUS
        // event handled in performed.
        BTCommandTools.getHumanSensorStatus(HumanSensorReport.SENSOR_PARAMS_REPORT, mDeviceInfo.meshAddress)
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.toolbarTv).text = "高级设置"
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The overflow icon is tinted black with SRC_ATOP only when the drawable resolves.
        // Otherwise the toolbar keeps its default icon.
        val ab: Drawable? = ContextCompat.getDrawable(toolbar.context, R.drawable.abc_ic_menu_overflow_material)
        if (ab != null) {
            ab.setColorFilter(ContextCompat.getColor(toolbar.context, R.color.black), PorterDuff.Mode.SRC_ATOP)
            toolbar.overflowIcon = ab
        }

        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_function1).setOnClickListener(this)
        val app = TelinkLightApplication.getApp()
        // These three event types must match the strings in performed(). They are removed together
        // in onDestroy.
        app.addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this)
        app.addEventListener("com.telink.bluetooth.light.ERROR_REPORT", this)
        app.addEventListener("com.telink.bluetooth.light.GET_RELAY_STATUS", this)
        // Each switch sends 1 when checked and 0 when unchecked, with its own HumanSensorSet type.
        switch_indicator_light.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.LIGHT_ON_OFF, mDeviceInfo.meshAddress, 1)
            } else {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.LIGHT_ON_OFF, mDeviceInfo.meshAddress, 0)
            }
        }
        switch_radar_check.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.RADAR_CHECK_ON_OFF, mDeviceInfo.meshAddress, 1)
            } else {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.RADAR_CHECK_ON_OFF, mDeviceInfo.meshAddress, 0)
            }
        }
        switch_exist_check.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.HUMAN_EXIST_CHECK_ON_OFF, mDeviceInfo.meshAddress, 1)
            } else {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.HUMAN_EXIST_CHECK_ON_OFF, mDeviceInfo.meshAddress, 0)
            }
        }
        // This fires on every step of a drag, so it only updates the label. The command is sent
        // once, on release, in onStopTrackingTouch.
        slider_exist_sensor.addOnChangeListener { slider, value, fromUser ->
            text_exist_sensor_value.text = "${value.toInt()}%"
        }
        slider_exist_sensor.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // slider滑动开始
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // The float value is truncated to Int, so 37.0 is sent as 37.
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.EXIST_SENSITIVITY_SET, mDeviceInfo.meshAddress, slider_exist_sensor.value.toInt())
                // slider滑动结束
            }
        })
        slider_trigger_sensor.addOnChangeListener { slider, value, fromUser ->
            text_trigger_sensor_value.text = "${value.toInt()}%"
        }
        slider_trigger_sensor.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // slider滑动开始
            }

            override fun onStopTrackingTouch(slider: Slider) {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.TRIGGER_SENSITIVITY_SET, mDeviceInfo.meshAddress, slider_trigger_sensor.value.toInt())
                // slider滑动结束
            }
        })

    }

    override fun onClick(v: View?) {

    }

    /**
     * Events are dispatched by their type string. Each branch casts to the event class it expects
     * for that type.
     */
    override fun performed(event: Event<String>?) {
        when (event?.type) {
            "com.telink.bluetooth.light.EVENT_STATUS_CHANGED" -> {
                val deviceInfo = (event as DeviceEvent).args
                val connectionStatus = deviceInfo.status
                when (connectionStatus) {
                    // logged in
                    LightService.STATUS_LOGIN -> {
                        // A login ends the connect attempt, so the timeout is cancelled before it
                        // can report a failure, and the loading UI is hidden.
                        disposable?.dispose()
                        hideLoadingDialog()
                        findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = View.GONE
                    }

                    // logged out
                    LightService.STATUS_LOGOUT -> {
                        // Every logout starts another connection attempt immediately.
                        autoConnectSensor()
                    }
                }
            }

            "com.telink.bluetooth.light.ERROR_REPORT" -> {//错误上报
                val errorReportInfo = (event as ErrorReportEvent)
                    .args
                onErrorReport(errorReportInfo)
            }

            "com.telink.bluetooth.light.GET_RELAY_STATUS" -> {
                LogUtils.v("asmith --- 获取设备状态回调")
                val info = (event as NotificationEvent).args
                val src: Int = info.src
                val data = info.params
                // A first byte of 0x42 marks a parameter report. Bytes 1 and 2 are single values,
                // and bytes 3–4, 5–6 and 7–8 are little-endian unsigned 16-bit values, so at least
                // 9 bytes are read.
                if (data[0] == 0x42.toByte()) {
                    if (isPageShow) return
                    isPageShow = true
                    // toInt on a Byte is signed, so 0xFF becomes -1. It still counts as nonzero in
                    // the switch tests below.
                    val existSensorValue = data[1].toInt()
                    val triggerSensorValue = data[2].toInt()
                    val lightThreshold = getUShortLe(data, 3)
                    val trigerTime = getUShortLe(data, 5)
                    val openState = getUShortLe(data, 7)
                    // The view updates are posted to the UI thread because the event may be
                    // delivered on another thread.
                    runOnUiThread {
                        switch_indicator_light.isChecked = openState !=0
                        switch_radar_check.isChecked = existSensorValue != 0
                        switch_exist_check.isChecked = triggerSensorValue != 0
                        // Slider throws if the value lies outside valueFrom..valueTo or off its
                        // step size (1 here), so the reported value is fitted to the range.
                        slider_exist_sensor.value = lightThreshold.toFloat().coerceIn(slider_exist_sensor.valueFrom, slider_exist_sensor.valueTo)
                        // The label shows the reported number even when the slider was clamped.
                        // For example, a report above valueTo pins the slider at valueTo while the
                        // text shows the larger raw value.
                        text_exist_sensor_value.text = "$lightThreshold%"
                        slider_trigger_sensor.value = trigerTime.toFloat().coerceIn(slider_trigger_sensor.valueFrom, slider_trigger_sensor.valueTo)
                        text_trigger_sensor_value.text = "$trigerTime%"
                    }
                }
            }
        }
    }

    /**
     * toUByte stops sign extension: without it, a byte 0xFF would become -1 and set every high
     * bit. For example, bytes 0x2C and 0x01 give 44 or (1 shl 8) = 300.
     */
    private fun getUShortLe(data: ByteArray, i: Int): Int {
        return data[i].toUByte().toInt() or (data[i + 1].toUByte().toInt() shl 8)
    }

    /**
     * stateCode selects the phase (1 scan, 2 connect, 3 login) and errorCode the cause within it.
     * Unknown codes are ignored, and the login phase always logs a closing line. Nothing is shown
     * to the user.
     */
    private fun onErrorReport(info: ErrorReportInfo) {
        when (info.stateCode) {
            // scan
            1 -> {
                val errorCode = info.errorCode
                when (errorCode) {
                    1 -> {
                        LogUtils.e("无法收到广播包以及响应包")
                    }

                    2 -> {
                        LogUtils.e("蓝牙未开启")
                    }

                    3 -> {
                        LogUtils.e("未扫到目标设备")
                    }
                }
            }

            // connect
            2 -> {
                val errorCode = info.errorCode
                when (errorCode) {
                    1 -> {
                        LogUtils.e("未建立物理连接")
                    }

                    2 -> {
                        LogUtils.e("未读到att表")
                    }
                }
            }

            // login
            3 -> {
                val errorCode = info.errorCode
                when (errorCode) {
                    1 -> {
                        LogUtils.e("write login data 没有收到response")
                    }

                    2 -> {
                        LogUtils.e("read login data 没有收到response")
                    }

                    3 -> {
                        LogUtils.e("value check失败： 密码错误")
                    }
                }
                LogUtils.e("onError login")
            }
        }
    }

    private fun autoConnectSensor() {
        // In route mode the method returns before counting, showing the dialog or starting the
        // timer.
        if (Constant.IS_ROUTE_MODE) {
            return
        }

        retryConnectCount++
        val connectMsg = getString(R.string.connecting_tip)
        showLoadingDialog(connectMsg)
        var connectParams = Parameters.createAutoConnectParameters()
        val meshName = DBUtils.lastUser?.controlMeshName
        connectParams?.setMeshName((meshName))
        connectParams?.setConnectMac(mDeviceInfo.macAddress)
        // The password is md5(md5(meshName) + meshName) cut to its first 16 characters.
        val pwd = NetworkFactory.md5(NetworkFactory.md5(DBUtils.lastUser?.controlMeshName) + DBUtils.lastUser?.controlMeshName).substring(0, 16)
        connectParams?.setPassword(pwd)
        LogUtils.d("jdoe开始连接${mDeviceInfo.macAddress + "-----------" + "---------" + meshName + "----"}")
        connectParams?.autoEnableNotification(true)
        // The connection timeout is 10 s, below the 15 s UI timer, so the service gives up before
        // the screen reports failure.
        connectParams?.setTimeoutSeconds(10)
        val sensorProgress: RelativeLayout? = findViewById(R.id.progressBar_sensor)
        sensorProgress?.visibility = View.VISIBLE
        // The connect call runs on a coroutine after a 100 ms delay. The timer below starts at
        // once, so the 15 s window includes that delay.
        GlobalScope.launch {
            delay(100)
            TelinkLightService.Instance()?.autoConnect(connectParams)
        }
        // Any earlier timer is disposed first, so at most one timeout is pending.
        disposable?.dispose()
        // If no STATUS_LOGIN arrives within 15 s, this stops scanning, puts the service in idle
        // mode, hides the loading UI and shows a failure toast. The empty error consumer means a
        // timer error is dropped instead of being raised as an unhandled RxJava error.
        disposable = Observable.timer(15000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LeBluetooth.getInstance().stopScan()
                TelinkLightService.Instance()?.idleMode(true)
                hideLoadingDialog()
                findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = View.GONE
                ToastUtils.showLong(getString(R.string.connect_fail))
            }, {
            })
    }

    private fun initView() {}

    /**
     * Disposing the timer stops its callback from touching views after the activity is gone.
     * Removing the listener stops further events from reaching this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        TelinkLightApplication.getApp().removeEventListener(this)
    }


}
