/*
 * Serializes the statusJson string of StatusJsHandler.StatusParams to and from JSON for
 * JsonParser2; readJson and writeJson cast the model and delegate to parseFields and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.status.StatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardInfoParser4 implements JsonParser2 {
    @Override
    public final void readJson(JsonModel m, JSONObject o) {
        parseFields((StatusJsHandler.StatusParams) m, o);
    }

    @Override
    public final JSONObject writeJson(JsonModel m, JSONObject o) {
        return toJson((StatusJsHandler.StatusParams) m, o);
    }

    private static void parseFields(StatusJsHandler.StatusParams target, JSONObject json) {
        if (json == null) {
            return;
        }

        // statusJson is read with optString, so if the key holds a nested object its JSON text is
        // stored; a missing key gives an empty string.
        target.statusJson = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 251));
        // A JSON null shows up as the text "null" and is stored as an empty string.
        if (JSONObject.NULL.toString().equals(target.statusJson)) {
            target.statusJson = "";
        }
    }

    private static JSONObject toJson(StatusJsHandler.StatusParams source, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A null or empty statusJson is omitted, leaving the caller's object unchanged for this
        // key.
        if (source.statusJson != null && !source.statusJson.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 27), source.statusJson);
        }
        return json;
    }
}
