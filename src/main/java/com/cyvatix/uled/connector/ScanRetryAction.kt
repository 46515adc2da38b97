/*
 * Restarts scanning after resetting the activity's connect retry count to zero.
 */
package com.cyvatix.uled.connector

class ScanRetryAction(private val activity: ConnectorOfGroupActivity) : () ->Unit{
    override fun invoke() {
        activity.retryConnectCount = 0
        activity.startScan()
    }
}
