/*
 * Failure callback for removing lights from a group.
 */
package com.cyvatix.uled.rgb

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

/**
 * Hides the activity's loading dialog, then shows a long toast.
 */
class RemoveGroupFailureAction(private val activity: RGBCWSettingActivity) : Function0<Unit> {
    override fun invoke() {
        activity.hideLoadingDialog()
        ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed)
    }
}
