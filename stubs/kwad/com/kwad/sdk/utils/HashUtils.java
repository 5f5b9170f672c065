/*
 * Stands for the Kuaishou SDK's file hash helper (com.kwad.sdk.utils.HashUtils), an SDK internal not in this tree:
 * lower-case hex MD5 of a file's bytes (null when it cannot be read) or of a text's UTF-8 bytes.
 */
package com.kwad.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class HashUtils {
    private HashUtils() {
    }

    public static String getFileHash(File file) {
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
            return com.kwad.library.solder.lib.util.Md5Helper.hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return com.kwad.library.solder.lib.util.Md5Helper.hex(md.digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }
}
