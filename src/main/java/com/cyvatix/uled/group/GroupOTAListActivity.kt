/*
 * Loads the devices of the requested type from the local database and picks the matching adapter,
 * then reads each device's firmware version over the mesh and downloads the cloud's newest
 * firmware once per product. Each time a version read or a download finishes, markFirmware
 * recomputes every row's arrow from newestVersions and the reported versions. An upgrade leaves
 * for OTAUpdateActivity, and onActivityResult rereads that device's version and starts the next
 * device in otaQueue. The scan and login listeners are registered in onResume and removed in
 * onPause. onDestroy disposes every pending download and version read.
 */
package com.cyvatix.uled.group

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityGroupOtaListBinding
import com.cyvatix.uled.gateway.bean.DbGateway
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.DbSensor
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.ota.OTAUpdateActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.LeScanEvent
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.LightService
import com.telink.bluetooth.light.LeScanParameters
import com.telink.util.EventListener
import io.reactivex.disposables.CompositeDisposable

/**
 * The devices of one type (extra Constant.DEVICE_TYPE: 4, 6, 8 lights, 5 relays, 32 switches,
 * 35 sensors) for a firmware upgrade: each with its group, the version it reports, and an arrow
 * that is live when an upgrade can start. A scan of the mesh keeps their signal strength.
 * The cloud's newest firmware of each listed product is downloaded; a row's arrow updates that
 * device through OTAUpdateActivity, the start button each listed device with a newer firmware,
 * one after the other.
 */
class GroupOTAListActivity : TelinkBaseActivity() {

