/*
 * Reads and writes the single mute flag of a MuteInfo model. A missing key parses as false, and
 * the flag is written only when true, so an unmuted state produces no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.MuteInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((MuteInfo) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((MuteInfo) obj, json);
    }

    private static void readFields(MuteInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts "true" or "false" as strings, ignoring case; any other value
        // gives false.
        instance.mute = json.optBoolean(StringDecodeKt.decode(new byte[]{}, 131));
    }

    private static JSONObject writeFields(MuteInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Nothing is added when mute is false; a null json still yields a new, empty object.
        if (instance.mute) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 114), instance.mute);
        }
        return json;
    }
}
