/*
 * Holds process-wide SDK state in static fields that other code reads through getters. init
 * records the start time, stores the application context and builds the ReportParams from that
 * context and the AppConfig. Until init runs, getAppContext and getCoreConfig return null and
 * getStartTime returns zero. getHelper builds its SettingsStore lazily from the stored context, so
 * it should be called after init.
 */
package com.bytedance.monitor.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.vf.metrics.LogConfig;
import com.bytedance.vf.metrics.ReportParams;
import com.bytedance.vf.metrics.SettingsStore;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkGlobals {
    private static boolean debugEnabled = false;
    private static LogConfig settingStore = new LogConfig();
    private static CounterSet counters = new CounterSet();
    private static volatile String processName;
    private static SettingsStore helper = null;
    private static Context appContext;
    private static volatile int sdkType;
    private static String tag = NativeStringDecoder.decodeString(new byte[]{}, 138);
    private static volatile ConcurrentHashMap<Integer, String> stringCache;

    @SuppressLint("StaticFieldLeak")
    private static ReportParams coreConfig;

    private static long startTime;

    public static int getSdkType() {
        return sdkType;
    }

    public static LogConfig getSettingStore() {
        return settingStore;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getProcessName() {
        return processName;
    }

    public static SettingsStore getHelper() {
        // Created on the first call from appContext; a call made before init hands a null context
        // to the SettingsStore constructor.
        if (helper == null) {
            synchronized (SdkGlobals.class) {
                helper = new SettingsStore(appContext);
            }
        }

        return helper;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static CounterSet getCounters() {
        return counters;
    }

    public static String getTag() {
        return tag;
    }

    public static ConcurrentHashMap<Integer, String> getStringCache() {
        return stringCache;
    }

    public static ReportParams getCoreConfig() {
        return coreConfig;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void init(Context context, AppConfig config) {
        // The start time is taken first, in epoch milliseconds, so getStartTime reflects the
        // moment init began.
        startTime = System.currentTimeMillis();
        appContext = context;
        // ReportParams is built from the same context and config that were just stored.
        coreConfig = new ReportParams(context, config);
    }
}
