/*
 * Sends each byte array to the activity's mesh device as an opcode 0xF1 command with no reply
 * expected, spacing the sends out. After the last send it waits 1500 ms and calls updateMeshGroup
 * with the given type.
 */
package com.cyvatix.uled.switches.threekey

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.util.Arrays
import kotlinx.coroutines.delay

suspend fun ConfigS2SmartThreeSwitchActivity.sendCommonInBackground(byteArray: MutableList<ByteArray>, type: Int) {
    // The wait before each send starts at 1000 ms and grows by 300 ms, so three commands wait
    // 1000, 1300 and 1600 ms.
    var time: Long = 1000
    byteArray.forEach { byte ->
        delay(time)
        LogUtils.v(
            TAG, "发送测试 ${Arrays.bytesToHexString(
                byte,
                ","
            )}"
        )
        TelinkLightService.Instance().sendCommandNoResponse(
            0xF1.toByte(),
            mDeviceInfo?.meshAddress ?: 0,
            byte
        )
        time += 300

    }
    delay(1500)
    updateMeshGroup(type)
}

suspend fun ConfigS2ThreeSwitchActivity.sendCommonData(byteArray: MutableList<ByteArray>?, type: Int) {
    var delayTime = 1000L
    // A null list sends nothing, but the wait and updateMeshGroup still run.
    byteArray?.forEach {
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
