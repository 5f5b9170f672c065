/*
 * Copies the SDK, app, device, OS and screen values held in an AppInfo to and from a JSONObject.
 * parseJson and toJson cast the model and hand it to static helpers. Parsing reads every field
 * with opt* getters, so absent keys become 0 or an empty string. Writing puts only non-zero
 * numbers and non-empty strings, which mirrors the defaults that parsing gives to missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser2 {
    /**
     * The cast has no type check, so a model of another class fails with ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAppInfo((AppInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAppInfoJson(((AppInfo) jsonModel), jsonObject);
    }

    /**
     * Returns early on a null object, keeping whatever values the AppInfo already had.
     */
    private static void parseAppInfo(AppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        appInfo.sdkVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 132));
        // optString renders a JSON null value as the text "null" through toString. Comparing with
        // JSONObject.NULL's text maps it back to an empty string, and the same check follows every
        // string read below.
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
        }
        // optInt yields 0 for a missing key or a value that cannot be coerced to a number; a
        // numeric string such as "12" is coerced to 12.
        appInfo.sdkVersionCode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 220));
        appInfo.tkVersion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(appInfo.tkVersion)) {
            appInfo.tkVersion = "";
        }
        appInfo.tkVersionCode = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 100));
        appInfo.sdkType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 20));
        // appVersion through osVersion repeat the read-then-null-check pattern; only the key and
        // the target field change.
        appInfo.appVersion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.globalId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(appInfo.globalId)) {
            appInfo.globalId = "";
        }
        appInfo.deviceGid = json.optString(StringDecodeKt.decodeString(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(appInfo.deviceGid)) {
            appInfo.deviceGid = "";
        }
        appInfo.model = json.optString(StringDecodeKt.decodeString(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.deviceBrand = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(appInfo.deviceBrand)) {
            appInfo.deviceBrand = "";
        }
        // The int fields need no null check, because optInt already maps a null or absent value to
        // 0.
        appInfo.osType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 77));
        appInfo.osVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
        appInfo.osApi = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 90));
        appInfo.language = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.locale = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
        // The four size fields that close the method are read the same way, each defaulting to 0.
        appInfo.screenWidth = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 104));
        appInfo.screenHeight = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 33));
        appInfo.statusBarHeight = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 27));
        appInfo.titleBarHeight = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 76));
    }

    /**
     * Writes into the given object when it is non-null and returns it; otherwise it writes into a
     * new object.
     */
    private static JSONObject toAppInfoJson(AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped, so a field cleared to "" by parsing a JSON null
        // produces no entry.
        if (appInfo.sdkVersion != null && !appInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 138), appInfo.sdkVersion);
        }
        // Zero counts as unset for every int field, so a real value of 0 is dropped from the
        // output, and optInt yields 0 for the missing key.
        if (appInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 104), appInfo.sdkVersionCode);
        }
        if (appInfo.tkVersion != null && !appInfo.tkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 245), appInfo.tkVersion);
        }
        if (appInfo.tkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 82), appInfo.tkVersionCode);
        }
        if (appInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 212), appInfo.sdkType);
        }
        if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 38), appInfo.appVersion);
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 40), appInfo.appName);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 194), appInfo.appId);
        }
        if (appInfo.globalId != null && !appInfo.globalId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 144), appInfo.globalId);
        }
        if (appInfo.deviceGid != null && !appInfo.deviceGid.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 4), appInfo.deviceGid);
        }
        if (appInfo.model != null && !appInfo.model.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 108), appInfo.model);
        }
        if (appInfo.deviceBrand != null && !appInfo.deviceBrand.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 115), appInfo.deviceBrand);
        }
        // osType follows the same zero rule, so a value of 0 cannot be told apart from absence.
        if (appInfo.osType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 83), appInfo.osType);
        }
        if (appInfo.osVersion != null && !appInfo.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 218), appInfo.osVersion);
        }
        if (appInfo.osApi != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 47), appInfo.osApi);
        }
        if (appInfo.language != null && !appInfo.language.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 224), appInfo.language);
        }
        if (appInfo.locale != null && !appInfo.locale.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 138), appInfo.locale);
        }
        // Sizes are omitted at 0: a statusBarHeight of 0 leaves no entry, while 24 is written.
        if (appInfo.screenWidth != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 158), appInfo.screenWidth);
        }
        if (appInfo.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 125), appInfo.screenHeight);
        }
        if (appInfo.statusBarHeight != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 123), appInfo.statusBarHeight);
        }
        if (appInfo.titleBarHeight != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 228), appInfo.titleBarHeight);
        }
        // When the caller passed an object, the return is that same object, so callers may ignore
        // the result.
        return json;
    }
}
