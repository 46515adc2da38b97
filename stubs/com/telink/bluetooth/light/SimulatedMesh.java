/*
 * Part of the stand-in for the Telink BLE mesh SDK (no SDK class of this name): the simulated mesh
 * behind LightService and LeBluetooth. Its nodes come from a JSON file: the path in the system
 * property "telink.mesh", else the class-path resource "telink-mesh.json", else no nodes.
 *
 *   {"devices": [{"mac": "A4:C1:38:00:00:01", "meshName": "uled", "meshPassword": "0123456789abcdef",
 *                 "meshAddress": 1, "productUUID": 4, "firmware": "L-1.0.3", "rssi": 45,
 *                 "online": true, "on": true, "brightness": 80, "colorTemperature": 50,
 *                 "groups": [32769], "keys": {"0x41": "01 80 01 00"}, "relay": 0, "battery": 100,
 *                 "sensor": {"presence": 1, "lux": 300, "settings": {"0x02": 300, "0x03": 30}},
 *                 "log": ["10 00 00 00 01 01 00 02 00 00"]}]}
 *
 * Only mac, meshName, meshPassword, meshAddress and productUUID are required. "relay" makes a node
 * with relays, "sensor" a human sensor. It raises the SDK's events through
 * TelinkApplication.dispatchEvent on the main looper (scan results 100 ms apart, connection steps
 * 100 ms apart, replies 50 ms after the command) and records every command it is sent.
 * Tests: SimulatedMesh.get().reset() before each test, sentCommands() to read what was sent,
 * device(mac) to read a node's state.
 */
package com.telink.bluetooth.light;

