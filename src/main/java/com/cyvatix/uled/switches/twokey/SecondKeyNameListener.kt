/*
 * Applies a new name for the second key by storing it and showing it in two labels.
 */
package com.cyvatix.uled.switches.twokey

import android.widget.TextView
import com.cyvatix.uled.R

class SecondKeyNameListener(private val activity: ConfigE1SmartTwoSwitchActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Index 1 is the second key; keyNameList must already hold at least two entries.
        activity.keyNameList[1] = it
        activity.findViewById<TextView>(R.id.tv_light_2).text = it
        activity.findViewById<TextView>(R.id.four_switch_b2).text = it
    }
}
