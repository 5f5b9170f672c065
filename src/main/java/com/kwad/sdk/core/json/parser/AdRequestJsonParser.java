/*
 * Copies the fields of an AdRequestInfo to and from a JSONObject for the JsonParser2 interface.
 * The public overrides only cast the generic JsonModel and hand off to private static versions,
 * which handle one field at a time. Every JSON key is produced at run time by one of two decoders,
 * StringDecodeKt or NativeStringDecoder, from an empty byte array and an index. Reading sets a
 * text field to an empty string and a number to zero when its key is absent, and writing leaves
 * out those same default values, so a field that was never set produces no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdRequestJsonParser implements JsonParser2 {
    /**
     * Casts to AdRequestInfo before delegating, so any other JsonModel subtype throws
     * ClassCastException, and the cast happens even when json is null.
     */
    @Override
    public final void parseFromJson(JsonModel object, JSONObject json) {
        parseFromJson((AdRequestInfo) object, json);
    }

    /**
     * Uses the same cast as parseFromJson and returns whatever the private toJson filled: the
     * caller's json, or a new object.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((AdRequestInfo) object, json);
    }

    /**
     * Assigns every listed field from json, including fields whose keys are absent, which get
     * defaults (an empty string, 0, or null for the array), so values already held in
     * adRequestInfo are not kept.
     */
    private static void parseFromJson(AdRequestInfo adRequestInfo, JSONObject json) {
        JSONObject source = json;
        // A null source leaves adRequestInfo unchanged, while an empty JSONObject resets every
        // field to its default.
        if (source == null) {
            return;
        }
        // optString gives an empty string for a missing key and the text of any other value, and a
        // JSON null can come back as the text of JSONObject.NULL. The check that follows turns
        // that text, and a literal "null" string, into an empty string, so null and absent read
        // the same.
        adRequestInfo.textParam202 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam202)) {
            adRequestInfo.textParam202 = "";
        }
        adRequestInfo.textParam7 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam7)) {
            adRequestInfo.textParam7 = "";
        }
        adRequestInfo.textParam182 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam182)) {
            adRequestInfo.textParam182 = "";
        }
        adRequestInfo.textParam132 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam132)) {
            adRequestInfo.textParam132 = "";
        }
        adRequestInfo.textParam6 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam6)) {
            adRequestInfo.textParam6 = "";
        }
        adRequestInfo.textParam220 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam220)) {
            adRequestInfo.textParam220 = "";
        }
        adRequestInfo.textParam18 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam18)) {
            adRequestInfo.textParam18 = "";
        }
        adRequestInfo.textParam250 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam250)) {
            adRequestInfo.textParam250 = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number, and
        // toJson omits zero, so 0 means not set for every numeric field.
        adRequestInfo.intParam213 = source.optInt(NativeStringDecoder.decodeString(new byte[]{}, 213));
        adRequestInfo.intParam88 = source.optInt(StringDecodeKt.decodeString(new byte[]{}, 88));
        adRequestInfo.textParam33 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam33)) {
            adRequestInfo.textParam33 = "";
        }
        adRequestInfo.textParam125 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam125)) {
            adRequestInfo.textParam125 = "";
        }
        // Numeric reads need no null-text check: a JSON null is not a number, so it falls back to
        // 0.
        adRequestInfo.intParam11 = source.optInt(StringDecodeKt.decodeString(new byte[]{}, 11));
        adRequestInfo.intParam175 = source.optInt(StringDecodeKt.decodeString(new byte[]{}, 175));
        adRequestInfo.intParam28 = source.optInt(StringDecodeKt.decodeString(new byte[]{}, 28));
        adRequestInfo.intParam32 = source.optInt(StringDecodeKt.decodeString(new byte[]{}, 32));
        adRequestInfo.textParam89 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam89)) {
            adRequestInfo.textParam89 = "";
        }
        adRequestInfo.textParam194 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam194)) {
            adRequestInfo.textParam194 = "";
        }
        adRequestInfo.textParam103 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam103)) {
            adRequestInfo.textParam103 = "";
        }
        adRequestInfo.intParam227 = source.optInt(StringDecodeKt.decodeString(new byte[]{}, 227));
        // textParam213 and intParam213 are read with the same index 213 but through different
        // decoders, StringDecodeKt here and NativeStringDecoder for the int.
        adRequestInfo.textParam213 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam213)) {
            adRequestInfo.textParam213 = "";
        }
        adRequestInfo.textParam222 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam222)) {
            adRequestInfo.textParam222 = "";
        }
        adRequestInfo.textParam247 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam247)) {
            adRequestInfo.textParam247 = "";
        }
        adRequestInfo.textParam79 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam79)) {
            adRequestInfo.textParam79 = "";
        }
        // optJSONArray returns null when the key is missing or holds something other than an
        // array, so arrayParam75 can be null after parsing.
        adRequestInfo.arrayParam75 = source.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 75));
        adRequestInfo.textParam56 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam56)) {
            adRequestInfo.textParam56 = "";
        }
        adRequestInfo.uaid = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(adRequestInfo.uaid)) {
            adRequestInfo.uaid = "";
        }
        adRequestInfo.textParam239 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam239)) {
            adRequestInfo.textParam239 = "";
        }
        adRequestInfo.intParam86 = source.optInt(StringDecodeKt.decodeString(new byte[]{}, 86));
        adRequestInfo.textParam240 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam240)) {
            adRequestInfo.textParam240 = "";
        }
        adRequestInfo.textParam47 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam47)) {
            adRequestInfo.textParam47 = "";
        }
        adRequestInfo.textParam185 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam185)) {
            adRequestInfo.textParam185 = "";
        }
        // longParam152 is the only 64-bit field, and optLong likewise gives 0 for a missing or
        // unreadable value.
        adRequestInfo.longParam152 = source.optLong(StringDecodeKt.decodeString(new byte[]{}, 152));
        adRequestInfo.textParam106 = source.optString(StringDecodeKt.decodeString(new byte[]{}, 106));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam106)) {
            adRequestInfo.textParam106 = "";
        }
        adRequestInfo.textParam145 = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(adRequestInfo.textParam145)) {
            adRequestInfo.textParam145 = "";
        }
    }

    /**
     * Fills json, or a new JSONObject when json is null, and returns that same object so the
     * caller can keep using it.
     */
    private static JSONObject toJson(AdRequestInfo adRequestInfo, JSONObject json) {
        AdRequestInfo info = adRequestInfo;
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // A text field is written only when it is non-null and non-empty. For example,
        // textParam202 read from a JSON null becomes "" in parseFromJson and is skipped here, so
        // no key is written for it.
        if (!(info.textParam202 == null || info.textParam202.equals(""))) {
            // Write keys come from their own decoder calls, whose indices differ from the ones
            // used to read the same field, such as 233 here against 202 in parseFromJson.
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 233), info.textParam202);
        }
        if (!(info.textParam7 == null || info.textParam7.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 152), info.textParam7);
        }
        if (!(info.textParam182 == null || info.textParam182.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 1), info.textParam182);
        }
        if (!(info.textParam132 == null || info.textParam132.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 222), info.textParam132);
        }
        if (!(info.textParam6 == null || info.textParam6.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 227), info.textParam6);
        }
        if (!(info.textParam220 == null || info.textParam220.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 113), info.textParam220);
        }
        if (!(info.textParam18 == null || info.textParam18.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 222), info.textParam18);
        }
        if (!(info.textParam250 == null || info.textParam250.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 80), info.textParam250);
        }
        // Numeric fields are written only when non-zero, so a field holding 0 adds no key, the
        // same as one never parsed.
        if (info.intParam213 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 3), info.intParam213);
        }
        if (info.intParam88 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 97), info.intParam88);
        }
        if (!(info.textParam33 == null || info.textParam33.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 172), info.textParam33);
        }
        if (!(info.textParam125 == null || info.textParam125.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 37), info.textParam125);
        }
        if (info.intParam11 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 12), info.intParam11);
        }
        if (info.intParam175 != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 244), info.intParam175);
        }
        if (info.intParam28 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 145), info.intParam28);
        }
        if (info.intParam32 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 167), info.intParam32);
        }
        if (!(info.textParam89 == null || info.textParam89.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 135), info.textParam89);
        }
        if (!(info.textParam194 == null || info.textParam194.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 96), info.textParam194);
        }
        if (!(info.textParam103 == null || info.textParam103.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 111), info.textParam103);
        }
        if (info.intParam227 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 100), info.intParam227);
        }
        if (!(info.textParam213 == null || info.textParam213.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 57), info.textParam213);
        }
        if (!(info.textParam222 == null || info.textParam222.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 208), info.textParam222);
        }
        if (!(info.textParam247 == null || info.textParam247.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 12), info.textParam247);
        }
        if (!(info.textParam79 == null || info.textParam79.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 218), info.textParam79);
        }
        // arrayParam75 goes to JsonUtils.putValue without the emptiness check the other fields
        // get, so it is passed even when it is null.
        JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 253), info.arrayParam75);
        if (!(info.textParam56 == null || info.textParam56.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 20), info.textParam56);
        }
        if (!(info.uaid == null || info.uaid.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 171), info.uaid);
        }
        if (!(info.textParam239 == null || info.textParam239.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 64), info.textParam239);
        }
        if (info.intParam86 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 110), info.intParam86);
        }
        if (!(info.textParam240 == null || info.textParam240.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 255), info.textParam240);
        }
        if (!(info.textParam47 == null || info.textParam47.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 121), info.textParam47);
        }
        if (!(info.textParam185 == null || info.textParam185.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 30), info.textParam185);
        }
        // The long field follows the same zero-means-unset rule as the ints, so a longParam152 of
        // 0 adds no key.
        if (info.longParam152 != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 189), info.longParam152);
        }
        if (!(info.textParam106 == null || info.textParam106.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 93), info.textParam106);
        }
        if (!(info.textParam145 == null || info.textParam145.equals(""))) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 115), info.textParam145);
        }
        // When a json was supplied, this is that same instance, now holding the added keys.
        return result;
    }
}
