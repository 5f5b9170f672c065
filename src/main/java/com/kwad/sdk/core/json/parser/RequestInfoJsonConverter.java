/*
 * Copies a WebCardRequest's three string fields between the model and a JSON object. parseJson
 * turns missing values and the text "null" into empty strings, so after a read no field is null.
 * toJson writes a field only when it holds text, so null and "" both produce no key. The supplied
 * object is filled and returned, or a new one when it is null, and the JsonModel is cast, so any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.WebCardHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RequestInfoJsonConverter implements JsonParser2 {
  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
      fillRequestInfoFromJson((WebCardHandler.WebCardRequest)model, json);
   }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
      return requestInfoToJson((WebCardHandler.WebCardRequest)model, json);
   }

  private static void fillRequestInfoFromJson(WebCardHandler.WebCardRequest webCardRequest, JSONObject jsonObject) {
      // A null object leaves all three fields as they were.
      if (jsonObject == null) {
         return;
      }
      // optString gives the text "null" for JSON null values; store those as empty
      webCardRequest.url = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 184));
      // optString returns "" for a missing key, so this check only has to catch the "null" text; a
      // real string value of "null", as in a url of "null", is also emptied.
      if (JSONObject.NULL.toString().equals(webCardRequest.url)) {
         webCardRequest.url = "";
      }
      webCardRequest.method = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 49));
      if (JSONObject.NULL.toString().equals(webCardRequest.method)) {
         webCardRequest.method = "";
      }
      webCardRequest.params = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 49));
      if (JSONObject.NULL.toString().equals(webCardRequest.params)) {
         webCardRequest.params = "";
      }
   }

  private static JSONObject requestInfoToJson(WebCardHandler.WebCardRequest webCardRequest, JSONObject jsonObject) {
      // Passing null makes the method build and return a fresh object; otherwise the caller's
      // object is mutated.
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Example: a url left as "" by a missing key fails this test, so no key is written for it.
      if (!(webCardRequest.url == null || webCardRequest.url.equals(""))) {
         JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 151), webCardRequest.url);
      }
      if (!(webCardRequest.method == null || webCardRequest.method.equals(""))) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 168), webCardRequest.method);
      }
      if (!(webCardRequest.params == null || webCardRequest.params.equals(""))) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 174), webCardRequest.params);
      }
      return jsonObject;
   }
}
