/*
 * Starts the SDK at most once per process. The public overloads all end in the six-argument init,
 * which is synchronized and returns early after a successful run or on a low-RAM device. That init
 * validates its inputs, switches to the application context, fills SdkGlobals, starts the
 * collector, optionally wires the crash handler and records its flags, then posts cleanup, process
 * and launcher setup to the shared handler. The static helpers forward interceptors and common
 * parameters to the CounterSet in SdkGlobals, and post callbacks to the event reporter.
 */
package com.bytedance.monitor.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.vf.database.CleanupManager;
import com.bytedance.vf.metrics.HandlerHolder;
import com.bytedance.activitystats.report.CollectorManager;
import com.bytedance.crash.ContextHolder;
import com.bytedance.crash.CrashHandler;
import com.bytedance.activitystats.device.ProcessInfo;
import com.bytedance.anrmonitor.Launcher;
import com.bytedance.vf.report.ProcessUtil;
import com.bytedance.vf.report2.Callback2;
import com.bytedance.vf.report2.EventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

public final class SdkInitializer {

    private static boolean pluginEnabled;
    private static boolean logEnabled;
    private static boolean reportEnabled;
    private static boolean initialized;

    public static synchronized void init(@NonNull final Context context, @NonNull final AppConfig config, final boolean crash, boolean debug) {
        // Same as the five-argument form with uibox fixed to false.
        init(context, config, crash, debug, false);
    }

    public static synchronized void init(@NonNull final Context context, @NonNull final AppConfig config, final boolean crash, boolean debug, boolean uibox) {
        // The single crash flag is passed as both metrics and anr, so init(ctx, cfg, true, false,
        // false) turns on both crash paths with uibox off.
        init(context, config, crash, crash, debug, uibox);
    }

    public static synchronized void init(@NonNull final Context context, @NonNull final AppConfig config, final boolean metrics, final boolean anr, boolean debug, boolean uibox) {
        // A repeated call returns without touching any state, even if its flags differ from the
        // first call's.
        if (initialized) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 244));
        }
        if (config == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 80));
        }

        // An Application is kept as is; any other context is replaced by its application context,
        // which is what SdkGlobals then holds in a static field.
        Context appContext = context instanceof Application ? context : context.getApplicationContext();

        // On a low-RAM device init returns before initialized is set, so a later call runs the
        // check again.
        if (ProcessInfo.isLowRam(appContext)) {
            return;
        }

        SdkGlobals.init(appContext, config);
        CollectorManager.init(appContext);
        // anr alone only fetches the CrashHandler instance and sets pluginEnabled; the
        // ContextHolder callback is installed only when metrics is true.
        if (metrics || anr) {
            CrashHandler instance = CrashHandler.getInstance();
            if (metrics) {
                instance.setCallback(new ContextHolder(appContext));
            }
            pluginEnabled = true;
        }
        reportEnabled = debug;
        // initialized becomes true before the background work is posted, so the posted tasks can
        // still be pending after init returns.
        initialized = true;
        logEnabled = uibox;

        final Context runContext = appContext;
        // Remaining startup work runs on the shared handler.
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the handler thread in this order: cleanup, process setup, then the
                // launcher only when uibox was true.
                CleanupManager.getInstance().init(runContext);
                ProcessUtil.init(runContext);
                if (uibox) {
                    Launcher.getInstance(runContext).start();
                }
            }
        });

    }

    /**
     * Registers a crash interceptor.
     */
    public static void addListener(CrashInterceptor l) {
        SdkGlobals.getCounters().addInterceptor(l);
    }

    /**
     * Adds common parameters; null or empty maps are ignored.
     */
    public static void addExtraParams(Map<? extends String, ? extends String> extra) {
        if (extra != null && !extra.isEmpty()) {
            SdkGlobals.getCounters().addCommonParams(extra);
        }
    }

    /**
     * Hands the callback to the event reporter on the shared handler.
     */
    public static void registerCallback(final Callback2 callback) {
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventReporter.upload(callback);
            }
        });
    }

}
