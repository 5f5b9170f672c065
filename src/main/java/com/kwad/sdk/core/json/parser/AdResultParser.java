/*
 * Converts an ad result record to and from a JSONObject through the JsonParser2 interface.
 * parseJson casts the generic model and fills its fields from the object, and toJson casts it and
 * writes the fields back. Every key is produced at run time by a string decoder call instead of a
 * literal. Reading falls back to the optInt, optLong and optString defaults when a key is absent.
 * Writing leaves out fields that hold 0, null or an empty string, so the output carries only the
 * values that are set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdResultParser implements JsonParser2 {
    /**
     * The cast throws ClassCastException when the caller passes any other model type, so this
     * parser must only be registered for the ad result class.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((com.kwad.components.core.video.stats.VideoStats.AdResult) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.video.stats.VideoStats.AdResult) model, jSONObject);
    }

    /**
     * A null object returns at once and leaves the model untouched. Otherwise every field is
     * overwritten, so a missing key resets its field to 0 or "" instead of keeping the earlier
     * value.
     */
    private static void parseFields(com.kwad.components.core.video.stats.VideoStats.AdResult adResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adResult.code = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 243));
        adResult.msg = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 190));
        // optString turns a JSON null into the text "null", which equals
        // JSONObject.NULL.toString(). That case, and a literal "null" string, is cleared to "" so
        // later empty checks treat it as unset.
        if (JSONObject.NULL.toString().equals(adResult.msg)) {
            adResult.msg = "";
        }
        adResult.videoUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(adResult.videoUrl)) {
            adResult.videoUrl = "";
        }
        // optLong gives 0 when the key is absent or its value can't be read as a number, which is
        // the same value the writer treats as unset.
        adResult.llsid = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 84));
        adResult.creativeId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 189));
        adResult.extraId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 226));
        adResult.logExtra = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(adResult.logExtra)) {
            adResult.logExtra = "";
        }
        adResult.adType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 207));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that object so
     * calls can be chained. Each key is added only when its field differs from its default. For
     * example, a code of 0 and a msg of "" add neither key.
     */
    private static JSONObject writeFields(com.kwad.components.core.video.stats.VideoStats.AdResult adResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = adResult.code;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 16), i);
        }
        String str = adResult.msg;
        // Null and "" both count as unset. Because the reader maps a JSON null to "", such a field
        // is dropped again on write.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 85), adResult.msg);
        }
        String str2 = adResult.videoUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 239), adResult.videoUrl);
        }
        long j = adResult.llsid;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 53), j);
        }
        long j2 = adResult.creativeId;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 44), j2);
        }
        long j3 = adResult.extraId;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 167), j3);
        }
        String str3 = adResult.logExtra;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 17), adResult.logExtra);
        }
        // adType follows the same zero-means-unset rule as code, so an ad type of 0 is never
        // written.
        int i2 = adResult.adType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 179), i2);
        }
        return jSONObject;
    }
}
