/*
 * Copies four long fields of a FeedErrorInfo (material type, width, feed type and error type)
 * between JSON and the model. parseJson reads every key with optLong, which gives 0 for a missing
 * or non-numeric value. toJson writes only nonzero fields, so a zero and an absent key look the
 * same after a round trip. The keys for reading and for writing come from separate decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FeedErrorInfoParser implements JsonParser2 {
    private static void parseJson(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong also truncates a fractional number, so 3.9 is stored as 3.
        feedErrorInfo.materialType = jSONObject.optLong(StringDecodeKt.decodeString(new byte[0], 51));
        feedErrorInfo.width = jSONObject.optLong(StringDecodeKt.decodeString(new byte[0], 169));
        feedErrorInfo.feedType = jSONObject.optLong(StringDecodeKt.decodeString(new byte[0], 144));
        feedErrorInfo.errorType = jSONObject.optLong(StringDecodeKt.decodeString(new byte[0], 220));
    }

    private static JSONObject toJson(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset: a field holding 0 leaves its key out entirely instead of writing
        // 0.
        if (feedErrorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 143), feedErrorInfo.materialType);
        }
        if (feedErrorInfo.width != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 7), feedErrorInfo.width);
        }
        if (feedErrorInfo.feedType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 199), feedErrorInfo.feedType);
        }
        if (feedErrorInfo.errorType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 245), feedErrorInfo.errorType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((FeedErrorInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedErrorInfo) jsonModel, jSONObject);
    }
}
