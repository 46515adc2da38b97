/*
 * Serializable body giving one mesh address an LCD backlight reset time of 1–30 seconds.
 */
package com.cyvatix.uled.network

import java.io.Serializable

/**
 * 设置LCD的背光重置时间
 */
data class SwitchSetLCDBackgroundLightBody(
    var ser_id: String,
    var meshAddr: Int,//mesh地址
    var backgroundLight:Int,//1~30S
): Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }
}
