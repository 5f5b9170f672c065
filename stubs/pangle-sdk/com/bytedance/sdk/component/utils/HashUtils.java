// Stand-in for the Pangle SDK's own missing internals (component library): MD5 digests as
// lower-case hex, and bytes as hex text (written from its callers).
package com.bytedance.sdk.component.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class HashUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private HashUtils() {
    }

    public static String encodeToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            return encodeToString(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5(String text) {
        return hash(text);
    }

    public static String hashString(String text) {
        return hash(text);
    }

    public static String digest(String text) {
        return hash(text);
    }

    public static String hashFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return encodeToString(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String fileMd5(File file) {
        return hashFile(file);
    }
}
