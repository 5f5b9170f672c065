/*
 * Converts the single message text of a JS bridge MessageData model to and from JSON. Reading
 * stores an empty string for a missing key or a JSON null. Writing omits the key when the message
 * is null or empty, so both of those read back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsMessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class JsMessageParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((JsMessageHandler.MessageData) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((JsMessageHandler.MessageData) obj, json);
    }

    private static void readFields(JsMessageHandler.MessageData instance, JSONObject json) {
        if (json == null) {
            return;
        }
        instance.message = json.optString(StringDecodeKt.decode(new byte[]{}, 127));
        // optString renders a JSON null as "null". This check maps it to "", so a literal message
        // text of "null" also becomes empty.
        if (JSONObject.NULL.toString().equals(instance.message)) {
            instance.message = "";
        }
    }

    private static JSONObject writeFields(JsMessageHandler.MessageData instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (instance.message != null && !instance.message.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 182), instance.message);
        }
        return json;
    }
}
