package com.cyvatix.uled.switches.sixkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal fun ConfigSixSwitchActivity.updateMeshGroupSuccess() {
            ToastUtils.showShort(getString(R.string.config_success))
            // A first configuration prompts for a name; a reconfiguration closes the screen
            // directly.
            if (!isReConfig)
                showRenameDialog(switchDate, isSingleSwitch = false)
            else
                this@updateMeshGroupSuccess.finishAc()
            hideLoadingDialog()
}
