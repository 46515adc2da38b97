/*
 * Fits the eight-key layout into the shared key-switch screen. Views and frame key ids pair up by
 * index, so the eight keys go out in four 0xF1 frames of two keys each.
 */
package com.cyvatix.uled.switches

import com.cyvatix.uled.R

/** The eight-key switch (product 40, and 33 with a "B8SS" firmware): eight keys on groups or scenes. */
class ConfigEightSwitchActivity : KeySwitchConfigActivity() {
    override val titleRes = R.string.eight_key_switch
    override val keyViewIds = intArrayOf(R.id.eight_switch_b1, R.id.eight_switch_b2, R.id.eight_switch_b3, R.id.eight_switch_b4,
        R.id.eight_switch_b5, R.id.eight_switch_b6, R.id.eight_switch_b7, R.id.eight_switch_b8)
    /**
     * These are key ids 0x21 to 0x28 in view order; stored key records are matched back to a view
     * by their position here.
     */
    override val keyIds = intArrayOf(0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28)
    override val useButtonId = R.id.eight_switch_use_button
    /**
     * Falls back to 40 only when no device info was passed in.
     */
    override val productType get() = mDeviceInfo?.productUUID ?: 40
    override val modeTitleId = R.id.eight_switch_title

    override fun getSetLayoutId() = R.layout.eight_switch
}
