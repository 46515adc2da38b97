/*
 * Part of the stand-in for the Telink BLE mesh SDK (no SDK class of this name): what a simulated
 * node does with a command, and what it replies. Each reply is a NotificationInfo with the opcode
 * of the command and src = the node's mesh address; replies to OP_VENDOR travel as
 * NotificationEvent.GET_RELAY_STATUS, the others as NotificationEvent.NOTIFICATION. Opcodes this
 * class does not know are only recorded. Multi-byte numbers are little-endian.
 *
 * Opcodes the app's present code sends (layouts taken from it):
 *   0xD2 brightness      [value]                      -> brightness (0..100); no reply
 *   0xE2 colour          [0x05, ct] | [0x04, r, g, b] -> colorTemperature | color; no reply
 *   0xFA white           [value]                      -> white; no reply
 *   0xF1 key config      n x [keyId, b1, b2, b3, b4]  -> keys[keyId] = b1..b4; reply: the same bytes
 *   0xE6 vendor, by first byte (sensor nodes / relay nodes only, but for 0x08 and 0x09):
 *     [0x08, id, mode, speed, repeat, ...] dynamic effect id stored in the node (the app's
 *                         DynamicSettingActivity; this layout is the stand-in's); no reply
 *     [0x08, id, 0, ...]  mode 0: the node forgets effect id (and stops it if it runs); no reply
 *     [0x09, id, ...]     runs stored effect id (dynamicEffect = id; nodes without it ignore it); no reply
 *     [0x40, code, v0..v3] sensor setting code = v (0x0B restores the file's settings, 0x07 clears presence); no reply
 *     [0x41] reply [0x41, presence, lux16, set[0x02]16, set[0x03]16]
 *     [0x42] reply [0x42, set[0x05], set[0x06], set[0x0F]16, set[0x0E]16, set[0x04]16]
 *     [0x43] reply [0x43, set[0x08], set[0x09]16, set[0x03]16]
 *     [0x45] reply [0x45, set[0x0C]16, set[0x0D]16, set[0x10]16, set[0x01], set[0x11]16]
 *     [0x20, code, v...]  switch setting code = v (bytes as sent): 0x03 key backlight, 0x05 screen
 *                         backlight, 0x06 screen saver [brightness, time16], 0x07 mode; 0x04 reset time
 *                         (seconds) is this stand-in's code, the app's code does not show it; no reply
 *     [0x30, mask, value] relays in mask take the bits of value; reply as [0x31]
 *     [0x31]              reply [0x31, relay bits, set[0x03], set[0x07], set[0x04]] (the app reads the
 *                         relay bits at 1 and, from a reply longer than 4 bytes, the mode at 3)
 *   0xE7/0xE8 gateway label on/off (timer / time period) [tagId, status, 0 x6],
 *   0xE9/0xEB gateway label delete [tagId, 0 x7] (gateway/GwEventListActivity): no node here answers them
 *   0xEA device log      [1] reply one 0xEA frame per 10-byte log record, oldest first; [2] erase; no reply
 *   0xC7 curtain         [action]                     -> curtain = action (1 open, 2 close, 3 pause); no reply
 *   0xC8 scenes          [0x00, 0xFF]                 the node forgets its scenes (scenes are not simulated: only recorded)
 * Opcodes of this stand-in for what the app's Commander does (its code is not in the first commit):
 *   0xC0 on/off          [1 | 0]                      -> on; reply [on, brightness]
 *   0xC1 group           [action, group16]            action 1 add (group addresses 0x8000.. only), 0 remove
 *                                                       (group 0xFFFF: all), 2 read;
 *                                                       reply [action, g1 16, g2 16, ...] (the node's groups after it)
 *   0xC2 mesh address    [new16]                      -> meshAddress = new (1..0x7FFF); reply [new16] from the new address
 *   0xC3 version         []                           reply: the firmware version in ASCII
 *   0xC4 gradient        [mode, speed, firstLight16]  -> gradient (mode 0 stops it); no reply
 *   0xC5 factory reset   []                           reply [] from the node, which then takes the factory mesh
 *                                                       name and password and forgets its groups and keys
 *   0xC6 battery         []                           reply [battery %]
 *   0xC9 custom gradient (rgb/RGBSettingBaseActivity), by first byte; no reply:
 *     [0x01, id, index, r, g, b, brightness]  stores step index of custom gradient id (index 0 starts it anew)
 *     [0x02, id, speed]   runs stored custom gradient id at speed (diyGradient = id; nodes without it ignore it)
 *     [0x00]              stops the running custom gradient (diyGradient = 0)
 */
