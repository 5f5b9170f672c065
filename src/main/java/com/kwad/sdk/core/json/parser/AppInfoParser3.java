/*
 * Copies the fields of an AppInfo model to and from a JSONObject, in both directions. parseJson
 * reads each field with the optInt, optString or optBoolean getters, so a missing key leaves 0,
 * false or an empty string. It also turns the text of a JSON null back into an empty string.
 * toJson writes only fields holding a non-default value, into the caller's object or a new one.
 * Each key is produced at call time by StringCipher.decode or StringDecodeKt.decodeString, and the
 * key used to read a field comes from a different call than the key used to write it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.util.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AppInfoParser3 implements JsonParser2 {
    /**
     * Fills the passed model in place and returns nothing. The cast to AppInfo runs before the
     * null check, so a model of another type throws ClassCastException even when json is null.
     */
    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final AppInfo appInfo = (AppInfo) model;
        // A null json leaves every field of appInfo as it was rather than resetting it.
        if (json == null) {
            return;
        }

        // optInt yields 0 when the key is absent or its value can't be read as a number, and it
        // converts numeric strings, so {"k":"7"} gives 7.
        appInfo.type = json.optInt(StringCipher.decode(new byte[]{}, 243));

        appInfo.appName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 0));
        // optString returns the text "null" for a JSON null, and this step maps it to an empty
        // string. A real string "null" is emptied too. For example, {"k":null} gives "null" and
        // then "". Each string field below gets the same step.
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }

        appInfo.pkgName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }

        appInfo.version = json.optString(StringDecodeKt.decodeString(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }

        appInfo.versionCode = json.optInt(StringCipher.decode(new byte[]{}, 190));
        appInfo.status = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 208));

        appInfo.md5 = json.optString(StringCipher.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }

        appInfo.url = json.optString(StringCipher.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }

        appInfo.description = json.optString(StringCipher.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(appInfo.description)) {
            appInfo.description = "";
        }

        appInfo.icon = json.optString(StringCipher.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }

        appInfo.channel = json.optString(StringDecodeKt.decodeString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(appInfo.channel)) {
            appInfo.channel = "";
        }

        appInfo.appId = json.optString(StringCipher.decode(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }

        appInfo.extraInfo = json.optString(StringDecodeKt.decodeString(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(appInfo.extraInfo)) {
            appInfo.extraInfo = "";
        }

        // optBoolean gives false when the key is absent, which matches toJson leaving false flags
        // out.
        appInfo.enabled = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 165));
        appInfo.visible = json.optBoolean(StringCipher.decode(new byte[]{}, 240));
        appInfo.confirmed = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 29));
    }

    /**
     * Writes into json when one is given, which changes the caller's object, or else into a new
     * JSONObject. It returns that same object.
     */
    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        final AppInfo appInfo = (AppInfo) model;
        JSONObject resultJson = (json == null) ? new JSONObject() : json;

        // Zero ints, null or empty strings and false booleans are skipped, so fields that
        // parseJson defaulted for missing keys produce no entry. A key already present in
        // resultJson is left untouched in that case.
        if (appInfo.type != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 68), appInfo.type);
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 24), appInfo.appName);
        }
        if (appInfo.pkgName != null && !appInfo.pkgName.equals("")) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 145), appInfo.pkgName);
        }
        if (appInfo.version != null && !appInfo.version.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 203), appInfo.version);
        }
        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 230), appInfo.versionCode);
        }
        if (appInfo.status != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 90), appInfo.status);
        }
        if (appInfo.md5 != null && !appInfo.md5.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 231), appInfo.md5);
        }
        if (appInfo.url != null && !appInfo.url.equals("")) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 161), appInfo.url);
        }
        if (appInfo.description != null && !appInfo.description.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 4), appInfo.description);
        }
        if (appInfo.icon != null && !appInfo.icon.equals("")) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 126), appInfo.icon);
        }
        if (appInfo.channel != null && !appInfo.channel.equals("")) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 118), appInfo.channel);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 13), appInfo.appId);
        }
        if (appInfo.extraInfo != null && !appInfo.extraInfo.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 110), appInfo.extraInfo);
        }
        // enabled, visible and confirmed are written only when true, so a false flag never appears
        // in the output.
        if (appInfo.enabled) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 154), appInfo.enabled);
        }
        if (appInfo.visible) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 26), appInfo.visible);
        }
        if (appInfo.confirmed) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 206), appInfo.confirmed);
        }

        return resultJson;
    }
}
