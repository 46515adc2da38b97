/*
 * Finds one switch by BLE scan, connects to it, subscribes to its notifications, negotiates the
 * MTU, then streams command packets and decodes the CRC-checked replies into callbacks. startScan
 * stores the target MAC and a connect callback. The scan callback parses each advertisement and,
 * on a match, stops scanning, drops other links and connects. A successful connect subscribes to
 * notifications, and a successful subscription marks the link connected, requests the MTU and
 * reports the advertised version. Send methods queue bytes into an IntervalPacketSender that
 * writes one packet every 60 ms, and each decoded reply goes to whichever completion listener was
 * registered last.
 */
package com.cyvatix.uled.switches.n1switch

import android.bluetooth.BluetoothGatt
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.cyvatix.uled.mini_gateway.CRC
import com.cyvatix.uled.switches.n1switch.LVGL.IntervalPacketSender
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLCommand
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLResponseCommand
import com.telink.util.Arrays

/**
 * BLE connection to the N1/S3 switch: scanning, connecting and sending command packets
 */
object N1OnMicroBluetoothManager {
    /**
     * Compared with the two-hex-digit text built from byte 2 of the manufacturer data, so it
     * matches when that byte is 0xDD; the name filter in scan() is a separate check.
     */
    private const val SCAN_FILTER_NAME = "DD"// 广播包名称，需要过滤
    /**
     * Milliseconds.
     */
    private const val SCAN_TIMEOUT: Long = 20000 //20s扫描超时
    /**
     * The JvmName annotations rename the generated accessors so they don't clash on the JVM with
     * the explicit isConnect(), setScanProductUUID() and getMTUSize() functions below.
     */
    @get:JvmName("isConnected") var isConnect: Boolean = false
    /**
     * Also picks the DD_S3 or DD_N1 name filter in scan() and the S3UI or N1UI prefix in version
     * strings.
     */
    @set:JvmName("scanProductUUID") var scanProductUUID: Int = 0 //产品类型，0x82 为 S3，其余按 N1 处理
    /**
     * These four fields are refilled by parseScanRecord for each advertisement and cleared first
     * in onScanning, so a short record can't leave values from an earlier device.
     */
    private var mCompleteLocalName: String = ""
    private var mMacAddress: String = ""
    private var mProductUUID: String = ""
    private var mVersionId: String = ""
    /**
     * Starts at 470 and is replaced by the negotiated MTU minus 7 once onMtuChanged runs.
     */
    @get:JvmName("mtuSize") var MTUSize: Int = 470
    /**
     * Must be 8 uppercase hex characters with no separators, because it is compared with
     * bytesToHex of four advertisement bytes.
     */
    private var targetMacAddress: String = ""
    /**
     * Set in onConnectSuccess; both the notification subscription and every packet write target
     * this device.
     */
    var mBleDevice: BleDevice? = null
    /**
     * True from onScanStarted until a match or onScanFinished; onScanning ignores results while it
     * is not true.
     */
    val scanning = MutableLiveData<Boolean>()
    /**
     * There is a single slot: each send call replaces it, so every decoded reply goes to the most
     * recent caller.
     */
    private var completeListener: ((Boolean, Int, String, SendError?) -> Unit)? = null
    private var progressListener: ((Int, Int, Int) -> Unit)? = null

    fun isConnect() = isConnect
    fun setScanProductUUID(uuid: Int) { scanProductUUID = uuid }
    fun getMTUSize() = MTUSize

    /**
     * Reads false before any scan has set a value.
     */
    val isScanning: Boolean
        get() = scanning.value ?: false
    val version: String
        get() = mVersionId
    val macAddress: String
        get() = mMacAddress.replace(" ", ":")


    /**
     * The callback runs only from onNotifySuccess, with true and the advertised version. A failed
     * connect, a failed subscription or a timeout without a match never calls it.
     */
    fun startScan(mac: String, callBack: (Boolean, Int, String, SendError?) -> Unit) {
        targetMacAddress = mac
        connectListener = callBack
        scan()
    }

