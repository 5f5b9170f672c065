/*
 * Converts a StatusInfo.NativeAdStyleControl to and from JSON, covering two boolean switches for
 * shake and rotate. fromJson reads each with optBoolean, so a missing key or a non-boolean value
 * becomes false. toJson adds a key only for a switch that is true, so an all-false model yields an
 * empty object, or leaves a passed-in object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    private static void parseFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" regardless of case.
        nativeAdStyleControl.enableShake = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 60));
        nativeAdStyleControl.enableRotate = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 253));
    }

    private static JSONObject buildJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean z = nativeAdStyleControl.enableShake;
        // False switches are left out, and fromJson turns their absence back into false.
        if (z) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 173), z);
        }
        boolean z2 = nativeAdStyleControl.enableRotate;
        // For example, enableShake false and enableRotate true produce an object holding just this
        // one key.
        if (z2) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 48), z2);
        }
        return jSONObject;
    }
}
