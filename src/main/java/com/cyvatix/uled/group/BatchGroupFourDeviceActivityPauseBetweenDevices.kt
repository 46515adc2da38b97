/*
 * Suspends the calling coroutine for 1200 milliseconds without blocking its thread.
 */
package com.cyvatix.uled.group

import kotlinx.coroutines.delay

internal class BatchGroupFourDeviceActivityPauseBetweenDevices {
    suspend operator fun invoke(){
        delay(1200)
    }
}
