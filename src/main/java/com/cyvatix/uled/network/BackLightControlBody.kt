/*
 * Serializable data class pairing a ser_id, mesh type and mesh address with a backgroundLight
 * value; all four fields are mutable.
 */
package com.cyvatix.uled.network

import java.io.Serializable

data class BackLightControlBody (

        var ser_id :String,
        var meshType :Int,
        var meshAddr :Int,
        var backgroundLight :Int


):Serializable
