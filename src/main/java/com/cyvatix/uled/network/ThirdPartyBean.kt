package com.cyvatix.uled.network

import java.io.Serializable

/**
 * A third-party cloud (voice assistant) the router can share its devices with.
 */
data class ThirdPartyBean(var id: Int = 0, var name: String = "") : Serializable
