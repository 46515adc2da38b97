/*
 * Handles a new name for key 4 by storing it and showing it on two labels.
 */
package com.cyvatix.uled.switches.fourkey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName4Listener(private val activity: ConfigS2FourSwitchActivity) : (String) -> Unit {

    override fun invoke(str: String) {
        val keyCount = 4
        // Key 4 maps to list index 3.
        activity.keyNameList[keyCount - 1] = str
        activity.findViewById<TextView>(R.id.tv_light_4).text = str
        activity.findViewById<TextView>(R.id.four_switch_b4).text = str
    }
}
