/*
 * Applies a confirmed reset time in milliseconds to the activity, the stored switch record and the
 * device through Commander.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun setResetTimeOnConfirm(activity: ConfigS2SmartTwoSwitchActivity, millisecond: Int) {
    ToastUtils.showShort(activity.getString(R.string.config_success))
    activity.resetTime = millisecond
    // A null switch id becomes -1, and if no record comes back the database save is skipped.
    val switch = DBUtils.getSwitchByID(activity.switchDate?.id ?: -1)
    switch?.resetTime = millisecond
    switch?.let { switch1 -> DBUtils.saveSwitch(switch1, false) }
    Commander.setResetTime(activity.switchDate?.meshAddr ?: 0, millisecond)
}
