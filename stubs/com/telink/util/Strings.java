/* Stand-in for the Telink SDK's util.Strings: mesh name/password to the fixed-size login field. */
package com.telink.util;

import java.nio.charset.StandardCharsets;

public final class Strings {

    private Strings() {
    }

    /** The UTF-8 bytes of s in an array of exactly length bytes: cut when longer, zero-padded when shorter. */
    public static byte[] stringToBytes(String s, int length) {
        byte[] out = new byte[length];
        if (s == null) return out;
        byte[] src = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(src, 0, out, 0, Math.min(src.length, length));
        return out;
    }
}
