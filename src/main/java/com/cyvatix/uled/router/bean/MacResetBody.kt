package com.cyvatix.uled.router.bean

import java.io.Serializable

/**
 * Factory reset of the router or mini gateway [macAddr] through the server.
 */
data class MacResetBody(
    var macAddr: String,
    var meshAddr: Int,
    var meshType: Int,
    var ser_id: String
) : Serializable
