package com.cyvatix.uled.switches

import com.cyvatix.uled.R

/** The double-touch switch (product 39): a left and a right key, each on a group or a scene. */
class DoubleTouchSwitchActivity : KeySwitchConfigActivity() {
    override val titleRes = R.string.double_group_switch
    override val keyViewIds = intArrayOf(R.id.switch_double_touch_left, R.id.switch_double_touch_right)
    override val keyTextIds = intArrayOf(R.id.switch_double_touch_left_tv, R.id.switch_double_touch_right_tv)
    override val keyIds = intArrayOf(0x21, 0x22)
    override val useButtonId = R.id.switch_double_touch_use_button
    override val productType = 39

    override fun getSetLayoutId() = R.layout.activity_switch_double_touch
}
