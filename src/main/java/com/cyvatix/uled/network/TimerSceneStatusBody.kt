package com.cyvatix.uled.network

import java.io.Serializable

/**
 * Turns router timer [id] on (status 1) or off (0).
 */
data class TimerSceneStatusBody(var id: Int, var status: Int, var ser_id: String) : Serializable
