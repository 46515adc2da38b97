/* Stand-in for the Telink SDK's util.Arrays: byte-array helpers (hex dump for logs). */
package com.telink.util;

public final class Arrays {

    private Arrays() {
    }

    /** Each byte as two upper-case hex digits, joined by separator; "" for null or empty data. */
    public static String bytesToHexString(byte[] data, String separator) {
        if (data == null || data.length == 0) return "";
        String sep = separator == null ? "" : separator;
        StringBuilder sb = new StringBuilder(data.length * (2 + sep.length()));
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(sep);
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
