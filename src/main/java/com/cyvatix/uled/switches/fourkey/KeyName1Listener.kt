/*
 * Handles a new name for key 1 by storing it and showing it on two labels.
 */
package com.cyvatix.uled.switches.fourkey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName1Listener(private val activity: ConfigS2FourSwitchActivity) : (String) -> Unit {

    override fun invoke(str: String) {
        val keyCount = 1
        // Key 1 maps to list index 0.
        activity.keyNameList[keyCount - 1] = str
        activity.findViewById<TextView>(R.id.tv_light_1).text = str
        activity.findViewById<TextView>(R.id.four_switch_b1).text = str
    }
}