import android.bluetooth.le.ScanFilter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvatix.simulated.SimulatedInput;
import com.telink.TelinkApplication;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.ErrorReportEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.util.Event;
import com.telink.util.Strings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SimulatedMesh {

    public static final String PROPERTY = "telink.mesh";
    public static final String DEFAULT_RESOURCE = "telink-mesh.json";

    /** One command as the mesh received it. opcode is unsigned; delivered is false when nobody was logged in. */
    public static final class SentCommand {
        public final int opcode;
        public final int address;
        public final byte[] params;
        public final boolean response;
        public final Object tag;
        public final boolean delivered;

        SentCommand(int opcode, int address, byte[] params, boolean response, Object tag, boolean delivered) {
            this.opcode = opcode;
            this.address = address;
            this.params = params;
            this.response = response;
            this.tag = tag;
            this.delivered = delivered;
        }

        @Override
        public String toString() {
            return String.format("SentCommand{opcode=0x%02X, address=0x%04X, params=%s, response=%s, tag=%s, delivered=%s}",
                    opcode, address, com.telink.util.Arrays.bytesToHexString(params, " "), response, tag, delivered);
        }
    }

    private static SimulatedMesh instance;

    private final Object scanToken = new Object();
    private final Object connectToken = new Object();
    private final List<SimulatedDevice> devices = new ArrayList<>();
    private final List<SentCommand> sent = new ArrayList<>();
    private Handler handler;
    private boolean scanning;
    private SimulatedDevice connected;
    private boolean loggedIn;

    private SimulatedMesh() {
        load();
    }

    public static synchronized SimulatedMesh get() {
        if (instance == null) instance = new SimulatedMesh();
        return instance;
    }

    // ---- for tests ----

    /** Reloads the nodes from the input, forgets the sent commands, the connection and every pending event. */
    public synchronized void reset() {
        handler().removeCallbacksAndMessages(null);
        handler = null;
        scanning = false;
        dropLink();
        sent.clear();
        load();
    }

    public synchronized List<SentCommand> sentCommands() {
        return new ArrayList<>(sent);
    }

    public synchronized List<SentCommand> sentCommands(int opcode) {
        List<SentCommand> out = new ArrayList<>();
        for (SentCommand c : sent) if (c.opcode == (opcode & 0xFF)) out.add(c);
        return out;
    }

    public synchronized void clearSentCommands() {
        sent.clear();
    }

    public synchronized List<SimulatedDevice> devices() {
        return Collections.unmodifiableList(new ArrayList<>(devices));
    }

    public synchronized SimulatedDevice device(String mac) {
        for (SimulatedDevice d : devices) if (d.mac.equalsIgnoreCase(mac)) return d;
        return null;
    }

    public synchronized SimulatedDevice connectedDevice() {
        return connected;
    }

    public synchronized boolean isScanning() {
        return scanning;
    }

    /** The link to the connected node breaks: a STATUS_LOGOUT event follows. */
    public synchronized void loseConnection() {
        SimulatedDevice d = connected;
        if (d == null) return;
        dropLink();
        dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, d.toDeviceInfo(LightService.STATUS_LOGOUT)));
    }

    // ---- what LightService and LeBluetooth do ----

    synchronized void startScan(LeScanParameters p) {
        stopScan();
        scanning = true;
        long delay = 0;
        for (final SimulatedDevice d : devices) {
            if (!d.online || !nameMatches(d.meshName, p) || !filtersMatch(d, p.getScanFilters())) continue;
            delay += 100;
            later(scanToken, delay, new Runnable() {
                @Override
                public void run() {
                    synchronized (SimulatedMesh.this) {
                        if (scanning) dispatch(new LeScanEvent(SimulatedMesh.this, LeScanEvent.LE_SCAN, d.toDeviceInfo(0)));
                    }
                }
            });
        }
        later(scanToken, Math.max(p.getTimeoutSeconds() * 1000L, delay + 100), new Runnable() {
            @Override
            public void run() {
                synchronized (SimulatedMesh.this) {
                    scanning = false;
                    dispatch(new LeScanEvent(SimulatedMesh.this, LeScanEvent.LE_SCAN_TIMEOUT, null));
                }
            }
        });
    }

    public synchronized void stopScan() {
        scanning = false;
        handler().removeCallbacksAndMessages(scanToken);
    }

    synchronized void connect(String mac, int timeoutSeconds) {
        stopScan();
        cancelConnecting();
        dropLink();
        final SimulatedDevice d = onlineDevice(mac);
        DeviceInfo info = d != null ? d.toDeviceInfo(LightService.STATUS_CONNECTING) : new DeviceInfo();
        if (d == null) {
            info.macAddress = mac;
            info.status = LightService.STATUS_CONNECTING;
        }
        dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, info));
        if (d != null) {
            later(connectToken, 100, new Runnable() {
                @Override
                public void run() {
                    linkUp(d);
                }
            });
        } else {
            final DeviceInfo failed = info;
            later(connectToken, Math.max(timeoutSeconds, 1) * 1000L, new Runnable() {
                @Override
                public void run() {
                    dispatch(new ErrorReportEvent(SimulatedMesh.this, ErrorReportEvent.ERROR_REPORT,
                            new ErrorReportInfo(ErrorReportInfo.STATE_CONNECT, 1)));
                    failed.status = LightService.STATUS_LOGOUT;
                    dispatch(new DeviceEvent(SimulatedMesh.this, DeviceEvent.STATUS_CHANGED, failed));
                }
            });
        }
    }

    synchronized void login(final byte[] meshName, final byte[] password) {
        final SimulatedDevice d = connected;
        if (d == null) {
            dispatch(new ErrorReportEvent(this, ErrorReportEvent.ERROR_REPORT,
                    new ErrorReportInfo(ErrorReportInfo.STATE_LOGIN, 1)));
            DeviceInfo info = new DeviceInfo();
            info.status = LightService.STATUS_LOGOUT;
            dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, info));
            return;
        }
        dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, d.toDeviceInfo(LightService.STATUS_LOGGING)));
        later(connectToken, 100, new Runnable() {
            @Override
            public void run() {
                checkLogin(d, meshName, password);
            }
        });
    }

    synchronized void autoConnect(final Parameters p) {
        stopScan();
        cancelConnecting();
        dropLink();
        SimulatedDevice best = null;
        String mac = p.getConnectMac();
        for (SimulatedDevice d : devices) {
            if (!d.online || !d.meshName.equals(p.getMeshName())) continue;
            if (mac != null && !mac.isEmpty() && !d.mac.equalsIgnoreCase(mac)) continue;
            if (best == null || d.rssi < best.rssi) best = d;
        }
        if (best == null) {
            later(connectToken, Math.max(p.getTimeoutSeconds(), 1) * 1000L, new Runnable() {
                @Override
                public void run() {
                    dispatch(new ErrorReportEvent(SimulatedMesh.this, ErrorReportEvent.ERROR_REPORT,
                            new ErrorReportInfo(ErrorReportInfo.STATE_SCAN, 3)));
                }
            });
            return;
        }
        final SimulatedDevice d = best;
        dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, d.toDeviceInfo(LightService.STATUS_CONNECTING)));
        later(connectToken, 100, new Runnable() {
            @Override
            public void run() {
                linkUp(d);
                dispatch(new DeviceEvent(SimulatedMesh.this, DeviceEvent.STATUS_CHANGED, d.toDeviceInfo(LightService.STATUS_LOGGING)));
            }
        });
        later(connectToken, 200, new Runnable() {
            @Override
            public void run() {
                checkLogin(d, Strings.stringToBytes(p.getMeshName(), 16), Strings.stringToBytes(p.getPassword(), 16));
            }
        });
    }

    synchronized void updateMesh(String meshName, String password) {
        SimulatedDevice d = loggedIn ? connected : null;
        if (d != null) {
            d.meshName = meshName;
            d.meshPassword = password;
            DeviceInfo current = TelinkApplication.getInstance() == null ? null : TelinkApplication.getInstance().getConnectDevice();
            if (current != null) current.meshName = meshName;
        }
        final DeviceInfo info = d != null ? d.toDeviceInfo(LightService.STATUS_UPDATE_MESH_COMPLETED) : new DeviceInfo();
        if (d == null) info.status = LightService.STATUS_UPDATE_MESH_FAILURE;
        later(connectToken, 100, new Runnable() {
            @Override
            public void run() {
                dispatch(new DeviceEvent(SimulatedMesh.this, DeviceEvent.STATUS_CHANGED, info));
            }
        });
    }

    synchronized void idleMode(boolean disconnect) {
        stopScan();
        cancelConnecting();
        if (disconnect) dropLink();
    }

    synchronized void disconnect() {
        cancelConnecting();
        dropLink();
    }

    synchronized boolean isLogin() {
        return loggedIn && connected != null;
    }

    synchronized boolean send(byte opcode, int address, byte[] params, boolean response, Object tag) {
        int op = opcode & 0xFF;
        byte[] p = params == null ? new byte[0] : params.clone();
        boolean delivered = isLogin();
        sent.add(new SentCommand(op, address & 0xFFFF, p, response, tag, delivered));
        if (!delivered) return false;
        for (SimulatedDevice d : targets(address & 0xFFFF)) {
            for (final NotificationInfo reply : MeshCommands.apply(this, d, op, p)) {
                later(null, 50, new Runnable() {
                    @Override
                    public void run() {
                        notifyApp(reply);
                    }
                });
            }
        }
        return true;
    }

    /**
     * Firmware update of the connected node: progress 20 % at a time, 50 ms apart, then completed;
     * the node then runs the version that the file begins with (ASCII, up to a NUL or a line end).
     */
    synchronized void startOta(byte[] firmware) {
        final SimulatedDevice d = isLogin() ? connected : null;
        final String version = firmware == null ? "" : new String(firmware, java.nio.charset.StandardCharsets.US_ASCII).split("[\\u0000\\r\\n]", 2)[0].trim();
        if (d == null || version.isEmpty()) {
            final DeviceInfo failed = new DeviceInfo();
            failed.status = LightService.STATUS_OTA_FAILURE;
            later(null, 50, () -> dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, failed)));
            return;
        }
        for (int percent = 20; percent <= 100; percent += 20) {
            final DeviceInfo info = d.toDeviceInfo(LightService.STATUS_OTA_PROGRESS);
            info.progress = percent;
            later(null, percent / 20 * 50L, () -> dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, info)));
        }
        later(null, 300, () -> {
            d.firmware = version;
            dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, d.toDeviceInfo(LightService.STATUS_OTA_COMPLETED)));
        });
    }

    /** Node d took a new mesh address: the app's connected node follows when it is d. */
    void addressChanged(SimulatedDevice d) {
        if (d != connected || TelinkApplication.getInstance() == null) return;
        DeviceInfo current = TelinkApplication.getInstance().getConnectDevice();
        if (current != null) current.meshAddress = d.meshAddress;
    }

    // ---- internals ----

    private void load() {
        devices.clear();
        String text = SimulatedInput.read(PROPERTY, DEFAULT_RESOURCE, "simulated mesh input");
        if (text == null) return;
        try {
            JSONArray list = new JSONObject(text).getJSONArray("devices");
            for (int i = 0; i < list.length(); i++) devices.add(new SimulatedDevice(list.getJSONObject(i)));
        } catch (Exception e) {
            throw new IllegalStateException("bad simulated mesh input: " + e.getMessage(), e);
        }
    }

    private static boolean nameMatches(String name, LeScanParameters p) {
        return name.equals(p.getMeshName()) || name.equals(p.getOutOfMeshName());
    }

    /** Any one filter must match (none given: all match), as Android's scanner does. */
    private static boolean filtersMatch(SimulatedDevice d, List<ScanFilter> filters) {
        if (filters == null || filters.isEmpty()) return true;
        for (ScanFilter f : filters) if (filterMatches(d, f)) return true;
        return false;
    }

    private static boolean filterMatches(SimulatedDevice d, ScanFilter f) {
        if (f.getDeviceAddress() != null && !f.getDeviceAddress().equalsIgnoreCase(d.mac)) return false;
        if (f.getManufacturerId() < 0) return true;
        if (f.getManufacturerId() != Manufacture.getDefault().getVendorId()) return false;
        byte[] want = f.getManufacturerData();
        if (want == null) return true;
        byte[] mask = f.getManufacturerDataMask();
        byte[] have = d.manufacturerData();
        if (have.length < want.length) return false;
        for (int i = 0; i < want.length; i++) {
            int m = mask == null ? 0xFF : mask[i];
            if ((have[i] & m) != (want[i] & m)) return false;
        }
        return true;
    }

    private SimulatedDevice onlineDevice(String mac) {
        for (SimulatedDevice d : devices) if (d.online && d.mac.equalsIgnoreCase(mac)) return d;
        return null;
    }

    /** The online nodes of the logged-in mesh that the address reaches: 0xFFFF all, 0x8000+ a group, 0 the connected node, else one node. */
    private List<SimulatedDevice> targets(int address) {
        List<SimulatedDevice> out = new ArrayList<>();
        for (SimulatedDevice d : devices) {
            if (!d.online || !d.meshName.equals(connected.meshName) || !d.meshPassword.equals(connected.meshPassword)) continue;
            boolean hit = address == 0xFFFF || (address >= 0x8000 ? d.groups.contains(address) : address == 0 ? d == connected : d.meshAddress == address);
            if (hit) out.add(d);
        }
        return out;
    }

    private synchronized void linkUp(SimulatedDevice d) {
        connected = d;
        loggedIn = false;
        dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, d.toDeviceInfo(LightService.STATUS_CONNECTED)));
    }

    private synchronized void checkLogin(SimulatedDevice d, byte[] meshName, byte[] password) {
        if (connected != d) return;
        boolean ok = Arrays.equals(Strings.stringToBytes(d.meshName, 16), meshName)
                && Arrays.equals(Strings.stringToBytes(d.meshPassword, 16), password);
        if (ok) {
            loggedIn = true;
            DeviceInfo info = d.toDeviceInfo(LightService.STATUS_LOGIN);
            TelinkApplication app = TelinkApplication.getInstance();
            if (app != null) {
                app.setConnectDevice(d.toDeviceInfo(LightService.STATUS_LOGIN));
                app.isConnect = true;
            }
            dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, info));
        } else {
            dropLink();
            dispatch(new ErrorReportEvent(this, ErrorReportEvent.ERROR_REPORT,
                    new ErrorReportInfo(ErrorReportInfo.STATE_LOGIN, 3)));
            dispatch(new DeviceEvent(this, DeviceEvent.STATUS_CHANGED, d.toDeviceInfo(LightService.STATUS_LOGOUT)));
        }
    }

    private void dropLink() {
        connected = null;
        loggedIn = false;
        TelinkApplication app = TelinkApplication.getInstance();
        if (app != null) {
            app.setConnectDevice(null);
            app.isConnect = false;
        }
    }

    private void cancelConnecting() {
        handler().removeCallbacksAndMessages(connectToken);
    }

    private void notifyApp(NotificationInfo reply) {
        String type = reply.opcode == MeshCommands.OP_VENDOR ? NotificationEvent.GET_RELAY_STATUS : NotificationEvent.NOTIFICATION;
        dispatch(new NotificationEvent(this, type, reply));
        TelinkApplication app = TelinkApplication.getInstance();
        if (app != null) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(
                    new Intent(NotificationEvent.ACTION_NOTIFICATION).putExtra(NotificationEvent.EXTRA_NOTIFY, reply));
        }
    }

    private void dispatch(Event<String> event) {
        TelinkApplication app = TelinkApplication.getInstance();
        if (app != null) app.dispatchEvent(event);
    }

    private void later(Object token, long delayMs, Runnable r) {
        handler().postAtTime(r, token, SystemClock.uptimeMillis() + delayMs);
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