    private fun scan() {
        // The device name filter follows scanProductUUID, and the scan ends by itself after
        // SCAN_TIMEOUT.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, if (scanProductUUID == 0x82) "DD_S3" else "DD_N1") // 只扫描DD的广播
            .setScanTimeOut(SCAN_TIMEOUT)
            .build()

        // The rule has to be set before scan() because the scan uses whichever rule is current.
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(mScanCallback)
    }

    private var connectListener: ((Boolean, Int, String, SendError?) -> Unit)? = null
    private val mScanCallback = object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            LogUtils.i("开始扫描 " + success)
            scanning.value = success
        }

        override fun onScanning(bleDevice: BleDevice) {
            LogUtils.d("onScanning: ${bleDevice.device.name} -- rssi: ${bleDevice.rssi}")
            // Weak advertisements are dropped before locking or parsing: -85 is ignored and -80 is
            // processed.
            if (bleDevice.rssi < -81) return
            // The lock plus the scanning check mean that callbacks arriving after the first match
            // see scanning false and return, so connect runs once.
            synchronized(this) {
                if (scanning.value != true) return
                mCompleteLocalName = ""
                mMacAddress = ""
                mProductUUID = ""
                mVersionId = ""
                val scanRecord = bleDevice.getScanRecord()
                parseScanRecord(scanRecord)

                // mVersionId is assigned last in parseScanRecord and stays empty if parsing threw,
                // so a non-empty value shows the whole manufacturer block was read. The product id
                // has already been byte-swapped, e.g. bytes 82 00 give "0082".
                if (mCompleteLocalName == SCAN_FILTER_NAME && mMacAddress == targetMacAddress &&
                    (mProductUUID == "0081" || mProductUUID == "0082") && mVersionId.isNotEmpty()
                ) {
                    scanning.value = false
                    BleManager.getInstance().cancelScan()
                    // All existing links are dropped first, so only this device is connected
                    // afterwards.
                    val bleManager = BleManager.getInstance().apply {
                        // 连接之前断开所有连接
                        disconnectAllDevice()
                    }
                    bleManager.connect(bleDevice, object : BleGattCallback() {
                        override fun onStartConnect() {
                        }

                        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                            LogUtils.e("connect fail", exception)
                            // connectListener is not called on failure; only the flag changes.
                            isConnect = false
                        }

                        override fun onConnectSuccess(
                            bleDevice: BleDevice,
                            gatt: BluetoothGatt?,
                            status: Int
                        ) {
                            LogUtils.i("connect success")
                            mBleDevice = bleDevice
                            // Replies arrive on the notify characteristic and come through
                            // onCharacteristicChanged. The link counts as connected only once this
                            // subscription succeeds.
                            bleManager.notify(
                                mBleDevice,
                                "6e40ff01-b5a3-f393-e0a9-e50e24dcca9e",
                                "6e40ff03-b5a3-f393-e0a9-e50e24dcca9e",
                                mBleNotifyCallback
                            )
                        }

                        override fun onDisConnected(
                            isActiveDisConnected: Boolean,
                            device: BleDevice,
                            gatt: BluetoothGatt,
                            status: Int
                        ) {
                            LogUtils.i("ble disconnect")
                            isConnect = false
                        }
                    })
                } else {
                    // Any non-matching advertisement is ignored and the current scan keeps
                    // running until its timeout.
                    return
                }
            }
        }

        // Runs on timeout or cancel and clears the scanning flag.
        override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            scanning.value = false
        }
    }

    private val mBleNotifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {
            LogUtils.i("notify success")
            // The MTU request is asynchronous and the listener fires right after it, so MTUSize
            // may still be 470 when the caller starts sending.
            isConnect = true
            BleManager.getInstance().setMtu(mBleDevice, 512, mMTUSizeCallback)
            connectListener?.invoke(true, 0, mVersionId, null)
        }

        override fun onNotifyFailure(exception: BleException?) {
            LogUtils.e("notify failure", exception)
            isConnect = false
        }

        override fun onCharacteristicChanged(data: ByteArray?) {
            LogUtils.d("notify data : ${Arrays.bytesToHexString(data, " ")}")
            /*
                crc
             */
            val crc = data?.getOrNull(data.size - 2)?.toInt()?.and(0xFF) ?: 0
            val dataResult = data?.takeIf { it.size >= 3 }?.copyOfRange(1, data.size - 2)
            dataResult?.let {
                val crcResult = CRC.getCRC8(it)

                fun ByteArray.toHexString(): String {
                    return joinToString(separator = "") { byte ->
                        "%02X".format(byte.toInt() and 0xFF)
                    }
                }

                LogUtils.d("crc = $crc, crcResult = $crcResult, dataResult = ${it.toHexString()}")

                // Within the CRC-checked payload, it[3] must mark a common reply, it[4] names the
                // command being answered and it[5] carries its status or result.
                if (crc == crcResult && it.size >= 6) {
                    val index = it[3].toInt().and(0xFF)
                    val commandHI = it[4].toInt().and(0xFF)
                    val commandID = it[5].toInt().and(0xFF) // 返回参数
                    if (index == LVGLCommand.BLE_CMD_COMMON_REPLY.code) {
                        if (commandHI == LVGLCommand.BLE_CMD_OM6621_VERSION_GET.code) {
                            // A non-zero status here produces no callback. The version bytes are
                            // printed as Kotlin Byte values, so bytes 1 and 3 give "N1UI-1.3".
                            if (commandID == 0 && it.size >= 8) {
                                val version_1 = it[6]
                                val version_2 = it[7]
                                val productName =
                                    if (scanProductUUID == 0x82) "S3UI" else "N1UI"
                                LogUtils.d("版本号：$productName-${version_1}.${version_2}")
                                val mError = SendError(0, "获取版本号成功")
                                completeListener?.invoke(
                                    true,
                                    commandHI,
                                    "$productName-${version_1}.${version_2}",
                                    mError
                                )
                            }
                        } else if (commandHI == LVGLCommand.BLE_CMD_EXISTING_IMAGE_IDX_GET.code) {
                            if (commandID == 0) {
                                // Every byte after the header is one image id, read unsigned:
                                // bytes 01 05 0C give "1,5,12".
                                val dataRange = it.copyOfRange(6, it.size)
                                val imgIdList =
                                    dataRange.map { it.toInt().and(0xFF) }.joinToString(
                                        ","
                                    )
                                val mError = SendError(0, "获取图片id列表成功")
                                LogUtils.d("获取图片id列表成功.imgIdList : $imgIdList")
                                completeListener?.invoke(
                                    true,
                                    commandHI,
                                    imgIdList,
                                    mError
                                )
                            }
                        } else {
                            // For any other command the status is mapped to a message, and unknown
                            // codes map to an empty string.
                            val commandIDCode = when (commandID) {
                                LVGLResponseCommand.STATUS_NO_ERROR.code -> {
                                    "指令发送成功"
                                }
                                LVGLResponseCommand.STATUS_PACKAGE_CHECKSUM_ERROR.code -> "指令校验错误"
                                LVGLResponseCommand.STATUS_PACKAGE_LENGTH_ERROR.code -> "包长度错误"
                                LVGLResponseCommand.STATUS_PACKAGE_HEAD_ERROR.code -> "包头错误"
                                LVGLResponseCommand.STATUS_PACKAGE_TAIL_ERROR.code -> "包尾错误"
                                LVGLResponseCommand.STATUS_PACKAGE_DATA_ERROR.code -> "数据域错误"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_IMAGE_ALREADY_EXIST.code -> "切换成功"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_TYPE_ERROR.code -> "命令类型错误"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_LENGTH_ERROR.code -> "命令长度错误"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_KEY_IDX_ERROR.code -> "按键索引错误"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_IMAGE_IDX_ERROR.code -> "图片索引错误"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_IMAGE_TYPE_ERROR.code -> "图片类型错误"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_UNICODE_NUM_ERROR.code -> "Unicode字符个数错误"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_NOT_ENOUGH_FLASH_SPACE.code -> "设备flash资源不足"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_KEY_IDX_ERROR.code,
                                LVGLResponseCommand.STATUS_FLASH_WRITE_BITMAP_IDX_MISMATCH.code -> "图片/字体的位图下标不匹配"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_BITMAP_SUM_MISMATCH.code -> "图片/字体的位图大小不匹配"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_BITMAP_SIZE_OVERFLOW.code -> "flash写入位图大小超出范围"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_FLASH_CACHE_OVERFLOW.code -> "单次写入flash数据大小超出范围"
                                LVGLResponseCommand.STATUS_FLASH_WRITE_BITMAP_CRC_MISMATCH.code -> "图片/字体的位图crc不匹配"
                                else -> {
                                    ""
                                }
                            }
                            // Success is true only for STATUS_NO_ERROR. Every other status passes
                            // false together with its message.
                            val state =
                                commandID == LVGLResponseCommand.STATUS_NO_ERROR.code
                            val mError = SendError(commandID, commandIDCode)
                            completeListener?.invoke(state, commandHI, "", mError)
                        }
                    }
                }
            }
        }
    }
    private val mMTUSizeCallback = object : BleMtuChangedCallback() {
        override fun onSetMTUFailure(exception: BleException?) {
        }

        override fun onMtuChanged(mtu: Int) {
            LogUtils.i("MTU SIZE $mtu")
            // For example, a negotiated 512 is stored as 505. A failed request leaves the previous
            // value.
            MTUSize = mtu - 7
        }
    }
    /**
     * Only logs; write failures never reach completeListener.
     */
    private val mWriteCallback = object : BleWriteCallback() {
        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            LogUtils.i("write success, $current, $total")
            LogUtils.d("write success,  ${Arrays.bytesToHexString(justWrite, "")}")
        }

        override fun onWriteFailure(exception: BleException?) {
            LogUtils.e("write failure", exception)
        }
    }

    /**
     * 需要按指定包大小单包发送的数据，可用这个发送
     * @param finalData ByteArray
     */
    fun sendCommandWithPacket(finalData: ByteArray, callBack: (Boolean, Int, String, SendError?) -> Unit) {
        // The data is queued first, then the listener is replaced. Clearing progressListener means
        // this path reports no progress.
        bufferQueue.enqueue(finalData)
        completeListener = callBack
        progressListener = null
    }

    /**
     * Each packet the sender releases is written to the write characteristic of the same service
     * used for notifications, and progress is forwarded to whatever progressListener is set at
     * that moment.
     */
    private val bufferQueue = IntervalPacketSender(
        sendCallback = { packet ->
            LogUtils.i("packet send ${packet.size}")
            BleManager.getInstance().write(
                mBleDevice,
                "6e40ff01-b5a3-f393-e0a9-e50e24dcca9e",
                "6e40ff02-b5a3-f393-e0a9-e50e24dcca9e",
                packet,
                false,
                mWriteCallback
            )
        },
        progressCallback = { index, totalPack, progress ->
            progressListener?.invoke(index, totalPack, progress)
        },
        intervalMs =  60L // 每 * ms 发送一个包
    )

    /**
     * Passes the expected packet count to the shared sender, which feeds the totals reported
     * through progressCallback.
     */
    fun setPackageTotal(total: Int) {
        bufferQueue.setTotal(total)
    }

    /**
     * 发送分banner信息，需要做每包进度反馈
     */
    fun sendCommandWithPacketQueue(
        finalData: ByteArray,
        callBack: (Boolean, Int, String, SendError?) -> Unit,
        processCallBack: (Int, Int, Int) -> Unit
    ) {
        // Uses the same queue as sendCommandWithPacket, but keeps a progress listener so
        // per-packet progress reaches the caller.
        bufferQueue.enqueue(finalData)
        completeListener = callBack
        progressListener = processCallBack
    }



    fun stopConnect(){
        // The flag is cleared at once instead of waiting for onDisConnected, and any running scan
        // is also cancelled.
        isConnect = false
        BleManager.getInstance().apply {
            disconnectAllDevice()
            cancelScan()
        }
    }


    /**
     * 十六进制转字符串
     * @param hexString String
     * @return String
     */
    private fun hexToAscii(hexString: String): String {
        val ascii = StringBuilder("")

        // 解析16进制字符串，两字符两字符地转换
        for (i in hexString.indices step 2) {
            // 取出16进制字符串中的两位
            val hex = hexString.substring(i, i + 2)
            // 将16进制数转换为整数，然后转换为对应的ASCII码字符
            val ch = hex.toInt(16).toChar()
            // 将字符添加到ASCII字符串中
            ascii.append(ch)
        }

        return ascii.toString()
    }

    /**
     * 广播解析
     * @param scanRecord ByteArray
     */
    private fun parseScanRecord(scanRecord: ByteArray) {
        // Walks the advertisement as length-prefixed structures, where the length byte counts the
        // type byte plus its data.
        var index = 0
        while (index < scanRecord.size) {
            val length = scanRecord[index++].toInt() and 0xFF
            // A zero length marks the end of the data, and a length that would run past the array
            // stops parsing.
            if (length == 0 || index + length > scanRecord.size) break
            val type = scanRecord[index].toInt() and 0xFF
            // dataTemp holds only the structure's data, with the length and type bytes excluded.
            val dataTemp = scanRecord.copyOfRange(index + 1, index + length)
            when (type) {
                0xFF -> { // Manufacturer Specific data
                    try {
                        LogUtils.d("Data: ${bytesToHex(dataTemp)}")
                        // Fixed offsets in the manufacturer data: byte 2 is the name check, bytes
                        // 3-4 the product id (little-endian), bytes 5-8 the address, and the last
                        // two bytes the version.
                        val version = dataTemp[2]
                        val intValue = version.toInt() and 0xFF

                        val hexString = String.format("%02X", intValue)
                        mCompleteLocalName = hexString
                        // The two id bytes are swapped, so 82 00 becomes "0082".
                        val productUUID = dataTemp.sliceArray(3..4).reversedArray()
                        mProductUUID = bytesToHex(productUUID)
                        val macAddress = dataTemp.sliceArray(5..8)
                        mMacAddress = bytesToHex(macAddress)

                        //版本号取末尾两个字节，最后一个字节在前
                        val productName = if (scanProductUUID == 0x82) "S3UI" else "N1UI"
                        // The last byte comes first: trailing bytes 03 01 give "N1UI-1.3" (or
                        // S3UI).
                        mVersionId =
                            "$productName-${dataTemp[dataTemp.size - 1].toInt() and 0xFF}.${dataTemp[dataTemp.size - 2].toInt() and 0xFF}"


                        LogUtils.d("checkDevice: $mCompleteLocalName, $mMacAddress, $mProductUUID, $mVersionId")
                    } catch (e: Exception) {
                        // If the data is too short an index throws. The fields set before the
                        // failure keep their values, and mVersionId stays empty.
                        LogUtils.e("check device manufacturer data error", e)
                    }
                }

                else -> LogUtils.d("Unknown Type: $type, Data: ${bytesToHex(dataTemp)}")
            }
            // Moves past the type and data bytes to the next length byte.
            index += length
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        // Each byte becomes two uppercase hex digits with no separator, so bytes 0A and FF give
        // "0AFF".
        return bytes.joinToString(separator = "") { "%02X".format(it) }
    }
}
