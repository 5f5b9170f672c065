/*
 * Maps the single int tkTimeout of AdMatrixInfo.SplashPlayCardTKInfo to and from JSON. Reading
 * falls back to a number parsed from a decoded string when the key is absent. Writing always emits
 * the field, even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashPlayCardTkParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback string is parsed before optInt runs, so a non-numeric decoded value throws
        // NumberFormatException whether or not the key exists.
        splashPlayCardTKInfo.tkTimeout = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 155), new Integer(NativeStringDecoder.decodeString(new byte[0], 171)).intValue());
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written unconditionally, with no zero check, so the key is always present in the output.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 163), splashPlayCardTKInfo.tkTimeout);
        return jSONObject;
    }
}
