/*
 * Shows a short connect-failure toast using the activity's string resources.
 */
package com.cyvatix.uled.gateway

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

class RetryConnectFailTask(private val activity: GwEventListActivity) {

    fun run() {
        ToastUtils.showShort(activity.getString(R.string.connect_fail))
    }
}
