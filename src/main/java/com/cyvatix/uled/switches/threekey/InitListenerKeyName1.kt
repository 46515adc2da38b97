/*
 * Stores the name passed to this function object in slot 0 of the activity's keyNameList and shows
 * it on two TextViews.
 */
package com.cyvatix.uled.switches.threekey

import android.widget.TextView
import com.cyvatix.uled.R

class InitListenerKeyName1(val activity: ConfigS2SmartThreeSwitchActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.keyNameList[0] = name
        activity.findViewById<TextView>(R.id.tv_light_1).text = name
        activity.findViewById<TextView>(R.id.six_switch_b1).text = name
    }
}
