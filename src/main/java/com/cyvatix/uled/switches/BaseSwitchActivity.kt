package com.cyvatix.uled.switches

/**
 * Top-level, so one value is shared across the whole process.
 */
var last_start_time :Int= 0

var debounce_time = 1000
