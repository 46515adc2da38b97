/*
 * Part of the stand-in for FastBle (no FastBle class of this name): the OnMicro display chip of the
 * N1 (and S3) four-key display switch, kind "n1" of SimulatedBle.
 *
 *   {"kind": "n1", "mac": "DC:23:4F:10:00:01", "name": "DD_N1", "rssi": -55, "productUUID": 129,
 *    "switchMac": "0A1B2C3D", "version": "1.3", "images": [1, 2]}
 *
 * It advertises manufacturer data [vendor lo, vendor hi, DD, productUUID lo, hi, the 4 bytes of
 * switchMac, minor, major]; it has service 6e40ff01-… with write characteristic 6e40ff02-… and
 * notify characteristic 6e40ff03-…. It answers every frame (see Frames) with a reply: 0C the ids of
 * the images it holds, 0B its version, 02/03/04 an image download (index 1..7, type 0, RGB565
 * header, its data in order, the CRC-8 of the whole bitmap), 06/07/08/09/0A a key's font download
 * (key 1..4, the code points, 8-byte glyph descriptors, the bitmap, its CRC-8). A finished image
 * becomes the background; a finished font gives its key the name of its code points; a start for an
 * image it holds answers 32 and shows that image.
 */
package com.clj.fastble.simulated;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

public class SimulatedN1Display extends SimulatedBleDevice {

    public static final String KIND = "n1";
    public static final String SERVICE = "6e40ff01-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String WRITE = "6e40ff02-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String NOTIFY = "6e40ff03-b5a3-f393-e0a9-e50e24dcca9e";

    public static final int STATUS_IMAGE_ALREADY_EXIST = 32;
    public static final int STATUS_CMD_TYPE_ERROR = 33;
    public static final int STATUS_CMD_LENGTH_ERROR = 34;
    public static final int STATUS_KEY_IDX_ERROR = 35;
    public static final int STATUS_IMAGE_IDX_ERROR = 36;
    public static final int STATUS_IMAGE_TYPE_ERROR = 37;
    public static final int STATUS_UNICODE_NUM_ERROR = 38;
    public static final int STATUS_BITMAP_IDX_MISMATCH = 40;
    public static final int STATUS_BITMAP_SUM_MISMATCH = 41;
    public static final int STATUS_BITMAP_SIZE_OVERFLOW = 48;
    public static final int STATUS_BITMAP_CRC_MISMATCH = 50;

    private static final int COLOR_FORMAT_RGB565 = 4;
    private static final int WIDTH = 280;
    private static final int HEIGHT = 240;

    /** One answer the chip gave: the command answered and its status. */
    public static final class Answer {
        public final int command;
        public final int status;

        Answer(int command, int status) {
            this.command = command;
            this.status = status;
        }

        @Override
        public String toString() {
            return String.format(Locale.ROOT, "%02X:%d", command, status);
        }
    }

    /** A key's font as the chip stored it. */
    public static final class Font {
        public final int size;
        public final int bpp;
        public final int[] codePoints;
        public final byte[] glyphs;
        public final byte[] bitmap;

        Font(int size, int bpp, int[] codePoints, byte[] glyphs, byte[] bitmap) {
            this.size = size;
            this.bpp = bpp;
            this.codePoints = codePoints;
            this.glyphs = glyphs;
            this.bitmap = bitmap;
        }

        public String text() {
            return new String(codePoints, 0, codePoints.length);
        }
    }

    private final int vendorId;
    private final int productUUID;
    private final byte[] switchMac;
    private final int major;
    private final int minor;
    private final TreeSet<Integer> images = new TreeSet<>();
    private final Map<Integer, byte[]> imageData = new HashMap<>();
    private final Map<Integer, Font> fonts = new HashMap<>();
    private final List<Answer> answers = new ArrayList<>();
    private int background;

    // the download under way: an image (index > 0) or a font (key > 0)
    private int imageIndex;
    private int imageType;
    private int fontKey;
    private int fontSize;
    private int fontBpp;
    private int charCount;
    private int[] codePoints;
    private byte[] glyphs;
    private int bitmapSize;
    private ByteArrayOutputStream bitmap;

    public SimulatedN1Display(JSONObject entry) throws JSONException {
        super(entry);
        vendorId = entry.optInt("vendorId", 0x0211);
        productUUID = entry.optInt("productUUID", 0x81);
        String m = entry.getString("switchMac");
        switchMac = new byte[4];
        for (int i = 0; i < 4; i++) switchMac[i] = (byte) Integer.parseInt(m.substring(2 * i, 2 * i + 2), 16);
        String[] v = entry.optString("version", "1.0").split("\\.");
        major = Integer.parseInt(v[0]);
        minor = Integer.parseInt(v[1]);
        JSONArray list = entry.optJSONArray("images");
        for (int i = 0; list != null && i < list.length(); i++) images.add(list.getInt(i));
    }

