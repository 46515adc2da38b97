/*
 * Uploads sync data through SyncDataPutOrGetUtils with a callback that ignores all progress and
 * errors.
 */
package com.cyvatix.uled.base

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils

/**
 * 上传同步数据
 */
class TimerUpdateSyncStarter(private val activity: TelinkBaseActivity) {
    fun start() {
        LogUtils.v("sam -- 同步数据")
        SyncDataPutOrGetUtils.syncPutDataStart(activity, TimerUpdateSyncCallback())
    }
}
