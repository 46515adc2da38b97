/*
 * A view callback that turns on Bluetooth through the Telink singleton, using the application
 * context.
 */
package com.cyvatix.uled.connector

import android.view.View

import com.telink.bluetooth.LeBluetooth

class AutoConnectEnableAction(private val activity: ConnectorOfGroupActivity) :(View)->Unit{
    override fun invoke(view: View) {
        LeBluetooth.getInstance().enable(activity.applicationContext)
    }

}
