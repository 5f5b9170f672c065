/*
 * Serializes the skip countdown, the int skipSecond on SplashSkipViewModel. A missing key reads as
 * 0 and a 0 is never written, so both directions agree on the default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashSkipParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((SplashSkipViewModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashSkipViewModel) jsonModel, jSONObject);
    }

    private static void readFromJson(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value. A double is truncated toward zero,
        // so 3.9 becomes 3.
        splashSkipViewModel.skipSecond = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 245));
    }

    private static JSONObject writeToJson(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        // A null target is replaced, so the return value is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 110), splashSkipViewModel.skipSecond);
        }
        return jSONObject;
    }
}
