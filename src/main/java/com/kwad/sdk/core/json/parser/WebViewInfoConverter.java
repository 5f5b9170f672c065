/*
 * Copies the three string fields of a WebViewInfo (url, title, params) between the model and a
 * JSONObject. parseJson and toJson cast the JsonModel and delegate to the static helpers. Reading
 * stores "" for missing keys and for values equal to the JSONObject.NULL text. Writing adds only
 * non-null, non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any model that is not a WebViewInfo throws ClassCastException.
        readFields((WebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewInfo) jsonModel, jSONObject);
    }

    private static void readFields(WebViewInfo webViewInfo, JSONObject jSONObject) {
        // A null object leaves all three fields untouched.
        if (jSONObject == null) {
            return;
        }
        webViewInfo.url = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 148));
        // A JSON null or a literal "null" ends up as "", and title and params get the same
        // treatment.
        if (JSONObject.NULL.toString().equals(webViewInfo.url)) {
            webViewInfo.url = "";
        }
        webViewInfo.title = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(webViewInfo.title)) {
            webViewInfo.title = "";
        }
        // params is read as plain text with optString, so a nested object or array would be stored
        // as its string form.
        webViewInfo.params = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(webViewInfo.params)) {
            webViewInfo.params = "";
        }
    }

    private static JSONObject writeFields(WebViewInfo webViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewInfo.url;
        // Empty or null values are skipped for url, title and params alike.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 50), webViewInfo.url);
        }
        String str2 = webViewInfo.title;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 233), webViewInfo.title);
        }
        String str3 = webViewInfo.params;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 189), webViewInfo.params);
        }
        // Returns the caller's JSONObject, or the one created above when none was supplied.
        return jSONObject;
    }
}
