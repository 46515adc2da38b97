/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (FastBle is served by no registry here):
 * a scan: started, each device seen, finished with all seen. Called on the main thread.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;
import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
