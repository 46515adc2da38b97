/*
 * Serializable body pairing a mesh address list and mesh type with a macAddr string.
 */
package com.cyvatix.uled.model.routerModel

import java.io.Serializable

class MeshListTypeMacBody(
    var meshAddrs: List<Int>,
    var meshType: Int,
    var macAddr: String
) :Serializable
