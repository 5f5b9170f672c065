/*
 * Reads and writes the templateId of TemplateInfo2 as a JSONObject string; parseJson fills the
 * model, and toJson builds a new object or extends the one it is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TemplateInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        TemplateInfo2 templateinfo2 = (TemplateInfo2) jsonmodel;
        if (jsonobject == null) {
            return;
        } else {
            templateinfo2.templateId = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 117));
            // optString returns the text "null" for a JSON null value, and that text becomes an
            // empty string.
            if (JSONObject.NULL.toString().equals(templateinfo2.templateId)) {
                templateinfo2.templateId = "";
            }
            return;
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        TemplateInfo2 templateinfo2 = (TemplateInfo2) obj;
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty templateId is left out, so a missing key round-trips to the empty
        // string.
        if (templateinfo2.templateId != null && !templateinfo2.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 97), templateinfo2.templateId);
        }
        return json;
    }

}
