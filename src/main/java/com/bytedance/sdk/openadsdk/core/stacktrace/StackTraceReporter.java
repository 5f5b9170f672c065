/*
 * Captures the calling thread's stack trace when an event arrives, builds a JSON report from it,
 * and posts reports in batches to a remote endpoint. The singleton registers itself with the
 * global event manager and gets events through onEvent and flush requests through
 * onFlushRequested. Each report call is gated by a config switch and by shouldReport, which lets a
 * message through at most once per calendar day using the static lastReportTimes map. Accepted
 * reports are built on a pool thread and appended to pendingReports. The batch is sent when three
 * are pending or when a flush is requested.
 */
package com.bytedance.sdk.openadsdk.core.stacktrace;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.EventManager;
import com.bytedance.sdk.openadsdk.core.device2.JsonEventSender;
import com.bytedance.sdk.openadsdk.core.net.NetClientProvider;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StackTraceReporter implements EventManager.EventListener2 {
    /**
     * Frames whose key (class name, a decoded separator, method name) is in this set are skipped
     * by toJsonArray but do not stop the walk.
     */
    private static final HashSet ignoredFrames = new HashSet(
            Arrays.asList(new String[]{}));
    /**
     * Holds each message's last accepted report time in wall-clock milliseconds; shouldReport
     * reads and writes it to limit each message to one report per day.
     */
    private static HashMap<String, Long> lastReportTimes = new HashMap<>();
    private static final String TAG = "com.bytedance.sdk.openadsdk.core.x.vf";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile StackTraceReporter instance;
    private EventManager eventManager;
    /**
     * Written by pool tasks and iterated by flush; iteration runs over a snapshot, so concurrent
     * adds cannot throw ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<JSONObject> pendingReports = new CopyOnWriteArrayList<>();

    /**
     * When the event manager is null, nothing is registered and only direct report calls feed this
     * reporter.
     */
    private StackTraceReporter() {
        this.eventManager = GlobalConfig.getInstance().getEventManager();
        if (this.eventManager != null) {
            this.eventManager.registerListener(this);
        }

    }

    public static StackTraceReporter getInstance() {
        if (instance == null) {
            synchronized(StackTraceReporter.class) {
                if (instance == null) {
                    instance = new StackTraceReporter();
                }
            }
        }

        return instance;
    }

    /**
     * These static accessors let the anonymous runnable in report reach the private list,
     * createReport and flush.
     */
    public static CopyOnWriteArrayList getPendingReports(StackTraceReporter reporter) {
        return reporter.pendingReports;
    }

    public static JSONObject buildReport(StackTraceReporter reporter, int type, String message, Object stackTrace) {
        return reporter.createReport(type, message, stackTrace);
    }

    public static void flushReports(StackTraceReporter reporter) {
        reporter.flush();
    }

    /**
     * Expects a StackTraceElement[] or null; null yields an empty array, and null elements are
     * skipped.
     */
    private JSONArray toJsonArray(Object stackTrace) {
        JSONArray frames = new JSONArray();
        if (stackTrace == null) {
            return frames;
        } else {
            StackTraceElement[] elements = (StackTraceElement[])stackTrace;
            int count = elements.length;

            for(int index = 0; index < count; ++index) {
                StackTraceElement element = elements[index];
                if (element != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(element.getClassName());
                    builder.append(StringDecodeKt.decodeString(new byte[]{}, 155));
                    builder.append(element.getMethodName());
                    String frameKey = builder.toString();
                    if (!ignoredFrames.contains(frameKey)) {
                        String className = element.getClassName();
                        // The first frame whose class name starts with the decoded prefix ends the
                        // walk, so it and every deeper frame are left out; with frames A, B, C
                        // where only B matches, just A is kept.
                        if (className != null && className.startsWith(StringDecodeKt.decodeString(new byte[]{}, 216))) {
                            break;
                        }

                        frames.put(element.toString());
                    }
                }
            }

            return frames;
        }
    }

    /**
     * Null slots are ignored; the slot's message becomes the key for daily de-duplication.
     */
    public void onEvent(int type, AdSlot2 slot) {
        if (slot != null) {
            this.report(type, slot.getMessage());
        }
    }

    /**
     * Compares calendar days, not elapsed time: a stamp at 23:59 checked at 00:01 the next day
     * counts as expired after two minutes.
     */
    private boolean isExpired(Long timestamp) {
        Date now = new Date();
        Date last = new Date(timestamp);
        return !this.isSameDay(now, last);
    }

    /**
     * Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, read in the default time zone.
     */
    private boolean isSameDay(java.util.Date first, java.util.Date second) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(first);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(second);
        boolean sameYear;
        boolean sameMonth;
        if (firstCalendar.get(1) == secondCalendar.get(1)) {
            sameYear = true;
        } else {
            sameYear = false;
        }

        if (firstCalendar.get(2) == secondCalendar.get(2)) {
            sameMonth = true;
        } else {
            sameMonth = false;
        }

        boolean sameDayOfMonth;
        if (firstCalendar.get(5) == secondCalendar.get(5)) {
            sameDayOfMonth = true;
        } else {
            sameDayOfMonth = false;
        }

        boolean result;
        if (sameYear && sameMonth && sameDayOfMonth) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public void report(int type, String message) {
        if (StackTraceConfig.isEnabled()) {
            if (this.shouldReport(message)) {
                // The trace is taken here on the caller's thread, before the hand-off, so it shows
                // the caller and not the pool thread.
                final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                final int reportType = type;
                final String reportMessage = message;
                ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 133)) {
                    @Override
                    public void run() {
                        JSONObject report = StackTraceReporter.buildReport(StackTraceReporter.this, reportType, reportMessage, stackTrace);
                        StackTraceReporter.getPendingReports(StackTraceReporter.this).add(report);
                        // With a threshold of three, the third queued report triggers a send of
                        // all three, and flush empties the list. An OutOfMemoryError while
                        // building or sending the batch is logged so the pool thread survives.
                        if (StackTraceReporter.getPendingReports(StackTraceReporter.this).size() >= 3) {
                            try {
                                StackTraceReporter.flushReports(StackTraceReporter.this);
                            } catch (OutOfMemoryError e) {
                                LogUtils.logThrowable(e);
                            }
                        }

                    }
                }, 1);
            }
        }
    }

    // allows one report per message and day
    private boolean shouldReport(String message) {
        // Empty messages are never reported. A stored stamp of 0 counts as absent. A new or
        // expired message gets the current time recorded and returns true. A same-day repeat falls
        // through to false.
        try {
            if (TextUtils.isEmpty(message)) {
                return false;
            }

            Long lastTime = (Long)lastReportTimes.get(message);
            if (lastTime != null && lastTime != 0L) {
                if (this.isExpired(lastTime)) {
                    long now = System.currentTimeMillis();
                    if (now > 0L) {
                        lastReportTimes.put(message, now);
                    }

                    return true;
                }
            } else {
                long now = System.currentTimeMillis();
                if (now > 0L) {
                    lastReportTimes.put(message, now);
                }

                return true;
            }
        } catch (Throwable e) {
            StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 224));
            builder.append(e.getMessage());
            LogUtils.logMessage(builder.toString());
            return true;
        }

        return false;
    }

    /**
     * No state is cleared on reset; pending reports and daily stamps persist.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void onFlushRequested() {
        // When flushing is disabled, reports stay pending until the count threshold or a later
        // request sends them.
        if (!GlobalConfig.getInstance().isFlushDisabled()) {
            this.flush();
        }
    }

    /**
     * Copies every pending report into one array under a decoded key, clears the list, then sends
     * the body asynchronously. The list is cleared before the request is enqueued, so a failed
     * send is only logged and its reports are not queued again.
     */
    private void flush() {
        if (this.pendingReports != null && this.pendingReports.size() > 0) {
            JSONArray reports = new JSONArray();
            Iterator iterator = this.pendingReports.iterator();

            while(iterator.hasNext()) {
                reports.put((JSONObject)iterator.next());
            }

            JSONObject body = new JSONObject();

            try {
                body.put(StringDecodeKt.decodeString(new byte[]{}, 91), reports);
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }

            this.pendingReports.clear();
            String url = AdRouteUtils.getTypeParams(StringDecodeKt.decodeString(new byte[]{}, 180));
            JsonEventSender sender = new JsonEventSender(NetClientProvider.getInstance().getNetworkModule().getHttpClient());
            sender.setUrl(url);
            sender.setJsonBody(body, NativeStringDecoder.decodeString(new byte[]{}, 199));
            // Both callbacks only log the outcome.
            sender.enqueue(new LoadCallback() {
                @Override
                public void onResponse(BaseDownloader request, CacheResponse response) {
                    if (response != null) {
                        LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 175), response.isSuccess(), response.getBody());
                    } else {
                        LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 163), StringDecodeKt.decodeString(new byte[]{}, 17));
                    }

                }

                @Override
                public void onFailure(BaseDownloader request, IOException e) {
                    LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 76), e.getMessage());
                }
            });
        }

    }

    /**
     * Collects the message, app info, app version name, SDK version, event type, current time,
     * filtered frames and device info for the type under decoded keys. A JSONException is logged
     * and the partly filled object is still returned.
     */
    private JSONObject createReport(int type, String message, Object stackTrace) {
        JSONObject report = new JSONObject();

        try {
            report.put(StringDecodeKt.decodeString(new byte[]{}, 65), message);
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 59), GlobalConfig.getInstance().getAppInfo());
            report.put(StringDecodeKt.decodeString(new byte[]{}, 144), AdRouteUtils.getCachedVersionName());
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 213), SdkConstants.SDK_VERSION);
            report.put(StringDecodeKt.decodeString(new byte[]{}, 105), NativeStringDecoder.decodeString(new byte[]{}, 191));
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 167), type);
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 149), System.currentTimeMillis());
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 97), this.toJsonArray(stackTrace));
            report.put(StringDecodeKt.decodeString(new byte[]{}, 186), StringDecodeKt.decodeString(new byte[]{}, 35));
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 93), DeviceInfo.getDeviceInfo(SdkContext.getContext(), type));
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

        return report;
    }
}
