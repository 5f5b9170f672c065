/*
 * Reads and writes the single nested interaction object of AdMatrixInfo.SplashInfo. The inner JSON
 * goes to AdMatrixInfo.AdInteractionInfo's own parseJson, and the model is written back with
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Every read with a non-null source replaces any previous AdInteractionInfo with a new
        // one, even when the nested key is absent.
        splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject returns null when the key is missing or is not an object, and that null is
        // passed on to the nested parser.
        splashInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[0], 179)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decodeString(new byte[0], 112), splashInfo.interactionInfo);
        return jSONObject;
    }
}
