/*
 * Maps an ad preload-info model to and from a JSON object through the JsonParser2 pair: parseJson
 * casts the model and fills its four fields from the object, and toJson casts it and writes them
 * back. Reading falls back to empty text, zero or a decoded default when a key is absent. Writing
 * leaves out an empty id and a zero type, but it always writes the tips and the validity period.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PreloadInfoParser implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AdPreloadInfo.
        parsePreloadInfo((AdInfo.AdPreloadInfo) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildPreloadJson((AdInfo.AdPreloadInfo) model, json);
    }
    
    private static void parsePreloadInfo(
            AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        // A null object leaves every field as it was.
        if (jsonObject == null) {
            return;
        }
        String decodeStrING = StringDecodeKt.decodeString(new byte[]{}, 11);
        adPreloadInfo.preloadId = jsonObject.optString(decodeStrING);
        // optString returns the text "null" for a JSON null value, so this turns that into an
        // empty string, the same result as a missing key.
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 16));
        adPreloadInfo.preloadTips = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 6), StringDecodeKt.decodeString(new byte[]{}, 195));
        // The fallback is decoded text read as an Integer, so it is computed on every call and
        // throws NumberFormatException if that text is not numeric.
        adPreloadInfo.validityPeriod = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 197), new Integer(NativeStringDecoder.decode(new byte[]{}, 36)));
    }
    
    private static JSONObject buildPreloadJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        // When the caller passes an object, the fields are written into it, so its existing keys
        // stay and the same instance is returned.
        JSONObject jsonObject = json == null ? new JSONObject() : json;
        
        String preloadId = adPreloadInfo.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 79),
                    adPreloadInfo.preloadId);
        }
        
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 179), adPreloadInfo.preloadType);
        }
        
        JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 116), adPreloadInfo.preloadTips);
        
        JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 53), adPreloadInfo.validityPeriod);
        
        return jsonObject;
    }
}
