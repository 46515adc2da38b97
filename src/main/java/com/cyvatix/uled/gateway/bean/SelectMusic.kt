package com.cyvatix.uled.gateway.bean

import com.cyvatix.uled.switches.superswitch.bean.KeyMusics

/** A music of a super switch in a pick list, and whether it is picked. */
class SelectMusic(var keyMusics: KeyMusics, var selected: Boolean)
