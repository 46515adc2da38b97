/*
 * Shows success, then stores the new reset time on the screen, in the locally saved switch record
 * and on the device through a mesh command.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

 fun ConfigE1OneSwitchActivity.applyResetTimeSetting(it: Int) {
    ToastUtils.showShort(getString(R.string.config_success))
    resetTime = it
    var localSwitch = DBUtils.getSwitchByID(this.getSwitchDate()?.id ?: -1)
    localSwitch?.resetTime = it
    localSwitch?.let { DBUtils.saveSwitch(it, false) }
    Commander.setResetTime(getSwitchDate()?.meshAddr ?: 0, it)
}
