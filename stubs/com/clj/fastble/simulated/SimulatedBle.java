/*
 * Part of the stand-in for FastBle (no FastBle class of this name): the simulated BLE devices behind
 * com.clj.fastble.BleManager. The devices come from a JSON file: the path in the system property
 * "fastble.devices", else the class-path resource "fastble-devices.json", else none.
 *
 *   {"devices": [{"kind": "n1", "mac": "DC:23:4F:10:00:01", "name": "DD_N1", "rssi": -55,
 *                 "online": true, "mtu": 512, ...what the kind reads...}]}
 *
 * "kind" picks the class that plays the device (KINDS below; "n1": SimulatedN1Display, the display
 * chip of the N1/S3 switches). A new kind: a subclass of SimulatedBleDevice and one line in KINDS.
 * It calls the app's FastBle callbacks on the main looper, like FastBle: scan results 100 ms apart,
 * a connect after 100 ms (a device that is not there fails after 10 s), notify and MTU after 50 ms,
 * a write's success at once and the device's notifications 20 ms after the write.
 * Tests: SimulatedBle.get().reset() before each test, device(mac) to read a device's state and what
 * it received.
 */
package com.clj.fastble.simulated;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.cyvatix.simulated.SimulatedInput;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class SimulatedBle {

    public static final String PROPERTY = "fastble.devices";
    public static final String DEFAULT_RESOURCE = "fastble-devices.json";

    /** Makes the device of one JSON entry. */
    public interface Kind {
        SimulatedBleDevice create(JSONObject entry) throws Exception;
    }

    /** The device kinds, by the "kind" of their JSON entry. */
    private static final Map<String, Kind> KINDS = new HashMap<>();

    static {
        KINDS.put(SimulatedN1Display.KIND, SimulatedN1Display::new);
        KINDS.put(SimulatedMiniGateway.KIND, SimulatedMiniGateway::new);
        KINDS.put(SimulatedAdvertiser.KIND, SimulatedAdvertiser::new);
    }

    /** An open connection to one device. */
    private static final class Link {
        final SimulatedBleDevice device;
        final BleDevice bleDevice;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        int mtu = 23;
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<String, BleWriteCallback> writeCallbacks = new HashMap<>();

        Link(SimulatedBleDevice device, BleDevice bleDevice, BleGattCallback callback, BluetoothGatt gatt) {
            this.device = device;
            this.bleDevice = bleDevice;
            this.callback = callback;
            this.gatt = gatt;
        }
    }

    private static SimulatedBle instance;

    private final Object scanToken = new Object();
    private final List<SimulatedBleDevice> devices = new ArrayList<>();
    private final Map<String, Link> links = new LinkedHashMap<>();
    private Handler handler;
    private BleScanCallback scanCallback;
    private List<BleDevice> found = new ArrayList<>();
    private int scanSession;
    private int scanRound;

    private SimulatedBle() {
        load();
    }

    public static synchronized SimulatedBle get() {
        if (instance == null) instance = new SimulatedBle();
        return instance;
    }

    // ---- for tests ----

    /** Reloads the devices from the input, drops every connection, the scan and every pending callback. */
    public synchronized void reset() {
        handler().removeCallbacksAndMessages(null);
        handler = null;
        scanCallback = null;
        links.clear();
        scanRound = 0;
        load();
    }

    public synchronized List<SimulatedBleDevice> devices() {
        return Collections.unmodifiableList(new ArrayList<>(devices));
    }

    public synchronized SimulatedBleDevice device(String mac) {
        for (SimulatedBleDevice d : devices) if (d.mac.equalsIgnoreCase(mac)) return d;
        return null;
    }

    public synchronized boolean isScanning() {
        return scanCallback != null;
    }

    public synchronized boolean isConnected(String mac) {
        return mac != null && links.containsKey(mac.toUpperCase(Locale.ROOT));
    }

    /** The device drops the link (out of range): the app hears onDisConnected(false, ...). */
    public void loseConnection(String mac) {
        disconnect(mac, false);
    }

    // ---- what BleManager does ----

    public void scan(BleScanRuleConfig rule, final BleScanCallback callback) {
        final int session;
        synchronized (this) {
            if (scanCallback != null) {
                session = -1;
            } else {
                scanCallback = callback;
                found = new ArrayList<>();
                session = ++scanSession;
                List<SimulatedBleDevice> seen = new ArrayList<>();
                for (SimulatedBleDevice d : devices) if (d.online && matches(d, rule)) seen.add(d);
                // each scan starts with another device, as real advertisements come in no fixed order
                if (!seen.isEmpty()) Collections.rotate(seen, -(scanRound++ % seen.size()));
                long delay = 0;
                for (final SimulatedBleDevice d : seen) {
                    delay += 100;
                    later(scanToken, delay, new Runnable() {
                        @Override
                        public void run() {
                            BleDevice bleDevice = d.toBleDevice();
                            synchronized (SimulatedBle.this) {
                                if (scanSession != session || scanCallback == null) return;
                                found.add(bleDevice);
                            }
                            // Each matching device is reported once, through onScanning only;
                            // FastBle also calls onLeScan for the advertisements it receives.
                            callback.onScanning(bleDevice);
                        }
                    });
                }
                // The scan stops at the rule's timeout or 100 ms after the last result, whichever
                // is later, so a timeout of 0 or less ends it right after the results; FastBle
                // sets no stop for such a timeout and scans until cancelScan.
                later(scanToken, Math.max(rule.getScanTimeOut(), delay + 100), new Runnable() {
                    @Override
                    public void run() {
                        List<BleDevice> all;
                        synchronized (SimulatedBle.this) {
                            if (scanSession != session || scanCallback == null) return;
                            scanCallback = null;
                            all = found;
                        }
                        callback.onScanFinished(all);
                    }
                });
            }
        }
        callback.onScanStarted(session != -1);
    }

    /** Stops the scan; its onScanFinished comes at once, before this returns. */
    public void cancelScan() {
        BleScanCallback callback;
        List<BleDevice> all;
        synchronized (this) {
            callback = scanCallback;
            all = found;
            scanCallback = null;
            handler().removeCallbacksAndMessages(scanToken);
        }
        if (callback != null) callback.onScanFinished(all);
    }

    public void connect(String mac, BleDevice bleDevice, final BleGattCallback callback) {
        callback.onStartConnect();
        final String key = mac == null ? "" : mac.toUpperCase(Locale.ROOT);
        final SimulatedBleDevice d;
        synchronized (this) {
            d = onlineDevice(key);
        }
        final BleDevice target = bleDevice != null ? bleDevice : d != null ? d.toBleDevice() : new BleDevice(key, 0, null);
        if (d == null) {
            // The 10 s wait is fixed; FastBle takes its connect timeout from
            // BleManager.setConnectOverTime.
            later(null, 10000, new Runnable() {
                @Override
                public void run() {
                    callback.onConnectFail(target, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
                }
            });
            return;
        }
        later(null, 100, new Runnable() {
            @Override
            public void run() {
                Link link = new Link(d, target, callback, gatt(target));
                synchronized (SimulatedBle.this) {
                    if (!d.online) link = null;
                    else links.put(key, link);
                }
                if (link == null) {
                    callback.onConnectFail(target, new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!"));
                } else {
                    callback.onConnectSuccess(target, link.gatt, 0);
                }
            }
        });
    }

    public void disconnect(String mac, final boolean active) {
        final Link link;
        synchronized (this) {
            link = mac == null ? null : links.remove(mac.toUpperCase(Locale.ROOT));
        }
        if (link == null) return;
        later(null, 0, new Runnable() {
            @Override
            public void run() {
                link.callback.onDisConnected(active, link.bleDevice, link.gatt, 0);
            }
        });
    }

    public void disconnectAll() {
        List<String> macs;
        synchronized (this) {
            macs = new ArrayList<>(links.keySet());
        }
        for (String mac : macs) disconnect(mac, true);
    }

    public void notify(String mac, String service, String characteristic, final BleNotifyCallback callback) {
        boolean ok;
        synchronized (this) {
            Link link = link(mac);
            // Any characteristic the device has passes, the write characteristic too; FastBle
            // fails a notify on a characteristic without the notify property.
            ok = link != null && link.device.hasCharacteristic(service, characteristic);
            if (ok) link.notifyCallbacks.put(characteristic.toLowerCase(Locale.ROOT), callback);
        }
        final boolean success = ok;
        later(null, 50, new Runnable() {
            @Override
            public void run() {
                if (success) callback.onNotifySuccess();
                else callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            }
        });
    }

    public synchronized boolean stopNotify(String mac, String service, String characteristic) {
        Link link = link(mac);
        return link != null && characteristic != null
                && link.notifyCallbacks.remove(characteristic.toLowerCase(Locale.ROOT)) != null;
    }

    public synchronized void removeNotifyCallback(String mac, String characteristic) {
        Link link = link(mac);
        if (link != null && characteristic != null) link.notifyCallbacks.remove(characteristic.toLowerCase(Locale.ROOT));
    }

    public synchronized void removeWriteCallback(String mac, String characteristic) {
        Link link = link(mac);
        if (link != null && characteristic != null) link.writeCallbacks.remove(characteristic.toLowerCase(Locale.ROOT));
    }

    /**
     * One packet (split is not simulated): it must fit the link's MTU less the 3 bytes of the ATT
     * header, unless the device takes long (prepared) writes.
     */
    public void write(String mac, String service, String characteristic, byte[] data, boolean split,
                      final BleWriteCallback callback) {
        String error = null;
        SimulatedBleDevice device = null;
        synchronized (this) {
            Link link = link(mac);
            // hasCharacteristic is the only check on the characteristic, so the notify
            // characteristic takes writes too, where FastBle fails a write on a characteristic
            // with neither write property; a packet over the MTU fails here, while FastBle itself
            // only logs a warning for data over 20 bytes without split and sends it.
            if (link == null) error = "This device not connect!";
            else if (!link.device.hasCharacteristic(service, characteristic)) error = "this characteristic not support write!";
            else if (data == null || data.length == 0) error = "the data to be written is empty!";
            else if (data.length > link.mtu - 3 && !link.device.acceptsLongWrites()) error = "the data is longer than the MTU " + link.mtu + " allows!";
            else {
                link.writeCallbacks.put(characteristic.toLowerCase(Locale.ROOT), callback);
                device = link.device;
            }
        }
        if (device != null) device.receive(service, characteristic, data.clone());
        final String failure = error;
        final byte[] written = data;
        if (callback == null) return;
        later(null, 0, new Runnable() {
            @Override
            public void run() {
                // Success always reports packet 1 of 1 with the whole data, split or not;
                // FastBle's split write sends packets of its split size, 20 bytes by default, and
                // reports each as current of total.
                if (failure == null) callback.onWriteSuccess(1, 1, written);
                else callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, failure));
            }
        });
    }

    public void setMtu(String mac, int mtu, final BleMtuChangedCallback callback) {
        int agreed = -1;
        synchronized (this) {
            Link link = link(mac);
            if (link != null && mtu >= 23 && mtu <= 512) {
                link.mtu = Math.min(mtu, link.device.maxMtu);
                agreed = link.mtu;
            }
        }
        final int result = agreed;
        later(null, 50, new Runnable() {
            @Override
            public void run() {
                if (result > 0) callback.onMtuChanged(result);
                else callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "set mtu failed"));
            }
        });
    }

    /** A notification from the device reaches the app's notify callback of that characteristic, if any. */
    void deliver(final SimulatedBleDevice device, final String characteristic, final byte[] value) {
        later(null, 20, new Runnable() {
            @Override
            public void run() {
                BleNotifyCallback callback;
                synchronized (SimulatedBle.this) {
                    Link link = links.get(device.mac);
                    callback = link == null || link.device != device ? null
                            : link.notifyCallbacks.get(characteristic.toLowerCase(Locale.ROOT));
                }
                if (callback != null) callback.onCharacteristicChanged(value.clone());
            }
        });
    }

    // ---- internals ----

    private static boolean matches(SimulatedBleDevice d, BleScanRuleConfig rule) {
        // Only device names and service uuids filter here; a device MAC set in the rule is
        // ignored, whereas FastBle reports only the device with that MAC.
        String[] names = rule.getDeviceNames();
        if (names != null && names.length > 0) {
            boolean hit = false;
            for (String n : names) {
                if (d.name != null && n != null && (rule.isFuzzy() ? d.name.contains(n) : d.name.equals(n))) hit = true;
            }
            if (!hit) return false;
        }
        UUID[] uuids = rule.getServiceUuids();
        if (uuids != null && uuids.length > 0) {
            for (UUID u : uuids) if (d.advertisedServices().contains(u)) return true;
            return false;
        }
        return true;
    }

    private Link link(String mac) {
        return mac == null ? null : links.get(mac.toUpperCase(Locale.ROOT));
    }

    private SimulatedBleDevice onlineDevice(String mac) {
        for (SimulatedBleDevice d : devices) if (d.online && d.mac.equals(mac)) return d;
        return null;
    }

    private static BluetoothGatt gatt(BleDevice bleDevice) {
        Context context = BleManager.getInstance().getContext();
        if (context == null) throw new IllegalStateException("BleManager.getInstance().init(app) was not called");
        return bleDevice.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
        });
    }

    private void load() {
        devices.clear();
        String text = SimulatedInput.read(PROPERTY, DEFAULT_RESOURCE, "simulated BLE input");
        if (text == null) return;
        try {
            JSONArray list = new JSONObject(text).getJSONArray("devices");
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                Kind kind = KINDS.get(entry.getString("kind"));
                if (kind == null) throw new IllegalArgumentException("unknown device kind " + entry.getString("kind"));
                devices.add(kind.create(entry));
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad simulated BLE input: " + e.getMessage(), e);
        }
    }

    private synchronized void later(Object token, long delayMs, Runnable r) {
        handler().postAtTime(r, token, SystemClock.uptimeMillis() + delayMs);
    }

    private synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
