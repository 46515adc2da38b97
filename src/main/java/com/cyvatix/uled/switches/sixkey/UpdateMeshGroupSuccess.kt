package com.cyvatix.uled.switches.sixkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal fun ConfigS2SixSwitchActivity.updateMeshGroupSuccess() {
    ToastUtils.showShort(this@updateMeshGroupSuccess.getString(R.string.config_success))
    // A first configuration asks for a name, while a reconfiguration closes the screen.
    if (!isReConfig) {
        showRenameDialog(switchDate, false)
    } else {
        finishAc()
    }
    hideLoadingDialog()
}
