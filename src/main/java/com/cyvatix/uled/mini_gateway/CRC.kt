package com.cyvatix.uled.mini_gateway

/**
 * The CRC-8 of the frames the app writes to the OnMicro BLE devices (N1/S3 display chip, mini
 * gateway) and of the bitmaps it sends them: polynomial 0x07, initial value 0, bits not reflected.
 */
object CRC {
    fun getCRC8(data: ByteArray): Int {
        var crc = 0
        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
            repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1 xor 0x07) and 0xFF else (crc shl 1) and 0xFF }
        }
        return crc
    }
}
