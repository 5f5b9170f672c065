/*
 * Converts AdLog.ResultInfo, an integer code and a string msg, to and from JSON by casting the
 * model in readJson and writeJson and delegating. Reading falls back to 0 and an empty string.
 * Writing leaves out a code of 0 and a null or empty msg, so the same defaults come back on a
 * later read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ResultInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel m, JSONObject o) {
        parseFields((AdLog.ResultInfo) m, o);
    }

    @Override
    public final JSONObject writeJson(JsonModel m, JSONObject o) {
        return toJson((AdLog.ResultInfo) m, o);
    }

    private static void parseFields(AdLog.ResultInfo target, JSONObject json) {
        // Without an input object both fields keep their previous values.
        if (json == null) {
            return;
        }

        // optInt returns 0 when the key is missing or its value is not numeric.
        target.code = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 148));
        target.msg = json.optString(StringDecodeKt.decodeString(new byte[]{}, 175));
        // A JSON null reaches here as the text "null" and is stored as an empty string.
        if (JSONObject.NULL.toString().equals(target.msg)) {
            target.msg = "";
        }
    }

    private static JSONObject toJson(AdLog.ResultInfo source, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A code of 0 is not written, since reading a missing key gives 0 anyway.
        if (source.code != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 123), source.code);
        }
        if (source.msg != null && !source.msg.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 157), source.msg);
        }
        return json;
    }
}
