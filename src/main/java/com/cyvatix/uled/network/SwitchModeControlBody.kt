/*
 * Serializable mode-setting body pairing a serial id and mesh address with a type code.
 */
package com.cyvatix.uled.network

import java.io.Serializable

/**
* 设置模式
 */
data class SwitchModeControlBody(
    var ser_id: String,
    var meshAddr: Int,//mesh地址
    var type : Int,//LCD,模块式:0; 按键式: 1;
): Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }
}
