/*
 * Closes the curtain group screen; handed out as the scan finish action.
 */
package com.cyvatix.uled.curtain

internal class StartScanFinishAction (private val activity: CurtainOfGroupActivity) : Function0<Unit>{

    override fun invoke() {
        activity.finish()
    }
}
