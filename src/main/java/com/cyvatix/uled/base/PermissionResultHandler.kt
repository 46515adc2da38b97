/*
 * Acts on a boolean result. If it is true, it requests fine location, Bluetooth and Bluetooth
 * admin permissions through RxPermissions, off the main thread, and handles the reply on the main
 * thread. If those are granted, it relaunches the activity with its own intent, shows
 * installDialog and finishes the current instance. Any refusal, or a null request stream, shows
 * the need-permission toast.
 */
package com.cyvatix.uled.base

import android.Manifest
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telink.TelinkApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class PermissionResultHandler(
        private val activity: TelinkBaseActivity,
        private val checkReturn: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            RxPermissions(activity)
                    .request(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(Consumer { onPermissionResult(checkReturn, activity, it) })
                    ?: ToastUtils.showShort(activity.getString(R.string.need_permission))
        } else {
            ToastUtils.showShort(activity.getString(R.string.need_permission))
        }
    }

    private fun onPermissionResult(checkReturn: Ref.BooleanRef, activity: TelinkBaseActivity, b: Boolean) {
        // The connect flag is cleared whether or not the permissions were granted.
        TelinkApplication.getInstance().isConnect = false
        if (b) {
            // When checkReturn is false, the relaunch uses startActivityForResult with request
            // code 0; when it is true, it uses startActivity.
            if (!checkReturn.element)
                activity.startActivityForResult(activity.intent, 0)
            else
                activity.startActivity(activity.intent)
            activity.installDialog?.show()
            activity.finish()
        } else {
            ToastUtils.showShort(activity.getString(R.string.need_permission))
        }
    }

}
