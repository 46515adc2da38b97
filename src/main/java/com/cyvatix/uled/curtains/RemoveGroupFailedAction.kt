/*
 * Closes the loading dialog and shows the move-out-failed message as a long toast.
 */
package com.cyvatix.uled.curtains

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal class RemoveGroupFailedAction (private val activity: WindowCurtainsActivity) : Function0<Unit> {

    override fun invoke() {
        activity.hideLoadingDialog()
        ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed)
    }
}
