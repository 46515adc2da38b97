/*
 * Applies a new reset time: sets the activity field, saves it on the stored switch when one is
 * found, then sends it to the device.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun ConfigE1SmartOneSwitchActivity.applyResetTime(value: Int) {
    ToastUtils.showShort(this.getString(R.string.config_success))
    resetTime = value
    DBUtils.getSwitchByID(switchDate?.id ?: -1L)?.apply {
        this.resetTime = value
    }?.let {
        DBUtils.saveSwitch(it, false)
    }
    Commander.setResetTime(switchDate?.meshAddr ?: 0, value)
}
