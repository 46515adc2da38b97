/*
 * Serializable body pairing a list of mesh addresses with one mesh type.
 */
package com.cyvatix.uled.router

import java.io.Serializable

class GroupBlinkBodyBean(
        val meshAddrs: List<Int>,
        val meshType: Int
) : Serializable
