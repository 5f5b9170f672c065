/*
 * Converts an ad request configuration between AdRequestConfig and JSON. parseJson reads three int
 * fields and one long field. toJson writes each field back only when it is non-zero, reusing the
 * supplied target object or creating one when it is null. Every key comes from a run-time
 * decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdRequestJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdRequest((AdRequestConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdRequest((AdRequestConfig) jsonModel, jSONObject);
    }

    private static void parseAdRequest(AdRequestConfig adRequestConfig, JSONObject jSONObject) {
        // A null source returns early and keeps the fields' previous values.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong yield 0 when a key is absent or not numeric, so a missing field and
        // an explicit zero read the same.
        adRequestConfig.adStyle = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 161));
        adRequestConfig.taskType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 21));
        adRequestConfig.count = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 208));
        // requestTimeMs is read with optLong, so values beyond the int range are kept.
        adRequestConfig.requestTimeMs = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 190));
    }

    private static JSONObject buildAdRequest(AdRequestConfig adRequestConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adRequestConfig.adStyle != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 66), adRequestConfig.adStyle);
        }
        if (adRequestConfig.taskType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 157), adRequestConfig.taskType);
        }
        if (adRequestConfig.count != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 103), adRequestConfig.count);
        }
        // Zero is treated as unset here too: a config with count 3 and requestTimeMs 0 writes the
        // count key but no time key.
        if (adRequestConfig.requestTimeMs != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 163), adRequestConfig.requestTimeMs);
        }
        return jSONObject;
    }
}
