/*
 * Connects the SDK to a plugin reached through the function that SdkContext holds under id 10003,
 * and exposes it as a PluginCaller. init sends one configuration request with code 1001. The
 * plugin answers through a result handler that sets the ready flag, replies to the caller,
 * registers this object with the event manager on success and reports the elapsed time. getValue
 * (code 1004), sendEvent (code 1003) and the resume and pause notices (code 1008) then go through
 * the same function. The plugin can also call back into pluginFunction to store and read values in
 * PluginValueStore.
 */
package com.bytedance.sdk.openadsdk.core.ad;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.plugin.PluginResponse;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.SparseArrayBuilder;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.adtype.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.device2.EventManager;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.stats.SdkInitHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;
import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

@ATS(value = "pitaya", single = true)
public class PitayaPluginAdapter implements PluginCaller, EventManager.EventListener2 {
    /**
     * Set by the first init that reaches the compareAndSet and never cleared here, so the
     * configuration request goes out at most once per instance.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Written only by the plugin's result handler, with the outcome's success flag; isReady and
     * getAvailablePluginFunction read it.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Handler the plugin gets under key 38 of the init request; it stays null until
     * initPluginFunction runs.
     */
    private Function<SparseArray<Object>, Object> pluginFunction;

    /**
     * Builds the handler only while the field is null; init calls it inside the started guard,
     * just before the field is put into the request.
     */
    private void initPluginFunction() {
        if (pluginFunction == null) {
            pluginFunction = new PluginCallbackHandler() {
                @Override
                public <T> T applyFunction(int functionId, PluginValueSet pluginValueSet, Class<T> type) {
                    // call arguments are carried under key -99999979
                    SparseArray<Object> args = pluginValueSet.objectValue(-99999979, SparseArray.class);
                    PluginResponse args2 = new PluginResponse(args);
                    try {
                        // Id 1 stores a tag, key and value from the JSON at key 10 and replies
                        // with a JSON holding one true flag. Id 2 reads the stored value for a tag
                        // and key and replies with a JSON mapping that key to the value. Both
                        // replies sit under key 37, and any other id goes to the parent handler.
                        switch (functionId) {
                            case 1: {
                                JSONObject adSettins = args2.getValueSet().objectValue(10, JSONObject.class);
                                String tag = adSettins.optString(StringDecodeKt.decodeString(new byte[]{}, 82));
                                String key = adSettins.optString(StringDecodeKt.decodeString(new byte[]{}, 19));
                                String value = adSettins.optString(NativeStringDecoder.decodeString(new byte[]{}, 27));
                                PluginValueStore.getInstance().setValue(tag, key, value);
                                JSONObject j = new JSONObject();
                                j.put(StringDecodeKt.decodeString(new byte[]{}, 48), true);
                                return (T) RequestBuilder.create()
                                        .put(37, j)
                                        .build();
                            }
                            case 2: {
                                JSONObject adSettins = args2.getValueSet().objectValue(10, JSONObject.class);
                                String tag = adSettins.optString(StringDecodeKt.decodeString(new byte[]{}, 119));
                                String key = adSettins.optString(StringDecodeKt.decodeString(new byte[]{}, 6));
                                String value = PluginValueStore.getInstance().getValue(tag, key);
                                JSONObject j = new JSONObject();
                                j.put(key, value);
                                return (T) RequestBuilder.create()
                                        .put(37, j)
                                        .build();
                            }
                        }
                        // Reached only for ids other than 1 and 2; the switch cases return on
                        // their own.
                        return super.applyFunction(functionId, pluginValueSet, type);
                    } catch (JSONException e) {
                        // A JSONException from building the reply gives the plugin an empty JSON
                        // under key 37, so it still gets an answer of the usual shape.
                        LogUtils.logException(e);
                        JSONObject j = new JSONObject();
                        return (T) RequestBuilder.create()
                                .put(37, j)
                                .build();
                    }
                }
            };
        }
    }

    /**
     * Returns null when no function is registered or the plugin has not reported success, so the
     * resume and pause notices send nothing before a successful init.
     */
    private Function<SparseArray<Object>, Object> getAvailablePluginFunction() {
        Function<SparseArray<Object>, Object> func = SdkContext.getFunction(10003);
        if (func == null) {
            return null;
        }
        if (!isReady()) {
            return null;
        }
        return func;
    }

