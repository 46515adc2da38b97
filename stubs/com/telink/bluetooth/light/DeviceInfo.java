/*
 * Stand-in for the Telink SDK's light.DeviceInfo (with the vendor fields id, subVersion and
 * sixByteMacAddress of the SDK build this app used): one mesh node as seen by a scan or a
 * connection, with its connection status.
 */
package com.telink.bluetooth.light;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    public String macAddress;
    public String meshName;
    public int meshAddress;
    public int productUUID;
    public int status;
    public int rssi;
    public String firmwareRevision;
    public long id;
    public String subVersion;
    public String sixByteMacAddress;
    /** Percent of a firmware update sent (events with status LightService.STATUS_OTA_PROGRESS). */
    public int progress;

    public DeviceInfo() {
    }

    protected DeviceInfo(Parcel in) {
        macAddress = in.readString();
        meshName = in.readString();
        meshAddress = in.readInt();
        productUUID = in.readInt();
        status = in.readInt();
        rssi = in.readInt();
        firmwareRevision = in.readString();
        id = in.readLong();
        subVersion = in.readString();
        sixByteMacAddress = in.readString();
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(macAddress);
        dest.writeString(meshName);
        dest.writeInt(meshAddress);
        dest.writeInt(productUUID);
        dest.writeInt(status);
        dest.writeInt(rssi);
        dest.writeString(firmwareRevision);
        dest.writeLong(id);
        dest.writeString(subVersion);
        dest.writeString(sixByteMacAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DeviceInfo{mac=" + macAddress + ", meshName=" + meshName + ", meshAddress=" + meshAddress
                + ", productUUID=" + productUUID + ", status=" + status + ", rssi=" + rssi
                + ", firmware=" + firmwareRevision + ", id=" + id + ", subVersion=" + subVersion + "}";
    }
}
