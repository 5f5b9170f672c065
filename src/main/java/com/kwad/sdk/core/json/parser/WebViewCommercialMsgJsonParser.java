/*
 * Serialises a WebViewCommercialMsg to and from JSONObject: its category, tag and key strings, two
 * nested JSON objects, an event id, a double rate and a suffix ratio. fromJson copies each field
 * out with opt getters, which do not throw on a missing key. toJson puts the fields back into a
 * supplied or new object. On input, strings equal to the JSON null text become empty. On output,
 * empty strings and a zero rate are skipped, while the two nested objects are always passed on.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonParser implements JsonParser2 {
  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((WebViewCommercialMsg) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((WebViewCommercialMsg) jsonModel, jsonObject);
  }

  private static void parseFields(WebViewCommercialMsg msg, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    msg.category = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 9));
    if (JSONObject.NULL.toString().equals(msg.category)) {
      msg.category = "";
    }
    msg.tag = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 191));
    if (JSONObject.NULL.toString().equals(msg.tag)) {
      msg.tag = "";
    }
    msg.primaryKey = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 249));
    if (JSONObject.NULL.toString().equals(msg.primaryKey)) {
      msg.primaryKey = "";
    }
    // optJSONObject returns null when the key is missing or the value is not an object, so msg and
    // extraParam may be null after parsing.
    msg.msg = jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 218));
    msg.extraParam = jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 72));
    msg.eventId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 196));
    if (JSONObject.NULL.toString().equals(msg.eventId)) {
      msg.eventId = "";
    }
    // optDouble gives NaN, not 0, when the key is absent or the value is not a number.
    msg.rate = jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 117));
    msg.suffixRatio = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 42));
    if (JSONObject.NULL.toString().equals(msg.suffixRatio)) {
      msg.suffixRatio = "";
    }
  }

  private static JSONObject buildJson(WebViewCommercialMsg msg, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    String category = msg.category;
    if (!(category == null || category.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 75), msg.category);
    }
    String tag = msg.tag;
    if (!(tag == null || tag.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 137), msg.tag);
    }
    String primaryKey = msg.primaryKey;
    if (!(primaryKey == null || primaryKey.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 19), msg.primaryKey);
    }
    // Both nested objects go to JsonUtils.putValue with no null check, so how a null is handled
    // depends on that helper.
    JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 145), msg.msg);
    JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 231), msg.extraParam);
    String eventId = msg.eventId;
    if (!(eventId == null || eventId.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 139), msg.eventId);
    }
    double rate = msg.rate;
    // The rate is compared against 0.0 exactly, so any other value, including a negative one, is
    // written.
    if (rate != 0.0d) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 181), rate);
    }
    String suffixRatio = msg.suffixRatio;
    if (!(suffixRatio == null || suffixRatio.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 26), msg.suffixRatio);
    }
    return jsonObject;
  }
}
