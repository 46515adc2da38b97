/*
 * When a move-out succeeds, closes the loading dialog, sets result code 1 and finishes the
 * activity.
 */
package com.cyvatix.uled.light

class MenuMoveOutSuccessAction(private val activity: NormalSettingActivity):() -> Unit {
    override fun invoke() {
        activity.hideLoadingDialog()
        activity.setResult(1)
        activity.finish()
    }
}
