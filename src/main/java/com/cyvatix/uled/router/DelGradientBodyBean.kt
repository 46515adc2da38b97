/*
 * Serializable body holding an id list, a mesh address, mesh type and ser_id.
 */
package com.cyvatix.uled.router

import java.io.Serializable

class DelGradientBodyBean(
        val idList: List<Int>,
        val meshAddr: Int,
        val meshType: Int,
        val ser_id: String
) : Serializable
