package com.cyvatix.uled.switches.n1switch.LVGL

/**
 * LVGL 字库描述符
 *
 * ## 字节布局 (8 bytes)
 *
 * ```
 * Byte 0: bitmap_index [7:0]
 * Byte 1: bitmap_index [15:8]
 * Byte 2: adv_w [3:0] (高 4 位) | bitmap_index [19:16] (低 4 位)
 * Byte 3: adv_w [11:4]
 * Byte 4: box_w [7:0]
 * Byte 5: box_h [7:0]
 * Byte 6: ofs_x [7:0] (signed)
 * Byte 7: ofs_y [7:0] (signed)
 * ```
 *
 * NOTE: 此结构需要手动 bit parsing
 *
 * @param bitmapIndex 字形位图在位图段内的起始索引 (0~0xFFFFF)
 * @param advW 字形前进宽度 (0~0xFFF) / Advance width
 * @param boxW 字形 bounding box 宽度 (0-255) / Bounding box width
 * @param boxH 字形 bounding box 高度 (0-255) / Bounding box height
 * @param ofsX 字形 X 方向偏移 (-128~127) / X offset
 * @param ofsY 字形 Y 方向偏移 (-128~127) / Y offset
 */
data class LVGLFont(
    val bitmapIndex: Long,
    val advW: Int,
    val boxW: Int,
    val boxH: Int,
    val ofsX: Int,
    val ofsY: Int
) {

    companion object {
        const val SIZE_BYTES = 8

        /**
         * 从 8 字节数据解析 LVGLFont (布局见类说明)
         */
        fun fromByteArray(data: ByteArray): LVGLFont {
            // Bytes past the first eight are ignored. A shorter array throws
            // IllegalArgumentException before any field is read.
            require(data.size >= SIZE_BYTES) { "Data must be at least $SIZE_BYTES bytes" }

            // 1. 计算 ADV W (12-bit)
            val advW = ((data[2].toInt() and 0xF0) shr 4) or ((data[3].toInt() and 0xFF) shl 4)

            // 2. 计算 BBITMAP (20-bit)
            val bitmapIndex = (data[0].toLong() and 0xFF) or
                             ((data[1].toLong() and 0xFF) shl 8) or
                             ((data[2].toLong() and 0x0F) shl 16)

            // 3. 计算 BW (8-bit)
            val bw = data[4].toInt() and 0xFF

            // 4. 计算 BH (8-bit)
            val bh = data[5].toInt() and 0xFF

            // 5. 计算 OFS X/Y (8-bit, signed)
            val ofsX = data[6].toInt() // 直接转为 signed byte
            // Byte.toInt() sign-extends, so 0xFF becomes -1. Masking with 0xFF here would give
            // 255, which the init check would reject.
            val ofsY = data[7].toInt() // 直接转为 signed byte

            // Each parsed field is masked to its bit width, so data read here always passes the
            // init range checks.
            return LVGLFont(bitmapIndex, advW, bw, bh, ofsX, ofsY)
        }
    }

    /**
     * These ranges ensure the masks and toByte casts in toByteArray drop no bits, so
     * fromByteArray(toByteArray()) returns an equal object.
     */
    init {

        require(bitmapIndex in 0L..1048575L) { "bitmapIndex must be 0 ~ 1048575 (20-bit unsigned)" }
        require(advW in 0..4095) { "advW must be 0 ~ 4095 (12-bit unsigned)" }
        require(boxW in 0..255) { "boxW must be 0-255 (8 bits)" }
        require(boxH in 0..255) { "boxH must be 0-255 (8 bits)" }
        require(ofsX in -128..127) { "ofsX must be -128 ~ 127 (8-bit signed)" }
        require(ofsY in -128..127) { "ofsY must be -128 ~ 127 (8-bit signed)" }
    }

    /**
     * 序列化为 8 字节 (布局见类说明)
     */
    fun toByteArray(): ByteArray {

        // 1. Byte 0 和 1: BBITMAP [15:0]
        val b0 = (bitmapIndex and 0xFF).toByte()                          // BBITMAP [7:0]
        val b1 = ((bitmapIndex shr 8) and 0xFF).toByte()                  // BBITMAP [15:8]

        // 2. Byte 2: BBITMAP [19:16] + ADV W [3:0]
        val b2 = (((bitmapIndex shr 16) and 0x0F).toInt() or ((advW and 0x0F) shl 4)).toByte()

        // 3. Byte 3: ADV W [11:4]
        val b3 = ((advW shr 4) and 0xFF).toByte()                         // ADV W [11:4]

        // 4. Byte 4 & 5: BW, BH
        val b4 = boxW.toByte()
        val b5 = boxH.toByte()

        // 5. Byte 6 & 7: OFS X, OFS Y
        val b6 = ofsX.toByte()
        val b7 = ofsY.toByte()

        // Example: bitmapIndex 0x12345 and advW 0xABC give 45 23 C1 AB in bytes 0-3; byte 2
        // carries advW's low nibble in its high half.
        return byteArrayOf(b0, b1, b2, b3, b4, b5, b6, b7)
    }
}
