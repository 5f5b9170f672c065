/*
 * Maps the message string of a MessageInfo to and from a JSONObject: parseJson fills the model
 * from an object, and toJson writes the string back, leaving the key out when it is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.MessageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class MessageInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        MessageInfo messageinfo = (MessageInfo) jsonmodel;
        if (jsonobject == null) {
            return;
        } else {
            messageinfo.message = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 115));
            // optString yields the text "null" for a JSON null value, so that text is turned back
            // into an empty string; a real string "null" is cleared the same way.
            if (JSONObject.NULL.toString().equals(messageinfo.message)) {
                messageinfo.message = "";
            }
            return;
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        MessageInfo messageinfo = (MessageInfo) obj;
        if (json == null) {
            json = new JSONObject();
        }
        if (messageinfo.message != null && !messageinfo.message.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 234), messageinfo.message);
        }
        return json;
    }

}
