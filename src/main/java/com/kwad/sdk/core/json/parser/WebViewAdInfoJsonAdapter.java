/*
 * Converts a TemplateExtraInfo, which holds a nested AdTemplate and two strings, to and from a
 * JSONObject for JsonParser2. parseJson rebuilds the AdTemplate from a sub-object and reads the
 * strings. A missing or null string is stored as "". toJson writes the template and only the
 * non-empty strings. Key names come from runtime string-decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.template.TemplateExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewAdInfoJsonAdapter implements JsonParser2 {
    private static void readWebViewAdInfo(TemplateExtraInfo templateExtraInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched. With a non-null object, adTemplate is always
        // replaced by a new instance, even if the key is absent.
        if (jSONObject == null) {
            return;
        }
        templateExtraInfo.adTemplate = new AdTemplate();
        // optJSONObject gives null when the key is missing or its value is not an object, and that
        // null is what AdTemplate.parseJson receives.
        templateExtraInfo.adTemplate.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 94)));
        templateExtraInfo.pageTag = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 55));
        // The JSON null value, and the literal string "null", both come back from optString as
        // "null"; this turns them into "", the same result as a missing key. The check for extra
        // below does the same.
        if (JSONObject.NULL.toString().equals(templateExtraInfo.pageTag)) {
            templateExtraInfo.pageTag = "";
        }
        templateExtraInfo.extra = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(templateExtraInfo.extra)) {
            templateExtraInfo.extra = "";
        }
    }

    private static JSONObject writeWebViewAdInfo(TemplateExtraInfo templateExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 54), templateExtraInfo.adTemplate);
        // Strings that are null or "" are omitted, so a read of the result gives "" for them again
        // through optString's missing-key default.
        if (templateExtraInfo.pageTag != null && !templateExtraInfo.pageTag.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 201), templateExtraInfo.pageTag);
        }
        if (templateExtraInfo.extra != null && !templateExtraInfo.extra.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 227), templateExtraInfo.extra);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException unless the model is a TemplateExtraInfo.
        readWebViewAdInfo((TemplateExtraInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeWebViewAdInfo((TemplateExtraInfo) model, jSONObject);
    }
}
