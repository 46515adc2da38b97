/*
 * Stand-in for FastBle's com.clj.fastble.BleManager (FastBle 2.x is served by no registry here):
 * scan, connect, notify, MTU and write, over the simulated BLE devices of
 * com.clj.fastble.simulated.SimulatedBle (no radio). init(app) is called by the app's Application.
 * Only what this app uses.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.simulated.SimulatedBle;

/**
 * One shared instance keeps the Application and the scan rule and hands scan, connect, disconnect,
 * notify, write and MTU calls to SimulatedBle by MAC. Notify, write and MTU calls pass a null MAC
 * for a null device, and init only stores the Application.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /** The Application given to init; null before. */
    public Application getContext() {
        return context;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scan(BleScanCallback callback) {
        SimulatedBle.get().scan(scanRule, callback);
    }

    public void cancelScan() {
        SimulatedBle.get().cancelScan();
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        SimulatedBle.get().connect(bleDevice.getMac(), bleDevice, callback);
        // Always null, whereas FastBle returns the BluetoothGatt it opens.
        return null;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        SimulatedBle.get().connect(mac, null, callback);
        return null;
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice != null) SimulatedBle.get().disconnect(bleDevice.getMac(), true);
    }

    public void disconnectAllDevice() {
        SimulatedBle.get().disconnectAll();
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        SimulatedBle.get().notify(mac(bleDevice), serviceUuid, notifyUuid, callback);
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        return SimulatedBle.get().stopNotify(mac(bleDevice), serviceUuid, notifyUuid);
    }

    public void removeNotifyCallback(BleDevice bleDevice, String notifyUuid) {
        SimulatedBle.get().removeNotifyCallback(mac(bleDevice), notifyUuid);
    }

    public void removeWriteCallback(BleDevice bleDevice, String writeUuid) {
        SimulatedBle.get().removeWriteCallback(mac(bleDevice), writeUuid);
    }

    /** With split false the data goes out as one packet, which must fit the link's MTU. */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      BleWriteCallback callback) {
        SimulatedBle.get().write(mac(bleDevice), serviceUuid, writeUuid, data, split, callback);
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        SimulatedBle.get().setMtu(mac(bleDevice), mtu, callback);
    }

    private static String mac(BleDevice bleDevice) {
        return bleDevice == null ? null : bleDevice.getMac();
    }
}
