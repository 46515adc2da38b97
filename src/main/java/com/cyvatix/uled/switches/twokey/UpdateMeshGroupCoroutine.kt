/*
 * After a successful group update, asks for a name on first configuration or closes the screen
 * when reconfiguring, then hides the loading dialog.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

suspend fun ConfigE1TwoSwitchActivity.updateMeshGroupCoroutine(){
    ToastUtils.showShort(this@updateMeshGroupCoroutine.getString( R.string.config_success))
    if (!isReConfig()){
        showRenameDialog(getSwitchDate(), false)
    }else{
        finishAc()
    }
    hideLoadingDialog()
}
