package com.cyvatix.uled.network

import java.io.Serializable

/**
 * Sets one key of a display switch through the router: its function and the two reserve bytes
 * (group address high/low byte, or scene id).
 */
data class SwitchKeyFunctionBody(
    var ser_id: String,
    var meshAddr: Int,
    var keyId: Int,
    var keyFunctionType: Int,
    var featureId: Int,
    var reserveValue_A: Int,
    var reserveValue_B: Int
) : Serializable
