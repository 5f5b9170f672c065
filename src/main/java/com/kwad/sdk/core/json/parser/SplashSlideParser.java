/*
 * Maps AdMatrixInfo.SplashSlideInfo: two strings, two ints and a nested
 * AdMatrixInfo.DownloadTexts. readFromJson reads the scalars and hands the nested object to
 * DownloadTexts.parseJson. writeToJson drops empty strings and zero ints but always passes the
 * nested model to JsonUtils.putJsonModel. A field that was left out reads back as "" or 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashSlideParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key but the text "null" for a JSON null value, so the
        // next check maps that case back to "".
        splashSlideInfo.title = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 140));
        // Comparing against JSONObject.NULL.toString() also turns a literal string "null" into "",
        // since the two cases cannot be told apart here.
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 201));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        splashSlideInfo.style = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 67));
        splashSlideInfo.convertDistance = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 19));
        // A fresh DownloadTexts replaces any earlier one on every read. It receives null when the
        // nested key is absent or is not an object.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 96)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so neither appears in the output.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 132), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 57), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 181), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 175), splashSlideInfo.convertDistance);
        }
        // There is no null check here; a null downloadTexts is handled by putJsonModel.
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[0], 249), splashSlideInfo.downloadTexts);
        return jSONObject;
    }
}
