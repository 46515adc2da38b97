/*
 * Shows a settings screen for one human-presence sensor on a Telink Bluetooth mesh, identified by
 * the DeviceInfo passed in the "deviceInfo" extra. onCreate builds the toolbar, registers for
 * three application-wide Bluetooth events, wires the sliders and buttons, and last asks the device
 * for its basic status report. Each user change goes straight to the device through BTCommandTools
 * with the sensor's mesh address. Status reports come back through performed, are decoded from
 * little-endian bytes and snapped onto each slider's grid. A logout event starts a reconnect with
 * a 15-second timeout that a later login event cancels, and onDestroy releases both the event
 * registration and that timer.
 */
package com.cyvatix.uled.pir

import android.content.Intent
import android.graphics.Outline
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

class HumanSensorSettings : TelinkBaseActivity(), View.OnClickListener, EventListener<String> {
    /**
     * Set in initData; every command and the report filter read its meshAddress from here.
     */
    lateinit var mDeviceInfo: DeviceInfo
    /**
     * Holds the pending connect timeout; it is replaced on each reconnect attempt and disposed on
     * login or destroy.
     */
    private var disposable: Disposable? = null
    private var retryConnectCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.human_sensor_settings)
        initToolbar()
        initListener()
        initView()
        // initData runs last, so the status request goes out only after the event listeners that
        // display its reply are registered.
        initData()
    }

    private fun initData() {
        // The !! makes this throw NullPointerException when the launching intent carries no
        // "deviceInfo" parcel.
        mDeviceInfo = intent?.getParcelableExtra<DeviceInfo>("deviceInfo")!!
        BTCommandTools.getHumanSensorStatus(HumanSensorReport.BASIC_STATUS_REPORT, mDeviceInfo.meshAddress)
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.toolbarTv).text = "更多设置"
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Tints the overflow menu icon black; SRC_ATOP keeps the drawable's shape and replaces its
        // colour.
        val out = ContextCompat.getDrawable(findViewById<Toolbar>(R.id.toolbar).context,R.drawable.abc_ic_menu_overflow_material)
        if (out != null) {
            out.setColorFilter(ContextCompat.getColor(findViewById<Toolbar>(R.id.toolbar).context, R.color.black), PorterDuff.Mode.SRC_ATOP);
            findViewById<Toolbar>(R.id.toolbar).overflowIcon = out
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    private fun initListener() {
        // These views are routed to onClick, which does nothing. initView later replaces the
        // listeners on the layouts and images, because a View keeps only one OnClickListener.
        findViewById<TextView>(R.id.tv_function1).setOnClickListener(this)
        findViewById<Slider>(R.id.slider_sensor_radius).setOnClickListener(this)
        findViewById<Slider>(R.id.slider_delay_time).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.view_normal_settings).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.view_auto_learn).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.view_advance_settings).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_local).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_nobody).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_reset).setOnClickListener(this)


        // performed dispatches on these same type strings, and onDestroy removes this
        // registration.
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.GET_RELAY_STATUS", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.ERROR_REPORT", this)
    }

    private fun clipToCircle(view: View) {
        (view).apply {
            // The oval is computed from the view's size each time the outline is requested, so the
            // image stays circular after layout or resizing.
            outlineProvider = object : ViewOutlineProvider() { // 自定义裁剪
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
            clipToOutline = true                      // 启用裁剪
        }
    }

    private fun initView() {
        clipToCircle(findViewById<ImageView>(R.id.img_normal_settings))
        clipToCircle(findViewById<ImageView>(R.id.img_auto_learn))
        clipToCircle(findViewById<ImageView>(R.id.img_advance_settings))

        // Fires on every value change, including changes made by reports and by the plus and minus
        // buttons, so the label always follows the slider.
        findViewById<Slider>(R.id.slider_sensor_radius).addOnChangeListener { slider, value, fromUser ->
            findViewById<TextView>(R.id.text_sensor_radius_value).text = "${value.toInt()}cm"
        }
        findViewById<Slider>(R.id.slider_sensor_radius).addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // The radius is sent only when the finger lifts, so one drag produces a single
                // write rather than one per step.
                BTCommandTools.setHumanSensorActionWithType( HumanSensorSet.SENSOR_RADIUS, mDeviceInfo.meshAddress, findViewById<Slider>(R.id.slider_sensor_radius).value.toInt())
            }
        })

        findViewById<Slider>(R.id.slider_delay_time).addOnChangeListener { slider, value, fromUser ->
            findViewById<TextView>(R.id.text_delay_time_value).text = "${value.toInt()}秒"
        }
        findViewById<Slider>(R.id.slider_delay_time).addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                BTCommandTools.setHumanSensorActionWithType( HumanSensorSet.DELAY_TIME, mDeviceInfo.meshAddress, findViewById<Slider>(R.id.slider_delay_time).value.toInt())

            }
        })
        findViewById<TextView>(R.id.text_delay_time_minus).onClick {
            // Minus acts only above 2 and plus only below 3600, so the buttons stop at those
            // bounds. Each press writes the new delay to the device at once.
            if (findViewById<Slider>(R.id.slider_delay_time).value > 2) {
                findViewById<Slider>(R.id.slider_delay_time).value += -1
                findViewById<TextView>(R.id.text_delay_time_value).text = "${findViewById<Slider>(R.id.slider_delay_time).value.toInt()}秒"
                BTCommandTools.setHumanSensorActionWithType( HumanSensorSet.DELAY_TIME, mDeviceInfo.meshAddress, findViewById<Slider>(R.id.slider_delay_time).value.toInt())
            }
        }
        findViewById<TextView>(R.id.text_delay_time_plus).onClick {
            if (findViewById<Slider>(R.id.slider_delay_time).value < 3600) {
                findViewById<Slider>(R.id.slider_delay_time).value += 1
                findViewById<TextView>(R.id.text_delay_time_value).text = "${findViewById<Slider>(R.id.slider_delay_time).value.toInt()}秒"
                BTCommandTools.setHumanSensorActionWithType( HumanSensorSet.DELAY_TIME, mDeviceInfo.meshAddress, findViewById<Slider>(R.id.slider_delay_time).value.toInt())
            }
        }
        findViewById<ConstraintLayout>(R.id.view_normal_settings).setOnClickListener {
            // Each sub-screen receives the same DeviceInfo parcel, so it addresses the same
            // sensor.
            val intent = Intent(this, HumanNormalSettings::class.java)
            intent.putExtra("deviceInfo", mDeviceInfo)
            startActivity(intent)
        }
        findViewById<ConstraintLayout>(R.id.view_auto_learn).setOnClickListener {
            val intent = Intent(this, HumanAutoLearnSettings::class.java)
            intent.putExtra("deviceInfo", mDeviceInfo)
            startActivity(intent)
        }
        findViewById<ConstraintLayout>(R.id.view_advance_settings).setOnClickListener {
            val intent = Intent(this, HumanAdvanceSettings::class.java)
            intent.putExtra("deviceInfo", mDeviceInfo)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.img_local).setOnClickListener {
            BTCommandTools.setHumanSensorActionWithType( HumanSensorSet.DEVICE_LOCAL, mDeviceInfo.meshAddress,1)

        }
        findViewById<ImageView>(R.id.img_nobody).setOnClickListener {
            BTCommandTools.setHumanSensorActionWithType( HumanSensorSet.FORCE_TURN_NO_BODY, mDeviceInfo.meshAddress,1)

        }
        findViewById<ImageView>(R.id.img_reset).setOnClickListener {
            // The button is disabled on the first tap and this guard ignores any repeat taps, so
            // only one reset command is sent.
            if (!findViewById<ImageView>(R.id.img_reset).isEnabled) {
                return@setOnClickListener
            }

            findViewById<ImageView>(R.id.img_reset).isEnabled = false
            BTCommandTools.setHumanSensorActionWithType( HumanSensorSet.RESET_DEFAULT_SETTINGS, mDeviceInfo.meshAddress,1)
            // The toast appears right after the command is sent, without waiting for any reply
            // from the device.
            ToastUtils.showShort("设备恢复设置成功，请等待重启后重新连接")
            // lifecycleScope cancels this wait if the activity is destroyed first.
            lifecycleScope.launch() {
                waitForRestart(this@HumanSensorSettings)
            }
        }

    }


    /**
     * Handles the three registered event types. Status reports update the UI, error reports are
     * logged, and connection changes either finish the reconnect or start one.
     */
    override fun performed(event: Event<String>?) {
        when (event?.type) {
            "com.telink.bluetooth.light.GET_RELAY_STATUS" -> {
                LogUtils.v("vexo --- 获取设备状态回调")
                val ev = event as NotificationEvent
                val args = ev.args
                val params = args.params
                // Reads below reach offset 7, so reports shorter than 8 bytes are dropped.
                if (params.size < 8) return

                val cmd = params[0].toInt() and 0xFF
                // Only frames whose first byte is 0x41 are treated as the basic status report; all
                // other frames are ignored.
                if (cmd != 0x41) return

                val src = args.src
                // Reports from other mesh nodes arrive on the same event and are filtered out
                // here.
                if (src != mDeviceInfo.meshAddress) return

                // Only the lowest bit of byte 1 counts: 0 shows the no-person text, and 1 shows
                // the person-present text.
                val presence = params[1].toInt() and 0xFF and 1
                val lux = params.getUShortLe(2)
                val sensorRadiusRaw = params.getUShortLe(4)
                val delayTimeRaw = params.getUShortLe(6)

                // The widget updates are posted through runOnUiThread, so they run on the main
                // thread whichever thread delivers the event.
                runOnUiThread {
                    findViewById<TextView>(R.id.text_sensor_status_value).text =
                        if (presence == 0) "无人状态" else "有人状态"

                    findViewById<TextView>(R.id.text_sensor_lux_value_right).text = "${lux}Lux"

                    applyReportedValue(
                        slider = findViewById<Slider>(R.id.slider_sensor_radius),
                        label = findViewById<TextView>(R.id.text_sensor_radius_value),
                        raw = sensorRadiusRaw, unit = "cm"
                    )
                    applyReportedValue(
                        slider = findViewById<Slider>(R.id.slider_delay_time),
                        label = findViewById<TextView>(R.id.text_delay_time_value),
                        raw = delayTimeRaw, unit = "秒"
                    )
                }
            }

            "com.telink.bluetooth.light.ERROR_REPORT" -> {
                val ev = event as ErrorReportEvent
                onErrorReport(ev.args)
            }

            "com.telink.bluetooth.light.EVENT_STATUS_CHANGED" -> {
                val args = (event as DeviceEvent).args as DeviceInfo
                when (args.status) {
                    // 登录成功
                    LightService.STATUS_LOGIN -> {
                        // Cancelling the timer here stops the timeout from hiding the UI and
                        // showing the failure toast after a successful login.
                        disposable?.dispose()
                        hideLoadingDialog()
                        findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = View.GONE
                    }
                    // 连接断开，重新连接
                    LightService.STATUS_LOGOUT -> {
                        // Each logout starts a new connect attempt, unless route mode makes
                        // autoConnectSensor return at once.
                        autoConnectSensor()
                    }
                }
            }
        }
    }

    /** 把设备上报的原始值对齐到滑条的 min/step，并限制在有效范围，再更新 UI。 */

    private fun applyReportedValue(
        slider: Slider,
        label: TextView,
        raw: Int,
        unit: String
    ) {
        val min = slider.valueFrom.toInt()
        val max = slider.valueTo.toInt()
        val step = slider.stepSize.toInt()

        // The highest value reachable on the grid. For example, min 10, max 500 and step 20 give
        // 10 + (490 / 20) * 20 = 10 + 24 * 20 = 490. The integer division requires a stepSize of
        // at least 1; a smaller step truncates to 0 and this line throws ArithmeticException.
        val maxAligned = min + ((max - min) / step) * step

        // Rounds to the nearest step, then clamps. With min 10 and step 20, raw 47 gives
        // round(1.85) = 2, so 50; raw 600 gives round(29.5) = 30, so 610, which is clamped to 490.
        // Math.round on a Double returns Long, which is why the bounds are converted with toLong.
        val aligned = (min + (Math.round((raw - min) / step.toDouble()) * step))
            .coerceIn(min.toLong(), maxAligned.toLong())

        if (raw != aligned.toInt()) {
            LogUtils.w("off-grid report: raw=$raw → aligned=$aligned")
        }

        // While the user holds the slider, a report does not move the thumb or the label, so an
        // incoming report never pulls the value away from the user's finger.
        if (!slider.isPressed) {
            slider.value = aligned.toFloat()
            label.text = "$aligned$unit"
        }
    }

    /**
     * Little-endian unsigned 16-bit read: the bytes 0x34, 0x12 give 0x1234 = 4660. Masking with
     * 0xFF stops sign extension on bytes above 0x7F.
     */
    private fun ByteArray.getUShortLe(offset: Int): Int {
        return (this[offset].toInt() and 0xFF) or
                ((this[offset + 1].toInt() and 0xFF) shl 8)
    }

    /**
     * Only logs the error. Unknown state or error codes are ignored, and state code 3 always adds
     * a final login-error line after its specific message.
     */
    private fun onErrorReport(info: ErrorReportInfo) {
        when (info.stateCode) {
            1 -> {
                when (info.errorCode) {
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

            2 -> {
                when (info.errorCode) {
                    1 -> {
                        LogUtils.e("未建立物理连接")
                    }
                    2 -> {
                        LogUtils.e("未读到att表")
                    }
                }
            }

            3 -> {
                when (info.errorCode) {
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
        // In route mode, nothing is attempted: no dialog, progress bar or timer is shown.
        if (Constant.IS_ROUTE_MODE) return

        retryConnectCount++
        val str = getString(R.string.connecting_tip)
        showLoadingDialog(str)
        val connectParams = Parameters.createAutoConnectParameters()
        val meshName = DBUtils.getLastUser()?.controlMeshName
        connectParams?.setMeshName(meshName)
        connectParams?.setConnectMac(mDeviceInfo.macAddress)
        // NetworkFactory.md5 is applied twice, the second time to its first result followed by the
        // mesh name. The first 16 characters of that result become the password.
        val factoryName = NetworkFactory.md5(NetworkFactory.md5(DBUtils.getLastUser()?.controlMeshName) + DBUtils.getLastUser()?.controlMeshName).substring(0, 16)
        connectParams?.setPassword(factoryName)
        LogUtils.d("qtr开始连接${mDeviceInfo.macAddress}-----------$factoryName---------$meshName----")
        connectParams?.autoEnableNotification(true)
        // The 10-second connect timeout ends before the 15-second timer below, so the timer acts
        // as the final cutoff.
        connectParams?.setTimeoutSeconds(10)
        val bar = findViewById<RelativeLayout>(R.id.progressBar_sensor)
        if (bar != null) {
            bar.visibility = View.VISIBLE
        }
        // connectSensorTask runs on GlobalScope, so it is not cancelled when this activity is
        // destroyed.
        GlobalScope.launch { connectSensorTask(connectParams) }
        // The previous timer is disposed before the new one is created, so only one timeout is
        // pending at a time.
        disposable?.dispose()
        disposable = Observable.timer(15000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When the timeout fires, scanning stops, the service is put into idle mode, the
                // loading UI is hidden and the failure toast is shown.
                LeBluetooth.getInstance().stopScan()
                TelinkLightService.Instance()?.idleMode(true)
                hideLoadingDialog()
                if (bar != null) {
                    bar.visibility = View.GONE
                }

                ToastUtils.showLong(getString(R.string.connect_fail))
            }, {

            })
    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the timer and removing the listener stop late events and the timeout from
        // touching a destroyed activity.
        disposable?.dispose()
        TelinkLightApplication.getApp().removeEventListener(this)
    }
}
