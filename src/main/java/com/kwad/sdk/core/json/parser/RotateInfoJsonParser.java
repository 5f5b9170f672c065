/*
 * Converts an AdMatrixInfo.RotateInfo to and from a JSONObject. fromJson reads title and subTitle,
 * then builds a DownloadTexts and three RotateDegreeInfo objects and lets each one parse its own
 * nested JSON object, and finally reads the enable flag. toJsonObject writes the strings when they
 * are non-empty, hands every nested model to JsonUtils.putJsonModel, and adds enable only when it
 * is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.secondary.decode.SecondaryStringDecoder;

import stringcodec.core.text.decode.primary.PrimaryStringDecoder;

import org.json.JSONObject;

public final class RotateInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        fromJson((AdMatrixInfo.RotateInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((AdMatrixInfo.RotateInfo) object, json);
    }

    /**
     * A null json returns before any nested object is created, so downloadTexts, x, y and z keep
     * their previous values, possibly null.
     */
    private static void fromJson(AdMatrixInfo.RotateInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.title = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(object.title)) {
            object.title = "";
        }
        object.subTitle = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(object.subTitle)) {
            object.subTitle = "";
        }
        // Nested models are replaced with new instances on every call. Each one receives the
        // result of optJSONObject, which is null when the key is missing or does not hold an
        // object.
        object.downloadTexts = new AdMatrixInfo.DownloadTexts();
        object.downloadTexts.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 213)));
        object.x = new AdMatrixInfo.RotateDegreeInfo();
        object.x.parseJson(json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 71)));
        object.y = new AdMatrixInfo.RotateDegreeInfo();
        object.y.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 208)));
        object.z = new AdMatrixInfo.RotateDegreeInfo();
        object.z.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 114)));
        // optBoolean gives false when the key is missing.
        object.enable = json.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 61));
    }

    private static JSONObject toJsonObject(AdMatrixInfo.RotateInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if ((object.title != null) && (!object.title.equals(""))) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 118), object.title);
        }
        if ((object.subTitle != null) && (!object.subTitle.equals(""))) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 221), object.subTitle);
        }
        // Each nested model is passed without a null check. After fromJson has run on a non-null
        // json, all four are non-null.
        JsonUtils.putJsonModel(json, PrimaryStringDecoder.decode(new byte[]{}, 192), object.downloadTexts);
        JsonUtils.putJsonModel(json, PrimaryStringDecoder.decode(new byte[]{}, 118), object.x);
        JsonUtils.putJsonModel(json, SecondaryStringDecoder.decode(new byte[]{}, 8), object.y);
        JsonUtils.putJsonModel(json, SecondaryStringDecoder.decode(new byte[]{}, 175), object.z);
        // enable is written only when it is true, so false and absent look the same in the output,
        // and fromJson reads both back as false.
        if (object.enable) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 8), object.enable);
        }
        return json;
    }
}
