/*
 * Converts AdLogFeedbackInfo between its fields and a JSONObject under the JsonParser2 contract,
 * with the public overrides casting and delegating to static typed helpers. Parsing reads two ints
 * that default to zero, one string, and two ints with decoded fallbacks. Writing omits the zero
 * ints and a null or empty message, but always writes mode and retryCount. Leaving out a zero
 * value loses nothing on reparse, because a missing key reads as zero again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.report.AdLogFeedbackInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdLogFeedbackSerializer implements JsonParser2 {
    private static void parseFields(AdLogFeedbackInfo adLogFeedbackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLogFeedbackInfo.status = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 247));
        adLogFeedbackInfo.message = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 178));
        // optString returns the text "null" when the key holds JSON null, so that text is turned
        // into an empty string; a message whose real text is "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adLogFeedbackInfo.message)) {
            adLogFeedbackInfo.message = "";
        }
        adLogFeedbackInfo.type = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 217));
        // mode and retryCount fall back to values parsed from decoded strings, which is why toJson
        // writes them unconditionally: a stored 0 must not turn into the fallback on the next
        // parse.
        adLogFeedbackInfo.mode = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 220), new Integer(StringDecodeKt.decodeString(new byte[]{}, 115)).intValue());
        adLogFeedbackInfo.retryCount = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 81), new Integer(StringDecodeKt.decodeString(new byte[]{}, 144)).intValue());
    }

    private static JSONObject toJson(AdLogFeedbackInfo adLogFeedbackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target supplied, a fresh object is built; otherwise keys are added to the
            // caller's object, overwriting any with the same name, and that object is returned.
            jSONObject = new JSONObject();
        }
        if (adLogFeedbackInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 0), adLogFeedbackInfo.status);
        }
        // Null and empty messages both count as absent, and parseFields turns the missing key back
        // into an empty string.
        if (adLogFeedbackInfo.message != null && !adLogFeedbackInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 90), adLogFeedbackInfo.message);
        }
        if (adLogFeedbackInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 109), adLogFeedbackInfo.type);
        }
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 181), adLogFeedbackInfo.mode);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 211), adLogFeedbackInfo.retryCount);
        return jSONObject;
    }

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdLogFeedbackInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLogFeedbackInfo) jsonModel, jSONObject);
    }
}
