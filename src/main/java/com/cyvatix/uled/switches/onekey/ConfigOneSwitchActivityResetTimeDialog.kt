/*
 * Shows success, then stores the new reset time on the activity and in the saved switch record
 * before sending it to the switch's mesh address, which falls back to 0 when switchDate is null.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun ConfigOneSwitchActivity.applyResetTime(time: Int) {
    ToastUtils.showShort(getString(R.string.config_success))
    resetTime = time
    DBUtils.getSwitchByID(switchDate?.id ?: -1L)?.apply {
        resetTime = time
    }?.let {
        DBUtils.saveSwitch(it, false)
    }
    Commander.setResetTime(switchDate?.meshAddr ?: 0, time)
}
