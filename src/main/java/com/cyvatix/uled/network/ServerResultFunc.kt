/*
 * Unwraps each Response<T> into its payload as an RxJava Function, turning any nonzero errorCode
 * into an exception or a forced relaunch. On success it returns response.t, first replacing a null
 * payload with a cast string. On failure it first records in shared preferences whether the region
 * dialog should show, then delegates to ServerResultException.handleException, which throws.
 */
package com.cyvatix.uled.network

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.SharedPreferencesHelper
import com.telink.TelinkApplication
import io.reactivex.functions.Function

class ServerResultFunc<T> : Function<Response<T>, T> {
    @Throws(ServerException::class)
    override fun apply(response: Response<T>): T {
        if (response.errorCode == 0) {
            try {
                if (response.t == null) response.t = "" as T
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // This is true only for 20019 or 30000. Every other failure code writes false, and the
            // write happens before any branch runs.
            val isShowRegionDialog = (response.errorCode == 20019 || response.errorCode == 30000)
            SharedPreferencesHelper.putBoolean(TelinkApplication.getInstance().mContext, "IS_SHOW_REGION_DIALOG", isShowRegionDialog)
            when (response.errorCode) {
                0 -> {
                    ServerResultException.handleException(response)
                }
                20001 -> {
                    // A logged-in user whose account is gone is logged out and the app restarts
                    val login = SharedPreferencesHelper.getBoolean(TelinkApplication.getInstance().mContext, "IS_LOGIN", false)
                    if (login) {
                        SharedPreferencesHelper.putBoolean(TelinkApplication.getInstance().mContext, "IS_LOGIN", false)
                        ToastUtils.showLong(TelinkApplication.getInstance().mContext.getString(R.string.author_account_receviced))
                        AppUtils.relaunchApp()
                    } else {
                        ServerResultException.handleException(response)
                    }
                    // A logged-in 20001 returns the payload without throwing, after it clears
                    // IS_LOGIN and requests a relaunch.
                    return response.t
                }
                else -> {
                    ServerResultException.handleException(response)
                }
            }
        }
        return response.t
    }
}
