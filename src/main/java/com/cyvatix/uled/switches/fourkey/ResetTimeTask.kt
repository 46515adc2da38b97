/*
 * Sets a new reset time by showing a success toast and storing the level on the activity and in
 * the saved switch record, then sending it to the device.
 */
package com.cyvatix.uled.switches.fourkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

class ResetTimeTask(private val activity: ConfigE1SmartFourSwitchActivity, private val level: Int) {
    suspend fun run() {
        ToastUtils.showShort(activity.getString(R.string.config_success))
        activity.resetTime = level
        val switch = DBUtils.getSwitchByID(activity.getSwitchDate()?.id ?: -1)
        switch?.resetTime = level
        if (switch != null) {
            DBUtils.saveSwitch(switch, false)
        }
        // The device command is sent only after the local state and database are updated, using
        // mesh address 0 when there is no switch data.
        Commander.setResetTime(activity.getSwitchDate()?.meshAddr ?: 0, level)
    }
}
