/*
 * Callback for a successful group removal that hands off to the activity's deleteGpSuccess.
 */
package com.cyvatix.uled.rgb

class RGBRemoveGroupSuccessAction(private val activity: RGBSettingActivity) : () -> Unit {

    override fun invoke() {
        activity.deleteGpSuccess()
    }
}
