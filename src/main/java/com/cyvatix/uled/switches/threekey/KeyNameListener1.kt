/*
 * Stores the first key's new name at index 0 of the activity's key name list and shows it in both
 * tv_light_1 and four_switch_b1.
 */
package com.cyvatix.uled.switches.threekey

import android.widget.TextView
import com.cyvatix.uled.R

internal class KeyNameListener1(private val activity: ConfigE1SmartThreeSwitchActivity) :
	(String) -> Unit {
	override fun invoke(name: String) {
		activity.keyNameList[0] = name
		activity.findViewById<TextView>(R.id.tv_light_1).text = name
		activity.findViewById<TextView>(R.id.four_switch_b1).text = name
	}
}
