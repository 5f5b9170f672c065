/*
 * Converts the two fields of an AdVideoPreCacheConfig to and from JSON. Each public method casts
 * the JsonModel and delegates to a static helper. Unlike the boolean, which is written only when
 * true, the cache size is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillPreCacheConfigFromJson((AdVideoPreCacheConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildPreCacheConfigJson((AdVideoPreCacheConfig) jsonModel, jsonObject);
    }

    private static void fillPreCacheConfigFromJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is absent or not numeric, the size falls back to a default parsed from a
        // decoded string. new Integer(String) throws NumberFormatException if that string is not a
        // decimal integer, which aborts the whole parse.
        adVideoPreCacheConfig.adVideoPreCacheSize = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 32), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 150)).intValue());
        adVideoPreCacheConfig.continueLoadingAll = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 249));
    }

    private static JSONObject buildPreCacheConfigJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 253), adVideoPreCacheConfig.adVideoPreCacheSize);
        // A false value is omitted, and it parses back as false because optBoolean defaults to
        // false.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 168), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jSONObject;
    }
}
