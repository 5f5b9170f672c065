package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.actions.ParseJsonHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewUrlParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ParseJsonHandler.RequestParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ParseJsonHandler.RequestParams) model, json);
    }

    /**
     * A null json returns at once and leaves the payload unchanged; a missing key gives "" through
     * optString.
     */
    private static void readFields(ParseJsonHandler.RequestParams requestParams, JSONObject json) {
        if (json == null) {
            return;
        }
        requestParams.payload = json.optString(StringDecodeKt.decodeString(new byte[]{}, 119));
        // a JSON null is read back as the text "null"
        if (JSONObject.NULL.toString().equals(requestParams.payload)) {
            requestParams.payload = "";
        }
    }

    private static JSONObject writeFields(ParseJsonHandler.RequestParams requestParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String payload = requestParams.payload;
        // A null or empty payload is not written, which matches the "" that reading gives, so the
        // round trip holds.
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 207), requestParams.payload);
        }
        return json;
    }
}
