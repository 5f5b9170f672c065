/*
 * Reads and writes the targeting and title fields of AdLabelImpl against a JSONObject for
 * JsonParser2. Both public methods cast the model, so a model of another type fails with
 * ClassCastException. Parsing fills ints and the long with 0 when keys are absent. It turns each
 * string that matches JSONObject.NULL's text into an empty string. Serialising writes only
 * non-default values into the given or a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdLabelParser
    implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((AdLabelImpl) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((AdLabelImpl) jsonModel, json);
  }

  private static void parseFields(AdLabelImpl jsonModel, JSONObject json) {
    // A null object returns before any assignment, so all seven fields keep their previous values.
    if (json == null)
      return;
    jsonModel.thirdAge = json.optInt(StringDecodeKt.decode(new byte[]{}, 169));
    jsonModel.thirdGender = json.optInt(StringDecodeKt.decode(new byte[]{}, 162));
    jsonModel.thirdInterest = json.optString(StringDecodeKt.decode(new byte[]{}, 56));
    // The same check follows each of the five string reads. If a field equals JSONObject.NULL's
    // string form, it becomes an empty string.
    if (JSONObject.NULL.toString().equals(jsonModel.thirdInterest))
      jsonModel.thirdInterest = "";
    jsonModel.prevTitle = json.optString(NativeStringDecoder.decode(new byte[]{}, 6));
    if (JSONObject.NULL.toString().equals(jsonModel.prevTitle))
      jsonModel.prevTitle = "";
    jsonModel.postTitle = json.optString(StringDecodeKt.decode(new byte[]{}, 219));
    if (JSONObject.NULL.toString().equals(jsonModel.postTitle))
      jsonModel.postTitle = "";
    jsonModel.historyTitle = json.optString(StringDecodeKt.decode(new byte[]{}, 158));
    if (JSONObject.NULL.toString().equals(jsonModel.historyTitle))
      jsonModel.historyTitle = "";
    jsonModel.channel = json.optString(NativeStringDecoder.decode(new byte[]{}, 24));
    if (JSONObject.NULL.toString().equals(jsonModel.channel))
      jsonModel.channel = "";
    // optLong yields 0L for a missing key, the same value that writeFields treats as "do not
    // write".
    jsonModel.cpmBidFloor = json.optLong(NativeStringDecoder.decode(new byte[]{}, 159));
  }

  private static JSONObject writeFields(AdLabelImpl jsonModel, JSONObject json) {
    // When the caller passes an object, its existing keys stay, and matching keys are overwritten
    // by the values below.
    if (json == null)
      json = new JSONObject();
    // Zero is treated as unset. A real zero age or gender therefore never appears in the output.
    if (jsonModel.thirdAge != 0)
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 246), jsonModel.thirdAge);
    if (jsonModel.thirdGender != 0)
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 57), jsonModel.thirdGender);
    // Each string field is written only when it is non-null and non-empty. For example, a channel
    // of "" produces no key.
    if (jsonModel.thirdInterest != null && !jsonModel.thirdInterest.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 44), jsonModel.thirdInterest);
    if (jsonModel.prevTitle != null && !jsonModel.prevTitle.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 4), jsonModel.prevTitle);
    if (jsonModel.postTitle != null && !jsonModel.postTitle.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 106), jsonModel.postTitle);
    if (jsonModel.historyTitle != null && !jsonModel.historyTitle.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 144), jsonModel.historyTitle);
    if (jsonModel.channel != null && !jsonModel.channel.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 65), jsonModel.channel);
    // The long is compared against 0L and written as a long value when it is non-zero.
    if (jsonModel.cpmBidFloor != 0L)
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 204), jsonModel.cpmBidFloor);
    return json;
  }
}
