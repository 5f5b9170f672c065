/*
 * Maps NameJsHandler.NameParams, which carries a single name string, to and from a JSONObject
 * under a key produced by decodeString. Reading turns a missing key or a JSON null into an empty
 * string. Writing omits a null or empty name, so the result can be an object with no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.NameJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.stringcodec.runtime.support.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardNameJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readName((NameJsHandler.NameParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeName((NameJsHandler.NameParams) model, json);
    }

    private static void readName(NameJsHandler.NameParams nameParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string for a missing key and the text "null" for a JSON null;
        // the next check clears that text.
        nameParams.name = json.optString(StringDecodeKt.decodeString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(nameParams.name)) {
            nameParams.name = "";
        }
    }

    /**
     * With a null argument a new object is made; otherwise the caller's object is filled and
     * returned.
     */
    private static JSONObject writeName(NameJsHandler.NameParams nameParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = nameParams.name;
        if (name != null && !name.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 91), nameParams.name);
        }
        return json;
    }
}
