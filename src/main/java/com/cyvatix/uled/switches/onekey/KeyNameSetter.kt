/*
 * Serves as a name callback that stores the first key's name on the activity and shows it in both
 * key labels.
 */
package com.cyvatix.uled.switches.onekey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyNameSetter(private val activity: ConfigS2SmartOneSwitchActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.keyNameList[0] = name
        activity.findViewById<TextView>(R.id.tv_light_1).text = name
        activity.findViewById<TextView>(R.id.four_switch_b1).text = name
    }
}
