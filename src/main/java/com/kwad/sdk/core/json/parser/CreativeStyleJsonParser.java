/*
 * Maps a CreativeStyleData's creative id and ad style to and from JSON through JsonParser2. Unlike
 * the other parsers here, reading supplies explicit fallback values, themselves decoded strings
 * parsed into numbers, and writing always puts both fields whether zero or not.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class CreativeStyleJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // Any model that is not CreativeStyleData makes this cast throw ClassCastException.
        parseFields((com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyleData) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJsonObject((com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyleData) jsonmodel, jsonobject);
    }

    private static void parseFields(com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyleData creativestyledata, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // Keys and default values are stored encoded and decoded at runtime
        creativestyledata.creativeId = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 193),
                new Long(NativeStringDecoder.decodeString(new byte[]{}, 134)).longValue());
        // Both fallback strings are parsed by the Long or Integer constructor on every call, even
        // when the key exists, and a NumberFormatException from that parse would escape this
        // method.
        creativestyledata.adStyle = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 111),
                new Integer(NativeStringDecoder.decodeString(new byte[]{}, 40)).intValue());
    }

    private static JSONObject toJsonObject(com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyleData creativestyledata, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Written with no default check, so a zero id or style still produces its key.
        JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 109), creativestyledata.creativeId);
        JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 252), creativestyledata.adStyle);
        return jsonobject;
    }
}
