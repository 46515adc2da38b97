/*
 * Pairs an optional gateway MAC with a ser_id that defaults to "routerGetVersion".
 */
package com.cyvatix.uled.mini_gateway.bean.dto

data class GetRouterVersionDTO(val macAddr:String?,
                               val ser_id:String="routerGetVersion")
