/*
 * Reads and writes a WebCloseStatus's boolean interaction flag and int close type as JSON. It
 * casts the generic model and delegates to two private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements JsonParser2 {
  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((WebCloseStatus) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((WebCloseStatus) jsonModel, jsonObject);
  }

  private static void parseFields(WebCloseStatus status, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Missing keys give false and 0. optBoolean also accepts the strings "true" and "false" in any
    // case.
    status.interactSuccess = jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 145));
    status.closeType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 56));
  }

  private static JSONObject buildJson(WebCloseStatus status, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    boolean interactSuccess = status.interactSuccess;
    // Only true is written, and a closeType of 0 is omitted as well. An all-default status
    // therefore yields an empty object or leaves the caller's object untouched.
    if (interactSuccess) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 131), interactSuccess);
    }
    if (status.closeType != 0) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 18), status.closeType);
    }
    return jsonObject;
  }
}
