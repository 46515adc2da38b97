package com.cyvatix.uled.rgb

/** The built-in gradient running on the light or group: its place in the list and its speed. */
class PositionAndNum(var position: Int, var speed: Int)
