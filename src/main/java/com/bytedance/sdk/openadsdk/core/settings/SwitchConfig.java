/*
 * Parses two boolean switches from a JSON string and writes them back with toString. forceEnabled
 * defaults to false and allowed defaults to true, both for empty input and for keys missing from
 * the JSON.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class SwitchConfig {

    public boolean forceEnabled = false;

    public boolean allowed = true;

    public static  SwitchConfig parse(String json) {
        SwitchConfig config = new SwitchConfig();
        if (TextUtils.isEmpty(json)) return config;
        try {
            // Text that is not a JSON object throws here, before either field changes, so both
            // defaults stay.
            JSONObject obj = new JSONObject(json);
            config.forceEnabled = obj.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 224), false);
            config.allowed = obj.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 170), true);
        } catch (Throwable _ignored) { }
        return config;
    }

    @Override
    public @NonNull String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecodeKt.decodeString(new byte[]{}, 81), forceEnabled);
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 205), allowed);
            return obj.toString();
        } catch (Throwable _ignored) { }
        // Reached only if building the JSON throws, giving an empty string rather than null.
        return "";
    }
}
