/*
 * Converts a WebViewCardInfo, made of three strings and an int style, between the model and JSON.
 * The JsonParser2 methods cast and delegate. readFields takes each value with optString or optInt
 * and blanks strings equal to the JSONObject.NULL text. writeFields adds only non-empty strings
 * and a non-zero style to the caller's object, or to a new one. Reading and writing visit the
 * fields in the same order: id, name, style, url.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewCardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewCardConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException for a model that is not a WebViewCardInfo.
        readFields((WebViewCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewCardInfo) jsonModel, jSONObject);
    }

    private static void readFields(WebViewCardInfo webViewCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Null JSON returns early, so the card keeps its previous values.
            return;
        }
        webViewCardInfo.cardId = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 86));
        // A string matching JSONObject.NULL.toString() is stored as "" here and for cardName and
        // cardUrl.
        if (JSONObject.NULL.toString().equals(webViewCardInfo.cardId)) {
            webViewCardInfo.cardId = "";
        }
        webViewCardInfo.cardName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(webViewCardInfo.cardName)) {
            webViewCardInfo.cardName = "";
        }
        // cardStyle becomes 0 when the key is missing or its value is not numeric.
        webViewCardInfo.cardStyle = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 58));
        webViewCardInfo.cardUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(webViewCardInfo.cardUrl)) {
            webViewCardInfo.cardUrl = "";
        }
    }

    private static JSONObject writeFields(WebViewCardInfo webViewCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewCardInfo.cardId;
        // Null and empty strings are not written, for cardName and cardUrl as well.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 195), webViewCardInfo.cardId);
        }
        String str2 = webViewCardInfo.cardName;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 166), webViewCardInfo.cardName);
        }
        int i = webViewCardInfo.cardStyle;
        // A cardStyle of 0 is omitted, matching what optInt returns for an absent key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 248), i);
        }
        String str3 = webViewCardInfo.cardUrl;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 200), webViewCardInfo.cardUrl);
        }
        // Returns the filled object, which is new only when none was passed in.
        return jSONObject;
    }
}
