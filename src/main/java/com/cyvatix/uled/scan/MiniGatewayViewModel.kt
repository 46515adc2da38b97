/*
 * Scans over BLE with FastBle for devices that advertise one service UUID, and decodes the raw
 * advertisement record of each result. The scan stops at the first device whose complete local
 * name matches the filter, whose RSSI is above -81 and whose manufacturer data yields MAC, product
 * and version fields. On that match STATUS_DEVICE_FOUND is posted to connectStatus. getVersion and
 * getMacAddress format the fields left by that last parsed record.
 */
package com.cyvatix.uled.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import java.util.UUID

class MiniGatewayViewModel : ViewModel() {
    companion object {
        const val STATUS_DEVICE_FOUND = 0

        private const val SCAN_TIMEOUT: Long = 20000
        private const val SCAN_FILTER_NAME = "MiniGateway"
    }

    /**
     * Set by the scan callbacks. onScanning ignores results unless it is true.
     */
    val scanning = MutableLiveData<Boolean>()
    val connectStatus = MutableLiveData<Int>()

    private var mCompleteLocalName = ""
    private var mMacAddress = ""
    private var mProductUUID = ""
    private var mVersionId = ""

    private val mScanCallback: BleScanCallback = object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            LogUtils.i("开始扫描 $success")
            scanning.value = success
        }

        override fun onScanning(bleDevice: BleDevice) {
            LogUtils.d("onScanning: ${bleDevice.device.name}")
            // Locks on the callback object so the reset, parse and check of the shared fields run
            // as one step.
            synchronized(this) {
                if (scanning.value == true) {
                    // Cleared for each result so a record without manufacturer data can't pass
                    // using another device's values.
                    mCompleteLocalName = ""
                    mMacAddress = ""
                    mProductUUID = ""
                    mVersionId = ""
                    parseScanRecord(bleDevice.scanRecord)
                    // An RSSI above -81 means -80 dBm or stronger.
                    if (mCompleteLocalName == SCAN_FILTER_NAME && bleDevice.rssi > -81 && mMacAddress.isNotEmpty() && mProductUUID.isNotEmpty() && mVersionId.isNotEmpty()) {
                        // Cleared before cancelScan so any result that still arrives fails the
                        // guard above.
                        scanning.value = false
                        //找到设备后停止扫描
                        BleManager.getInstance().cancelScan()
                        connectStatus.value = STATUS_DEVICE_FOUND
                    }
                }
            }
        }

        override fun onScanFinished(scanResultList: List<BleDevice>) {
            scanning.value = false
        }
    }


    fun startScan() {
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")))      // 只扫描指定的服务的设备
            .setScanTimeOut(SCAN_TIMEOUT)              // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(mScanCallback)
    }

    fun isScanning(): Boolean = scanning.value ?: false

    fun getVersion(): String {
        // Returned when mVersionId has fewer than two tokens or holds invalid hex, since the
        // exception is swallowed.
        var displayVersion = "RLT-0.0"
        try {
            val stringArray: List<String> = mVersionId.split(" ")
            // For example, mVersionId "31 32" gives "RLT-1.2".
            displayVersion = "RLT-${hexToAscii(stringArray[0])}.${hexToAscii(stringArray[1])}"
        } catch (e: Exception) {
        }
        return displayVersion
    }

    /**
     * For example, "AA BB CC DD EE FF" becomes "AA:BB:CC:DD:EE:FF".
     */
    fun getMacAddress(): String = mMacAddress.replace(" ", ":")

    /**
     * Converts each pair of hex digits to one character. An odd-length string throws, which
     * getVersion catches.
     */
    private fun hexToAscii(hexString: String): String {
        val output = StringBuilder("")
        var i = 0
        while (i < hexString.length) {
            val str = hexString.substring(i, i + 2)
            output.append(str.toInt(16).toChar())
            i += 2
        }
        return output.toString()
    }

    /**
     * Walks the AD structures. Each one is a length byte followed by that many bytes: a type byte,
     * then the data.
     */
    private fun parseScanRecord(scanRecord: ByteArray) {
        var index = 0
        while (index < scanRecord.size) {
            val length: Int = scanRecord[index++].toInt()
            //Zero value indicates that we are done with the record now
            if (length == 0) break
            //A malformed length ends the parsing of the record
            if (length < 0 || index + length > scanRecord.size) break
            val type: Int = scanRecord[index].toInt() and 0xFF
            // Holds length-1 bytes, excluding the type byte.
            val data: ByteArray = scanRecord.copyOfRange(index + 1, index + length)
            when (type) {
                0x01 -> LogUtils.d("Flags: ${bytesToHex(data)}")
                0x09 -> {
                    mCompleteLocalName = String(data)
                    LogUtils.d("Complete Local Name: $mCompleteLocalName")
                }
                0xFF -> {
                    try {
                        LogUtils.d("Data: ${bytesToHex(data)}")
                        // Slicing throws if the data is shorter than the needed bytes. Fields
                        // already set then keep their values, but the version stays empty, so the
                        // match check fails.
                        mMacAddress = bytesToHex(data.sliceArray(0..5).reversedArray())
                        mProductUUID = bytesToHex(data.sliceArray(6..7))
                        mVersionId = bytesToHex(data.sliceArray(8..9).reversedArray())
                        LogUtils.d("checkDevice: $mMacAddress, $mProductUUID, $mVersionId")
                    } catch (e: Exception) {
                        LogUtils.e("check device manufacturer data error", e)
                    }
                }
                else -> LogUtils.d("Unknown Type: $type, Data: ${bytesToHex(data)}")
            }
            //Advance
            index += length
        }
    }

    /**
     * Each byte becomes two uppercase digits, with negative bytes shown unsigned, so -1 becomes
     * "FF".
     */
    private fun bytesToHex(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it) }

}
