/*
 * Converts an AdLogExtraInfo model to and from a JSONObject under the JsonParser2 contract. The
 * public overrides cast the generic JsonModel and hand it to static, typed helpers. Reading copies
 * five fields with org.json opt getters, so an absent or mistyped key falls back to a default
 * instead of throwing. Writing puts the fields back under keys produced at run time by the two
 * decoder classes. The boolean fields are written only when true, while the numeric fields are
 * written every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.queue.AdLogExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdLogExtraSerializer implements JsonParser2 {
    private static void parseFields(AdLogExtraInfo adLogExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key, which matches toJson skipping enabled when it
        // is false.
        adLogExtraInfo.enabled = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 105));
        // The fallback is parsed from a decoded string by the Integer constructor on every call,
        // so a non-numeric result throws NumberFormatException here instead of being ignored; the
        // Long and Integer fallbacks on the next two lines work the same way.
        adLogExtraInfo.maxQueueSize = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 178), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 87)).intValue());
        adLogExtraInfo.intervalMs = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 196), new Long(StringDecodeKt.decodeString(new byte[]{}, 189)).longValue());
        adLogExtraInfo.maxRetryCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 29), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 20)).intValue());
        adLogExtraInfo.flag = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 115));
    }

    private static JSONObject toJson(AdLogExtraInfo adLogExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adLogExtraInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 219), adLogExtraInfo.enabled);
        }
        // Written even when zero, so a stored 0 is read back as 0 rather than being replaced by
        // the decoded fallback that parseFields uses.
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 11), adLogExtraInfo.maxQueueSize);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 149), adLogExtraInfo.intervalMs);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 74), adLogExtraInfo.maxRetryCount);
        if (adLogExtraInfo.flag) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 118), adLogExtraInfo.flag);
        }
        return jSONObject;
    }

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of any other type fails here with ClassCastException; the cast also picks the
        // private static overload at compile time.
        parseFields((AdLogExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLogExtraInfo) jsonModel, jSONObject);
    }
}
