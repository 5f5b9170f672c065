/*
 * Decides which crashes the monitor should handle and how often reports may go out. It does this
 * by matching the stack text of a crash, or of the main thread, against a set of marker strings.
 * init first adds a CrashInterceptor to SdkInitializer. It then initializes SdkInitializer with an
 * AppConfig that builds the base and device parameter maps on demand. Five seconds later it
 * registers a report callback, but only when reporting is enabled and checkReportFrequency allows
 * it. checkReportFrequency persists a delimited list of report timestamps through getCachedRecord
 * and saveRecord, so the rate limit carries across process restarts.
 */
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.network2.NetworkUtils;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.CrashExtras;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.CrashHandler;
import com.bytedance.sdk.openadsdk.core.device2.DeviceFingerprint;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.mp.MpInitializer;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.vf.report2.Callback2;
import com.bytedance.monitor.core.AppConfig;
import com.bytedance.monitor.core.CrashInterceptor;
import com.bytedance.monitor.core.SdkInitializer;
import com.natives.codec.strings.NativeStringDecoder;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class CrashReporter {
    /**
     * The listener is added before SdkInitializer.init is called, and the delayed callback
     * registration is queued last. As a result, the filter is in place by the time the monitor
     * starts.
     */
    private static void initCrashHandling(Context app) {
        SdkInitializer.addListener(new CrashInterceptor() {
            @Override
            public boolean accept(Throwable throwable, Thread thread) {
                try {
                    // Sets the pool's closed flag from MpInitializer.enabled2 before any task is
                    // queued on ThreadPool below.
                    ThreadPoolConfig.INSTANCE.setClosed(MpInitializer.enabled2);
                    if (CrashReporter.handleUncaughtCrash(throwable, null)) {
                        // Runs asynchronously. The thread and throwable are the callback
                        // parameters captured by the anonymous class, so the handler sees the
                        // original crash even though accept has already returned true.
                        ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 28)) {
                            @Override
                            public void run() {
                                CrashHandler.getInstance().handleUncaught(thread, throwable);
                            }
                        });
                        return true;
                    }
                } catch (Throwable ignore) {
                }
                return false;
            }

            @Override
            public boolean isEnabled() {
                // Passes a null throwable, so reportCrash falls back to the main looper thread's
                // current stack. The interceptor therefore counts as enabled only while that stack
                // contains one of the markers.
                try {
                    if (CrashReporter.handleUncaughtCrash(null,
                            Looper.getMainLooper().getThread())) {
                        return true;
                    }
                } catch (Throwable ignore) {
                }
                return false;
            }
        });

        // SecureRandom.nextInt(10) yields 0 to 9, so this flag is true on roughly one init call in
        // ten. It only matters when flag bit 0x1 is clear, as shown in the init call below.
        boolean doCollectPosterior =
                new SecureRandom().nextInt(10) == 0;
        SdkInitializer.init(app.getApplicationContext(), new AppConfig() {
            @Override
            public String getAppKey() {
                return SdkInfoManager.getInstance().getAppKey();
            }

            @Override
            public String getDeviceId() {
                // If no device id is available yet, a fixed decoded constant is returned instead,
                // so the monitor never receives an empty id.
                String did = DeviceInfo2.getDeviceId();
                if (TextUtils.isEmpty(did)) {
                    did = StringDecodeKt.decodeString(new byte[]{}, 183);
                }
                return did;
            }

            @Override
            public List<String> getBlockedHosts() {
                return null;
            }

            @Override
            public String getSecret() {
                return null;
            }

            @Override
            public Map<String, Object> getBaseParams() {
                // A fresh map is built on every call. When the app id is empty, the SDK version
                // code is sent in its place as a string, for example 4200 becomes "4200".
                HashMap<String, Object> result = new HashMap<>();
                String appId = GlobalConfig.getInstance().getAppId();
                if (TextUtils.isEmpty(appId)) {
                    appId = String.valueOf(SdkInfoManager.getInstance().getVersionCode());
                }
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 155), appId);
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 246), NativeStringDecoder.decodeString(new byte[]{}, 128));
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 44), StringDecodeKt.decodeString(new byte[]{}, 186));
                result.put(StringDecodeKt.decodeString(new byte[]{}, 102), SdkConstants.getSdkVersion());
                result.put(StringDecodeKt.decodeString(new byte[]{}, 249), SdkConstants.sdkName);
                return result;
            }

            @Override
            public Map<String, Integer> getCounters() {
                return null;
            }

            @Override
            public Map<String, Object> getDeviceInfo() {
                // Rebuilt on each call, so values that change at runtime are read when the monitor
                // asks for them, such as the network type and the cached version name and code.
                HashMap<String, Object> userInfo = new HashMap<>();
                // The user id falls back to the device id. The entry is omitted entirely when both
                // are empty.
                String userId = SdkInfoManager.getInstance().getUserId();
                if (TextUtils.isEmpty(userId)) {
                    userId = DeviceInfo2.getDeviceId();
                }
                if (!TextUtils.isEmpty(userId)) {
                    userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 149), userId);
                }
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 110),
                        NetworkUtils.getNetworkType2(app));
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 33), SdkInfoManager.getInstance().getVersionCode());
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 164),
                        SdkInfoManager.getInstance().getRegion());
                String cachedVersionName = AdRouteUtils.getCachedVersionName();
                if (!TextUtils.isEmpty(cachedVersionName)) {
                    userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 53), cachedVersionName);
                }
                String cachedVersionCode = AdRouteUtils.getCachedVersionCode();
                if (!TextUtils.isEmpty(cachedVersionCode)) {
                    userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 176), cachedVersionCode);
                    // If the cached code is not numeric (for example "12a"), Integer.valueOf
                    // throws. A 0 entry is then stored instead, and the rest of the map is still
                    // built.
                    try {
                        userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 166),
                                Integer.valueOf(cachedVersionCode));
                    } catch (Exception ignored) {
                        userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 44), 0);
                        ignored.getMessage();
                    }
                }
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 119),StringDecodeKt.decodeString(new byte[]{}, 106));
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 232),SdkConstants.sdkName);
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 229), StringDecodeKt.decodeString(new byte[]{}, 250));
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 106), NativeStringDecoder.decodeString(new byte[]{}, 129));
                // The same app version string is stored under two different keys.
                String v = DeviceInfo2.getAppVersion();
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 97), v);
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 122), v);
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 12), DeviceFingerprint.getCachedFingerprint());
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 112), Build.CPU_ABI);
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 200), Build.BRAND);
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 113), SdkConstants.getSdkVersion());
                userInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 214), Locale.getDefault().getLanguage());
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 58), String.valueOf(Build.VERSION.SDK_INT));
                try {
                    String releaseVersion = Build.VERSION.RELEASE;
                    // Long release strings are cut to their first 10 characters. For example
                    // "11.0.0-custom" becomes "11.0.0-cus", while "13" is kept as is.
                    if (releaseVersion != null && releaseVersion.length() > 10) {
                        releaseVersion = releaseVersion.substring(0, 10);
                    }
                    userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 8), releaseVersion);
                } catch (Exception ignore) {
                }
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 111),
                        DeviceInfo2.getOsVersion());
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 184),
                        String.valueOf(ScreenUtils2.getDensityDpi(app)));
                // Width and height are joined with a decoded separator into a single value, for
                // example 1080, separator, 2400.
                userInfo.put(StringDecodeKt.decodeString(new byte[]{}, 37),
                        ScreenUtils2.getScreenWidth(app)
                                + StringDecodeKt.decodeString(new byte[]{}, 219)
                                + ScreenUtils2.getScreenHeight(app));
                return userInfo;
            }
        }, (SdkContext.getInstance().getFlags() & 0x2) == 0,
                doCollectPosterior && (SdkContext.getInstance().getFlags() & 0x1) == 0);

        // Runs 5000 ms later on the shared handler. It returns early when DeviceInfo reports the
        // device as blocked, so no callback is registered in that case.
        HandlerHolder.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DeviceInfo.isBlocked()) {
                    return;
                }
                boolean reportEnable = SdkContext.getInstance().isReportEnabled();
                boolean checkReportFrequency = checkReportFrequency();
                if (reportEnable && checkReportFrequency) {
                    // Registration happens only when both the reporting switch and the rate limit
                    // pass. Note that checkReportFrequency is evaluated even when reporting is
                    // disabled, and it records a timestamp as a side effect.
                    SdkInitializer.registerCallback(new Callback2() {

                    });
                }
            }
        }, 5000L);
    }

    /**
     * Public entry point used by both interceptor methods. It delegates to reportCrash, which may
     * also add extra crash tags.
     */
    public static boolean handleUncaughtCrash(Throwable exception, Thread thread) {
        return reportCrash(exception, thread);
    }

    public static void init(Context app) {
        initCrashHandling(app);
    }

    /**
     * Rate limiter driven by the custom config string. That string must contain a decoded marker
     * and split into exactly two parts: a window in minutes and a maximum count. Any malformed or
     * missing config returns true, meaning reporting is allowed. The method returns false only
     * when the config forbids reporting or when the stored history is full and recent.
     */
    public static boolean checkReportFrequency() {
        try {
            String result =SdkContext.getInstance().getCustomConfig();
            if (!TextUtils.isEmpty(result) && result.contains(NativeStringDecoder.decodeString(new byte[]{}, 121))) {
                String[] parts = result.split(StringDecodeKt.decodeString(new byte[]{}, 132));
                if (parts.length != 2) {
                    return true;
                }
                String timeParam = parts[0];
                String frequencyParam = parts[1];
                Long timeWindow = -1L;
                Integer maxCount = -1;
                try {
                    // Minutes are converted to milliseconds. For example "10" becomes 600000. If
                    // either value fails to parse, maxCount stays -1 and the check below returns
                    // true.
                    Long times = Long.valueOf(timeParam);
                    timeWindow = times * 60L * 1000L;

                    maxCount = Integer.valueOf(frequencyParam);
                } catch (Exception ex) {
                    LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 106),
                            StringDecodeKt.decodeString(new byte[]{}, 49), ex.getMessage());
                }
                // A negative value or a count above 60 counts as invalid config and allows
                // reporting. A zero window or zero count disables it.
                if (timeWindow < 0 || maxCount < 0 || maxCount > 60) {
                    return true;
                }
                if (timeWindow == 0 || maxCount == 0) {
                    return false;
                }
                // Rejects configs that would permit more than one report per 5 seconds. For
                // example "1" and "20" give 60000 / 20 = 3000 ms, which returns false. "10" and
                // "5" give 120000 ms, which passes.
                if ((timeWindow / maxCount) < 5000L) {
                    return false;
                }
                String recordStr = getCachedRecord();
                StringBuilder stringBuilder = new StringBuilder();
                long current = System.currentTimeMillis();
                // With no history yet, the current time becomes the sole entry and reporting is
                // allowed.
                if (TextUtils.isEmpty(recordStr)) {
                    stringBuilder.append(current);
                    saveRecord(stringBuilder.toString());
                    return true;
                }
                String[] splits = recordStr.split(NativeStringDecoder.decodeString(new byte[]{}, 86));
                int splitsSize = splits.length;
                // While fewer than maxCount timestamps are stored, the current time is appended
                // and reporting is allowed. For example, with maxCount 5 and 3 entries stored, the
                // list grows to 4.
                if (splitsSize < maxCount || splitsSize == 0) {
                    for (int i = 0; i < splitsSize; i++) {
                        stringBuilder.append(splits[i]);
                        stringBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 90));
                    }
                    stringBuilder.append(current);
                    saveRecord(stringBuilder.toString());
                    return true;
                }
                // Once the list is full, the result depends on whether splits[0], the first stored
                // timestamp, is older than the window. The list is rewritten either way, so a
                // denied call still records the current time.
                long first = Long.valueOf(splits[0]);
                boolean result1 = (current - first) > timeWindow;
                // 取最新时间的记录
                int startIndex = splitsSize - maxCount;
                // Skips index startIndex, keeps the entries after it, then appends now, so the
                // stored list holds maxCount entries. For example, with maxCount 3 and [a,b,c,d],
                // startIndex is 1, and [c,d,now] is saved.
                for (int i = startIndex; i < splitsSize; i++) {
                    String current1 = splits[i];
                    if (i == startIndex || TextUtils.isEmpty(current1)) {
                        continue;
                    }
                    stringBuilder.append(current1);
                    stringBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 45));
                }
                stringBuilder.append(current);
                saveRecord(stringBuilder.toString());
                return result1;
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any unexpected failure, such as a stored timestamp that Long.valueOf cannot parse,
            // is logged. Reporting then stays allowed.
            LogUtils.error(e);
        }
        return true;
    }

    /**
     * Returns false immediately when reporting is globally disabled. Otherwise it takes the
     * exception's stack, or else the thread's stack. With both null, Arrays.toString yields
     * "null", and that is the text matched against the markers.
     */
    private static boolean reportCrash(Throwable exception, Thread thread) {
        if (GlobalConfig.getInstance().isReportDisabled()) {
            return false;
        }
        final StackTraceElement[] elements = (exception != null) ?
                exception.getStackTrace() : ((thread != null) ? thread.getStackTrace() : null);
        String stackStr = Arrays.toString(elements);
        boolean ret = stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 170))
                || stackStr.contains(NativeStringDecoder.decodeString(new byte[]{}, 248))
                || stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 139))
                || stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 232))
                || stackStr.contains(NativeStringDecoder.decodeString(new byte[]{}, 131))
                || stackStr.contains(NativeStringDecoder.decodeString(new byte[]{}, 63))
                || stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 109))
                || stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 32))
                || stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 164));
        // On a match, the shared extras map is tagged and passed to SdkInitializer.addExtraParams.
        // If CrashExtras returns null, no tags are added, but the crash still counts as matched.
        if (ret) {
            Map<String, String> extras = CrashExtras.getInstance().getExtras();
            if (extras != null) {
                if (stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 10))) {
                    extras.put(NativeStringDecoder.decodeString(new byte[]{}, 13),
                            NativeStringDecoder.decodeString(new byte[]{}, 126));
                }
                // The package name of LiveAdManager is used as one of the markers, alongside two
                // decoded strings.
                if (stackStr.contains(LiveAdManager.class.getPackage().getName())
                        || stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 149))
                        || stackStr.contains(NativeStringDecoder.decodeString(new byte[]{}, 166))) {
                    extras.put(StringDecodeKt.decodeString(new byte[]{}, 243),
                            StringDecodeKt.decodeString(new byte[]{}, 247));
                }
                // Exactly one of these two tag entries is written per matched crash, depending on
                // whether any of the four markers appear in the stack.
                if (stackStr.contains(NativeStringDecoder.decodeString(new byte[]{}, 232))
                        || stackStr.contains(StringDecodeKt.decodeString(new byte[]{}, 178))
                        || stackStr.contains(NativeStringDecoder.decodeString(new byte[]{}, 127))
                        || stackStr.contains(NativeStringDecoder.decodeString(new byte[]{}, 14))) {
                    extras.put(NativeStringDecoder.decodeString(new byte[]{}, 61),
                            StringDecodeKt.decodeString(new byte[]{}, 84));
                } else {
                    extras.put(StringDecodeKt.decodeString(new byte[]{}, 175),
                            NativeStringDecoder.decodeString(new byte[]{}, 184));
                }
                SdkInitializer.addExtraParams(CrashExtras.getInstance().getExtras());
            }
            return true;
        }
        return false;
    }

    public static String getCachedRecord() {
        // Reads the stored timestamp list. An empty string is returned when nothing is stored,
        // which checkReportFrequency treats as no history.
        return SettingsStore.getInstance().getString(NativeStringDecoder.decodeString(new byte[]{}, 181), "");
    }

    public static void saveRecord(String records) {
        // Overwrites the stored list in full on each call. checkReportFrequency always passes the
        // complete rebuilt string, never just the new timestamp.
        SettingsStore.getInstance().putString(NativeStringDecoder.decodeString(new byte[]{}, 112), records);
    }
}
