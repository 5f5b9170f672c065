/*
 * Packages batches of dispatch events for upload as the event-log client's ClientConfig.
 * buildRequestBody turns a list of events into one JSON body: a device and app header built by
 * buildRequestJson, the event array, a fixed value and the current time. encode or armorEncode
 * then gzips that body and encrypts it in a way chosen by the sdkTypeVersion that
 * getSdkTypeVersion reports. The single INSTANCE keeps state across calls: the resolved connection
 * type, and the last non-zero duration and count read from a batch's first event, which every
 * later header reuses. Upload interval, batch size, domains and headers come from settings and
 * routing helpers.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.eventlog.api.ClientConfig;
import com.bytedance.sdk.component.eventlog.api.DispatchEvent;
import com.bytedance.sdk.component.eventlog.api.net.RequestBuilder;
import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.panglearmor.ArmorEncryptor;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.PackageQueryUtils;
import com.bytedance.sdk.openadsdk.config.DeviceJsonUtils;
import com.bytedance.sdk.openadsdk.core.AdTimingStore;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceFingerprint;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.info.AppInfo;
import com.bytedance.sdk.openadsdk.core.settings.SettingsProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestBuilder implements ClientConfig {
  /**
   * The constructor is private, so every caller shares this one instance and the networkType,
   * cachedTimestamp and cachedCount values it accumulates.
   */
  public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();
  /**
   * Holds the result of getConnectionType; once it is non-empty it is never refreshed, so a later
   * switch between Wi-Fi and mobile is not reflected in headers.
   */
  private String networkType;
  /**
   * Both start at 0 and are overwritten only by non-zero values in cacheTimestamps, so a header
   * can carry values from an earlier batch.
   */
  private long cachedTimestamp;
  private int cachedCount;
  
  private AdRequestBuilder()
  {
  }
  
  /**
   * Only one of the three branches contributes a prefix, and Build.VERSION.INCREMENTAL is appended
   * after any of them. If any step throws, building stops and the text appended so far is
   * returned, which may be an empty string.
   */
  public static String getRomInfo() {
    StringBuilder sb = new StringBuilder();
    try {
      if (DeviceFingerprint.hasRomProperty()) {
        sb.append(StringDecodeKt.decode(new byte[]{}, 246));
      } else if (DeviceFingerprint.isCustomRom()) {
        sb.append(StringDecodeKt.decode(new byte[]{}, 253));
      } else {
        String vValue = DeviceFingerprint.getSystemVersion();
        if (DeviceFingerprint.isSpecialRom(vValue)) {
          sb.append(NativeStringDecoder.decodeString(new byte[]{}, 204));
        }
        
        // When the system version is empty, only INCREMENTAL follows, with no separator in front
        // of it.
        if (!TextUtils.isEmpty(vValue)) {
          sb.append(vValue);
          sb.append(StringDecodeKt.decode(new byte[]{}, 163));
        } 
      } 
      sb.append(Build.VERSION.INCREMENTAL);
    } catch (Throwable ignored) {
    
    } 
    return sb.toString();
  }
  
  /**
   * Uses the raw offset, so daylight saving is ignored, and integer division truncates toward
   * zero: +05:30 (19,800,000 ms) gives 5 and -03:30 gives -3. The result is clamped to the range
   * -12..12, so a +14 zone reports 12.
   */
  public static int getTimeZoneHours() {
    int vZoneOffset = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
    
    if (vZoneOffset < -12) {
      vZoneOffset = -12;
    }
    if (vZoneOffset > 12) {
      return 12;
    }
    return vZoneOffset;
  }
  
  @Override 
  public int getSdkTypeVersion() {
    // Reports 4 when armor encryption is enabled in settings and 3 otherwise; encode and
    // armorEncode use ArmorEncryptor only for values greater than 3.
    return SdkContext.getSettings().isArmorEncryptEnabled()?4:3;
  }
  
  /**
   * Matches only the exact DisplayMetrics density constants. In-between densities such as 420 or
   * 560 dpi are not rounded to the nearest bucket and get the default label.
   */
  public static String getDensityBucket(int dpi) 
  {
    switch (dpi) {
      case DisplayMetrics.DENSITY_LOW:
        return StringDecodeKt.decode(new byte[]{}, 159);
      case DisplayMetrics.DENSITY_MEDIUM:
        return StringDecodeKt.decode(new byte[]{}, 234);
      case DisplayMetrics.DENSITY_HIGH:
        return NativeStringDecoder.decodeString(new byte[]{}, 91);
      case DisplayMetrics.DENSITY_XHIGH:
        return StringDecodeKt.decode(new byte[]{}, 40);
      case DisplayMetrics.DENSITY_XXHIGH:
        return StringDecodeKt.decode(new byte[]{}, 140);
      case DisplayMetrics.DENSITY_XXXHIGH:
        return NativeStringDecoder.decodeString(new byte[]{}, 53);
      default:
        return NativeStringDecoder.decodeString(new byte[]{}, 38);
    } 
  }
  
  @Override public RequestBuilder createRequestBuilder() {
    // Each call creates a new builder pointed at the upload URL that settings hold at that moment.
    return new DefaultRequestBuilder(SettingsProvider.getInstance().getSettings().getLogUploadUrl());
  }
  @Override public boolean isDebug() {
    return SdkConstants.isDebug();
  }
  @Override public long getUploadInterval() {
    // A negative setting or Integer.MAX_VALUE counts as unset and falls back to 5000; zero is
    // passed through unchanged.
    long value = SdkContext.getSettings().getEventUploadInterval();
    if (value < 0L || value == 2147483647L) {
      value = 5000L;
    }
    return value;
  }
  @Override public int getMaxBatchSize() {
    // Same rule as the interval: a negative value or Integer.MAX_VALUE becomes 10, and 0 is kept.
    int value = SdkContext.getSettings().getEventBatchSize();
    if (value < 0 || value == 2147483647) {
      value = 10;
    }
    return value;
  }
  /**
   * Encrypts only when gzip produced bytes, ArmorEncryptor is available and the version is above
   * 3. Every other case returns null, so unlike encode there is no fallback encoding. An
   * encryption failure is reported to EventReporter with code 3 and -1 before the null is
   * returned.
   */
  @Override public byte[] armorEncode(JSONObject jsonObject, int sdkTypeVersion) {
    byte[] gzipData = gZip(jsonObject);
    if (gzipData != null && ArmorEncryptor.isAvailable() && sdkTypeVersion > 3) {
      byte[] encrypted = ArmorEncryptor.getInstance().encrypt(gzipData);
      if (encrypted == null) {
        EventReporter.getInstance().reportIdTime(3, -1L, NativeStringDecoder.decodeString(new byte[]{}, 0));
      }
      return encrypted;
    } 
    return null;
  }
  @Override public String getUploadTypeParams() {
    return AdRouteUtils.getTypeParams(NativeStringDecoder.decodeString(new byte[]{}, 215));
  }
  /**
   * Holds a single user-agent entry; if building it throws, null is returned rather than an empty
   * object.
   */
  @Override public JSONObject getExtraHeaders() {
    JSONObject jsonObject = new JSONObject();
    try {
      String ua2 = DeviceInfo2.getUserAgent();
      jsonObject.put(StringDecodeKt.decode(new byte[]{}, 235), ua2);
    } catch (Exception e) {
      jsonObject = null;
    }
    return jsonObject;
  }
  
  /**
   * Wi-Fi is checked first, so it wins when both checks would pass; when neither passes or a check
   * throws, the third label is returned.
   */
  public String getConnectionType(Context context) {
    try {
      if (DeviceInfo.isWifiConnected(context)) {
        return NativeStringDecoder.decodeString(new byte[]{}, 100);
      }
      if (DeviceInfo.isMobileConnected(context)) {
        return StringDecodeKt.decode(new byte[]{}, 112);
      }
    } catch (Throwable th) {}
    return StringDecodeKt.decode(new byte[]{}, 245);
  }
  @Override public String getDomain() {
    // getDomain and getBackupDomain return the same cached domain.
    return AdRouteUtils.getCachedDomain();
  }
  
  
  /**
   * Returns null only for a null object. When a write fails, the error is logged and the buffer's
   * current contents are still returned instead of null.
   */
  private byte[] gZip(JSONObject jSONObj) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
    if (jSONObj == null) {
      return null;
    }
    GZIPOutputStream gos = null;
    try {
      gos = new GZIPOutputStream(bos);
      // String.getBytes() here uses the platform default charset.
      gos.write(jSONObj.toString().getBytes());
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    } finally {
      if (gos != null) {
        try {
          // Closing finishes the deflater and writes the GZIP trailer into bos, so reading bos
          // before this point would give an unfinished stream.
          gos.close();
        } catch (IOException iOException) {
          LogUtils.printStackTrace(iOException);
        } 
      }
    } 
    return bos.toByteArray();
  }
  
  @SuppressLint("HardwareIds")
  private JSONObject buildRequestJson(List<DispatchEvent> events, boolean hasLaunch, boolean isHighFrequent) {
    JSONObject deviceJson = new JSONObject();
    Context ctx = SdkContext.getContext();
    try {
      // These keys are added only when buildRequestBody found a launch-named event in the batch.
      if (hasLaunch) {
        deviceJson.put(StringDecodeKt.decode(new byte[]{}, 133), SdkConstants.SDK_VERSION);
        deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 45), AppInfo.getAppId());
        deviceJson.put(StringDecodeKt.decode(new byte[]{}, 110), AppInfo.getDeviceInfo());
        deviceJson.put(StringDecodeKt.decode(new byte[]{71, 110, 115, 97, 102, 66, 86, 77, 79, 119, 61, 61, 10}, 237), AdRouteUtils.getPackageName2());
        
        deviceJson.put(StringDecodeKt.decode(new byte[]{}, 106), Locale.getDefault().getCountry());
        
        deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 35), Calendar.getInstance().getTimeZone().getID());
        // getOffset includes daylight saving and is divided by 1000 into seconds, so a +02:00
        // summer zone gives 7200. The tzHours value below uses the raw offset in hours instead.
        deviceJson.put(StringDecodeKt.decode(new byte[]{120, 76, 55, 106, 103, 101, 43, 51, 49, 104, 104, 77, 10}, 70), Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000);
        ArrayList<String> pkgLst = PackageQueryUtils.queryPackageNames(ctx, NativeStringDecoder.decodeString(new byte[]{}, 28));
        // Only the first package returned by the query is sent; a null or empty result adds no
        // key.
        if (pkgLst != null && !pkgLst.isEmpty()) {
          deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 241), pkgLst.get(0));
        }
        deviceJson.put(StringDecodeKt.decode(new byte[]{66, 109, 77, 84, 98, 81, 120, 100, 73, 100, 87, 87, 108, 99, 77, 47, 10}, 78), AdRouteUtils.getCachedVersionCode());
      }
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 52), AdRouteUtils.getUserAgentOrLoad());
      DeviceJsonUtils.appendDeviceInfo(ctx, deviceJson);
      
      deviceJson.put(StringDecodeKt.decode(new byte[]{120, 98, 88, 83, 115, 99, 121, 87, 55, 83, 73, 61, 10}, 205), DeviceInfo2.getModel());
      deviceJson.put(StringDecodeKt.decode(new byte[]{}, 192), DeviceIdManager.getDeviceId(false));
      deviceJson.put(StringDecodeKt.decode(new byte[]{'h', '+', 'O', '+', 'w', 'K', 'z', '5', 't', 'G', 'k', 's', 'M', 'n', 'O', 'D', 'p', 'I', 'A', '=', '\n'}, 75), SdkConstants.SDK_VERSION);
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{-16, -100, -21, -127, -32, -80, -3, 32, 101, 123, 58, -54, -19, -55}, 196), StringDecodeKt.decode(new byte[]{52, 99, 47, 57, 51, 117, 102, 51, 49, 81, 61, 61, 10}, 243));
      deviceJson.put(StringDecodeKt.decode(new byte[]{72, 50, 119, 120, 84, 67, 104, 106, 70, 116, 83, 97, 10}, 227), SdkConstants.isDebug());
      // Nested object holding two address values under a single key.
      JSONObject addr = new JSONObject();
      addr.put(NativeStringDecoder.decodeString(new byte[]{}, 242), DeviceInfo.getCachedAddress((String) null));
      addr.put(StringDecodeKt.decode(new byte[]{}, 148), DeviceInfo.getMacAddress());
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 130), addr);
      deviceJson.put(StringDecodeKt.decode(new byte[]{}, 128), DeviceInfo2.getDeviceType());
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 21), isHighFrequent?1:0);
      int tzHours = getTimeZoneHours();
      deviceJson.put(StringDecodeKt.decode(new byte[]{57, 74, 51, 121, 109, 117, 105, 53, 120, 81, 115, 61, 10}, 92), tzHours);
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 102), AppStateUtils.getAppState(ctx));
      deviceJson.put(StringDecodeKt.decode(new byte[]{}, 209), StringDecodeKt.decode(new byte[]{100, 120, 108, 47, 65, 71, 99, 119, 82, 103, 61, 61, 10}, 131));
      deviceJson.put(StringDecodeKt.decode(new byte[]{'v', '8', 'y', 'R', '6', 'o', 'f', 'L', 'q', 'm', 'g', 'n', 'J', 'Q', '=', '=', '\n'}, 42), Build.VERSION.RELEASE);
      deviceJson.put(StringDecodeKt.decode(new byte[]{}, 228), Build.VERSION.SDK_INT);
      // The connection type is only resolved once and then reused
      if (TextUtils.isEmpty(networkType)) {
        networkType = getConnectionType(ctx);
      }
      deviceJson.put(StringDecodeKt.decode(new byte[]{'l', 'v', 'O', 'H', '4', '4', 'j', 'T', 'n', 'k', 'E', 'Y', 'B', 'F', 'M', '=', '\n'}, 105), networkType);
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 101), DeviceInfo2.getOperator());
      deviceJson.put(StringDecodeKt.decode(new byte[]{90, 65, 70, 49, 69, 88, 111, 104, 98, 75, 88, 51, 43, 113, 90, 98, 10}, 240), Build.BRAND);
      deviceJson.put(StringDecodeKt.decode(new byte[]{'6', 'o', '/', '7', 'n', '/', 'S', 'v', '4', 'i', 'R', 'l', 'Z', 'y', 'D', 'f', '9', 't', '/', 'J', 'K', '9', 'k', 'k', '9', 'A', '=', '=', '\n'}, 215), Build.MANUFACTURER);
      
      deviceJson.put(StringDecodeKt.decode(new byte[]{'/', 'p', '/', 'z', 'm', 'e', 'S', '7', 'z', 'g', 'A', '=', '\n'}, 217), Locale.getDefault().getLanguage());
      // Sent as height, then a separator, then width.
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 192), ScreenUtils2.getScreenHeight(ctx) + StringDecodeKt.decode(new byte[]{}, 202) + ScreenUtils2.getScreenWidth(ctx));
      // The bucket label and the raw dpi are both sent, so a 420 dpi device sends the default
      // label together with 420.
      deviceJson.put(StringDecodeKt.decode(new byte[]{103, 117, 117, 97, 53, 52, 80, 99, 116, 48, 77, 72, 68, 108, 75, 52, 109, 97, 101, 56, 10}, 203), getDensityBucket(ScreenUtils2.getDensityDpi(ctx)));
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 225), ScreenUtils2.getDensityDpi(ctx));
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 37), DeviceInfo2.getUserAgent());
      int rqParamCode = ReportUtils.getRequestParamCode(events, ComponentRegistry.lookup(NativeStringDecoder.decodeString(new byte[]{}, 69)));
      // A non-zero code is stored as a string; otherwise a fixed value is written from the other
      // branch.
      if (rqParamCode != 0) {
        deviceJson.put(StringDecodeKt.decode(new byte[]{}, 21), String.valueOf(rqParamCode));
      } else {
        deviceJson.put(StringDecodeKt.decode(new byte[]{}, 235), StringDecodeKt.decode(new byte[]{}, 50));
      }
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 155), getRomInfo());
      deviceJson.put(StringDecodeKt.decode(new byte[]{'b', 'R', '1', 'q', 'O', 'F', 'E', 'N', 'd', 'g', '=', '=', '\n'}, 23), Build.CPU_ABI);
      deviceJson.put(StringDecodeKt.decode(new byte[]{'Y', 'h', 'd', '8', 'H', 'X', 'E', 'Q', 'c', 'b', '/', 't', '6', 'L', 't', 'O', '\n'}, 240), DeviceInfo2.getCpuInfo());
      // cacheTimestamps runs just before this method in buildRequestBody, so these reflect the
      // current batch's first event when it held non-zero values and an earlier batch otherwise.
      deviceJson.put(StringDecodeKt.decode(new byte[]{}, 157), cachedCount);
      deviceJson.put(StringDecodeKt.decode(new byte[]{}, 186), cachedTimestamp);
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{-66, -47, -80, -36, -72, -29, -82, 105, 40, 42, 127, -109, -70, -105, -112}, 185), DeviceInfo.getBatteryLevel());
      float brightness = DeviceInfo.getScreenBrightness();
      // Rounds brightness up to one decimal: 0.43 becomes ceil(4.3) = 5, then 0.5.
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{-13, -112, -32, -120, -27, -75, -8, 49, 99, 102, 51, -62, -2}, 148), Math.ceil(brightness * 10.0F) / 10.0D);
      // The flag is inverted: 1 means the screen is not on.
      int isScreenLock = DeviceInfo.isScreenOn() ? 0 : 1;
      deviceJson.put(StringDecodeKt.decode(new byte[]{101, 81, 112, 88, 75, 85, 73, 79, 101, 98, 102, 53, 121, 112, 100, 111, 82, 103, 61, 61, 10}, 34), isScreenLock);
      if (ctx != null) {
        deviceJson.put(NativeStringDecoder.decodeString(
            new byte[]{-28, -117, -2, -99, -7, -88, -37, 20, 107, 100, 62, -58, -32, -60, -61, 56}, 44), AppInfo.getMetaDataJson(ctx));
      }
      // Sent as a string, and only when the stored timing is positive.
      if (AdTimingStore.getAdTiming() > 0L) {
        deviceJson.put(NativeStringDecoder.decodeString(new byte[]{99, 0, 112, 24, 117, 37, 68, -121, -56, -48, -67, 80, 113, 86, 81}, 194), String.valueOf(AdTimingStore.getAdTiming()));
      }
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 209), DeviceInfo2.getInstallTime());
      deviceJson.put(StringDecodeKt.decode(new byte[]{}, 174), DeviceInfo2.getBootTime());
      deviceJson.put(NativeStringDecoder.decodeString(new byte[]{-38, -69, -41, -123, -18, -65, -55, 7, 120, 103, 48, -37, -6, -47, -33}, 205), StringDecodeKt.decode(new byte[]{}, 199));
    } catch (Throwable currentJson) {
      LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 64),
              currentJson.getMessage());
    }
    return deviceJson;
  }
  
  @Override public String getBackupDomain() {
    return AdRouteUtils.getCachedDomain();
  }
  /**
   * A null or empty list gives null. cacheTimestamps runs before the header is built so the header
   * sees this batch's values. Events keep their list order in the array; only launch-named events
   * get the launch state attached. A JSONException gives null, but buildRequestJson handles its
   * own errors and never raises one here.
   */
  @Override public JSONObject buildRequestBody(List<DispatchEvent> events, boolean isHighFrequent) {
    if (events == null || events.isEmpty()) {
      return null;
    }
    JSONObject requestBody = new JSONObject();
    try {
      cacheTimestamps(events.get(0));
      JSONArray eventsArray = new JSONArray();
      boolean hasLaunchEvent = false;
      Iterator<DispatchEvent> iterator = events.iterator();
      while (iterator.hasNext()) {
        DispatchEvent event = iterator.next();
        JSONObject eventJson = event.toJson();
        String name = eventJson.optString(StringDecodeKt.decode(new byte[]{}, 213));
        if (TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 73), name)) {
          // The flag only records that a launch event was present; every launch event still
          // receives the launch state.
          if (!hasLaunchEvent) {
            hasLaunchEvent = true;
          }
          eventJson.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 228),
              AppStateUtils.getLaunchState(SdkContext.getContext()));
        }
        eventsArray.put(eventJson);
      }
      
      requestBody.put(StringDecodeKt.decode(new byte[]{}, 167),
          buildRequestJson(events, hasLaunchEvent, isHighFrequent));
      requestBody.put(NativeStringDecoder.decodeString(new byte[]{}, 210), eventsArray);
      requestBody.put(StringDecodeKt.decode(new byte[]{}, 150),
          NativeStringDecoder.decodeString(new byte[]{}, 125));
      requestBody.put(NativeStringDecoder.decodeString(new byte[]{}, 75),
          System.currentTimeMillis());
      return requestBody;
    } catch (JSONException e) {
      LogUtils.logDebug(e.getMessage());
    } 
    return null;
  }
  
  /**
   * Returns null only when the JSON is null. Above version 3 it uses ArmorEncryptor without
   * checking isAvailable, and reports a null result with code 3 and -1. Otherwise the whole gzip
   * buffer is passed to TTEncryptUtils.a.
   */
  @Override public byte[] encode(JSONObject jsonObject, int sdkTypeVersion) {
    byte[] gzipData = gZip(jsonObject);
    if (gzipData == null) {
      return null;
    }
    if (sdkTypeVersion > 3) {
      byte[] encrypted = ArmorEncryptor.getInstance().encrypt(gzipData);
      if (encrypted == null) {
        EventReporter.getInstance().reportIdTime(3, -1L, NativeStringDecoder.decodeString(new byte[]{}, 208));
      }
      return encrypted;
    } 
    return TTEncryptUtils.a(gzipData, gzipData.length);
  }
  @Override public boolean isEventReportEnabled() {
    return GlobalConfig.getInstance().isEventReportEnabled();
  }
  @Override public JSONObject signBody(JSONObject jsonObject) {
    // Delegates to HashUtils2.signJson and returns its result unchanged.
    return HashUtils2.signJson(jsonObject);
  }
  
  // Keeps the last non-zero timestamp and count parsed from the first event
  private void cacheTimestamps(DispatchEvent firstEvent) {
    // A null event leaves both cached values untouched.
    if (firstEvent == null) {
      return;
    }
    JSONObject json = firstEvent.toJson();
    // The params string comes from a nested object when it is present and from the top level
    // otherwise, defaulting to "" when the key is absent.
    JSONObject data = json.optJSONObject(StringDecodeKt.decode(new byte[]{}, 38));
    String eventParamsStr = data != null
        ? data.optString(NativeStringDecoder.decodeString(new byte[]{}, 196), "")
        : json.optString(StringDecodeKt.decode(new byte[]{}, 54), "");
    long ts = AdRouteUtils.getCachedDurationOf(eventParamsStr);
    int cnt = AdRouteUtils.getTypeCode(eventParamsStr);
    // A zero result counts as missing and keeps the previous value: a cached 1200 stays 1200 when
    // the new event yields 0.
    cachedTimestamp = ts == 0L ? cachedTimestamp : ts;
    cachedCount = cnt == 0 ? cachedCount : cnt;
  }
}
