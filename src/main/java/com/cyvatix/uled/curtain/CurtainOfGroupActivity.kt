package com.cyvatix.uled.curtain

/**
 * Both SCAN_..._SECOND values are in seconds, as their names state.
 */
private const val SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND = 1L
private const val CONNECT_TIMEOUT = 10
private const val MAX_RETRY_CONNECT_TIME = 5
private const val SCAN_TIMEOUT_SECOND = 10
