/*
 * Stand-in for the Telink SDK's LeBluetooth: the wrapper over the phone's Bluetooth adapter. Its
 * scan is the simulated mesh's (see light.SimulatedMesh).
 */
package com.telink.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.telink.bluetooth.light.SimulatedMesh;

public class LeBluetooth {

    private static final LeBluetooth INSTANCE = new LeBluetooth();

    public static LeBluetooth getInstance() {
        return INSTANCE;
    }

    /** Turns Bluetooth on; true when it is on or being turned on. */
    @SuppressWarnings("deprecation")
    public boolean enable(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return false;
        return adapter.isEnabled() || adapter.enable();
    }

    public void stopScan() {
        SimulatedMesh.get().stopScan();
    }

    public boolean isScanning() {
        return SimulatedMesh.get().isScanning();
    }
}
