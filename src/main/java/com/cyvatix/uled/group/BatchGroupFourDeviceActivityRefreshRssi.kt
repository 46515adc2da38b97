/*
 * Copies the signal strength from one scanned device report onto matching entries in the
 * activity's device lists, with the list chosen by the activity's deviceType. Lights are matched
 * by mesh address, relays and curtains by MAC address. A matched light or curtain is then moved to
 * the end of its list, while relays keep their order.
 */
package com.cyvatix.uled.group

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbLight
import com.telink.bluetooth.light.DeviceInfo

internal class BatchGroupFourDeviceActivityRefreshRssi(private val deviceInfo: DeviceInfo,private val activity: BatchGroupFourDeviceActivity) {
    fun refresh() {
        // Reports whose productUUID differs from the activity's deviceType are dropped without
        // touching any list.
        if (deviceInfo.productUUID == activity.deviceType) {
                when (activity.deviceType) {
                    4, 6, 7, 8 -> {
                        var isRebertLight: DbLight? = null
                        // Every entry with this mesh address gets the new rssi, but if several
                        // match, only the last is remembered and moved.
                        for (dbLight in activity.deviceDataLightAll) {
                            if (dbLight.meshAddr == deviceInfo.meshAddress) {
                                dbLight.rssi = deviceInfo.rssi
                                LogUtils.v("xyz设备信号" + deviceInfo +
                                        "----------------" + dbLight)
                                isRebertLight = dbLight
                            }
                        }
                        // move the updated light to the end of the list
                        if (isRebertLight != null) {
                            // Remove followed by add relocates the entry instead of duplicating
                            // it, so with A, B, C and B matched, the list becomes A, C, B.
                            activity.deviceDataLightAll.remove(isRebertLight)
                            activity.deviceDataLightAll.add(isRebertLight)
                        }
                    }
                    5 -> {
                        // Relays are updated in place, so their position in the list never changes
                        // here.
                        for (dbConnector in activity.deviceDataRelayAll) {
                            if (dbConnector.macAddr == deviceInfo.macAddress) {
                                dbConnector.rssi = deviceInfo.rssi
                                LogUtils.v("xyz设备信号" + deviceInfo +
                                        "----------------" + dbConnector)
                            }
                        }
                    }

                    16, 17 -> {
                        var isRebertCurtain: DbCurtain? = null
                        for (curtain in activity.deviceDataCurtainAll) {
                            if (curtain.macAddr == deviceInfo.macAddress) {
                                curtain.rssi = deviceInfo.rssi
                                LogUtils.v("xyz设备信号" + deviceInfo +
                                        "----------------" + curtain)
                                isRebertCurtain = curtain
                            }
                        }
                        // move the updated curtain to the end of the list
                        if (isRebertCurtain != null) {
                            activity.deviceDataCurtainAll.remove(isRebertCurtain)
                            activity.deviceDataCurtainAll.add(isRebertCurtain)
                        }
                    }
                }
        }
    }
}
