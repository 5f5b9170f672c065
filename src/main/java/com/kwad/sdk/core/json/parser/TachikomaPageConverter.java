/*
 * Moves a PlayerParams url, title and fullScreen flag between the model and JSON. parseJson and
 * toJson cast the JsonModel and call readFields or writeFields. Reading maps missing keys to "" or
 * false and turns JSONObject.NULL text into "". Writing emits only non-empty strings and a true
 * flag, into the supplied JSONObject or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.PlayerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaPageConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of any other type throws ClassCastException.
        readFields((PlayerParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PlayerParams) jsonModel, jSONObject);
    }

    private static void readFields(PlayerParams playerParams, JSONObject jSONObject) {
        // With null input, url, title and fullScreen keep their existing values.
        if (jSONObject == null) {
            return;
        }
        playerParams.url = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 93));
        // The NULL-text check turns a JSON null or a literal "null" into "", and title gets the
        // same treatment.
        if (JSONObject.NULL.toString().equals(playerParams.url)) {
            playerParams.url = "";
        }
        playerParams.title = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(playerParams.title)) {
            playerParams.title = "";
        }
        // A missing or non-boolean entry reads as false.
        playerParams.fullScreen = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 110));
    }

    private static JSONObject writeFields(PlayerParams playerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = playerParams.url;
        // An empty or null url is skipped, the same as title below.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 40), playerParams.url);
        }
        String str2 = playerParams.title;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 182), playerParams.title);
        }
        // false is never written, so output that lacks this key means fullScreen was false.
        if (playerParams.fullScreen) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 114), playerParams.fullScreen);
        }
        return jSONObject;
    }
}
