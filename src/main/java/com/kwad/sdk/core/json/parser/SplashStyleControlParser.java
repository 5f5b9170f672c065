/*
 * Converts the three disable flags of StatusInfo.SplashStyleControl to and from JSON, with
 * parseJson and toJson delegating to private static methods. Each flag reads as false when its key
 * is missing. Only flags that are true are written, so an all-false control produces an empty
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a model of another type throws ClassCastException at this cast.
        readFromJson((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }

    /**
     * A null source is ignored and leaves the flags as they were.
     */
    private static void readFromJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case; any other
        // value reads as false.
        splashStyleControl.disableShake = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[0], 138));
        splashStyleControl.disableRotate = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[0], 188));
        splashStyleControl.disableSlide = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 20));
    }

    private static JSONObject writeToJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false flag is omitted because reading the absent key yields false anyway.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 44), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 102), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 177), splashStyleControl.disableSlide);
        }
        return jSONObject;
    }
}
