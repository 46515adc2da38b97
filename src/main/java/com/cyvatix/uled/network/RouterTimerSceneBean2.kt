package com.cyvatix.uled.network

import java.io.Serializable

/**
 * A router timer that runs scene [sid] at [hour]:[min] on the days of [week] (bit mask); with
 * [timerType] 1 only between monthStart/dayStart and monthEnd/dayEnd. [status] 1 = on;
 * [timerGradientTime] is in seconds; [musicList] holds the ids of the musics a super switch plays.
 */
data class RouterTimerSceneBean2(
    var id: Int = 0,
    var hour: Int = 0,
    var min: Int = 0,
    var week: Int = 0,
    var sid: Int = 0,
    var status: Int = 1,
    var timerType: Int = 0,
    var timerGradientTime: Int = 0,
    var monthStart: Int = 0,
    var dayStart: Int = 0,
    var monthEnd: Int = 0,
    var dayEnd: Int = 0,
    var musicList: ArrayList<Int> = arrayListOf()
) : Serializable
