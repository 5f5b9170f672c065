// Stand-in for the Pangle SDK event-log client state (its executors, looper, switches and hooks),
// a part of the SDK that this tree lacks; written from its callers. Plain defaults: one executor for
// all work, the network taken as present, uploads and logging on.
package com.bytedance.sdk.component.event.api;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.component.tracking.api.net.RawRequest;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public class ClientState {
    private final Executor executor;
    private ClientConfig config;

    public ClientState(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Executor getFallbackExecutor() {
        return executor;
    }

    public Executor getBackgroundExecutor() {
        return executor;
    }

    public Executor getPriorityExecutor() {
        return executor;
    }

    /** A looper of the host for the SDK's handler; null lets the SDK start its own thread. */
    public Looper getLooper() {
        return null;
    }

    /** 0: this process uploads; 1: another process does (through the provider). */
    public int getMode() {
        return 0;
    }

    public boolean isNetworkAvailable() {
        return true;
    }

    public boolean isNetworkAvailable(Context context) {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isReportEnabled() {
        return true;
    }

    public boolean isStatsEnabled() {
        return false;
    }

    public boolean isLogEnabled() {
        return false;
    }

    public boolean isTraceEnabled() {
        return false;
    }

    public String getTag() {
        return null;
    }

    public ClientConfig getConfig() {
        return config;
    }

    public void setConfig(ClientConfig config) {
        this.config = config;
    }

    public ConfigInfo getConfigInfo() {
        return new ConfigInfo(config == null ? null : config.getConfigInfo());
    }

    public String getStateInfo() {
        return null;
    }

    /** The SDK's own stats event for upload; none here. */
    public DispatchEvent createReportEvent(JSONObject report) {
        return null;
    }

    /** Stored content is kept as written (no encryption here). */
    public String decrypt(String content) {
        return content;
    }

    public void onRequestFinished() {
    }

    public String describe(Context context) {
        return String.valueOf(context);
    }

    /** A request of the tracking sender; none (no network here). */
    public RawRequest createRawRequest() {
        return null;
    }

    public String getHeaderValue() {
        return null;
    }

    public int getUrlMode() {
        return 0;
    }

    /** Result of one tracking URL send: the record's extras and a result JSON. */
    public void onEventResult(JSONObject extras, JSONObject result) {
    }

    public static class ConfigInfo {
        private final String summary;

        public ConfigInfo(String summary) {
            this.summary = summary;
        }

        public String getSummary() {
            return summary;
        }
    }
}
