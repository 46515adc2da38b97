/*
 * Records a new reset time in the activity, in the stored switch record and on the device.
 */
package com.cyvatix.uled.switches.sixkey

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils

/**
 * 设置复位时间
 * @param time Int 复位时间
 */
internal fun ConfigSixSwitchActivity.applyResetTime(time: Int) {
        ToastUtils.showShort(getString(R.string.config_success))
        resetTime = time
        // let runs even when the id is null; -1L is then looked up, and a null result skips the
        // save.
        switchDate?.id.let {
            val switchByID = DBUtils.getSwitchByID(it ?: -1L)
            switchByID?.resetTime = time
            switchByID?.let { it2 -> DBUtils.saveSwitch(it2, false) }
        }
        Commander.setResetTime(this.switchDate?.meshAddr ?: 0, time)

}
