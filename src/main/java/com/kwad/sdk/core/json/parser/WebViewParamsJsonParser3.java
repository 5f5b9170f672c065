/*
 * Copies the single string value of a WebViewParams to and from JSON. fromJson and toJson cast the
 * generic model and call the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewParamsHandler.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewParamsJsonParser3 implements JsonParser2 {
  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((WebViewParams) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((WebViewParams) jsonModel, jsonObject);
  }

  private static void parseFields(WebViewParams params, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    params.value = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 220));
    // optString returns a JSON null as the text "null", which is mapped to an empty string. A
    // missing key already gives an empty string.
    if (JSONObject.NULL.toString().equals(params.value)) {
      params.value = "";
    }
  }

  private static JSONObject buildJson(WebViewParams params, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String value = params.value;
    // Nothing is written for a null or empty value, so the returned object may be empty.
    if (!(value == null || value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 177), params.value);
    }
    return jsonObject;
  }
}
