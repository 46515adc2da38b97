package com.cyvatix.uled.network.bean

import java.io.Serializable

/**
 * A region another account shared with this one: its name, device count, the sharing account
 * ([authorizer_id]) and whether it is the chosen one in a picker.
 */
data class RegionAuthorizeBean(
    var id: Int = 0,
    var name: String = "",
    var count_all: Int = 0,
    var authorizer_id: Int = 0,
    var is_selected: Boolean? = false
) : Serializable
