/*
 * Converts VisibilityHandler.VisibilityData to and from an org.json object. The single int
 * visibility field is read with optInt and is written only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class VisibilityParser implements JsonParser2 {
    @Override
    public final void fillFields(JsonModel jsonModel, JSONObject json) {
        fillFields((VisibilityHandler.VisibilityData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((VisibilityHandler.VisibilityData) jsonModel, json);
    }

    private static void fillFields(VisibilityHandler.VisibilityData data, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value sets visibility to 0, which matches the value toJson
        // leaves unwritten.
        data.visibility = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 227));
    }

    private static JSONObject toJson(VisibilityHandler.VisibilityData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Visibility 0 produces an empty object, or leaves the caller's object unchanged, and it
        // still reads back as 0.
        if (data.visibility != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 96), data.visibility);
        }
        return json;
    }
}
