/*
 * Asks the account model whether the account is already logged in elsewhere, then either logs in
 * at once or first asks the user to confirm a forced login.
 */
package com.cyvatix.uled.util

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.model.httpModel.AccountModel

object CheckLoginHelper {

    fun check(
        context: Context,
        account: String?,
        onShowDialog: (() -> Unit)? = null,
        onClickCancel: (() -> Unit)? = null,
        login: () -> Unit
    ) {
        AccountModel.checkLoginState(account)
            .subscribe({
                LogUtils.i("check login state: $it")
                // A true result calls onShowDialog and then shows the warning tip; only its right
                // button calls login, and the left one calls onClickCancel.
                if (it) {
                    onShowDialog?.invoke()
                    AlertDialogUtil.instance.showTip(
                        "请注意：强制登录将导致数据丢失且无法恢复！！",
                        "账号已在其它手机登录,是否强制登录?", null, null, context
                    ) {
                        if (it) {
                            login()
                        } else {
                            onClickCancel?.invoke()
                        }
                    }
                } else {
                    login()
                }
            }, {
                // On error, login is never called; the message is toasted and logged.
                ToastUtils.showShort(it.message)
                LogUtils.e("check login state error:", it)
            })
    }
}
