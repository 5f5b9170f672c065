/*
 * Converts ContentDataHandler.Params between its single string field and a JSONObject, with
 * parseFrom and toJson casting the model and delegating to static helpers. Reading turns a missing
 * or null value into an empty string, and writing skips empty or null text, so empty text and an
 * absent key are handled alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ContentDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ContentDataParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        ContentDataParser.readFrom((ContentDataHandler.Params) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return ContentDataParser.writeTo((ContentDataHandler.Params) model, json);
    }

    private static void readFrom(ContentDataHandler.Params params, JSONObject json) {
        // A null json leaves params unchanged, so earlier field values survive.
        if (json == null) {
            return;
        }
        params.data = json.optString(StringDecodeKt.decodeString(new byte[]{}, 173));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(params.data)) {
            params.data = "";
        }
    }

    private static JSONObject writeTo(ContentDataHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.data != null && !params.data.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 255), params.data);
        }
        return json;
    }
}
