// Stand-in for the Pangle SDK event-log client (its context, key, state, store quotas and event
// provider), a part of the SDK that this tree lacks; written from its callers. The SDK's callers
// import it under several packages (event.api, events.api, eventlog.api, eventlog.model,
// report.model, tracking.api, event.core, core.api): this is the one class.
package com.bytedance.sdk.component.event.api;

import android.content.Context;

import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.event.core.UriHandler;

public class Client {
    private final Context context;
    private final String key;
    private final ClientState state;
    private volatile boolean enabled = true;
    private volatile EventProvider eventProvider;
    private IntRange2 fileConfig;
    private IntRange2 memoryConfig;
    private IntRange2 networkConfig;
    private IntRange2 defaultConfig;
    private IntRange2 reportConfig;
    private boolean networkCheckEnabled;

    public Client(Context context, String key, ClientState state) {
        this.context = context;
        this.key = key;
        this.state = state;
    }

    public Context getContext() {
        return context;
    }

    public String getClientKey() {
        return key;
    }

    public String getName() {
        return key;
    }

    public ClientState getState() {
        return state;
    }

    public ClientState getClientState() {
        return state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True while the client uploads (set off by setEnabled(false)). */
    public boolean isActive() {
        return enabled;
    }

    public EventProvider getEventProvider() {
        return eventProvider;
    }

    public void setEventProvider(EventProvider eventProvider) {
        this.eventProvider = eventProvider;
    }

    public boolean isNetworkCheckEnabled() {
        return networkCheckEnabled;
    }

    public void setNetworkCheckEnabled(boolean networkCheckEnabled) {
        this.networkCheckEnabled = networkCheckEnabled;
    }

    /** Quotas (min/max events) of the stores: file, memory, network, default and report. */
    public IntRange2 getFileConfig() {
        return fileConfig;
    }

    public IntRange2 getMemoryConfig() {
        return memoryConfig;
    }

    public IntRange2 getNetworkConfig() {
        return networkConfig;
    }

    public IntRange2 getDefaultConfig() {
        return defaultConfig;
    }

    public IntRange2 getReportConfig() {
        return reportConfig;
    }

    public void setStoreConfigs(IntRange2 file, IntRange2 memory, IntRange2 network, IntRange2 def, IntRange2 report) {
        this.fileConfig = file;
        this.memoryConfig = memory;
        this.networkConfig = network;
        this.defaultConfig = def;
        this.reportConfig = report;
    }

    /** A sender that replaces the built-in upload: none here. */
    public Object getCustomSender() {
        return null;
    }

    /** The process mode of the client ("main" or another process name). */
    public String getMode() {
        return null;
    }

    public String getReportInfo() {
        return key;
    }

    /** The handler of the event log's provider URIs (other-process path); none here. */
    public UriHandler getUriHandler() {
        return null;
    }
}
