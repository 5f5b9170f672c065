/*
 * Converts an AppInfoHandler.AppInfo to and from an org.json object, with one key per field. The
 * JsonParser2 entry points cast the model and hand it to a typed static overload. For reading,
 * that overload copies each key into its field with optString, optInt or optBoolean, and JSON null
 * text becomes an empty string. For writing, it walks the same fields in the same order and emits
 * only those holding a non-default value, either into the caller's object or into a new one. Key
 * names are not literal strings: each one comes from a call to one of two decoders, given an
 * index.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.AppInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * The class has no fields, so one instance can serve any number of AppInfo objects. Each key is
 * produced by its decoder call at the moment it is used and is not cached.
 */
public final class AppInfoParser2 implements JsonParser2 {
    @Override
    public final void fillFields(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when the model is not an AppInfoHandler.AppInfo, so
        // this parser only works with that type. After the cast, the call binds to the private
        // static overload, because the argument's static type is now AppInfo.
        fillFields((AppInfoHandler.AppInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Uses the same dispatch as fillFields. The result is whatever the typed overload returns:
        // the caller's object when one was passed, otherwise a fresh one.
        return toJson((AppInfoHandler.AppInfo) jsonModel, json);
    }

    /**
     * Every call overwrites every field. A key absent from json sets a string to "", an int to 0
     * and the boolean to false, rather than keeping the earlier value. Partial JSON therefore
     * cannot patch an existing AppInfo; it resets the fields it lacks.
     */
    private static void fillFields(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        // A null object leaves the model untouched. An empty object is different: it resets all
        // fields to their defaults.
        if (json == null) {
            return;
        }
        // optString yields the text "null" for JSON null values; store an empty string instead
        appInfo.sdkVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 199));
        // The test compares text, so a genuine string value "null" is also turned into "".
        // Combined with optString returning "" for a missing key, no string field read here ends
        // up null.
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
        }
        // optInt gives 0 for a missing key or for a value that cannot be read as a number.
        // org.json coerces a numeric string such as "7" to 7. Int fields need no null guard.
        appInfo.sdkVersionCode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 151));
        appInfo.sdkName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(appInfo.sdkName)) {
            appInfo.sdkName = "";
        }
        appInfo.apiVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(appInfo.apiVersion)) {
            appInfo.apiVersion = "";
        }
        appInfo.apiVersionCode = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 134));
        appInfo.sdkType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 94));
        appInfo.appVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.tag = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(appInfo.tag)) {
            appInfo.tag = "";
        }
        appInfo.uuid = json.optString(StringDecodeKt.decodeString(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(appInfo.uuid)) {
            appInfo.uuid = "";
        }
        appInfo.extraData = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(appInfo.extraData)) {
            appInfo.extraData = "";
        }
        appInfo.networkType = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(appInfo.networkType)) {
            appInfo.networkType = "";
        }
        appInfo.romInfo = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(appInfo.romInfo)) {
            appInfo.romInfo = "";
        }
        appInfo.model = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.brandName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(appInfo.brandName)) {
            appInfo.brandName = "";
        }
        // An int field read this way cannot tell a stored 0 apart from an absent key; both yield
        // 0.
        appInfo.platform = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 16));
        appInfo.osVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
        appInfo.cpuCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 58));
        appInfo.language = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.locale = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
        appInfo.deviceId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        // optBoolean returns false when the key is absent. org.json also accepts the strings
        // "true" and "false" in any letter case.
        appInfo.adTrackingEnabled = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 214));
        // Screen sizes are stored exactly as read, with no range check. A negative or zero value
        // passes straight through.
        appInfo.screenWidth = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 37));
        appInfo.screenHeight = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 31));
        appInfo.imei = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(appInfo.imei)) {
            appInfo.imei = "";
        }
        appInfo.oaid = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(appInfo.oaid)) {
            appInfo.oaid = "";
        }
        appInfo.macAddress = json.optString(StringDecodeKt.decodeString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(appInfo.macAddress)) {
            appInfo.macAddress = "";
        }
        appInfo.androidId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(appInfo.androidId)) {
            appInfo.androidId = "";
        }
        appInfo.statusBarHeight = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 76));
        appInfo.titleBarHeight = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 54));
        // buildId is the last field read. A field added to AppInfo needs both a read here and a
        // write in toJson, or its value is lost on a round trip.
        appInfo.buildId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(appInfo.buildId)) {
            appInfo.buildId = "";
        }
    }

    // Only non-default values are written.
    private static JSONObject toJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        // When the caller supplies an object, the writes below go into it and that same object is
        // returned. Entries that none of these writes touch remain in the result.
        if (json == null) {
            json = new JSONObject();
        }
        String sdkVersion = appInfo.sdkVersion;
        // Strings are written only when non-null and non-empty. fillFields turns a missing key
        // back into "", so an empty field round-trips as "" with no key on the wire.
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 220), appInfo.sdkVersion);
        }
        int sdkVersionCode = appInfo.sdkVersionCode;
        // Ints are skipped only when exactly 0. A negative value such as -1 is still written, and
        // a skipped field reads back as 0.
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 65), sdkVersionCode);
        }
        String sdkName = appInfo.sdkName;
        if (sdkName != null && !sdkName.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 78), appInfo.sdkName);
        }
        String apiVersion = appInfo.apiVersion;
        if (apiVersion != null && !apiVersion.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 88), appInfo.apiVersion);
        }
        int apiVersionCode = appInfo.apiVersionCode;
        if (apiVersionCode != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 239), apiVersionCode);
        }
        int sdkType = appInfo.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 164), sdkType);
        }
        String appVersion = appInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 205), appInfo.appVersion);
        }
        String appName = appInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 100), appInfo.appName);
        }
        String appId = appInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 162), appInfo.appId);
        }
        String tag = appInfo.tag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 37), appInfo.tag);
        }
        String uuid = appInfo.uuid;
        if (uuid != null && !uuid.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 96), appInfo.uuid);
        }
        String extraData = appInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 231), appInfo.extraData);
        }
        String networkType = appInfo.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 56), appInfo.networkType);
        }
        String romInfo = appInfo.romInfo;
        if (romInfo != null && !romInfo.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 111), appInfo.romInfo);
        }
        String model = appInfo.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 227), appInfo.model);
        }
        String brandName = appInfo.brandName;
        if (brandName != null && !brandName.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 13), appInfo.brandName);
        }
        int platform = appInfo.platform;
        if (platform != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 241), platform);
        }
        String osVersion = appInfo.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 3), appInfo.osVersion);
        }
        int cpuCount = appInfo.cpuCount;
        if (cpuCount != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 68), cpuCount);
        }
        String language = appInfo.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 65), appInfo.language);
        }
        String locale = appInfo.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 75), appInfo.locale);
        }
        String deviceId = appInfo.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 22), appInfo.deviceId);
        }
        // The boolean is written only when true. Leaving out false loses nothing, since fillFields
        // reads an absent key back as false.
        if (appInfo.adTrackingEnabled) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 237), appInfo.adTrackingEnabled);
        }
        // Example: screenWidth 1080 with screenHeight 0 produces only a width entry. Running
        // fillFields on that output restores 1080 and 0.
        int screenWidth = appInfo.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 68), screenWidth);
        }
        int screenHeight = appInfo.screenHeight;
        if (screenHeight != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 56), screenHeight);
        }
        String imei = appInfo.imei;
        if (imei != null && !imei.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 34), appInfo.imei);
        }
        String oaid = appInfo.oaid;
        if (oaid != null && !oaid.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 142), appInfo.oaid);
        }
        String macAddress = appInfo.macAddress;
        if (macAddress != null && !macAddress.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 129), appInfo.macAddress);
        }
        String androidId = appInfo.androidId;
        if (androidId != null && !androidId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 203), appInfo.androidId);
        }
        int statusBarHeight = appInfo.statusBarHeight;
        if (statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 140), statusBarHeight);
        }
        int titleBarHeight = appInfo.titleBarHeight;
        if (titleBarHeight != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 6), titleBarHeight);
        }
        String buildId = appInfo.buildId;
        if (buildId != null && !buildId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 136), appInfo.buildId);
        }
        // The result is never null; it is either the caller's object or the one created above.
        return json;
    }
}
