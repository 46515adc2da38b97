/*
 * Plain data holder for one selectable key function entry.
 */
package com.cyvatix.uled.switches.n1switch.LVGL

data class KeyFunctionBean(
    val title: String,
    val description: String,
    var isSelected: Boolean,
    var isExist: Boolean?
)
