/*
 * Converts an AdMatrixInfo.NativeMatrixAdInfo to and from JSON, where the only field handled is a
 * nested interaction-info model. fromJson replaces that model with a new one and passes it the
 * matching sub-object to parse. toJson stores the nested model under a single key with
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeMatrixAdInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new AdInteractionInfo is created on every call with a non-null object. If the key is
        // absent, parseJson receives null from optJSONObject.
        nativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        nativeMatrixAdInfo.interactionInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 246)));
    }

    private static JSONObject buildJson(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The interaction model is passed to putModel without any null check here.
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 88), nativeMatrixAdInfo.interactionInfo);
        return jSONObject;
    }
}
