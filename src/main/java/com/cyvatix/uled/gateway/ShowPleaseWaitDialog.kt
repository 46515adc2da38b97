package com.cyvatix.uled.gateway

import com.cyvatix.uled.R

/**
 * Show please wait dialog
 */
fun GwDeviceDetailActivity.showPleaseWaitDialog() {
    // The message is read from the please_wait resource, so it follows the device locale.
    showLoadingDialog(getString(R.string.please_wait))
}
