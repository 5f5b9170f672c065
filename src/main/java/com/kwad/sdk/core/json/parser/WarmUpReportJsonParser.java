/*
 * Converts a WarmUpReportMessage to and from JSON. fromJson casts the model and copies seven
 * fields out of the object, and toJson writes them back into a supplied or new JSONObject. Missing
 * numeric keys read as zero, except the download status, which has its own fallback. String fields
 * turn the JSON null text into empty strings. On output the download status is always written,
 * while zero numbers and null or empty strings are left out.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WarmUpReportJsonParser implements JsonParser2 {
  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((WarmUpReportMessage) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJson((WarmUpReportMessage) jsonModel, jsonObject);
  }

  private static void parseFields(WarmUpReportMessage message, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt with a fallback: the second argument parses a decoded string into an int on every
    // call and is returned when the key is absent or not numeric. A non-numeric decoded string
    // would throw NumberFormatException before the lookup runs.
    message.downloadStatus = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 207), new Integer(StringDecodeKt.decodeString(new byte[]{}, 9)).intValue());
    message.resourceType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 230));
    message.resourceKey = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 100));
    if (JSONObject.NULL.toString().equals(message.resourceKey)) {
      message.resourceKey = "";
    }
    message.url = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 236));
    if (JSONObject.NULL.toString().equals(message.url)) {
      message.url = "";
    }
    message.localItems = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 154));
    if (JSONObject.NULL.toString().equals(message.localItems)) {
      message.localItems = "";
    }
    message.configItems = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 161));
    if (JSONObject.NULL.toString().equals(message.configItems)) {
      message.configItems = "";
    }
    // freeDisk is read as a long, so values beyond the int range keep their magnitude. A missing
    // key gives 0.
    message.freeDisk = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 157));
  }

  private static JSONObject buildJson(WarmUpReportMessage message, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Unlike every other field here, the download status has no zero check and is written even
    // when it is 0.
    JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 225), message.downloadStatus);
    if (message.resourceType != 0) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 141), message.resourceType);
    }
    String resourceKey = message.resourceKey;
    if (!(resourceKey == null || resourceKey.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 78), message.resourceKey);
    }
    String url = message.url;
    if (!(url == null || url.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 9), message.url);
    }
    String localItems = message.localItems;
    if (!(localItems == null || localItems.equals(""))) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 36), message.localItems);
    }
    String configItems = message.configItems;
    if (!(configItems == null || configItems.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 85), message.configItems);
    }
    if (message.freeDisk != 0) {
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 157), message.freeDisk);
    }
    return jsonObject;
  }
}
