/*
 * Stand-in for FastBle's com.clj.fastble.data.BleDevice (FastBle is served by no registry here): one
 * advertising device as a scan saw it (address, signal, raw advertisement).
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final String mac;
    private final int rssi;
    private final byte[] scanRecord;
    private BluetoothDevice device;

    public BleDevice(String mac, int rssi, byte[] scanRecord) {
        this.mac = mac;
        this.rssi = rssi;
        this.scanRecord = scanRecord == null ? new byte[0] : scanRecord;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public synchronized BluetoothDevice getDevice() {
        if (device == null) device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.toUpperCase());
        return device;
    }
}
