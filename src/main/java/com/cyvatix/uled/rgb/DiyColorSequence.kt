/*
 * Sends a white level and a brightness to the current group or light, then sets its RGB color, and
 * outside route mode stores the new brightness and color on the local model. Each level is sent
 * twice with 30 ms gaps.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.tellink.TelinkLightService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 发送自定义颜色的白光和亮度命令，然后设置颜色
 */
internal suspend fun diyColorSequence(
    activity: RGBCWSettingActivity,
    w: Ref.IntRef,
    brightness: Ref.IntRef,
    red: Int,
    green: Int,
    blue: Int,
    color: Int
) {
    try {
        val dstAddr: Int
        // A null group or light here throws a NullPointerException, which the catch below does not
        // handle.
        dstAddr = if (activity.currentShowGroupSetPage) {
            activity.group?.meshAddr!!
        } else {
            activity.light?.meshAddr!!
        }
        // toByte keeps only the low 8 bits, so 300 would be sent as 44.
        val byteColorLight = w.element.toByte()
        val byteBrightness = brightness.element.toByte()
        val bytesColor = byteArrayOf(
            byteColorLight)
        val bytesBrightness = byteArrayOf(
            byteBrightness)
        // The w value is sent with opcode 0xFA, the brightness with 0xD2.
        TelinkLightService.Instance()?.sendCommandNoResponse(0xFA.toByte(), dstAddr, bytesColor)
        delay(30)

        // 再发一次
        TelinkLightService.Instance()?.sendCommandNoResponse(0xFA.toByte(), dstAddr, bytesColor)
        delay(30)  // 间隔30ms

        // 然后设置亮度
        TelinkLightService.Instance()?.sendCommandNoResponse(0xD2.toByte(), dstAddr, bytesBrightness)
        delay(30)

        // 再发一次亮度
        TelinkLightService.Instance()?.sendCommandNoResponse(0xD2.toByte(), dstAddr, bytesBrightness)
        delay(30)  // 间隔30ms

        activity.changeColor(red, green, blue, true)

        // Constant.IS_ROUTE_MODE时不进行local更新,router模式同样不进行local更新
        if (!Constant.IS_ROUTE_MODE) {
            //更新本地 brightness 和 color
            if (activity.currentShowGroupSetPage) {
                // The full Int brightness is stored, not the truncated byte that was sent.
                activity.group?.brightness = brightness.element
                activity.group?.color = color
            } else {
                activity.light?.brightness = brightness.element
                activity.light?.color = color
            }
        }
    } catch (e: InterruptedException) {
        // Only InterruptedException is caught and printed; other exceptions propagate.
        e.printStackTrace()
    }
}
