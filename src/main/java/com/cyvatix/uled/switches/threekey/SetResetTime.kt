/*
 * Shows a success toast, stores the reset time on the activity and on the saved switch record,
 * then sends it to the switch's mesh address.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun ConfigS2SmartThreeSwitchActivity.setResetTime(time:Int){
    ToastUtils.showShort(getString(R.string.config_success))
    resetTime = time
    val switchDao = DBUtils.getSwitchByID(switchDate?.id ?: -1)
    switchDao?.resetTime = time
    switchDao?.let { DBUtils.saveSwitch(it, false) }
    Commander.setResetTime(
        switchDate?.meshAddr ?: 0, time
    )
}
