/*
 * Sync callback that ignores start, completion and error notifications.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.intf.SyncCallback

class DeleteDataCallback : SyncCallback {
    override fun complete() {}
    override fun start() {}
    override fun error(msg: String) {}
}
