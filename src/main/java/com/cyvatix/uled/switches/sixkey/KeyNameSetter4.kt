/*
 * Callable for key 4: it writes index 3 of keyNameList and updates both labels, so the stored list
 * and the screen show the same name.
 */
package com.cyvatix.uled.switches.sixkey

import android.widget.TextView
import com.cyvatix.uled.R

@Suppress("IMPLICIT_CAST_TO_ANY")
class KeyNameSetter4(private val activity: ConfigS2SixSwitchActivity):(String) -> Unit{

    override fun invoke(name: String) {
                activity.keyNameList[3]=name
                activity.findViewById<TextView>(R.id.tv_light_4).text = name
                activity.findViewById<TextView>(R.id.six_switch_b4).text = name
            }
}
