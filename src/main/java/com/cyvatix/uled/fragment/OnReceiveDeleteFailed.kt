/*
 * Handles a failed delete of batch item j: hides the loading dialog only if j is deleteList's last
 * index, then shows a failure toast.
 */
package com.cyvatix.uled.fragment

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal class OnReceiveDeleteFailed(private val j: Int, private val fragment: BaseGroupFragment) :
        () -> Unit {
    override fun invoke() {
        if (j == fragment.deleteList.size - 1) {
            fragment.hideLoadingDialog()
        }
        ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed)
    }
}
