package com.cyvatix.uled.network

import java.io.Serializable

/**
 * A router request about the switch at [meshAddr] that needs nothing else (image list, firmware
 * version); [ser_id] names it in the reply.
 */
data class SwitchSerIdBody(var ser_id: String, var meshAddr: Int) : Serializable
