/*
 * Converts a BaseJsParams.HandlerResult to and from a JSONObject. fromJson casts the model and
 * copies its two int fields, one long field and one boolean field out of the object. toJson casts
 * the model and writes only the fields that differ from their zero or false default. Each key is
 * produced by a decoder call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.BaseJsParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class JsHandlerResultParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a HandlerResult, and toJson below
        // casts the same way.
        parseFields((BaseJsParams.HandlerResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((BaseJsParams.HandlerResult) jsonModel, jSONObject);
    }

    private static void parseFields(BaseJsParams.HandlerResult handlerResult, JSONObject jSONObject) {
        // A null object leaves every field of the model as it was rather than resetting it.
        if (jSONObject == null) {
            return;
        }
        // Missing or non-numeric values give 0 for the ints and the long and false for the
        // boolean, which are the opt getters' defaults.
        handlerResult.errorCode = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 79));
        handlerResult.extraCode = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 212));
        handlerResult.extraValue = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 232));
        handlerResult.extraFlag = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 129));
    }

    private static JSONObject buildJson(BaseJsParams.HandlerResult handlerResult, JSONObject jSONObject) {
        // When no target is passed, a fresh object is made, so callers may pass null and use the
        // return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = handlerResult.errorCode;
        // Zero here, like false for the flag, is skipped because a missing key already reads back
        // through optInt as that same default.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 158), i);
        }
        int i2 = handlerResult.extraCode;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 246), i2);
        }
        long j = handlerResult.extraValue;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 132), j);
        }
        boolean z = handlerResult.extraFlag;
        if (z) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 11), z);
        }
        return jSONObject;
    }
}
