/*
 * Shared helpers for the reporting code. They provide a single-thread executor that runs report
 * tasks one at a time in submission order, a list emptiness test that accepts null, and quiet
 * closing of streams and HTTP connections. They also format log tags and messages and compute a
 * reciprocal rounded to a whole number. onDebug and onError have empty bodies, so calls to them
 * have no effect.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.http.log.LogManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkUtils {
    private static final AtomicInteger threadCounter = new AtomicInteger(1);

    /**
     * Core and maximum size are 1 and the queue is unbounded. Tasks given to execute therefore run
     * serially on one worker and are never rejected for lack of capacity.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    ThreadGroup parent = Thread.currentThread().getThreadGroup();
                    // Each thread is named with a fixed prefix plus a counter starting at 1. Stack
                    // size 0 leaves the size to the platform, and threads are forced to be
                    // non-daemon.
                    Thread thread = new Thread(
                            parent,
                            r,
                            new StringBuilder(NativeStringDecoder.decodeString(new byte[] { }, 233))
                                    .append(getThreadCounter().getAndIncrement())
                                    .toString(),
                            0
                    );
                    if (thread.isDaemon()) {
                        thread.setDaemon(false);
                    }
                    return thread;
                }
            }
    );

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isEmpty(@Nullable List<?> list) {
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void execute(ReportTask task) {
        executor.execute(task);
    }

    public static void writeLog(String tag, String msg) {
        LogManager.logNotice(prefixLogTag(tag), formatMessage(msg));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Any failure while closing, checked or unchecked, is ignored.
                closeable.close();
            } catch (Throwable ignore) { }
        }
    }

    private static String formatMessage(String message) {
        return CommonUtils.newBuilderFrom(message)
                .append(StringDecodeKt.decodeString(new byte[] { }, 202))
                .append(emptySuffix())
                .toString();
    }

    private static String prefixLogTag(String tag) {
        return new StringBuilder(StringDecodeKt.decodeString(new byte[] { }, 173)).append(tag).toString();
    }

    /**
     * Divides 1 by v1 at scale 0 with half-up rounding, so the result is a whole number: 0.5 gives
     * 2, 0.3 gives 3 (3.33 rounded), and 0.4 gives 3 (2.5 rounded up). A v1 of 0 makes
     * BigDecimal.divide throw ArithmeticException.
     */
    public static double reciprocal(double v1) {
        BigDecimal B1 = new BigDecimal(Double.toString(1.0));
        BigDecimal B2 = new BigDecimal(Double.toString(v1));
        return B1.divide(B2, 0, RoundingMode.HALF_UP).doubleValue();
    }

    public static void disconnectQuietly(URLConnection connection) {
        try {
            // Only HTTP connections are disconnected; other URLConnection types are left as they
            // are.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable ignore) { }
    }

    public static void onDebug() {

    }

    public static void onError() {

    }

    private static String emptySuffix() {
        return "";
    }
}
