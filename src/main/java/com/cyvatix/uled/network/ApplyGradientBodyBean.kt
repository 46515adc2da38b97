/*
 * Holds a fixed id, mesh address, mesh type and ser_id as one serializable value; nothing can be
 * changed after construction.
 */
package com.cyvatix.uled.network

import java.io.Serializable

class ApplyGradientBodyBean(val id: Int, val meshAddr: Int, val meshType: Int, val ser_id: String): Serializable
