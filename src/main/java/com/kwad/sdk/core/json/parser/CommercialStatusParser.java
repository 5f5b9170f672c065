/*
 * Converts a ProgressStepBuilder to and from an org.json object through the JsonParser2 entry
 * points. On read, it fills two int fields and three string fields, mapping JSON null text to "".
 * On write, it emits only the fields that hold non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.progress.ProgressStepBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CommercialStatusParser implements JsonParser2 {
    @Override
    public final void fillFields(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a ProgressStepBuilder.
        fillFields((ProgressStepBuilder) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ProgressStepBuilder) jsonModel, json);
    }

    /**
     * Every field is reassigned on each call. A missing key resets that field to 0 or "" rather
     * than keeping its old value.
     */
    private static void fillFields(ProgressStepBuilder step, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for an absent or non-numeric value, so an absent status and a status of
        // 0 read the same.
        step.status = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 74));
        step.code = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 72));
        // optString yields the text "null" for JSON null values; store an empty string instead
        step.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(step.url)) {
            step.url = "";
        }
        step.msg = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(step.msg)) {
            step.msg = "";
        }
        step.extra = json.optString(StringDecodeKt.decodeString(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(step.extra)) {
            step.extra = "";
        }
    }

    // Only non-default values are written.
    private static JSONObject toJson(ProgressStepBuilder step, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = step.status;
        // Example: status 0 and code 5 write only the code entry. Reading that output back gives
        // status 0 and code 5.
        if (status != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 0), status);
        }
        int code = step.code;
        if (code != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 61), code);
        }
        String url = step.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 85), step.url);
        }
        String msg = step.msg;
        if (msg != null && !msg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 126), step.msg);
        }
        String extra = step.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 127), step.extra);
        }
        return json;
    }
}
