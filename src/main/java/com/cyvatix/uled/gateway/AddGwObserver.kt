/*
 * Logs the outcome of a gateway-add network call: the returned DbGateway, or the error message.
 */
package com.cyvatix.uled.gateway

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.gateway.bean.DbGateway
import com.cyvatix.uled.network.NetworkObserver

class AddGwObserver : NetworkObserver<DbGateway>() {
    override fun onNext(t: DbGateway) {
        LogUtils.v("zcl-----网关失添成功返回-------------$t")

    }

    override fun onError(e: Throwable) {
        // Base NetworkObserver handling runs before the log line.
        super.onError(e)
        LogUtils.v("zcl-------网关失添加败-----------" + e.message)

    }

}
