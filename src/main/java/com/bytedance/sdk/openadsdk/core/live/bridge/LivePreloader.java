/*
 * Connects the SDK to a live-streaming plugin that is reached through function handles from
 * GlobalConfig. Initialisation runs off the main thread, reads manifest meta-data, registers with
 * GlobalConfig and, when logging is enabled, schedules a one-time session setup after a delay. The
 * plugin reports back through onStatusChanged, and only the SUCCEED status lets callBridge,
 * getLiveState, onRefresh and loadLiveInfo reach the plugin. Ad flows (click, fallback launch,
 * finish, close, play requests and messages) are answered with plugin calls, listener events and
 * event reports. The ad last passed to checkFallback is held by a soft reference and reused by
 * onPlayRequest, onFinish, findItem and markItem.
 */
package com.bytedance.sdk.openadsdk.core.live.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.config.AdItemInfo;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.CacheItem;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.event.builder.ReportEventBuilder;
import com.bytedance.sdk.openadsdk.core.live.callback.LiveCallback;
import com.bytedance.sdk.openadsdk.core.live.launch.LiveDeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.log.LiveLogger;
import com.bytedance.sdk.openadsdk.core.live.rules.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.live.rules.ShowFrequencyCache;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.settings.DefaultSettings;
import com.bytedance.sdk.openadsdk.core.settings.RemoteConfig;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;
import com.bytedance.sdk.openadsdk.json.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.plugin.RequestBuilder;
import com.bytedance.sdk.openadsdk.plugin.live.event.LiveEventListener;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.bytedance.sdk.openadsdk.tools.StatusRecorder;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivePreloader extends LiveAdOpener {
    /**
     * Set once onClose gets past all its checks; after that onClose returns at once, so the type-5
     * plugin request is sent at most once per instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Written by setConfigInfo. While it is null and GlobalConfig needs custom device info,
     * canRequest refuses scheduling; buildParams hands it to DeviceIdManager.getExtraJson.
     */
    public volatile ConfigInfo host = null;
    /**
     * Starts at INITED and is written by init (DISABLED), setupSession (HAS_SOME_OTHER), onClose
     * (SUSPENDED) and onStatusChanged (any value the plugin sends). It is volatile because
     * background runnables, handler callbacks and callers all touch it.
     */
    private volatile int status = Status.INITED;
    /**
     * Set on each init from readMetaCode; it stays null when the manifest entry is missing or
     * unreadable.
     */
    public String metaCode;
    /**
     * Becomes true on the first qualifying onAdClick. canRequest returns this flag when the remote
     * config is reportable or, with no remote config, when DefaultSettings.defaultFlag is set, so
     * in those modes scheduling waits for such a click.
     */
    private volatile boolean requested = false;
    /**
     * Fixed at construction; getDelayMillis measures elapsed time from here.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * Set once and never cleared, so setupSession is posted at most once even though init may run
     * from the constructor, onAdClick and setConfigInfo.
     */
    private volatile boolean scheduled = false;
    /**
     * Stays -1 until init reads the persisted value (0 if none was stored) and is replaced by
     * elapsedRealtime on SUCCEED; getDelay returns it.
     */
    private long lastUpdateTime = -1L;

    /**
     * Negative codes are states before a session exists and positive codes come after setup;
     * setupSession relies on the sign ("> 0") and on the value 2 when recording.
     */
    static class Status {
        static final int INITED = -5;
        static final int DISABLED = -4;
        static final int LOAD_CONFIG = -3;
        static final int HAS_SOME_OTHER = 1;
        static final int SUCCEED = 2;
        private static final int SUSPENDED = 4;
        private static final int RELEASED = 5;

    }

    /**
     * init reads settings and the package manager, so on the main thread it is moved to a
     * background task. In that case the constructor returns while status may still be INITED.
     */
    public LivePreloader() {
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
        } else {
            init();
        }
    }

    /**
     * Built on the first isAllowedMethod call that misses the prefix check, then reused.
     */
    private volatile Set<String> allowedKeys;

    /**
     * Safe to call again: each call re-reads metaCode and registers again, while scheduleLoad's
     * flag keeps the session setup to a single post. loadConfig runs before registering, and
     * registration happens even when logging is off.
     */
    private void init() {
        loadConfig();
        metaCode = readMetaCode(SdkContext.getContext());
        // Registers the meta code together with the inherited sessionId.
        GlobalConfig.getInstance().registerPlugin(StringDecodeKt.decodeString(new byte[]{}, 154), metaCode, sessionId, null);
        //开关未开启，无需加载
        if (!SdkContext.getSettings().isLogEnabled()) {
            // Returns before lastUpdateTime is read, so in the disabled case getDelay keeps
            // returning -1.
            status = Status.DISABLED;
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 79), NativeStringDecoder.decodeString(new byte[]{}, 96));
            return;
        }
        scheduleLoad();
        // Read after scheduling; the default of 0 means no earlier success was stored.
        this.lastUpdateTime = EventTracker.getInstance().getLong(StringDecodeKt.decodeString(new byte[]{}, 166), 0L);
    }

    /**
     * Posts setupSession once, after getDelayMillis, provided canRequest allows it.
     */
    private void scheduleLoad() {
        if (scheduled) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 195), StringDecodeKt.decodeString(new byte[]{}, 38));
            return;
        }
        // The flag is not set here, so a later init triggered by a qualifying click or by
        // setConfigInfo can try again.
        if (!canRequest()) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 81), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 44)).append(requested).toString());
            return;
        }
        // Set before posting so that repeated calls arriving before the runnable runs are dropped.
        scheduled = true;
        HandlerHolder.getHandler().postDelayed(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 75)) {
            @Override
            public void run() {
                setupSession();
            }
        }, getDelayMillis());
    }

    /**
     * Example: a remote config is present and reportable, and no qualifying click has been seen
     * yet, so requested is false and scheduling is refused. With a non-reportable remote config,
     * or with no remote config and defaultFlag off, the answer is true once the host check passes.
     */
    private boolean canRequest() {
        if (GlobalConfig.getInstance().needsCustomDeviceInfo() && host == null) {
            return false;
        }
        RemoteConfig remoteConfig = SdkContext.getSettings().getRemoteConfig();
        if (remoteConfig != null) {
            if (remoteConfig.isReportable()) {
                return requested;
            }
        } else {
            if (DefaultSettings.defaultFlag) {
                return requested;
            }
        }
        return true;
    }

    /**
     * Requires an enabled AdModel, logging enabled and a runtime level other than 4 or 5; a null
     * AdModel gives false.
     */
    private boolean isPreloadAllowed() {
        SdkSettings settings = SdkContext.getSettings();
        AdModel adConfig = settings.getAdModel();
        int level = GlobalConfig.getInstance().getRuntimeState().getLevel() ;
        return adConfig != null && adConfig.isEnabled() && settings.isLogEnabled() && level != 4 && level != 5;
    }

    /**
     * The delay comes from the remote config timestamp, or from DefaultSettings.defaultTimeout
     * when there is no remote config. Example: delay 3000 and built 5000 ms ago gives 0; built
     * 1000 ms ago gives the full 3000, not the remaining 2000.
     */
    private long getDelayMillis() {
        RemoteConfig config = SdkContext.getSettings().getRemoteConfig();
        long delay;
        if (config != null) {
            delay=config.getTimestamp();
        } else {
            delay = DefaultSettings.defaultTimeout;
        }
        return System.currentTimeMillis() - startTime > delay? 0 : delay;
    }

    /**
     * Resolves plugin function 2 into the inherited instance on first use and sends it a type-9
     * config carrying a LiveCallback built on this object. It then asks the plugin function (type
     * 6) for a Boolean and records two StatusRecorder entries derived from the resulting status.
     */
    private void setupSession() {
        LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 63), StringDecodeKt.decodeString(new byte[]{}, 194));
        if (instance == null) {
            instance = GlobalConfig.getInstance().getFunction(2);
        }
        if (instance != null) {
            instance.apply(CommonUtils.buildConfigForClass(9, Void.class)
                    .put(0, new LiveCallback(this))
                    .build());
        } else {
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 246), StringDecodeKt.decodeString(new byte[]{}, 77));
        }
        Function<SparseArray<Object>, Object> function = GlobalConfig.getInstance().getPluginFunction();
        Object result;
        boolean enabled;
        // A missing function or a null reply counts as false.
        if (function != null && (result = function.apply(CommonUtils.buildConfigForClass(6, Boolean.class)
                .put(0, NativeStringDecoder.decodeString(new byte[]{}, 89))
                .build())) != null) {
            enabled = (Boolean) result;
        } else {
            enabled = false;
        }
        // Leaves SUCCEED alone if the plugin has already reported success before this point.
        if (enabled && status != Status.SUCCEED) {
            status = Status.HAS_SOME_OTHER;
        }
        // Entry 21 depends only on whether status is positive, and entry 20 on whether it equals
        // SUCCEED (2).
        StatusRecorder.record(21, getStatus() > 0 ? StringDecodeKt.decodeString(new byte[]{}, 159)
                : StringDecodeKt.decodeString(new byte[]{}, 48));
        StatusRecorder.record(20, getStatus() == 2 ? NativeStringDecoder.decodeString(new byte[]{}, 4)
                : NativeStringDecoder.decodeString(new byte[]{}, 171));
    }

    /**
     * Asks the plugin function for a type-8 String and passes the result, possibly null, to
     * setLastUrl; it does nothing when the function is absent.
     */
    private void loadConfig() {
        Function<SparseArray<Object>, Object> apply = GlobalConfig.getInstance().getPluginFunction();
        if (apply == null)
            return;
        setLastUrl(callFunction(apply, 8,
                String.class));
    }

    /**
     * Runs only while status is SUCCEED, because callBridge refuses otherwise. A non-JSONObject or
     * null reply leaves the previous adBuilders in place.
     */
    private void loadLiveInfo() {
        Object info = callBridge(NativeStringDecoder.decodeString(new byte[]{}, 20)) ;
        if (info != null && info instanceof JSONObject) {
            adBuilders = (JSONObject) info;
        }

    }

    /**
     * Returns 2 only when an instance exists, status is SUCCEED and the bridge reply is Boolean
     * true, and 1 in every other case. checkFallback skips its asynchronous path when this is 2.
     */
    @Override
    public int getLiveState() {
        Object o;
        boolean isLive = instance != null
                && isActive()
                && (o = callBridge(NativeStringDecoder.decodeString(new byte[]{}, 220))) != null
                && o instanceof Boolean
                && (Boolean) o;
        return isLive ? 2 : 1;
    }

    @Override
    public JSONObject getLiveConfig() {
        // Returns the object last stored by loadLiveInfo; failed loads do not clear it.
        return adBuilders;
    }

    /**
     * The bridge reply is ignored; no command is sent before SUCCEED or without an instance.
     */
    @Override
    public void onRefresh() {
        if (instance != null && isActive())
            callBridge(StringDecodeKt.decodeString(new byte[]{}, 26));
    }

    @Override
    public boolean isActive() {
        return status == Status.SUCCEED;
    }

    // Joins the digits of the number with a separator between each pair.
    private String joinDigits(int number) {

        // The whole decimal text is split, so a sign is treated like a digit. Example: 305 gives
        // "3", separator, "0", separator, "5"; -12 gives "-", separator, "1", separator, "2".
        char [] s = String.valueOf(number).toCharArray();
        StringBuilder result = new StringBuilder();

        for (int i = 0; i <s.length;i++) {
            char a = s[i];
            result.append(a);
            // The separator goes only between characters, so a single-digit number such as 0 comes
            // back unchanged as "0".
            if (i < s.length - 1){
                result.append(NativeStringDecoder.decodeString(new byte[]{}, 10));

            }
        }
        return result.toString();
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Wraps the command under one key of a map and sends it as a type-7 request to instance,
     * returning the plugin's reply. Before SUCCEED it logs the command and status and returns
     * null, and it also returns null when instance is missing.
     */
    private Object callBridge(String cmd) {
        if (status != Status.SUCCEED) {
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 156), NativeStringDecoder.decodeString(new byte[]{}, 150) + cmd + StringDecodeKt.decodeString(new byte[]{}, 0) + status);
            return null;
        }
        Map customParams = new HashMap();
        customParams.put(NativeStringDecoder.decodeString(new byte[]{}, 55), cmd);
        if (instance != null) {
            return instance.apply(
                    RequestBuilder.create()
                            .setType(7)
                            .setResultType(Void.class)
                            .put(0, customParams)
                            .build());
        }
        return null;
    }

    /**
     * Reads a JSON string from the application's meta-data, takes one int field with optInt (0 if
     * absent) and returns its digits joined by joinDigits. An empty entry gives null, and any
     * throwable, such as invalid JSON or a package lookup failure, is logged and gives null.
     */
    private String readMetaCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            if (applicationInfo != null) {
                Bundle bundle = applicationInfo.metaData;
                String id = bundle.getString(NativeStringDecoder.decodeString(new byte[]{}, 153));
                if (TextUtils.isEmpty(id)) {
                    return null;
                }
                JSONObject json = new JSONObject(id);
                int code = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 112));
                return joinDigits(code);
            }
        } catch (Throwable ignored) {
            LogUtils.logThrowable(ignored);
        }
        return null;
    }

    /**
     * Only the first qualifying ad has an effect. requested is set before init so that canRequest
     * can pass in reportable mode; later clicks return early.
     */
    @Override
    public void onAdClick(AdMaterial adModels) {
        if (adModels == null) {
            return;
        }
        if (requested) {
            return;
        }
        if (parseCount(adModels)) {
            requested = true;
            init();
        }

    }

    /**
     * Checked in order: a mode field equal to 4, non-empty live data, then LiveUrlChecker. A null
     * raw JSON returns false before live data is even looked at.
     */
    private boolean parseCount(AdMaterial adModels) {
        JSONObject raw = adModels.getRawJson();
        if (raw == null)
            return false;
        int mode = raw.optInt(StringDecodeKt.decodeString(new byte[]{}, 115), 0);
        if (mode == 4) {
            return true;
        }
        if (!TextUtils.isEmpty(adModels.getLiveData())) {
            return true;
        }
        return LiveUrlChecker.canHandle(adModels);
    }

    /**
     * Return codes: 0 for no ad or no sample key, -1 while the plugin is not at SUCCEED, 2 when an
     * asynchronous verification was started, otherwise the code from queryAdStatus. The fromType
     * and the ad are kept for onPlayRequest and onFinish.
     */
    @Override
    public int checkFallback(AdMaterial adModel2, LaunchParam param, String fromType) {
        if (adModel2 == null) return 0;

        String sampleKey = adModel2.getSampleKey();
        if (TextUtils.isEmpty(sampleKey)) {
            return 0;
        }

        if (status != Status.SUCCEED) {
            return -1;
        }
        this.context = fromType;
        this.cachedRequest = new SoftReference<>(adModel2);
        CacheItem item = adModel2.getCacheItem();
        // The asynchronous path is taken only when the stream is not already live and the ad
        // carries a cache item.
        if (2 != getLiveState()
                && item != null) {

            // Open type 1 lets onLoaded fall back to the deep-link opener when verification fails
            // and the queried code is 1.
            boolean openUrl = item.getOpenType() == 1;
            // Shared by the callback and the timeout runnable; compareAndSet lets only the first
            // of them call onLoaded.
            AtomicBoolean flag = new AtomicBoolean(false);
            // Shadows the field of the same name; used only to time this verification.
            long startTime = System.currentTimeMillis();
            boolean finalOpenUrl = openUrl;

            // If requestVerify returns false, control falls through to the synchronous query
            // below.
            if (requestVerify(adModel2, new VerifyCallback() {
                @Override
                public void onResult(boolean succeed) {
                    boolean hasReturned;
                    if (flag.compareAndSet(false, true)) {
                        //两个条件 succeed为业务判断成功与否, hasReturned 判断是否已经返回过值: 现象是否为超时返回
                        LivePreloader.this.onLoaded(adModel2, param, sampleKey, succeed, finalOpenUrl, fromType, 1);
                        hasReturned = false;
                    } else {
                        //已返回
                        hasReturned = true;
                    }
                    // The cost is reported even for a callback that arrives after the timeout has
                    // already fired.
                    long cost = System.currentTimeMillis() - startTime;
                    //上报消耗时长、成功与否、是否已返回
                    EventReporter.getInstance().reportAdTiming(adModel2, cost, succeed, hasReturned);
                }
            }, true)) {

                // Zero or a negative value posts no timeout, so onLoaded then waits on the
                // callback alone.
                long timeout = item.getTimestamp();

                if (timeout > 0) {
                    HandlerHolder.getUiHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Source 2 marks the timeout path, which always reports succeed as
                            // false.
                            if (flag.compareAndSet(false, true)) {
                                LivePreloader.this.onLoaded(adModel2, param, sampleKey, false, finalOpenUrl, fromType, 2);
                            }
                        }
                    }, timeout);
                }

                // Tells the caller that the outcome will arrive later, through param.onStatus or
                // the deep-link opener.
                return 2;
            }
        }
        // Shadows the status field; this is the synchronous answer.
        final int status = queryAdStatus(sampleKey);
        // The synchronous path reports loadSucceed false and source 0.
        reportResult(status, adModel2, false, 0);

        return status;
    }

    /**
     * Queries the status again after verification, reports it, then acts on it. Example: succeed
     * false, openUrl true and code 1 open the deep link; code 3 calls param.onStatus(3) when param
     * is non-null; succeed true with code 1 does nothing beyond the report.
     */
    private void onLoaded(AdMaterial model, LaunchParam param, String sampleKey, boolean succeed, boolean openUrl, String fromType, int source) {
        final int code = queryAdStatus(sampleKey);
        LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 128), NativeStringDecoder.decodeString(new byte[]{}, 65) + succeed + StringDecodeKt.decodeString(new byte[]{}, 102) + code);
        reportResult(code, model, succeed, source);

        switch (code) {
            case 1:
                if (!succeed && openUrl) {
                    new LiveDeepLinkOpener().setSource(fromType).open(SdkContext.getContext(),  model);
                }
                break;
            default:
                if (param != null) {
                    param.onStatus(code);
                }
        }

    }

    /**
     * The version argument receives the source (0, 1 or 2). A JSON failure partway still reports
     * whatever fields were already put; a null model reports nothing.
     */
    private void reportResult(int status, AdMaterial model, boolean loadSucceed, int version) {
        if (model == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.putOpt(StringDecodeKt.decodeString(new byte[]{}, 14), status);
            result.put(StringDecodeKt.decodeString(new byte[]{}, 40), model.getIdentifier());
            result.put(StringDecodeKt.decodeString(new byte[]{}, 146), loadSucceed);

            CacheItem item = model.getCacheItem();
            if (item != null) {
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 1), item.toJson());
            }

            result.put(NativeStringDecoder.decodeString(new byte[]{}, 203), version);
            result.put(NativeStringDecoder.decodeString(new byte[]{}, 56), model.getExtra());

        } catch (Exception ignored) {
        }


        EventReporter.getInstance().reportJson(result);
    }

    /**
     * Handles a request coming from the plugin: the key must be non-empty and allowed. An event is
     * reported with the extra JSON from the map, to which the expected value is added. An error is
     * then reported if the cached ad's identifier differs from the expected value, or if no cached
     * ad exists.
     */
    public void onPlayRequest(Map<String, String> param) {
        String key = param.get(NativeStringDecoder.decodeString(new byte[]{}, 65));
        String expectedValue = param.get(StringDecodeKt.decodeString(new byte[]{}, 161));

        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (!isAllowedMethod(key)) {
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 45), StringDecodeKt.decodeString(new byte[]{}, 251) + key);
            return;
        }
        AdMaterial model = null;
        if (cachedRequest != null) {
            model = cachedRequest.get();
        }
        String extraJson = param.get(NativeStringDecoder.decodeString(new byte[]{}, 39));
        // Runs when the event is built; an empty extra JSON adds nothing to the event.
        JsonCallback callback = new JsonCallback() {
            @Override
            public void appendTo(JSONObject object) throws JSONException {
                if (!TextUtils.isEmpty(extraJson)) {
                    JSONObject obj = new JSONObject(extraJson);
                    obj.put(NativeStringDecoder.decodeString(new byte[]{}, 235), expectedValue);
                    object.put(StringDecodeKt.decodeString(new byte[]{}, 134), obj);
                }
            }
        };
        // The soft reference can be cleared by garbage collection, which also leads to the no-ad
        // branch below.
        if(model != null){
            AdEventReporter.reportEvent(model, context, key, callback);
            String mKey = model.getIdentifier();
            if (!TextUtils.equals(mKey, expectedValue)) {
                reportError(expectedValue, key, StringDecodeKt.decodeString(new byte[]{}, 105) + mKey);
            }
        }else {
            // Without an ad, a bare event is reported, with the stored context as its name and the
            // key as its sample key.
            new ReportEventBuilder().
            setEventName(context).
            setSampleKey(key).
            report(callback);
            reportError(expectedValue, key, NativeStringDecoder.decodeString(new byte[]{}, 180));
        }
    }

    /**
     * A matching prefix passes at once; otherwise the key must be one of the ten fixed entries.
     */
    private boolean isAllowedMethod(String method) {
        if (method.startsWith(StringDecodeKt.decodeString(new byte[]{}, 54))) {
            return true;
        }
        if (allowedKeys == null) {
            allowedKeys = new HashSet<>(11);
            allowedKeys.add(StringDecodeKt.decodeString(new byte[]{}, 48));
            allowedKeys.add(NativeStringDecoder.decodeString(new byte[]{}, 215));
            allowedKeys.add(StringDecodeKt.decodeString(new byte[]{}, 228));
            allowedKeys.add(NativeStringDecoder.decodeString(new byte[]{}, 63));
            allowedKeys.add(NativeStringDecoder.decodeString(new byte[]{}, 60));
            allowedKeys.add(StringDecodeKt.decodeString(new byte[]{}, 22));
            allowedKeys.add(StringDecodeKt.decodeString(new byte[]{}, 37));
            allowedKeys.add(NativeStringDecoder.decodeString(new byte[]{}, 170));
            allowedKeys.add(StringDecodeKt.decodeString(new byte[]{}, 2));
            allowedKeys.add(StringDecodeKt.decodeString(new byte[]{}, 109));
        }

        return allowedKeys.contains(method);
    }

    /**
     * Builds a config of the given type with one fixed string at slot 0. The cast is unchecked, so
     * the type is only verified where the caller uses the value.
     */
    private <T> T callFunction(Function<SparseArray<Object>, Object> apply, int key, Class<T> vClass) {
        Object o = apply.apply(CommonUtils.buildConfigForClass(key, vClass)
                .put(0, NativeStringDecoder.decodeString(new byte[]{}, 152))
                .build());
        return o != null ? (T) o : null;

    }

    /**
     * Reloads live info on a background thread, then reports feedback 2 when a page was fetched
     * and 1 otherwise, using an empty string if no context was stored. When a page was fetched and
     * a slot id is known, listener event 1 carries the state and item type 10002 is marked.
     */
    public void onFinish(boolean fetchPage, String state) {
        ThreadUtils.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 232)) {
            @Override
            public void run() {
                loadLiveInfo();
            }
        });
        if (cachedRequest != null && cachedRequest.get() != null) {
            AdMaterial adModel2 = cachedRequest.get();
            AdEventReporter.reportFeedback(fetchPage ? 2 : 1, context != null ? context : "", adModel2);
        }

        if (fetchPage && lastSlotId != null) {
            LiveEventListener listener = ServiceLocator.get(lastSlotId, LiveEventListener.class);
            if (listener != null) {
                Map<String, Object> ext = new HashMap<>();
                ext.put(StringDecodeKt.decodeString(new byte[]{}, 150), state);
                listener.onEvent(1, ext);

                markItem(10002, lastSlotId);
            }
        }

    }

    /**
     * Searches only when the cached ad's item key equals sampleKey, and returns the first array
     * element whose type field equals type; in all other cases it returns null.
     */
    private JSONObject findItem(int type, String sampleKey) {
        if (cachedRequest != null && cachedRequest.get() != null) {
            AdMaterial model2 = cachedRequest.get();
            if (TextUtils.equals(model2.getItemKey(), sampleKey)) {
                AdItemInfo adInfo = model2.getItemInfo();
                if (adInfo == null ) return null;
                JSONArray itemArray = adInfo.getItems();
                if (itemArray == null  || itemArray.length() == 0) {
                    return null;
                }
                int len = itemArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject o = itemArray.optJSONObject(i);
                    if (o.optInt(StringDecodeKt.decodeString(new byte[]{}, 178)) == type) {
                        return o;
                    }
                }
            }
        }
        return  null;
    }

    /**
     * Sets a flag field to 1 on the found JSONObject, which is the same object held in the cached
     * ad's item array, so the mark stays on the ad. It then logs the ad id and the type.
     */
    private JSONObject markItem(int type, String sampleKey) {
        JSONObject item = findItem(type, sampleKey);
        if (item != null) {
            try {
                item.putOpt(StringDecodeKt.decodeString(new byte[]{}, 141), 1);
            } catch (JSONException e) {
            }
            // The reference is read again and checked, since garbage collection may have cleared
            // it after findItem.
            AdMaterial adModel2 = cachedRequest.get();
            if (adModel2 != null) {
                LiveLogger.log(sampleKey, adModel2.getAdId() + StringDecodeKt.decodeString(new byte[]{}, 149) + type);
            }

        }
        return item;
    }

    /**
     * Sends the type-5 plugin request built by buildParams, at most once per instance, only when
     * status is RELEASED, preloading is allowed and the frequency cache for sessionId is under its
     * limit. started and SUSPENDED are set before the plugin call.
     */
    @Override
    public void onClose() {

        if (started.get()) {
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 179), StringDecodeKt.decodeString(new byte[]{}, 187));
            return;
        }
        if (status != Status.RELEASED) {
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 27) + status);
            return;
        }
        if (status ==  Status.SUCCEED) {
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 37), new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 204))
                    .append(status).toString());
            return;
        }
        if (!isPreloadAllowed()) {
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 23), NativeStringDecoder.decodeString(new byte[]{}, 58));
            return;
        }
        // Over the limit, the count is reset and this close is skipped, so a later call starts
        // counting from zero.
        if (!ShowFrequencyCache.isUnderLimit(sessionId)) {
            ShowFrequencyCache.resetCount(sessionId);
            return;
        }
        started.set(true);
        // The count goes up around the plugin call and is cleared right after it.
        ShowFrequencyCache.incrementCount(sessionId);
        status = Status.SUSPENDED;
        if (instance != null) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 205), StringDecodeKt.decodeString(new byte[]{}, 32));
            instance.apply(
                    CommonUtils.buildConfigForClass(5, Void.class)
                            .put(0, buildParams())
                            .build()
            );
        }
        ShowFrequencyCache.clearCount(sessionId);

    }

    /**
     * Fills ext with the four DefaultSettings keys and stores ext in params; it is used when no
     * remote extras exist.
     */
    private void putDefaults(Map params, Map<String, Object> ext) {
        ext.put(StringDecodeKt.decodeString(new byte[]{}, 140), DefaultSettings.primaryKey);
        ext.put(StringDecodeKt.decodeString(new byte[]{}, 233), DefaultSettings.secondaryKey);
        ext.put(NativeStringDecoder.decodeString(new byte[]{}, 56), DefaultSettings.tertiaryKey);
        ext.put(NativeStringDecoder.decodeString(new byte[]{}, 187), DefaultSettings.quaternaryKey);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 104), ext);
    }

    /**
     * Collects the package name, AdModel id, name and type (as a string), fixed values and the
     * debug flag. The ext map gathers the privacy flags, device info, and either the remote extras
     * or the defaults.
     */
    private Map buildParams() {
        Map params = new HashMap();
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 186), SdkContext.getContext().getPackageName());

        AdModel adModel = SdkContext.getSettings().getAdModel();
        if (adModel != null) {
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 22), adModel.getId());
            params.put(StringDecodeKt.decodeString(new byte[]{}, 106), adModel.getName());
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 88), String.valueOf(adModel.getType()));
        }

        params.put(NativeStringDecoder.decodeString(new byte[]{}, 116), StringDecodeKt.decodeString(new byte[]{}, 251));
        params.put(StringDecodeKt.decodeString(new byte[]{}, 145), LogUtils.isDebugMode());
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 252), StringDecodeKt.decodeString(new byte[]{}, 158));

        Map<String, Object> ext = new HashMap<>();
        if (!GlobalConfig.getInstance().isTrackingAllowed()) {
            ext.put(NativeStringDecoder.decodeString(new byte[]{}, 214),
                    StringDecodeKt.decodeString(new byte[]{}, 105));
        }
        if (!GlobalConfig.getInstance().isDataSharingAllowed()) {
            ext.put(StringDecodeKt.decodeString(new byte[]{}, 113), NativeStringDecoder.decodeString(new byte[]{}, 49));
        }
        if (GlobalConfig.getInstance().needsCustomDeviceInfo()) {
            String id = DeviceIdManager.getDeviceId(false);
            String j;
            if (GlobalConfig.getInstance().useDeviceIdPayload() && !TextUtils.isEmpty(id)) {
                // This entry is dropped whenever the device-id payload is used instead.
                ext.remove(NativeStringDecoder.decodeString(new byte[]{}, 219));
                j = DeviceIdManager.buildPayload(id);

            } else {
                // Otherwise the extra JSON is derived from host, which may be null.
                j = DeviceIdManager.getExtraJson(host);
            }

            // An empty payload is left out of ext.
            if (!TextUtils.isEmpty(j)) {
                ext.put(NativeStringDecoder.decodeString(new byte[]{}, 174), j);
            }
        }
        RemoteConfig remoteConfig = SdkContext.getSettings().getRemoteConfig();
        if (remoteConfig != null) {
            boolean enabled = remoteConfig.isEnabled();
            LogUtils.debugValue(NativeStringDecoder.decodeString(new byte[]{}, 119), StringDecodeKt.decodeString(new byte[]{}, 243), Boolean.valueOf(enabled));
            params.put(StringDecodeKt.decodeString(new byte[]{}, 74), enabled);

        }
        params.put(StringDecodeKt.decodeString(new byte[]{}, 16), GlobalConfig.getInstance().getExtraSetting());
        RemoteConfig meta = SdkContext.getSettings().getRemoteConfig();
        if (meta != null) {
            JSONObject ds = meta.getExtra();
            if (ds != null) {
                for (Iterator<String> it = ds.keys(); it.hasNext(); ) {

                    String key = it.next();
                    // Every remote extra is stored as text through String.valueOf, so nested
                    // objects and JSON null become strings.
                    ext.put(key, String.valueOf(ds.opt(key)));
                }
                // At this point ext holds the privacy and device entries added above plus the
                // remote extras.
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 0), ext);
            } else {
                putDefaults(params, ext);
            }
        } else {
            putDefaults(params, ext);
        }

        return params;
    }

    /**
     * putOpt skips null values, so a missing flag, key or message is simply absent from the
     * detail.
     */
    private void reportError(String flag, String key, String msg) {

        JSONObject result = new JSONObject();
        try {
            result.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 80), flag);
            result.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 2), key);
            result.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 215), msg);
        } catch (JSONException ignored) {

        }
        EventReporter.getInstance().reportErrorDetail(NativeStringDecoder.decodeString(new byte[]{}, 94), result, null);

    }

    /**
     * Passes the map on as event 4 to the listener registered for lastSlotId; with no listener it
     * does nothing.
     */
    public void forwardEvent(Map<String, String> map) {

        LiveEventListener listener = ServiceLocator.get(lastSlotId, LiveEventListener.class);
        if (listener != null) {
            listener.onEvent(4, map);
        }
    }


    /**
     * Accepts only one specific cmd value together with a non-empty index. The index is parsed as
     * an item type for findItem; the item's nested object holds a string that is itself JSON,
     * which must contain a non-empty schema. The parsed keys, plus the value, go to the listener
     * as event 3.
     */
    public void handleMessage(Map<String, String> jsonObj) {

        if (jsonObj == null ||jsonObj.size() == 0) {
            return;
        }

        String index = jsonObj.get(NativeStringDecoder.decodeString(new byte[]{}, 128));
        String cmd = jsonObj.get(StringDecodeKt.decodeString(new byte[]{}, 235));
        String value = jsonObj.get(StringDecodeKt.decodeString(new byte[]{}, 242));
        String sampleKey = jsonObj.get(StringDecodeKt.decodeString(new byte[]{}, 2));
        if (!StringDecodeKt.decodeString(new byte[]{}, 55).equals(cmd) || TextUtils.isEmpty(index)) {
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 172), StringDecodeKt.decodeString(new byte[]{}, 65) + cmd);
            return;
        }

        // Any exception inside, such as a non-numeric index or invalid JSON, is logged and the
        // message is dropped.
        try {
            JSONObject object = findItem(Integer.parseInt(index), sampleKey);
            JSONObject extObj = object.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 82));

            if (extObj == null) {
                return;
            }

            String url = extObj.optString(NativeStringDecoder.decodeString(new byte[]{}, 226));

            if (TextUtils.isEmpty(url)) {
                return;
            }

            extObj = new JSONObject(url);
            String schema = extObj.optString(StringDecodeKt.decodeString(new byte[]{}, 254));

            if (TextUtils.isEmpty(schema)) {
                return;
            }

            LiveEventListener listener = ServiceLocator.get(lastSlotId, LiveEventListener.class);
            if (listener == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // Put first, so a parsed key with the same name overwrites it.
            map.put(StringDecodeKt.decodeString(new byte[]{}, 9), value);

            Iterator<String> its = extObj.keys();
            while (its.hasNext()) {
                String k = its.next();
                map.put(k, extObj.opt(k));
            }
            listener.onEvent(3, map);

        } catch (Exception e) {
            LogUtils.warnError(NativeStringDecoder.decodeString(new byte[]{}, 247), StringDecodeKt.decodeString(new byte[]{}, 253), e);
        }

    }

    /**
     * Returns -1 until init reads the stored value, and an elapsedRealtime reading once the plugin
     * has reached SUCCEED in this process.
     */
    @Override
    public long getDelay() {
        return lastUpdateTime;
    }

    /**
     * Every value is stored, but only three are acted on: SUCCEED refreshes state, HAS_SOME_OTHER
     * records one entry, and LOAD_CONFIG reports an error detail carrying the message.
     */
    public void onStatusChanged(int newStatus, String message, boolean skipNotify) {
        // Assigned first so that loadLiveInfo's callBridge below already sees SUCCEED.
        status = newStatus;
        if (newStatus != Status.LOAD_CONFIG) {
            if (newStatus != Status.HAS_SOME_OTHER) {
                if (newStatus != Status.SUCCEED) {
                    return;
                }
                // skipNotify suppresses only the availability flag; recording and reloading still
                // happen.
                if (!skipNotify) {
                    EventReporter.getInstance().setLiveAvailable(true);
                }
                StatusRecorder.record(21, NativeStringDecoder.decodeString(new byte[]{}, 65));
                StatusRecorder.record(20, NativeStringDecoder.decodeString(new byte[]{}, 198));
                loadConfig();
                loadLiveInfo();
                // Both kept in the field and persisted for the next init to read.
                lastUpdateTime = SystemClock.elapsedRealtime();
                EventTracker.getInstance().putLong(StringDecodeKt.decodeString(new byte[]{}, 164), lastUpdateTime);
                return;
            }
            StatusRecorder.record(21, StringDecodeKt.decodeString(new byte[]{}, 188));
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.putOpt(StringDecodeKt.decodeString(new byte[]{}, 80), message);
            result.putOpt(StringDecodeKt.decodeString(new byte[]{}, 26),
                    StringDecodeKt.decodeString(new byte[]{}, 210));
        } catch (JSONException ignored) {
        }
        EventReporter.getInstance().reportErrorDetail(StringDecodeKt.decodeString(new byte[]{}, 72), result, null);
    }

    /**
     * Stores the host, then runs init again so that canRequest can now pass the host check.
     */
    @Override
    public void setConfigInfo(ConfigInfo host) {
        this.host = host;
        init();
    }

}
