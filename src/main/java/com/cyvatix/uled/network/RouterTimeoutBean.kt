package com.cyvatix.uled.network

import java.io.Serializable

/**
 * The router's acceptance of a command: the result comes later over MQTT, and the app waits at
 * most [timeout] seconds for it.
 */
data class RouterTimeoutBean(var timeout: Long = 0) : Serializable
