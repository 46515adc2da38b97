package com.cyvatix.uled.model

/**
 * A group chosen for a scene or a night light: its mesh address, name and icon resource.
 */
data class ItemGroup(
    var groupAddress: Int = 0,
    var gpName: String = "",
    var icon: Int = 0
)
