package com.cyvatix.uled.stomp

/**
 * A push from the server's message channel: [cmd] 1 = this account signed in on another phone,
 * whose session key is [loginStateKey].
 */
data class MqttBodyBean(var cmd: Int = 0, var loginStateKey: String? = null)
