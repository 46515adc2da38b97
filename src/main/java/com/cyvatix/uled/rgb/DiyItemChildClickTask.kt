/*
 * Applies a custom colour to the group or light being shown. It clamps white and brightness and
 * sends each twice, 30 ms apart. It then sets the RGB colour through the activity and copies
 * brightness and colour into the in-memory model unless route mode is on.
 */
package com.cyvatix.uled.rgb

import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.tellink.TelinkLightService
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DiyItemChildClickTask(
        private val activity: RGBSettingActivity,
        private val w: Ref.IntRef,
        private val brightness: Ref.ObjectRef<Int?>,
        private val red: Int,
        private val green: Int,
        private val blue: Int,
        private val color: Int
) {
    suspend fun run() {
        try {
            // On the group page the group's mesh address is the target; otherwise the single
            // light's is.
            var meshAddr = if (activity.currentShowGroupSetPage) activity.group!!.meshAddr else activity.light!!.meshAddr
            //过一遍算法防止用户越过极值
            w.element = activity.isZeroOrHundred(w.element)
            // A null brightness is treated as 0 before clamping.
            brightness.element = activity.isZeroOrHundred(brightness.element ?: 0)
            val paramsWhite = byteArrayOf(w.element.toByte())
            val paramsBright = byteArrayOf(brightness.element!!.toByte())
            TelinkLightService.Instance()?.sendCommandNoResponse(0xFA.toByte(), meshAddr, paramsWhite)
            delay(30)
            TelinkLightService.Instance()?.sendCommandNoResponse(0xFA.toByte(), meshAddr, paramsWhite)
            delay(30)
            TelinkLightService.Instance()?.sendCommandNoResponse(0xD2.toByte(), meshAddr, paramsBright)
            delay(30)
            TelinkLightService.Instance()?.sendCommandNoResponse(0xD2.toByte(), meshAddr, paramsBright)
            delay(30)
            activity.changeColor(red, green, blue, true)
            // In route mode the local group or light model is left unchanged.
            if (!Constant.IS_ROUTE_MODE) {
                if (activity.currentShowGroupSetPage) {
                    activity.group?.brightness = brightness.element!!
                    activity.group?.color = color
                } else {
                    activity.light?.brightness = brightness.element!!
                    activity.light?.color = color
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
