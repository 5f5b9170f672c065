/*
 * Maps the single encoded string of a SaveParams to and from a JSONObject for JsonParser2. Each
 * public method casts the model to SaveParams and calls a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.actions.SaveFileHandler.SaveParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseWebViewParams((SaveParams) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildWebViewParams((SaveParams) jsonModel,jsonObject);
    }

    /**
     * A null object leaves encoded as it was; otherwise a missing key sets it to the empty string
     * through optString.
     */
    private static void parseWebViewParams(SaveParams saveParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        saveParams.encoded = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 129));
        // a JSON null comes back as the text "null"; keep it as empty
        if (JSONObject.NULL.toString().equals(saveParams.encoded)) {
            saveParams.encoded = "";
        }
    }

    /**
     * Returns the caller's object, or a new one when it is null, and adds the entry only when
     * encoded is neither null nor empty.
     */
    private static JSONObject buildWebViewParams(SaveParams saveParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (!(saveParams.encoded == null || saveParams.encoded.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 85), saveParams.encoded);
        }
        return jsonObject;
    }
}
