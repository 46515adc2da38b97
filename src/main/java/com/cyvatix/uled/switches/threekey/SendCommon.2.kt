package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.util.Arrays
import kotlinx.coroutines.delay

suspend fun ConfigS2ThreeSwitchActivity.sendCommonData(byteArray: MutableList<ByteArray>?, type: Int) {
    var delayTime = 1000L
    byteArray?.forEach {
        // Gaps grow by 300 ms, so three commands go out at 1000, 2300 and 3900 ms.
        delay(delayTime)
        delayTime += 300
        LogUtils.v(TAG, "发送测试 ${Arrays.bytesToHexString(it, ",")}")
        TelinkLightService.Instance().sendCommandNoResponse(
            0xF1.toByte(),
            mDeviceInfo?.meshAddress ?: 0, it
        )
    }
    delay(1500)
    updateMeshGroup(type)
}
