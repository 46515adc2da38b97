/*
 * Serializable body naming an image by index, type and name for a target on one MAC.
 */
package com.cyvatix.uled.network

import java.io.Serializable

data class SwitchSendOnMircoImageLVGLBody(
    var ser_id: String,
    var macAddr: String,
    var targetIdx: Int,//目标索引
    var imageIdx: Int,//image索引
    var imageType: Int,
    var imageName: String
): Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }
}
