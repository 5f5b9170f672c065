/*
 * Reads click-related settings from a nested JSON object into one instance, which an AdModel2
 * holds and hands out through getClickConfig. Static accessors take the model, fetch that instance
 * through getConfig, and return a default when the model or its config is null. A few accessors
 * also replace non-positive stored values with 10, and getAdjustedMaxTries can widen the try count
 * with the video duration in mode 1. writeTo builds a nested object from the fields and stores it
 * into a caller-supplied JSON object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickConfig {
   private boolean enabled;
   private int mode;
   private int percentage;
   private int pollInterval;
   private int maxTries;
   private int cacheSize;
   private int cooldown;
   private boolean hasTarget;

   /**
    * With a null json every field keeps its Java default of 0 or false, so pollInterval and
    * maxTries are 0 here; the static getters later turn those into 10.
    */
   public ClickConfig(JSONObject json) {
      if (json != null) {
         JSONObject config = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 33));
         if (config != null) {
            this.pollInterval = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 62), 10);
            this.maxTries = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 115), 10);
            this.cacheSize = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 37), 0);
            this.cooldown = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 122), 0);
            this.enabled = config.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 182), false);
            this.mode = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 221), 0);
            this.percentage = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 31), 0);
         } else {
            // Only these two get positive defaults when the nested object is missing; cacheSize,
            // cooldown, mode, percentage and enabled stay 0 or false.
            this.pollInterval = 10;
            this.maxTries = 10;
         }

         JSONObject target = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 212));
         if (target != null) {
            // optString yields an empty string for a missing key, so a missing key, like a missing
            // object, leaves hasTarget false.
            this.hasTarget = !TextUtils.isEmpty(target.optString(NativeStringDecoder.decodeString(new byte[]{}, 225)));
         }
      }
   }

   /**
    * Every static accessor goes through here, so a null model always leads to that accessor's
    * default.
    */
   private static ClickConfig getConfig(AdModel2 adModel) {
      if (adModel == null) {
         return null;
      } else {
         return adModel.getClickConfig();
      }
   }

   public static boolean isEnabled(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      return config != null ? config.enabled : false;
   }

   public static int getPollInterval(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      if (config == null) {
         return 10;
      } else {
         int pollInterval = config.pollInterval;
         // An explicit 0 or a negative value from the JSON is replaced, e.g. -5 becomes 10.
         return pollInterval > 0 ? pollInterval : 10;
      }
   }

   public static int getMaxTries(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      if (config == null) {
         return 10;
      } else {
         int maxTries = config.maxTries;
         return maxTries > 0 ? maxTries : 10;
      }
   }

   public static int getCacheSize(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      return config != null ? config.cacheSize : 0;
   }

   public static int getCooldown(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      return config != null ? config.cooldown : 0;
   }

   public static boolean hasTarget(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      return config != null ? config.hasTarget : false;
   }

   public static int getPercentage(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      // With no config the default is 25, but a config whose key was missing stores 0 and returns
      // 0.
      return config != null ? config.percentage : 25;
   }

   /**
    * Example in mode 1: duration 45.7 and maxTries 10 give max 45.7, cast to 45, under the cap;
    * duration 90 gives 60. Any other mode returns getMaxTries unchanged.
    */
   public static int getAdjustedMaxTries(AdModel2 adModel) {
      ClickConfig config = getConfig(adModel);
      if (config == null) {
         return 10;
      } else {
         // In mode 1 the video duration can raise the value, capped at 60
         return config.mode == 1 ? Math.min((int)Math.max(VideoPlayInfo.getVideoDuration(adModel), getMaxTries(adModel)), 60) : getMaxTries(adModel);
      }
   }

   /**
    * The nested object is put into json only after all its fields are added, so a JSONException
    * leaves json unchanged and is only logged.
    */
   public void writeTo(JSONObject json) {
      try {
         JSONObject config = new JSONObject();
         config.put(NativeStringDecoder.decodeString(new byte[]{}, 247), this.pollInterval);
         config.put(NativeStringDecoder.decodeString(new byte[]{}, 159), this.maxTries);
         config.put(StringDecodeKt.decodeString(new byte[]{}, 139), this.cacheSize);
         config.put(NativeStringDecoder.decodeString(new byte[]{}, 252), this.cooldown);
         config.put(NativeStringDecoder.decodeString(new byte[]{}, 117), this.enabled);
         config.put(NativeStringDecoder.decodeString(new byte[]{}, 5), this.mode);
         config.put(NativeStringDecoder.decodeString(new byte[]{}, 208), this.percentage);
         json.put(StringDecodeKt.decodeString(new byte[]{}, 119), config);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

   }
}
