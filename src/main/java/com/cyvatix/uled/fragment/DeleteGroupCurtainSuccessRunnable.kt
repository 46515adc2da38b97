/*
 * Wraps the success callback so it can be posted with runOnUiThread.
 */
package com.cyvatix.uled.fragment

internal class DeleteGroupCurtainSuccessRunnable(private val successCallback: () -> Unit) : java.lang.Runnable {
    override fun run() {
        successCallback.invoke()
    }
}
