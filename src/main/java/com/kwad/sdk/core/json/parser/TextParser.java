/*
 * Converts PageStatusHandler.TextParams between its content string and a JSONObject. parseFrom and
 * toJson cast the generic model to that type, so passing any other model throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TextParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        TextParser.readFrom((PageStatusHandler.TextParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return TextParser.writeTo((PageStatusHandler.TextParams) model, json);
    }

    private static void readFrom(PageStatusHandler.TextParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives an empty string, and a JSON null is mapped to empty below, so
        // content ends up non-null.
        params.content = json.optString(StringDecodeKt.decodeString(new byte[]{}, 136));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(params.content)) {
            params.content = "";
        }
    }

    private static JSONObject writeTo(PageStatusHandler.TextParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty or null content adds nothing, so the returned object may be the unchanged input.
        if (params.content != null && !params.content.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 230), params.content);
        }
        return json;
    }
}
