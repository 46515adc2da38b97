/*
 * Applies a reset time: shows success first, then updates the activity, the stored switch record
 * if found, and the device.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

fun applyResetTime(activity: ConfigS2FourSwitchActivity, resetTime: Int) {
    ToastUtils.showShort(activity.getString(R.string.config_success))

    run {
        activity.resetTime = resetTime
        DBUtils.getSwitchByID(activity.switchDate?.id ?: -1)?.apply {
            this.resetTime = resetTime
            DBUtils.saveSwitch(this, false)
        }
        // With no switch loaded, the command goes to mesh address 0.
        Commander.setResetTime(activity.switchDate?.meshAddr ?: 0, resetTime)

    }
}
