/*
 * Maps a PageConfig (an int code, a message string and a nested WebViewExtraInfo) to and from a
 * JSONObject, using keys returned by the decodeString helpers. fromJson and toJson cast the
 * generic model and delegate to parseFields and writeFields. The nested object is parsed and
 * written by its own model rather than field by field here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.template.PageConfig;
import com.kwad.sdk.core.webview.handler.template.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewDataParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel obj, JSONObject json) {
        parseFields((PageConfig) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((PageConfig) obj, json);
    }

    /**
     * A null json returns before anything is set, so code, message and extraInfo keep their
     * previous values.
     */
    private static void parseFields(PageConfig obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // code is 0 when the key is missing or not numeric.
        obj.code = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 173));
        obj.message = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 172));
        // A JSON null comes back as the text "null"; keep it empty instead.
        if (JSONObject.NULL.toString().equals(obj.message)) {
            obj.message = "";
        }
        // A new WebViewExtraInfo is created on every non-null parse; if the nested key is missing,
        // parseJson is given null from optJSONObject.
        WebViewExtraInfo webViewExtraInfo = new WebViewExtraInfo();
        obj.extraInfo = webViewExtraInfo;
        webViewExtraInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 251)));
    }

    /**
     * obj must be non-null. code is written only when non-zero and message only when non-empty,
     * while extraInfo is always passed to putModel.
     */
    private static JSONObject writeFields(PageConfig obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.code != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 245), obj.code);
        }
        if (obj.message != null && !obj.message.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 70), obj.message);
        }
        JsonUtils.putModel(json, StringDecodeKt.decodeString(new byte[]{}, 84), obj.extraInfo);
        return json;
    }
}
