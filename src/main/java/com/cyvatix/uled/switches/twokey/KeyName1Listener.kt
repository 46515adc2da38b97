/*
 * Callback that writes a key name into slot 0 of the activity's keyNameList and into both
 * TextViews for that key.
 */
package com.cyvatix.uled.switches.twokey

import android.widget.TextView
import com.cyvatix.uled.R

class KeyName1Listener(private val activity: ConfigS2SmartTwoSwitchActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        // Slot 0 must already exist in keyNameList, since this replaces an entry rather than
        // adding one.
        activity.keyNameList[0] = name
        activity.findViewById<TextView>(R.id.tv_light_1).text = name
        activity.findViewById<TextView>(R.id.four_switch_b1).text = name
    }
}
