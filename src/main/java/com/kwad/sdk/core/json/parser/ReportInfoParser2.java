/*
 * Maps the one string field of ReportInfo, value, to and from JSON; readJson and writeJson cast
 * the model and call parseFields and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ReportInfoParser2 implements JsonParser2 {
    @Override
    public final void readJson(JsonModel m, JSONObject o) {
        parseFields((ReportInfo) m, o);
    }

    @Override
    public final JSONObject writeJson(JsonModel m, JSONObject o) {
        return toJson((ReportInfo) m, o);
    }

    private static void parseFields(ReportInfo source, JSONObject json) {
        // A null object leaves value as it was.
        if (json == null) {
            return;
        }

        source.value = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 96));
        // optString turns a JSON null into the text "null", which is replaced with an empty
        // string.
        if (JSONObject.NULL.toString().equals(source.value)) {
            source.value = "";
        }
    }

    private static JSONObject toJson(ReportInfo source, JSONObject json) {
        // Writes into the caller's object when one is given, else into a new one, and returns the
        // object either way.
        if (json == null) {
            json = new JSONObject();
        }

        if (source.value != null && !source.value.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 139), source.value);
        }
        return json;
    }
}
