/*
 * Part of the stand-in for FastBle (no FastBle class of this name): the mini gateway, kind
 * "miniGateway" of SimulatedBle.
 *
 *   {"kind": "miniGateway", "mac": "A4:C1:38:00:00:09", "name": "MiniGateway", "rssi": -50,
 *    "productUUID": 128, "version": "1.2", "networks": {"HomeWiFi": "secret123"}}
 *
 * It advertises service 0000ff01-… and manufacturer data [the MAC's 6 bytes, last first,
 * productUUID lo, hi, the version's minor and major digits in ASCII]; it has write characteristic
 * 0000ff02-… and notify characteristic 0000ff03-…, and takes writes longer than the MTU (long
 * writes). The app writes frames (see Frames) whose inner
 * bytes AA, 55 and CC are sent as CC followed by the byte plus one. It answers each with the frame
 * 03 [command, status] (status 0: done): 01 Wi-Fi [ssid length, ssid, password length, password],
 * done when "networks" holds that ssid with that password, else 1; 02 join the mesh [16-byte mesh
 * name, 16-byte password, zero-padded, time zone hour, minute], done once the Wi-Fi is set, else 1.
 * A frame that fails its framing is answered with the status of Frames.check.
 */
package com.clj.fastble.simulated;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SimulatedMiniGateway extends SimulatedBleDevice {

    public static final String KIND = "miniGateway";
    public static final String SERVICE = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000ff03-0000-1000-8000-00805f9b34fb";
    public static final int REPLY = 0x03;
    public static final int STATUS_FAILED = 1;

    private final int productUUID;
    private final String version;
    private final Map<String, String> networks = new HashMap<>();

    // what the app set up
    public String ssid;
    public String meshName;
    public String meshPassword;
    public int timeZoneHour;
    public int timeZoneMin;

    public SimulatedMiniGateway(JSONObject entry) throws JSONException {
        super(entry);
        productUUID = entry.optInt("productUUID", 128);
        version = entry.optString("version", "1.0");
        JSONObject n = entry.optJSONObject("networks");
        for (Iterator<String> it = n == null ? Collections.<String>emptyIterator() : n.keys(); it.hasNext(); ) {
            String name = it.next();
            networks.put(name, n.getString(name));
        }
    }

    @Override
    protected byte[] manufacturerData() {
        byte[] m = new byte[10];
        String[] hex = mac.split(":");
        for (int i = 0; i < 6; i++) m[i] = (byte) Integer.parseInt(hex[5 - i], 16);
        m[6] = (byte) productUUID;
        m[7] = (byte) (productUUID >> 8);
        String[] v = version.split("\\.");
        m[8] = (byte) v[1].charAt(0);
        m[9] = (byte) v[0].charAt(0);
        return m;
    }

    @Override
    protected List<UUID> advertisedServices() {
        return Collections.singletonList(UUID.fromString(SERVICE));
    }

    @Override
    protected boolean hasCharacteristic(String service, String characteristic) {
        return SERVICE.equalsIgnoreCase(service) && (WRITE.equalsIgnoreCase(characteristic) || NOTIFY.equalsIgnoreCase(characteristic));
    }

    @Override
    protected boolean acceptsLongWrites() {
        return true;
    }

    @Override
    protected synchronized void onWrite(String service, String characteristic, byte[] data) {
        if (!WRITE.equalsIgnoreCase(characteristic)) return;
        byte[] frame = unstuff(data);
        int cmd = Frames.command(frame);
        int status = Frames.check(frame);
        if (status == Frames.STATUS_OK) {
            byte[] p = Frames.payload(frame);
            status = cmd == 0x01 ? wifi(p) : cmd == 0x02 ? joinMesh(p) : Frames.STATUS_DATA_ERROR;
        }
        notifyApp(NOTIFY, Frames.frame(REPLY, new byte[]{(byte) cmd, (byte) status}));
    }

    private int wifi(byte[] p) {
        int n = p.length > 0 ? p[0] & 0xFF : 0;
        if (p.length < n + 2 || p.length != n + 2 + (p[n + 1] & 0xFF)) return Frames.STATUS_LENGTH_ERROR;
        String name = new String(p, 1, n, StandardCharsets.UTF_8);
        String password = new String(p, n + 2, p.length - n - 2, StandardCharsets.UTF_8);
        if (!password.equals(networks.get(name))) return STATUS_FAILED;
        ssid = name;
        return Frames.STATUS_OK;
    }

    private int joinMesh(byte[] p) {
        if (p.length != 34) return Frames.STATUS_LENGTH_ERROR;
        if (ssid == null) return STATUS_FAILED;
        meshName = text(Arrays.copyOfRange(p, 0, 16));
        meshPassword = text(Arrays.copyOfRange(p, 16, 32));
        timeZoneHour = p[32];
        timeZoneMin = p[33];
        return Frames.STATUS_OK;
    }

    private static String text(byte[] padded) {
        int end = 0;
        while (end < padded.length && padded[end] != 0) end++;
        return new String(padded, 0, end, StandardCharsets.UTF_8);
    }

    /** Undoes the byte stuffing: CC x stands for x - 1. */
    private static byte[] unstuff(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            if ((data[i] & 0xFF) == 0xCC && i + 1 < data.length && i > 0) out.write(data[++i] - 1);
            else out.write(data[i]);
        }
        return out.toByteArray();
    }
}
