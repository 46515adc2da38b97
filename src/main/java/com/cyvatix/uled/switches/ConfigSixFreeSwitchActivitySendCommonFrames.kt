/*
 * Sends a list of key frames over the mesh to the activity's switch, one at a time with growing
 * gaps, then hands the given type to updateMeshGroup.
 */
package com.cyvatix.uled.switches

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.util.Arrays
import kotlinx.coroutines.delay

suspend fun ConfigSixFreeSwitchActivity.sendCommonFrames(
    byteArray: List<ByteArray>,
    type: Int
) {
    // Gaps grow by 300 ms: three packets wait 1000, 1300, 1600 ms, then 1500 ms before
    // updateMeshGroup.
    var delayTime = 1000L;
    for (bytes in byteArray) {
        delay(delayTime)
        LogUtils.v(TAG, "发送测试 ${Arrays.bytesToHexString(bytes, ",")}")
        TelinkLightService.Instance()
            .sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, bytes)
        delayTime += 300
    }

    delay(1500)
    updateMeshGroup(type)
}
