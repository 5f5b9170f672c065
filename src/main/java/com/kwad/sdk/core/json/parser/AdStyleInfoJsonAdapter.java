/*
 * Converts an AdStyleInfo to and from a JSONObject for the JsonParser2 interface. It reads and
 * writes five nested models, a string and a boolean. Each key name comes from a runtime
 * string-decoder call. A string that is missing or null is stored as "" on read, and "" or null is
 * left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdStyleInfoJsonAdapter implements JsonParser2 {
    /**
     * A null object returns without touching the model. Otherwise every field is replaced,
     * including the nested models, which are rebuilt even when their keys are absent.
     */
    private static void readAdStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The new instance is assigned before parseJson runs, so the field is non-null after any
        // read of a non-null object. parseJson gets null when optJSONObject finds no object under
        // the key.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 130)));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 44)));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 144)));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 84)));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 18)));
        adStyleInfo.playableExtraData = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 71));
        // optString gives "" for a missing key, but gives the text "null" for a JSON null value,
        // because JSONObject.NULL.toString() is "null". Both cases end as "", and so does a stored
        // literal string "null".
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 25));
    }

    private static JSONObject writeAdStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 180), adStyleInfo.playDetailInfo);
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 65), adStyleInfo.playEndInfo);
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 61), adStyleInfo.feedAdInfo);
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 81), adStyleInfo.adBrowseInfo);
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 110), adStyleInfo.extraDisplayInfo);
        // Null and empty strings are left out, which matches the "" the reader stores for missing
        // or null values.
        if (adStyleInfo.playableExtraData != null && !adStyleInfo.playableExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 19), adStyleInfo.playableExtraData);
        }
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 26), adStyleInfo.slideClick);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not an AdStyleInfo.
        readAdStyleInfo((AdStyleInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeAdStyleInfo((AdStyleInfo) model, jSONObject);
    }
}
