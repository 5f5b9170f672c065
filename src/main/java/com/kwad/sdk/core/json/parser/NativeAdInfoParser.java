/*
 * Converts an AdInfo.NativeAdInfo to and from JSON, where the only field handled is a nested
 * shake-info model. fromJson creates a new nested model and hands it the matching sub-object to
 * parse itself. toJson stores the nested model under one key through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeAdInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new NativeAdShakeInfo replaces any earlier one on every call with a non-null object.
        // This happens even when the key is absent and optJSONObject yields null.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 126)));
    }

    private static JSONObject buildJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is written with no null or default check in this method, unlike the
        // scalar fields in the other parsers.
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 236), nativeAdInfo.shakeInfo);
        return jSONObject;
    }
}
