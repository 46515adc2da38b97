/*
 * When invoked, asks the activity to connect again to the given MAC address.
 */
package com.cyvatix.uled.curtain

internal class ConnectRetryAction (private val activity: CurtainOfGroupActivity, private val mac: String) : Function0<Unit>{

    override fun invoke() {
        activity.connect(mac)
    }
}
