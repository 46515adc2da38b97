/*
 * Maps each command byte of the image and font download protocol to an enum constant and back;
 * fromCode returns null for an unknown byte, while requireFromCode throws instead.
 */
package com.cyvatix.uled.switches.n1switch.LVGL

/**
 * LVGL image/font download command codes for OM6621 BLE.
 */
enum class LVGLCommand(val code: Int) {
    BLE_CMD_INVALID(0x00),

    // ---- Image Download ----
    BLE_CMD_IMAGE_SET(0x01),
    BLE_CMD_LVGL_IMAGE_DOWNLOAD_START(0x02),
    BLE_CMD_LVGL_IMAGE_DOWNLOAD_BITMAP_DSC(0x03),
    BLE_CMD_LVGL_IMAGE_DOWNLOAD_END(0x04),

    // ---- Font Download ----
    BLE_CMD_FONT_SET(0x05),
    BLE_CMD_LVGL_FONT_DOWNLOAD_START(0x06),
    BLE_CMD_LVGL_FONT_DOWNLOAD_UNICODE_LIST(0x07),
    BLE_CMD_LVGL_FONT_DOWNLOAD_GLYPH_DSC(0x08),
    BLE_CMD_LVGL_FONT_DOWNLOAD_BITMAP_DSC(0x09),
    BLE_CMD_LVGL_FONT_DOWNLOAD_END(0x0A),

    // ---- OM6621 version / existing image query ----
    BLE_CMD_OM6621_VERSION_GET(0x0B),
    BLE_CMD_EXISTING_IMAGE_IDX_GET(0x0C),

    // ---- Mesh / Reply passthrough ----
    BLE_CMD_MESH_CMD_PASSTHROUGH(0x10),
    BLE_CMD_MESH_REPLY_PASSTHROUGH(0x11),

    // ---- Common reply ----
    BLE_CMD_COMMON_REPLY(0xA0);

    companion object {
        /**
         * Linear scan over all constants; the codes are distinct, so at most one matches.
         */
        fun fromCode(code: Int): LVGLCommand? =
            values().firstOrNull { it.code == code }

        /**
         * The message shows the code in lowercase hex, so 160 resolves to BLE_CMD_COMMON_REPLY
         * while 32 throws with "Unknown LVGL command code: 0x20".
         */
        fun requireFromCode(code: Int): LVGLCommand =
            fromCode(code) ?: throw IllegalArgumentException("Unknown LVGL command code: 0x${code.toString(16)}")
    }
}
