/*
 * Converts ScriptDataHandler.Params between its string data field and a JSONObject, with parseFrom
 * and toJson casting the generic model and delegating to static helpers. Reading gives an empty
 * string for a missing or JSON-null value, and writing leaves out null or empty data, so an empty
 * string and an absent entry mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ScriptDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ScriptDataParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        ScriptDataParser.readFrom((ScriptDataHandler.Params) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return ScriptDataParser.writeTo((ScriptDataHandler.Params) model, json);
    }

    private static void readFrom(ScriptDataHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.data = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 42));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(params.data)) {
            params.data = "";
        }
    }

    private static JSONObject writeTo(ScriptDataHandler.Params params, JSONObject json) {
        // A null target is replaced by a new JSONObject, so the caller must use the returned
        // object rather than its own argument.
        if (json == null) {
            json = new JSONObject();
        }
        if (params.data != null && !params.data.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 69), params.data);
        }
        return json;
    }
}
