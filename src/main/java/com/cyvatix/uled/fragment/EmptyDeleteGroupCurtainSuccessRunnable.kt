/*
 * Wraps the success callback used when the curtain list is already empty.
 */
package com.cyvatix.uled.fragment

internal class EmptyDeleteGroupCurtainSuccessRunnable(private val successCallback: () -> Unit) : java.lang.Runnable {
    override fun run() {
        successCallback.invoke()
    }
}
