/*
 * Reads and writes the long creativeId of CreativeIdHandler.CreativeParams through a JSONObject,
 * with parseFrom and toJson casting the model to that type and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CreativeIdParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        CreativeIdParser.readFrom((CreativeIdHandler.CreativeParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return CreativeIdParser.writeTo((CreativeIdHandler.CreativeParams) model, json);
    }

    private static void readFrom(CreativeIdHandler.CreativeParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for a missing or non-numeric value is parsed from decoded text on every
        // call; new Long throws NumberFormatException if that text is not a valid long.
        params.creativeId = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 91), new Long(NativeStringDecoder.decodeString(new byte[]{}, 38)).longValue());
    }

    private static JSONObject writeTo(CreativeIdHandler.CreativeParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the int fields in the other parsers, the id is written every time, including when
        // it is zero.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 99), params.creativeId);
        return json;
    }
}
