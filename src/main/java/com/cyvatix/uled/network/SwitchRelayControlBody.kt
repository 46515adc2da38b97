package com.cyvatix.uled.network

import java.io.Serializable

/**
 * Turns the relays of a smart switch through the router: the keys in the [keyIndex] bit mask
 * take the states of the same bits of [onOff].
 */
data class SwitchRelayControlBody(
    var ser_id: String,
    var meshType: Int,
    var meshAddr: Int,
    var keyIndex: Int,
    var onOff: Int
) : Serializable
