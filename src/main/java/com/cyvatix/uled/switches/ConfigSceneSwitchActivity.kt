package com.cyvatix.uled.switches

/**
 * Private to this file, so other files cannot read it.
 */
private const val CONNECT_TIMEOUT = 20
