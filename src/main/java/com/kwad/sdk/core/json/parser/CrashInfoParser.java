/*
 * Maps a CrashInfo model to and from a JSONObject for the JsonParser2 interface. readJson and
 * writeJson cast the generic model and hand it to parseFields and toJson. Reading copies two
 * integer fields and seven string fields, and turns a JSON null into an empty string. Writing puts
 * back only the fields that differ from 0 or the empty string, so an omitted field reads back as
 * that same default. Each key comes from a decodeString call made where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel m, JSONObject o) {
        // The cast throws ClassCastException if the model passed in is not a CrashInfo; writeJson
        // casts the same way.
        parseFields((CrashInfo) m, o);
    }

    @Override
    public final JSONObject writeJson(JsonModel m, JSONObject o) {
        return toJson((CrashInfo) m, o);
    }

    private static void parseFields(CrashInfo target, JSONObject json) {
        // A null input leaves every field of the target as it was rather than resetting it to
        // defaults.
        if (json == null) {
            return;
        }

        // optInt yields 0 when the key is absent or its value cannot be read as a number.
        target.code = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 73));
        target.message = json.optString(StringDecodeKt.decodeString(new byte[]{}, 68));
        // optString renders a JSON null as the text "null", the string form of JSONObject.NULL, so
        // this check stores an empty string instead. A real string value "null" is emptied as
        // well, and every string field below follows this pattern.
        if (JSONObject.NULL.toString().equals(target.message)) {
            target.message = "";
        }
        target.detail = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(target.detail)) {
            target.detail = "";
        }
        target.sdkType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 122));
        target.origin = json.optString(StringDecodeKt.decodeString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(target.origin)) {
            target.origin = "";
        }
        target.tag = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(target.tag)) {
            target.tag = "";
        }
        target.version = json.optString(StringDecodeKt.decodeString(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(target.version)) {
            target.version = "";
        }
        target.extra = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(target.extra)) {
            target.extra = "";
        }
        target.label = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(target.label)) {
            target.label = "";
        }
    }

    private static JSONObject toJson(CrashInfo source, JSONObject json) {
        // When the caller passes no object a new one is built; otherwise the fields are added to
        // the caller's object and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }

        // A code of 0 is skipped, which matches the 0 that optInt gives for a missing key when the
        // result is read back.
        if (source.code != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 232), source.code);
        }
        // Null and empty strings are both left out, and each string field below uses the same
        // test.
        if (source.message != null && !source.message.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 103), source.message);
        }
        if (source.detail != null && !source.detail.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 109), source.detail);
        }
        if (source.sdkType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 201), source.sdkType);
        }
        if (source.origin != null && !source.origin.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 132), source.origin);
        }
        if (source.tag != null && !source.tag.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 142), source.tag);
        }
        if (source.version != null && !source.version.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 1), source.version);
        }
        if (source.extra != null && !source.extra.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 26), source.extra);
        }
        if (source.label != null && !source.label.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 77), source.label);
        }
        return json;
    }
}
