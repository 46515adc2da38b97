/*
 * Holds the Bluetooth switch device type codes the scanner looks for, and maps a scanned switch to
 * its configuration screen. getSwitchDeviceTypeList supplies the codes. getSwitchFilters turns
 * each code into one BLE ScanFilter on the vendor's manufacturer data. getSwitchConfigPageIntent
 * reads DeviceInfo.productUUID, and its when branches cover exactly the codes in that list. The
 * object keeps no state, so the methods can be called in any order, but the code list and the
 * branches have to be kept in step by hand when a switch type is added.
 */
package com.cyvatix.uled.scan

import android.bluetooth.le.ScanFilter
import android.content.Context
import android.content.Intent
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.switches.CardSwitchActivity
import com.cyvatix.uled.switches.ConfigCurtainSwitchActivity
import com.cyvatix.uled.switches.ConfigEightSwitchActivity
import com.cyvatix.uled.switches.ConfigNormalSwitchActivity
import com.cyvatix.uled.switches.ConfigSceneSwitchActivity
import com.cyvatix.uled.switches.ConfigSixFreeSwitchActivity
import com.cyvatix.uled.switches.DoubleTouchSwitchActivity
import com.cyvatix.uled.switches.fourkey.ConfigE1FourSwitchActivity
import com.cyvatix.uled.switches.fourkey.ConfigE1SmartFourSwitchActivity
import com.cyvatix.uled.switches.fourkey.ConfigFourSwitchActivity
import com.cyvatix.uled.switches.fourkey.ConfigS2FourSwitchActivity
import com.cyvatix.uled.switches.onekey.ConfigE1OneSwitchActivity
import com.cyvatix.uled.switches.onekey.ConfigE1SmartOneSwitchActivity
import com.cyvatix.uled.switches.onekey.ConfigOneSwitchActivity
import com.cyvatix.uled.switches.onekey.ConfigS2SmartOneSwitchActivity
import com.cyvatix.uled.switches.sixkey.ConfigS2SixSwitchActivity
import com.cyvatix.uled.switches.sixkey.ConfigSixSwitchActivity
import com.cyvatix.uled.switches.threekey.ConfigE1SmartThreeSwitchActivity
import com.cyvatix.uled.switches.threekey.ConfigE1ThreeSwitchActivity
import com.cyvatix.uled.switches.threekey.ConfigS2SmartThreeSwitchActivity
import com.cyvatix.uled.switches.threekey.ConfigS2ThreeSwitchActivity
import com.cyvatix.uled.switches.twokey.ConfigE1SmartTwoSwitchActivity
import com.cyvatix.uled.switches.twokey.ConfigE1TwoSwitchActivity
import com.cyvatix.uled.switches.twokey.ConfigS2SmartTwoSwitchActivity
import com.cyvatix.uled.switches.twokey.ConfigTwoSwitchActivity
import com.telink.bluetooth.light.DeviceInfo

object SwitchScanRepository {

    /**
     * Builds a new list on each call, so a caller may change it freely. It holds 26 distinct
     * codes, and their order only sets the order of the filters built from them. Each code here
     * has a branch in getSwitchConfigPageIntent, so a new code needs a branch there too, or its
     * Intent gets no target.
     */
    fun getSwitchDeviceTypeList(): ArrayList<Int> {
        val list = arrayListOf<Int>()
        list.add(32)
        list.add(34)
        list.add(40)
        list.add(39)
        list.add(33)
        list.add(81)
        list.add(83)
        list.add(82)
        list.add(96)
        list.add(112)
        list.add(113)
        list.add(114)
        list.add(115)
        list.add(116)
        list.add(117)
        list.add(118)
        list.add(119)
        list.add(120)
        list.add(121)
        list.add(122)
        list.add(123)
        list.add(124)
        list.add(125)
        list.add(126)
        list.add(127)
        list.add(37)
        return list
    }

