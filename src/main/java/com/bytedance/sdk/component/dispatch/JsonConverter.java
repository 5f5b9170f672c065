/*
 * Converts between JSON text and objects through an ObjectSerializer. It builds JSONObject
 * directly and uses toString for JSONObject and JSONArray. Both directions pass the text through
 * checkJson, which compares the first and last characters against fixed markers.
 */
package com.bytedance.sdk.component.dispatch;

import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Type;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
    private ObjectSerializer serializer;

    private JsonConverter(ObjectSerializer serializer) {
        this.serializer = serializer;
    }

    public static JsonConverter create(ObjectSerializer serializer) {
        return new JsonConverter(serializer);
    }

    /**
     * A failed check is handed to Logger2.rethrowIfEnabled instead of being thrown here, so
     * conversion goes on if that call returns. A null string throws NullPointerException.
     */
    private static void checkJson(String s) {
        if (!s.startsWith(NativeStringDecoder.decode(new byte[]{-5}, 36))
                || !s.endsWith(NativeStringDecoder.decode(new byte[]{-3}, 148))) {
            Logger2.rethrowIfEnabled(
                    new IllegalArgumentException(StringDecodeKt.decode(new byte[]{}, 14).concat(s))
            );
        }
    }

    public <T> T fromJson(String data, Type type) throws JSONException {
        checkJson(data);
        // Only the exact JSONObject class or a Class that extends it skips the serializer.
        // Parameterized or other Type values always go to deserialize.
        if (type.equals(JSONObject.class)
                || (type instanceof Class
                && JSONObject.class.isAssignableFrom((Class<?>) type))) {
            return (T) new JSONObject(data);
        }

        return this.serializer.deserialize(data, type);
    }

    public <T> String toJson(T data) {
        if (data == null) {
            // A null value returns a fixed string without going through checkJson.
            return StringDecodeKt.decode(new byte[]{}, 173);
        }
        final String json;
        if (data instanceof JSONObject || data instanceof JSONArray) {
            json = data.toString();
        } else {
            json = this.serializer.serialize(data);
        }
        // JSONArray output goes through the same start and end check as objects.
        checkJson(json);
        return json;
    }
}
