/*
 * Reads and writes the single actionbar card type field of AdInfo.AdLiveTypeInfo against a
 * JSONObject for JsonParser2. A missing key parses as 0, and 0 is not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdLiveTypeParser
    implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((AdInfo.AdLiveTypeInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((AdInfo.AdLiveTypeInfo) jsonModel, json);
  }

  private static void parseFields(AdInfo.AdLiveTypeInfo jsonModel, JSONObject json) {
    // With a null object the field keeps its previous value, and with a missing key optInt yields
    // 0.
    if (json == null)
      return;
    jsonModel.actionbarCardType = json.optInt(StringDecodeKt.decode(new byte[]{}, 194));
  }

  private static JSONObject writeFields(AdInfo.AdLiveTypeInfo jsonModel, JSONObject json) {
    if (json == null)
      json = new JSONObject();
    // Only a non-zero card type is written, so a default model serialises to an empty object.
    if (jsonModel.actionbarCardType != 0)
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 144), jsonModel.actionbarCardType);
    return json;
  }
}
