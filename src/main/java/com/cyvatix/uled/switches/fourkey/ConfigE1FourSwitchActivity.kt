/*
 * Supplies the shared key-switch screen with this switch's values only: its title, layout, four
 * key views paired by index with key ids, confirm button, product type and mode title view.
 */
package com.cyvatix.uled.switches.fourkey

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySwitchConfigActivity

/** The E1 four-key switch (product 119): four keys on groups or scenes. */
class ConfigE1FourSwitchActivity : KeySwitchConfigActivity() {
    override val titleRes = R.string.e1_four_switch
    override val keyViewIds = intArrayOf(R.id.four_switch_b1, R.id.four_switch_b2, R.id.four_switch_b3, R.id.four_switch_b4)
    /**
     * Each id pairs with the view at the same index in keyViewIds, so 0x42 and 0x45 are never
     * configured on this switch.
     */
    override val keyIds = intArrayOf(0x41, 0x43, 0x44, 0x46)
    override val useButtonId = R.id.four_switch_use_button
    override val productType = 119
    override val modeTitleId = R.id.four_switch_title

    override fun getSetLayoutId() = R.layout.e1_four_switch
}
