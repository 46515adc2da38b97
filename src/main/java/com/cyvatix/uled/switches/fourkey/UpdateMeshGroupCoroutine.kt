/*
 * Ends a successful group configuration: a first-time setup goes on to the rename dialog, while a
 * reconfiguration closes the screen.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

suspend fun ConfigFourSwitchActivity.updateMeshGroupCoroutine() {
    ToastUtils.showShort(getString(R.string.config_success))
    if (!isReConfig){
        showRenameDialog(switchDate, false)
    }else{
        finishAc()
    }
    hideLoadingDialog()
}
