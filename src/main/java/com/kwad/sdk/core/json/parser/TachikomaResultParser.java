/*
 * Maps ErrorInfoHandler.ErrorInfo, made of an int status, an int error code and a message string,
 * to and from JSON. Reading uses 0 or "" for missing keys and turns a JSON null message into "".
 * Writing omits zero codes and null or empty messages. A default-valued ErrorInfo therefore
 * serializes to an empty object and reads back the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.components.core.webview.tachikoma.handler.ErrorInfoHandler.ErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.handler.ErrorInfoHandler.ErrorInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(com.kwad.components.core.webview.tachikoma.handler.ErrorInfoHandler.ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing, so after reading, a missing status looks the
        // same as an explicit 0.
        errorInfo.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 211));
        errorInfo.errorCode = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 52));
        errorInfo.errorMsg = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 217));
        // optString returns the text "null" for a JSON null; it is reset to "" here so callers see
        // an empty message.
        if (JSONObject.NULL.toString().equals(errorInfo.errorMsg)) {
            errorInfo.errorMsg = "";
        }
    }

    private static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.handler.ErrorInfoHandler.ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero status or code is skipped, matching the 0 a reader gets for an absent key.
        if (errorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 45), errorInfo.status);
        }
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 83), errorInfo.errorCode);
        }
        // The null check comes first, so equals is never called on null.
        if (errorInfo.errorMsg != null && !errorInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 1), errorInfo.errorMsg);
        }
        return jSONObject;
    }
}
