package com.cyvatix.uled.rgb

import com.cyvatix.uled.intf.SyncCallback

/**
 * Every method is empty, so router group results have no effect.
 */
class TzRouterGroupResultCallback : SyncCallback {
    override fun complete() {

    }

    override fun error(msg: String?) {

    }

    override fun start() {

    }

}
