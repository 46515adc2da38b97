/*
 * Stores the second key's new name at index 1 of the activity's key name list and shows it in both
 * tv_light_2 and four_switch_b2.
 */
package com.cyvatix.uled.switches.threekey

import android.widget.TextView
import com.cyvatix.uled.R

internal class KeyNameListener2(private val activity: ConfigE1SmartThreeSwitchActivity) :
	(String) -> Unit {
	override fun invoke(name: String) {
		activity.keyNameList[1] = name
		activity.findViewById<TextView>(R.id.tv_light_2).text = name
		activity.findViewById<TextView>(R.id.four_switch_b2).text = name
	}
}
