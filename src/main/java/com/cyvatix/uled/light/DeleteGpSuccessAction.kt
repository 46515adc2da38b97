/*
 * Wraps NormalSettingActivity.deleteGpSuccess as a no-argument function, so it can be passed as a
 * callback.
 */
package com.cyvatix.uled.light

class DeleteGpSuccessAction(private val activity: NormalSettingActivity): () -> Unit {
    override fun invoke() {
        activity.deleteGpSuccess()
    }
}
