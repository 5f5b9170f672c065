/*
 * Converts a VersionInfo's integer classPresent and its sdkVersion and sdkId strings to and from a
 * JSONObject for JsonParser2; parseJson and toJson cast the model and delegate to private static
 * helpers. Absent keys parse to 0 or the empty string. Zero or empty fields are left out when
 * building, so those defaults come back the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.versioning.AppVersionReporter.VersionInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseSdkVersionInfo((VersionInfo) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildSdkVersionInfo((VersionInfo) jsonModel,jsonObject);
    }

    /**
     * Changes the model in place; with a null object every field keeps its previous value.
     */
    private static void parseSdkVersionInfo(VersionInfo versionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, so classPresent is 0 unless the key
        // carries a number or numeric string.
        versionInfo.classPresent = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 37));
        versionInfo.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 168));
        // a JSON null comes back as the text "null"; keep it as empty
        if (JSONObject.NULL.toString().equals(versionInfo.sdkVersion)) {
            versionInfo.sdkVersion = "";
        }
        // A missing sdkId becomes the empty string through optString, and a JSON null becomes
        // empty through the check below.
        versionInfo.sdkId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(versionInfo.sdkId)) {
            versionInfo.sdkId = "";
        }
    }

    /**
     * Returns the caller's object with entries added, or a new JSONObject when the argument is
     * null.
     */
    private static JSONObject buildSdkVersionInfo(VersionInfo versionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero classPresent is omitted, which parses back as 0 anyway.
        if (versionInfo.classPresent != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 252), versionInfo.classPresent);
        }
        if (!(versionInfo.sdkVersion == null || versionInfo.sdkVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 88), versionInfo.sdkVersion);
        }
        if (!(versionInfo.sdkId == null || versionInfo.sdkId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 31), versionInfo.sdkId);
        }
        return jsonObject;
    }
}
