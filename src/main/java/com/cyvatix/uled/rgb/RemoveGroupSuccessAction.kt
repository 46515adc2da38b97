/*
 * Success callback that defers to the activity's deleteGpSuccess.
 */
package com.cyvatix.uled.rgb

class RemoveGroupSuccessAction(private val activity: RGBCWSettingActivity) : Function0<Unit> {
    override fun invoke() {
        activity.deleteGpSuccess()
    }
}
