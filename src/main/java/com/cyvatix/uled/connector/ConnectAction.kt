/*
 * A no-argument callback that asks the activity to connect to its stored MAC.
 */
package com.cyvatix.uled.connector

class ConnectAction(private val activity: ConnectorOfGroupActivity, private val mac: String) :() ->Unit{
    override fun invoke() {
        activity.connect(mac)
    }

}
