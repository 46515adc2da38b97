/*
 * Applies a reset time by toasting success, keeping it on the activity, saving it on the stored
 * switch and sending it through Commander.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun ConfigE1SmartTwoSwitchActivity.setResetTimeInDialog(resetTime: Int) {
    ToastUtils.showShort(getString(R.string.config_success))
    this.resetTime = resetTime
    // A null switchDate looks up id -1, and a null result skips the save.
    var switch = DBUtils.getSwitchByID(switchDate?.id ?: -1)
    switch?.resetTime = resetTime
    if (switch != null) DBUtils.saveSwitch(switch, false)
    // A null switchDate sends to mesh address 0.
    Commander.setResetTime(switchDate?.meshAddr ?: 0, resetTime)
}
