/*
 * Wraps the success callback for light groups so it can be posted with runOnUiThread.
 */
package com.cyvatix.uled.fragment

internal class DeleteGroupSuccessRunnable(private val successCallback: () -> Unit) : java.lang.Runnable {
    override fun run() {
        successCallback.invoke()
    }
}
