package com.cyvatix.uled.fragment

/**
 * Runs the success callback once every relay has left the group; posted with runOnUiThread.
 */
internal class DeleteGroupRelaySuccessRunnable(private val successCallback: () -> Unit) : java.lang.Runnable {
    override fun run() {
        successCallback.invoke()
    }
}
