/*
 * Timer scene settings as a serializable data class. Every property is mutable and has a default,
 * so an instance can be built with no arguments and filled in field by field.
 */
package com.cyvatix.uled.network

import java.io.Serializable

/**
 * Status defaults to 1 and the other numbers to 0. Each instance gets its own empty musicList,
 * because Kotlin evaluates default arguments on each call.
 */
data class TimerSceneBody(
    var name: String? = null,
    var hour: Int = 0,
    var min: Int = 0,
    var week: Int = 0,
    var sid: Int = 0,
    var ser_id: String? = null,
    var status: Int = 1,
    var routerMacAddr: String? = null,
    var musicList:MutableList<Int> = arrayListOf(),
    var timerType: Int = 0,
    var timerGradientTime: Int = 0, //渐变时间
    var monthStart: Int = 0,
    var dayStart: Int = 0,
    var monthEnd: Int = 0,
    var dayEnd: Int = 0
) : Serializable
