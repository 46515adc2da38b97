package com.cyvatix.uled.network

import java.io.Serializable

/**
 * Result of a router's firmware upgrade: [status] 0 = done; otherwise [failedCode] says why
 * (5 = the firmware is already the newest).
 */
data class RouterOTAResultBean(
    var macAddr: String = "",
    var status: Int = 0,
    var failedCode: Int = 0
) : Serializable
