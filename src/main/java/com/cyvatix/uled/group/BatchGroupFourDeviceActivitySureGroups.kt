/*
 * Applies the activity's group setting using its current deviceType.
 */
package com.cyvatix.uled.group

internal class BatchGroupFourDeviceActivitySureGroups(private val activity: BatchGroupFourDeviceActivity) {
    operator fun invoke() {
        activity.setGroup(activity.deviceType)
    }

}
