package com.cyvatix.uled.model

/**
 * One built-in RGB gradient mode: its index, its name, and whether it is the running one.
 */
data class ItemRgbGradient(
    var id: Int = 0,
    var name: String = "",
    var select: Boolean = false
)
