/*
 * Wraps a Data with errorCode and message; all fields default, so an empty instance is possible.
 */
package com.cyvatix.uled.model.routerModel

data class RouteStasusBean(
    var data: Data = Data(),
    var errorCode: Int = 0,
    var message: String = ""
)
