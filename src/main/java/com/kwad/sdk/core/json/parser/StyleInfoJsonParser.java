/*
 * Reads and writes the title string of an AdMatrixInfo.StyleInfo, the only field this parser
 * handles.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class StyleInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel styleInfo, JSONObject json) {
        fillFromJson((AdMatrixInfo.StyleInfo) styleInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel styleInfo, JSONObject json) {
        return writeToJson((AdMatrixInfo.StyleInfo) styleInfo, json);
    }

    private static void fillFromJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        styleInfo.title = json.optString(StringDecodeKt.decodeString(new byte[]{}, 36));
        // optString returns a JSON null as the text "null"; it is reset to an empty string, the
        // same value a missing title key gives.
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    private static JSONObject writeToJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = styleInfo.title;
        // A null or empty title adds nothing, so the returned object carries a title key only when
        // there is text.
        if (title != null && !title.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 50), styleInfo.title);
        }
        return json;
    }
}
