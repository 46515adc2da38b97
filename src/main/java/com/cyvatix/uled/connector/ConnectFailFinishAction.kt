/*
 * A no-argument callback that finishes the given activity when invoked.
 */
package com.cyvatix.uled.connector

class ConnectFailFinishAction(private val activity: ConnectorOfGroupActivity):()->Unit {
    override fun invoke() {
        activity.finish()
    }
}
