/*
 * Maps a TachikomaInfo3's integer status and type plus a message string to and from JSON. Reading
 * uses optInt, which gives 0 when a key is missing, and optString with the "null" text cleared.
 * Writing leaves out zero integers and null or empty messages, so defaults and missing keys cannot
 * be told apart after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonParser2 {
    private static void parseJson(TachikomaInfo3 tachikomaInfo3, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt truncates a fractional number and parses numeric strings, so "2" gives 2, and
        // anything it cannot parse gives 0.
        tachikomaInfo3.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 0));
        tachikomaInfo3.type = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 251));
        tachikomaInfo3.message = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 71));
        if (JSONObject.NULL.toString().equals(tachikomaInfo3.message)) {
            tachikomaInfo3.message = "";
        }
    }

    private static JSONObject toJson(TachikomaInfo3 tachikomaInfo3, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is written as no key at all, and a reader using optInt gets the same 0
        // back.
        if (tachikomaInfo3.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 228), tachikomaInfo3.status);
        }
        if (tachikomaInfo3.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 45), tachikomaInfo3.type);
        }
        // Null and empty messages are both skipped; parseJson turns either a missing key or a JSON
        // null back into "".
        if (tachikomaInfo3.message != null && !tachikomaInfo3.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 157), tachikomaInfo3.message);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((TachikomaInfo3) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaInfo3) jsonModel, jSONObject);
    }
}
