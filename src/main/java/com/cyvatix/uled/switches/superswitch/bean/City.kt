/*
 * Wraps a single city name in an immutable Serializable object.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

class City (
    val city: String
) : Serializable
