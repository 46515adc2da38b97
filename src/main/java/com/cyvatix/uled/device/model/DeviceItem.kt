/*
 * Plain value holder for one device row, compared by all fields.
 */
package com.cyvatix.uled.device.model

data class DeviceItem(val name: String, val number:Int,val productUUID: Int,val installType:Int = 100)
