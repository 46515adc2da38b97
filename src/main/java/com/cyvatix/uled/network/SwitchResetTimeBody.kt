/*
 * Serializable body pairing a mesh address with a reset time commented as 1–30 seconds.
 */
package com.cyvatix.uled.network

import java.io.Serializable

data class SwitchResetTimeBody(
    var ser_id: String,
    var meshAddr: Int,//mesh地址
    var resetTime:Int,//1~30S
): Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }
}
