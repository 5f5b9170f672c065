/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the cache key of a video URL (its MD5 in hex). */
package com.bykv.vk.openvk.component.video.api.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CacheKeyUtils {
    private CacheKeyUtils() {
    }

    public static String fromUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
