/*
 * Lets the user start or stop a motion sensor's auto-learn mode and set its learn time over the
 * Bluetooth mesh, and shows the sensor's reported state. onCreate wires the views and registers
 * the activity with the application for three event types. Button clicks and slider releases send
 * commands through BTCommandTools to the mesh address taken from the DeviceInfo intent extra.
 * performed dispatches replies: a 0x43 status reply updates the buttons and labels, a logout
 * starts a reconnect guarded by a 15-second timer, and a login cancels that timer. mDeviceInfo
 * must be assigned before any handler that reads it runs, and onDestroy undoes the registration.
 */
package com.cyvatix.uled.pir

import android.graphics.Color
import android.graphics.PorterDuff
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HumanAutoLearnSettings : TelinkBaseActivity(), View.OnClickListener, EventListener<String> {
    /**
     * The pending 15-second connect timeout; it is replaced on each reconnect attempt and disposed
     * on login or destroy.
     */
    private var disposable: Disposable? = null

    /**
     * Read from the "deviceInfo" extra; supplies meshAddress for every command and macAddress for
     * reconnecting.
     */
    private lateinit var mDeviceInfo: DeviceInfo
    /**
     * Set when the user starts learning, so that the next status reply with a learn mode other
     * than 1 shows a one-time end toast and clears the flag.
     */
    private var isStart = false
    private var retryConnectCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.human_auto_learn)

        initToolbar()
        initListener()
        initView()
        initData()
    }

    private fun initData() {
        // The !! throws if the intent carries no such extra, ending the activity at creation.
        mDeviceInfo = intent?.getParcelableExtra<DeviceInfo>("deviceInfo")!!
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.toolbarTv).text = "自学习设置"
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.icon_return)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            val drawable = ContextCompat.getDrawable(context, R.drawable.abc_ic_menu_overflow_material)
            drawable?.apply {
                setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_ATOP)
                overflowIcon = drawable
            }
            setNavigationOnClickListener { finish() }
        }
    }

    private fun initListener() {
        val listener = this
        findViewById<TextView>(R.id.tv_function1).setOnClickListener(listener);
        findViewById<TextView>(R.id.text_stop_learn).setOnClickListener(listener);
        findViewById<TextView>(R.id.text_start_learn).setOnClickListener(listener);
        // These register on the application-wide dispatcher, so performed receives all three types
        // until removeEventListener runs in onDestroy.
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.ERROR_REPORT", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.GET_RELAY_STATUS", this)


        // The label updates on every change while dragging, truncating the float, e.g. 12.7 shows
        // "12s".
        findViewById<Slider>(R.id.slider_auto_learn_time).addOnChangeListener { slider, value, fromUser ->
            findViewById<TextView>(R.id.text_auto_learn_time_value).text = String.format(value.toInt().toString() + "s")
        }

        findViewById<Slider>(R.id.slider_auto_learn_time).addOnSliderTouchListener(object:Slider.OnSliderTouchListener{
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // The command is sent only on release, so one drag produces a single write rather than
            // one per step.
            override fun onStopTrackingTouch(slider: Slider) {
                BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.AUTO_LEARN_TIME,mDeviceInfo.meshAddress,findViewById<Slider>(R.id.slider_auto_learn_time).value.toInt())
            }
        })

    }

    override fun onClick(v: View) {

        // Both checks are independent ifs: stop writes 0 and start writes 1 to the same
        // AUTO_LEARN_ON_OFF setting.
        if (v.id == R.id.text_stop_learn) {
            BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.AUTO_LEARN_ON_OFF,mDeviceInfo.meshAddress,0)

        }

        if (v.id == R.id.text_start_learn) {
            isStart = true
            BTCommandTools.setHumanSensorActionWithType(HumanSensorSet.AUTO_LEARN_ON_OFF,mDeviceInfo.meshAddress,1)

        }

    }


    override fun performed(event: Event<String>?) {
        // A null event matches no branch and is ignored.
        when (event?.type) {
            "com.telink.bluetooth.light.GET_RELAY_STATUS"->{
                LogUtils.v("chown --- 获取设备状态回调")
                var data = (event as NotificationEvent).args

                data.src
                // The first parameter byte selects the reply layout; only 0x43 is handled, other
                // opcodes fall through silently.
                val opcode = data.params[0]
                val params = data.params

                // 0x43 reply: learn mode, auto learn time, keep time (little endian)
                if (opcode == 0x43.toByte()) {
                    // Example: params 43 01 2C 01 0A 00 give learnMode 1, autoLearnTime 0x012C =
                    // 300 and keepTime 10.
                    val learnMode = params[1].toInt()
                    val autoLearnTime = getUShortLe(params, 2)
                    val keepTime = getUShortLe(params, 4)
                    // View changes are posted to the UI thread, where they must be made.
                    runOnUiThread {
                        // Mode 1 means learning is running, so start is disabled and greyed; any
                        // other value re-enables it.
                        if (learnMode == 1) {
                            findViewById<TextView>(R.id.text_start_learn).isEnabled = false
                            findViewById<TextView>(R.id.text_start_learn).setTextColor(Color.parseColor("#e6e6e6"))

                        } else {
                            findViewById<TextView>(R.id.text_start_learn).isEnabled = true
                            findViewById<TextView>(R.id.text_start_learn).setTextColor(Color.WHITE)
                            // The end toast appears only when this screen started the learning.
                            if (isStart){
                                isStart = false
                                showToast("自学习已结束")
                            }

                        }
                        // Only the label shows the device's time; the slider position itself is
                        // left unchanged.
                        findViewById<TextView>(R.id.text_auto_learn_time_value).text = String.format("${autoLearnTime}s")
                        findViewById<TextView>(R.id.text_delay_time_out_value).text = String.format("${keepTime}秒")
                    }
                }


            }
            "com.telink.bluetooth.light.ERROR_REPORT"->{
                val info:ErrorReportInfo = (event as ErrorReportEvent).args
                onErrorReport(info)

            }
            "com.telink.bluetooth.light.EVENT_STATUS_CHANGED"->{
                // Only login and logout are acted on; other statuses are ignored.
                when ((event as DeviceEvent).args.status) {
                    LightService.STATUS_LOGIN -> {
                        // A successful login cancels the timeout and hides both the dialog and the
                        // progress overlay.
                        this.disposable?.dispose()
                        hideLoadingDialog()
                        findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = (View.GONE)
                    }
                    LightService.STATUS_LOGOUT -> {
                        // Every logout starts a fresh reconnect attempt.
                        autoConnectSensor()
                    }
                }
            }
        }

    }

    /**
     * Reads two bytes low byte first; masking with 0xFF stops sign extension, so byte 0xFF becomes
     * 255 rather than -1. Example: 0x2C, 0x01 gives 44 or 256 = 300.
     */
    private fun getUShortLe(params: ByteArray, start: Int): Int {
        val valueLb = params[start].toInt() and 0xFF
        val valueHb = params[start + 1].toInt() and 0xFF
        return (valueLb or (valueHb shl 8))
    }



    /**
     * Only logs; the meaning of errorCode depends on stateCode, and unlisted codes produce no
     * output.
     */
    private fun onErrorReport(info: ErrorReportInfo) {
        // stateCode: 1 scan, 2 connect, 3 login
        when (info.stateCode) {
            1 -> {
                when (info.errorCode) {
                    1 -> LogUtils.e("无法收到广播包以及响应包")
                    2 -> LogUtils.e("蓝牙未开启")
                    3 -> LogUtils.e("未扫到目标设备")
                }
            }
            2 -> {
                when (info.errorCode) {
                    1 -> LogUtils.e("未建立物理连接")
                    2 -> LogUtils.e("未读到att表")
                }
            }

            3 -> {
                when (info.errorCode) {
                    1 -> LogUtils.e("write login data 没有收到response")
                    2 -> LogUtils.e("read login data 没有收到response")
                    3 -> LogUtils.e("value check失败： 密码错误")
                }
                // Logged for every login-stage error, whatever its errorCode.
                LogUtils.e("onError login")
            }
        }
    }

    private fun autoConnectSensor() {
        // In route mode no Bluetooth reconnect is attempted.
        if (Constant.IS_ROUTE_MODE) {
            return
        }

        retryConnectCount++
        val mConnectText = this.getString(R.string.connecting_tip)
        this.showLoadingDialog(mConnectText)
        // The optional chains mean that if no parameters object is returned, every setting is
        // skipped and null is passed to autoConnect.
        val connectParams = Parameters.createAutoConnectParameters()
        val controlMeshName = DBUtils.lastUser?.controlMeshName
        connectParams?.setMeshName(controlMeshName)
        connectParams?.setConnectMac(mDeviceInfo.macAddress)
        // The password is the nested md5 of the control mesh name joined with that name, cut to
        // its first 16 characters; subSequence throws if the result is shorter.
        val meshLoginPwd = NetworkFactory.md5(NetworkFactory.md5(DBUtils.lastUser?.controlMeshName) + DBUtils.lastUser?.controlMeshName)
        val loginPassword = meshLoginPwd.subSequence(0, 16).toString();
        connectParams?.setPassword(loginPassword)
        LogUtils.d("zcl开始连接" + mDeviceInfo.macAddress + "---------" + controlMeshName + "----")
        connectParams?.autoEnableNotification(true)
        // The library connect timeout is 10 seconds, inside the 15-second screen timeout below.
        connectParams?.setTimeoutSeconds(10)

        findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = (View.VISIBLE)

        // The connect call runs off the main thread after a 100 ms delay, so the dialog and
        // overlay appear first.
        GlobalScope.launch {
            delay(100)
            TelinkLightService.Instance()?.autoConnect(connectParams)
        }

        // Disposing first keeps at most one timeout pending when logouts repeat.
        disposable?.dispose()
        // If no login cancels this within 15 seconds, scanning stops, the service goes idle, the
        // indicators hide and a failure toast is shown; timer errors are swallowed.
        disposable = Observable.timer(15000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LeBluetooth.getInstance().stopScan();
                    TelinkLightService.Instance()?.idleMode(true)
                    this.hideLoadingDialog()
                    findViewById<RelativeLayout>(R.id.progressBar_sensor)?.visibility = (View.GONE)
                    ToastUtils.showLong(this.getString(R.string.connect_fail))
                }, {
                })
    }

    private fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending timeout from touching views after destroy, and removing the
        // listener ends event callbacks.
        disposable?.dispose()
        TelinkLightApplication.getApp().removeEventListener(this)
    }

}
