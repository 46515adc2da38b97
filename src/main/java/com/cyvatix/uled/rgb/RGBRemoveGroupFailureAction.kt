/*
 * Callback for a failed removal of lights from a group: it closes the loading dialog and shows a
 * long failure toast.
 */
package com.cyvatix.uled.rgb

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

class RGBRemoveGroupFailureAction(private val activity: RGBSettingActivity) : () -> Unit {

    override fun invoke() {
        activity.hideLoadingDialog()
        ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed)
    }
}
