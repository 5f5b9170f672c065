/*
 * Maps ABParams fields to and from a JSONObject. The JsonParser2 methods cast the generic model
 * and delegate to two static helpers. Reading uses opt getters, so a missing key leaves 0 for
 * numbers and an empty string for text. Writing skips every field that holds 0, null or an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ABParamsParser
    implements JsonParser2 {

  /**
   * The cast throws ClassCastException if a model of another type is passed in.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((ABParams) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((ABParams) jsonModel, json);
  }

  private static void parseFields(ABParams jsonModel, JSONObject json) {
    // A null object returns at once and leaves every existing field value in place, rather than
    // resetting it.
    if (json == null)
      return;
    jsonModel.videoBlackAreaClick = json.optInt(StringDecodeKt.decode(new byte[]{}, 178));
    jsonModel.videoBlackAreaNewStyle = json.optInt(StringDecodeKt.decode(new byte[]{}, 11));
    jsonModel.drawActionBarTimes = json.optString(StringDecodeKt.decode(new byte[]{}, 42));
    // Text equal to JSONObject.NULL's string form is stored as an empty string, so callers never
    // see that literal.
    if (JSONObject.NULL.toString().equals(jsonModel.drawActionBarTimes))
      jsonModel.drawActionBarTimes = "";
    jsonModel.showVideoAtH5 = json.optInt(NativeStringDecoder.decode(new byte[]{}, 123));
    jsonModel.playableStyle = json.optInt(StringDecodeKt.decode(new byte[]{}, 112));
  }

  private static JSONObject writeFields(ABParams jsonModel, JSONObject json) {
    // A null target gets a fresh object. Otherwise keys are added to the caller's object, which is
    // also the one returned.
    if (json == null)
      json = new JSONObject();
    if (jsonModel.videoBlackAreaClick != 0)
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 81), jsonModel.videoBlackAreaClick);
    if (jsonModel.videoBlackAreaNewStyle != 0)
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 168), jsonModel.videoBlackAreaNewStyle);
    // Null and empty strings are both left out, matching the empty value that parsing produces for
    // an absent key.
    if (jsonModel.drawActionBarTimes != null && !jsonModel.drawActionBarTimes.equals(""))
      JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 248), jsonModel.drawActionBarTimes);
    if (jsonModel.showVideoAtH5 != 0)
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 85), jsonModel.showVideoAtH5);
    if (jsonModel.playableStyle != 0)
      JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 228), jsonModel.playableStyle);
    return json;
  }
}