package com.telink.bluetooth.light;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MeshCommands {

    public static final int OP_ON_OFF = 0xC0;
    public static final int OP_GROUP = 0xC1;
    public static final int OP_MESH_ADDRESS = 0xC2;
    public static final int OP_VERSION = 0xC3;
    public static final int OP_GRADIENT = 0xC4;
    public static final int OP_RESET = 0xC5;
    public static final int OP_BATTERY = 0xC6;
    public static final int OP_CURTAIN = 0xC7;
    public static final int OP_DIY_GRADIENT = 0xC9;
    public static final int OP_BRIGHTNESS = 0xD2;
    public static final int OP_COLOR = 0xE2;
    public static final int OP_VENDOR = 0xE6;
    public static final int OP_DEVICE_LOG = 0xEA;
    public static final int OP_KEY_CONFIG = 0xF1;
    public static final int OP_WHITE = 0xFA;

    private MeshCommands() {
    }

    static List<NotificationInfo> apply(SimulatedMesh mesh, SimulatedDevice d, int op, byte[] p) {
        List<NotificationInfo> out = new ArrayList<>();
        switch (op) {
            case OP_ON_OFF:
                if (p.length < 1) break;
                d.on = p[0] != 0;
                out.add(reply(d, op, d.on ? 1 : 0, d.brightness));
                break;
            case OP_BRIGHTNESS:
                if (p.length >= 1) d.brightness = Math.min(p[0] & 0xFF, 100);
                break;
            case OP_COLOR:
                if (p.length >= 2 && p[0] == 0x05) d.colorTemperature = p[1] & 0xFF;
                if (p.length >= 4 && p[0] == 0x04) d.color = (p[1] & 0xFF) << 16 | (p[2] & 0xFF) << 8 | (p[3] & 0xFF);
                break;
            case OP_CURTAIN:
                if (p.length >= 1) d.curtain = p[0] & 0xFF;
                break;
            case OP_WHITE:
                if (p.length >= 1) d.white = p[0] & 0xFF;
                break;
            case OP_KEY_CONFIG:
                for (int i = 0; i + 5 <= p.length; i += 5) d.keys.put(p[i] & 0xFF, Arrays.copyOfRange(p, i + 1, i + 5));
                out.add(new NotificationInfo(op, d.meshAddress, p.clone()));
                break;
            case OP_GROUP:
                if (p.length < 1) break;
                group(d, p[0], p.length >= 3 ? u16(p, 1) : -1);
                ByteArrayOutputStream g = new ByteArrayOutputStream();
                g.write(p[0]);
                for (int a : d.groups) {
                    g.write(a);
                    g.write(a >> 8);
                }
                out.add(new NotificationInfo(op, d.meshAddress, g.toByteArray()));
                break;
            case OP_MESH_ADDRESS:
                if (p.length < 2 || u16(p, 0) < 1 || u16(p, 0) > 0x7FFF) break;
                d.meshAddress = u16(p, 0);
                mesh.addressChanged(d);
                out.add(reply(d, op, p[0], p[1]));
                break;
            case OP_VERSION:
                out.add(new NotificationInfo(op, d.meshAddress, d.firmware.getBytes(StandardCharsets.US_ASCII)));
                break;
            case OP_GRADIENT:
                if (p.length < 4) break;
                d.gradientMode = p[0] & 0xFF;
                d.gradientSpeed = p[1] & 0xFF;
                d.gradientFirstLight = u16(p, 2);
                break;
            case OP_DIY_GRADIENT:
                if (p.length >= 7 && p[0] == 0x01) {
                    if (p[2] == 0) d.diyGradients.put(p[1] & 0xFF, new ArrayList<>());
                    List<int[]> steps = d.diyGradients.get(p[1] & 0xFF);
                    if (steps != null) steps.add(new int[]{(p[3] & 0xFF) << 16 | (p[4] & 0xFF) << 8 | (p[5] & 0xFF), p[6] & 0xFF});
                } else if (p.length >= 3 && p[0] == 0x02 && d.diyGradients.containsKey(p[1] & 0xFF)) {
                    d.diyGradient = p[1] & 0xFF;
                    d.gradientSpeed = p[2] & 0xFF;
                } else if (p.length >= 1 && p[0] == 0x00) {
                    d.diyGradient = 0;
                }
                break;
            case OP_RESET:
                out.add(reply(d, op));
                d.factoryReset();
                break;
            case OP_BATTERY:
                out.add(reply(d, op, d.battery));
                break;
            case OP_DEVICE_LOG:
                if (p.length >= 1 && p[0] == 1) {
                    for (byte[] record : d.log) out.add(new NotificationInfo(op, d.meshAddress, record.clone()));
                } else if (p.length >= 1 && p[0] == 2) {
                    d.log.clear();
                }
                break;
            case OP_VENDOR:
                if (p.length >= 1) vendor(d, p, out);
                break;
            default:
                break;
        }
        return out;
    }

    private static void group(SimulatedDevice d, int action, int group) {
        if (action == 1 && group >= 0x8000 && group != 0xFFFF && !d.groups.contains(group)) d.groups.add(group);
        if (action == 0 && group == 0xFFFF) d.groups.clear();
        else if (action == 0) d.groups.remove((Integer) group);
    }

    private static void vendor(SimulatedDevice d, byte[] p, List<NotificationInfo> out) {
        int sub = p[0] & 0xFF;
        if (sub == 0x08 && p.length >= 5 && p[2] != 0) d.dynamicEffects.put(p[1] & 0xFF, Arrays.copyOfRange(p, 2, 5));
        if (sub == 0x08 && p.length >= 5 && p[2] == 0 && d.dynamicEffects.remove(p[1] & 0xFF) != null && d.dynamicEffect == (p[1] & 0xFF)) d.dynamicEffect = 0;
        if (sub == 0x09 && p.length >= 2 && d.dynamicEffects.containsKey(p[1] & 0xFF)) d.dynamicEffect = p[1] & 0xFF;
        if (sub == 0x20 && p.length >= 3) d.switchSettings.put(p[1] & 0xFF, Arrays.copyOfRange(p, 2, p.length));
        if (d.hasRelay && sub == 0x30 && p.length >= 3) {
            int mask = p[1] & 0xFF;
            d.relay = (d.relay & ~mask) | (p[2] & mask);
        }
        if (d.hasRelay && (sub == 0x30 || sub == 0x31)) {
            out.add(reply(d, OP_VENDOR, 0x31, d.relay, d.switchSetting(0x03), d.switchSetting(0x07), d.switchSetting(0x04)));
        }
        if (!d.hasSensor) return;
        switch (sub) {
            case 0x40:
                if (p.length < 3) return;
                int code = p[1] & 0xFF;
                int value = 0;
                for (int i = 2; i < Math.min(p.length, 6); i++) value |= (p[i] & 0xFF) << (8 * (i - 2));
                if (code == 0x0B) {
                    d.resetSensorSettings();
                } else {
                    d.sensorSettings.put(code, value);
                    if (code == 0x07 && value != 0) d.presence = 0;
                }
                break;
            case 0x41:
                out.add(reply(d, OP_VENDOR, 0x41, d.presence & 1, lo(d.lux), hi(d.lux),
                        lo(d.setting(0x02)), hi(d.setting(0x02)), lo(d.setting(0x03)), hi(d.setting(0x03))));
                break;
            case 0x42:
                out.add(reply(d, OP_VENDOR, 0x42, d.setting(0x05), d.setting(0x06),
                        lo(d.setting(0x0F)), hi(d.setting(0x0F)), lo(d.setting(0x0E)), hi(d.setting(0x0E)),
                        lo(d.setting(0x04)), hi(d.setting(0x04))));
                break;
            case 0x43:
                out.add(reply(d, OP_VENDOR, 0x43, d.setting(0x08), lo(d.setting(0x09)), hi(d.setting(0x09)),
                        lo(d.setting(0x03)), hi(d.setting(0x03))));
                break;
            case 0x45:
                out.add(reply(d, OP_VENDOR, 0x45, lo(d.setting(0x0C)), hi(d.setting(0x0C)),
                        lo(d.setting(0x0D)), hi(d.setting(0x0D)), lo(d.setting(0x10)), hi(d.setting(0x10)),
                        d.setting(0x01), lo(d.setting(0x11)), hi(d.setting(0x11))));
                break;
            default:
                break;
        }
    }

    private static NotificationInfo reply(SimulatedDevice d, int op, int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) b[i] = (byte) bytes[i];
        return new NotificationInfo(op, d.meshAddress, b);
    }

    private static int u16(byte[] p, int at) {
        return (p[at] & 0xFF) | (p[at + 1] & 0xFF) << 8;
    }

    private static int lo(int v) {
        return v & 0xFF;
    }

    private static int hi(int v) {
        return (v >> 8) & 0xFF;
    }
}
