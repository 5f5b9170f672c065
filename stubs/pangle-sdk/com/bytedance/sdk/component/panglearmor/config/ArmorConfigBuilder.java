/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: the module's start settings. */
package com.bytedance.sdk.component.panglearmor.config;

import android.content.Context;

import com.bytedance.sdk.component.panglearmor.ArmorCallback;

public class ArmorConfigBuilder {
    private final Context context;
    private final String version;
    private final String appId;
    private boolean enabled;
    private ArmorCallback callback;

    public ArmorConfigBuilder(Context context, String version, String appId) {
        this.context = context;
        this.version = version;
        this.appId = appId;
    }

    public ArmorConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ArmorConfigBuilder setCallback(ArmorCallback callback) {
        this.callback = callback;
        return this;
    }

    public ArmorConfig build() {
        return new ArmorConfig(context, version, appId, enabled, callback);
    }

    /** The settings the module was started with. */
    public static class ArmorConfig {
        public final Context context;
        public final String version;
        public final String appId;
        public final boolean enabled;
        public final ArmorCallback callback;

        ArmorConfig(Context context, String version, String appId, boolean enabled, ArmorCallback callback) {
            this.context = context;
            this.version = version;
            this.appId = appId;
            this.enabled = enabled;
            this.callback = callback;
        }
    }
}
