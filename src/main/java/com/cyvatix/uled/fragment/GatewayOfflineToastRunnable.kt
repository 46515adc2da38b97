/*
 * Shows the short gateway-offline toast, with the text taken from the fragment's resources.
 */
package com.cyvatix.uled.fragment

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R

internal class GatewayOfflineToastRunnable(private val fragment: BaseGroupFragment) : java.lang.Runnable {
    override fun run() {
        ToastUtils.showShort(fragment.getString(R.string.gate_way_offline))
    }
}
