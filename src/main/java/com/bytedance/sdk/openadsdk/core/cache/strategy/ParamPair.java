/*
 * Turns an ad and its sub-ads into key/value pairs and builds a signed JSON request body from
 * them; it also checks an ad against a SwitchConfig. fromAdInfo builds the list: first a pair of
 * the ad id and scene id, then one pair per sub-ad object. toJson signs each pair through
 * buildRequest and puts them into one array. filterByFlags returns the ad only when its id and
 * every sub-ad key are switched on.
 */
package com.bytedance.sdk.openadsdk.core.cache.strategy;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建数据封装类
 */
public class ParamPair {
  public String key;
  public String value;

  public ParamPair(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public static JSONObject toJson(List<ParamPair> params) {
    // A null list returns null, null entries are skipped, and an empty list yields an object with
    // an empty array.
    if (params == null) return null;
    JSONObject jsonObject = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    for (ParamPair param : params) {
      if (param == null) continue;
      jsonArray.put(buildRequest(param.key, param.value));
    }
    try {
      jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 51), jsonArray);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    return jsonObject;
  }

  /**
   * The signature is the uppercased hash of decoded prefixes with the app key, the time in seconds
   * and the slot id, and the same timestamp is sent. An exception leaves the object part-filled.
   */
  public static JSONObject buildRequest(String appKey, String slotId) {
    JSONObject jsonObject = new JSONObject();
    try {
      int timestamp = (int) (System.currentTimeMillis() / 1000);
      String rand = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 221))
          .append(appKey)
          .append(StringDecodeKt.decodeString(new byte[]{}, 43))
          .append(timestamp)
          .append(StringDecodeKt.decodeString(new byte[]{}, 121))
          .append(slotId)
          .toString();
      String sign = HashUtils.hash(rand).toUpperCase();
      jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 244), appKey);
      jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 169), timestamp);
      jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 148), sign);
      jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 171), slotId);
    } catch (Exception ignored) {
    }
    return jsonObject;
  }

  public static List<ParamPair> fromAdInfo(AdModel2 adInfo) {
    // A null ad returns null. Sub-ad entries that are not objects are skipped, and missing fields
    // become empty strings. Malformed sub-ad JSON throws a RuntimeException here, while
    // filterByFlags logs it and returns null.
    if (adInfo == null) return null;
    List<ParamPair> result = new ArrayList<>();
    ParamPair head = new ParamPair(adInfo.getAdId(), adInfo.getSceneId());
    result.add(head);
    String tail = adInfo.getSubAdsJson();
    if (TextUtils.isEmpty(tail)) return result;
    try {
      JSONArray jsonArray = new JSONArray(tail);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        if (jsonObject == null) continue;
        String key = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 93));
        String value = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 148));
        ParamPair param = new ParamPair(key, value);
        result.add(param);
      }
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    return result;
  }

  public static AdModel2 filterByFlags(SwitchConfig config, AdModel2 adInfo) {
    if (config == null
        || config.switches == null
        || adInfo == null) {
      return null;
    }
    // A missing switch counts as off. Example: with switches {A:true, B:false}, ad A with sub-ad B
    // returns null, and ad A alone is returned.
    Boolean headSwitch = config.switches.get(adInfo.getAdId());
    if (headSwitch == null || !headSwitch) {
      return null;
    }
    String tail = adInfo.getSubAdsJson();
    if (TextUtils.isEmpty(tail)) return adInfo;
    try {
      JSONArray jsonArray = new JSONArray(tail);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        if (jsonObject == null) continue;
        String key = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 109));
        Boolean flag = config.switches.get(key);
        if (flag == null || !flag) return null;
      }
    } catch (JSONException e) {
      LogUtils.logError(e);
      return null;
    }
    return adInfo;
  }
}
