/*
 * Serializable body carrying a raw byte payload addressed to one MAC address.
 */
package com.cyvatix.uled.network

import java.io.Serializable

data class SwitchSendOnMircoFontLVGLBody(
    var ser_id: String,
    var macAddr: String,
    var data:ByteArray,
): Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }
}
