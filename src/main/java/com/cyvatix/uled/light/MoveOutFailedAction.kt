/*
 * When a move-out fails, hides the loading dialog and then shows the move-out failure message as a
 * long toast.
 */
package com.cyvatix.uled.light

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

class MoveOutFailedAction(private val activity: NormalSettingActivity): () -> Unit {
    override fun invoke() {
        activity.hideLoadingDialog()
        ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed)
    }
}
