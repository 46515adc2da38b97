/*
 * Stores the third key's new name at index 2 of the activity's key name list and shows it in both
 * tv_light_3 and four_switch_b3.
 */
package com.cyvatix.uled.switches.threekey

import android.widget.TextView
import com.cyvatix.uled.R

internal class KeyNameListener3(private val activity: ConfigE1SmartThreeSwitchActivity) :
	(String) -> Unit {
	override fun invoke(name: String) {
		activity.keyNameList[2] = name
		activity.findViewById<TextView>(R.id.tv_light_3).text = name
		activity.findViewById<TextView>(R.id.four_switch_b3).text = name
	}
}
