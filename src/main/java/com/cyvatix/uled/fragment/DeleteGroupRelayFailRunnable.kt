/*
 * Wraps the failure callback as a Runnable so it can be posted to the UI thread.
 */
package com.cyvatix.uled.fragment

class DeleteGroupRelayFailRunnable(private val failedCallback: () -> Unit) : Runnable {
    override fun run() = failedCallback()
}
