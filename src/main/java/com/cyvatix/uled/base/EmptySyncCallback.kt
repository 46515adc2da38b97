/*
 * A SyncCallback that ignores every sync event, passed by TimerUpdateSyncStarter.
 */
package com.cyvatix.uled.base

import com.cyvatix.uled.intf.SyncCallback

class TimerUpdateSyncCallback : SyncCallback {
    override fun start() {

    }

    override fun complete() {

    }

    override fun error(msg: String?) {

    }
}
