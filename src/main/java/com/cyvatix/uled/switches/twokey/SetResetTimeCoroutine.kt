/*
 * Records a new reset time on the activity and in the stored switch record, then sends it to the
 * device; the success toast appears before the command is sent.
 */
package com.cyvatix.uled.switches.twokey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

internal class SetResetTimeCoroutine(
    private val activity: ConfigTwoSwitchActivity,
    private val time: Int
) {
    suspend operator fun invoke() {
        ToastUtils.showShort(activity.getString(R.string.config_success))
        activity.resetTime = time
        val switch = DBUtils.getSwitchByID(activity.getSwitchDate()?.id ?: -1)
        switch?.resetTime = time
        if (switch != null) {
            DBUtils.saveSwitch(switch, false)
        }
        // A missing mesh address falls back to 0.
        Commander.setResetTime(activity.getSwitchDate()?.meshAddr ?: 0, time)
    }
}