    /**
     * Called only from the success branch of the init result handler; nothing is registered if the
     * event manager is null.
     */
    private void registerListener() {
        EventManager eventManager = GlobalConfig.getInstance().getEventManager();
        if (eventManager != null) {
            eventManager.register(this);
        }
    }

    /**
     * Lower-cases the manufacturer string and checks it for either of two substrings. A null or
     * empty manufacturer gives false.
     */
    public boolean isRestrictedVendor() {
        String vendor = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(vendor)) {
            return vendor.toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{}, 138)) ||
                    vendor.toLowerCase().contains(NativeStringDecoder.decodeString(new byte[]{}, 70));
        }
        return false;
    }


    @ATSMethod(2)
    @Override
    public boolean isSupported() {
        // Every check must pass, in this order: plugin support, versionCode of at least 5003, API
        // level of at least 28, then the ad type check. A matching vendor fails only on API 29, so
        // the same device passes this step on API 28 or 30.
        if (!SdkConstants.isPluginSupported()) {
            return false;
        }
        if (SdkConstants.versionCode < 5003) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        if (isRestrictedVendor() && Build.VERSION.SDK_INT == 29) {
            return false;
        }
        return AdTypeChecker.isEligible(SdkContext.getInstance().getAdType());
    }

    @ATSMethod(3)
    @Override
    public boolean isReady() {
        return ready.get();
    }

    @ATSMethod(1)
    @Override
    public void init(final Context context, final Function<SparseArray<Object>, Object> callback) {
        final long startTimestamp = System.currentTimeMillis();
        Function<SparseArray<Object>, Object> func = SdkContext.getFunction(10003);
        if (func == null) {
            if (callback != null) {
                callback.apply(RequestBuilder.create()
                        .setCode(-1)
                        .setType(Void.class)
                        .build());
            }
            return;
        }
        if (isReady()) {
            if (callback != null) {
                callback.apply(RequestBuilder.create()
                        .setCode(0)
                        .setType(Void.class)
                        .build());
            }
            return;
        }
        try {
            // Only the first caller sends the request. A later call that arrives while the plugin
            // is not yet ready returns here without calling its callback.
            if (started.compareAndSet(false, true)) {
                JSONObject adConfig = new JSONObject();
                adConfig.put(NativeStringDecoder.decodeString(new byte[]{}, 164), StringDecodeKt.decodeString(new byte[]{}, 188));
                adConfig.put(NativeStringDecoder.decodeString(new byte[]{}, 103), SdkConstants.versionName);
                adConfig.put(NativeStringDecoder.decodeString(new byte[]{}, 239), SdkConstants.appId);
                adConfig.put(NativeStringDecoder.decodeString(new byte[]{}, 31), NativeStringDecoder.decodeString(new byte[]{}, 249));
                adConfig.put(StringDecodeKt.decodeString(new byte[]{}, 90), false);
                adConfig.put(StringDecodeKt.decodeString(new byte[]{}, 157), true);
                adConfig.put(NativeStringDecoder.decodeString(new byte[]{}, 217), 2);
                adConfig.put(StringDecodeKt.decodeString(new byte[]{}, 206), 2);
                adConfig.put(NativeStringDecoder.decodeString(new byte[]{}, 57), true);
                adConfig.put(NativeStringDecoder.decodeString(new byte[]{}, 103), SdkInitHelper.sessionId);

                // Must run before pluginFunction is put under key 38; otherwise the plugin would
                // receive null.
                initPluginFunction();

                PluginValueSetBuilder param = PluginValueSetBuilder.create();
                param.values.put(21, adConfig);
                param.values.put(22, context);
                param.values.put(38, pluginFunction);
                param.values.put(1, new PluginCallbackHandler() {
                    @Override
                    public PluginValueSet onResult(int eventId, PluginResult result) {
                        // The flag is set before any callback runs, so a callback that checks
                        // isReady already sees the result.
                        ready.set(result.isSuccess());
                        if (!result.isSuccess()) {
                            if (result.getError() != null) {
                                LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{}, 55), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 224)).append(result.getError().toString()).toString());
                            }
                            if (callback != null) {
                                callback.apply(RequestBuilder.create()
                                        .setCode(-1)
                                        .setType(Void.class)
                                        .build());
                            }
                        } else {
                            if (callback != null) {
                                callback.apply(RequestBuilder.create()
                                        .setCode(0)
                                        .setType(Void.class)
                                        .build());
                            }
                            // Registration happens only after success, so lifecycle notices are
                            // never set up for a failed start.
                            registerListener();
                        }
                        // Runs for both outcomes. The elapsed time is measured from the start of
                        // init, not from when the request was sent.
                        reportResult(System.currentTimeMillis() - startTimestamp, result);
                        return super.onResult(eventId, result);
                    }
                });
                param.values.put(13, ThreadPool.getExecutor());
                // The request's values are the parameter set's sparse array, with code 1001 added.
                func.apply(RequestBuilder.from(((PluginValueSetBuilder.ValueSet) param.build()).sparseArray())
                        .setCode(1001)
                        .setType(Void.class)
                        .build());
            }
        } catch (Throwable throwable) {
            // Any Throwable here, including one thrown by the plugin function, is logged with its
            // message. started stays true afterwards.
            LogUtils.logError(StringDecodeKt.decodeString(new byte[]{}, 248), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 118)).append(throwable.getMessage()).toString());
            if (callback != null) {
                callback.apply(RequestBuilder.create()
                        .setCode(-1)
                        .setType(Void.class)
                        .build());
            }
        }
    }

    @ATSMethod(5)
    @Override
    public void registerCallback(String eventName, DispatchEvent callback) {
    }

    @ATSMethod(6)
    @Override
    public void getValue(String key, Function<SparseArray<Object>, Object> getter) {
        Function<SparseArray<Object>, Object> func = SdkContext.getFunction(10003);
        if (func == null) {
            return;
        }
        PluginValueSetBuilder param = PluginValueSetBuilder.create();
        param.values.put(1, getter);
        param.values.put(25, key);
        func.apply(RequestBuilder.from(((PluginValueSetBuilder.ValueSet) param.build()).sparseArray())
                .setCode(1004)
                .setType(Void.class)
                .build());
    }

    @ATSMethod(4)
    @Override
    public void sendEvent(String eventName, JSONObject eventLog, Function<SparseArray<Object>, Object> callback) {
        Function<SparseArray<Object>, Object> func = SdkContext.getFunction(10003);
        if (func == null) {
            if (callback != null) {
                SparseArray<Object> resultArg = SparseArrayBuilder.create()
                        .setCode(-6)
                        .setSuccess(false)
                        .setMessage(StringDecodeKt.decodeString(new byte[]{}, 235))
                        .setData(RequestBuilder.create()
                                .put(5, eventName)
                                .build())
                        .build();
                callback.apply(RequestBuilder.create()
                        .setCode(8)
                        .setType(Void.class)
                        .put(-99999979, resultArg)
                        .build());
            }
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // The extra JSON carries the current time in milliseconds. If the put fails, this is
            // only logged and the event is still sent.
            extra.put(NativeStringDecoder.decodeString(new byte[]{}, 200), System.currentTimeMillis());
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        func.apply(RequestBuilder.create()
                .setCode(1003)
                .setType(Void.class)
                .put(25, eventName)
                .put(26, eventLog)
                .put(1, callback)
                .put(37, extra)
                .build());
    }

    @Override
    public void notifyResumed() {
        try {
            if (GlobalConfig.getInstance().isRestricted()) {
                return;
            }
            Function<SparseArray<Object>, Object> func = getAvailablePluginFunction();
            if (func != null) {
                func.apply(RequestBuilder.create()
                        .setCode(1008)
                        .setType(Void.class)
                        .put(36, Integer.valueOf(1))
                        .build());
            }
        } catch (Throwable throwable) {
            LogUtils.logException(throwable);
        }
    }

    @Override
    public void notifyPaused() {
        try {
            if (GlobalConfig.getInstance().isRestricted()) {
                return;
            }
            Function<SparseArray<Object>, Object> func = getAvailablePluginFunction();
            if (func != null) {
                func.apply(RequestBuilder.create()
                        .setCode(1008)
                        .setType(Void.class)
                        .put(36, Integer.valueOf(0))
                        .build());
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Hands the elapsed milliseconds and the plugin result to the session reporter.
     */
    private void reportResult(long elapsed, PluginResult result) {
        EventReporter.getInstance().reportSession(elapsed, result);
    }
}
