package com.cyvatix.uled.othersview

private val SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND = 1L

private const val SCAN_TIMEOUT_SECOND = 10

private const val CONNECT_TIMEOUT = 10

private const val MAX_RETRY_CONNECT_TIME = 5
