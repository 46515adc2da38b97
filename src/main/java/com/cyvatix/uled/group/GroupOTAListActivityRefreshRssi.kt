/*
 * Applies a scanned signal strength to the matching device in GroupOTAListActivity's lists. run
 * does nothing unless the scanned device's productUUID equals the activity's deviceType, and that
 * type then selects the one list to search. Devices are matched by MAC address, except types 4, 6
 * and 8, which are matched by mesh address. For switches, curtains and lights the matched entry is
 * also moved to the end of its list; relays, gateways and sensors keep their place. run changes
 * the lists and logs, and notifies no adapter itself.
 */
package com.cyvatix.uled.group

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.telink.bluetooth.light.DeviceInfo

/**
 * 更新设备信号值
 */
internal class GroupOTAListActivityRefreshRssi(private val deviceInfo: DeviceInfo, private val groupOtaListActivity: GroupOTAListActivity) : Runnable {

    override fun run() {
        if (deviceInfo.productUUID == groupOtaListActivity.deviceType) {
            when(groupOtaListActivity.deviceType){
                5 -> {
                    // Every entry with this MAC gets the new rssi, and the list order is left
                    // unchanged.
                    for (connector in groupOtaListActivity.relayList) {
                        if (connector.macAddr == deviceInfo.macAddress) {
                            connector?.rssi = deviceInfo.rssi
                            LogUtils.v("zcl设备信号"+deviceInfo.toString()+"----------------"+connector.toString())
                        }
                    }
                }
                32 -> {
                    // Holds the last matching switch so it can be moved after the loop ends;
                    // removing it inside the for-each would change the list while it is being
                    // iterated.
                    var tempSwitch1: DbSwitch? = null
                    for (switch in groupOtaListActivity.switchList) {
                        if (switch.macAddr == deviceInfo.macAddress) {
                            switch?.rssi = deviceInfo.rssi
                            tempSwitch1 = switch
                            LogUtils.v("zcl设备信号"+deviceInfo.toString()+"----------------"+switch.toString())
                        }
                    }
                    // remove then add moves the entry to the end. For example, switches [A, B, C]
                    // with a match on A become [B, C, A]. If several entries matched, all get the
                    // rssi but only the last one is moved.
                    if (tempSwitch1 != null) {
                        groupOtaListActivity.switchList.remove(tempSwitch1)

                        groupOtaListActivity.switchList?.let { tempSwitch1?.let { it1 -> it.add(it1) } }
                    }
                }
                16 -> {
                    var tempCurtain1: DbCurtain? = null

                    for (curtain in groupOtaListActivity.curtainList) {
                        if (curtain.macAddr == deviceInfo.macAddress) {
                            curtain?.rssi = deviceInfo.rssi
                            tempCurtain1 = curtain
                            LogUtils.v("zcl设备信号"+deviceInfo.toString()+"----------------"+curtain.toString())
                        }
                    }
                    if (tempCurtain1 != null) {
                        groupOtaListActivity.curtainList.remove(tempCurtain1)

                        groupOtaListActivity.curtainList?.let { tempCurtain1?.let { it1 -> it.add(it1) } }

                    }
                }
                4, 6, 8 -> {
                    var tempLight1: DbLight? = null
                    for (light in groupOtaListActivity.lightList) {
                        // Lights match on meshAddr rather than MAC, so a DeviceInfo with the right
                        // MAC but another mesh address updates nothing.
                        if (light.meshAddr == deviceInfo.meshAddress) {
                            light.rssi = deviceInfo.rssi
                            tempLight1 = light
                            LogUtils.v("zcl设备信号"+deviceInfo.toString()+"----------------"+light.toString())
                        }
                    }
                    if (tempLight1 != null) {
                        groupOtaListActivity.lightList.remove(tempLight1)

                        groupOtaListActivity.lightList?.let { tempLight1?.let { it1 -> it.add(it1) } }
                    }

                }
                49 -> {
                    for (gateway in groupOtaListActivity.gwList) {
                        if (gateway.macAddr == deviceInfo.macAddress) {
                            gateway.rssi = deviceInfo.rssi
                            LogUtils.v("zcl设备信号"+deviceInfo.toString()+"----------------"+gateway.toString())
                        }
                    }
                }
                35 -> {
                    for (sensor in groupOtaListActivity.sensorList) {
                        if (sensor.macAddr == deviceInfo.macAddress) {
                            sensor.rssi = deviceInfo.rssi
                            LogUtils.v("zcl设备信号"+deviceInfo.toString()+"----------------"+sensor.toString())
                        }
                    }
                }
                else->{
                }
            }
        }
    }
}
