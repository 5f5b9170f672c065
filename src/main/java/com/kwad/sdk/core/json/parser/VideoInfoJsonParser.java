/*
 * Maps a VideoInfo's two string fields to and from a JSONObject under the JsonParser2 contract.
 * fromJson and toJson cast the generic JsonModel and hand off to the private static parseFields
 * and buildJson. Reading fills the model in place. Writing extends the caller's object, or a new
 * one, and leaves out empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.components.core.video.model.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonParser2 {
  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast throws ClassCastException if a model of another type is passed in.
    parseFields((VideoInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((VideoInfo) jsonModel, jsonObject);
  }

  private static void parseFields(VideoInfo info, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    info.primaryValue = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 252));
    // optString yields the text "null" for a JSON null value and "" for a missing key, so both
    // cases end up as an empty string.
    if (JSONObject.NULL.toString().equals(info.primaryValue)) {
      info.primaryValue = "";
    }
    info.secondaryValue = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 231));
    if (JSONObject.NULL.toString().equals(info.secondaryValue)) {
      info.secondaryValue = "";
    }
  }

  private static JSONObject buildJson(VideoInfo info, JSONObject jsonObject) {
    // When no target is given, a fresh object is created. Otherwise keys are added to the caller's
    // object, which is also the return value.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String primaryValue = info.primaryValue;
    if (!(primaryValue == null || primaryValue.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 35), info.primaryValue);
    }
    String secondaryValue = info.secondaryValue;
    if (!(secondaryValue == null || secondaryValue.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 175), info.secondaryValue);
    }
    return jsonObject;
  }
}
