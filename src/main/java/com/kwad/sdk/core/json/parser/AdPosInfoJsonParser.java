/*
 * Reads and writes the six fields of an AdPosInfo against a JSONObject, using keys produced by
 * decodeString calls at each use. parseJson and toJson cast the model and delegate to static
 * helpers, so any other JsonModel type fails with ClassCastException. Parsing gives absent keys
 * the opt* defaults. Writing skips zero or false values, except for the two fields read with
 * explicit fallbacks.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdPosInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdPosInfo((AdPosInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAdPosInfoJson((AdPosInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves the model untouched rather than resetting its fields.
     */
    private static void parseAdPosInfo(AdPosInfo adPosInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adPosInfo.posId = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 236));
        adPosInfo.adNum = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 83));
        adPosInfo.enabled = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 7));
        // The fallback is parsed from a decoded string by new Long and then unboxed; new Long
        // throws NumberFormatException if that string is not numeric.
        adPosInfo.timeout = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 233), new Long(NativeStringDecoder.decodeString(new byte[]{}, 130)));
        adPosInfo.adStyle = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 130));
        adPosInfo.maxCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 200), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 133)));
    }

    /**
     * Fills the caller's object when one is given and returns that same instance; otherwise it
     * creates a new one.
     */
    private static JSONObject toAdPosInfoJson(AdPosInfo adPosInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adPosInfo.posId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 180), adPosInfo.posId);
        }
        if (adPosInfo.adNum != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 229), adPosInfo.adNum);
        }
        // A false value writes nothing, and optBoolean returns false for a missing key.
        if (adPosInfo.enabled) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 90), adPosInfo.enabled);
        }
        // Written even at zero, as is maxCount below; these are the two fields parsed with a
        // fallback instead of plain 0.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 200), adPosInfo.timeout);
        if (adPosInfo.adStyle != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 179), adPosInfo.adStyle);
        }
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 173), adPosInfo.maxCount);
        return json;
    }
}
