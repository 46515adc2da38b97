/*
 * Handles the server reply to a gateway delete: success removes the local record and closes the
 * activity, while failure shows the error and keeps the activity open.
 */
package com.cyvatix.uled.gateway

import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteGwDataObserver(private val restSuccess: Boolean, private val activity: GwEventListActivity) : NetworkObserver<String>() {
    override fun onNext(t: String) {

        LogUtils.v("zcl-----网关删除成功返回-------------$t")
        // Local deletion is skipped when the activity has no gateway or the gateway has no id.
        activity.dbGw?.id?.let { DBUtils.deleteGateway(it) }
        GlobalScope.launch(Dispatchers.Main) {
            // When restSuccess is true, closing waits 10 seconds (10000 ms) before the toast
            // appears.
            if (restSuccess) {
                delay(10000)
            }
            Toast.makeText(activity, R.string.delete_switch_success, Toast.LENGTH_LONG).show()
            activity.hideLoadingDialog()
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)

        ToastUtils.showShort(e.message)
        activity.hideLoadingDialog()
        LogUtils.v("zcl-----网关删除成功返回-------------" + e.message)
    }

}
