/*
 * Handles a new name for key 3 by storing it and showing it on two labels.
 */
package com.cyvatix.uled.switches.fourkey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName3Listener(private val activity: ConfigS2FourSwitchActivity) : (String) -> Unit {

    override fun invoke(str: String) {
        val keyCount = 3
        // Key 3 maps to list index 2.
        activity.keyNameList[keyCount - 1] = str
        activity.findViewById<TextView>(R.id.tv_light_3).text = str
        activity.findViewById<TextView>(R.id.four_switch_b3).text = str
    }
}
