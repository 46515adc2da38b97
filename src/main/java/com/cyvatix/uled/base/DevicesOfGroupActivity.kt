package com.cyvatix.uled.base

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvatix.uled.R
import com.cyvatix.uled.databinding.ActivityConnectorOfGroupBinding
import com.cyvatix.uled.group.BatchGroupFourDeviceActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.google.android.material.snackbar.Snackbar
import com.telink.bluetooth.LeBluetooth
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.LeScanEvent
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.LeScanParameters
import com.telink.util.Event
import com.telink.util.EventListener
import com.telink.util.Strings

/**
 * The devices of one type in one group (extra "group": DbGroup), for the curtain and relay lists.
 * When the phone is not logged into the mesh it scans the mesh, connects the node with the best
 * signal and logs in; the add button starts the batch grouping of [deviceType]. The subclass fills
 * the list ([refreshData]) and gives the actions of the Bluetooth prompt and of the two failure
 * dialogs; the timings are its own (seconds, except [connectTimeout]).
 */
abstract class DevicesOfGroupActivity(
    private val deviceType: Int, private val scanTimeoutSecond: Int, private val scanBestRssiDeviceTimeoutSecond: Long,
    private val connectTimeout: Int, private val maxRetryConnectTime: Int
) : TelinkBaseActivity(), EventListener<String> {

    protected lateinit var binding: ActivityConnectorOfGroupBinding
    protected lateinit var group: DbGroup
    private val handler = Handler(Looper.getMainLooper())
    /** The best node the running scan has found; null before the first one. */
    private var bestRssiDevice: DeviceInfo? = null
    private var connectMac: String? = null
    var retryConnectCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectorOfGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        group = intent.getSerializableExtra("group") as DbGroup
        binding.rvToolbar.toolbarTv.text = group.name
        binding.rvToolbar.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.rvToolbar.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerViewLights.layoutManager = GridLayoutManager(this, 3)
        binding.lightAddDeviceBtns.setOnClickListener {
            startActivity(Intent(this, BatchGroupFourDeviceActivity::class.java).putExtra(Constant.DEVICE_TYPE, deviceType))
        }
        val app = TelinkLightApplication.getApp()
        listOf(LeScanEvent.LE_SCAN, LeScanEvent.LE_SCAN_TIMEOUT, DeviceEvent.STATUS_CHANGED).forEach { app.addEventListener(it, this) }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        if (!TelinkLightService.Instance().isLogin) startScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        TelinkLightApplication.getApp().removeEventListener(this)
        handler.removeCallbacksAndMessages(null)
        LeBluetooth.getInstance().stopScan()
    }

    /** Reads the group's devices from the database into the list. */
    protected abstract fun refreshData()

    protected abstract fun enableBluetoothListener(): View.OnClickListener

    protected abstract fun connectRetryAction(mac: String): () -> Unit

    protected abstract fun connectFinishAction(): () -> Unit

    protected abstract fun scanRetryAction(): () -> Unit

    protected abstract fun scanFinishAction(): () -> Unit

    /** Scans the user's mesh; with Bluetooth off it offers to turn it on instead. */
    fun startScan() {
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
            Snackbar.make(binding.root, R.string.open_bluetooth, Snackbar.LENGTH_LONG)
                .setAction(R.string.confirm, enableBluetoothListener()).show()
            return
        }
        bestRssiDevice = null
        binding.scanPb.visibility = View.VISIBLE
        TelinkLightService.Instance().startScan(LeScanParameters.create().setMeshName(TelinkLightApplication.getApp().mesh.name)
            .setTimeoutSeconds(scanTimeoutSecond).setScanMode(true))
    }

    fun connect(mac: String) {
        connectMac = mac
        binding.scanPb.visibility = View.VISIBLE
        TelinkLightService.Instance().connect(mac, connectTimeout)
    }

    override fun performed(event: Event<String>) {
        when (event) {
            is LeScanEvent -> if (event.type == LeScanEvent.LE_SCAN) onDeviceFound(event.args) else if (bestRssiDevice == null) onScanFailed()
            is DeviceEvent -> onStatusChanged(event.args)
        }
    }

    /**
     * The first node found starts a short wait for better ones; then the best is connected. The
     * SDK reports rssi as a positive number: the smaller, the nearer.
     */
    private fun onDeviceFound(device: DeviceInfo) {
        val best = bestRssiDevice
        if (best == null) handler.postDelayed({ connectBest() }, scanBestRssiDeviceTimeoutSecond * 1000)
        if (best == null || device.rssi < best.rssi) bestRssiDevice = device
    }

    private fun connectBest() {
        LeBluetooth.getInstance().stopScan()
        if (TelinkLightService.Instance().isLogin) onLogin() else bestRssiDevice?.let { connect(it.macAddress) }
    }

    private fun onStatusChanged(device: DeviceInfo) {
        when (device.status) {
            1 -> if (device.macAddress == connectMac) {
                val mesh = TelinkLightApplication.getApp().mesh
                TelinkLightService.Instance().login(Strings.stringToBytes(mesh.name, 16), Strings.stringToBytes(mesh.password, 16))
            }
            3 -> onLogin()
            4 -> if (device.macAddress == connectMac) onConnectFailed(device.macAddress)
        }
    }

    private fun onLogin() {
        handler.removeCallbacksAndMessages(null)
        LeBluetooth.getInstance().stopScan()
        connectMac = null
        retryConnectCount = 0
        binding.scanPb.visibility = View.GONE
        binding.recyclerViewLights.adapter?.notifyDataSetChanged()
    }

    private fun onConnectFailed(mac: String) {
        if (++retryConnectCount < maxRetryConnectTime) {
            connect(mac)
            return
        }
        connectMac = null
        binding.scanPb.visibility = View.GONE
        AlertDialog.Builder(this).setMessage(R.string.connect_fail).setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> connectRetryAction(mac)() }
            .setNegativeButton(R.string.cancel) { _, _ -> connectFinishAction()() }.show()
    }

    private fun onScanFailed() {
        binding.scanPb.visibility = View.GONE
        AlertDialog.Builder(this).setMessage(R.string.ble_connection_failed_title).setCancelable(false)
            .setPositiveButton(R.string.scan_retry) { _, _ -> scanRetryAction()() }
            .setNegativeButton(R.string.cancel) { _, _ -> scanFinishAction()() }.show()
    }
}
