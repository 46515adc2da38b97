/*
 * Data for one adjustable setting row: display fields, value, min..max range, unit and cmd.
 */
package com.cyvatix.uled.pir

import com.cyvatix.uled.tellink.HumanSensorSet

data class AdvanceSettingItem(
    val id: Int,
    val img: Int,
    val title: String,
    val value: Int,
    val min: Int,
    val max: Int,
    val unit: String,
    val cmd: HumanSensorSet
)
