/*
 * A SyncCallback whose start, complete and error handlers all do nothing.
 */
package com.cyvatix.uled.connector

import com.cyvatix.uled.intf.SyncCallback

class DeleteDataSyncCallback : SyncCallback {
    override fun start() {
    }

    override fun complete() {
    }

    override fun error(msg: String?) {
    }

}
