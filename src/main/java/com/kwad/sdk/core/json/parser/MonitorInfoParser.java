/*
 * Converts an AppMonitorConfig's seven identifying strings between JSON and the model: app id,
 * name and version, package name, SDK version, device id and channel. Reading applies the same two
 * steps to each field: optString, then the literal text "null" is turned into an empty string.
 * Writing skips any field that is null or empty, so empty values never show up as keys in the
 * output. The typed private methods do the work, and the JsonParser2 overrides only cast and
 * forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.AppMonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class MonitorInfoParser implements JsonParser2 {
    private static void parseJson(AppMonitorConfig appMonitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key and the text "null" for a JSON null, so after
        // this check both cases leave appId empty; a genuine string value "null" is emptied as
        // well.
        appMonitorConfig.appId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 34));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.appId)) {
            appMonitorConfig.appId = "";
        }
        appMonitorConfig.appName = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 222));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.appName)) {
            appMonitorConfig.appName = "";
        }
        appMonitorConfig.appVersion = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 96));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.appVersion)) {
            appMonitorConfig.appVersion = "";
        }
        appMonitorConfig.packageName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 196));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.packageName)) {
            appMonitorConfig.packageName = "";
        }
        // Same normalization as above, and the fields are read independently, because optString
        // does not throw on a missing or mistyped key.
        appMonitorConfig.sdkVersion = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 14));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.sdkVersion)) {
            appMonitorConfig.sdkVersion = "";
        }
        appMonitorConfig.deviceId = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 245));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.deviceId)) {
            appMonitorConfig.deviceId = "";
        }
        appMonitorConfig.channel = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 38));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.channel)) {
            appMonitorConfig.channel = "";
        }
    }

    /**
     * When the caller passes an object, fields are added to it and that same instance is returned,
     * so several models can be merged into one JSON object.
     */
    private static JSONObject toJson(AppMonitorConfig appMonitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, appName "" and channel "c1" produce only the channel key. A null field is
        // skipped the same way, so equals is never called on null.
        if (appMonitorConfig.appId != null && !appMonitorConfig.appId.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 76), appMonitorConfig.appId);
        }
        if (appMonitorConfig.appName != null && !appMonitorConfig.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 93), appMonitorConfig.appName);
        }
        if (appMonitorConfig.appVersion != null && !appMonitorConfig.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 169), appMonitorConfig.appVersion);
        }
        if (appMonitorConfig.packageName != null && !appMonitorConfig.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 245), appMonitorConfig.packageName);
        }
        if (appMonitorConfig.sdkVersion != null && !appMonitorConfig.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 161), appMonitorConfig.sdkVersion);
        }
        if (appMonitorConfig.deviceId != null && !appMonitorConfig.deviceId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 81), appMonitorConfig.deviceId);
        }
        if (appMonitorConfig.channel != null && !appMonitorConfig.channel.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 50), appMonitorConfig.channel);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AppMonitorConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AppMonitorConfig) jsonModel, jSONObject);
    }
}
