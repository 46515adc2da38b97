package com.cyvatix.uled.ota

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityOtaUpdateBinding
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.LightService
import com.telink.util.EventListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Firmware update of one mesh device (extras [EXTRA_DEVICE], [EXTRA_PRODUCT_TYPE] and the cloud's
 * newest version [EXTRA_VERSION]): downloads that firmware (kept in TelinkLightApplication.mapBin),
 * logs into the device when the phone is logged into another node, sends the file through the
 * Telink SDK's firmware update and shows its progress. On success it reads the version the device
 * now reports, stores it on the device's record and returns it ([EXTRA_VERSION], RESULT_OK).
 * The start button tries again after a failure.
 */
class OTAUpdateActivity : TelinkBaseActivity() {

    private lateinit var binding: ActivityOtaUpdateBinding
    private lateinit var device: DeviceInfo
    private var productType = 0
    private var newVersion = ""
    private var running = false
    private val disposables = CompositeDisposable()
    private val otaListener = EventListener<String> { event -> onOtaEvent((event as DeviceEvent).args) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getParcelableExtra(EXTRA_DEVICE) ?: return finish()
        binding = ActivityOtaUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        productType = intent.getIntExtra(EXTRA_PRODUCT_TYPE, device.productUUID)
        newVersion = intent.getStringExtra(EXTRA_VERSION) ?: ""
        binding.title.setText(R.string.ota_update_title)
        binding.localVersion.text = device.firmwareRevision
        binding.serverVersion.text = newVersion
        binding.progressView.isIndeterminate = false
        binding.back.setOnClickListener { finish() }
        binding.btnStartUpdate.setOnClickListener { startUpdate() }
        TelinkLightApplication.getApp().addEventListener(DeviceEvent.STATUS_CHANGED, otaListener)
        // once onResume has run: its login to the nearest node (TelinkBaseActivity) would take the link from the device
        binding.root.post { startUpdate() }
    }

    override fun onDestroy() {
        super.onDestroy()
        TelinkLightApplication.getApp().removeEventListener(otaListener)
        disposables.dispose()
    }

    /** Download, log into the device when needed, then the SDK's firmware update. */
    private fun startUpdate() {
        if (running) return
        running = true
        binding.btnStartUpdate.isEnabled = false
        showProgress(0)
        val connected = TelinkLightApplication.getApp().connectDevice
        val link = if (connected != null && connected.meshAddress == device.meshAddress && TelinkLightService.Instance().isLogin) Observable.just(connected)
        else connect(device.meshAddress, device.macAddress) ?: Observable.error(IllegalStateException(getString(R.string.device_not_connected)))
        disposables.add(firmwareFile(this, productType, newVersion)
            .flatMap { file -> link.map { node -> check(node.meshAddress == device.meshAddress) { getString(R.string.connect_fail) }; file } }
            .subscribe({ file ->
                binding.tvFile.text = file.name
                TelinkLightService.Instance().startOta(file.readBytes())
            }, { fail(it.message) }))
    }

    private fun onOtaEvent(info: DeviceInfo?) {
        if (!running || info == null) return
        when (info.status) {
            LightService.STATUS_OTA_PROGRESS -> showProgress(info.progress)
            LightService.STATUS_OTA_COMPLETED -> readNewVersion()
            LightService.STATUS_OTA_FAILURE -> fail(getString(R.string.ota_fail))
        }
    }

    private fun showProgress(percent: Int) {
        binding.progressView.progress = percent
        binding.progressOta.text = "$percent%"
    }

    /** After the update: the version the device reports is stored and handed back. */
    private fun readNewVersion() {
        disposables.add(Commander.getDeviceVersion(device.meshAddress, 2).observeOn(AndroidSchedulers.mainThread()).subscribe({ version ->
            running = false
            storeVersion(version)
            binding.localVersion.text = version
            ToastUtils.showShort(R.string.ota_success)
            setResult(RESULT_OK, Intent().putExtra(EXTRA_VERSION, version).putExtra(EXTRA_DEVICE, device))
            finish()
        }, { fail(getString(R.string.get_version_fail)) }))
    }

    /** The device's record takes the version: a light, relay or sensor by mesh address, a switch by MAC. */
    private fun storeVersion(version: String) {
        device.firmwareRevision = version
        when (device.productUUID) {
            4, 6, 7, 8 -> DBUtils.getLightMesAddr(device.meshAddress)?.let { it.version = version; DBUtils.saveLight(it) }
            5 -> DBUtils.getAllRelay().firstOrNull { it.meshAddr == device.meshAddress }?.let { it.version = version; DBUtils.saveConnector(it) }
            35 -> DBUtils.getSensorByMeshAddr(device.meshAddress)?.let { it.version = version; DBUtils.saveSensor(it) }
            else -> device.macAddress?.let { DBUtils.getSwitchByMacAddr(it) }?.let { it.version = version; DBUtils.saveSwitch(it) }
        }
    }

    private fun fail(message: String?) {
        LogUtils.e("$TAG: update of ${device.meshAddress} failed: $message")
        running = false
        binding.btnStartUpdate.isEnabled = true
        ToastUtils.showShort(message ?: getString(R.string.ota_fail))
    }

    companion object {
        const val EXTRA_DEVICE = "deviceInfo"
        const val EXTRA_PRODUCT_TYPE = "productType"
        const val EXTRA_VERSION = "version"
        const val REQUEST_OTA = 0x0F7A

        fun intent(context: Context, device: DeviceInfo, productType: Int, version: String): Intent =
            Intent(context, OTAUpdateActivity::class.java).putExtra(EXTRA_DEVICE, device)
                .putExtra(EXTRA_PRODUCT_TYPE, productType).putExtra(EXTRA_VERSION, version)

        /** The newest firmware version the cloud holds for the product. */
        fun newestFirmware(productType: Int): Observable<String> =
            NetworkFactory.getApi().getNewestFirmware(productType).compose(NetworkTransformer())

        /** Whether [newest] is a later version than [current]: their numbers compared in turn. */
        fun isNewer(newest: String?, current: String?): Boolean {
            val a = numbers(newest)
            val b = numbers(current)
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0L }
                val y = b.getOrElse(i) { 0L }
                if (x != y) return x > y
            }
            return false
        }

        private fun numbers(version: String?) = Regex("\\d+").findAll(version ?: "").map { it.value.toLong() }.toList()

        /** The firmware file of the product and version: the one in mapBin, else downloaded into it. */
        fun firmwareFile(context: Context, productType: Int, version: String): Observable<File> {
            val name = "$productType-$version.bin"
            TelinkLightApplication.mapBin[name]?.let { File(it) }?.takeIf { it.isFile }?.let { return Observable.just(it) }
            return NetworkFactory.getApi().downloadFirmware(productType, version).subscribeOn(Schedulers.io())
                .map { body -> File(context.cacheDir, name).also { it.writeBytes(body.bytes()) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { TelinkLightApplication.mapBin[name] = it.path }
        }
    }
}
