/*
 * Part of the stand-in for FastBle (no FastBle class of this name): a device that only advertises,
 * kind "advertiser" of SimulatedBle: any BLE device nearby (a mesh node, another maker's device),
 * with the manufacturer data of its entry (hex, after the 0xFF type byte; none when absent).
 *
 *   {"kind": "advertiser", "mac": "A4:C1:38:00:00:02", "name": "uLED light", "rssi": -65,
 *    "manufacturerData": "02 11 11 02 00 00 00 00 04 00 00 02 00 DD"}
 */
package com.clj.fastble.simulated;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulatedAdvertiser extends SimulatedBleDevice {

    public static final String KIND = "advertiser";

    private final byte[] manufacturerData;

    public SimulatedAdvertiser(JSONObject entry) throws JSONException {
        super(entry);
        String hex = entry.optString("manufacturerData", "").replaceAll("[^0-9A-Fa-f]", "");
        manufacturerData = hex.isEmpty() ? null : new byte[hex.length() / 2];
        for (int i = 0; manufacturerData != null && i < manufacturerData.length; i++) {
            manufacturerData[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
    }

    @Override
    protected byte[] manufacturerData() {
        return manufacturerData;
    }

    @Override
    protected boolean hasCharacteristic(String service, String characteristic) {
        return false;
    }

    @Override
    protected void onWrite(String service, String characteristic, byte[] data) {
    }
}
