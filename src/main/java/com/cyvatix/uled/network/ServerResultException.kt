/*
 * Turns a failed server Response into a thrown exception, with a localized message chosen by the
 * response's errorCode from the app's string resources. Every branch of handleException throws, so
 * a call never returns normally. Callers such as ServerResultFunc use it as their failure path
 * once they have decided a code is not a success. Some codes also show a short toast before
 * throwing, so the user sees the text even if the exception is later caught silently. Codes with
 * no branch fall through to a RuntimeException that carries the server's own message.
 */
package com.cyvatix.uled.network

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ViewUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.tellink.TelinkLightApplication

object ServerResultException {

    @Throws(ServerException::class)
    fun handleException(response: Response<*>) {
        when (response.errorCode) {
            // Code 0 also throws, but with a fixed literal message instead of a string resource.
            0 -> {
                throw ServerException("请求成功")
            }
            90998 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.route_otaing_cont_to_ota))
            }
            90999 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.route_scan_cant_ota))
            }
            20025 -> {
                // This is the only toast posted through ViewUtils.runOnUiThread, and it reads its
                // string through app.mContext. The other toast branches call ToastUtils directly
                // on whatever thread handleException runs on.
                ViewUtils.runOnUiThread {
                    ToastUtils.showShort(TelinkLightApplication.app.mContext.getString(R.string.authorization_exprize))
                }
                throw ServerException(TelinkLightApplication.app.getString(R.string.authorization_exprize))
            }

            20024 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.accept_authrozation))
            }
            20023 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.can_not_parse_mine))
            }
            20022 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.can_not_parse))
            }
            20021 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.region_one_code))
            }
            20020 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.unauthorization_leve))
            }
            20019 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.cancel_authorization))
            }
            20002 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.name_or_password_error))
            }
            20001 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.account_not_exist))
            }
            20000 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.account_exist))
            }
            20007 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.no_password))
            }
            20026 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.user_locked))
            }
            20027 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.QR_expired))
            }
            20028 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.permission_denfied))
            }
            30000 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.region_not_exist))
            }
            50001 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.the_last_version))
            }
            50002 -> {
                // The toast and the exception use the same resource string, so the user sees the
                // same text the exception carries; every toast branch below follows this pattern.
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.no_this_bin))
                throw ServerException(TelinkLightApplication.app.getString(R.string.no_this_bin))
            }
            60001 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.no_new_app_version))
                throw ServerException(TelinkLightApplication.app.getString(R.string.no_new_app_version))
            }
            // 63002 and 65007 are separate branches that produce the same login_timeout message.
            63002 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.login_timeout))
            }
            65007 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.login_timeout))
            }
            // 70000 to 70002, 80000 to 80002, 90001 to 90003, 90010 and 90027 all toast before
            // throwing, while 90007 and 90009 only throw.
            70000 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.mesh_error))
                throw ServerException(TelinkLightApplication.app.getString(R.string.mesh_error))
            }
            70001 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.no_have_type))
                throw ServerException(TelinkLightApplication.app.getString(R.string.no_have_type))
            }
            70002 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.ERROR_MESH_NOT_ENOUGH))
                throw ServerException(TelinkLightApplication.app.getString(R.string.ERROR_MESH_NOT_ENOUGH))
            }
            80000 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.ERROR_GW_OR_ACCOUNT_NOT_EXIST))
                throw ServerException(TelinkLightApplication.app.getString(R.string.ERROR_GW_OR_ACCOUNT_NOT_EXIST))
            }
            80001 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.ERROR_GW_UNONLIN))
                throw ServerException(TelinkLightApplication.app.getString(R.string.ERROR_GW_UNONLIN))
            }
            90003 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.route_other_add))
                throw ServerException(TelinkLightApplication.app.getString(R.string.route_other_add))
            }
            90002 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.router_added))
                throw ServerException(TelinkLightApplication.app.getString(R.string.router_added))
            }
            90001 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.router_offline))
                throw ServerException(TelinkLightApplication.app.getString(R.string.router_offline))
            }
            80002 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.ERROR_GW_BASE64))
                throw ServerException(TelinkLightApplication.app.getString(R.string.ERROR_GW_BASE64))
            }
            // 501 shows a toast before throwing, while 502 only throws, so only 501 reaches the
            // user without the caller's help.
            501 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.ERROR_SERVER_BUSYNEWSS))
                throw ServerException(TelinkLightApplication.app.getString(R.string.ERROR_SERVER_BUSYNEWSS))
            }
            502 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.server_exception))
            }
            90009 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.all_gp_cont_del))
            }
            90007 -> {
                throw ServerException(TelinkLightApplication.app.getString(R.string.gp_not_exit))
            }
            90010 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.route_code_error))
                throw ServerException(TelinkLightApplication.app.getString(R.string.route_code_error))
            }
            90027 -> {
                ToastUtils.showShort(TelinkLightApplication.app.getString(R.string.route_can_not_stop))
                throw ServerException(TelinkLightApplication.app.getString(R.string.route_can_not_stop))
            }

            else -> {
                // Any unlisted code, for example 12345 with message "busy", becomes
                // RuntimeException("busy") rather than ServerException, so a catch limited to
                // ServerException will not intercept it.
                throw RuntimeException(response.message)
            }
        }
    }
}
