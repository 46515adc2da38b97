/*
 * Part of the stand-in for FastBle (no FastBle class of this name): one simulated BLE device, the
 * base of the device kinds of SimulatedBle. It reads the common fields of its JSON entry (mac, name,
 * rssi, online, mtu: the largest MTU it agrees to), builds its advertisement (flags, name, service
 * uuids, manufacturer data) and records what the app writes to it and what it notifies back.
 * A kind says which characteristics it has, what it advertises and how it answers a write
 * (onWrite, answering through notifyApp).
 */
package com.clj.fastble.simulated;

import com.clj.fastble.data.BleDevice;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public abstract class SimulatedBleDevice {

    private static final String BASE_UUID_TAIL = "-0000-1000-8000-00805f9b34fb";

    public final String kind;
    public final String mac;
    public String name;
    public int rssi;
    public boolean online;
    public final int maxMtu;

    private final List<byte[]> received = new ArrayList<>();
    private final List<byte[]> notified = new ArrayList<>();

    protected SimulatedBleDevice(JSONObject entry) throws JSONException {
        kind = entry.getString("kind");
        mac = entry.getString("mac").toUpperCase(Locale.ROOT);
        name = entry.has("name") ? entry.getString("name") : null;
        rssi = entry.optInt("rssi", -60);
        online = entry.optBoolean("online", true);
        maxMtu = entry.optInt("mtu", 512);
    }

    /** The manufacturer-specific data of the advertisement (after the 0xFF type byte), or null. */
    protected abstract byte[] manufacturerData();

    /** The service uuids the advertisement lists. */
    protected List<UUID> advertisedServices() {
        return Collections.emptyList();
    }

    protected abstract boolean hasCharacteristic(String service, String characteristic);

    /** Whether a write longer than the MTU allows reaches it whole (a long write), as the mini gateway takes. */
    protected boolean acceptsLongWrites() {
        return false;
    }

    /** The app wrote data to the characteristic; answers go through notifyApp. Called on the writer's thread. */
    protected abstract void onWrite(String service, String characteristic, byte[] data);

    /** Notifies the app on the characteristic (delivered if the app enabled its notifications). */
    protected final void notifyApp(String characteristic, byte[] value) {
        synchronized (this) {
            notified.add(value.clone());
        }
        SimulatedBle.get().deliver(this, characteristic, value);
    }

    /** Every packet the app wrote, in order. */
    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    /** Every notification the device sent, in order. */
    public synchronized List<byte[]> notified() {
        return new ArrayList<>(notified);
    }

    public synchronized void clearRecords() {
        received.clear();
        notified.clear();
    }

    synchronized void receive(String service, String characteristic, byte[] data) {
        received.add(data);
        onWrite(service, characteristic, data);
    }

    BleDevice toBleDevice() {
        return new BleDevice(mac, rssi, scanRecord());
    }

    /** The advertisement as AD structures: length (type + data), type, data. */
    public byte[] scanRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        structure(out, 0x01, new byte[]{0x06});
        if (name != null) structure(out, 0x09, name.getBytes(StandardCharsets.UTF_8));
        for (UUID u : advertisedServices()) {
            String s = u.toString();
            if (s.startsWith("0000") && s.endsWith(BASE_UUID_TAIL)) {
                int v = Integer.parseInt(s.substring(4, 8), 16);
                structure(out, 0x03, new byte[]{(byte) v, (byte) (v >> 8)});
            } else {
                byte[] b = new byte[16];
                long lo = u.getLeastSignificantBits(), hi = u.getMostSignificantBits();
                for (int i = 0; i < 8; i++) {
                    b[i] = (byte) (lo >>> (8 * i));
                    b[8 + i] = (byte) (hi >>> (8 * i));
                }
                structure(out, 0x07, b);
            }
        }
        byte[] m = manufacturerData();
        if (m != null) structure(out, 0xFF, m);
        return out.toByteArray();
    }

    private static void structure(ByteArrayOutputStream out, int type, byte[] data) {
        out.write(data.length + 1);
        out.write(type);
        out.write(data, 0, data.length);
    }
}
