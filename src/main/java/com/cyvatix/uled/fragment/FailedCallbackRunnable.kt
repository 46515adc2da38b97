/*
 * Wraps a failure callback so it can be posted with runOnUiThread.
 */
package com.cyvatix.uled.fragment

internal class FailedCallbackRunnable(private val failedCallback: () -> Unit) : java.lang.Runnable {
    override fun run() {
        failedCallback.invoke()
    }
}
