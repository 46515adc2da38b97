/*
 * Stores a chosen reset time on the activity and the saved switch, then sends it to the device;
 * the success toast appears before either step runs.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

suspend fun ConfigE1TwoSwitchActivity.setResetTimeDialogCoroutine(time:Int){
    ToastUtils.showShort(this@setResetTimeDialogCoroutine.getString(R.string.config_success))
    resetTime = time

    // With no matching switch, the lookup gives null and saving is skipped.
    DBUtils.getSwitchByID(getSwitchDate()?.id ?: -1).apply {
        this?.resetTime = time
    }?.let {
        DBUtils.saveSwitch(it, false)
    }

    Commander.setResetTime(getSwitchDate()?.meshAddr ?: 0, time)
}
