/*
 * Builds a four-byte payload of 0x04 followed by the red, green and blue bytes, logs the channels
 * in hex, and sends the payload twice, 30 ms apart, with opcode 0xE2 to meshAddr.
 */
package com.cyvatix.uled.rgb

import android.util.Log
import com.cyvatix.uled.tellink.TelinkLightService
import kotlinx.coroutines.delay

/**
 * 发送 RGB 颜色命令（间隔30ms发送两次）
 */
internal suspend fun changeColorSequence(
    activity: RGBCWSettingActivity,
    red: Byte,
    green: Byte,
    blue: Byte,
    isOnceSet:Boolean,
    meshAddr:Int
) {
    val bytes = byteArrayOf(
        0x04,
        red,
        green,
        blue)
    val string = String.format("R = %x, G = %x, B = %x",red,green,blue)

    Log.d("RGBCOLOR", string)
    // Both branches send the same pair of commands, so isOnceSet does not change what is sent.
    if (!isOnceSet) {
        TelinkLightService.Instance()?.sendCommandNoResponse(0xE2.toByte(),meshAddr, bytes)
        delay(30)// 间隔30ms后重发
        TelinkLightService.Instance()?.sendCommandNoResponse(0xE2.toByte(),meshAddr, bytes)
    }else {
        TelinkLightService.Instance()?.sendCommandNoResponse(0xE2.toByte(),meshAddr, bytes)
        delay(30)// 间隔30ms后重发
        TelinkLightService.Instance()?.sendCommandNoResponse(0xE2.toByte(),meshAddr, bytes)
    }
    // lastTime is recorded only after the second send.
    activity.lastTime = System.currentTimeMillis()
}
