// Stand-in for the Pangle SDK's own missing internals (component library): reads keys and values
// that the SDK's old store kept Base64-encoded (written from FlagCache, its caller). A text that is
// not Base64 is handed back as it is.
package com.bytedance.sdk.component.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Codec {
    public String decodeKey(String key) {
        if (key == null) {
            return null;
        }
        try {
            return new String(Base64.decode(key, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return key;
        }
    }

    public Object decodeValue(Object value) {
        return value instanceof String ? decodeKey((String) value) : value;
    }
}
