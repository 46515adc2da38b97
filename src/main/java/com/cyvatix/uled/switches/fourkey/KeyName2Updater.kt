/*
 * Stores a new name for the second key in slot 1 of the activity's name list and shows it in both
 * of that key's views.
 */
package com.cyvatix.uled.switches.fourkey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName2Updater(private val activity: ConfigE1SmartFourSwitchActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.keyNameList[1] = name
        activity.findViewById<TextView>(R.id.tv_light_2).text = name
        activity.findViewById<TextView>(R.id.four_switch_b2).text = name
    }
}
