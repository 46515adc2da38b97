/*
 * Pairs one mesh type with a whole list of mesh addresses and a ser_id.
 */
package com.cyvatix.uled.network

import java.io.Serializable

data class MeshAddressTypeBody (

        var meshType :Int,
        var meshAddrs :List<Int>,
        var ser_id :String
): Serializable
