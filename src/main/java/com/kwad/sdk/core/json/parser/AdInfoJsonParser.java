/*
 * Copies an info-log model's fields to and from an org.json object, under keys produced at run
 * time by one of two string decoders. parseJson and toJson only cast the model and pass it to
 * readFields or writeFields, so a model of any other type fails with a ClassCastException at the
 * cast. Reading overwrites each field it lists and falls back to the org.json defaults when a key
 * is absent. Writing adds entries to the given object, or to a new one, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdInfoLog;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/* Reads and writes AdInfoLog.AdInfoLogParser as JSON; zero and empty values are not written. */
public final class AdInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, org.json.JSONObject json) {
        readFields((AdInfoLog.AdInfoLogParser) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel model, org.json.JSONObject json) {
        return writeFields((AdInfoLog.AdInfoLogParser) model, json);
    }

    /**
     * A null json returns at once and leaves the model untouched. Otherwise each optInt, optString
     * and optBoolean call gives 0, an empty string or false when its key is absent or its value
     * cannot be converted.
     */
    private static void readFields(AdInfoLog.AdInfoLogParser adInfoLogParser, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        adInfoLogParser.infoType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 41));
        adInfoLogParser.templateId = json.optString(StringDecodeKt.decode(new byte[]{}, 110));
        // optString turns a JSON null into the text "null", so this check maps it back to an empty
        // string. A real string "null" is emptied as well. The same check follows each string read
        // below.
        if (org.json.JSONObject.NULL.toString().equals(adInfoLogParser.templateId)) {
            adInfoLogParser.templateId = "";
        }
        adInfoLogParser.infoKey = json.optString(StringDecodeKt.decode(new byte[]{}, 149));
        if (org.json.JSONObject.NULL.toString().equals(adInfoLogParser.infoKey)) {
            adInfoLogParser.infoKey = "";
        }
        adInfoLogParser.infoName = json.optString(NativeStringDecoder.decode(new byte[]{}, 151));
        if (org.json.JSONObject.NULL.toString().equals(adInfoLogParser.infoName)) {
            adInfoLogParser.infoName = "";
        }
        adInfoLogParser.infoValue = json.optString(NativeStringDecoder.decode(new byte[]{}, 129));
        if (org.json.JSONObject.NULL.toString().equals(adInfoLogParser.infoValue)) {
            adInfoLogParser.infoValue = "";
        }
        // the fallback value is itself an encoded string
        adInfoLogParser.level = json.optInt(StringDecodeKt.decode(new byte[]{}, 180), new Integer(StringDecodeKt.decode(new byte[]{}, 116)).intValue());
        adInfoLogParser.position = json.optInt(NativeStringDecoder.decode(new byte[]{}, 153));
        adInfoLogParser.status = json.optInt(NativeStringDecoder.decode(new byte[]{}, 15));
        adInfoLogParser.duration = json.optInt(NativeStringDecoder.decode(new byte[]{}, 95));
        adInfoLogParser.reason = json.optInt(StringDecodeKt.decode(new byte[]{}, 89));
        adInfoLogParser.enabled = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 125));
        adInfoLogParser.extra = json.optString(StringDecodeKt.decode(new byte[]{}, 65));
        if (org.json.JSONObject.NULL.toString().equals(adInfoLogParser.extra)) {
            adInfoLogParser.extra = "";
        }
        adInfoLogParser.actionType = json.optInt(StringDecodeKt.decode(new byte[]{}, 244));
        // This read uses the same decode call as the level read above but has no fallback, so an
        // absent key gives 0 for levelCode while level gets the decoded fallback.
        adInfoLogParser.levelCode = json.optInt(StringDecodeKt.decode(new byte[]{}, 180));
        adInfoLogParser.resultCode = json.optInt(NativeStringDecoder.decode(new byte[]{}, 165));
    }

    /**
     * A null json gets a fresh JSONObject; otherwise entries are added to the caller's object, so
     * entries already in it stay there. Ints that are 0, a false boolean and strings that are null
     * or empty are skipped.
     */
    private static org.json.JSONObject writeFields(AdInfoLog.AdInfoLogParser adInfoLogParser, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        if (adInfoLogParser.infoType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 224), adInfoLogParser.infoType);
        }
        String templateId = adInfoLogParser.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 117), adInfoLogParser.templateId);
        }
        String infoKey = adInfoLogParser.infoKey;
        if (infoKey != null && !infoKey.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 117), adInfoLogParser.infoKey);
        }
        String infoName = adInfoLogParser.infoName;
        if (infoName != null && !infoName.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 255), adInfoLogParser.infoName);
        }
        String infoValue = adInfoLogParser.infoValue;
        if (infoValue != null && !infoValue.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 157), adInfoLogParser.infoValue);
        }
        // level is the only field written with no condition, so a level of 0 still shows up in the
        // output, unlike every other int here.
        JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 138), adInfoLogParser.level);
        if (adInfoLogParser.position != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 254), adInfoLogParser.position);
        }
        if (adInfoLogParser.status != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 32), adInfoLogParser.status);
        }
        if (adInfoLogParser.duration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 185), adInfoLogParser.duration);
        }
        if (adInfoLogParser.reason != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 79), adInfoLogParser.reason);
        }
        // Only a true value is written, so a false enabled leaves no entry at all.
        if (adInfoLogParser.enabled) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 71), adInfoLogParser.enabled);
        }
        String extra = adInfoLogParser.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 177), adInfoLogParser.extra);
        }
        if (adInfoLogParser.actionType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 145), adInfoLogParser.actionType);
        }
        if (adInfoLogParser.levelCode != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 156), adInfoLogParser.levelCode);
        }
        if (adInfoLogParser.resultCode != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 78), adInfoLogParser.resultCode);
        }
        // Returns the object that was filled, which is the caller's own object when one was passed
        // in.
        return json;
    }
}
