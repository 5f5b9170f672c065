/*
 * Moves a WebViewLoadMsg's page address, int state and three text fields (interval, failure
 * reason, cost time) between the model and a JSONObject. fromJson fills the cast model in place.
 * It returns early on a null object and leaves the fields as they were. toJson adds non-empty
 * strings and a non-zero state to a supplied or new object and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonParser implements JsonParser2 {
  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((WebViewLoadMsg) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((WebViewLoadMsg) jsonModel, jsonObject);
  }

  private static void parseFields(WebViewLoadMsg msg, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    msg.url = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 12));
    if (JSONObject.NULL.toString().equals(msg.url)) {
      msg.url = "";
    }
    // A missing or non-numeric state reads as 0, which buildJson then leaves out.
    msg.state = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 206));
    msg.interval = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 202));
    if (JSONObject.NULL.toString().equals(msg.interval)) {
      msg.interval = "";
    }
    msg.failReason = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 124));
    if (JSONObject.NULL.toString().equals(msg.failReason)) {
      msg.failReason = "";
    }
    // costTime and interval are kept as strings, so optString returns a numeric JSON value as its
    // text form.
    msg.costTime = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 96));
    if (JSONObject.NULL.toString().equals(msg.costTime)) {
      msg.costTime = "";
    }
  }

  private static JSONObject buildJson(WebViewLoadMsg msg, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String url = msg.url;
    if (!(url == null || url.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 54), msg.url);
    }
    // A state of 0 is treated as unset and is not written.
    if (msg.state != 0) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 128), msg.state);
    }
    String interval = msg.interval;
    if (!(interval == null || interval.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 174), msg.interval);
    }
    String failReason = msg.failReason;
    if (!(failReason == null || failReason.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 234), msg.failReason);
    }
    String costTime = msg.costTime;
    if (!(costTime == null || costTime.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 172), msg.costTime);
    }
    return jsonObject;
  }
}
