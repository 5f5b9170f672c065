/*
 * Converts a NativeBackTraceElement to and from JSON, covering two string fields, a build id and a
 * pc value. fromJson reads each with optString and folds the literal text of a JSON null into an
 * empty string. toJson writes a field only when it is neither null nor empty, so both empty forms
 * are treated alike in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NativeBackTraceElement) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((NativeBackTraceElement) jsonModel, jSONObject);
    }

    private static void parseFields(NativeBackTraceElement nativeBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string for a missing key and turns non-string values such as
        // numbers into their text.
        nativeBackTraceElement.mBuildId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 162));
        // A JSON null comes back from optString as the four-letter text that JSONObject.NULL
        // prints. It is mapped to an empty string so it matches the missing-key result.
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        nativeBackTraceElement.mPc = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject buildJson(NativeBackTraceElement nativeBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = nativeBackTraceElement.mBuildId;
        // Null and empty strings are both skipped, so either reads back as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 68), nativeBackTraceElement.mBuildId);
        }
        String str2 = nativeBackTraceElement.mPc;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 33), nativeBackTraceElement.mPc);
        }
        return jSONObject;
    }
}
