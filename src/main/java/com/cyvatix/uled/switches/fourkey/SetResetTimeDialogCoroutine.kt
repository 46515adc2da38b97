/*
 * Stores a chosen reset time in the activity and the saved switch record, then sends it to the
 * device.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

suspend fun ConfigFourSwitchActivity.setResetTimeDialogCoroutine(position: Int) {
    // The success toast is shown before the update is applied.
    ToastUtils.showShort(this.getString(R.string.config_success))
    resetTime = position
    val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
    switch?.resetTime = position
    switch?.let { DBUtils.saveSwitch(it, false) }
    Commander.setResetTime(switchDate?.meshAddr ?: 0, position)
}
