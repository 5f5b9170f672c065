/*
 * Holds one record of timing, display and state values, filled from a JSONObject by fromJson and
 * written out in full by toJson or in reduced form by toCacheJson. Each JSON key comes from a
 * decodeString call at the point of use, so the reader and the two writers each fetch their own
 * keys. Callers read type, status and remark through getters and call isEffective to decide
 * whether the record applies. No shown method changes a field after fromJson fills it.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheInfo {
  private long createTime, updateTime;
  private String name, sourceUrl;
  private boolean enabled;
  private int status;
  private int type;
  private long endTime;
  private String cover;
  private long startTime;
  private long ttl;
  private int sortOrder;
  private long size;
  private String label;
  private String desc;
  private String icon;
  private String extra;
  private String remark;

  /**
   * Returns null for null input. Otherwise each field is read with optLong, optInt, optBoolean or
   * optString, so a missing key yields 0, false or an empty string rather than an exception.
   */
  public static CacheInfo fromJson(JSONObject jObj) {
    if (jObj == null) return null;

    CacheInfo cacheInfo = new CacheInfo();
    cacheInfo.createTime = jObj.optLong(StringDecodeKt.decodeString(new byte[0], 52));
    cacheInfo.name = jObj.optString(NativeStringDecoder.decodeString(new byte[0], 179));
    cacheInfo.sourceUrl = jObj.optString(StringDecodeKt.decodeString(new byte[0], 52));
    cacheInfo.updateTime = jObj.optLong(NativeStringDecoder.decodeString(new byte[0], 145));
    cacheInfo.enabled = jObj.optBoolean(StringDecodeKt.decodeString(new byte[0], 122));
    cacheInfo.status = jObj.optInt(NativeStringDecoder.decodeString(new byte[0], 151));
    cacheInfo.type = jObj.optInt(NativeStringDecoder.decodeString(new byte[0], 105));
    cacheInfo.endTime = jObj.optLong(StringDecodeKt.decodeString(new byte[0], 254));
    cacheInfo.cover = jObj.optString(NativeStringDecoder.decodeString(new byte[0], 135));
    cacheInfo.startTime = jObj.optLong(NativeStringDecoder.decodeString(new byte[0], 202));
    cacheInfo.ttl = jObj.optLong(StringDecodeKt.decodeString(new byte[0], 15));
    cacheInfo.sortOrder = jObj.optInt(StringDecodeKt.decodeString(new byte[0], 14));
    cacheInfo.size = jObj.optLong(StringDecodeKt.decodeString(new byte[0], 113));
    cacheInfo.label = jObj.optString(StringDecodeKt.decodeString(new byte[0], 145));
    cacheInfo.desc = jObj.optString(NativeStringDecoder.decodeString(new byte[0], 44));
    cacheInfo.icon = jObj.optString(StringDecodeKt.decodeString(new byte[0], 155));
    cacheInfo.extra = jObj.optString(NativeStringDecoder.decodeString(new byte[0], 152));
    cacheInfo.remark = jObj.optString(StringDecodeKt.decodeString(new byte[0], 62));
    return cacheInfo;
  }

  public int getType() {
    return type;
  }

  public int getStatus() {
    return this.status;
  }

  public String getRemark() {
    return this.remark;
  }

  /**
   * Writes only createTime, name, sourceUrl, updateTime, type, cover, startTime, ttl, endTime and
   * extra. Enabled, status, sortOrder, size, label, desc, icon and remark are left out, so this
   * output carries neither of the state values that isEffective checks.
   */
  public JSONObject toCacheJson() {
    JSONObject jObj = new JSONObject();
    try {
      jObj.put(StringDecodeKt.decodeString(new byte[0], 8), this.createTime);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 222), this.name);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 34), this.sourceUrl);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 141), this.updateTime);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 34), this.type);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 230), this.cover);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 151), this.startTime);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 102), this.ttl);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 74), this.endTime);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 248), this.extra);
    } catch (JSONException e) {
      LogUtils.logThrowable(e);
    }
    return jObj;
  }

  /**
   * Writes all eighteen fields, including the ones toCacheJson leaves out. On a JSONException it
   * logs the error and returns whatever was put before the failure.
   */
  public JSONObject toJson() {
    JSONObject jObj = new JSONObject();
    try {
      jObj.put(StringDecodeKt.decodeString(new byte[0], 132), this.createTime);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 68), this.name);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 55), this.sourceUrl);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 219), this.updateTime);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 181), this.enabled);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 146), this.status);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 127), this.type);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 244), this.endTime);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 86), this.cover);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 220), this.startTime);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 90), this.ttl);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 231), this.sortOrder);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 237), this.size);
      jObj.put(StringDecodeKt.decodeString(new byte[0], 212), this.label);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 168), this.desc);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 205), this.icon);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 192), this.extra);
      jObj.put(NativeStringDecoder.decodeString(new byte[0], 209), this.remark);
    } catch (JSONException e) {
      LogUtils.logThrowable(e);
    }
    return jObj;
  }

  // Requires enabled with a positive ttl; status 5 always qualifies, status 0 only when checkTime is set.
  public boolean isEffective(boolean checkTime){
    // Both branches require enabled and a ttl above zero. For example, enabled true with ttl 300
    // passes this step, while ttl 0 makes the result false whatever the status.
    boolean effective = this.enabled && this.ttl>0;
    if (checkTime){
      effective = effective && (this.status==0 || this.status==5);
    }else {
      // Without checkTime, status 0 no longer qualifies. With enabled true, ttl 300 and status 0,
      // the result is true when checkTime is set but false here.
      effective = effective && this.status==5;
    }
    return effective;
  }
}
