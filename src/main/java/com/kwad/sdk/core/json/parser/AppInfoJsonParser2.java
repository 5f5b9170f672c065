/*
 * Copies a VersionConfig's integer flag and five string fields between the model and a JSONObject
 * in both directions for the JsonParser2 interface. parseJson and toJson only cast the model and
 * hand off to private static helpers, so passing any other JsonModel type throws
 * ClassCastException. Reading fills every field, and an absent key becomes 0 or the empty string.
 * Writing leaves out zero and empty values, so such a field comes back with the same default on
 * the next parse.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.versioning.AppVersionReporter.VersionConfig;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAppInfo((VersionConfig) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAppInfo((VersionConfig) jsonModel,jsonObject);
    }

    /**
     * Changes the given model in place; with a null object it returns at once and every field of
     * the model keeps its previous value.
     */
    private static void parseAppInfo(VersionConfig versionConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number, and it
        // accepts numeric strings, so "1" sets enabled to 1.
        versionConfig.enabled = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 59));
        versionConfig.className = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 9));
        // a JSON null comes back as the text "null"; keep it as empty
        if (JSONObject.NULL.toString().equals(versionConfig.className)) {
            versionConfig.className = "";
        }
        versionConfig.checkClassName = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 27));
        // Same rule as for className: without it a JSON null would be stored as the four-letter
        // text instead of as empty.
        if (JSONObject.NULL.toString().equals(versionConfig.checkClassName)) {
            versionConfig.checkClassName = "";
        }
        versionConfig.methodName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(versionConfig.methodName)) {
            versionConfig.methodName = "";
        }
        versionConfig.versionMethodName = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(versionConfig.versionMethodName)) {
            versionConfig.versionMethodName = "";
        }
        versionConfig.idMethodName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(versionConfig.idMethodName)) {
            versionConfig.idMethodName = "";
        }
    }

    /**
     * When the caller passes an object, its existing keys stay, this helper writes into it and the
     * same instance is returned; a null argument gets a fresh JSONObject.
     */
    private static JSONObject buildAppInfo(VersionConfig versionConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero flag is left out rather than written, which matches parseAppInfo reading a
        // missing key back as 0.
        if (versionConfig.enabled != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 59), versionConfig.enabled);
        }
        // Null and empty strings are both skipped, so a field that was parsed from an absent or
        // JSON-null key produces no entry here.
        if (!(versionConfig.className == null || versionConfig.className.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 143), versionConfig.className);
        }
        if (!(versionConfig.checkClassName == null || versionConfig.checkClassName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 225), versionConfig.checkClassName);
        }
        if (!(versionConfig.methodName == null || versionConfig.methodName.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 199), versionConfig.methodName);
        }
        if (!(versionConfig.versionMethodName == null || versionConfig.versionMethodName.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 156), versionConfig.versionMethodName);
        }
        if (!(versionConfig.idMethodName == null || versionConfig.idMethodName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 127), versionConfig.idMethodName);
        }
        return jsonObject;
    }
}
