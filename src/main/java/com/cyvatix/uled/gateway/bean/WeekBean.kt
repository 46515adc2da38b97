package com.cyvatix.uled.gateway.bean

/** A weekday row of a repeat choice: its name, its place (Monday 1 .. Sunday 7), whether it is ticked. */
class WeekBean(var week: String, var pos: Int, var selected: Boolean)
