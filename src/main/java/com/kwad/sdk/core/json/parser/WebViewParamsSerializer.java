/*
 * Maps the four string fields, first through fourth, of a WebResourceHeaders to and from JSON
 * through the JsonParser2 overrides, which cast the JsonModel and call the private static helpers.
 * Each field is read with optString and normalized so that a missing key or a JSON null becomes
 * "". The writer adds only non-empty fields, writing into the passed JSONObject when one is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.cache.model.WebResourceHeaders;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewParamsSerializer implements JsonParser2 {
    private static void fromJson(WebResourceHeaders webViewParams, JSONObject json) {
        // A null json leaves all four fields unchanged.
        if (json == null) {
            return;
        }
        webViewParams.first = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 159));
        // Android's optString turns a JSON null into the text "null". This check, repeated for
        // each field, replaces it with "".
        if (JSONObject.NULL.toString().equals(webViewParams.first)) {
            webViewParams.first = "";
        }
        webViewParams.second = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(webViewParams.second)) {
            webViewParams.second = "";
        }
        webViewParams.third = json.optString(StringDecodeKt.decodeString(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(webViewParams.third)) {
            webViewParams.third = "";
        }
        webViewParams.fourth = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(webViewParams.fourth)) {
            webViewParams.fourth = "";
        }
    }

    /**
     * When all four fields are null or "", no keys are added: the result is a fresh empty
     * JSONObject, or the caller's object unchanged.
     */
    private static JSONObject toJson(WebResourceHeaders webViewParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewParams.first != null && !webViewParams.first.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 224), webViewParams.first);
        }
        if (webViewParams.second != null && !webViewParams.second.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 168), webViewParams.second);
        }
        if (webViewParams.third != null && !webViewParams.third.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 118), webViewParams.third);
        }
        if (webViewParams.fourth != null && !webViewParams.fourth.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 195), webViewParams.fourth);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel object, JSONObject json) {
        // Any other JsonModel subtype fails this cast with ClassCastException.
        fromJson((WebResourceHeaders) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((WebResourceHeaders) object, json);
    }
}
