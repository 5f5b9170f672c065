/*
 * Assembles a JSON object of device, system, screen, battery, network and identifier values, and
 * separately collects URL schemes flagged for allowed URLs. Several identifier fields follow one
 * rule: until isTimeout turns true, a stored value from SettingsStore is used; otherwise a fresh
 * value is read from DeviceInfo2 and written back through one PreferenceBatch. The timeout window
 * starts at markStartTime and lasts 60 seconds of elapsed realtime. appendDeviceInfo either
 * computes scheme info synchronously or attaches the stored pending list and refreshes it on the
 * thread pool, with asyncRunning preventing overlapping refreshes.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceExtras;
import com.bytedance.sdk.openadsdk.core.device2.DeviceFingerprint;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.device2.EnvironmentReporter;
import com.bytedance.sdk.openadsdk.core.device2.FlagCache;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.info.AppInfo;
import com.bytedance.sdk.openadsdk.core.permission.PermissionList;
import com.bytedance.sdk.openadsdk.token.TokenManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Holds -1 until markStartTime runs; while it is -1, isTimeout returns false, so cached values
     * stay usable indefinitely.
     */
    private static long startElapsedTime = -1;
    /**
     * Latches once set to true; nothing in this class resets it, so after the first timeout every
     * later build reads fresh values.
     */
    private static boolean timeoutFlag = false;
    /**
     * Volatile so a value loaded on one thread is visible to others; it is loaded lazily by
     * getCachedUserAgent.
     */
    private static volatile String cachedUserAgent;
    /**
     * Set while a background scheme refresh is queued or running; the worker clears it when done.
     */
    private static AtomicBoolean asyncRunning = new AtomicBoolean(false);

    /**
     * Returns the in-memory copy when it is non-empty; otherwise it re-reads
     * SettingsStore.getExtra(null) on every call, so an empty stored result is queried again each
     * time.
     */
    public static String getCachedUserAgent() {
        if (!TextUtils.isEmpty(cachedUserAgent)) return cachedUserAgent;
        cachedUserAgent = SettingsStore.getInstance().getExtra(null);
        return cachedUserAgent;
    }

    /**
     * Exposed so the anonymous runnable in appendDeviceInfo can clear the flag after its refresh.
     */
    public static AtomicBoolean getAsyncRunning() {
        return asyncRunning;
    }

    /**
     * Example: markStartTime at 1,000 ms elapsed and a call at 61,001 ms gives 60,001 > 60000, so
     * it returns true and latches; at exactly 60,000 ms elapsed since start it still returns
     * false.
     */
    public static boolean isTimeout() {
        if (timeoutFlag) return true;

        if (startElapsedTime == -1) {
            return false;
        } else {
            timeoutFlag = SystemClock.elapsedRealtime() - startElapsedTime > 60000;
            return timeoutFlag;
        }
    }

    /**
     * Only the first call records a time; later calls return early. Elapsed realtime is used, so
     * wall-clock changes do not shift the window.
     */
    public static void markStartTime() {
        if (startElapsedTime > -1) return;
        startElapsedTime = SystemClock.elapsedRealtime();
    }

    public static JSONObject getDeviceInfo(Context context, int widgetType) {
        return buildDeviceInfo(context, widgetType);
    }

    /**
     * Fills a new JSONObject field by field; any Throwable is logged and the partly filled object
     * is returned, so a failure midway drops every field after it.
     */
    public static JSONObject buildDeviceInfo(Context context, int widgetType) {
        JSONObject deviceInfo = new JSONObject();
        try {
            // One PermissionList instance is shared by all DeviceInfo2 reads that take it in this
            // build.
            PermissionList state = new PermissionList();

            //是否可以使用存储了区别的缓存
            boolean cachedAvailable = !isTimeout();

            // Collects freshly read values so the cache is written once by commit, after all
            // identifier reads.
            SettingsStore.PreferenceBatch batch = new SettingsStore.PreferenceBatch();
            String cachedValue;
            // Cached branch: a stored empty string becomes null, and Android's JSONObject.put with
            // a null value removes the key, so the field is omitted. Fresh branch: null is stored
            // as "", so the next cached build sees "" and omits the key without reading again.
            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getRequestId()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 7), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getIdentifier(state);
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 33), cachedValue);
                // Converts null to "" before caching so a lookup that found nothing is still
                // recorded as done.
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setRequestId(cachedValue);
            }

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getSecret()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 138), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getOaid();
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 23), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setSecret(cachedValue);
            }

            // The user agent comes only from getCachedUserAgent and is not part of the batch
            // write-back.
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 244), getCachedUserAgent());

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getDeviceModel()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 53), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getImei(state);
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 142), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setDeviceModel(cachedValue);
            }

            // isSpecialType chooses between carrier info and network info under different keys;
            // the same check later gates the accessibility flag.
            if (SettingsStore.getInstance().isSpecialType(widgetType)) {
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 170), DeviceInfo2.getCarrierInfo());
            } else {
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 251), DeviceInfo2.getNetworkInfo(state));
            }

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getManufacturer()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 128), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getManufacturerName(state);
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 111), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setManufacturer(cachedValue);
            }

            // Wall-clock time minus elapsed realtime approximates when elapsed time was zero, e.g.
            // 1,700,000,000,000 - 3,600,000 = 1,699,996,400,000, stored as a string.
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 67), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 245), "" + SystemClock.elapsedRealtime());
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 53), DeviceFingerprint.getCachedFingerprint());
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 39), DeviceFingerprint.getFingerprint());
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 158), DeviceInfo2.getNetworkStatus());

            // cachedAvailable is passed on so the helper can apply the same timeout rule.
            int screenType = com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.getScreenSizeType(context, cachedAvailable);
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 247), screenType);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 123), 1);
            // SDK_INT is stored as a number, while RELEASE is concatenated into a string.
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 241), Build.VERSION.SDK_INT);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 201), "" + Build.VERSION.RELEASE);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 117), Build.MANUFACTURER);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 25), DeviceInfo2.getBrandModel());
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 165), Locale.getDefault().getLanguage());
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 168), com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.getNetworkType());

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getAppId()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 45), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getSimInfo(state);
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 255), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setAppId(cachedValue);
            }

            // Elements 0 and 1 go under separate keys; an array shorter than two would throw and
            // end the build through the outer catch.
            int[] screenSize = ScreenUtils2.getScreenSize(context);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 167), screenSize[0]);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 96), screenSize[1]);

            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 30), DeviceIdManager.getDeviceId(cachedAvailable));

            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 23), DeviceExtras.value);

            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 197), com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.getLanguageTag());
            float brightness = com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.getScreenBrightness();
            // Rounds up to one decimal place: 0.43 gives ceil(4.3) = 5, then 0.5.
            double brightnessDouble = Math.ceil(brightness * 10) / 10;
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 31), brightnessDouble);
            // Inverted encoding: 0 when isScreenOn returns true, 1 when it returns false.
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 185), com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.isScreenOn() ? 0 : 1);

            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 125), AdRouteUtils.getCachedVersionCodeValue());
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 180), AdRouteUtils.getCachedMaxTimes());
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 200), AdRouteUtils.getCachedRetryCount());

            // The cast truncates any fraction, e.g. 57.9 becomes 57.
            int level = (int) com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.BatteryState.getBatteryLevel(context);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 214), level);
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 4), com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.BatteryState.getPlugged(context));
            String domain = AdRouteUtils.getCachedDomain();
            // The stored string is parsed as a long and multiplied by 1024, e.g. "2048" becomes
            // "2097152"; a null or non-numeric value throws, and the outer catch then skips every
            // later field.
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 126), String.valueOf(Long.parseLong(domain) * 1024));
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 140), String.valueOf(AdRouteUtils.getCachedAppId()));
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 166), String.valueOf(AdRouteUtils.getCachedMaxSize()));
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 181), String.valueOf(AdRouteUtils.getCachedTimeout()));
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 135), AdRouteUtils.getCachedLandingType());

            // Added only for types that are not special, the opposite case of the carrier branch
            // above.
            if (!SettingsStore.getInstance().isSpecialType(widgetType)) {
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 69), com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.isAccessibilityEnabled());
            }

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getChannel()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 242), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getSerialNo();
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 183), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setChannel(cachedValue);
            }

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getAndroidId()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 205), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getUptime();
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 177), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setAndroidId(cachedValue);
            }

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getUserId()) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 133), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getUserAgentInfo();
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 33), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setUserId(cachedValue);
            }

            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getTraceId(null)) != null) {
                cachedValue = TextUtils.isEmpty(cachedValue) ? null : cachedValue;
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 119), cachedValue);
            } else {
                cachedValue = DeviceInfo2.getAndroidVersionInfo();
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 231), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setTraceId(cachedValue);
            }

            // Unlike the other cached branches, an empty stored string is put as "" rather than
            // turned into null, so the key stays present.
            if (cachedAvailable && (cachedValue = SettingsStore.getInstance().getSdkVersion()) != null) {
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 143), cachedValue);
            } else {
                cachedValue = AppInfo.getMetaDataJson(context);
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 135), cachedValue);
                cachedValue = cachedValue == null ? "" : cachedValue;
                batch.setSdkVersion(cachedValue);
            }

            // Writes all fresh values in one commit; fields put after this point are never cached
            // here.
            batch.commit();

            cachedValue = ReportUtils.getLastReport();
            deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 137), cachedValue);

            // Uses isEmpty, so an empty stored value falls back to a fresh read, and that fresh
            // value is not written back.
            if (cachedAvailable && !TextUtils.isEmpty(cachedValue = SettingsStore.getInstance().getCachedConfig())) {
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 39), cachedValue);
            } else {
                cachedValue = SdkInfoManager.getInstance().getSdkVersionInfo();
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 218), cachedValue);
            }

            cachedValue = TokenManager.getToken();
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 32), cachedValue);

            long sessionId = com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.getSessionId();
            // -1 means no session value, and the key is then omitted.
            if (sessionId != -1) {
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 189), sessionId);
            }
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 122), com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.getStreamVolume());

            String adInfo = EnvironmentReporter.getAdInfoString();
            // A null result is skipped rather than put, so no key is removed or added.
            if (adInfo != null) {
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 237), adInfo);
            }

            // This inner try catches only the NumberFormatException from parseDouble, putting -1
            // under its own key; other exceptions still reach the outer catch.
            try {
                ConfigStore configStore = ConfigStore.getInstance();
                // The config key is decoded from this fixed byte array, and the default value is
                // decoded separately.
                byte[] keyBytes = new byte[17];
                keyBytes[0] = 120;
                keyBytes[1] = 75;
                keyBytes[2] = 72;
                keyBytes[3] = 86;
                keyBytes[4] = 115;
                keyBytes[5] = 100;
                keyBytes[6] = 113;
                keyBytes[7] = 66;
                keyBytes[8] = 119;
                keyBytes[9] = 81;
                keyBytes[10] = 116;
                keyBytes[11] = 102;
                keyBytes[12] = 86;
                keyBytes[13] = 103;
                keyBytes[14] = 61;
                keyBytes[15] = 61;
                keyBytes[16] = 10;
                double beta = Double.parseDouble(configStore.getString(StringDecodeKt.decode(keyBytes, 60),
                        NativeStringDecoder.decode(new byte[]{}, 99)));
                deviceInfo.put(NativeStringDecoder.decode(new byte[]{}, 209), beta);
            } catch (NumberFormatException ignored) {
                deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 151), -1);
            }

            // Runs last, so privacy fields are added to the same object after all device fields.
            com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.putPrivacyFields(deviceInfo);
        } catch (Throwable e) {
            LogUtils.printException(e);
        }
        return deviceInfo;
    }

    /**
     * 附加 scheme 信息
     *
     * @param json 基础数据
     */
    public static void appendDeviceInfo(JSONObject json, int widgetType) throws JSONException {
        // When shouldShow is false, or no pending list has been stored yet, scheme info is
        // computed synchronously into json. Otherwise any non-empty stored list is attached at
        // once and a background refresh is started.
        if (!RemoteConfigManager.getInstance().shouldShow(widgetType)) {
            putSchemeInfo(json);
            return;
        }
        final JSONArray exposedUrls = SettingsStore.getInstance().getPendingList();
        if (exposedUrls == null) {
            putSchemeInfo(json);
            return;
        }
        if (exposedUrls.length() > 0) {
            json.put(StringDecodeKt.decode(new byte[]{}, 67), exposedUrls);
        }
        // Skips the refresh if one is already queued or running.
        if (asyncRunning.get()) return;
        asyncRunning.set(true);
        ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decode(new byte[]{}, 17)) {
            @Override
            public void run() {
                try {
                    // A null json makes putSchemeInfo store the new list directly on this worker
                    // thread.
                    addSchemeInfo(null);
                } catch (Exception ignored) {
                }
                // Cleared after the refresh, including when addSchemeInfo threw an Exception.
                getAsyncRunning().set(false);
            }
        });

    }

    /**
     * Passing null stores the computed list without writing into any JSON object.
     */
    public static void addSchemeInfo(JSONObject json) throws JSONException {
        putSchemeInfo(json);
    }

    private static void putSchemeInfo(final JSONObject json) throws JSONException {
        final Set<String> allowedUrls = SdkContext.getInstance().getAllowedUrls();
        // With no allowed URLs, nothing is written and the pending list is left unchanged.
        if (allowedUrls == null || allowedUrls.size() <= 0) return;

        Map<String, Boolean> flagMap = FlagCache.getFlags(259200000L);

        final JSONArray allowed = new JSONArray();
        JSONArray blocked = new JSONArray();

        for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
            String url = entry.getKey();
            if (allowedUrls.contains(url)) {
                String scheme = Uri.parse(url).getScheme();
                if (entry.getValue()) {
                    allowed.put(scheme);
                } else {
                    blocked.put(scheme);
                }
            }
        }

        // Empty arrays are not added, so a caller sees a key only when it has at least one scheme.
        if (json != null && allowed.length() > 0) json.put(StringDecodeKt.decode(new byte[]{}, 93), allowed);
        if (json != null && blocked.length() > 0) json.put(NativeStringDecoder.decode(new byte[]{}, 154), blocked);

        // Only the allowed array is stored; blocked schemes go into json alone. With a null json
        // it is stored synchronously, otherwise on the thread pool.
        if (json == null) {
            SettingsStore.getInstance().setPendingList(allowed);
            return;
        }
        ThreadPool.execute(new NamedRunnable(StringDecodeKt.decode(new byte[]{}, 16)) {
            @Override
            public void run() {
                SettingsStore.getInstance().setPendingList(allowed);
            }
        });
    }

    /**
     * widgetType is not used; any Exception yields two empty strings instead of propagating.
     */
    public static String[] getIdentifiers(int widgetType) {
        try {
            boolean cachedAvailable = !isTimeout();
            return com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.resolveAddresses(cachedAvailable);
        } catch (Exception e) {
            return new String[]{"", ""};
        }
    }

    /**
     * type is passed straight to the helper; widgetType is not used.
     */
    public static String resolveValue(String type, int widgetType) {
        return com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.getCachedAddress(type);
    }
}
