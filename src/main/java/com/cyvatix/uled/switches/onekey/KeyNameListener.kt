/*
 * Callback that records a new name as the first key's name and shows it in both key labels on the
 * activity's screen.
 */
package com.cyvatix.uled.switches.onekey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyNameListener(private val activity: ConfigE1SmartOneSwitchActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.keyNameList[0] = name
        activity.findViewById<TextView>(R.id.tv_light_1).text = name
        activity.findViewById<TextView>(R.id.four_switch_b1).text = name
    }
}
