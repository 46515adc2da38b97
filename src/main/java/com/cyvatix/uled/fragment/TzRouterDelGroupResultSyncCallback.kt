/*
 * SyncCallback for router group deletion; its start, complete and error handlers do nothing.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.intf.SyncCallback

/**
 * 路由删除群组
 */
class TzRouterDelGroupResultSyncCallback internal constructor(): SyncCallback {
    override fun start() {

    }

    override fun complete() {

    }

    override fun error(msg: String?) {

    }
}
