package com.cyvatix.uled.fragment

/**
 * Wraps the success callback as a Runnable so it can be posted with runOnUiThread.
 */
class DeleteGroupRelaySuccessRunnable(private val successCallback: () -> Unit) : Runnable {
    override fun run() = successCallback()
}
