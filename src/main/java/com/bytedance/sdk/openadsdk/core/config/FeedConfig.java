/*
 * Reads an optional nested JSON object of feed settings, and the object's mere presence marks the
 * instance enabled. An AdModel2 carries the instance; getConfig returns null for any other AdModel
 * subtype, so static accessors give 0 or an empty string for such models. Timeout values go
 * through setTimeout, which keeps them within 1..300. writeTo writes the fields back as a nested
 * object only for an enabled instance.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class FeedConfig {
   private int minCount;
   private int maxCount;
   private int delay;
   private String title;
   private String subtitle;
   private String description;
   private String url;
   private String iconUrl;
   private int timeout;
   private boolean enabled;
   private int retryCount;
   private int limit;
   private int intervalSeconds;

   /**
    * With a null json or a missing nested object, enabled stays false, ints stay 0 and strings
    * stay null. So a model that holds such an instance returns null from the string getters rather
    * than the empty string used when no config exists.
    */
   public FeedConfig(JSONObject json) {
      if (json != null) {
         JSONObject config = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 180));
         if (config != null) {
            // Set from the presence of the nested object alone, whatever keys it contains.
            this.enabled = true;
            // A missing key gives 60, and setTimeout then replaces any value outside 1..300. For
            // example, 500 or 0 become 60, while 120 is kept.
            int timeout = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 252), 60);
            this.setTimeout(timeout);
            this.title = config.optString(NativeStringDecoder.decodeString(new byte[]{}, 191));
            // These two default to -1 when the key is missing, while the getters return 0 when
            // there is no config at all.
            this.minCount = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 233), -1);
            this.maxCount = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 43), -1);
            this.subtitle = config.optString(NativeStringDecoder.decodeString(new byte[]{}, 56));
            this.description = config.optString(StringDecodeKt.decodeString(new byte[]{}, 204));
            this.url = config.optString(NativeStringDecoder.decodeString(new byte[]{}, 54));
            this.iconUrl = config.optString(NativeStringDecoder.decodeString(new byte[]{}, 205));
            // optInt without a fallback returns 0 for a missing or non-numeric value, so these
            // four fields default to 0.
            this.retryCount = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 241));
            this.intervalSeconds = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 28));
            this.delay = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 45));
            this.limit = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 102));
         }
      }
   }

   /**
    * An AdModel that is not an AdModel2 is treated like a missing config.
    */
   private static FeedConfig getConfig(AdModel adModel) {
      if (adModel == null) {
         return null;
      } else {
         return adModel instanceof AdModel2 ? ((AdModel2) adModel).getFeedConfig() : null;
      }
   }

   public static boolean isEnabled(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.isEnabled() : false;
   }

   public static int getTimeout(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      // This is 0 for a disabled instance, because setTimeout only runs when the nested object
      // exists.
      return config != null ? config.timeout : 0;
   }

   public static int getDelay(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.delay : 0;
   }

   public static int getLimit(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.limit : 0;
   }

   public static String getTitle(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.title : "";
   }

   public static String getIconUrl(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.iconUrl : "";
   }

   public static String getDescription(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.description : "";
   }

   public static String getSubtitle(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.subtitle : "";
   }

   public static int getMinCount(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.minCount : 0;
   }

   public static int getMaxCount(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.maxCount : 0;
   }

   public static String getUrl(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.url : "";
   }

   public static int getIntervalSeconds(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.intervalSeconds : 0;
   }

   public static int getRetryCount(AdModel adModel) {
      FeedConfig config = getConfig(adModel);
      return config != null ? config.retryCount : 0;
   }

   /**
    * A disabled instance leaves json untouched, and any exception is swallowed. The nested object
    * is put into json last, so json is only changed when every field was added.
    */
   public void writeTo(JSONObject json) {
      if (this.enabled) {
         try {
            JSONObject config = new JSONObject();
            config.put(StringDecodeKt.decodeString(new byte[]{}, 54), this.timeout);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 244), this.title);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 154), this.minCount);
            config.put(StringDecodeKt.decodeString(new byte[]{}, 90), this.maxCount);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 158), this.subtitle);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 26), this.description);
            config.put(StringDecodeKt.decodeString(new byte[]{}, 18), this.url);
            config.put(StringDecodeKt.decodeString(new byte[]{}, 184), this.iconUrl);
            config.put(StringDecodeKt.decodeString(new byte[]{}, 71), this.delay);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 112), this.limit);
            config.put(StringDecodeKt.decodeString(new byte[]{}, 23), this.retryCount);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 192), this.intervalSeconds);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 159), config);
         } catch (Exception ignored) {
            ;
         }
      }
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * The constructor also stores its timeout through here, so every stored timeout lies in 1..300.
    */
   public void setTimeout(int timeout) {
      // Values outside 1..300 fall back to 60
      if (timeout <= 0 || timeout > 300) {
         timeout = 60;
      }

      this.timeout = timeout;
   }
}
