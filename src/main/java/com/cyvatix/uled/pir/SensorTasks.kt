package com.cyvatix.uled.pir

import android.widget.ImageView
import com.cyvatix.uled.R
import com.cyvatix.uled.tellink.BTCommandTools
import com.cyvatix.uled.tellink.HumanSensorReport
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.Parameters
import kotlinx.coroutines.delay

/** Time the radar sensor takes to restart after a factory reset. */
private const val SENSOR_RESTART_MS = 5000L

/**
 * Connects to the sensor with [params], 100 ms after the caller showed its progress (as the other
 * sensor pages do); the login shows as a status event, a failure as the caller's timeout.
 */
suspend fun connectSensorTask(params: Parameters?) {
    delay(100)
    params?.let { TelinkLightService.Instance()?.autoConnect(it) }
}

/**
 * After a factory reset: waits until the sensor has restarted, then lets the reset be used again
 * and reads the sensor's (restored) status into the page. Should the link have dropped meanwhile,
 * the page's status event reconnects it.
 */
suspend fun waitForRestart(activity: HumanSensorSettings) {
    delay(SENSOR_RESTART_MS)
    activity.findViewById<ImageView>(R.id.img_reset).isEnabled = true
    BTCommandTools.getHumanSensorStatus(HumanSensorReport.BASIC_STATUS_REPORT, activity.mDeviceInfo.meshAddress)
}
