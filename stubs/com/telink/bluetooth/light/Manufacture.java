/*
 * Stand-in for the Telink SDK's light.Manufacture: vendor constants. vendorId is the manufacturer
 * id that the (simulated) nodes put in their advertising data.
 */
package com.telink.bluetooth.light;

public class Manufacture {

    private static final Manufacture DEFAULT = new Manufacture(0x0211);

    private final int vendorId;

    public Manufacture(int vendorId) {
        this.vendorId = vendorId;
    }

    public static Manufacture getDefault() {
        return DEFAULT;
    }

    public int getVendorId() {
        return vendorId;
    }
}
