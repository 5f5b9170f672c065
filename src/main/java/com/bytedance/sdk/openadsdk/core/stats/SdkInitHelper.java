/*
 * Static entry point that starts the event-log ComponentRegistry with options derived from
 * settings and a ComponentConfigProvider, then routes single events, tracking URL lists and
 * messages to it. Every sending method first asks the registry whether it is ready and, if not,
 * calls init again, so callers need not order their calls after startup. Process-wide state is the
 * session id, the initialized flag and a fixed whitelist of event types that still pass when event
 * reporting is switched off. recordEvent also forwards each dispatched event to an optional
 * PluginCaller loaded through AutoService.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.stats.ReportCallback;
import com.bytedance.sdk.openadsdk.core.report.ReportEvent;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.ad.PluginCaller;
import com.natives.codec.strings.oooo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class SdkInitHelper {
    /**
     * Generated once per class load; ComponentConfigProvider.createEvent stamps it into every
     * event it creates.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    public static AtomicInteger loadCount = new AtomicInteger(0);
    private static String logTag = oooo.ooOO0o00(new byte[]{}, 251);
    /**
     * Flipped to true by the first init call; later calls re-initialize only when the registry
     * reports it is not ready.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Filled once in the static block below and never changed afterwards; only consulted by
     * recordEvent.
     */
    private static final Set<String> whitelist = new HashSet<>();

    static {
        whitelist.add(ooOO0o00.ooOO0o00(new byte[]{},
                40));
        whitelist.add(ooOO0o00.ooOO0o00(new byte[]{}, 153));
        whitelist.add(oooo.ooOO0o00(new byte[]{}, 155));
        whitelist.add(oooo.ooOO0o00(new byte[]{}, 13));
        whitelist.add(ooOO0o00.ooOO0o00(new byte[]{}, 244));
        whitelist.add(ooOO0o00.ooOO0o00(new byte[]{}, 124));
    }

    public static ReportCallback getConfig() {
        return ReportDispatcher.INSTANCE;
    }

    public static void flushEvents() {
        try {
            // A failure to refresh is logged and swallowed, so callers never see it.
            ComponentRegistry.refreshDispatcher(ooOO0o00.ooOO0o00(new byte[]{}, 221));
        } catch (Exception e) {
            LogUtils.logWithTag(logTag, e.getMessage());
        }
    }

    private static void initComponent(Context context, boolean mainProcess) {
        if (context == null) {
            return;
        }
        // The maximum falls back to 100 when it is non-positive or Integer.MAX_VALUE. If the
        // minimum then exceeds it, both are reset: min 20 with max 10 becomes 5..10, while min 8
        // with max 0 becomes 8..100.
        int maxThreads = SdkContext.getSettings().getMaxThreads();
        if (maxThreads <= 0 || maxThreads == Integer.MAX_VALUE) {
            maxThreads = 100;
        }
        int minThreads = SdkContext.getSettings().getMinThreads();
        if (minThreads > maxThreads) {
            minThreads = 5;
            maxThreads = 10;
        }
        boolean batchUpload = SdkContext.getSettings().isBatchUploadEnabled();
        // The queue and batch ranges reuse maxThreads as their upper bound, with a floor of 1.
        ComponentRegistry.initialize(new com.bytedance.sdk.component.eventlog.api.ClientOptions.Builder()
                        .setThreadRange(IntRange2.create(minThreads, maxThreads))
                        .setQueueRange(IntRange2.create(1, maxThreads))
                        .setBatchRange(IntRange2.create(1, maxThreads)).setMainProcess(mainProcess)
                        .setName(ooOO0o00.ooOO0o00(new byte[]{}, 156))
                        .setContext(context)
                        .setClientState(new ComponentConfigProvider())
                        .setDatabase(AdDatabaseHolder.INSTANCE)
                        .setBatchUpload(batchUpload)
                        .build());
    }

    public static void init(Context context, boolean mainProcess) {
        // Short-circuit order matters: the call that wins compareAndSet does not query the
        // registry, and a later call re-runs initComponent only when the registry reports it is
        // not ready. Each run posts a dispatcher reset 20 s later when the short delay is
        // configured, and 30 s later otherwise.
        if (initialized.compareAndSet(false, true)
                || ComponentRegistry.isNotReady(ooOO0o00.ooOO0o00(new byte[]{}, 148))) {
            initComponent(context, mainProcess);
            boolean shortDelay = GlobalConfig.getInstance().useShortDelay();
            HandlerHolder.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ComponentRegistry.resetDispatcher(ooOO0o00.ooOO0o00(new byte[]{}, 60));
                }
            }, shortDelay ? 20000 : 30000);
        }
    }

    public static void disable() {
        ComponentRegistry.setEnabled(
                false, ooOO0o00.ooOO0o00(new byte[]{}, 82));
    }

    public static void sendRequest(ResponseData responseData, String str, int index) {
        // Lazy initialization happens before the disabled check, so the registry is started even
        // when the event is then discarded.
        if (ComponentRegistry.isNotReady(ooOO0o00.ooOO0o00(new byte[]{}, 140))) {
            init(SdkContext.getContext(), ProcessUtils.isMainProcess());
        }
        if (SdkContext.getSettings().isEventReportDisabled()) {
            return;
        }
        ComponentRegistry.dispatchEvent(
                responseData, ooOO0o00.ooOO0o00(new byte[]{}, 152));
    }

    private static void deliverData(String str, ResponseData responseData) {
        // The file name is set only when the report-type setting is on. A failure here is logged,
        // and recordEvent still dispatches the data.
        if (!SdkContext.getSettings().isReportTypeEnabled()) {
            return;
        }
        try {
            responseData.setFileName(ReportUtils.rememberKey(str));
        } catch (Exception e) {
            LogUtils.logMessage(e.getMessage());
        }
    }

    public static void recordEvent(ReportEvent reportEvent, String str) {
        // Reporting being disabled blocks an event only when its key is not in the whitelist.
        if (SdkContext.getSettings().isEventReportDisabled()) {
            if (!whitelist.contains(str)) {
                return;
            }
        }
        ResponseData responseData = new ResponseData(reportEvent.getId(), reportEvent);
        // Filtered events get type 1 and all others type 2; code 0 marks these as recorded events,
        // unlike createEvent's code 1.
        responseData.setType(reportEvent.isFiltered() ? (byte) 1 : (byte) 2);
        responseData.setCode((byte) 0);
        deliverData(reportEvent.getType(), responseData);
        if (ComponentRegistry.isNotReady(ooOO0o00.ooOO0o00(new byte[]{}, 136))) {
            init(SdkContext.getContext(), ProcessUtils.isMainProcess());
        }
        ComponentRegistry.dispatchEvent(responseData, oooo.ooOO0o00(new byte[]{}, 250));
        // The plugin receives the same data after dispatch; when no implementation loads, this
        // step is skipped.
        PluginCaller plugin = AutoService.load(PluginCaller.class);
        if (null != plugin) {
            plugin.onEvent(str, responseData);
        }
    }

    public static void registerCallbacks() {
        ComponentRegistry.registerHandler(AdDatabaseHolder.INSTANCE, oooo.ooOO0o00(new byte[]{}, 89));
    }

    public static void sendEvent(
            String str,
            List<String> list,
            boolean mainProcess,
            Map<String, String> map,
            JSONObject jSONObject
    ) {
        // A null or empty list returns at once, without initializing the registry.
        if (list != null) {
            if (!(list.size() == 0)) {
                list.size();
                if (ComponentRegistry.isNotReady(oooo.ooOO0o00(new byte[]{}, 111))) {
                    init(SdkContext.getContext(), ProcessUtils.isMainProcess());
                }
                // The device id is substituted into the URLs before sending, using
                // fillPlaceholders below.
                List<String> fillPlaceholders = fillPlaceholders(list, DeviceIdManager.getDeviceId(
                        false));
                ComponentRegistry.sendUrls(ooOO0o00.ooOO0o00(new byte[]{}, 130), str, fillPlaceholders, mainProcess, map,
                        jSONObject);
            }
        }
    }

    /**
     * Returns the input list itself when it is null, empty or the device id is empty. Otherwise it
     * returns a new list that drops null and empty entries and replaces two tokens, but only in
     * URLs containing either marker. For example, with a non-empty id, ["", u] becomes [u'], where
     * u' is u with the substitution applied when u has a marker.
     */
    public static List<String> fillPlaceholders(List<String> eventUrl, String deviceId) {
        if (eventUrl == null) {
            return eventUrl;
        }
        if (eventUrl.size() == 0) {
            return eventUrl;
        }
        if (TextUtils.isEmpty(deviceId)) {
            return eventUrl;
        }
        // The loop reads a copy and writes results to a separate list, so the caller's list is
        // never modified.
        ArrayList<String> replaceTrackEventUrl = new ArrayList<>(eventUrl);
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < replaceTrackEventUrl.size(); i++) {
            String url = replaceTrackEventUrl.get(i);
            if (!TextUtils.isEmpty(url)) {
                if (url.contains(ooOO0o00.ooOO0o00(new byte[]{}, 238)) || url.contains(oooo.ooOO0o00(new byte[]{}, 94))) {
                    url = url.replace(ooOO0o00.ooOO0o00(new byte[]{}, 56), deviceId);
                    url = url.replace(oooo.ooOO0o00(new byte[]{}, 138), deviceId);
                }
                arrayList.add(url);
            }
        }
        return arrayList;
    }

    public static void sendMessage(String str) {
        // Like the other senders, this initializes lazily before posting the message.
        if (ComponentRegistry.isNotReady(oooo.ooOO0o00(new byte[]{}, 95))) {
            init(SdkContext.getContext(), ProcessUtils.isMainProcess());
        }
        ComponentRegistry.postMessage(oooo.ooOO0o00(new byte[]{}, 186), str);
    }
}