    // ---- for tests ----

    public synchronized List<Integer> images() {
        return new ArrayList<>(images);
    }

    /** The RGB565 bitmap of an image the chip holds (downloaded here), or null. */
    public synchronized byte[] image(int index) {
        return imageData.get(index);
    }

    /** The image shown; 0 before any. */
    public synchronized int background() {
        return background;
    }

    /** The font of key 1..4, or null. */
    public synchronized Font font(int key) {
        return fonts.get(key);
    }

    public synchronized List<Answer> answers() {
        return Collections.unmodifiableList(new ArrayList<>(answers));
    }

    // ---- the device ----

    @Override
    protected byte[] manufacturerData() {
        return new byte[]{(byte) vendorId, (byte) (vendorId >> 8), (byte) 0xDD, (byte) productUUID, (byte) (productUUID >> 8),
                switchMac[0], switchMac[1], switchMac[2], switchMac[3], (byte) minor, (byte) major};
    }

    @Override
    protected List<UUID> advertisedServices() {
        return Collections.singletonList(UUID.fromString(SERVICE));
    }

    @Override
    protected boolean hasCharacteristic(String service, String characteristic) {
        return SERVICE.equalsIgnoreCase(service) && (WRITE.equalsIgnoreCase(characteristic) || NOTIFY.equalsIgnoreCase(characteristic));
    }

    @Override
    protected synchronized void onWrite(String service, String characteristic, byte[] frame) {
        if (!WRITE.equalsIgnoreCase(characteristic)) return;
        int cmd = Frames.command(frame);
        int status = Frames.check(frame);
        byte[] extra = new byte[0];
        if (status == Frames.STATUS_OK) {
            byte[] p = Frames.payload(frame);
            switch (cmd) {
                case 0x0B:
                    extra = new byte[]{(byte) major, (byte) minor};
                    break;
                case 0x0C:
                    extra = new byte[images.size()];
                    int i = 0;
                    for (int id : images) extra[i++] = (byte) id;
                    break;
                case 0x02:
                    status = imageStart(p);
                    break;
                case 0x03:
                    status = imageData(p);
                    break;
                case 0x04:
                    status = imageEnd(p);
                    break;
                case 0x06:
                    status = fontStart(p);
                    break;
                case 0x07:
                    status = unicodeList(p);
                    break;
                case 0x08:
                    status = glyphList(p);
                    break;
                case 0x09:
                    status = fontBitmap(p);
                    break;
                case 0x0A:
                    status = fontEnd(p);
                    break;
                default:
                    status = STATUS_CMD_TYPE_ERROR;
            }
        }
        answers.add(new Answer(cmd, status));
        notifyApp(NOTIFY, Frames.reply(cmd, status, extra));
    }

    private int imageStart(byte[] p) {
        if (p.length != 11) return STATUS_CMD_LENGTH_ERROR;
        int index = p[0] & 0xFF;
        if (index < 1 || index > 7) return STATUS_IMAGE_IDX_ERROR;
        if (p[1] != 0) return STATUS_IMAGE_TYPE_ERROR;
        int header = Frames.int32(p, 2);
        int cf = header & 0x1F, w = (header >>> 10) & 0x7FF, h = (header >>> 21) & 0x7FF;
        if (cf != COLOR_FORMAT_RGB565 || w != WIDTH || h != HEIGHT) return Frames.STATUS_DATA_ERROR;
        int size = Frames.int32(p, 6);
        if (size != w * h * 2) return STATUS_BITMAP_SUM_MISMATCH;
        if (images.contains(index)) {
            background = index;
            return STATUS_IMAGE_ALREADY_EXIST;
        }
        fontKey = 0;
        imageIndex = index;
        imageType = p[1];
        begin(size);
        return Frames.STATUS_OK;
    }

    private int imageData(byte[] p) {
        if (p.length < 10) return STATUS_CMD_LENGTH_ERROR;
        if (imageIndex == 0 || (p[0] & 0xFF) != imageIndex) return STATUS_IMAGE_IDX_ERROR;
        if (p[1] != imageType) return STATUS_IMAGE_TYPE_ERROR;
        return chunk(p, 2);
    }

    private int imageEnd(byte[] p) {
        if (p.length != 4) return STATUS_CMD_LENGTH_ERROR;
        if (imageIndex == 0 || (p[0] & 0xFF) != imageIndex) return STATUS_IMAGE_IDX_ERROR;
        if (p[1] != imageType) return STATUS_IMAGE_TYPE_ERROR;
        int status = finish(p[2]);
        if (status != Frames.STATUS_OK) return status;
        images.add(imageIndex);
        imageData.put(imageIndex, bitmap.toByteArray());
        background = imageIndex;
        imageIndex = 0;
        return Frames.STATUS_OK;
    }

