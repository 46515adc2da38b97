/*
 * Serializable body tying device mesh addresses and mesh type to one target group address and
 * ser_id.
 */
package com.cyvatix.uled.model.routerModel

import java.io.Serializable

class GPAddrMeshListTypeSerBody (
    var targetGroupMeshAddr: Int,
    var deviceMeshAddrs: List<Int>,
    var meshType: Int,
    var ser_id: String
): Serializable
