package com.cyvatix.uled.gateway

import com.cyvatix.uled.R

/**
 * Show please wait dialog from popup menu
 */
fun GwDeviceDetailActivity.showPleaseWaitDialogFromPopup() {
    // Shows the same please_wait message as showPleaseWaitDialog; only the caller differs.
    showLoadingDialog(getString(R.string.please_wait))
}
