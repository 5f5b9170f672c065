/*
 * Converts PageStatusHandler.StatusParams between a JSONObject and its three int timing fields
 * plus a tip string. parseFrom and toJson cast the generic model and delegate to static helpers,
 * with keys supplied by run-time string decoders. Reading uses the optInt and optString defaults,
 * so missing keys give 0 and empty text, and writing omits those default values along with null
 * text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PageStatusParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        PageStatusParser.readFrom((PageStatusHandler.StatusParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return PageStatusParser.writeTo((PageStatusHandler.StatusParams) model, json);
    }

    private static void readFrom(PageStatusHandler.StatusParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each int falls back to 0 when its key is missing or not numeric; for example, an object
        // holding only a duration entry leaves showTime and hideTime at 0.
        params.showTime = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 131));
        params.hideTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 61));
        params.duration = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 77));
        params.tagTip = json.optString(StringDecodeKt.decodeString(new byte[]{}, 147));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(params.tagTip)) {
            params.tagTip = "";
        }
    }

    private static JSONObject writeTo(PageStatusHandler.StatusParams params, JSONObject json) {
        // A null target gets a fresh JSONObject; a supplied one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (params.showTime != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 184), params.showTime);
        }
        if (params.hideTime != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 19), params.hideTime);
        }
        if (params.duration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 168), params.duration);
        }
        if (params.tagTip != null && !params.tagTip.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 122), params.tagTip);
        }
        return json;
    }
}
