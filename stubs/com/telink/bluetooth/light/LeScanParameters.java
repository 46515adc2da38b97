/*
 * Stand-in for the Telink SDK's light.LeScanParameters: a scan request for the nodes of one mesh
 * (meshName, or outOfMeshName for nodes in factory state), with manufacturer-data filters and a
 * timeout.
 */
package com.telink.bluetooth.light;

import android.bluetooth.le.ScanFilter;

import java.util.ArrayList;
import java.util.List;

public class LeScanParameters {

    private List<ScanFilter> scanFilters = new ArrayList<>();
    private String meshName;
    private String outOfMeshName;
    private int timeoutSeconds = 10;
    private boolean scanMode;

    public static LeScanParameters create() {
        return new LeScanParameters();
    }

    public LeScanParameters setScanFilters(List<ScanFilter> filters) {
        this.scanFilters = filters == null ? new ArrayList<ScanFilter>() : new ArrayList<>(filters);
        return this;
    }

    public LeScanParameters setMeshName(String meshName) {
        this.meshName = meshName;
        return this;
    }

    public LeScanParameters setOutOfMeshName(String outOfMeshName) {
        this.outOfMeshName = outOfMeshName;
        return this;
    }

    public LeScanParameters setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    /** true = a single pass that stops at the timeout (the only mode the simulation has). */
    public LeScanParameters setScanMode(boolean singleScan) {
        this.scanMode = singleScan;
        return this;
    }

    public List<ScanFilter> getScanFilters() {
        return scanFilters;
    }

    public String getMeshName() {
        return meshName;
    }

    public String getOutOfMeshName() {
        return outOfMeshName;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public boolean getScanMode() {
        return scanMode;
    }
}
