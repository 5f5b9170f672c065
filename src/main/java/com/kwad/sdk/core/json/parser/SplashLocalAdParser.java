/*
 * Persists SplashLocalState as a long time value and an int count. readFromJson uses 0 for either
 * field when its key is missing. writeToJson omits any field that is 0, so a zero value
 * round-trips as an absent key and reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashLocalState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashLocalAdParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((SplashLocalState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashLocalState) jsonModel, jSONObject);
    }

    private static void readFromJson(SplashLocalState splashLocalState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing or the value is not numeric; a numeric string
        // is coerced.
        splashLocalState.time = jSONObject.optLong(StringDecodeKt.decodeString(new byte[0], 199));
        splashLocalState.count = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 154));
    }

    /**
     * A null target is replaced with a new object before any put.
     */
    private static JSONObject writeToJson(SplashLocalState splashLocalState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping zero keeps the output smaller without changing what a later read yields.
        if (splashLocalState.time != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 33), splashLocalState.time);
        }
        if (splashLocalState.count != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 232), splashLocalState.count);
        }
        return jSONObject;
    }
}
