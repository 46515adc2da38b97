/*
 * Finds nearby Bluetooth LE devices, decodes each advertisement into a DeviceModel and lists them
 * under the selected tab. Scan callbacks push results into an unbounded channel. One IO coroutine
 * started in initData drains that channel, parses each record, fills in ULED entries from the
 * local database, then on Main updates mList (every device) and the adapter (only devices whose
 * revType matches mRevType). Scanning runs only while the screen is resumed, and tapping a row's
 * flash button on a ULED device sends an add-group command whose first callback records the group
 * membership in the database.
 */
package com.cyvatix.uled.scan

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.cyvatix.uled.R
import com.cyvatix.uled.base.NewBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityNearbyDeviceScanBinding
import com.cyvatix.uled.model.dbModel.DBUtils
import com.google.android.material.tabs.TabLayout
import com.telink.bluetooth.light.Manufacture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearbyDeviceScanActivity : NewBaseActivity() {
    private lateinit var binding: ActivityNearbyDeviceScanBinding

    /**
     * Filter for the list; starts as REV_TYPE_ULED, the value that tab 0 maps to in mCallback.
     */
    private var mRevType = DeviceModel.REV_TYPE_ULED

    /**
     * Holds one entry per mac for every device seen, whatever the tab, so a tab switch can rebuild
     * the adapter from it; it is only changed on Main.
     */
    private val mList = ArrayList<DeviceModel>()

    /**
     * Built by parseScanRecord; revType stays REV_TYPE_OTHER and groupId stays 0xffff unless the
     * record or the database sets them.
     */
    data class DeviceModel(
        var name: String = "",
        var productUUID: Int = 0,
        var rssi: Int = 0,
        var mac: String = "",
        var meshAddress: Int = 0,
        var revType: Int = REV_TYPE_OTHER,
        var hasFlash: Boolean = false,
        var groupId: Long = 0xffff.toLong()
    ) {
        companion object {
            const val REV_TYPE_ULED = 0
            const val REV_TYPE_DD = 1
            const val REV_TYPE_OTHER = -1
        }

        // Ids below 0x8000, negative ones included, fall back to 0xffff. For example, groupId 5
        // gives 0xffff and groupId 0x8001 gives 32769.
        fun getGroupAddress() = if (groupId < 0x8000) {
            0xffff
        } else {
            groupId.toInt()
        }
    }

    /**
     * Runs the channel consumer and the sends from onScanning; onDestroy cancels its job.
     */
    private val mScope = CoroutineScope(Dispatchers.IO)

    private val mAdapter =
        object : BaseQuickAdapter<DeviceModel, BaseViewHolder>(R.layout.item_device_info) {
            override fun convert(helper: BaseViewHolder?, item: DeviceModel?) {
                // 0 and 1 are the REV_TYPE_ULED and REV_TYPE_DD values, and the boolean tells
                // UUIDMap.getName which of the two it is; any other type shows an empty string.
                val type = when (item?.revType) {
                    0 -> UUIDMap.getName(true, item.productUUID)
                    1 -> UUIDMap.getName(false, item.productUUID)
                    else -> ""
                }
                // Only devices that doOnScanResult matched against a saved light or relay show the
                // flash button.
                helper?.setVisible(R.id.tv_flash, item?.hasFlash ?: false)
                helper
                    ?.setText(R.id.tv_name, "Name: ${item?.name}")
                    ?.setText(R.id.tv_type, "Type: $type")
                    ?.setText(R.id.tv_rssi, "RSSI: ${item?.rssi}")
                    ?.setText(R.id.tv_mac, "Mac: ${item?.mac}")
                    ?.setText(R.id.tv_mesh, "MeshAddress: ${item?.meshAddress}")
                    ?.addOnClickListener(R.id.tv_flash)
            }

            // Replaces the shown row with the same mac; if that device is not displayed under the
            // current tab, nothing happens.
            fun updateDataAt(deviceInfo: DeviceModel) {
                val index = data.indexOfFirst { it.mac == deviceInfo.mac }
                if (index != -1) {
                    data[index] = deviceInfo
                    notifyItemChanged(index)
                }
            }
        }

    /**
     * A capacity of Int.MAX_VALUE makes the channel unlimited, so send never suspends, and the
     * scan callback is cut off from the slower parsing.
     */
    val scanResultChannel = Channel<BleDevice>(Int.MAX_VALUE)

    /**
     * The pending scan restart, if any.
     */
    private var mJob: kotlinx.coroutines.Job? = null

    /**
     * Read by the restart coroutine, so no new scan begins after onPause.
     */
    private var mResumed = false

    private val mScanCallback = object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            LogUtils.i("开始扫描 $success")
        }

        override fun onScanning(bleDevice: BleDevice) {
            // Sending from a coroutine lets the scan callback return at once.
            mScope.launch {
                scanResultChannel.send(bleDevice)
            }
        }

        // While the screen is resumed, the scan is restarted 5 s after each finish. Cancelling the
        // previous job first leaves at most one restart pending.
        override fun onScanFinished(scanResultList: List<BleDevice>) {
            LogUtils.i("扫描结束,重新扫描")
            mJob?.cancel()
            mJob = CoroutineScope(Dispatchers.Main).launch {
                delay(5000)
                if (mResumed) startScan()
            }
        }
    }

    private val mCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                0 -> mRevType = DeviceModel.REV_TYPE_ULED
                1 -> mRevType = DeviceModel.REV_TYPE_DD
                2 -> mRevType = DeviceModel.REV_TYPE_OTHER
            }
            // Each tab change rebuilds the adapter from mList, so devices skipped while another
            // tab was shown appear now.
            mAdapter.setNewData(mList.filter { it.revType == mRevType })
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * binding is assigned here, and every later use of binding needs this to have run first.
     */
    override fun getRootView(): View {
        binding = ActivityNearbyDeviceScanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // A single consumer handles results in arrival order, and the 50 ms pause spaces them out,
        // so a burst of 20 results takes at least one second. The loop ends when mScope is
        // cancelled in onDestroy.
        mScope.launch(Dispatchers.IO) {
            for (bleDevice in scanResultChannel) {
                doOnScanResult(bleDevice)
                delay(50)
            }
        }
    }

    override fun initView() {
        binding.rvScanDevice.layoutManager = LinearLayoutManager(this)
        binding.rvScanDevice.adapter = mAdapter
    }

    override fun initListener() {
        binding.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tabLayout.addOnTabSelectedListener(mCallback)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as DeviceModel
            when (view.id) {
                R.id.tv_flash -> {//闪烁
                    // Only ULED devices are grouped; the tap does nothing for other types.
                    if (device.revType == DeviceModel.REV_TYPE_ULED) {
                        val mesh = device.meshAddress
                        val groupAddress = device.getGroupAddress()
                        // The group address comes from getGroupAddress; for example, a stored
                        // groupId of 3 sends 0xffff.
                        Commander.addGroup(mesh, groupAddress, {
                            //设置到本地数据库
                            val group = DBUtils.getGroupByMeshAddr(groupAddress).apply {
                                deviceType = device.productUUID.toLong()
                            }
                            DBUtils.saveGroup(group, false)

                            // These product codes match the ones doOnScanResult uses: 4, 6 and 8
                            // are looked up as lights and 5 as a relay.
                            when (device.productUUID) {
                                4, 6, 8 -> {//将灯分组更新
                                    DBUtils.getLightMesAddr(mesh)?.apply {
                                        hasGroup = true
                                        belongGroupId = group.id
                                        DBUtils.saveLight(this, false)
                                    }
                                }
                                5 -> {//将开关分组更新
                                    DBUtils.getAllRelay().firstOrNull { it.meshAddr == mesh }
                                        ?.apply {
                                            hasGroup = true
                                            belongGroupId = group.id
                                            DBUtils.saveConnector(this, false)
                                        }
                                }
                            }
                        }, {})
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mResumed = true
        startScan()
    }

    override fun onPause() {
        super.onPause()
        // Cleared before cancelling, so a restart already scheduled by onScanFinished finds
        // mResumed false and does nothing.
        mResumed = false
        BleManager.getInstance().cancelScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        mJob?.cancel()
        mJob = null
        binding.tabLayout.removeOnTabSelectedListener(mCallback)
        // Cancelling mScope's job stops the channel consumer and any sends still waiting.
        mScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    /**
     * The scan rule is applied again before every scan, including the timed restarts.
     */
    fun startScan() {
        // The builder gets no options, so the scan is not filtered.
        val config: BleScanRuleConfig = BleScanRuleConfig.Builder()
            .build()
        BleManager.getInstance().initScanRule(config)
        BleManager.getInstance().scan(mScanCallback)
    }

    private suspend fun doOnScanResult(bleDevice: BleDevice) {
        // A null mac becomes an empty string, and all such devices then share one mList entry.
        val mac = bleDevice.mac ?: ""
        val info = parseScanRecord(bleDevice.scanRecord)
        info.rssi = bleDevice.rssi
        info.mac = mac
        LogUtils.i("info: $info")
        // Reset first; it turns true only when a saved relay or light has this mac.
        info.hasFlash = false
        if (info.revType == DeviceModel.REV_TYPE_ULED) {
            when (info.productUUID) {
                5 -> {//开关
                    DBUtils.getAllRelay().firstOrNull { it.macAddr == mac }?.apply {
                        info.hasFlash = true
                        info.groupId = this.belongGroupId!!
                        info.name = this.name!!
                    }
                }
                4, 6, 8 -> {//灯
                    DBUtils.getAllLight().firstOrNull { it.macAddr == mac }?.apply {
                        info.hasFlash = true
                        info.groupId = this.belongGroupId!!
                        info.name = this.name!!
                    }
                }
            }
        }
        // mList and the adapter change only on Main. mList always takes the result, but the
        // adapter takes it only when its revType matches the current tab.
        withContext(Dispatchers.Main) {
            val index = mList.indexOfFirst { it.mac == info.mac }
            if (index == -1) {
                mList.add(info)
                if (info.revType != mRevType) {
                    return@withContext
                }
                mAdapter.addData(info)
            } else {
                mList[index] = info
                if (info.revType != mRevType) {
                    return@withContext
                }
                mAdapter.updateDataAt(info)
            }
        }
    }

    private suspend fun parseScanRecord(scanRecord: ByteArray) =
        withContext(Dispatchers.IO) {
            val info = DeviceModel()
            LogUtils.d("完整数据: ${bytesToHex(scanRecord)}")

            // Each advertising structure is a length byte, a type byte and len − 1 data bytes, so
            // len counts the type byte and the data.
            var idx = 0
            while (idx < scanRecord.size) {
                var len = scanRecord[idx].toInt() and 0xFF
                if (len == 0) {
                    break  // No more data
                }
                // The structure ends at index idx + len, which must lie inside the record. For
                // example, with size 31, idx 28 and len 3, the end index is 31, so parsing stops.
                if (idx + len >= scanRecord.size) {
                    LogUtils.w("Invalid AD structure length: $len at $idx")
                    break
                }

                val type = scanRecord[idx + 1].toInt() and 0xFF

                // For example, len 5 at idx 0 puts the type at byte 1 and copies bytes 2 to 5 as
                // the data.
                val data = scanRecord.copyOfRange(idx + 2, idx + len + 1)

                when (type) {
                    0x01 -> LogUtils.d("Flags: ${bytesToHex(data)}")
                    0x09 -> {
                        // The name is decoded with the platform default charset.
                        val deviceName = String(data)
                        info.name = deviceName
                        LogUtils.d("Complete Local Name: $deviceName")
                    }

                    0xFF -> {
                        try {
                            LogUtils.d("0XFF Data: ${bytesToHex(data)}")
                            // The infix operators bind left to right, so this reads the first two
                            // bytes big-endian; for example, 0x12 0x34 gives 0x1234.
                            val manufacturerId = data[0].toInt() and 0xFF shl 8 or (data[1].toInt() and 0xFF)
                            if (manufacturerId == Manufacture.getDefault().vendorId) {
                                // Bytes 2 and 3 are read little-endian, so 0x11 0x02 gives 0x0211.
                                val type1 = (data[2].toInt() and 0xFF) + ((data[3].toInt() and 0xFF) shl 8)
                                if (type1 == 0x0211) {//ULED绿牌设备
                                    val pidId = data[13].toInt() and 0xFF
                                    // If byte 13 is not 0xDD, revType keeps its default
                                    // REV_TYPE_OTHER.
                                    if (pidId == 0xDD) {//确保是绿牌
                                        info.revType = DeviceModel.REV_TYPE_ULED
                                    }
                                } else if (((data[18].toInt() and 0xFF) + ((data[19].toInt() and 0xFF) shl 8)) == 0x4444) {
                                    info.revType = DeviceModel.REV_TYPE_DD
                                } else {//其他设备 不作处理
                                    info.revType = DeviceModel.REV_TYPE_OTHER
                                }

                                when (info.revType) {
                                    // ULED records give productUUID from bytes 8 and 9 and the
                                    // mesh address from bytes 11 and 12, all little-endian.
                                    DeviceModel.REV_TYPE_ULED -> {
                                        // ULED解析
                                        //DeviceType = PUUID & 0xffff
                                        //MeshAddr = MeshAddr & 0xffff
                                        info.productUUID = (data[8].toInt() and 0xFF) + ((data[9].toInt() and 0xFF) shl 8)
                                        info.meshAddress = (data[11].toInt() and 0xFF) + ((data[12].toInt() and 0xFF) shl 8)
                                    }

                                    // DD records give productUUID from bytes 24 and 25 and the
                                    // mesh address from bytes 8 and 9, at offsets that differ from
                                    // ULED.
                                    DeviceModel.REV_TYPE_DD -> {
                                        // DD解析
                                        //DeviceType = PUUID & 0xffff
                                        //MeshAddr = (data[8] | data[9]<<8)&0xffff
                                        info.productUUID = (data[24].toInt() and 0xFF) + ((data[25].toInt() and 0xFF) shl 8)
                                        info.meshAddress = (data[8].toInt() and 0xFF) + ((data[9].toInt() and 0xFF) shl 8)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A payload too short for an offset throws and is only logged, and
                            // fields set before the throw stay. For example, a 20-byte DD payload
                            // sets revType to DD and then fails at byte 24, leaving productUUID 0.
                            LogUtils.w("check device manufacturer data error ${e.message}")
                        }
                    }

                    else -> LogUtils.w("Unknown Type: $type, Data: ${bytesToHex(data)}")
                }

                // Skips the length byte plus len bytes, landing on the next length byte.
                idx += len + 1  // Move to the next length byte
            }
            // If no structure was recognised, the model keeps its defaults.
            info
        }

    private fun bytesToHex(input: ByteArray): String {
        // Each byte becomes two uppercase hex digits separated by spaces. A negative byte prints
        // as its unsigned value, so [0x0A, -1] gives "0A FF".
        return input.joinToString(" ") { String.format("%02X", it) }
    }

}
