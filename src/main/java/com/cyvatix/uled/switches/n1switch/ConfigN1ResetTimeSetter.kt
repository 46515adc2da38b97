/*
 * Sets the switch's reset time, storing it in resetTime first. In Bluetooth mode it saves the
 * value to the local switch record, sends it over the mesh and reports success at once. In router
 * mode it sends a request to the router, shows a waiting dialog and starts a timer that hides the
 * dialog and reports failure when it fires.
 */
package com.cyvatix.uled.switches.n1switch

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.RouterTimeoutBean
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 设置复位时间
 */
fun ConfigN1FourKeySmartSwitchActivity.configResetTime(it: Int) {
    // The success toast is shown in Bluetooth mode once the command is sent.
    resetTime = it
    if (!Constant.IS_ROUTE_MODE) { //蓝牙模式
        // When switchDate is null, the lookup uses id -1.
        val dbSwitch =
            DBUtils.getSwitchByID(switchDate?.id ?: -1L)

        dbSwitch?.resetTime = it
        // The save runs only when a record was found; the command and the toast are sent either
        // way.
        if (dbSwitch != null) {
            DBUtils.saveSwitch(dbSwitch, false)
        }

        // The mesh address falls back to 0 when switchDate is null.
        Commander.setResetTime(switchDate?.meshAddr ?: 0, it)
        ToastUtils.showShort(getString(R.string.config_success))
    } else { //远程模式
        RouterModel.controlSetResetTime(
            "RESETTIME",
            switchDate?.meshAddr ?: 0, resetTime
        )
            ?.subscribe(
                { t ->
                    val model = (t as Response<RouterTimeoutBean>).t
                    showLoadingDialog(getString(R.string.please_wait))
                    // Any earlier timer is disposed first, so only one failure timeout is pending.
                    disposableRouteTimer?.dispose()
                    // The delay is the router's timeout plus one second: a timeout of 5 fires
                    // after 6 seconds.
                    disposableRouteTimer =
                        Observable.timer(model!!.timeout + 1L, TimeUnit.SECONDS)
                            .subscribe {
                                hideLoadingDialog()
                                ToastUtils.showShort(getString(R.string.config_fail))
                            }
                }
            ) { throwable ->
                LogUtils.e(TAG, "设置复位时间失败")
                // Request errors only log and show a toast, because the loading dialog is not
                // shown on this path.
                ToastUtils.showShort(getString(R.string.config_fail))
            }
    }
}
