/*
 * Builds a JSON snapshot of device, network, app and SDK details, posts it to a remote endpoint on
 * a background thread, and applies the settings that come back. Callers go through report or
 * reportThrottled, which rate-limit requests with the shared static lastRequestTime;
 * updateLastTime records that time and queues this same object's run on ThreadPool. run skips the
 * network when offline, when no app id is set, or when PluginSwitch is enabled while
 * MainHandlerHolder.instance is false; otherwise it sends buildReportJson and handles the reply in
 * the callback. In multi-process mode the class broadcasts each new request time and a refresh
 * signal, and RefreshReceiver applies incoming ones to this process's clock and settings.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.core.config2.ResponseCodec;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device2.JsonEventSender;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.f.SettingsFlags;
import com.bytedance.sdk.openadsdk.core.device.PluginCacheManager;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.network.NetworkManager;
import com.bytedance.sdk.openadsdk.core.mp.MpInitializer;
import com.bytedance.sdk.openadsdk.core.task.TaskBuilder;
import com.bytedance.sdk.openadsdk.jsbridge2.AdBridgeHelper;
import com.bytedance.sdk.openadsdk.core.ad.ConfigStore;
import com.bytedance.sdk.openadsdk.config.DeviceJsonUtils;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton obtained through getCache; the same instance is both the reporter and the task handed
 * to ThreadPool, so run always executes on a pool thread rather than on the caller's thread.
 */
public class DeviceInfoReporter extends NamedRunnable {

    /**
     * Settings store that receives server data through update and save, and reloads from local
     * storage through loadLocal when offline or when a request fails; set once in the constructor.
     */
    private final ConfigSource cache;
    private final Context context;
    /**
     * Delayed forced request posted to the handler; while it is non-null a forced request is
     * already scheduled, so further forced calls are dropped until the task runs and clears this
     * field.
     */
    private volatile Runnable pendingTask;
    /**
     * Created lazily by getCache under double-checked locking; volatile so other threads see the
     * fully constructed object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceInfoReporter instance;
    /**
     * Wall-clock milliseconds of the last request started in this process or copied from another;
     * it starts at zero, so the first non-forced call always passes the ten-minute check because
     * now minus zero far exceeds 600000.
     */
    private static final AtomicLong lastRequestTime;
    private static boolean defaultEnabled = true;
    /**
     * Becomes true after the first response whose settings were applied; isEnabled and
     * isInitialized both read this same flag.
     */
    private static volatile boolean initialized = false;

    /**
     * A null argument falls back to the SdkContext settings store, so cache is never taken as null
     * from here.
     */
    private DeviceInfoReporter(ConfigSource settings) {
        super(NativeStringDecoder.decodeString(new byte[]{}, 217));
        this.cache = settings == null ? SdkContext.getSettings() : settings;
        this.context = SdkContext.getContext();
        if (ProcessUtils.isMultiProcess()) {
            try {
                IntentFilter filter = new IntentFilter(NativeStringDecoder.decodeString(new byte[]{}, 222));
                // Registered with a permission string and delivered on the HandlerHolder handler,
                // so onReceive runs on that handler's thread; if registration throws, the error is
                // swallowed and this process simply gets no cross-process updates.
                this.context.registerReceiver(new RefreshReceiver(), filter, AdRouteUtils.buildUserAgentTag(), HandlerHolder.getHandler());
            } catch (Throwable ignored) { }
        }
    }

    /**
     * Checked first by both run and reportThrottled, so a null or empty app id stops a request
     * before any JSON is built.
     */
    private boolean isAppIdMissing() {
        return TextUtils.isEmpty(GlobalConfig.getInstance().getAppId());
    }

    public static boolean isEnabled() {
        return initialized;
    }

