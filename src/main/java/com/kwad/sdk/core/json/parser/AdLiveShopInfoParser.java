/*
 * Converts a live-shop item (status, title, url, price) between AdLiveItemShopInfo and a
 * JSONObject for JsonParser2. Parsing reads the status as an int and the three strings with
 * optString, turning JSONObject.NULL's text into an empty string. Serialising writes only a
 * non-zero status and non-empty strings, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdLiveShopInfoParser
    implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // The cast limits this parser to AdLiveItemShopInfo models. Other types throw
    // ClassCastException.
    parseFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
  }

  private static void parseFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo jsonModel, JSONObject json) {
    // A null object leaves all four fields unchanged.
    if (json == null)
      return;
    // optInt gives 0 for a missing key or a value that cannot be read as an int.
    jsonModel.status = json.optInt(NativeStringDecoder.decode(new byte[]{}, 31));
    jsonModel.title = json.optString(NativeStringDecoder.decode(new byte[]{}, 177));
    // The same replacement applies to url and price. Each becomes an empty string if its text
    // equals JSONObject.NULL's string form.
    if (JSONObject.NULL.toString().equals(jsonModel.title))
      jsonModel.title = "";
    jsonModel.url = json.optString(StringDecodeKt.decode(new byte[]{}, 213));
    if (JSONObject.NULL.toString().equals(jsonModel.url))
      jsonModel.url = "";
    jsonModel.price = json.optString(NativeStringDecoder.decode(new byte[]{}, 122));
    if (JSONObject.NULL.toString().equals(jsonModel.price))
      jsonModel.price = "";
  }

  private static JSONObject writeFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo jsonModel, JSONObject json) {
    // The caller's object is filled in place when given, and a new JSONObject is created only when
    // it is null.
    if (json == null)
      json = new JSONObject();
    // Status 0 is treated as unset and not written. Any other value, including a negative one, is
    // written.
    if (jsonModel.status != 0)
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 177), jsonModel.status);
    // For example, a title of "" and a url of "x" produce only the url key.
    if (jsonModel.title != null && !jsonModel.title.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 129), jsonModel.title);
    if (jsonModel.url != null && !jsonModel.url.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 52), jsonModel.url);
    if (jsonModel.price != null && !jsonModel.price.equals(""))
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 94), jsonModel.price);
    return json;
  }
}
