/*
 * Carries a WebViewState's status and progress ints between the model and a JSONObject through
 * JsonParser2. Reading fills both fields from the object, and writing emits only the non-zero
 * ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewStateParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if the model is not a WebViewState.
        parseFields((WebViewState)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((WebViewState)jsonmodel, jsonobject);
    }

    private static void parseFields(WebViewState webviewstate, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt gives 0 for a missing key; a numeric string is parsed, and a fractional number is
        // truncated.
        webviewstate.status = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 197));
        webviewstate.progress = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 97));
    }

    private static JSONObject toJson(WebViewState webviewstate, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero is treated as unset, so a progress of 0 is dropped and reads back as 0 anyway.
        if (webviewstate.status != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 176), webviewstate.status);
        }
        if (webviewstate.progress != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 96), webviewstate.progress);
        }
        // Returns the object passed in, or the new one made when it was null.
        return jsonobject;
    }
}
