/*
 * Closes the loading dialog and shows a short toast saying that deleting the switch failed.
 */
package com.cyvatix.uled.switches.n1switch

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

/**
 * 删除设备失败
 */
fun ConfigN1FourKeySmartSwitchActivity.showDeleteSwitchFailure(){
    hideLoadingDialog()
    ToastUtils.showShort(getString(R.string.delete_switch_fail))
}
