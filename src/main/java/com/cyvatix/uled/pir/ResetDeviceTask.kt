/*
 * Shows a wait dialog, resets the current sensor through Commander, and deletes the activity's
 * data whether the reset succeeds or fails.
 */
package com.cyvatix.uled.pir

import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResetDeviceTask(private val activity: PirConfigActivity) {
    operator fun invoke() {
        val string = activity.getString(R.string.please_wait)
        activity.showLoadingDialog(string)

        // currentSensor must be set before invoke, or the !! throws.
        val observable = Commander.resetDevice(activity.currentSensor!!.meshAddr, true)
        activity.disposableReset = observable.subscribe(
        {
            activity.deleteData()

        }, {
            // Only the error path switches to the main thread; the success path runs deleteData on
            // whichever thread emits.
            GlobalScope.launch(Dispatchers.Main) { activity.deleteData()  }
            })
    }
}
