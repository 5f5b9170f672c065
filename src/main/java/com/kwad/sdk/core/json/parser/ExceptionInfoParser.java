package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.ExceptionInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ExceptionInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ExceptionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ExceptionInfo) model, json);
    }

    /**
     * A null json returns at once, leaving all four fields unchanged.
     */
    private static void readFields(ExceptionInfo exceptionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" when the key is missing.
        exceptionInfo.exceptionName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 201));
        // a JSON null is read back as the text "null"
        String nullText = JSONObject.NULL.toString();
        String exceptionName = exceptionInfo.exceptionName;
        if (nullText.equals(exceptionName)) {
            String empty = "";
            exceptionInfo.exceptionName = empty;
        }
        exceptionInfo.errorMsg = json.optString(StringDecodeKt.decodeString(new byte[]{}, 21));
        // The same check is applied to the message, so neither string keeps the four-letter text
        // "null".
        String nullTextAgain = JSONObject.NULL.toString();
        String errorMsg = exceptionInfo.errorMsg;
        if (nullTextAgain.equals(errorMsg)) {
            String empty = "";
            exceptionInfo.errorMsg = empty;
        }
        // A missing or non-boolean value reads as false for both flags.
        exceptionInfo.reported = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 73));
        exceptionInfo.recovered = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 176));
    }

    private static JSONObject writeFields(ExceptionInfo exceptionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String exceptionName = exceptionInfo.exceptionName;
        // A null or empty name is left out, which matches the "" that reading gives for a missing
        // key.
        if (exceptionName != null && !exceptionName.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 23), exceptionInfo.exceptionName);
        }
        String errorMsg = exceptionInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 54), exceptionInfo.errorMsg);
        }
        // Each flag is written only when true.
        if (exceptionInfo.reported) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 176), exceptionInfo.reported);
        }
        if (exceptionInfo.recovered) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 249), exceptionInfo.recovered);
        }
        return json;
    }
}
