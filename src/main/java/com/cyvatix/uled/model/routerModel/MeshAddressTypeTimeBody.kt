/*
 * Serializable body of mesh type, addresses, a Long start and op; unlike sibling bodies, ser_id
 * may be null.
 */
package com.cyvatix.uled.model.routerModel

import java.io.Serializable

class MeshAddressTypeTimeBody(
    var meshType: Int,
    var meshAddrs: List<Int>,
    var start: Long,
    var op: Int,
    var ser_id: String?
): Serializable