    /**
     * The data array is seven bytes long with the code at index 6. A device's manufacturer data
     * for Constant.VENDOR_ID must therefore be at least seven bytes, with the code in its seventh
     * byte, while the first six bytes may hold anything. Each listed code is at most 127, so
     * type.toByte() keeps its value; for example, 96 becomes 0x60.
     */
    fun getSwitchFilters(): List<ScanFilter> {
        val filters = ArrayList<ScanFilter>()
        // One filter per code gives 26 filters. Android reports a scan result that matches any
        // filter in the list, so together they accept a device of any listed type.
        for (type in getSwitchDeviceTypeList()) {
            // The mask matches only the device type byte of the manufacturer data
            val filter: ScanFilter = ScanFilter.Builder().setManufacturerData(
                Constant.VENDOR_ID, byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, type.toByte()),
                byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0xFF.toByte())
            ).build()
            filters.add(filter)
        }
        return filters
    }

    /**
     * Returns an Intent that the caller still has to start. The extras are set before the branch,
     * so every target Activity gets the same three keys. "group" is stored as the String "false",
     * not a Boolean, so a receiver has to read it with getStringExtra.
     */
    fun getSwitchConfigPageIntent(context: Context, version: String, deviceInfo: DeviceInfo): Intent {
        val introductionIntent = Intent()
        introductionIntent.putExtra("deviceInfo", deviceInfo)
        introductionIntent.putExtra("group", "false")
        introductionIntent.putExtra("version", version)
        // A productUUID that none of these branches lists leaves the Intent with no component,
        // carrying only its extras.
        when (deviceInfo.productUUID) {
            37 -> {
                introductionIntent.setClass(context, ConfigCurtainSwitchActivity::class.java)
            }
            96 -> {
                introductionIntent.setClass(context, ConfigSixFreeSwitchActivity::class.java)
            }
            39 -> {
                introductionIntent.setClass(context, DoubleTouchSwitchActivity::class.java)
            }
            // Code 40 shares this screen with code 33 when the version matches below.
            40 -> {
                introductionIntent.setClass(context, ConfigEightSwitchActivity::class.java)
            }
            // Codes 32 and 34 open the same screen.
            32, 34 -> {
                introductionIntent.setClass(context, ConfigNormalSwitchActivity::class.java)
            }
            33 -> {
                // Code 33 is split by the firmware version text, and the match is case-sensitive.
                // A version containing "B8SS" opens the same screen as code 40, and any other
                // version opens the scene screen.
                if (version.contains("B8SS")) {
                    introductionIntent.setClass(context, ConfigEightSwitchActivity::class.java)
                } else {
                    introductionIntent.setClass(context, ConfigSceneSwitchActivity::class.java)
                }
            }
            81 -> {
                introductionIntent.setClass(context, ConfigFourSwitchActivity::class.java)
            }
            82 -> {
                introductionIntent.setClass(context, ConfigSixSwitchActivity::class.java)
            }
            83 -> {
                introductionIntent.setClass(context, CardSwitchActivity::class.java)
            }
            // Codes 112 to 127 each map to their own screen, matching the 16 consecutive codes in
            // the device type list.
            112 -> {
                introductionIntent.setClass(context, ConfigS2FourSwitchActivity::class.java)
            }
            113 -> {
                introductionIntent.setClass(context, ConfigS2SixSwitchActivity::class.java)
            }
            114 -> {
                introductionIntent.setClass(context, ConfigOneSwitchActivity::class.java)
            }
            115 -> {
                introductionIntent.setClass(context, ConfigTwoSwitchActivity::class.java)
            }
            116 -> {
                introductionIntent.setClass(context, ConfigE1OneSwitchActivity::class.java)
            }
            117 -> {
                introductionIntent.setClass(context, ConfigE1TwoSwitchActivity::class.java)
            }
            118 -> {
                introductionIntent.setClass(context, ConfigE1ThreeSwitchActivity::class.java)
            }
            119 -> {
                introductionIntent.setClass(context, ConfigE1FourSwitchActivity::class.java)
            }
            120 -> {
                introductionIntent.setClass(context, ConfigE1SmartOneSwitchActivity::class.java)
            }
            121 -> {
                introductionIntent.setClass(context, ConfigE1SmartTwoSwitchActivity::class.java)
            }
            122 -> {
                introductionIntent.setClass(context, ConfigE1SmartThreeSwitchActivity::class.java)
            }
            123 -> {
                introductionIntent.setClass(context, ConfigE1SmartFourSwitchActivity::class.java)
            }
            124 -> {
                introductionIntent.setClass(context, ConfigS2ThreeSwitchActivity::class.java)
            }
            125 -> {
                introductionIntent.setClass(context, ConfigS2SmartOneSwitchActivity::class.java)
            }
            126 -> {
                introductionIntent.setClass(context, ConfigS2SmartTwoSwitchActivity::class.java)
            }
            127 -> {
                introductionIntent.setClass(context, ConfigS2SmartThreeSwitchActivity::class.java)
            }
        }
        return introductionIntent
    }
}
