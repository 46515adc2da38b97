/*
 * Scans over Bluetooth for switch devices, connects to the first matching switch whose signal
 * value passes the check, logs in to it, reads its version and opens the switch configuration
 * screen. Scanning starts in onCreate, after the permission check. Scan, status, timeout and error
 * events arrive through performed, which hands them to onSwitchFound, onStatusChanged or the
 * inline branches. The chain runs connectSwitch, then loginSwitch on STATUS_CONNECTED,
 * onSwitchLogin on STATUS_LOGIN, then turn2SwitchConfigPage. mNeedShowScanningHint sets what back
 * and the bottom button do, and hasScanedSwitchs sets whether onDestroy drops the connection.
 */
package com.cyvatix.uled.scan

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.NewBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivitySwitchScanBinding
import com.cyvatix.uled.dialog.StopScanningDialogFragment
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.othersview.InstructionsForUsActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.BluetoothConnectionFailedDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telink.TelinkApplication
import com.telink.bluetooth.LeBluetooth
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.ErrorReportEvent
import com.telink.bluetooth.event.LeScanEvent
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.LeScanParameters
import com.telink.bluetooth.light.LightService
import com.telink.util.Event
import com.telink.util.EventListener
import com.telink.util.Strings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SwitchScanActivity : NewBaseActivity(), EventListener<String> {

    private lateinit var binding: ActivitySwitchScanBinding
    private var mPermissionDispose: Disposable? = null
    /**
     * True from a started scan until a timeout or a failed connection. While true, back opens the
     * stop dialog and the bottom button closes the screen instead of scanning again.
     */
    private var mNeedShowScanningHint = false
    /**
     * Holds the version request so onDestroy can dispose it if the screen closes before the reply.
     */
    private var mGetVersionDispose: Disposable? = null
    //是否已经扫描到开关设备
    private var hasScanedSwitchs = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume does not call startScan, so coming back from the help page does not start a new
        // scan.
        startScan()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are added in onResume and removed in onPause, so events that arrive while the
        // screen is paused are not handled.
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", this)
        TelinkLightApplication.getApp().addEventListener("com.telink.bluetooth.light.ERROR_REPORT", this)
    }

    override fun onPause() {
        super.onPause()
        TelinkLightApplication.getApp().removeEventListener(this)
    }

    override fun onBackPressed() {
        if (mNeedShowScanningHint)
            StopScanningDialogFragment.create().show(supportFragmentManager, "stop_scanning")
        else
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // a switch handed over stays outside the account's mesh until its set-up screen ends
        TelinkLightApplication.isLoginAccount = !hasScanedSwitchs
        // Both subscriptions are disposed so their callbacks cannot reach this destroyed screen's
        // views.
        mPermissionDispose?.apply {
            if (!isDisposed) dispose()
            mPermissionDispose = null
        }
        mGetVersionDispose?.apply {
            if (!isDisposed) dispose()
            mGetVersionDispose = null
        }
        //如果已经扫描到了开关,那么当前不做断开的操作
        if (!hasScanedSwitchs) {
            // Runs only when no switch was handed over. A handed-over switch keeps its connection
            // for the configuration screen.
            TelinkLightService.Instance()?.idleMode(true)
            TelinkLightApplication.getApp().setConnectDeviceNull()
        }
    }

    override fun getRootView(): View {
        binding = ActivitySwitchScanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Stays false while this screen is open. onDestroy sets it back to true unless a switch
        // was handed over.
        TelinkLightApplication.isLoginAccount = false
    }

    override fun initView() {
        binding.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.toolbar.setTitle(R.string.switch_title)
        binding.ivBluetooth.setImageResource(getModeIcon())
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.ivBluetooth.setOnClickListener {
            val dialog = BluetoothConnectionFailedDialog(this, R.style.Dialog)
            dialog.show()
        }
        binding.btnStopScan.setOnClickListener {
            // While scanning, the button means stop and clears the connected device. After a
            // timeout or failure its label reads retry and it scans again.
            if (mNeedShowScanningHint) {
                TelinkLightApplication.getApp().setConnectDeviceNull()
                finish()
            } else startScan()
        }

        binding.scanningNum.setOnClickListener{
            // see_help is shown only after a scan timeout, so this tap opens the instructions only
            // in that state.
            if (binding.scanningNum.text.toString() == getString(R.string.see_help)) {
                startActivity(Intent(this, InstructionsForUsActivity::class.java).putExtra("wb_type", "#QA8"))
            }
        }

    }

    override fun performed(event: Event<String>?) {
        // A null event has no type, so it matches no branch.
        when (event?.type) {
            "com.telink.bluetooth.light.EVENT_LE_SCAN" -> this@SwitchScanActivity.onSwitchFound(event)
            "com.telink.bluetooth.light.EVENT_STATUS_CHANGED" -> this@SwitchScanActivity.onStatusChanged(event)
            "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT" -> {
                // On timeout the screen shows the no-device state. Back and the button then behave
                // as not scanning.
                binding.scanningNum.setText(R.string.see_help)
                binding.lottie.cancelAnimation()
                binding.lottie.visibility = View.GONE
                binding.btnStopScan.setText(R.string.scan_retry)
                binding.ivNoDevice.visibility = View.VISIBLE
                mNeedShowScanningHint = false
            }
            "com.telink.bluetooth.light.ERROR_REPORT" -> {
                // Errors are only logged and toasted; the scan state and button stay as they were.
                if (event !is ErrorReportEvent) return
                LogUtils.e("开关异常记录: ${event.args.stateCode}  ${event.args.errorCode}")
                ToastUtils.showShort(R.string.scan_end)
            }
        }
    }

    private fun startScan() {
        binding.btnStopScan.setText(R.string.stop_scan)
        binding.scanningNum.setText(R.string.scanning)
        binding.scanningNum.visibility = View.VISIBLE


        mPermissionDispose = RxPermissions(this)
            .request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
            .subscribe {
                // The result is true only when all three permissions are granted; any denial
                // closes the screen.
                if (it) {
                    val service = TelinkLightService.Instance()
                    // Any current connection is idled and dropped, and the connect flag cleared,
                    // before the new scan starts.
                    service?.idleMode(true)
                    TelinkLightService.Instance()?.disconnect()
                    TelinkApplication.getInstance().isConnect = false
                    binding.ivNoDevice.visibility = View.GONE
                    binding.lottie.visibility = View.VISIBLE
                    binding.lottie.playAnimation()
                    // The scan uses the repository's switch filters and the account mesh's factory
                    // name, and times out after 20 seconds.
                    val parameters = LeScanParameters.create()
                    parameters.setScanFilters(SwitchScanRepository.getSwitchFilters())
                    parameters.setMeshName(TelinkLightApplication.getApp().mesh.factoryName)
                    parameters.setOutOfMeshName("out_of_mesh")
                    parameters.setTimeoutSeconds(20)
                    parameters.setScanMode(true)
                    TelinkLightService.Instance()?.startScan(parameters)
                    mNeedShowScanningHint = true
                } else {
                    finish()
                }
            }
    }


    private fun onSwitchFound(event: Event<String>?) {
        if (event is LeScanEvent) {
            val productUUID = event.args.productUUID
            val rssi = event.args.rssi
            val deviceInfo = event.args

            // Reports whose product type is not in the repository list are ignored without notice.
            if (SwitchScanRepository.getSwitchDeviceTypeList().contains(productUUID)) {
                // The raw rssi value is compared. For example, 60 stops the scan and connects,
                // while 85 only shows rssi_low and scanning goes on. The scan is stopped first so
                // that later reports do not start a second connection.
                if (rssi < 81) {
                    LeBluetooth.getInstance().stopScan()
                    LogUtils.d("扫描开关设备信息: $deviceInfo")
                    connectSwitch(deviceInfo.macAddress)
                } else {
                    ToastUtils.showLong(R.string.rssi_low)
                }
            }
        }
    }

    /**
     * 设备状态改变：连接成功后登录开关，登录成功后获取版本，连接失败时提示
     */
    private fun onStatusChanged(event: Event<String>?) {
        if (event is DeviceEvent) {
            val deviceInfo = event.args
            LogUtils.d("设备状态改变 ${deviceInfo.sixByteMacAddress} ${deviceInfo.status}")
            // The expected order is connected, then login, then version read. Other statuses are
            // ignored.
            when (deviceInfo.status) {
                //已连接
                LightService.STATUS_CONNECTED -> {
                    // Login uses the mesh name the device itself reported.
                    loginSwitch(deviceInfo.meshName)
                }

                //已登录
                LightService.STATUS_LOGIN -> {
                    this@SwitchScanActivity.onSwitchLogin(deviceInfo)
                }
                //连接失败
                LightService.STATUS_LOGOUT -> {
                    // A logout at any stage is treated as a failed connection.
                    this@SwitchScanActivity.onConnectSwitchFailed()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 开关设备登录
     * @param deviceInfo
     */
    private fun onSwitchLogin(deviceInfo: DeviceInfo) {
        // The reply is handled on the main thread. A non-empty version is used. An empty or null
        // reply, or an error, falls back to firmwareRevision, so a logged-in switch always reaches
        // the configuration screen.
        mGetVersionDispose = Commander.getDeviceVersion(deviceInfo.meshAddress, 2L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this@SwitchScanActivity.hideLoading()
                if (it != null && it != "") {
                    this@SwitchScanActivity.turn2SwitchConfigPage(it, deviceInfo)
                } else {
                    this@SwitchScanActivity.turn2SwitchConfigPage(
                        deviceInfo.firmwareRevision,
                        deviceInfo
                    )
                }
            }, {
                this@SwitchScanActivity.hideLoading()
                this@SwitchScanActivity.turn2SwitchConfigPage(
                    deviceInfo.firmwareRevision,
                    deviceInfo
                )
            })
    }

    /**
     * 跳转到开关配置页面
     * @param version 开关版本号
     * @param deviceInfo
     */
    private fun turn2SwitchConfigPage(version: String, deviceInfo: DeviceInfo) {
        // Set before finish so onDestroy keeps the connection and leaves isLoginAccount false.
        hasScanedSwitchs = true
        startActivity(SwitchScanRepository.getSwitchConfigPageIntent(this, version, deviceInfo))
        finish()
    }

    /**
     * 连接开关
     * @param macAddress
     */
    private fun connectSwitch(macAddress: String) {
        binding.btnStopScan.setText(R.string.connecting_tip)
        // The connection result arrives later as EVENT_STATUS_CHANGED and is handled in
        // onStatusChanged.
        TelinkLightService.Instance()?.connect(macAddress, 30)
    }

    /**
     * 连接开关失败
     */
    private fun onConnectSwitchFailed() {
        // Called on STATUS_LOGOUT. It also hides the loading indicator that loginSwitch shows.
        ToastUtils.showLong(getString(R.string.connect_fail))
        binding.btnStopScan.setText(R.string.scan_retry)
        binding.scanningNum.visibility = View.GONE
        // Cleared so back leaves normally and the button scans again.
        mNeedShowScanningHint = false
        this@SwitchScanActivity.hideLoading()
    }


    /**
     * 登录开关
     */
    private fun loginSwitch(meshName: String) {
        try {
            showLoading()
            val mesh = TelinkLightApplication.getApp().mesh
            val pwd: String =
                if (meshName == Constant.PIR_SWITCH_MESH_NAME) {
                    mesh.factoryPassword.toString()
                } else {
                    NetworkFactory.md5(NetworkFactory.md5(meshName) + meshName)
                        .substring(0, 16)
                }
            // Name and password are both converted to 16-byte arrays for login.
            val name = Strings.stringToBytes(meshName, 16)
            val password = Strings.stringToBytes(pwd, 16)
            TelinkLightService.Instance()?.login(name, password)
        } catch (e: Exception) {
            // A failure while deriving the password or logging in only logs the error and hides
            // the loading indicator; the screen stays where it is.
            LogUtils.e("登录开关异常", e)
            this@SwitchScanActivity.hideLoading()
        }
    }
}
