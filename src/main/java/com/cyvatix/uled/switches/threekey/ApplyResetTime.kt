/*
 * Stores a new reset time for the E1 or S2 three-key switch: it shows a success toast, sets the
 * activity field, saves the time to the switch record when one is found, and then sends it through
 * Commander.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun applyResetTime(activity: ConfigE1ThreeSwitchActivity, time: Int) {
    // The toast appears before the save and the command, so it does not reflect whether they
    // worked.
    ToastUtils.showShort(activity.getString(R.string.config_success))

    activity.resetTime = time

    val switch = DBUtils.getSwitchByID(activity.getSwitchDate()?.id ?: -1L)
    switch?.resetTime = time
    if (switch != null) {
        DBUtils.saveSwitch(switch, false)
    }
    Commander.setResetTime(activity.getSwitchDate()?.meshAddr ?: 0, time)
}

fun ConfigS2ThreeSwitchActivity.applyResetTime(value: Int) {
    ToastUtils.showShort(getString(R.string.config_success))
    resetTime = value
    val switchByID = DBUtils.getSwitchByID(switchDate?.id ?: -1)
    switchByID?.resetTime = value
    switchByID?.let { DBUtils.saveSwitch(it, false) }
    Commander.setResetTime(switchDate?.meshAddr ?: 0, value)
}
