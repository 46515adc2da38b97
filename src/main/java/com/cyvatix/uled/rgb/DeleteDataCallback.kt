/*
 * Implements SyncCallback with start, complete and error all doing nothing.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.intf.SyncCallback

/**
 * 删除数据时使用的空回调
 */
internal class DeleteDataCallback : SyncCallback {
    override fun complete() {
    }

    override fun error(msg: String?) {
    }

    override fun start() {
    }
}
