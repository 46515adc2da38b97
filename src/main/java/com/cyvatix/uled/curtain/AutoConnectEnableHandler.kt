package com.cyvatix.uled.curtain

import android.view.View

import com.telink.bluetooth.LeBluetooth

/**
 * Turns Bluetooth on when the user taps the auto-connect prompt.
 **/
internal class AutoConnectEnableHandler (private val activity: CurtainOfGroupActivity) : Function1<View, Unit> {

    /**
     * The tapped view is ignored; only the Bluetooth enable request matters.
     */
    override fun invoke(it: View) {
        LeBluetooth.getInstance().enable(activity.applicationContext)
    }
}
