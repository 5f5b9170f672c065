/*
 * Converts a StatusJsHandler.StatusParams to and from JSON, covering a single int status. fromJson
 * reads it with optInt, so a missing or non-numeric value gives 0. toJson writes it only when it
 * is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.StatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class RewardStatusInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusJsHandler.StatusParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((StatusJsHandler.StatusParams) jsonModel, jSONObject);
    }

    private static void parseFields(StatusJsHandler.StatusParams statusParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A null object returns early and keeps the current status instead of resetting it to 0.
        statusParams.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 162));
    }

    private static JSONObject buildJson(StatusJsHandler.StatusParams statusParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = statusParams.status;
        // A status of 0 adds no key, which matches the 0 that optInt returns for a missing key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 205), i);
        }
        return jSONObject;
    }
}
