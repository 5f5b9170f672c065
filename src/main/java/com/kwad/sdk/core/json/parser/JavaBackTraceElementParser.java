/*
 * Serializes a JavaBackTraceElement's declaring class name and its title, caused-by and native
 * flags to and from JSON via the JsonParser2 hooks, which cast the model and delegate to readInfo
 * and writeInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class JavaBackTraceElementParser implements JsonParser2 {

    private static void readInfo(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        javaBackTraceElement.mDeclaringClass = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 100));
        // A JSON null arrives from optString as the text "null" and is stored as "" instead.
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean yields false for an absent key, and it also accepts the strings "true" and
        // "false" regardless of case. Together with writeInfo skipping false flags, a false flag
        // round-trips as false without being stored.
        javaBackTraceElement.mIsTitle = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 37));
        javaBackTraceElement.mIsCausedBy = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 190));
        javaBackTraceElement.mIsNative = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 251));
    }

    private static JSONObject writeInfo(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The class name is written only when it is non-null and non-empty, so a "" from readInfo
        // and a null field both produce no entry.
        if (javaBackTraceElement.mDeclaringClass != null && !javaBackTraceElement.mDeclaringClass.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 49), javaBackTraceElement.mDeclaringClass);
        }
        // Only true flags are written, so an element with all flags false and no class name adds
        // no entries.
        if (javaBackTraceElement.mIsTitle) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 253), javaBackTraceElement.mIsTitle);
        }
        if (javaBackTraceElement.mIsCausedBy) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 84), javaBackTraceElement.mIsCausedBy);
        }
        if (javaBackTraceElement.mIsNative) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 83), javaBackTraceElement.mIsNative);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast means any other JsonModel type passed here throws ClassCastException.
        readInfo((JavaBackTraceElement) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeInfo((JavaBackTraceElement) jsonModel, jSONObject);
    }
}
