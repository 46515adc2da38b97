/*
 * After a successful configuration, it toggles the loading indicator, then saves the sensor 500 ms
 * later in a GlobalScope coroutine on the default dispatcher.
 */
package com.cyvatix.uled.pir

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConfigDeviceSuccessAction(private val activity: PirConfigActivity) : () -> Unit {
    override operator fun invoke() {
        activity.setLoadingVisbiltyOrGone()
        GlobalScope.launch {
            delay(500)
            activity.saveSensor()
        }
    }
}
