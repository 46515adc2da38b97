package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun ConfigS2ThreeSwitchActivity.applyResetTime(value: Int) {
    ToastUtils.showShort(getString(R.string.config_success))
    resetTime = value
    // The record is saved before the command is sent, and no reply is awaited.
    val switchByID = DBUtils.getSwitchByID(switchDate?.id ?: -1)
    switchByID?.resetTime = value
    switchByID?.let { DBUtils.saveSwitch(it, false) }
    Commander.setResetTime(switchDate?.meshAddr ?: 0, value)
}
