// Stand-in for the Pangle SDK's encoding of stored text, a part of the SDK that this tree lacks;
// written from its callers (Base64 of the UTF-8 bytes: no encryption).
package com.bytedance.sdk.component.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class HashUtils2 {
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The MD5 of a JSON object's text, as hex (null for null). */
    public static String hash(org.json.JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The request body as sent: there is no signing key here, so it goes unsigned. */
    public static org.json.JSONObject signJson(org.json.JSONObject json) {
        return json;
    }

    /** (for config2.ResponseCodec) a plain body's text as JSON; text that is no JSON object gives an empty one. */
    public static org.json.JSONObject toJsonObject(String text) {
        try {
            return new org.json.JSONObject(text);
        } catch (Exception e) {
            return new org.json.JSONObject();
        }
    }
}