    private int fontStart(byte[] p) {
        if (p.length != 9) return STATUS_CMD_LENGTH_ERROR;
        int key = p[0] & 0xFF;
        if (key < 1 || key > 4) return STATUS_KEY_IDX_ERROR;
        int bpp = p[3] & 0xFF;
        if (bpp != 1 && bpp != 2 && bpp != 4 && bpp != 8) return Frames.STATUS_DATA_ERROR;
        if ((p[4] & 0xFF) == 0) return STATUS_UNICODE_NUM_ERROR;
        imageIndex = 0;
        fontKey = key;
        fontSize = p[1] & 0xFF;
        fontBpp = bpp;
        charCount = p[4] & 0xFF;
        codePoints = null;
        glyphs = null;
        begin(Frames.int32(p, 5));
        return Frames.STATUS_OK;
    }

    private int unicodeList(byte[] p) {
        if (p.length < 2 || (p[0] & 0xFF) != fontKey || fontKey == 0) return STATUS_KEY_IDX_ERROR;
        int bytes = p.length - 2;
        if (bytes % 4 != 0 || (p[1] & 0xFF) != (bytes & 0xFF)) return STATUS_CMD_LENGTH_ERROR;
        if (bytes / 4 != charCount) return STATUS_UNICODE_NUM_ERROR;
        codePoints = new int[charCount];
        for (int i = 0; i < charCount; i++) codePoints[i] = Frames.int32(p, 2 + 4 * i);
        return Frames.STATUS_OK;
    }

    private int glyphList(byte[] p) {
        if (p.length < 2 || (p[0] & 0xFF) != fontKey || fontKey == 0) return STATUS_KEY_IDX_ERROR;
        int bytes = p.length - 2;
        if (bytes != charCount * 8 || (p[1] & 0xFF) != (bytes & 0xFF)) return STATUS_CMD_LENGTH_ERROR;
        for (int i = 0; i < charCount; i++) {
            int at = 2 + 8 * i;
            int index = (p[at] & 0xFF) | (p[at + 1] & 0xFF) << 8 | (p[at + 2] & 0x0F) << 16;
            int boxW = p[at + 4] & 0xFF, boxH = p[at + 5] & 0xFF;
            if (index + (boxW * boxH * fontBpp + 7) / 8 > bitmapSize) return STATUS_BITMAP_SIZE_OVERFLOW;
        }
        glyphs = java.util.Arrays.copyOfRange(p, 2, p.length);
        return Frames.STATUS_OK;
    }

    private int fontBitmap(byte[] p) {
        if (p.length < 9 || (p[0] & 0xFF) != fontKey || fontKey == 0) return STATUS_KEY_IDX_ERROR;
        return chunk(p, 1);
    }

    private int fontEnd(byte[] p) {
        if (p.length != 2) return STATUS_CMD_LENGTH_ERROR;
        if ((p[0] & 0xFF) != fontKey || fontKey == 0) return STATUS_KEY_IDX_ERROR;
        if (codePoints == null) return STATUS_UNICODE_NUM_ERROR;
        if (glyphs == null) return STATUS_BITMAP_IDX_MISMATCH;
        int status = finish(p[1]);
        if (status != Frames.STATUS_OK) return status;
        fonts.put(fontKey, new Font(fontSize, fontBpp, codePoints, glyphs, bitmap.toByteArray()));
        fontKey = 0;
        return Frames.STATUS_OK;
    }

    private void begin(int size) {
        bitmapSize = size;
        bitmap = new ByteArrayOutputStream();
    }

    /** A bitmap chunk at p[at..]: offset (4 LE), length (4 LE), data; it must continue the bitmap. */
    private int chunk(byte[] p, int at) {
        int offset = Frames.int32(p, at);
        int length = Frames.int32(p, at + 4);
        if (length != p.length - at - 8) return STATUS_CMD_LENGTH_ERROR;
        if (offset != bitmap.size()) return STATUS_BITMAP_IDX_MISMATCH;
        if (offset + length > bitmapSize) return STATUS_BITMAP_SIZE_OVERFLOW;
        bitmap.write(p, at + 8, length);
        return Frames.STATUS_OK;
    }

    private int finish(byte crc) {
        if (bitmap.size() != bitmapSize) return STATUS_BITMAP_SUM_MISMATCH;
        byte[] all = bitmap.toByteArray();
        if (Frames.crc8(all, 0, all.length) != (crc & 0xFF)) return STATUS_BITMAP_CRC_MISMATCH;
        return Frames.STATUS_OK;
    }
}
