/*
 * Maps the JsHandlerPayload of BaseJsParams, which holds three string fields, to and from a
 * JSONObject under the JsonParser2 contract. Each read uses optString, which yields an empty
 * string for a missing key, and then clears the literal text produced for a JSON null. Each write
 * puts a field only when it is neither null nor empty. An object written and parsed again
 * therefore has empty strings where it had null or empty ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.BaseJsParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class JsHandlerSerializer implements JsonParser2 {
    private static void parseFields(BaseJsParams.JsHandlerPayload jsHandlerPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives an empty string, and a JSON null gives the text "null", which the
        // next line turns into an empty string; the same pair of steps repeats for data and
        // callback.
        jsHandlerPayload.action = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(jsHandlerPayload.action)) {
            jsHandlerPayload.action = "";
        }
        // data is read as a string, so a nested object or array stored under its key comes back as
        // its JSON text rather than as a structure.
        jsHandlerPayload.data = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(jsHandlerPayload.data)) {
            jsHandlerPayload.data = "";
        }
        jsHandlerPayload.callback = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(jsHandlerPayload.callback)) {
            jsHandlerPayload.callback = "";
        }
    }

    private static JSONObject toJson(BaseJsParams.JsHandlerPayload jsHandlerPayload, JSONObject jSONObject) {
        // When a target is given, keys go into it, overwriting any with the same name, and that
        // object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty both mean absent here, matching parseFields, which maps a missing key
        // back to an empty string.
        if (jsHandlerPayload.action != null && !jsHandlerPayload.action.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 136), jsHandlerPayload.action);
        }
        if (jsHandlerPayload.data != null && !jsHandlerPayload.data.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 229), jsHandlerPayload.data);
        }
        if (jsHandlerPayload.callback != null && !jsHandlerPayload.callback.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 102), jsHandlerPayload.callback);
        }
        return jSONObject;
    }

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        // Any other JsonModel type fails here with ClassCastException.
        parseFields((BaseJsParams.JsHandlerPayload) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((BaseJsParams.JsHandlerPayload) jsonModel, jSONObject);
    }
}
