/*
 * Picks one value from a parameter map and returns null for a null or empty map. When the entry
 * under the first key is non-empty, it returns the entry under a second key; otherwise it returns
 * the entry under a default key.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class ParamResolver {
    public static String getParam(Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            String primaryValue = map.get(StringDecodeKt.decodeString(new byte[]{}, 58));
            String key = StringDecodeKt.decodeString(new byte[]{}, 148);
            if (!TextUtils.isEmpty(primaryValue)) {
                key = NativeStringDecoder.decodeString(new byte[]{}, 17);
            }

            return map.get(key);
        } else {
            return null;
        }
    }
}
