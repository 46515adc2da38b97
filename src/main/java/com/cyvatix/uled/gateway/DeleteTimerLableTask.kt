/*
 * Sends a delete command for one gateway tag to the gateway's mesh address through the Telink
 * service.
 */
package com.cyvatix.uled.gateway

import com.cyvatix.uled.gateway.bean.GwTagBean
import com.cyvatix.uled.tellink.TelinkLightService
import kotlinx.coroutines.delay

class DeleteTimerLableTask(private val currentTime: Long,
                           private val activity: GwEventListActivity,
                           private val gwTagBean: GwTagBean,
                           private val opcodedelete: Byte) {

    suspend fun run() {

        // Waits 400 ms when fewer than 400 ms separate currentTime from activity.lastTime; e.g.
        // 1000 and 800 differ by 200, so it waits.
        if (currentTime - activity.lastTime < 400) {
            delay(400)
        }

        var dataArr = ByteArray(8)
        // Only the low byte of tagId is sent, and the remaining seven bytes stay zero.
        dataArr[0] = gwTagBean.tagId.toInt().toByte()
        dataArr[1] = 0
        dataArr[2] = 0
        dataArr[3] = 0

        dataArr[4] = 0
        dataArr[5] = 0
        dataArr[6] = 0
        dataArr[7] = 0

        TelinkLightService.Instance()?.sendCommandResponse(opcodedelete,
                activity.dbGw?.meshAddr ?: 0, dataArr, "1")
    }
}
