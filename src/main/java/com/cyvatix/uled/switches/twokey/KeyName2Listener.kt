/*
 * Callback that writes a key name into slot 1 of the activity's keyNameList and into both
 * TextViews for that key.
 */
package com.cyvatix.uled.switches.twokey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName2Listener(private val activity: ConfigS2SmartTwoSwitchActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        // Slot 1 must already exist in keyNameList, since this replaces an entry rather than
        // adding one.
        activity.keyNameList[1] = name
        activity.findViewById<TextView>(R.id.tv_light_2).text = name
        activity.findViewById<TextView>(R.id.four_switch_b2).text = name
    }
}
