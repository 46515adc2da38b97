/*
 * Handles a new name for key 2 by storing it and showing it on two labels.
 */
package com.cyvatix.uled.switches.fourkey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName2Listener(private val activity: ConfigS2FourSwitchActivity) : (String) -> Unit {

    override fun invoke(str: String) {
        val keyCount = 2
        // Key 2 maps to list index 1.
        activity.keyNameList[keyCount - 1] = str
        activity.findViewById<TextView>(R.id.tv_light_2).text = str
        activity.findViewById<TextView>(R.id.four_switch_b2).text = str
    }
}
