/*
 * Maps the fields of a SplashWebMonitorInfo (an event name, status, URL, scene id, duration and
 * time type) to and from a JSONObject. Parsing reads every field with org.json's opt accessors, so
 * absent keys give empty strings or zero. Writing mirrors this by leaving out any field that still
 * holds that default, which limits the output to fields that were set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashWebMonitorInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel splashWebMonitorInfo, JSONObject json) {
        fillFromJson((SplashWebMonitorInfo) splashWebMonitorInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel splashWebMonitorInfo, JSONObject json) {
        return writeToJson((SplashWebMonitorInfo) splashWebMonitorInfo, json);
    }

    private static void fillFromJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashWebMonitorInfo.event = json.optString(StringDecodeKt.decodeString(new byte[]{}, 10));
        // optString turns a JSON null into the text "null"; that text is cleared to an empty
        // string here, and for url and sceneId below.
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        // optInt returns 0 for a missing key or a value that cannot be read as a number; numeric
        // strings such as "200" are coerced to 200.
        splashWebMonitorInfo.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 143));
        splashWebMonitorInfo.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        // Read as a long so durations beyond the int range are kept; an absent key yields 0.
        splashWebMonitorInfo.durationMs = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 58));
        splashWebMonitorInfo.timeType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 73));
    }

    private static JSONObject writeToJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String event = splashWebMonitorInfo.event;
        if (event != null && !event.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 108), splashWebMonitorInfo.event);
        }
        int status = splashWebMonitorInfo.status;
        // Zero is treated as unset and omitted, so a status of 0 never appears in the output; the
        // same applies to durationMs and timeType.
        if (status != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 92), status);
        }
        String url = splashWebMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 154), splashWebMonitorInfo.url);
        }
        String sceneId = splashWebMonitorInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 159), splashWebMonitorInfo.sceneId);
        }
        long durationMs = splashWebMonitorInfo.durationMs;
        if (durationMs != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 16), durationMs);
        }
        int timeType = splashWebMonitorInfo.timeType;
        if (timeType != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 203), timeType);
        }
        return json;
    }
}
