/*
 * Applies a new name for the first key by storing it and showing it in two labels.
 */
package com.cyvatix.uled.switches.twokey

import android.widget.TextView
import com.cyvatix.uled.R

class FirstKeyNameListener(private val activity: ConfigE1SmartTwoSwitchActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Index 0 is the first key; keyNameList must already hold at least one entry.
        activity.keyNameList[0] = it
        activity.findViewById<TextView>(R.id.tv_light_1).text = it
        activity.findViewById<TextView>(R.id.four_switch_b1).text = it
    }
}
