/*
 * Maps the numeric status codes returned by the firmware to enum constants. fromCode yields null
 * when no constant matches, while requireFromCode throws instead.
 */
package com.cyvatix.uled.switches.n1switch.LVGL

/**
 * LVGL 响应状态码枚举
 *
 * 固件返回的状态码范围 0~50
 */
enum class LVGLResponseCommand(val code: Int) {
    STATUS_NO_ERROR(0),

    STATUS_PACKAGE_CHECKSUM_ERROR(16),
    STATUS_PACKAGE_LENGTH_ERROR(17),
    STATUS_PACKAGE_HEAD_ERROR(18),
    STATUS_PACKAGE_TAIL_ERROR(19),
    STATUS_PACKAGE_DATA_ERROR(20),

    STATUS_FLASH_WRITE_CMD_IMAGE_ALREADY_EXIST(32),
    STATUS_FLASH_WRITE_CMD_TYPE_ERROR(33),
    STATUS_FLASH_WRITE_CMD_LENGTH_ERROR(34),
    STATUS_FLASH_WRITE_CMD_KEY_IDX_ERROR(35),
    STATUS_FLASH_WRITE_CMD_IMAGE_IDX_ERROR(36),
    STATUS_FLASH_WRITE_CMD_IMAGE_TYPE_ERROR(37),
    STATUS_FLASH_WRITE_CMD_UNICODE_NUM_ERROR(38),
    STATUS_FLASH_WRITE_NOT_ENOUGH_FLASH_SPACE(39),
    STATUS_FLASH_WRITE_BITMAP_IDX_MISMATCH(40),
    STATUS_FLASH_WRITE_BITMAP_SUM_MISMATCH(41),
    STATUS_FLASH_WRITE_BITMAP_SIZE_OVERFLOW(48),
    STATUS_FLASH_WRITE_FLASH_CACHE_OVERFLOW(49),
    STATUS_FLASH_WRITE_BITMAP_CRC_MISMATCH(50);

    companion object {
        /**
         * Scans every constant on each call; since all codes are distinct, at most one can match.
         */
        fun fromCode(code: Int): LVGLResponseCommand? = values().find { it.code == code }

        /**
         * Unknown codes raise IllegalArgumentException with the code shown in hex, e.g. 42 gives
         * "0x2a" and 1 gives "0x1".
         */
        fun requireFromCode(code: Int): LVGLResponseCommand =
            fromCode(code) ?: throw IllegalArgumentException("Unknown LVGL command code: 0x${code.toString(16)}")
    }
}
