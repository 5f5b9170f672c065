/*
 * Builds and writes the list of live message items held by AdLiveMessageInfoList. Parsing walks a
 * JSON array and creates one item per element through the item's own parseJson. Serialising puts
 * the whole list under a single key via JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageListParser
    implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // The cast means only AdLiveMessageInfoList models are accepted. Any other model throws
    // ClassCastException.
    parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, json);
  }

  private static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList jsonModel, JSONObject json) {
    // A null object returns before the list is touched, so the existing list survives.
    if (json == null)
      return;
    // The list is replaced on every non-null parse, even when the array key is absent. Earlier
    // items are dropped, and an absent array leaves an empty list rather than null.
    jsonModel.adLiveMessageInfos = new ArrayList();
    JSONArray array = json.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 200));
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo item = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
        // Each element, as returned by optJSONObject, goes to a fresh item, and items are appended
        // in array order. A three-element array gives a list of size three.
        item.parseJson(array.optJSONObject(i));
        jsonModel.adLiveMessageInfos.add(item);
      }
    }
  }

  private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList jsonModel, JSONObject json) {
    if (json == null)
      json = new JSONObject();
    // Unlike the scalar fields in the sibling parsers, the list is written unconditionally, with
    // no null or empty check here.
    JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 227), jsonModel.adLiveMessageInfos);
    return json;
  }
}
