package com.cyvatix.uled.mini_gateway.bean.vo

/**
 * 迷你网关 VO
 */
data class MiniGatewayVO(
    // 归属区域 ID
    var belongRegionId: Int? = null,

    var id: Int? = null,

    var lastOfflineTime: Any? = null,

    var lastOnlineTime: Any? = null,

    // 网关 MAC 地址
    var macAddr: String? = null,

    // 网关名称
    var name: String? = null,

    var open: Int? = null,

    var productUUID: Int? = null,

    var state: Int? = null,

    var timeZoneHour: Int? = null,

    var timeZoneMin: Int? = null,

    var uid: Int? = null,

    // 当前固件版本
    var version: String? = null
)
