package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSize;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaSizeParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaSize) model, json);
    }

    private static void readFields(TachikomaSize tachikomaSize, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, and a fractional number is cut down,
        // so 12.7 becomes 12.
        tachikomaSize.height = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 8));
    }

    private static JSONObject writeFields(TachikomaSize tachikomaSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A height of 0 is not written, and a missing key reads back as 0.
        if (tachikomaSize.height != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 139), tachikomaSize.height);
        }
        return json;
    }
}
