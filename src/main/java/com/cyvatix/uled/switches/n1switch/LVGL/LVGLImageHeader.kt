package com.cyvatix.uled.switches.n1switch.LVGL

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * LVGL 图像头 (lv_img_header_t)
 *
 * ## 结构体布局 (4 bytes, C 原始 bitfield 模型)
 *
 * ```
 * Bit Pos     Field
 *  0-4        cf: 5         颜色格式: true color, indexed, alpha
 *  5-7        always_zero: 3 总是 0
 *  8-9        reserved: 2   保留
 * 10-20       w: 11         图像宽度 (px)
 * 21-31       h: 11         图像高度 (px)
 * ```
 *
 * 字节序: 小端 (Little-Endian)
 *
 * @param cf LVGL 图像颜色格式 (5 bits, 0-31)
 * @param alwaysZero 保留字段, 总是 0 (3 bits)
 * @param reserved 保留字段, 总是 0 (2 bits)
 * @param w 图像宽度 (px, 11 bits, 0-2047)
 * @param h 图像高度 (px, 11 bits, 0-2047)
 */
data class LVGLImageHeader(
    val cf: Int,              // 5 bits (bit 0-4)
    val alwaysZero: Int = 0,  // 3 bits
    val reserved: Int = 0,    // 2 bits
    val w: Int,               // 11 bits (width)
    val h: Int                // 11 bits (height)
) {
    /**
     * Out-of-range values throw here, so the masks in toByteArray never silently discard bits.
     */
    init {
        require(cf in 0..31) { "cf must be 0-31 (5 bits)" }
        require(alwaysZero == 0) { "alwaysZero must be 0" }
        require(reserved == 0) { "reserved must be 0" }
        require(w in 0..2047) { "width must be 0-2047 (11 bits)" }
        require(h in 0..2047) { "height must be 0-2047 (11 bits)" }
    }

    companion object {

        // LVGL 颜色格式常量
        const val CF_INDEXED_1BIT = 6
        const val CF_INDEXED_2BIT = 7
        const val CF_INDEXED_4BIT = 8
        const val CF_INDEXED_8BIT = 9
        const val CF_TRUE_COLOR = 4
        const val CF_TRUE_COLOR_ALPHA = 5
        const val CF_ALPHA_1BIT = 10
        const val CF_ALPHA_2BIT = 11
        const val CF_ALPHA_4BIT = 12
        const val CF_ALPHA_8BIT = 13

        /**
         * 创建图像头 (alwaysZero 与 reserved 为 0)
         */
        fun create(cf: Int, w: Int, h: Int): LVGLImageHeader {
            // alwaysZero and reserved are passed explicitly as 0, because any other value fails
            // the init check.
            return LVGLImageHeader(cf = cf, alwaysZero = 0, reserved = 0, w = w, h = h)
        }
    }

    /**
     * 序列化为 4 字节小端
     *
     * Bit Pos Field    Source
     *  0-4     cf      cf & 0x1F
     *  5-7     az      alwaysZero & 0x07
     *  8-9     rsv     reserved & 0x03
     * 10-20    w       w & 0x7FF
     * 21-31    h       h & 0x7FF
     */
    fun toByteArray(): ByteArray {
        var bitField = 0

        bitField = bitField or (cf and 0x1F)
        bitField = bitField or ((alwaysZero and 0x07) shl 5)
        bitField = bitField or ((reserved and 0x03) shl 8)
        bitField = bitField or ((w and 0x7FF) shl 10)
        // An h of 1024 or more sets bit 31 and makes bitField negative. putInt still writes the
        // same 32-bit pattern.
        bitField = bitField or ((h and 0x7FF) shl 21)

        // Example: cf 4, w 100 and h 50 give 0x06419004, written as bytes 04 90 41 06.
        return ByteBuffer.allocate(4)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putInt(bitField)
            .array()
    }
}
