/*
 * Converts a TypeCountHandler.TypeCount's type and count ints to and from JSON. Reading uses
 * optInt, so an absent or unconvertible key gives 0. Writing skips zero values, which keeps the
 * two directions consistent for defaults. The overrides cast the JsonModel and forward to the
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TypeCountHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TypeCountSerializer implements JsonParser2 {
    private static void fromJson(TypeCountHandler.TypeCount typeCount, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optInt call is independent, so a json holding only the count key yields type 0 and
        // the parsed count.
        typeCount.type = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 68));
        typeCount.count = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 137));
    }

    /**
     * Returns the passed json with entries added, or a new object when it is null.
     */
    private static JSONObject toJson(TypeCountHandler.TypeCount typeCount, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero marks a value to skip: type 0 with count 5 writes only the count key.
        if (typeCount.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 116), typeCount.type);
        }
        if (typeCount.count != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 23), typeCount.count);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel object, JSONObject json) {
        fromJson((TypeCountHandler.TypeCount) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((TypeCountHandler.TypeCount) object, json);
    }
}
