/*
 * Copies an IntRangeConfig's start and end bounds to and from a JSONObject for the JsonParser2
 * interface, with parseJson and toJson only casting the generic model and handing it to the
 * private reader and writer. Reading falls back to a decoded default for each absent key, and
 * writing always emits both bounds, including zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.KeyConfigItem.IntRangeConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser2 {
    private static void readFields(IntRangeConfig intRangeConfig, JSONObject jO) {
        if (jO == null) {
            return;
        }
        // Each fallback is a decoded string parsed as a decimal int by new Integer, so it is
        // computed on every call even when the key is present, and a non-numeric result throws
        // NumberFormatException.
        intRangeConfig.rangeStart = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 39), new Integer(StringDecodeKt.decodeString(new byte[]{}, 195)).intValue());
        intRangeConfig.rangeEnd = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 183), new Integer(StringDecodeKt.decodeString(new byte[]{}, 241)).intValue());
    }

    private static JSONObject writeFields(IntRangeConfig intRangeConfig, JSONObject jO) {
        if (jO == null) {
            jO = new JSONObject();
        }
        JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 38), intRangeConfig.rangeStart);
        JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 190), intRangeConfig.rangeEnd);
        return jO;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((IntRangeConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((IntRangeConfig) jsonModel, jsonObject);
    }
}
