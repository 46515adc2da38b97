/*
 * Logs a send-to-server call's string reply verbosely, or its error message at error level after
 * base handling.
 */
package com.cyvatix.uled.gateway

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.network.NetworkObserver

class SendToServerObserver : NetworkObserver<String>() {
    override fun onNext(t: String) {
        LogUtils.v("zcl------------------$t")
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        LogUtils.e("zcl------------------" + e.message)
    }
}
