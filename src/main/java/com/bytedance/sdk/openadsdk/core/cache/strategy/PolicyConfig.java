/*
 * Parses a strategy service response into a status code and a map of rule objects keyed by
 * buildKey of a profile id and slot id. AdLoadController looks rules up with the ad id and server
 * token.
 */
package com.bytedance.sdk.openadsdk.core.cache.strategy;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 创建数据封装类
 */
public class PolicyConfig {
  public int code;
  public Map<String, JSONObject> rules;

  public boolean isCodeValid() {
    // True only for codes strictly between 20000 and 100000, so 20000 itself returns false;
    // AdLoadController treats a true result as a failure.
    return code > 20000 && code < 100000;
  }

  public static PolicyConfig fromJson(JSONObject jsonObject) {
    if (jsonObject == null) return null;
    // A missing code reads as 0.
    int code = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 197));

    JSONArray policies = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 198));
    Map<String, JSONObject> rules = new HashMap<>();
    if (policies != null) {
      for (int j = 0; j < policies.length(); j++) {
        JSONObject policy = policies.optJSONObject(j);
        if (policy == null) continue;
        String profileId = policy.optString(NativeStringDecoder.decodeString(new byte[]{}, 30), "");
        String slotId = policy.optString(StringDecodeKt.decodeString(new byte[]{}, 172), "");
        // Entries that lack either id produce a null key and are dropped; when two entries share a
        // key, the later one wins.
        if (!TextUtils.isEmpty(buildKey(profileId, slotId))) {
          rules.put(buildKey(profileId, slotId), policy);
        }
      }
    }
    PolicyConfig policyConfig = new PolicyConfig();
    policyConfig.rules = rules;
    policyConfig.code = code;
    return policyConfig;
  }

  /**
   * The key is the slot id, then a decoded separator, then the profile id, so the order of the
   * arguments matters; it is null if either id is empty.
   */
  public static String buildKey(String profileId, String slotId) {
    if (TextUtils.isEmpty(profileId) || TextUtils.isEmpty(slotId)) {
      return null;
    }
    StringBuilder builder = CommonUtils.newBuilder(slotId);
    return CommonUtils.appendAndBuild(new byte[]{-107}, 125, builder, profileId);
  }
}
