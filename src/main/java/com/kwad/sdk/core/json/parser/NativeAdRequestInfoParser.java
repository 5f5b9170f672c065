/*
 * Converts a StatusInfo.NativeAdRequestInfo to and from JSON, where the only field handled is a
 * nested style-control model. fromJson builds that model afresh and lets it parse its own
 * sub-object. toJson writes it back under one key with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }

    private static void parseFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The old style-control model is always discarded once the object is non-null. If the
        // sub-object is missing, optJSONObject passes null to parseJson.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 131)));
    }

    private static JSONObject buildJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No check for a null or default model is made before writing.
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 126), nativeAdRequestInfo.nativeAdStyleControl);
        return jSONObject;
    }
}
