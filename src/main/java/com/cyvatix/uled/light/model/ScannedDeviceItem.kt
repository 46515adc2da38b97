/*
 * Wraps a scanned DeviceInfo with an editable name and mutable selection and group flags.
 */
package com.cyvatix.uled.light.model

import com.telink.bluetooth.light.DeviceInfo

/**
 * 封装的可搜索的设备信息
 *
 */
data class ScannedDeviceItem(val deviceInfo: DeviceInfo, var name: String) : DeviceInfo() {

    var isSelected: Boolean = false
    var hasGroup: Boolean = false

}
