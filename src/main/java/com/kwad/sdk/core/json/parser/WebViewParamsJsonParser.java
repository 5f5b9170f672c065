/*
 * Moves a web-view JS handler's url and package name between its fields and a JSONObject for the
 * JsonParser2 interface. Missing keys and JSON null both read as empty strings, and null or empty
 * strings are left out when writing, so an empty value comes back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewParamsJsonParser implements JsonParser2 {
    private static void readFields(JsHandlerParams jsHandlerParams, JSONObject jO) {
        if (jO == null) {
            return;
        }
        jsHandlerParams.url = jO.optString(NativeStringDecoder.decodeString(new byte[]{}, 18));
        // optString returns the text "null" for a JSON null, which is turned into an empty string
        // here and again for packageName.
        if (JSONObject.NULL.toString().equals(jsHandlerParams.url)) {
            jsHandlerParams.url = "";
        }
        jsHandlerParams.packageName = jO.optString(StringDecodeKt.decodeString(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.packageName)) {
            jsHandlerParams.packageName = "";
        }
    }

    private static JSONObject writeFields(JsHandlerParams jsHandlerParams, JSONObject jO) {
        // Fields are merged into a caller-supplied object when one is given; only a null argument
        // gets a new JSONObject.
        if (jO == null) {
            jO = new JSONObject();
        }
        if (jsHandlerParams.url != null && !jsHandlerParams.url.equals("")) {
            JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 49), jsHandlerParams.url);
        }
        if (jsHandlerParams.packageName != null && !jsHandlerParams.packageName.equals("")) {
            JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 237), jsHandlerParams.packageName);
        }
        return jO;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsHandlerParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsHandlerParams) jsonModel, jsonObject);
    }
}
