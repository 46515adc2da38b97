/*
 * Part of the stand-ins for the BLE hardware (no outside class of this name): reads the JSON that
 * lists the simulated devices, for com.telink.bluetooth.light.SimulatedMesh and
 * com.clj.fastble.simulated.SimulatedBle.
 */
package com.cyvatix.simulated;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class SimulatedInput {
    private SimulatedInput() {
    }

    /** The file named by the system property, else the class-path resource, else null. */
    public static String read(String property, String resource, String what) {
        String path = System.getProperty(property);
        try {
            if (path != null && !path.isEmpty()) {
                return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            }
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = SimulatedInput.class.getClassLoader();
            try (InputStream in = cl.getResourceAsStream(resource)) {
                if (in == null) return null;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + what + " " + path + ": " + e.getMessage(), e);
        }
    }
}
