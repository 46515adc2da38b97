/*
 * Fits a one-key layout into the shared key-switch screen. With a single mode, the mode icon stays
 * hidden and the key only takes groups.
 */
package com.cyvatix.uled.switches

import com.cyvatix.uled.R

/** The plain switches (products 32 and 34): their key drives one group. */
open class ConfigNormalSwitchActivity : KeySwitchConfigActivity() {
    override val titleRes = R.string.normal_switch
    override val keyViewIds = intArrayOf(R.id.select_group)
    override val keyTextIds = intArrayOf(R.id.group_name)
    override val keyIds = intArrayOf(0x21)
    /**
     * A single key makes one five-byte frame.
     */
    override val useButtonId = R.id.fab
    override val productType get() = mDeviceInfo?.productUUID ?: 32
    override val modes = intArrayOf(0)

    override fun getSetLayoutId() = R.layout.activity_switch_group
}
