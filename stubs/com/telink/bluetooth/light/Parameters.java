/*
 * Stand-in for the Telink SDK's light.Parameters: an auto-connect request (mesh name, password,
 * optional target MAC, notification switch, timeout), handed to the light service's autoConnect.
 */
package com.telink.bluetooth.light;

public class Parameters {

    private String meshName;
    private String password;
    private String connectMac;
    private boolean autoEnableNotification;
    private int timeoutSeconds = 15;

    public static Parameters createAutoConnectParameters() {
        return new Parameters();
    }

    public Parameters setMeshName(String meshName) {
        this.meshName = meshName;
        return this;
    }

    public Parameters setPassword(String password) {
        this.password = password;
        return this;
    }

    /** Only the node with this MAC is connected; null or empty means the nearest node of the mesh. */
    public Parameters setConnectMac(String connectMac) {
        this.connectMac = connectMac;
        return this;
    }

    public Parameters autoEnableNotification(boolean enable) {
        this.autoEnableNotification = enable;
        return this;
    }

    public Parameters setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public String getMeshName() {
        return meshName;
    }

    public String getPassword() {
        return password;
    }

    public String getConnectMac() {
        return connectMac;
    }

    public boolean isAutoEnableNotification() {
        return autoEnableNotification;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
