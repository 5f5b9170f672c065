/*
 * Converts an AdConfig to and from JSON through its four int fields. The JsonParser2 methods cast
 * the generic model and forward to private static helpers. Reading leaves the model untouched when
 * the JSON is null. Writing creates a new object when none is supplied and returns the object it
 * filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ConfigJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed in.
        parseFields((AdConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((AdConfig) model, json);
    }

    private static void parseFields(AdConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is absent or not numeric, each field falls back to an int parsed from a
        // decoded string; new Integer(String) throws NumberFormatException before optInt runs if
        // that string is not a decimal integer.
        config.firstValue = json.optInt(NativeStringDecoder.decodeString(new byte[0], 159), new Integer(StringDecodeKt.decodeString(new byte[0], 33)).intValue());

        config.secondValue = json.optInt(NativeStringDecoder.decodeString(new byte[0], 112), new Integer(NativeStringDecoder.decodeString(new byte[0], 164)).intValue());

        config.thirdValue = json.optInt(NativeStringDecoder.decodeString(new byte[0], 115), new Integer(NativeStringDecoder.decodeString(new byte[0], 120)).intValue());

        config.fourthValue = json.optInt(StringDecodeKt.decodeString(new byte[0], 32), new Integer(NativeStringDecoder.decodeString(new byte[0], 69)).intValue());
    }


    private static JSONObject toJsonFields(AdConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // All four fields are written without a zero check, so a value of 0 still appears in the
        // output.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 76), config.firstValue);

        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 86), config.secondValue);

        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 179), config.thirdValue);

        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 24), config.fourthValue);

        return json;
    }

}
