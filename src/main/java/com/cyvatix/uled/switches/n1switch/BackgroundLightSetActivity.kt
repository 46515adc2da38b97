/*
 * Lets the user adjust four display settings of an N1 switch: key backlight, screen backlight,
 * screen saver brightness and screen saver time. The DbSwitch passed in the intent is the working
 * copy. Sliders and the plus/minus buttons write into it and update their labels, and a value is
 * only sent when a slider is released or a button is clicked. In direct mode a no-response mesh
 * command with opcode 0xE6 is sent and the stored record is updated at once. In route mode a
 * RouterModel request starts a loading dialog and a timeout, and one of the three callback
 * overrides reports the result.
 */
package com.cyvatix.uled.switches.n1switch

import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.tellink.TelinkLightService

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class BackgroundLightSetActivity : TelinkBaseActivity() {

    /**
     * Holds the values currently shown on the sliders; every send path and every callback reads
     * from this object, not from the SeekBars.
     */
    private lateinit var switchDate: DbSwitch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.n1_background_light_set)
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.back_light_set)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // The listeners are attached before the progress values are set. Each stored value that
        // differs from a bar's position fires onProgressChanged, which fills that bar's label and
        // writes the same value back.
        switchDate = intent.extras!!.get("SWITCH") as DbSwitch
        initListener()
        findViewById<SeekBar>(R.id.slider_key_background_light).progress = switchDate.backgroundLight
        findViewById<SeekBar>(R.id.slider_background_light).progress = switchDate.displayBri
        findViewById<SeekBar>(R.id.slider_saver_screen_light).progress = switchDate.screenSaverBri
        findViewById<SeekBar>(R.id.slider_saver_time_light).progress = switchDate.screenSaverTime
    }

    private fun initListener() {
        findViewById<SeekBar>(R.id.slider_key_background_light).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for drags and for programmatic changes alike, so switchDate always follows
                // the bar; nothing is sent here.
                switchDate.backgroundLight = progress
                findViewById<TextView>(R.id.text_key_background_light).text = "按键背光调节：$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                LogUtils.d("slider onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogUtils.d("slider onStopTrackingTouch")
                if (!Constant.IS_ROUTE_MODE) {
                    // 0x20 0x03: key backlight brightness
                    val b = byteArrayOf(0x20.toByte(), 0x03.toByte(), switchDate.backgroundLight.toByte())
                    // toByte keeps the low 8 bits, so a progress of 100 goes out as 0x64.
                    TelinkLightService.Instance().sendCommandNoResponse(0xE6.toByte(), switchDate.meshAddr, b)
                    // Reloads the stored record and copies only this field before saving, so other
                    // edited fields are not persisted by this path; with a null id or no stored
                    // record nothing is saved.
                    switchDate.id?.let { DBUtils.getSwitchByID(it) }?.let { switchData ->
                        switchData.backgroundLight = switchDate.backgroundLight
                        DBUtils.saveSwitch(switchData, false, switchData.type, switchData.keys)
                    }
                } else {
                    // The success callback only means the request was accepted. The real result
                    // arrives later in tzBackLightStatus, and the timer shows a failure if it does
                    // not come first; with a timeout of 5 the toast appears after 6 seconds.
                    RouterModel.controlBackLight("SET_KEY_BACKGROUND_BRI", 129, switchDate.meshAddr, switchDate.backgroundLight)?.subscribe({
                        showLoadingDialog(getString(R.string.please_wait))
                        // Cancels the timer of any earlier request so only the latest request can
                        // time out.
                        disposableRouteTimer?.dispose()
                        disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout + 1, TimeUnit.SECONDS)
                                .subscribe {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.config_fail))
                                }
                    },{
                        hideLoadingDialog()
                        LogUtils.e(TAG, "设置按键背光失败")
                    })
                }
            }
        })
        findViewById<SeekBar>(R.id.slider_background_light)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                switchDate.displayBri = progress
                findViewById<TextView>(R.id.text_background_light).text = "屏幕背光调节：$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!Constant.IS_ROUTE_MODE) {
                    // 0x20 0x05: screen backlight brightness
                    val b = byteArrayOf(0x20.toByte(), 0x05.toByte(), switchDate.displayBri.toByte())
                    TelinkLightService.Instance().sendCommandNoResponse(0xE6.toByte(), switchDate.meshAddr, b)
                    switchDate.id?.let { DBUtils.getSwitchByID(it) }?.let { switchData ->
                        switchData.displayBri = switchDate.displayBri
                        DBUtils.saveSwitch(switchData, false, switchData.type, switchData.keys)
                    }
                } else {
                    // Same request and timeout pattern as the key backlight; the result arrives in
                    // miniGatewaySwitchSetLCDBackgroundLight.
                    RouterModel.controlSetLCDBackgroundLight("SET_LCD_BRI", switchDate.meshAddr, switchDate.displayBri)?.subscribe({
                        showLoadingDialog(getString(R.string.please_wait))
                        disposableRouteTimer?.dispose()
                        disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout + 1, TimeUnit.SECONDS)
                                .subscribe {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.config_fail))
                                }
                    },{
                        LogUtils.e(TAG, "设置屏幕亮度失败")
                    })
                }
            }
        })
        findViewById<SeekBar>(R.id.slider_saver_screen_light)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                switchDate.screenSaverBri = progress
                findViewById<TextView>(R.id.text_saver_screen_light).text = "屏保亮度调节：$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Saver brightness and saver time travel in one command, so releasing either bar sends
            // both current values.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                saverScreenTime()
            }
        })
        findViewById<SeekBar>(R.id.slider_saver_time_light)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                switchDate.screenSaverTime = progress
                // Splits seconds into minutes and the remainder: 125 gives "2 分 5 秒", and 45 gives
                // "0 分 45 秒".
                val text: String = if (progress >= 60) {
                    "${progress / 60} 分 ${progress - progress / 60 * 60} 秒"
                } else {
                    "0 分 $progress 秒"
                }
                findViewById<TextView>(R.id.text_saver_time_light).text = "屏保时间调节：$text"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                saverScreenTime()
            }
        })
        findViewById<ImageView>(R.id.n1_saver_time_minus).setOnClickListener {
            // Changing progress fires onProgressChanged, which updates switchDate and the label
            // before saverScreenTime sends; each click sends one command.
            if (switchDate.screenSaverTime > 0) {
                val bar = findViewById<SeekBar>(R.id.slider_saver_time_light)
                bar.progress = bar.progress - 1
                saverScreenTime()
            }
        }
        findViewById<ImageView>(R.id.n1_saver_time_plus).setOnClickListener {
            // Caps the time at 1800 seconds, thirty minutes in the label's format, when stepping
            // up by clicks.
            if (switchDate.screenSaverTime < 1800) {
                val bar = findViewById<SeekBar>(R.id.slider_saver_time_light)
                bar.progress = bar.progress + 1
                saverScreenTime()
            }
        }
    }

    /**
     * Sends saver brightness and time together. In direct mode the payload holds the brightness as
     * one byte and the time as two bytes: 300 seconds is 0x012C, sent as 0x2C then 0x01.
     */
    fun saverScreenTime() {
        if (!Constant.IS_ROUTE_MODE) {
            // 0x20 0x06: saver brightness, then saver time as two bytes, low byte first
            val b = byteArrayOf(0x20.toByte(), 0x06.toByte(),
                    switchDate.screenSaverBri.toByte(),
                    (switchDate.screenSaverTime and 0xFF).toByte(),
                    ((switchDate.screenSaverTime shr 8) and 0xFF).toByte()
            )
            TelinkLightService.Instance().sendCommandNoResponse(0xE6.toByte(), switchDate.meshAddr, b)
            // Copies both saver fields onto the freshly loaded record, leaving its other fields as
            // stored.
            switchDate.id?.let { DBUtils.getSwitchByID(it) }?.let { switchData ->
                switchData.screenSaverBri = switchDate.screenSaverBri
                switchData.screenSaverTime = switchDate.screenSaverTime
                DBUtils.saveSwitch(switchData, false, switchData.type, switchData.keys)
            }
        } else {
            // The result arrives in miniGatewaySwitchSetScreenSaver, or the timer reports failure
            // first.
            RouterModel.controlSetScreenSaverBriAndTime("SET_LCD_SCREEN_SAVER", switchDate.meshAddr, switchDate.screenSaverBri, switchDate.screenSaverTime)?.subscribe({
                showLoadingDialog(getString(R.string.please_wait))
                disposableRouteTimer?.dispose()
                disposableRouteTimer = Observable.timer((it.t as RouterTimeoutBean).timeout + 1, TimeUnit.SECONDS)
                        .subscribe {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.config_fail))
                        }
            },{
                LogUtils.e(TAG, "设置屏保亮度&时间失败")
            })
        }
    }

    /**
     * Router result for the key backlight request. The pending timeout is disposed so its failure
     * toast cannot follow, and only on status 0 is the value written to the stored record. Without
     * an id the lookup uses -1, and a missing record skips the save.
     */
    override fun tzBackLightStatus(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        val switchByID = DBUtils.getSwitchByID(switchDate.id ?: -1)
        if (cmdBean.status == 0) {
            ToastUtils.showShort(getString(R.string.config_success))
            switchByID?.backgroundLight = switchDate.backgroundLight
            switchByID?.let { DBUtils.saveSwitch(it, false) }
        } else {
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    /**
     * Router result for the screen backlight request; same handling as tzBackLightStatus, saving
     * displayBri on status 0.
     */
    override fun miniGatewaySwitchSetLCDBackgroundLight(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        val switchByID = DBUtils.getSwitchByID(switchDate.id ?: -1)
        if (cmdBean.status == 0) {
            ToastUtils.showShort(getString(R.string.config_success))
            switchByID?.displayBri = switchDate.displayBri
            switchByID?.let { DBUtils.saveSwitch(it, false) }
        } else {
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }

    /**
     * Router result for the screen saver request; on status 0 both saver brightness and saver time
     * are written to the stored record.
     */
    override fun miniGatewaySwitchSetScreenSaver(cmdBean: CmdBodyBean) {
        LogUtils.v(TAG, "cmdBean is $cmdBean")
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        val switchByID = DBUtils.getSwitchByID(switchDate.id ?: -1)
        if (cmdBean.status == 0) {
            ToastUtils.showShort(getString(R.string.config_success))
            switchByID?.screenSaverBri = switchDate.screenSaverBri
            switchByID?.screenSaverTime = switchDate.screenSaverTime
            switchByID?.let { DBUtils.saveSwitch(it, false) }
        } else {
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }
}
