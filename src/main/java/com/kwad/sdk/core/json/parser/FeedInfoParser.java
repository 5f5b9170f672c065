/*
 * Fills and serializes the single nested interaction object of an AdMatrixInfo.FeedInfo, leaving
 * the inner fields to AdMatrixInfo.AdInteractionInfo's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class FeedInfoParser implements JsonParser2 {
    private static void parseJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh AdInteractionInfo is created whenever the outer object is non-null. It receives
        // optJSONObject's result, which is null when the key is missing or does not hold an
        // object.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 165)));
    }

    private static JSONObject toJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is passed without a null check of its own, and its serialization goes
        // through JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[0], 74), feedInfo.interactionInfo);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }
}
