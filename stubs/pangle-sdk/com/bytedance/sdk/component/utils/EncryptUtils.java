// Stand-in for the Pangle SDK's own missing internals (component library): the device report's body
// cipher (written from its caller core.device.DeviceInfoTask). No armor module here: the body goes
// as plain JSON, and an answer's format-3 text is read as the SDK's text encoding (HashUtils2).
package com.bytedance.sdk.component.utils;

import org.json.JSONObject;

public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static JSONObject encrypt(JSONObject body) {
        return body;
    }

    public static String decrypt(String text) {
        return HashUtils2.decode(text);
    }
}
