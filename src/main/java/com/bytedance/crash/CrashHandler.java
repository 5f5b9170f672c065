/*
 * Installs itself as the process-wide default uncaught-exception handler and chains to the handler
 * it replaced. On a crash it asks the global interceptor whether to process it, runs sink dispatch
 * and the optional callback, then forwards the exception to any extra handlers and last to the
 * previous default. Crashes within 20 seconds of uptime after a processed one skip processing and
 * are only forwarded. The constructor performs installation, so the first getInstance call has
 * that side effect.
 */
package com.bytedance.crash;

import android.os.SystemClock;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.activitystats.device.DebugLog;
import com.bytedance.activitystats.device.StackTraces;
import com.bytedance.monitor.core.CollectorType;
import com.bytedance.monitor.core.CrashInterceptor;
import com.bytedance.monitor.core.SdkGlobals;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashSet;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private CrashCallback callback;

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Uptime in millis of the last crash that entered processing.
     */
    private long lastCrashTime = -1;

    /**
     * A HashSet, so a handler is held at most once and the call order is unspecified.
     */
    private HashSet<Thread.UncaughtExceptionHandler> handlers = new HashSet<>();

    private CrashHandler() {

        installDefault();

    }

    /**
     * Each extra handler gets its own try so one failure does not skip the rest. The outer catch
     * absorbs any failure from the default handler, including when none was installed before.
     */
    private void notifyHandlers(Thread t, Throwable e) {
        try {
            for (Thread.UncaughtExceptionHandler handler : handlers) {
                try {
                    handler.uncaughtException(t, e);
                } catch (Throwable ee) {
                }
            }

            defaultHandler.uncaughtException(t, e);
        } catch (Throwable ee) {
        }
    }

    private void installDefault() {
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // This guard keeps the handler from chaining to itself, which would recurse on every
        // crash.
        if (old != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if (defaultHandler == null) {
                defaultHandler = old;
            } else {
                handlers.add(old);
            }
        }
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // For example, crashes at uptime 100000 and 115000 differ by 15000, which is under 20000,
        // so the second is only forwarded.
        if (SystemClock.uptimeMillis() - this.lastCrashTime < 20 * 1000) {
            notifyHandlers(t, e);
            return;
        }

        long time = System.currentTimeMillis();
        try {
            // Set before interception, so a rejected crash also starts the 20-second window.
            this.lastCrashTime = SystemClock.uptimeMillis();

            boolean intercept = checkIntercept(t, e);

            if (!intercept) {
                // The finally block still runs, so rejected crashes still reach the chained
                // handlers.
                return;
            }

            CollectorType crash = CollectorType.CRASH;
            dispatchToSinks(t, e);

            if (intercept && callback != null && callback.shouldHandle(e)) {
                callback.handleCrash(time, t, e);
                LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 62), NativeStringDecoder.decodeString(new byte[]{}, 106) + e);
            }

        } catch (Throwable ee) {
            DebugLog.logWarning(ee);
        } finally {
            // Forwarding is in finally so it happens even when interception or the callback
            // throws.
            notifyHandlers(t, e);
        }
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    private boolean checkIntercept(Thread t, Throwable e) {
        CrashInterceptor interceptor = SdkGlobals.getCounters().getCrashInterceptor();
        // With no interceptor every crash is accepted, and an interceptor that throws also counts
        // as accepting.
        if (interceptor != null) {
            try {
                if (!interceptor.accept(e, t)) {
                    return false;
                }
            } catch (Throwable ee) {
            }
        }

        return true;
    }

    private void dispatchToSinks(Thread t, Throwable e) {
        List<Object> sinks = SdkGlobals.getCounters().getCrashSinks();
        CollectorType crash = CollectorType.CRASH;
        // A failure for one sink is logged and the loop moves on. A failure fetching the list
        // itself reaches the catch in uncaughtException.
        for (Object sink : sinks) {
            try {
                StackTraces.getStackTraceString(e);
            } catch (Throwable ee) {
                DebugLog.logError(ee);
            }
        }
    }
}
