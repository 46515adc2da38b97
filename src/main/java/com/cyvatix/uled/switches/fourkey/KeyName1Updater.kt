/*
 * Stores a new name for the first key in slot 0 of the activity's name list and shows it in both
 * of that key's views.
 */
package com.cyvatix.uled.switches.fourkey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName1Updater(private val activity: ConfigE1SmartFourSwitchActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.keyNameList[0] = name
        activity.findViewById<TextView>(R.id.tv_light_1).text = name
        activity.findViewById<TextView>(R.id.four_switch_b1).text = name
    }
}
