/*
 * Part of the stand-in for FastBle (no FastBle class of this name): the frames of the OnMicro BLE
 * devices (the N1/S3 display chip; the mini gateway uses the same layout):
 *   AA | len lo | len hi | 00 | cmd | payload | crc8 | 55
 * len = 2 + payload length; the CRC-8 (polynomial 0x07, initial value 0, bits not reflected) covers
 * the bytes from len lo to the end of the payload. A reply is a frame with cmd A0 whose payload is
 * the answered command, a status and the reply's data.
 */
package com.clj.fastble.simulated;

import java.util.Arrays;

public final class Frames {

    public static final int HEAD = 0xAA;
    public static final int TAIL = 0x55;
    public static final int COMMON_REPLY = 0xA0;

    public static final int STATUS_OK = 0;
    public static final int STATUS_CHECKSUM_ERROR = 16;
    public static final int STATUS_LENGTH_ERROR = 17;
    public static final int STATUS_HEAD_ERROR = 18;
    public static final int STATUS_TAIL_ERROR = 19;
    public static final int STATUS_DATA_ERROR = 20;

    private Frames() {
    }

    public static int crc8(byte[] data, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc;
    }

    public static byte[] frame(int cmd, byte[] payload) {
        int len = 2 + payload.length;
        byte[] f = new byte[len + 5];
        f[0] = (byte) HEAD;
        f[1] = (byte) len;
        f[2] = (byte) (len >> 8);
        f[3] = 0;
        f[4] = (byte) cmd;
        System.arraycopy(payload, 0, f, 5, payload.length);
        f[f.length - 2] = (byte) crc8(f, 1, f.length - 2);
        f[f.length - 1] = (byte) TAIL;
        return f;
    }

    public static byte[] reply(int answered, int status, byte... data) {
        byte[] payload = new byte[2 + data.length];
        payload[0] = (byte) answered;
        payload[1] = (byte) status;
        System.arraycopy(data, 0, payload, 2, data.length);
        return frame(COMMON_REPLY, payload);
    }

    /** The status a device gives a frame for its framing alone: STATUS_OK when head, length, CRC, reserved byte and tail hold. */
    public static int check(byte[] f) {
        if (f.length < 7) return STATUS_LENGTH_ERROR;
        if ((f[0] & 0xFF) != HEAD) return STATUS_HEAD_ERROR;
        if ((f[f.length - 1] & 0xFF) != TAIL) return STATUS_TAIL_ERROR;
        int len = (f[1] & 0xFF) | (f[2] & 0xFF) << 8;
        if (len + 5 != f.length) return STATUS_LENGTH_ERROR;
        if (crc8(f, 1, f.length - 2) != (f[f.length - 2] & 0xFF)) return STATUS_CHECKSUM_ERROR;
        if (f[3] != 0) return STATUS_DATA_ERROR;
        return STATUS_OK;
    }

    public static int command(byte[] f) {
        return f.length > 4 ? f[4] & 0xFF : 0;
    }

    /** The payload of a frame that passed check. */
    public static byte[] payload(byte[] f) {
        return Arrays.copyOfRange(f, 5, f.length - 2);
    }

    public static int int32(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }
}
