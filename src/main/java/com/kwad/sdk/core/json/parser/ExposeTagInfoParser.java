/*
 * Reads and writes the single text field of AdStyleInfo.ExposeTagInfo as JSON for JsonParser2,
 * casting the model in readJson and writeJson before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel m, JSONObject o) {
        parseFields((AdStyleInfo.ExposeTagInfo) m, o);
    }

    @Override
    public final JSONObject writeJson(JsonModel m, JSONObject o) {
        return toJson((AdStyleInfo.ExposeTagInfo) m, o);
    }

    private static void parseFields(AdStyleInfo.ExposeTagInfo target, JSONObject json) {
        if (json == null) {
            return;
        }

        target.text = json.optString(StringDecodeKt.decodeString(new byte[]{}, 142));
        // A JSON null comes back from optString as "null" and is stored as an empty string, the
        // same value a missing key yields.
        if (JSONObject.NULL.toString().equals(target.text)) {
            target.text = "";
        }
    }

    private static JSONObject toJson(AdStyleInfo.ExposeTagInfo source, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A null or empty text writes nothing, so reading the result back gives an empty string
        // again.
        if (source.text != null && !source.text.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 69), source.text);
        }
        return json;
    }
}
