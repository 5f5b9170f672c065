/*
 * Converts WebParamsHandler.AdWebParams to and from JSON for JsonParser2 through readFields and
 * writeFields. Reading takes a boolean, a string and an int, then a fresh PageConfig that parses
 * its own nested object. Writing skips false, null or empty text, and 0, and always hands
 * pageConfig to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebParamsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.template.PageConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewParamsConverter
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebParamsHandler.AdWebParams)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebParamsHandler.AdWebParams)jsonModel, jsonObject);
    }

    /**
     * A null source returns without changing the model. Otherwise every field is overwritten,
     * falling back to false, "" or 0 when its key is missing.
     */
    private static void readFields(WebParamsHandler.AdWebParams params, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key, and it also accepts the strings "true" and
        // "false".
        params.enabled = jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 174));
        params.text = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 172));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(params.text)) {
            params.text = "";
        }
        params.value = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 24));
        // A new PageConfig replaces the old one on every parse, even when the nested object is
        // absent and optJSONObject yields null.
        params.pageConfig = new PageConfig();
        params.pageConfig.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 209)));
    }

    private static JSONObject writeFields(WebParamsHandler.AdWebParams params, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // false is treated as unset, so only true is ever written.
        if (params.enabled) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 63), params.enabled);
        }
        if (params.text != null && !params.text.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 63), params.text);
        }
        // Zero is skipped, matching the 0 default that optInt gives when the key is missing.
        if (params.value != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 140), params.value);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 144), params.pageConfig);
        return jsonObject;
    }
}
