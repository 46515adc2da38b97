/*
 * Mutable record of a mini gateway's identity, status, firmware version, online and offline times,
 * and time-zone offset split into hours and minutes. Every field is nullable and defaults to null,
 * so partial data still constructs.
 */
package com.cyvatix.uled.mini_gateway.bean.dto

data class MiniGatewayDTO(
        var name: String? = null,
        var macAddr: String? = null,
        var productUUID: Int? = null,
        var state: Int? = null,
        var version: String? = null,
        var lastOnlineTime: String? = null,
        var lastOfflineTime: String? = null,
        var timeZoneHour: Int? = null,
        var timeZoneMin: Int? = null
)
