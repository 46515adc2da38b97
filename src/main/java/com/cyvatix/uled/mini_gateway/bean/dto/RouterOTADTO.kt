/*
 * Immutable pair of a Long start value and an optional gateway MAC address.
 */
package com.cyvatix.uled.mini_gateway.bean.dto

data class RouterOTADTO(val start:Long,
                        val macAddr:String?
                        )
