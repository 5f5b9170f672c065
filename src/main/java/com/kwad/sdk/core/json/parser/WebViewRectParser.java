package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.template.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewRectParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebViewExtraInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebViewExtraInfo) model, json);
    }

    /**
     * A null json returns at once and leaves the rectangle unchanged.
     */
    private static void readFields(WebViewExtraInfo webViewExtraInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble gives NaN, not 0, when the key is missing or not numeric, for both x and y.
        webViewExtraInfo.x = json.optDouble(NativeStringDecoder.decode(new byte[]{}, 141));
        webViewExtraInfo.y = json.optDouble(NativeStringDecoder.decode(new byte[]{}, 72));
        // Width and height use optInt, so a missing key gives 0 and 320.9 becomes 320.
        webViewExtraInfo.width = json.optInt(NativeStringDecoder.decode(new byte[]{}, 21));
        webViewExtraInfo.height = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 186));
    }

    private static JSONObject writeFields(WebViewExtraInfo webViewExtraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a coordinate left as NaN by reading passes this test and
        // reaches putValue.
        if (webViewExtraInfo.x != 0.0d) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 142), webViewExtraInfo.x);
        }
        if (webViewExtraInfo.y != 0.0d) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 239), webViewExtraInfo.y);
        }
        if (webViewExtraInfo.width != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 112), webViewExtraInfo.width);
        }
        if (webViewExtraInfo.height != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 210), webViewExtraInfo.height);
        }
        return json;
    }
}
