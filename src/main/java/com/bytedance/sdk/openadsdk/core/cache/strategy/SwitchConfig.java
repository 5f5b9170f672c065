/*
 * Parses a JSON response into a status code and a map of named on/off switches that
 * ParamPair.filterByFlags checks ads against.
 */
package com.bytedance.sdk.openadsdk.core.cache.strategy;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 创建数据封装类
 */
public class SwitchConfig {
  public int code;
  public Map<String, Boolean> switches;

  public static SwitchConfig fromJson(JSONObject jsonObject) {
    if (jsonObject == null) return null;
    int code = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 238));
    JSONObject switchesObject = jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 82));
    // A missing switches object returns null, and filterByFlags then rejects every ad.
    if (switchesObject == null) return null;
    Iterator<String> keys = switchesObject.keys();
    Map<String, Boolean> switches = new HashMap<>();
    while (keys.hasNext()) {
      String key = keys.next();
      // Values that are not booleans or boolean strings are read as false.
      switches.put(key, switchesObject.optBoolean(key));
    }
    SwitchConfig switchConfig = new SwitchConfig();
    switchConfig.switches = switches;
    switchConfig.code = code;
    return switchConfig;
  }
}
