/*
 * Maps a JsTaskHandler.JsResult2, an int status plus an error message, to and from JSON. The
 * interface methods cast the model and forward to private static helpers. A null JSON object is a
 * no-op when reading and is replaced by a new object when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsTaskHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class StatusJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((JsTaskHandler.JsResult2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((JsTaskHandler.JsResult2) model, json);
    }

    private static void parseFields(JsTaskHandler.JsResult2 result, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        result.status = json.optInt(StringDecodeKt.decodeString(new byte[0], 167));
        result.errorMsg = json.optString(StringDecodeKt.decodeString(new byte[0], 15));
        // optString gives the text "null" for a JSON null message, which is turned into an empty
        // string here.
        if (JSONObject.NULL.toString().equals(result.errorMsg)) {
            result.errorMsg = "";
        }
    }


    private static JSONObject toJsonFields(JsTaskHandler.JsResult2 result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 and a null or empty message are omitted, so a default result adds no keys to
        // the object passed in.
        if (result.status != 0)
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 233), result.status);

        if (result.errorMsg != null && !result.errorMsg.equals(""))
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 177), result.errorMsg);

        return json;
    }

}
