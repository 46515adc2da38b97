/*
 * Stand-in for the Telink SDK's light.NotificationInfo: one notification frame from a mesh node
 * (opcode as an unsigned value, sender mesh address, parameter bytes).
 */
package com.telink.bluetooth.light;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationInfo implements Parcelable {

    public int opcode;
    public int src;
    public byte[] params = new byte[0];

    public NotificationInfo() {
    }

    public NotificationInfo(int opcode, int src, byte[] params) {
        this.opcode = opcode & 0xFF;
        this.src = src;
        this.params = params == null ? new byte[0] : params;
    }

    protected NotificationInfo(Parcel in) {
        opcode = in.readInt();
        src = in.readInt();
        params = in.createByteArray();
        if (params == null) params = new byte[0];
    }

    public static final Creator<NotificationInfo> CREATOR = new Creator<NotificationInfo>() {
        @Override
        public NotificationInfo createFromParcel(Parcel in) {
            return new NotificationInfo(in);
        }

        @Override
        public NotificationInfo[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(opcode);
        dest.writeInt(src);
        dest.writeByteArray(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "NotificationInfo{opcode=" + String.format("0x%02X", opcode) + ", src=" + src
                + ", params=" + com.telink.util.Arrays.bytesToHexString(params, " ") + "}";
    }
}
