/*
 * Converts an AdInfo.NativeAdShakeInfo to and from JSON, covering an int acceleration value and a
 * boolean shake switch. fromJson reads both with the opt getters, so missing keys become 0 and
 * false. toJson writes each value only when it differs from that default, which keeps the output
 * limited to values that carry information.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A non-numeric or absent value gives 0, and a non-boolean or absent value gives false.
        nativeAdShakeInfo.acceleration = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 187));
        nativeAdShakeInfo.enableShake = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 177));
    }

    private static JSONObject buildJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = nativeAdShakeInfo.acceleration;
        // An acceleration of 0 is omitted, and negative values are still written.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 205), i);
        }
        boolean z = nativeAdShakeInfo.enableShake;
        // Only true is written, because a missing key reads back as false.
        if (z) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 34), z);
        }
        return jSONObject;
    }
}
