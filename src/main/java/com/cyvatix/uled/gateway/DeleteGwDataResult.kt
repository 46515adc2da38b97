package com.cyvatix.uled.gateway

import android.widget.Toast
import com.cyvatix.uled.R
import kotlinx.coroutines.delay

/**
 * Handle the result of deleting gateway data, waiting first when restSuccess is set
 */
suspend fun GwDeviceDetailActivity.deleteGwDataResult(restSuccess: Boolean) {
    if (restSuccess) {
        // Waits 10 * 1000 ms = 10 seconds; delay suspends the coroutine without blocking the
        // thread.
        delay(10 * 1000)
    }
    notifyData()
    Toast.makeText(this, R.string.delete_switch_success, Toast.LENGTH_LONG).show()
    hideLoadingDialog()
}
