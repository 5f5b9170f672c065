/*
 * Converts the EndTopToolBarInfo model nested in AdStyleInfo.PlayEndInfo to and from JSON.
 * readJson and writeJson cast the model and hand it to parseFields and toJson. Both fields are
 * strings. Reading maps a missing key or a JSON null to an empty string, and writing emits a field
 * only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel m, JSONObject o) {
        parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) m, o);
    }

    @Override
    public final JSONObject writeJson(JsonModel m, JSONObject o) {
        return toJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) m, o);
    }

    private static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo target, JSONObject json) {
        // With no input object the target keeps its current values.
        if (json == null) {
            return;
        }

        target.callButtonDescription = json.optString(StringDecodeKt.decodeString(new byte[]{}, 11));
        // optString returns the text "null" for a JSON null value, and that text is replaced with
        // an empty string.
        if (JSONObject.NULL.toString().equals(target.callButtonDescription)) {
            target.callButtonDescription = "";
        }
        target.rewardIconUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(target.rewardIconUrl)) {
            target.rewardIconUrl = "";
        }
    }

    private static JSONObject toJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo source, JSONObject json) {
        // A null json gets a fresh object; a given one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }

        // Skipping null and empty values means a round trip turns a null description into an empty
        // string.
        if (source.callButtonDescription != null && !source.callButtonDescription.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 130), source.callButtonDescription);
        }
        if (source.rewardIconUrl != null && !source.rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 107), source.rewardIconUrl);
        }
        return json;
    }
}
