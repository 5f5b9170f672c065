/*
 * Maps an AdStyleInfo.FeedAdInfo's template configuration string and height ratio to and from
 * JSON. parseJson reads both fields, and toJson writes only those that differ from their empty or
 * zero default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser2 {
    private static void parseJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedAdInfo.templateConfig = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 203));
        // optString returns the text "null" for a JSON null value, so that literal becomes the
        // empty string, which toJson treats as absent.
        if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble yields NaN when the key is missing or not numeric; NaN is not equal to 0.0, so
        // toJson would still write such a ratio out.
        feedAdInfo.heightRatio = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[0], 136));
    }

    private static JSONObject toJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both left out, so an empty config round-trips as a missing
        // key.
        if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 3), feedAdInfo.templateConfig);
        }
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 167), feedAdInfo.heightRatio);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }
}
