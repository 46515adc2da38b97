/*
 * Stores a new reset time in the activity and in the saved switch record, then sends it over the
 * mesh. The success toast appears before the command is sent.
 */
package com.cyvatix.uled.switches.sixkey

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

@SuppressLint("CheckResult")
internal fun ConfigS2SixSwitchActivity.setResetTime(time: Int) {
    ToastUtils.showShort(this@setResetTime.getString(R.string.config_success))
    resetTime = time
    val switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
    switch?.resetTime = time
    switch?.let { DBUtils.saveSwitch(it, false) }
    // Uses mesh address 0 when switchDate is null.
    Commander.setResetTime(switchDate?.meshAddr ?: 0, time)
}
