/*
 * Sends each prepared frame to the switch's mesh address with a growing gap between frames. After
 * a last pause it starts the mesh group update for the given type.
 */
package com.cyvatix.uled.switches.sixkey

import android.annotation.SuppressLint
import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.util.Arrays
import kotlinx.coroutines.delay

@SuppressLint("CheckResult")
internal suspend fun ConfigS2SixSwitchActivity.sendCommonFrames(byteArray: List<ByteArray>, type: Int) {
        var long = 1000L
        // each packet waits 300 ms longer than the one before it
        byteArray.forEach {
            // With three frames, the sends happen at about 1000, 2300 and 3900 ms.
            delay(long)
            LogUtils.v(TAG, "发送测试 " + Arrays.bytesToHexString(it, ","))
            TelinkLightService.Instance()
                .sendCommandNoResponse(0xF1.toByte(), mDeviceInfo?.meshAddress ?: 0, it)
            long += 300
        }
        delay(1500L)
        updateMeshGroup(type)
}
