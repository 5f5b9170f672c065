/*
 * Converts one live message item, holding a user name and content text, between its model and a
 * JSONObject for JsonParser2. Parsing reads both strings with optString and replaces
 * JSONObject.NULL's text with an empty string. Serialising writes each string only when it is
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdLiveMessageItemParser
    implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // Casts to the nested item type, so passing any other model throws ClassCastException.
    parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, json);
  }

  private static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo jsonModel, JSONObject json) {
    // With a null object, both fields keep whatever they held before.
    if (json == null)
      return;
    jsonModel.userName = json.optString(StringDecodeKt.decode(new byte[]{}, 113));
    // A missing key already gives an empty string from optString. This check also catches text
    // equal to JSONObject.NULL's string form.
    if (JSONObject.NULL.toString().equals(jsonModel.userName))
      jsonModel.userName = "";
    jsonModel.content = json.optString(NativeStringDecoder.decode(new byte[]{}, 82));
    if (JSONObject.NULL.toString().equals(jsonModel.content))
      jsonModel.content = "";
  }

  private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo jsonModel, JSONObject json) {
    // The given object is reused and returned, and a new one is made only when it is null.
    if (json == null)
      json = new JSONObject();
    // A null or empty name is skipped. An item with both fields empty therefore serialises to an
    // object with no keys.
    if (jsonModel.userName != null && !jsonModel.userName.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 242), jsonModel.userName);
    if (jsonModel.content != null && !jsonModel.content.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 170), jsonModel.content);
    return json;
  }
}
