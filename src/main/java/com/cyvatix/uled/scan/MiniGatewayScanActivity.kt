/*
 * Runs a Bluetooth scan for a mini gateway and moves on once the view model reports a connection.
 * The activity first asks for location and Bluetooth permissions; if they are granted it tells the
 * view model to start scanning, and if not it closes. It watches the view model's scanning flag to
 * switch between the scan animation and a retry/help state. It also watches connectStatus to open
 * the Wi-Fi setup screen with the MAC and version. Pressing back during a scan asks for
 * confirmation, and pausing the screen cancels the BLE scan.
 */
package com.cyvatix.uled.scan

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.clj.fastble.BleManager
import com.cyvatix.uled.R
import com.cyvatix.uled.base.NewBaseActivity
import com.cyvatix.uled.databinding.ActivitySwitchScanBinding
import com.cyvatix.uled.dialog.StopScanningDialogFragment
import com.cyvatix.uled.mini_gateway.activity.MiniGatewayWifiConfigActivity
import com.cyvatix.uled.othersview.InstructionsForUsActivity
import com.cyvatix.uled.util.BluetoothConnectionFailedDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

class MiniGatewayScanActivity: NewBaseActivity() {

    private lateinit var binding: ActivitySwitchScanBinding

    /**
     * ViewModelProvider hands back the same instance for this activity, including across
     * configuration changes.
     */
    private val mViewModel: MiniGatewayViewModel by lazy {
        ViewModelProvider(this, MiniGatewayViewModelFactory())[MiniGatewayViewModel::class.java]
    }

    /**
     * Kept so onDestroy can dispose of the pending permission request.
     */
    private var mPermissionDispose: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scanning itself starts only when the permission result arrives.
        checkScanPermission()
    }

    override fun initData() {

    }

    override fun getRootView(): View {
        binding = ActivitySwitchScanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.toolbar.setTitle(R.string.mini_gateway)
        binding.ivBluetooth.setImageResource(getModeIcon())
    }

    override fun initListener() {

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.ivBluetooth.setOnClickListener {
            BluetoothConnectionFailedDialog(this, R.style.Dialog).show()
        }

        binding.btnStopScan.setOnClickListener {
            // During a scan the button closes the screen; otherwise it works as retry, asking for
            // permissions again, which restarts the scan if they are granted.
            if (mViewModel.isScanning()){
                finish()
            }else{
                checkScanPermission()
            }
        }

        binding.scanningNum.setOnClickListener {
            // Only responds once the scanning observer has replaced the text with the help label
            // after a scan ends.
            if (binding.scanningNum.text.toString() == getString(R.string.see_help)){
                val intent = Intent(this, InstructionsForUsActivity::class.java)
                intent.putExtra("wb_type", "#QA8")
                startActivity(intent)
            }
        }
    }

    override fun subscribeUI() {
        mViewModel.scanning.observe(this, Observer {
            if (it){
                binding.ivNoDevice.visibility = View.GONE
                binding.lottie.visibility = View.VISIBLE
                binding.lottie.playAnimation()
            }else{
                // False means the scan has ended, so the screen offers retry and a link to help.
                binding.scanningNum.setText(R.string.see_help)
                binding.lottie.cancelAnimation()
                binding.lottie.visibility = View.GONE
                binding.btnStopScan.setText(R.string.scan_retry)
                binding.ivNoDevice.visibility = View.VISIBLE
            }
        })
        mViewModel.connectStatus.observe(this, Observer {
            // Only status 0 is acted on; the MAC and version are read from the view model at that
            // moment.
            if (it == 0){
                val intent = Intent(this,MiniGatewayWifiConfigActivity::class.java)
                val macAddress = mViewModel.getMacAddress()
                val version = mViewModel.getVersion()
                intent.putExtra("mac",macAddress)
                intent.putExtra("version",version)
                startActivity(intent)
                // Closed so that going back from the setup screen does not return to this scan.
                finish()
            }
        })
    }

    /**
     * 检查权限
     * 通过后开始扫描
     */
    private fun checkScanPermission() {
        // RxPermissions emits one combined result, which is true only when all three permissions
        // are granted.
        mPermissionDispose = RxPermissions(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN)
            .subscribe {
                if (it) {
                    mViewModel.startScan()
                } else {
                    finish()
                }
            }
    }

    override fun onBackPressed() {
        // Confirms before leaving a running scan; otherwise back works as usual.
        if (mViewModel.isScanning()){
            StopScanningDialogFragment.create().show(supportFragmentManager, "stop_scanning")
        }else{
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        BleManager.getInstance().cancelScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPermissionDispose?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            mPermissionDispose = null
        }
    }
}
