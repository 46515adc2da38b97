package com.cyvatix.uled.rgb

import com.cyvatix.uled.intf.SyncCallback

/**
 * All callbacks are empty, so router group results (start, completion and errors) are ignored.
 */
class TzRouterGroupResultCallback : SyncCallback {
    override fun complete() {}
    override fun error(msg: String?) {}
    override fun start() {}
}