    /**
     * Returns the value it stored so callers can use the assignment inline.
     */
    public static boolean setInitialized(boolean value) {
        initialized = value;
        return value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns GlobalConfig's plugin configuration object, adding to each entry whose key is
     * non-empty and whose value is a JSON object one extra field read from SettingsFlags for that
     * same key. The entries are modified in place, so GlobalConfig's own object changes too;
     * non-object values are left alone, a failed put is only logged, and a null configuration
     * yields a new empty object.
     */
    private static JSONObject getCachedConfig() {
        JSONObject configs = GlobalConfig.getInstance().getPluginConfigs();
        if (configs == null) {
            configs = new JSONObject();
        } else {
            Iterator<String> keys = configs.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!TextUtils.isEmpty(next)) {
                    JSONObject item = configs.optJSONObject(next);
                    if (item != null) {
                        try {
                            SettingsFlags flags = GlobalConfig.getInstance().getSettingsFlags();
                            item.put(StringDecodeKt.decodeString(new byte[]{}, 31), flags.getValueByKey(next));
                        } catch (JSONException e) {
                            LogUtils.logException(e);
                        }
                    }
                }
            }
        }
        return configs;
    }

    /**
     * Static accessor so the anonymous callback and RefreshReceiver can reach the private cache
     * field.
     */
    public static ConfigSource cacheOf(DeviceInfoReporter reporter) {
        return reporter.cache;
    }

    public static AtomicLong getLastTime() {
        return lastRequestTime;
    }

    /**
     * Fills one JSONObject field by field from device, network, build, SDK and GlobalConfig
     * sources. Any throwable aborts the remaining puts silently, so a partly filled object can be
     * returned, and run still sends it.
     */
    public JSONObject buildReportJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{105, 25}, 88), DeviceInfo.getIpv4Address());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 147), DeviceInfo.getIpv6Address());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 175), DeviceIdManager.getDeviceId(false));
            json.put(StringDecodeKt.decodeString(new byte[]{}, 130), DeviceInfo2.getDeviceType());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 61), AppStateUtils.getNetworkType(this.context));
            json.put(StringDecodeKt.decodeString(new byte[]{}, 69), 1);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 48), 0);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 46), Build.VERSION.SDK_INT);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 239), String.valueOf(Build.VERSION.RELEASE));
            json.put(StringDecodeKt.decodeString(new byte[]{}, 246), SdkConstants.sdkVersion);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 246));
            json.put(StringDecodeKt.decodeString(new byte[]{}, 40), SdkConstants.isPluginEnabled());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 21), true);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 66), com.bytedance.sdk.openadsdk.core.task.TaskStatus.getStatus());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 111), com.bytedance.sdk.openadsdk.core.frequency.AdDownloadHelper.getCachedDownloadPath());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 17), AdRouteUtils.getPackageName2());
            boolean browserAvailable = AdRouteUtils.isBrowserAvailable();
            // Browser availability is encoded as 1 when available and 2 when not.
            json.put(StringDecodeKt.decodeString(new byte[]{}, 171), !browserAvailable ? 2 : 1);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 93), AdRouteUtils.getCachedVersionName());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 114), AdRouteUtils.getCachedVersionCode());
            String manufacturerKey = NativeStringDecoder.decodeString(new byte[]{}, 114);
            String manufacturer = Build.MANUFACTURER;
            json.put(manufacturerKey, manufacturer);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 112), GlobalConfig.getInstance().getAppId());
            // Integer division turns milliseconds into whole seconds; for example 1234567 ms
            // becomes 1234.
            long timestamp = System.currentTimeMillis() / 1000;
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 72), timestamp);
            // The signature input is the app id, then the seconds timestamp, then the SDK version,
            // concatenated and passed to HashUtils.digest; for app id "5001", time 1234 and
            // version "4.0" the input is "500112344.0", so the server can recompute it from fields
            // in the same body.
            String signSource = GlobalConfig.getInstance().getAppId() != null ? GlobalConfig.getInstance().getAppId().concat(String.valueOf(timestamp)).concat(SdkConstants.getSdkVersion()) : "";
            json.put(StringDecodeKt.decodeString(new byte[]{}, 233), HashUtils.digest(signSource));
            LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 163), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 25)).append(AdRouteUtils.getCachedVersionName()).append(StringDecodeKt.decodeString(new byte[]{}, 253)).append(manufacturer).toString());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 31), DeviceInfo.getLanguageTag());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 73), SdkConstants.sdkVersionCode);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 221), SdkInfoManager.getInstance().getAppInfo());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 209), GlobalConfig.getInstance().getCustomData());
            // These helpers write further fields directly into the same object rather than
            // returning a new one.
            DeviceJsonUtils.appendDeviceInfo(json);
            DeviceJsonUtils.appendAppInfo(json);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 95), SdkConstants.getPluginVersion());
            // Plugin configurations are attached only in plugin mode, and getCachedConfig also
            // annotates them with SettingsFlags values.
            if (SdkConstants.isPluginEnabled()) {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 87), getCachedConfig());
            }
            json.put(StringDecodeKt.decodeString(new byte[]{}, 110), DeviceInfo2.getDisplayInfo());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 56), 1);
            // Uses the first entry of SUPPORTED_ABIS, which Android orders by the device's
            // preference.
            json.put(StringDecodeKt.decodeString(new byte[]{}, 167), Build.SUPPORTED_ABIS[0]);
            // Optional fields are added only when meaningful: user data when non-empty,
            // last-modified when positive, extra parameters when non-null.
            String userData = GlobalConfig.getInstance().getUserData();
            if (!TextUtils.isEmpty(userData)) {
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 215), userData);
            }
            long lastModified = SdkContext.getSettings().getLastModified();
            if (lastModified > 0) {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 248), lastModified);
            }
            JSONObject extraParams = SdkContext.getSettings().getExtraParams();
            if (extraParams != null) {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 7), extraParams);
            }
            // Parses a stored string from ConfigStore as a double; when the text is not a number,
            // a different key is set to -1 instead. Only NumberFormatException is handled here, so
            // any other error falls to the outer catch and ends the build.
            try {
                double value = Double.parseDouble(ConfigStore.getInstance().getString(NativeStringDecoder.decodeString(new byte[]{}, 187), NativeStringDecoder.decodeString(new byte[]{}, 146)));
                byte[] data = new byte[17];
                data[0] = 53;
                data[1] = 73;
                data[2] = 72;
                data[3] = 49;
                data[4] = 107;
                data[5] = 102;
                data[6] = 113;
                data[7] = 104;
                data[8] = 55;
                data[9] = 68;
                data[10] = 82;
                data[11] = 51;
                data[12] = 100;
                data[13] = 68;
                data[14] = 84;
                data[15] = 73;
                data[16] = 10;
                json.put(StringDecodeKt.decodeString(data, 84), value);
            } catch (NumberFormatException e) {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 123), -1);
            }
            // Restriction state is sent as 1 or 0 rather than a boolean.
            json.put(StringDecodeKt.decodeString(new byte[]{}, 84), GlobalConfig.getInstance().isRestricted() ? 1 : 0);
        } catch (Throwable ignored) { }
        return json;
    }

    /**
     * Non-forced entry point, subject to the ten-minute spacing in reportThrottled.
     */
    public void report() {
        reportThrottled(false);
    }

    @Override
    public void run() {
        // Offline, the last saved settings are reloaded from local storage so the SDK still has
        // values to work with.
        if (!AppStateUtils.isConnected(this.context)) {
            try {
                this.cache.loadLocal();
            } catch (Throwable ignored) { }
            return;
        }
        if (this.isAppIdMissing()) {
            return;
        }
        // While the plugin switch is enabled, no request is made until MainHandlerHolder.instance
        // is set.
        if (PluginSwitch.isEnabled() && !MainHandlerHolder.instance) {
            return;
        }
        JSONObject json = buildReportJson();
        // Uses the shared network client; the URL passes through AdBridgeHelper.applyOverrides,
        // and a user-agent header and the JSON body are set before enqueueing.
        JsonEventSender request = new JsonEventSender(NetworkManager.getInstance().getClient());
        request.setUrl(AdBridgeHelper.applyOverrides(request, AdRouteUtils.encodeUrlParams(StringDecodeKt.decodeString(new byte[]{}, 198))));
        request.addHeader(StringDecodeKt.decodeString(new byte[]{}, 253), AdRouteUtils.getUserAgentOrLoad());
        request.setJsonBody(json, StringDecodeKt.decodeString(new byte[]{}, 160));
        // The outgoing body is handed to AdBridgeHelper before the send; dispatchEvent later
        // receives the reply data only on the success path.
        AdBridgeHelper.notifyEvent(json, 1);
        request.enqueue(new LoadCallback() {
            @Override
            public void onResponse(BaseDownloader call, CacheResponse response) {
                // On a successful response the body is parsed and its second element cast to
                // JSONObject; a parse or cast failure is reported to EventReporter and ends
                // handling without loading local settings or calling notifyFailure.
                if (response != null && response.isSuccess()) {
                    Pair result;
                    try {
                        result = ResponseCodec.parseResponse(response, NativeStringDecoder.decodeString(new byte[]{}, 141), false);
                    } catch (Throwable e) {
                        EventReporter.getInstance().reportError(StringDecodeKt.decodeString(new byte[]{}, 244), e);
                        return;
                    }
                    JSONObject data;
                    try {
                        data = (JSONObject) result.second;
                    } catch (Throwable e) {
                        EventReporter.getInstance().reportError(NativeStringDecoder.decodeString(new byte[]{}, 33), e);
                        return;
                    }
                    if (data == null) {
                        return;
                    }
                    try {
                        // A switch state other than 1 stops processing, so the data is neither
                        // saved, updated nor applied; an exception here is ignored and processing
                        // continues.
                        if (!DeviceInfoReporter.this.applySwitch(data)) {
                            LogUtils.info(StringDecodeKt.decodeString(new byte[]{}, 39), NativeStringDecoder.decodeString(new byte[]{}, 246));
                            return;
                        }
                    } catch (Throwable ignored) { }
                    // save runs only when SdkConstants.debugEnabled is set, while update below
                    // runs on every accepted response.
                    if (SdkConstants.debugEnabled) {
                        DeviceInfoReporter.cacheOf(DeviceInfoReporter.this).save(data);
                    }
                    // Plugin lists may sit at the top level or inside a nested section; both are
                    // loaded on a priority-5 background task that can run concurrently with the
                    // settings update below.
                    new TaskBuilder(StringDecodeKt.decodeString(new byte[]{}, 123)).setPriority(5).execute(new Runnable() {
                        @Override
                        public void run() {
                            JSONArray plugins = data.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 71));
                            if (plugins != null) {
                                PluginCacheManager.getInstance().loadPlugins(plugins);
                            }
                            JSONObject pluginSection = data.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 254));
                            if (pluginSection != null) {
                                JSONArray sectionPlugins = pluginSection.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 227));
                                if (sectionPlugins != null) {
                                    PluginCacheManager.getInstance().loadPlugins(sectionPlugins);
                                }
                            }
                        }
                    });
                    // Stores the data, signals success, marks the class initialized once, then
                    // applies flags and multi-process settings; an exception here is reported with
                    // the stack trace as numbered JSON, and the steps after this block still run.
                    try {
                        DeviceInfoReporter.cacheOf(DeviceInfoReporter.this).update(data);
                        MainHandlerHolder.notifySuccess();
                        if (!isInitialized()) {
                            setInitialized(true);
                        }
                        GlobalConfig.getInstance().getSettingsFlags().applySettings();
                        MpInitializer.applyRemoteSettings();
                    } catch (Throwable e) {
                        EventReporter.getInstance().reportErrorDetail(NativeStringDecoder.decodeString(new byte[]{}, 241), DeviceInfoReporter.buildErrorJson(DeviceInfoReporter.this, e), e);
                    }
                    EventReporter.getInstance().reportNetworkState();
                    // Other processes are told to reload their local settings, which this update
                    // has just written.
                    if (ProcessUtils.isMultiProcess()) {
                        DeviceInfoReporter.sendRefreshBroadcast();
                    }
                    AdBridgeHelper.dispatchEvent(data, 1);
                    return;
                }
                // A null or unsuccessful response reaches here: reload local settings, record the
                // failed load, then notify failure even if the reload threw.
                try {
                    DeviceInfoReporter.cacheOf(DeviceInfoReporter.this).loadLocal();
                    SdkContext.getSettings().onLoadFailed();
                } catch (Throwable ignored) { }
                MainHandlerHolder.notifyFailure();
            }

            @Override
            public void onFailure(BaseDownloader call, IOException error) {
                try {
                    Iterator<String> it = GlobalConfig.getInstance().getPluginConfigs().keys();
                    while (it.hasNext()) {
                        PluginCacheManager.getInstance().notifyPluginState(it.next(), 1007);
                    }
                } catch (Throwable ignored) { }
                try {
                    DeviceInfoReporter.cacheOf(DeviceInfoReporter.this).loadLocal();
                    SdkContext.getSettings().onLoadFailed();
                } catch (Throwable ignored) { }
                MainHandlerHolder.notifyFailure();
            }
        });
    }

    /**
     * Sends a broadcast limited to this app's package and guarded by a permission built from the
     * package name, carrying type value 2, which RefreshReceiver treats as a request to reload
     * local settings.
     */
    public static void sendRefreshBroadcast() {
        if (SdkContext.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(AdRouteUtils.getPackageName2());
                intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 170));
                intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 36), 2);
                SdkContext.getContext().sendBroadcast(intent, AdRouteUtils.getPackageName2() + NativeStringDecoder.decodeString(new byte[]{}, 16));
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Static setter so the delayed task can clear the private pendingTask field.
     */
    public static Runnable setPendingTask(DeviceInfoReporter reporter, Runnable task) {
        reporter.pendingTask = task;
        return task;
    }

    /**
     * Static bridge used by the callback to turn a throwable into stack-trace JSON.
     */
    public static JSONObject buildErrorJson(DeviceInfoReporter reporter, Throwable error) {
        return reporter.stackTraceToJson(error);
    }

    /**
     * Static bridge letting the delayed task record the time and start the request.
     */
    public static void setLastTime(DeviceInfoReporter reporter, long time) {
        reporter.updateLastTime(time);
    }

    /**
     * Static bridge to the private applySwitch.
     */
    public static boolean checkSwitch(DeviceInfoReporter reporter, JSONObject data) {
        return reporter.applySwitch(data);
    }

    /**
     * The settings argument is used only by the call that creates the instance; later calls return
     * the existing object and ignore it.
     */
    public static DeviceInfoReporter getCache(ConfigSource settings) {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter(settings);
                }
            }
        }
        return instance;
    }

    /**
     * The time is stored before the task is queued, so throttle checks arriving meanwhile already
     * see the new value; in multi-process mode it is broadcast too, then this object is queued on
     * ThreadPool with the value 10.
     */
    private void updateLastTime(long time) {
        lastRequestTime.set(time);
        if (ProcessUtils.isMultiProcess()) {
            sendTimeBroadcast(time);
        }
        ThreadPool.execute(this, 10);
    }

    /**
     * Clears six named NetClientFactory entries in order; if one throws, the remaining ones are
     * skipped.
     */
    public static void clearCaches() {
        try {
            NetClientFactory.get(StringDecodeKt.decodeString(new byte[]{}, 105)).clear();
            NetClientFactory.get(StringDecodeKt.decodeString(new byte[]{}, 186)).clear();
            NetClientFactory.get(StringDecodeKt.decodeString(new byte[]{}, 182)).clear();
            NetClientFactory.get(NativeStringDecoder.decodeString(new byte[]{}, 171)).clear();
            NetClientFactory.get(NativeStringDecoder.decodeString(new byte[]{}, 249)).clear();
            NetClientFactory.get(StringDecodeKt.decodeString(new byte[]{}, 246)).clear();
        } catch (Throwable ignored) { }
    }

    /**
     * Non-positive times are dropped, matching RefreshReceiver, which only applies positive
     * values; the broadcast carries type 1 and the time.
     */
    public static void sendTimeBroadcast(long time) {
        if (time <= 0) {
            return;
        }
        if (SdkContext.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(AdRouteUtils.getPackageName2());
                intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 52));
                intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 129), 1);
                intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 12), time);
                SdkContext.getContext().sendBroadcast(intent, AdRouteUtils.buildUserAgentTag());
            } catch (Throwable ignored) { }
        }
    }

    /**
     * Forced calls are dropped while a delayed one is pending; otherwise they wait until one
     * minute after the last request. For example, last 100000 and now 130000 gives delta 30000, so
     * a task runs 30 s later. Non-forced calls need ten minutes: last 100000 and now 500000 gives
     * 400000 < 600000, so the call is skipped. Non-forced calls ignore pendingTask.
     */
    public void reportThrottled(boolean force) {
        try {
            if (this.isAppIdMissing()) {
                return;
            }
            long now = System.currentTimeMillis();
            if (force) {
                if (this.pendingTask != null) {
                    LogUtils.info(StringDecodeKt.decodeString(new byte[]{}, 137), StringDecodeKt.decodeString(new byte[]{}, 72));
                    return;
                }
                // Forced requests are spaced at least one minute apart
                long delta = lastRequestTime.get() + 60000 - now;
                if (delta > 0) {
                    this.pendingTask = new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the field first lets new forced calls schedule again once
                            // this one starts.
                            setPendingTask(DeviceInfoReporter.this, null);
                            DeviceInfoReporter.setLastTime(DeviceInfoReporter.this, System.currentTimeMillis());
                        }
                    };
                    HandlerHolder.getHandler().postDelayed(this.pendingTask, delta);
                    return;
                } else {
                    this.pendingTask = null;
                    // Any earlier schedule is discarded and the request starts now, since a minute
                    // has already passed.
                    this.updateLastTime(now);
                    return;
                }
            }
            // Regular requests run at most once every ten minutes
            if (now - lastRequestTime.get() < 600000) {
                return;
            }
            this.updateLastTime(now);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads the switch object from the reply; a missing state defaults to 1, is stored in
     * PluginSwitch and accepted only when equal to 1. A missing object or any exception returns
     * true, so the reply is accepted.
     */
    private boolean applySwitch(JSONObject data) {
        try {
            JSONObject switchObject = data.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 78));
            if (switchObject != null) {
                int optInt = switchObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 142), 1);
                PluginSwitch.setState(optInt);
                LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 93) + optInt);
                return optInt == 1;
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Keys are frame positions from "1" upward; the counter rises for null frames too, so skipped
     * nulls leave gaps rather than shifting later numbers. A null throwable yields an empty
     * object.
     */
    private JSONObject stackTraceToJson(Throwable error) {
        JSONObject json = new JSONObject();
        if (error == null) {
            return json;
        }
        int cycles = 0;
        for (StackTraceElement stackTraceElement : error.getStackTrace()) {
            cycles++;
            if (stackTraceElement != null) {
                try {
                    json.putOpt(String.valueOf(cycles), stackTraceElement.toString());
                } catch (JSONException ignored) {}
            }
        }
        return json;
    }

    static {
        // Initialized to zero so the first throttle check always passes.
        lastRequestTime = new AtomicLong(0L);
    }

    /**
     * Non-static inner class so it can reach the owning reporter's cache.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        private RefreshReceiver() {
        }

        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent == null) {
                return;
            }
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 75), NativeStringDecoder.decodeString(new byte[]{}, 13));
            int intExtra = intent.getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 219), -1);
            // Type 1 copies a positive time straight into lastRequestTime without calling
            // updateLastTime, so it neither rebroadcasts nor starts a request in this process.
            if (intExtra == 1) {
                long longExtra = intent.getLongExtra(NativeStringDecoder.decodeString(new byte[]{}, 56), -1L);
                if (longExtra > 0) {
                    DeviceInfoReporter.getLastTime().set(longExtra);
                }
            } else {
                try {
                    // Type 2 reloads settings from local storage; other types, including the -1
                    // default for a missing extra, do nothing.
                    if (intExtra == 2 && DeviceInfoReporter.cacheOf(DeviceInfoReporter.this) != null) {
                        DeviceInfoReporter.cacheOf(DeviceInfoReporter.this).loadLocal();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
