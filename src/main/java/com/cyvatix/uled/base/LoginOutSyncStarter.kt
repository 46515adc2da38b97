/*
 * Starts the data upload with a LoginOutSyncCallback bound to the same activity.
 */
package com.cyvatix.uled.base

import com.cyvatix.uled.util.SyncDataPutOrGetUtils

internal class LoginOutSyncStarter(private val activity: TelinkBaseActivity) {
    fun start() {
        SyncDataPutOrGetUtils.syncPutDataStart(activity, LoginOutSyncCallback(activity))
    }
}
