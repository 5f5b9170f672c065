/*
 * Converts AdMatrixInfo.Styles to and from JSON; the only field handled here is a list of
 * MatrixTemplate models. Each template parses itself from one element of a JSON array, and on
 * output the list is passed whole to JsonHelper.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel styles, JSONObject json) {
        fillFromJson((AdMatrixInfo.Styles) styles, json);
    }

    @Override
    public final JSONObject toJson(JsonModel styles, JSONObject json) {
        return writeToJson((AdMatrixInfo.Styles) styles, json);
    }

    private static void fillFromJson(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            return;
        }
        // The old list is dropped before reading, so an absent or non-array value leaves an empty
        // templateList.
        styles.templateList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 156));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                // A non-object element gives null from optJSONObject but still adds a template, so
                // the list length equals the array length; for example, 4 elements in gives 4
                // templates out.
                matrixTemplate.parseJson(jsonArray.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    private static JSONObject writeToJson(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 168), styles.templateList);
        return json;
    }
}
