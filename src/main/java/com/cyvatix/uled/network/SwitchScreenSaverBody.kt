package com.cyvatix.uled.network

import java.io.Serializable

/**
 * Screen saver of a display switch through the router: its brightness and the idle time before
 * it starts.
 */
data class SwitchScreenSaverBody(
    var ser_id: String,
    var meshAddr: Int,
    var screenSaverBri: Int,
    var screenSaverTime: Int
) : Serializable
