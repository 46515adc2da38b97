/*
 * Closes the curtain group screen when invoked as a callback.
 */
package com.cyvatix.uled.curtain

internal class ConnectFinishAction (private val activity: CurtainOfGroupActivity) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
