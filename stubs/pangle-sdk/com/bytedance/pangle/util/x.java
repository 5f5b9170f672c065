/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried dexopt, native-lib and plugin-info code calls; written from those callers. */
package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** vf(file): the file's MD5 as lower-case hex, or "" when it cannot be read. */
public final class x {
    private x() {
    }

    public static String vf(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
