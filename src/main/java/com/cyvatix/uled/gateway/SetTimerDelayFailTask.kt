/*
 * Hides the activity's loading dialog, then shows a short toast that deleting the gateway label
 * failed.
 */
package com.cyvatix.uled.gateway

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

class SetTimerDelayFailTask(private val activity: GwEventListActivity) {

    fun run() {
        activity.hideLoadingDialog()
        ToastUtils.showShort(activity.getString(R.string.delete_gate_way_label_fail))
    }

}
