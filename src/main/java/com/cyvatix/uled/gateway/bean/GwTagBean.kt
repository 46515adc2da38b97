package com.cyvatix.uled.gateway.bean

/**
 * A label of a gateway: a timer (type 0) or a time period (type 1) that the gateway runs on the
 * days of [week] (bit 0x01 Sunday, 0x02..0x40 Monday..Saturday) while [status] is 1.
 */
data class GwTagBean(var tagId: Int, var tagName: String?, var status: Int, var type: Int = 0, var week: Int = 0)
