/*
 * Maps a MonitorSettings model to and from JSON, holding a single nested MonitorConfig under one
 * key. parseJson and toJson cast the incoming model and hand off to the private reader and writer,
 * so a model of any other type fails the cast with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorSettings;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class CrashMonitorParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((MonitorSettings) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((MonitorSettings) obj, json);
    }

    private static void readFields(MonitorSettings instance, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh MonitorConfig replaces any earlier one before parsing, even when the nested
        // object is absent and optJSONObject yields null.
        instance.config = new MonitorConfig();
        instance.config.parseJson(json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 140)));
    }

    private static JSONObject writeFields(MonitorSettings instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, NativeStringDecoder.decode(new byte[]{}, 10), instance.config);
        return json;
    }
}
