/*
 * A serializable holder for a name and a speed, with index set to 1 unless given.
 */
package com.cyvatix.uled.network

import java.io.Serializable

class UpdateGradientNameSpeedBean(
    val index: Int = 1,
    val name: String,
    val speed: Int
)  : Serializable {
}
