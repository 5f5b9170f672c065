/*
 * Stands for the Kuaishou ad SDK's init settings (com.kwad.sdk.api.SdkConfig), part of the SDK's
 * public API that is not in this tree. Holds what the app hands to KsAdSDK.init.
 */
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId;
    public final String appName;
    public final boolean showNotification;
    public final boolean debug;
    public final KsInitCallback initCallback;

    private SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        showNotification = b.showNotification;
        debug = b.debug;
        initCallback = b.initCallback;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean showNotification = true;
        private boolean debug;
        private KsInitCallback initCallback;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { this.appName = appName; return this; }
        public Builder showNotification(boolean show) { this.showNotification = show; return this; }
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public Builder setInitCallback(KsInitCallback callback) { this.initCallback = callback; return this; }
        public SdkConfig build() { return new SdkConfig(this); }
    }
}
