/*
 * Part of the stand-in for the Telink BLE mesh SDK (no SDK class of this name): one node of the
 * simulated mesh, read from the mesh input file (see SimulatedMesh), with the state that commands
 * change. Tests may read its fields.
 */
package com.telink.bluetooth.light;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SimulatedDevice {

    /** The mesh name and password a node takes on a factory reset (those of the default input's new switch). */
    public static final String FACTORY_NAME = "out_of_mesh";
    public static final String FACTORY_PASSWORD = "7c3a6caa5b003960";

    public final String mac;
    public String meshName;
    public String meshPassword;
    public int meshAddress;
    public final int productUUID;
    public String firmware;
    public int rssi;
    /** An offline node neither advertises nor answers. */
    public boolean online;

    public boolean on;
    public int brightness;
    public int colorTemperature;
    /** 0xRRGGBB. */
    public int color;
    public int white;
    public final List<Integer> groups = new ArrayList<>();
    /** keyId -> the 4 bytes that follow the key id in a 0xF1 key frame. */
    public final Map<Integer, byte[]> keys = new TreeMap<>();
    /** Running gradient (0: none), its speed and first light, as the last 0xC4 set them. */
    public int gradientMode;
    public int gradientSpeed;
    public int gradientFirstLight;
    /** Stored custom gradients (0xC9): id to its steps [0xRRGGBB, brightness]; the one running (0: none). */
    public final Map<Integer, List<int[]>> diyGradients = new TreeMap<>();
    public int diyGradient;
    /** Stored dynamic effects: id to [mode, speed, repeat]; the one running (0: none). */
    public final Map<Integer, byte[]> dynamicEffects = new TreeMap<>();
    public int dynamicEffect;
    /** The curtain's last action (0xC7): 0 none, 1 open, 2 close, 3 pause. */
    public int curtain;
    /** Battery level in percent. */
    public int battery;
    /** Switch setting code (0xE6 [0x20, code, ...]) -> the bytes after the code. */
    public final Map<Integer, byte[]> switchSettings = new TreeMap<>();
    /** Has relays: answers relay commands; relay holds one bit per relay. */
    public final boolean hasRelay;
    public int relay;
    /** Is a radar/human sensor: answers the sensor commands. */
    public final boolean hasSensor;
    public int presence;
    public int lux;
    /** HumanSensorSet code -> value. */
    public final Map<Integer, Integer> sensorSettings = new TreeMap<>();
    private final Map<Integer, Integer> sensorDefaults = new TreeMap<>();
    /** 10-byte log records, oldest first. */
    public final List<byte[]> log = new ArrayList<>();

    SimulatedDevice(JSONObject o) throws JSONException {
        mac = o.getString("mac").toUpperCase(Locale.ROOT);
        meshName = o.getString("meshName");
        meshPassword = o.getString("meshPassword");
        meshAddress = o.getInt("meshAddress");
        productUUID = o.getInt("productUUID");
        firmware = o.optString("firmware", "");
        rssi = o.optInt("rssi", 50);
        online = o.optBoolean("online", true);
        on = o.optBoolean("on", false);
        brightness = o.optInt("brightness", 100);
        colorTemperature = o.optInt("colorTemperature", 100);
        color = o.optInt("color", 0xFFFFFF);
        white = o.optInt("white", 0);
        battery = o.optInt("battery", 100);
        JSONArray g = o.optJSONArray("groups");
        for (int i = 0; g != null && i < g.length(); i++) groups.add(g.getInt(i));
        JSONObject k = o.optJSONObject("keys");
        if (k != null) {
            for (Iterator<String> it = k.keys(); it.hasNext(); ) {
                String id = it.next();
                keys.put(Integer.decode(id), hex(k.getString(id)));
            }
        }
        hasRelay = o.has("relay");
        relay = o.optInt("relay", 0);
        JSONObject s = o.optJSONObject("sensor");
        hasSensor = s != null;
        if (s != null) {
            presence = s.optInt("presence", 0);
            lux = s.optInt("lux", 0);
            JSONObject set = s.optJSONObject("settings");
            if (set != null) {
                for (Iterator<String> it = set.keys(); it.hasNext(); ) {
                    String code = it.next();
                    sensorDefaults.put(Integer.decode(code), set.getInt(code));
                }
            }
            sensorSettings.putAll(sensorDefaults);
        }
        JSONArray l = o.optJSONArray("log");
        for (int i = 0; l != null && i < l.length(); i++) log.add(hex(l.getString(i)));
    }

    /** The node as the SDK reports it, with the given connection status. */
    public DeviceInfo toDeviceInfo(int status) {
        DeviceInfo info = new DeviceInfo();
        info.macAddress = mac;
        info.sixByteMacAddress = mac.replace(":", "");
        info.meshName = meshName;
        info.meshAddress = meshAddress;
        info.productUUID = productUUID;
        info.rssi = rssi;
        info.firmwareRevision = firmware;
        info.status = status;
        return info;
    }

    /**
     * The manufacturer-specific advertising data after the 2-byte vendor id:
     * [0x11, 0x02, 0, 0, 0, 0, productUUID lo, productUUID hi, 0, meshAddress lo, meshAddress hi, 0xDD].
     */
    public byte[] manufacturerData() {
        return new byte[]{0x11, 0x02, 0, 0, 0, 0, (byte) productUUID, (byte) (productUUID >> 8), 0,
                (byte) meshAddress, (byte) (meshAddress >> 8), (byte) 0xDD};
    }

    /** The first byte of a switch setting, 0 when it was never set. */
    int switchSetting(int code) {
        byte[] v = switchSettings.get(code);
        return v == null || v.length == 0 ? 0 : v[0] & 0xFF;
    }

    void factoryReset() {
        meshName = FACTORY_NAME;
        meshPassword = FACTORY_PASSWORD;
        groups.clear();
        keys.clear();
        switchSettings.clear();
    }

    void resetSensorSettings() {
        sensorSettings.clear();
        sensorSettings.putAll(sensorDefaults);
        presence = 0;
    }

    int setting(int code) {
        Integer v = sensorSettings.get(code);
        return v == null ? 0 : v;
    }

    /** "01 80 0A ff", "01,80,0a,ff" or "01800AFF" to bytes. */
    static byte[] hex(String s) {
        String digits = s.replaceAll("0[xX]", "").replaceAll("[^0-9A-Fa-f]", "");
        if (digits.length() % 2 != 0) throw new IllegalArgumentException("odd number of hex digits: " + s);
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    @Override
    public String toString() {
        return "SimulatedDevice{mac=" + mac + ", meshName=" + meshName + ", meshAddress=" + meshAddress
                + ", productUUID=" + productUUID + ", on=" + on + ", brightness=" + brightness
                + ", groups=" + groups + "}";
    }
}
