/*
 * Carries serializable ssid, password, MAC, time-zone hour/minute and ser_id values.
 */
package com.cyvatix.uled.router.bean

import java.io.Serializable

class WifiBean (
    val macAddr: String,
    val ssid: String,
    val pwd: String,
    val timeZoneHour: Int,
    val timeZoneMin: Int,
    val ser_id: String
) : Serializable
