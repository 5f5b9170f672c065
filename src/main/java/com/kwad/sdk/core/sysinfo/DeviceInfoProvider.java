/*
 * Builds a device profile string from an ordered key/value map that is filled on the first getInfo
 * call and reused on later calls. fillInfo gathers ABI, memory, screen, locale, network,
 * dark-mode, device-level and memory-pressure values plus fixed decoded entries. buildInfoString
 * joins each pair with decoded separators. The prefix flag decides whether a decoded string is put
 * at the front of the info and which of two decoded headers is returned. The user agent comes from
 * WebSettings and is cached in an instance field.
 */
package com.kwad.sdk.core.sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.components.view.ViewUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.AppUtils2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public final class DeviceInfoProvider implements InfoProvider {
   /**
    * Set by the first successful WebSettings lookup; it stays null after a failed lookup, so the
    * next call tries again.
    */
   private String cachedUserAgent;
   /**
    * Static, so it is shared by all instances and overwritten on every getCurrentLanguage call.
    */
   private static Locale defaultLocale;
   /**
    * LinkedHashMap keeps insertion order, so the output follows fillInfo's order; a repeated put
    * replaces the value but keeps the entry's first position.
    */
   private Map<String, String> infoMap = new LinkedHashMap<>();
   private boolean prefixEnabled = true;

   /**
    * For each entry it appends a decoded lead separator, the key, a decoded separator and the
    * value; an empty map yields an empty builder.
    */
   private StringBuilder buildInfoString() {
      StringBuilder builder = new StringBuilder();
      Iterator<Map.Entry<String, String>> iterator = this.infoMap.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         builder.append(StringDecodeKt.decodeString(new byte[0], 21));
         builder.append(entry.getKey());
         builder.append(NativeStringDecoder.decodeString(new byte[0], 195));
         builder.append(entry.getValue());
      }

      return builder;
   }

   /**
    * Takes the first locale of the default LocaleList and falls back to Locale.CHINESE when that
    * entry is null.
    */
   private static String getCurrentLanguage() {
      defaultLocale = LocaleList.getDefault().get(0);
      if(defaultLocale == null) {
         defaultLocale = Locale.CHINESE;
      }

      return defaultLocale.getLanguage();
   }

   /**
    * Caps the value at 524288000 (500 × 1024 × 1024); for example, 600000000 becomes 524288000 and
    * 300000000 is returned unchanged.
    */
   private static long capMemory(long threshold) {
      return threshold > 524288000L?524288000L:threshold;
   }

   // The zero branch is returned as is; the others are scaled by 1024
   private static long getCacheSize(long pss) {
      // Example: pss 600000 gives units 1, so it becomes 300000 × 1024 = 307200000; pss 2000000
      // gives units 3, so it becomes 666666 × 1024 = 682665984.
      long units = pss / 512000L;
      if(units == 0L) {
         return 524288000L;
      } else if(units == 1L) {
         pss /= 2L;
      } else {
         pss /= 3L;
      }

      return pss * 1024L;
   }

   private void fillInfo(Context context) {
      Map<String, String> map = this.infoMap;
      String key = NativeStringDecoder.decodeString(new byte[0], 99);
      String value = NativeStringDecoder.decodeString(new byte[0], 119);
      map.put(key, value);
      this.infoMap.put(NativeStringDecoder.decodeString(new byte[0], 35), StringDecodeKt.decodeString(new byte[0], 11));
      boolean arm64 = AbiUtil.isArm64(context);
      key = StringDecodeKt.decodeString(new byte[0], 208);
      value = String.valueOf(arm64 ? 1 : 0);
      this.infoMap.put(key, value);
      // Shifting right by 20 divides by 1048576, so 8589934592 becomes 8192.
      long totalMemoryMb = DeviceInfoUtils.getTotalMemory(context) >> 20;
      key = NativeStringDecoder.decodeString(new byte[0], 214);
      value = String.valueOf(totalMemoryMb);
      this.infoMap.put(key, value);
      map = this.infoMap;
      key = StringDecodeKt.decodeString(new byte[0], 71);
      value = StringDecodeKt.decodeString(new byte[0], 10);
      map.put(key, value);
      map = this.infoMap;
      key = NativeStringDecoder.decodeString(new byte[0], 120);
      value = NativeStringDecoder.decodeString(new byte[0], 104);
      map.put(key, value);
      this.infoMap.put(StringDecodeKt.decodeString(new byte[0], 22), StringDecodeKt.decodeString(new byte[0], 27));
      map = this.infoMap;
      key = StringDecodeKt.decodeString(new byte[0], 184);
      value = String.valueOf(ViewUtils.getDeviceValue(context));
      map.put(key, value);
      this.infoMap.put(NativeStringDecoder.decodeString(new byte[0], 85), NativeStringDecoder.decodeString(new byte[0], 186));
      // Uses the same decoded key as the earlier put, so the network type replaces that value but
      // keeps the entry in its earlier slot.
      this.infoMap.put(StringDecodeKt.decodeString(new byte[0], 71), getNetworkType(context));
      this.infoMap.put(StringDecodeKt.decodeString(new byte[0], 143), String.valueOf(isLowEndDevice(context)));
      map = this.infoMap;
      key = NativeStringDecoder.decodeString(new byte[0], 59);
      value = String.valueOf(isDarkMode(context));
      map.put(key, value);
      int level = DeviceInfoUtils.getDeviceLevel(context);
      int inRange;
      // Only levels 1 to 14 give 1; zero, negative values and 15 or more give 0.
      if(level > 0 && level < 15) {
         inRange = 1;
      } else {
         inRange = 0;
      }

      map = this.infoMap;
      key = StringDecodeKt.decodeString(new byte[0], 148);
      value = String.valueOf(inRange);
      map.put(key, value);
      map = this.infoMap;
      key = NativeStringDecoder.decodeString(new byte[0], 58);
      value = getCurrentLanguage();
      map.put(key, value);
      map = this.infoMap;
      key = StringDecodeKt.decodeString(new byte[0], 117);
      value = String.valueOf(AppUtils2.getScreenHeight(context));
      map.put(key, value);
      map = this.infoMap;
      key = NativeStringDecoder.decodeString(new byte[0], 213);
      value = String.valueOf(AppUtils2.getScreenWidth(context));
      map.put(key, value);
      map = this.infoMap;
      key = NativeStringDecoder.decodeString(new byte[0], 183);
      value = String.valueOf(AppUtils2.getScreenDensity(context));
      map.put(key, value);
      map = this.infoMap;
      key = NativeStringDecoder.decodeString(new byte[0], 208);
      value = NativeStringDecoder.decodeString(new byte[0], 84);
      map.put(key, value);
      map = this.infoMap;
      key = StringDecodeKt.decodeString(new byte[0], 254);
      value = String.valueOf(isLowMemory(context));
      map.put(key, value);
   }

   /**
    * A null context, a null active network, Wi-Fi and other types each map to their own decoded
    * string.
    */
   private static String getNetworkType(Context context) {
      if(context == null) {
         return NativeStringDecoder.decodeString(new byte[0], 136);
      } else {
         NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
         if(info != null) {
            switch(info.getType()) {
            // Type 0 is ConnectivityManager.TYPE_MOBILE: the subtype name is used, and the type
            // name replaces it when the subtype name is empty.
            case 0:
               String subtypeName = info.getSubtypeName();
               if(TextUtils.isEmpty(subtypeName)) {
                  subtypeName = info.getTypeName();
               }

               return subtypeName;
            // Type 1 is ConnectivityManager.TYPE_WIFI.
            case 1:
               return NativeStringDecoder.decodeString(new byte[0], 169);
            default:
               return NativeStringDecoder.decodeString(new byte[0], 140);
            }
         } else {
            return StringDecodeKt.decodeString(new byte[0], 95);
         }
      }
   }

   private String loadUserAgent(Context context) {
      if(!TextUtils.isEmpty(this.cachedUserAgent)) {
         return this.cachedUserAgent;
      } else if(context == null) {
         return "";
      } else {
         if(TextUtils.isEmpty(this.cachedUserAgent)) {
            try {
               this.cachedUserAgent = WebSettings.getDefaultUserAgent(context);
               return this.cachedUserAgent;
            } catch (Exception e) {
               // After a failure the method falls through and returns the cached value, which is
               // still null here.
               Logger2.printStackTraceOnly(e);
            }
         }

         return this.cachedUserAgent;
      }
   }

   private static int isDarkMode(Context context) {
      int nightMode;
      try {
         // Masks uiMode with UI_MODE_NIGHT_MASK (48); any Throwable, such as one from a null
         // context, reports 0.
         nightMode = context.getResources().getConfiguration().uiMode & 48;
      } catch (Throwable e) {
         Logger2.printStackTraceOnly(e);
         return 0;
      }

      byte result;
      // 32 is UI_MODE_NIGHT_YES. NIGHT_NO and NIGHT_UNDEFINED both give 0.
      if(nightMode == 32) {
         result = 1;
      } else {
         result = 0;
      }

      return result;
   }

   private static int isLowEndDevice(Context context) {
      int result = 1;
      long totalMemory = DeviceInfoUtils.getTotalMemory(context);
      boolean lowEnd;
      // Only an arm64 device with more than 4096 MiB counts as not low-end; arm64 with exactly
      // 4096 MiB still gives 1.
      if(AbiUtil.isArm64(context) && totalMemory >> 20 > 4096L) {
         lowEnd = false;
      } else {
         lowEnd = true;
      }

      if(!lowEnd) {
         result = 0;
      }

      return result;
   }

   // Reports 1 when the system is low on memory or the free memory does not cover threshold plus this process's share
   private static int isLowMemory(Context context) {
      boolean enoughMemory = false;
      ActivityManager activityManager = (ActivityManager)context.getSystemService(NativeStringDecoder.decodeString(new byte[0], 107));
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      // Example: threshold 600000000 is capped to 524288000, and pss 300000 gives 0 units and so
      // 524288000, so availMem must exceed 1048576000 to report 0.
      if(!memoryInfo.lowMemory && memoryInfo.availMem > capMemory(memoryInfo.threshold) + getCacheSize(Debug.getPss())) {
         enoughMemory = true;
      }

      byte result;
      if(enoughMemory) {
         result = 0;
      } else {
         result = 1;
      }

      return result;
   }

   @Override
   public final String getHeader() {
      // Without a prefix the first decoded header is returned; with the prefix enabled the second
      // one replaces it.
      String defaultHeader = NativeStringDecoder.decodeString(new byte[0], 209);
      String header = defaultHeader;
      if(this.prefixEnabled) {
         header = NativeStringDecoder.decodeString(new byte[0], 239);
      }

      return header;
   }

   @Override
   public final String getInfo(Context context) {
      try {
         // The map is filled only while it is empty, so its values are a snapshot from the first
         // call. If fillInfo throws partway, the partly filled map is kept and is not refilled.
         if(this.infoMap.isEmpty()) {
            this.fillInfo(context);
         }

         StringBuilder builder = this.buildInfoString();
         // The builder is fresh on every call, so a change to the prefix flag takes effect on the
         // next call even though the map is cached.
         if(this.prefixEnabled) {
            builder.insert(0, NativeStringDecoder.decodeString(new byte[0], 136));
         }

         String info = builder.toString();
         return info;
      } catch (Throwable e) {
         // Any Throwable, including one from fillInfo or the string building, is logged as a
         // warning and yields an empty string.
         Logger2.w(StringDecodeKt.decodeString(new byte[0], 72), StringDecodeKt.decodeString(new byte[0], 221) + e.getMessage());
         return "";
      }
   }

   @Override
   public final String getUserAgent(Context context) {
      return this.loadUserAgent(context);
   }

   @Override
   public final void setPrefixEnabled(boolean prefixEnabled) {
      this.prefixEnabled = prefixEnabled;
   }
}
