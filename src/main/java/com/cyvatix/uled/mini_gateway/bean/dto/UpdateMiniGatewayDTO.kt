/*
 * Pairs an id with a name, and both have defaults, so it can be built with no arguments.
 */
package com.cyvatix.uled.mini_gateway.bean.dto

data class UpdateMiniGatewayDTO(
        val id: Long = 0,
        val name: String = ""
)
