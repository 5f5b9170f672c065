/*
 * Stands for the Kuaishou SDK's MD5 helper (com.kwad.library.solder.lib.util.Md5Helper), an SDK internal not in
 * this tree: lower-case hex MD5 of a text; null when it cannot be made.
 */
package com.kwad.library.solder.lib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Md5Helper {
    private Md5Helper() {
    }

    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
