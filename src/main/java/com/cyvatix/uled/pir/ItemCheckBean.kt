package com.cyvatix.uled.pir

/** One row of a single-choice popup (PopupWindowAdapter): its text and whether it is the current choice. */
data class ItemCheckBean(var title: String?, var checked: Boolean)
