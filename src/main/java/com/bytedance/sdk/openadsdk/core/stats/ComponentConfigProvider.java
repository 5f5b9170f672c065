/*
 * Supplies the event-log component with everything it asks of its host: feature switches and
 * settings, user agent, executors and a looper, value encoding and decoding, construction of
 * dispatchable events, and handling of upload responses. SdkInitHelper.initComponent hands a fresh
 * instance to ComponentRegistry through setClientState, so the registry calls these methods rather
 * than the SDK code calling them directly. Most answers are read from SdkContext settings at call
 * time, so a settings change takes effect on the next call. createEvent ties events to
 * SdkInitHelper.sessionId, which is shared across the process.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.component.eventlog.api.ClientConfig;
import com.bytedance.sdk.component.eventlog.api.ClientState;
import com.bytedance.sdk.component.eventlog.api.DispatchEvent;
import com.bytedance.sdk.component.eventlog.api.model.EventSender;
import com.bytedance.sdk.component.eventlog.core.EventInterceptor;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.looper.LooperPool;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.settings.PluginSwitch;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.natives.codec.strings.oooo;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.codec.strings.ooOO0o00;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentConfigProvider implements ClientState {
    @Override
    public boolean isPluginEnabled() {
        return PluginSwitch.isEnabled();
    }

    @Override
    public String getUserAgent() {
        return AdRouteUtils.getUserAgentOrLoad();
    }

    @Override
    public int getLogLevel() {
        return 0;
    }

    @Override
    public ClientConfig getClientConfig() {
        // Returns the same shared AdRequestBuilder.INSTANCE on every call.
        return AdRequestBuilder.INSTANCE;
    }

    @Override
    public boolean isLocalTest() {
        return false;
    }

    @Override
    public EventSender createEventSender() {
        // A new sender is built on each call, using the event config the settings hold at that
        // moment.
        return new DefaultEventSender(SdkContext.getSettings().getEventConfig());
    }

    @Override
    public EventInterceptor getInterceptor() {
        // Null means no interceptor is supplied to the component.
        return null;
    }

    public ExecutorService getExecutorService() {
        return ThreadPool.getIoExecutor();
    }

    @Override
    public String getIdentifier() {
        return oooo.ooOO0o00(new byte[]{}, 46);
    }

    @Override
    public Looper getLooper() {
        return LooperPool.getInstance().getIoHandler().getLooper();
    }

    @Override
    public Executor getExecutor() {
        return ThreadPool.getDefaultExecutor();
    }

    @Override
    public boolean isUploadEnabled() {
        return SdkContext.getSettings().isUploadEnabled();
    }

    @Override
    public boolean isReportTypeEnabled() {
        return SdkContext.getSettings().isReportTypeEnabled();
    }

    @Override
    public Executor getBackgroundExecutor() {
        // The background executor and getExecutorService share the IO pool, while getExecutor uses
        // the default pool.
        return getExecutorService();
    }

    @Override
    public String encodeValue(String str) {
        return HashUtils2.encode(str);
    }

    @Override
    public DispatchEvent createEvent(JSONObject jSONObject) {
        // The caller's object is changed in place: two keys are added, the second holding the
        // process-wide session id. A JSONException is only logged, so the event is still built
        // without the missing key.
        try {
            jSONObject.put(oooo.ooOO0o00(new byte[]{}, 185), true);
            jSONObject.put(ooOO0o00.ooOO0o00(new byte[]{}, 208), SdkInitHelper.sessionId);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        // The whole augmented JSON is serialized into the builder's request-url field; the
        // builder's JSON then becomes the payload, keyed by a fresh random UUID.
        AdEventBuilder eventBuilder = AdEventBuilder.create()
                .setType(ooOO0o00.ooOO0o00(new byte[]{}, 127))
                .setRequestUrl(jSONObject.toString());
        ResponseData responseData = new ResponseData(
                UUID.randomUUID().toString(), eventBuilder.toJson()
        );
        // Code 1 here differs from the code 0 that SdkInitHelper.recordEvent sets on the events it
        // builds.
        responseData.setFlag((byte) 0);
        responseData.setType((byte) 2);
        responseData.setCode((byte) 1);
        return responseData;
    }

    @Override
    public boolean isAppActive(Context context) {
        return AppStateUtils.isActive(context);
    }

    @Override
    public String decodeValue(String str) {
        return HashUtils2.decode(str);
    }

    @Override
    public void handleResponse(JSONObject jSONObject, JSONObject jSONObject1) {
        // A response is dropped only when the duplicate filter is on and the second object's int
        // field equals 1. A null second object, or a missing key (optInt gives 0), always leads to
        // reporting.
        boolean filterEnabled = SdkContext.getSettings().isDuplicateFilterEnabled();
        boolean flagged = jSONObject1 != null
                && jSONObject1.optInt(ooOO0o00.ooOO0o00(new byte[]{}, 8)) == 1;
        if (flagged && filterEnabled) {
            return;
        }
        AdEventReporter.reportFromJson(jSONObject, jSONObject1);
    }

    @Override
    public boolean isUploadAllowed() {
        // Uploads are always allowed here; the settings switches are exposed separately through
        // isUploadEnabled.
        return true;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }
}
