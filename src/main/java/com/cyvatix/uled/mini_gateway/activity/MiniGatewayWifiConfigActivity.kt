/*
 * Drives a mini gateway through Bluetooth LE setup: it connects to the MAC passed in the intent,
 * subscribes to notifications, then sends framed commands carrying WiFi credentials and, unless
 * config_type is 1, mesh credentials and time zone. Each command goes through sendCMD, which
 * builds an escaped frame, writes it and arms a 20-second timer that hides the loading view.
 * Replies arrive in mBleNotifyCallback, which chains the next step: a WiFi success triggers
 * writeRouterInNet, and a router success sets mFlagInNetSuccess and registers the gateway through
 * MiniGatewayRepository. onPause and onResume stop and restart that timer, and onDestroy releases
 * the BLE link.
 */
package com.cyvatix.uled.mini_gateway.activity

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.cyvatix.uled.R
import com.cyvatix.uled.base.NewBaseActivity
import com.cyvatix.uled.databinding.ActivityMiniGatewayWifiConfigBinding
import com.cyvatix.uled.mini_gateway.CRC
import com.cyvatix.uled.mini_gateway.MiniGatewayRepository
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.util.NetWorkUtils
import com.telink.util.Arrays
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MiniGatewayWifiConfigActivity : NewBaseActivity() {

    /**
     * Toggled by the eye icon; false shows the password as dots.
     */
    private var mIsShowPassword = false
    private var mRequestAddMiniGateway: Disposable? = null
    /**
     * Read from the config_type extra; 1 stops after the WiFi step, while any other value,
     * including the default 0, goes on to router in-net and server registration.
     */
    private var mConfigType = 0
    /**
     * Once true, the config button skips BLE and only retries the server call.
     */
    private var mFlagInNetSuccess = false   // 是否入网成功
    private var mVersion = ""
    private var mMacAddress = ""
    private var mBleDevice: BleDevice? = null
    private var mWriteTimeoutJob: Job? = null
    /**
     * Set when onPause cancels a running timeout, so onResume knows to start a new one.
     */
    private var mWriteTimeoutPending = false

    private val binding by lazy { ActivityMiniGatewayWifiConfigBinding.inflate(layoutInflater) }

    private val mBleNotifyCallback = object : BleNotifyCallback() {

        override fun onNotifySuccess() {
            LogUtils.i("notify success")
        }

        override fun onNotifyFailure(exception: BleException) {
            LogUtils.e("notify failure", exception)
        }

        override fun onCharacteristicChanged(data: ByteArray?) {
            LogUtils.d("notify data : ${Arrays.bytesToHexString(data, " ")}")
            // Replies are read by position: byte 4 must be 0x03, byte 5 names the command answered
            // (0x01 WiFi, 0x02 router in-net) and byte 6 is zero on success. getOrNull keeps
            // packets shorter than seven bytes from throwing; they and any other pattern match no
            // branch and are ignored, leaving the loading view to the timeout.
            if (data?.getOrNull(4) == 0x03.toByte() && data.getOrNull(5) == 0x01.toByte() && data.getOrNull(6) == 0x00.toByte()) {
                if (mConfigType == 1) { // WiFi配网
                    ToastUtils.showShort("配网成功")
                    hideLoading()
                    finish()
                } else { // 网关入网
                    // The second stage reuses the same connection, and the loading view stays up.
                    writeRouterInNet()
                }
            } else if (data?.getOrNull(4) == 0x03.toByte() && data.getOrNull(5) == 0x02.toByte() && data.getOrNull(6) == 0x00.toByte()) {
                ToastUtils.showShort("配网成功")
                mFlagInNetSuccess = true
                // hideLoading and finish are left to the server callbacks; on a server error the
                // flag stays true, so the button retries only the registration.
                requestAddMiniGateway()
            } else if (data?.getOrNull(4) == 0x03.toByte() && data.getOrNull(5) == 0x01.toByte() && data.getOrNull(6) != 0x00.toByte()) {
                ToastUtils.showShort("WiFi配网失败")
                hideLoading()
            } else if (data?.getOrNull(4) == 0x03.toByte() && data.getOrNull(5) == 0x02.toByte() && data.getOrNull(6) != 0x00.toByte()) {
                ToastUtils.showShort("路由入网失败")
                hideLoading()
            }
        }
    }

    private val mWriteCallback = object : BleWriteCallback() {

        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            LogUtils.i("write success, $current, $total")
            LogUtils.d("write success,  ${Arrays.bytesToHexString(justWrite, "")}")
        }

        // The timeout job started by sendCMD keeps running after this and calls hideLoading again
        // later.
        override fun onWriteFailure(exception: BleException) {
            LogUtils.e("write failure", exception)
            hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer so the loading view is not hidden while the screen is away.
        if (mWriteTimeoutJob?.isActive == true) {
            mWriteTimeoutJob?.cancel()
            mWriteTimeoutPending = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timeout that was stopped while the screen was paused.
        if (mWriteTimeoutPending) {
            mWriteTimeoutPending = false
            // The new timer gets the full 20 seconds, not the time that remained before the pause.
            mWriteTimeoutJob = CoroutineScope(Dispatchers.Main).launch {
                delay(20_000)
                hideLoading()
            }
        }
    }

    override fun onDestroy() {
        // Callbacks and the link are released before super.onDestroy; mBleDevice is still null
        // here if the connection never succeeded.
        val bleManager = BleManager.getInstance()
        bleManager.removeWriteCallback(mBleDevice, "0000ff02-0000-1000-8000-00805f9b34fb")
        bleManager.removeNotifyCallback(mBleDevice, "0000ff03-0000-1000-8000-00805f9b34fb")
        bleManager.stopNotify(mBleDevice, "0000ff01-0000-1000-8000-00805f9b34fb", "0000ff03-0000-1000-8000-00805f9b34fb")
        bleManager.disconnect(mBleDevice)
        super.onDestroy()
        mRequestAddMiniGateway?.dispose()
    }

    override fun getRootView(): View = binding.root

    override fun initData() {
        mMacAddress = intent.getStringExtra("mac") ?: ""
        mVersion = intent.getStringExtra("version") ?: ""
        mConfigType = intent.getIntExtra("config_type", 0)
        val bleManager = BleManager.getInstance()
        // Drops any other BLE links so only the target gateway is connected.
        bleManager.disconnectAllDevice()
        bleManager.connect(mMacAddress, object : BleGattCallback() {

            override fun onStartConnect() {
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                LogUtils.e("connect fail", exception)
                finish()
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                LogUtils.i("connect success")
                // If the activity closed before the link came up, onDestroy ran with mBleDevice
                // still null and could not disconnect this device, so it is dropped here.
                if (isFinishing || isDestroyed) {
                    BleManager.getInstance().disconnect(bleDevice)
                    return
                }
                mBleDevice = bleDevice
                // Replies to every command arrive on characteristic ff03 through
                // mBleNotifyCallback.
                BleManager.getInstance().notify(bleDevice, "0000ff01-0000-1000-8000-00805f9b34fb", "0000ff03-0000-1000-8000-00805f9b34fb", mBleNotifyCallback)
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt, status: Int) {
            }
        })
    }

    override fun initView() {
        binding.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.toolbar.setTitle(R.string.mini_gateway)
        binding.etWifi.setText(getWifiName())
        binding.ivEye.setImageResource(R.drawable.icon_turn)
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivBluetooth.setImageResource(getModeIcon())
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.ivEye.setOnClickListener {
            mIsShowPassword = !mIsShowPassword
            if (mIsShowPassword) {
                binding.ivEye.setImageResource(R.drawable.icon_open_eye)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_turn)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
        }

        binding.btnConfig.setOnClickListener {
            if (mFlagInNetSuccess) {    // 网关入网已经成功
                showLoading()
                requestAddMiniGateway()
                return@setOnClickListener
            }
            // Only emptiness is checked; the SSID field is prefilled by getWifiName but stays
            // editable.
            if (TextUtils.isEmpty(binding.etWifi.text.toString())) {
                ToastUtils.showShort(R.string.wifi_name_no_null)
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.etPassword.text.toString())) {
                ToastUtils.showShort(R.string.pls_input_passwd_again)
                return@setOnClickListener
            }

            showLoading()
            writeWifiConfig(binding.etWifi.text.toString(), binding.etPassword.text.toString())
        }
    }

    private fun requestAddMiniGateway() {
        // Registers the gateway with its name, firmware version and MAC; success closes the
        // screen, an error only hides loading so the button can retry.
        mRequestAddMiniGateway = MiniGatewayRepository.add(getString(R.string.mini_gateway), mVersion, mMacAddress)
            ?.subscribe({
                LogUtils.i(it)
                hideLoading()
                finish()
            }, {
                hideLoading()
                LogUtils.e("add mini gateway error", it)
            })
    }

    private fun getWifiName(): String {
        return if (NetworkUtils.isWifiConnected()) {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // Android reports a readable SSID wrapped in double quotes, so they are stripped; off
            // WiFi the result is empty, which the config button then rejects.
            wifiInfo.ssid.replace("\"", "")
        } else {
            ""
        }
    }

    private fun writeRouterInNet() {
        sendCMD(0x02, getRouterInNetData())
    }

    private fun getRouterInNetData(): ByteArray {
        // The payload is 34 bytes: mesh name and password, each padded or cut to 16 bytes, then
        // the signed hour and minute of the UTC offset. A missing user gives empty strings, so 16
        // zero bytes each.
        val meshName = DBUtils.lastUser?.controlMeshName ?: ""
        LogUtils.d("meshName $meshName")
        val meshPassword = DBUtils.lastUser?.controlMeshPwd ?: ""
        LogUtils.d("meshPassword length ${meshPassword.length}")
        val timeZone = NetWorkUtils.getTimeZone()
        // Expects the "GMT+HH:MM" or "GMT-HH:MM" form. For example, "GMT+08:00" yields hour byte
        // 0x08 and minute byte 0x00, "GMT-05:00" hour byte -5.
        val hmArr = timeZone.replace("GMT", "").split(":")
        val timezoneHour = hmArr[0]
        LogUtils.d("timezoneHour $timezoneHour")
        val timezoneMin = hmArr[1]
        LogUtils.d("timezoneMin $timezoneMin")
        val nameBytes = getFixedLength(meshName)
        val passwordBytes = getFixedLength(meshPassword)
        return mergeByteArrays(nameBytes, passwordBytes, byteArrayOf(timezoneHour.toInt().toByte()), byteArrayOf(timezoneMin.toInt().toByte()))
    }

    /**
     * 发送自定义命令
     *
     * @param command 命令
     * @param data    数据
     */
    private fun sendCMD(command: Int, data: ByteArray) {
        // Frame before escaping: 0xAA, a 2-byte little-endian length equal to data size plus two,
        // a 0x00 byte, the command, the data, a CRC8 over everything from the length through the
        // data, then 0x55. For the 34-byte router payload the length is 36, written as 24 00.
        val header = byteArrayOf(0xAA.toByte())
        val reservedByte = byteArrayOf(0x00.toByte())
        val commandByte = byteArrayOf((command.toByte()))
        val dataLength = data.size + 2
        val lengthByte = byteArrayOf((dataLength and 0xFF).toByte(), (dataLength shr 8).toByte())
        val crcByte = byteArrayOf(CRC.getCRC8(mergeByteArrays(lengthByte, reservedByte, commandByte, data)).toByte())
        val footer = byteArrayOf(0x55.toByte())
        val srcData = mergeByteArrays(header, lengthByte, reservedByte, commandByte, data, crcByte, footer)

        // Between header and footer, every 0xAA, 0x55 or 0xCC byte, CRC included, becomes 0xCC
        // followed by the byte plus one, so the end markers appear only at the ends: 0xAA turns
        // into CC AB, 0x55 into CC 56, 0xCC into CC CD. The pre-increment also changes srcData,
        // but that index is not read again.
        val tempData = arrayListOf<Byte>()
        srcData.forEachIndexed { index, byte ->
            if (index == 0 || index == srcData.size - 1) {
                tempData.add(byte)
            } else {
                when (byte) {
                    0xAA.toByte(), 0x55.toByte(), 0xCC.toByte() -> {
                        tempData.add(0xCC.toByte())
                        tempData.add((++srcData[index]))
                    }
                    else -> {
                        tempData.add(byte)
                    }
                }
            }
        }
        val desData = ByteArray(tempData.size) {
            tempData[it]
        }

        BleManager.getInstance().write(mBleDevice, "0000ff01-0000-1000-8000-00805f9b34fb", "0000ff02-0000-1000-8000-00805f9b34fb",
                desData, false, mWriteCallback)
        // Only one timer runs at a time; each new command restarts the 20-second wait that hides
        // loading if no reply closes the screen.
        if (mWriteTimeoutJob?.isActive == true) {
            mWriteTimeoutJob?.cancel()
        }
        mWriteTimeoutJob = CoroutineScope(Dispatchers.Main).launch {
            delay(20_000)
            hideLoading()
        }
    }

    /**
     * Concatenates in argument order into one array sized by the summed lengths; no arguments or
     * only empty arrays give an empty result.
     */
    private fun mergeByteArrays(vararg byteArrays: ByteArray): ByteArray {
        var totalLength = 0
        for (array in byteArrays) {
            totalLength += array.size
        }

        val mergedArray = ByteArray(totalLength)
        var currentIndex = 0
        for (array in byteArrays) {
            System.arraycopy(array, 0, mergedArray, currentIndex, array.size)
            currentIndex += array.size
        }
        return mergedArray
    }

    private fun getFixedLength(string: String, length: Int = 16): ByteArray {
        // Encodes with the platform default charset, then pads with zero bytes or truncates to
        // length; "mesh" gives 4 bytes plus 12 zeros, and a 20-byte string loses its last 4 bytes.
        val dataBytes = string.toByteArray()
        return if (dataBytes.size < length) {
            val fixedLengthBytes = dataBytes + ByteArray(length - dataBytes.size) { 0 }
            fixedLengthBytes
        } else {
            val fixedLengthBytes = dataBytes.copyOfRange(0, length)
            fixedLengthBytes
        }
    }

    /**
     * 发送WiFi配网
     */
    private fun writeWifiConfig(wifiSsid: String, password: String) {
        sendCMD(0x01, getWifiConfigData(wifiSsid, password))
    }

    private fun getWifiConfigData(wifiSsid: String, password: String): ByteArray {
        // The payload is length-prefixed with one byte each: SSID size, SSID bytes, password size,
        // password bytes. SSID "ab" and password "12345678" give 02 61 62 08 31 to 38, 12 bytes,
        // so the frame's length field is 14.
        val dataBytes = wifiSsid.toByteArray()
        val passwordBytes = password.toByteArray()
        val lenghtBytes1 = byteArrayOf(dataBytes.size.toByte())
        val lengthBytes2 = byteArrayOf(passwordBytes.size.toByte())
        return mergeByteArrays(lenghtBytes1, dataBytes, lengthBytes2, passwordBytes)
    }
}
