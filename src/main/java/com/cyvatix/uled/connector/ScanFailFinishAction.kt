/*
 * A no-argument callback that finishes the given activity when invoked.
 */
package com.cyvatix.uled.connector

class ScanFailFinishAction(private val activity: ConnectorOfGroupActivity) :()->Unit{
    override fun invoke() {
        activity.finish()
    }
}
