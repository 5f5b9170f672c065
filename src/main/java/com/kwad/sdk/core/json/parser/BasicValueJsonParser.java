/*
 * Maps a FrequencyRecord's show count and last show time to and from JSON through JsonParser2.
 * Reading takes both values with the org.json defaults, and writing emits only the non-zero ones,
 * so an absent key and a zero value mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class BasicValueJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((com.kwad.components.core.frequency.FrequencyRecord) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJsonObject((com.kwad.components.core.frequency.FrequencyRecord) jsonmodel, jsonobject);
    }

    private static void parseFields(com.kwad.components.core.frequency.FrequencyRecord frequencyrecord, JSONObject jsonobject) {
        // Null input keeps the record's current count and time unchanged.
        if (jsonobject == null) {
            return;
        }
        // JSON keys are stored encoded and decoded at runtime
        frequencyrecord.showCount = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 162));
        // optLong falls back to 0 when the key is missing or not numeric, which matches the zero
        // check used on write.
        frequencyrecord.lastShowTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 237));
    }

    private static JSONObject toJsonObject(com.kwad.components.core.frequency.FrequencyRecord frequencyrecord, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Only non-default values are written
        if (frequencyrecord.showCount != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 201), frequencyrecord.showCount);
        }
        // For example, showCount 3 with lastShowTime 0 writes only the count key; parsing that
        // object back sets showCount to 3 and lastShowTime to 0 again.
        if (frequencyrecord.lastShowTime != 0L) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 188), frequencyrecord.lastShowTime);
        }
        return jsonobject;
    }
}
