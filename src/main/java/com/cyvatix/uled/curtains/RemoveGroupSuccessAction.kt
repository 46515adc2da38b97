/*
 * Closes the loading dialog, sets result code 1 and finishes the activity.
 */
package com.cyvatix.uled.curtains

internal class RemoveGroupSuccessAction (private val activity: WindowCurtainsActivity) : Function0<Unit> {

    override fun invoke() {
        activity.hideLoadingDialog()
        activity.setResult(1)
        activity.finish()
    }

}
