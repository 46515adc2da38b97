package com.cyvatix.uled.curtain

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.curtains.WindowCurtainsActivity
import com.cyvatix.uled.databinding.ActivityConnectorOfGroupBinding
import com.cyvatix.uled.group.BatchGroupFourDeviceActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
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
 * Both SCAN_..._SECOND values are in seconds, as their names state.
 */
private const val SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND = 1L
private const val CONNECT_TIMEOUT = 10
private const val MAX_RETRY_CONNECT_TIME = 5
private const val SCAN_TIMEOUT_SECOND = 10

/**
 * The curtains of one group (extra "group": DbGroup), read from the database. When the phone is
 * not logged into the mesh it scans the mesh, connects the node with the best signal and logs in;
 * a tap on a curtain opens its page (WindowCurtainsActivity), the add button the batch grouping of
 * curtains (BatchGroupFourDeviceActivity).
 */
class CurtainOfGroupActivity : TelinkBaseActivity(), EventListener<String> {

    private lateinit var binding: ActivityConnectorOfGroupBinding
    private lateinit var group: DbGroup
    private lateinit var adapter: CurtainsOfGroupRecyclerViewAdapter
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
        adapter = CurtainsOfGroupRecyclerViewAdapter(R.layout.template_device_type_item, ArrayList())
        binding.recyclerViewLights.layoutManager = GridLayoutManager(this, 3)
        adapter.bindToRecyclerView(binding.recyclerViewLights)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.template_device_setting || view.id == R.id.template_device_icon) {
                startActivity(Intent(this, WindowCurtainsActivity::class.java).putExtra("curtain", adapter.getItem(position)))
            }
        }
        binding.recyclerViewLights.viewTreeObserver.addOnGlobalLayoutListener(CurtainOfGroupInitLayoutListener(binding.recyclerViewLights))
        binding.lightAddDeviceBtns.setOnClickListener {
            startActivity(Intent(this, BatchGroupFourDeviceActivity::class.java).putExtra(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_CURTAIN.toInt()))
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

    private fun refreshData() {
        val curtains = DBUtils.getCurtainByGroupID(group.id).onEach { it.icon = R.drawable.icon_curtain_device }
        val diff = DiffUtil.calculateDiff(NotifyDataDiffCallback(ArrayList<DbCurtain>(adapter.data), curtains))
        adapter.data.clear()
        adapter.data.addAll(curtains)
        diff.dispatchUpdatesTo(adapter)
        binding.noLightLy.visibility = if (curtains.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerViewLights.visibility = if (curtains.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Scans the user's mesh; with Bluetooth off it offers to turn it on instead. */
    fun startScan() {
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
            Snackbar.make(binding.root, R.string.open_bluetooth, Snackbar.LENGTH_LONG)
                .setAction(R.string.confirm, AutoConnectClickListener(AutoConnectEnableHandler(this))).show()
            return
        }
        bestRssiDevice = null
        binding.scanPb.visibility = View.VISIBLE
        TelinkLightService.Instance().startScan(LeScanParameters.create().setMeshName(TelinkLightApplication.getApp().mesh.name)
            .setTimeoutSeconds(SCAN_TIMEOUT_SECOND).setScanMode(true))
    }

    fun connect(mac: String) {
        connectMac = mac
        binding.scanPb.visibility = View.VISIBLE
        TelinkLightService.Instance().connect(mac, CONNECT_TIMEOUT)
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
        if (best == null) handler.postDelayed({ connectBest() }, SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND * 1000)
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
        adapter.notifyDataSetChanged()
    }

    private fun onConnectFailed(mac: String) {
        if (++retryConnectCount < MAX_RETRY_CONNECT_TIME) {
            connect(mac)
            return
        }
        connectMac = null
        binding.scanPb.visibility = View.GONE
        AlertDialog.Builder(this).setMessage(R.string.connect_fail).setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> ConnectRetryAction(this, mac)() }
            .setNegativeButton(R.string.cancel) { _, _ -> ConnectFinishAction(this)() }.show()
    }

    private fun onScanFailed() {
        binding.scanPb.visibility = View.GONE
        AlertDialog.Builder(this).setMessage(R.string.ble_connection_failed_title).setCancelable(false)
            .setPositiveButton(R.string.scan_retry) { _, _ -> StartScanRetryAction(this)() }
            .setNegativeButton(R.string.cancel) { _, _ -> StartScanFinishAction(this)() }.show()
    }
}
