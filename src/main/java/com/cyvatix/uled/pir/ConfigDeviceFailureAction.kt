/*
 * Callback for a failed device configuration; it only toggles the activity's loading indicator.
 */
package com.cyvatix.uled.pir

class ConfigDeviceFailureAction (private val  activity: PirConfigActivity) : () -> Unit {
    override operator fun invoke() {
        activity.setLoadingVisbiltyOrGone()
    }
}
