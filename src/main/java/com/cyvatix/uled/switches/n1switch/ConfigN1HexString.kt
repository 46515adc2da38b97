/*
 * Builds an uppercase hex string from a byte array, two digits per byte.
 */
package com.cyvatix.uled.switches.n1switch

/**
 * 字节数组转为大写十六进制字符串
 */
fun ConfigN1FourKeySmartSwitchActivity.toHexString(bytes: ByteArray): String {
    val sb = StringBuilder()
    for (byte in bytes) {
        // Masking with 0xff turns byte -1 into FF rather than a negative value.
        sb.append(String.format("%02X", byte.toInt() and 0xff))
    }
    return sb.toString()
}
