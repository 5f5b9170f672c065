/*
 * Converts SplashExtraDataImpl's three disable flags to and from JSON, with parseJson and toJson
 * delegating to private static methods. Reading sets each flag from its key and uses false when
 * the key is absent. Writing adds a key only for a flag that is true, so an all-false model
 * serializes to no keys and reads back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    private static void readFromJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean without a default returns false when the key is missing or unreadable, and it
        // also accepts the strings "true" and "false".
        splashExtraDataImpl.disableShake = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 42));
        splashExtraDataImpl.disableRotate = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 127));
        splashExtraDataImpl.disableSlide = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 200));
    }

    private static JSONObject writeToJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        // A null target gets a new JSONObject, so the result can always be used.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false flag is left out, and a reader treats the missing key as false again.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 15), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 141), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 37), splashExtraDataImpl.disableSlide);
        }
        return jSONObject;
    }
}