    var deviceType = 0
    var lightList: MutableList<DbLight> = ArrayList()
    var relayList: MutableList<DbConnector> = ArrayList()
    var switchList: MutableList<DbSwitch> = ArrayList()
    var curtainList: MutableList<DbCurtain> = ArrayList()
    var gwList: List<DbGateway> = ArrayList()
    var sensorList: List<DbSensor> = ArrayList()
    private lateinit var binding: ActivityGroupOtaListBinding
    private var adapter: BaseQuickAdapter<*, *>? = null
    private val disposables = CompositeDisposable()
    /**
     * Mesh addresses of the listed devices, which give the total count and the devices whose
     * versions are read at login and on resume.
     */
    private var meshAddrs: List<Int> = ArrayList()
    /** The newest firmware version downloaded, by product type. */
    private val newestVersions = HashMap<Int, String>()
    /** The devices the start button still has to update. */
    private val otaQueue = ArrayDeque<DeviceInfo>()
    /**
     * A version can be read only once the app is logged into the mesh, so each login status asks
     * every listed device again.
     */
    private val loginListener = EventListener<String> { event ->
        if ((event as DeviceEvent).args?.status == LightService.STATUS_LOGIN) meshAddrs.forEach { readVersion(it) }
    }
    /**
     * A scan result updates rssi in place, and for lights, switches and curtains it can move the
     * matched entry to the end of its list. The light, relay and switch adapters hold those same
     * lists, so their rows reorder too; the sensor adapter holds a copy, so only the values
     * change.
     */
    private val scanListener = EventListener<String> { event ->
        (event as LeScanEvent).args?.let {
            GroupOTAListActivityRefreshRssi(it, this).run()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupOtaListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, the screen shows normal lights (type 4).
        deviceType = intent.getIntExtra(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_NORMAL.toInt())
        val session = DaoSessionInstance.getInstance()
        // Only lights are filtered by product type; relays and switches are listed in full.
        // Curtains and gateways feed only the rssi refresh.
        lightList = DBUtils.getAllLight().filter { it.productUUID == deviceType }.toMutableList()
        relayList = DBUtils.getAllRelay().toMutableList()
        switchList = DBUtils.getAllSwitch().toMutableList()
        curtainList = session.dbCurtainDao.loadAll()
        gwList = session.dbGatewayDao.loadAll()
        sensorList = session.dbSensorDao.loadAll()
        val list = findViewById<RecyclerView>(R.id.group_ota_list)
        list.layoutManager = LinearLayoutManager(this)
        // Types 5, 32 and 35 get their own adapters; every other type lists lights filtered to
        // that product type, so type 16 lists lights whose productUUID is 16. Only type 6 turns on
        // setDeviceType.
        when (deviceType) {
            5 -> {
                adapter = GroupOTARelayAdapter(R.layout.group_ota_item, relayList)
                meshAddrs = relayList.map { it.meshAddr }
            }
            32 -> {
                adapter = GroupOTASwitchAdapter(R.layout.group_ota_item, switchList)
                meshAddrs = switchList.map { it.meshAddr }
            }
            35 -> {
                adapter = GroupOTASensorAdapter(R.layout.group_ota_item, sensorList.toMutableList())
                meshAddrs = sensorList.map { it.meshAddr }
            }
            else -> {
                adapter = GroupOTALightAdapter(R.layout.group_ota_item, lightList).also { it.setDeviceType(deviceType == 6) }
                meshAddrs = lightList.map { it.meshAddr }
            }
        }
        // Every branch above assigns adapter, so the non-null assertions hold from here on.
        adapter!!.bindToRecyclerView(list)
        binding.groupOtaAll.text = getString(R.string.total_device, meshAddrs.size.toString())
        // Rows whose item is not one of the four device classes give null from otaDevice and
        // ignore the click.
        adapter!!.setOnItemChildClickListener { _, _, position -> otaDevice(adapter!!.data[position])?.let { updateRow(it) } }
        binding.btnGpOtaStart.setOnClickListener {
            // The queue is rebuilt on each press, so a second press restarts the run from the
            // first device that still has a newer firmware.
            otaQueue.clear()
            adapter!!.data.mapNotNull { otaDevice(it) }.filter { hasNewer(it) }.forEach { otaQueue.add(it) }
            // Only the first device starts here; onActivityResult takes each following one. With
            // nothing newer, nothing happens.
            otaQueue.removeFirstOrNull()?.let { startOta(it) }
        }
        // distinct() makes one request per product, so ten lights of product 4 make one download.
        // A version is stored only after its file is fetched; on failure the product stays absent
        // and its rows stay unsupported.
        adapter!!.data.mapNotNull { otaDevice(it)?.productUUID }.distinct().forEach { product ->
            disposables.add(OTAUpdateActivity.newestFirmware(product)
                .flatMap { version -> OTAUpdateActivity.firmwareFile(this, product, version).map { version } }
                .subscribe({ version ->
                    newestVersions[product] = version
                    markFirmware()
                }, { LogUtils.v("$TAG: no firmware for product $product: ${it.message}") }))
        }
    }

    /** A listed device as the update screen takes it: its version is the one it reported. */
    private fun otaDevice(item: Any?): DeviceInfo? = when (item) {
        is DbLight -> deviceInfo(item.meshAddr, item.macAddr, item.productUUID, item.version)
        is DbConnector -> deviceInfo(item.meshAddr, item.macAddr, item.productUUID, item.version)
        is DbSwitch -> deviceInfo(item.meshAddr, item.macAddr, item.productUUID, item.version)
        is DbSensor -> deviceInfo(item.meshAddr, item.macAddr, item.productUUID, item.version)
        else -> null
    }

    private fun deviceInfo(meshAddr: Int, mac: String?, product: Int, version: String?) = DeviceInfo().also {
        it.meshAddress = meshAddr
        it.macAddress = mac
        it.meshName = TelinkLightApplication.getApp().mesh.name
        it.productUUID = product
        it.firmwareRevision = version
    }

    /**
     * A device that reported no version never counts as having a newer firmware.
     */
    private fun hasNewer(device: DeviceInfo) =
        !device.firmwareRevision.isNullOrEmpty() && OTAUpdateActivity.isNewer(newestVersions[device.productUUID], device.firmwareRevision)

    /** Each row's arrow: live when a newer firmware of its product is downloaded. */
    private fun markFirmware() {
        for (item in adapter!!.data) {
            val device = otaDevice(item) ?: continue
            // A row is supported when its product's firmware was downloaded. A row with no version
            // counts as most new, because hasNewer is false for it.
            val supported = newestVersions.containsKey(device.productUUID)
            val mostNew = !hasNewer(device)
            when (item) {
                is DbLight -> { item.isSupportOta = supported; item.isMostNew = mostNew }
                is DbConnector -> { item.isSupportOta = supported; item.isMostNew = mostNew }
                is DbSwitch -> { item.isSupportOta = supported; item.isMostNew = mostNew }
                is DbSensor -> { item.isSupportOta = supported; item.isMostNew = mostNew }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /** A row's arrow: updates that device, or says why not. */
    private fun updateRow(device: DeviceInfo) {
        // The missing-version check comes first, so a device that never answered gets that message
        // rather than the up-to-date one.
        when {
            device.firmwareRevision.isNullOrEmpty() -> ToastUtils.showShort(R.string.no_get_version)
            !hasNewer(device) -> ToastUtils.showShort(R.string.the_last_version)
            else -> startOta(device)
        }
    }

    private fun startOta(device: DeviceInfo) {
        val intent = OTAUpdateActivity.intent(this, device, device.productUUID, newestVersions[device.productUUID]!!)
        // The update screen's result arrives in onActivityResult under REQUEST_OTA.
        startActivityForResult(intent, OTAUpdateActivity.REQUEST_OTA)
    }

    /** After an update: the row shows the version the device now reports; the start button goes on with the next. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests neither reread a version nor advance the queue.
        if (requestCode != OTAUpdateActivity.REQUEST_OTA) return
        // The version is reread whatever the result code, and the queue moves on even when an
        // update was cancelled or failed.
        data?.getParcelableExtra<DeviceInfo>(OTAUpdateActivity.EXTRA_DEVICE)?.let { readVersion(it.meshAddress) }
        otaQueue.removeFirstOrNull()?.let { startOta(it) }
    }

    override fun onResume() {
        super.onResume()
        TelinkLightApplication.getApp().addEventListener(LeScanEvent.LE_SCAN, scanListener)
        TelinkLightApplication.getApp().addEventListener(DeviceEvent.STATUS_CHANGED, loginListener)
        // If the app is already logged in, versions are read now; otherwise loginListener reads
        // them once login happens.
        if (TelinkLightService.Instance().isLogin) meshAddrs.forEach { readVersion(it) }
        // The scan runs for 10 seconds and only for devices with the current mesh name. Without a
        // mesh name, no scan runs and rssi stays unchanged.
        TelinkLightApplication.getApp().mesh.name?.let {
            TelinkLightService.Instance().startScan(LeScanParameters.create().setMeshName(it).setTimeoutSeconds(10))
        }
    }

    override fun onPause() {
        super.onPause()
        TelinkLightApplication.getApp().removeEventListener(scanListener)
        TelinkLightApplication.getApp().removeEventListener(loginListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any unfinished downloads and version reads, so their callbacks no
        // longer touch this screen.
        disposables.dispose()
    }

    /** Asks the device (once logged into the mesh) for its firmware version and shows it. */
    private fun readVersion(meshAddr: Int) {
        // A failed read is ignored, so the row keeps its previous version and arrow.
        disposables.add(Commander.getDeviceVersion(meshAddr, 1).subscribe({ version ->
            lightList.filter { it.meshAddr == meshAddr }.forEach { it.version = version; it.isGetVersion = true }
            // The address is looked up in every list, but only the list shown by the adapter
            // affects what is displayed.
            relayList.filter { it.meshAddr == meshAddr }.forEach { it.version = version; it.isGetVersion = true }
            switchList.filter { it.meshAddr == meshAddr }.forEach { it.version = version; it.isGetVersion = true }
            sensorList.filter { it.meshAddr == meshAddr }.forEach { it.version = version; it.isGetVersion = true }
            // The arrows are recomputed because the new version can change whether a newer
            // firmware exists.
            markFirmware()
        }, {}))
    }
}
