/*
 * Reports progress of the sync started by LoginOutSyncStarter. Start shows a loading dialog.
 * Completion hides it, stores IS_LOGIN as false and puts the light service into idle mode. If the
 * activity's singleLogin dialog is not showing, completion then shows it, unbinds the service,
 * stores the client time and unregisters the stomp receiver. Errors hide the dialog and toast the
 * message.
 */
package com.cyvatix.uled.base

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.model.SharedPreferencesHelper
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.SharedPreferencesUtils

class LoginOutSyncCallback(private val activity: TelinkBaseActivity) : SyncCallback {
    override fun start() {
        val string = activity.getString(R.string.tip_start_sync)
        activity.showLoadingDialog(string)
    }

    override fun complete() {
        activity.hideLoadingDialog()
        val finishing = activity.isFinishing
        // This is null when there is no singleLogin dialog, which makes needShow false.
        val singleLogin = activity.singleLogin?.isShowing

        SharedPreferencesHelper.putBoolean(TelinkLightApplication.getApp(), "IS_LOGIN", false)

        TelinkLightService.Instance()?.idleMode(true)

        // In the foreground the dialog also needs activity.isShow; in the background that check is
        // dropped.
        val needShow = if (activity.isForeground(activity)) {
            !finishing && singleLogin != null && !singleLogin && activity.isShow
        } else {
            !finishing && singleLogin != null && !singleLogin
        }

        LogUtils.v("tom-----------前台后台执行-------$needShow")

        if (needShow) {
            activity.singleLogin?.dismiss()
            activity.singleLogin?.show()
            activity.runOnUiThread {
                TelinkLightApplication.getApp().unbindSe()
                SharedPreferencesUtils.putClientTime(System.currentTimeMillis().toString())
                activity.unregisterReceiver(activity.stompRecevice)
            }
        }
    }

    override fun error(msg: String) {
        activity.hideLoadingDialog()
        // A message that is the literal text "null" is not toasted.
        if (msg != "null") ToastUtils.showLong(msg)
        LogUtils.v("sam -----")
    }
}
