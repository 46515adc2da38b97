/*
 * Resets the activity's connect retry count to zero, then starts a new scan.
 */
package com.cyvatix.uled.curtain

internal class StartScanRetryAction (private val activity: CurtainOfGroupActivity) : Function0<Unit> {

    override fun invoke() {
        activity.retryConnectCount = 0
        activity.startScan()
    }
}
