/*
 * Applies a new reset time for a one-key switch: shows success, records the value on the activity
 * and in the stored switch, then sends it to the device.
 */
package com.cyvatix.uled.switches.onekey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

class ResetTimeSetter(private val activity: ConfigS2SmartOneSwitchActivity, private val resetTime: Int) {

    fun execute() {
        ToastUtils.showShort(activity.getString(R.string.config_success))
        activity.resetTime = resetTime
        // Without switch data the lookup uses id -1, and the save runs only when a record comes
        // back.
        DBUtils.getSwitchByID(activity.switchDate?.id ?: -1)?.apply {
            this.resetTime = resetTime
        }?.let { DBUtils.saveSwitch(it, false) }

        Commander.setResetTime(activity.switchDate?.meshAddr?:0, resetTime)
    }
}
