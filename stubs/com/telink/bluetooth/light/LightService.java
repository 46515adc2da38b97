/*
 * Stand-in for the Telink SDK's light service (the SDK's LightService/LightAdapter, which reach the
 * nodes over GATT): the same requests, answered by the simulated mesh (SimulatedMesh). Scan,
 * connect, login and commands raise the SDK's events through TelinkApplication.dispatchEvent.
 * All instances share the one simulated mesh. Opcodes and replies: see MeshCommands.
 */
package com.telink.bluetooth.light;

public class LightService {

    /** DeviceInfo.status values of DeviceEvent.STATUS_CHANGED. */
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_LOGGING = 2;
    public static final int STATUS_LOGIN = 3;
    public static final int STATUS_LOGOUT = 4;
    public static final int STATUS_UPDATE_MESH_COMPLETED = 5;
    public static final int STATUS_UPDATE_MESH_FAILURE = 6;
    /** Firmware update of the connected node (startOta): DeviceInfo.progress in percent, then completed or failed. */
    public static final int STATUS_OTA_PROGRESS = 50;
    public static final int STATUS_OTA_COMPLETED = 51;
    public static final int STATUS_OTA_FAILURE = 52;

    public LightService() {
    }

    /** LeScanEvent.LE_SCAN for each node whose mesh name is the meshName or outOfMeshName and that passes a filter, then LE_SCAN_TIMEOUT. */
    public void startScan(LeScanParameters params) {
        SimulatedMesh.get().startScan(params);
    }

    /** Connects the nearest node (smallest rssi) of the mesh, or the one with connectMac, and logs in with the password. */
    public void autoConnect(Parameters params) {
        SimulatedMesh.get().autoConnect(params);
    }

    /** STATUS_CONNECTING, then STATUS_CONNECTED; an unknown or offline MAC fails after the timeout (ErrorReport 2/1, STATUS_LOGOUT). */
    public void connect(String mac, int timeoutSeconds) {
        SimulatedMesh.get().connect(mac, timeoutSeconds);
    }

    /** Name and password as 16-byte fields (util.Strings): STATUS_LOGIN, or ErrorReport 3/3 and STATUS_LOGOUT. */
    public void login(byte[] meshName, byte[] password) {
        SimulatedMesh.get().login(meshName, password);
    }

    /** Gives the logged-in node a new mesh name and password: STATUS_UPDATE_MESH_COMPLETED (or _FAILURE when nobody is logged in). */
    public void updateMesh(String meshName, String password) {
        SimulatedMesh.get().updateMesh(meshName, password);
    }

    /** Stops scanning and connecting; with disconnect, also drops the link (no event). */
    public void idleMode(boolean disconnect) {
        SimulatedMesh.get().idleMode(disconnect);
    }

    /** Drops the link to the connected node (no event). */
    public void disconnect() {
        SimulatedMesh.get().disconnect();
    }

    /** Sends a firmware file to the connected node: STATUS_OTA_PROGRESS events, then STATUS_OTA_COMPLETED (or _FAILURE when nobody is logged in). */
    public void startOta(byte[] firmware) {
        SimulatedMesh.get().startOta(firmware);
    }

    public boolean isLogin() {
        return SimulatedMesh.get().isLogin();
    }

    /** Sends a command into the logged-in mesh; false (and only recorded) when nobody is logged in. */
    public boolean sendCommandNoResponse(byte opcode, int address, byte[] params) {
        return SimulatedMesh.get().send(opcode, address, params, false, null);
    }

    /** As sendCommandNoResponse, recorded as a command that asks for a response, with the caller's tag. */
    public boolean sendCommandResponse(byte opcode, int address, byte[] params, Object tag) {
        return SimulatedMesh.get().send(opcode, address, params, true, tag);
    }
}
