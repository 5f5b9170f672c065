/*
 * Converts a player-state parameter object to and from JSON by copying its single integer state
 * field. The two JsonParser2 entry points cast the generic model to the state type and pass it to
 * a private static helper, so any other model type fails with a ClassCastException. The JSON key
 * is produced by a runtime decode call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel kSWebCardElementDataParserjsonModel, JSONObject json) {
        parseStatus((com.kwad.components.core.webview.tachikoma.handler.PlayerStateHandler.StateParams) kSWebCardElementDataParserjsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel kSWebCardElementDataParserjsonModel, JSONObject json) {
        return toStatusJson((com.kwad.components.core.webview.tachikoma.handler.PlayerStateHandler.StateParams) kSWebCardElementDataParserjsonModel, json);
    }

    /**
     * If the object is null, the model is left untouched. A missing or non-numeric key gives
     * optInt's default of 0.
     */
    private static void parseStatus(com.kwad.components.core.webview.tachikoma.handler.PlayerStateHandler.StateParams ls, JSONObject json) {
        if (json == null) {
            return;
        }

        ls.state = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 88));
    }

    private static JSONObject toStatusJson(com.kwad.components.core.webview.tachikoma.handler.PlayerStateHandler.StateParams ls, JSONObject json) {
        // With no target object supplied, a new one is created and returned; otherwise the
        // caller's object is filled in and returned.
        if (json == null) {
            json = new JSONObject();
        }

        // Zero counts as unset and is left out, which round-trips because parsing a missing key
        // gives 0. For example, state 3 is written and state 0 writes nothing.
        if (ls.state != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 9), ls.state);
        }

        return json;
    }
}
