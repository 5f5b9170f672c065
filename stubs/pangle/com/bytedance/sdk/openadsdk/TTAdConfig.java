// Stand-in for the Pangle (CSJ) ad SDK's public API: the settings the app starts the SDK with.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private boolean supportMultiProcess;
    private boolean useMediation;

    public String getAppId() { return appId; }

    public String getAppName() { return appName; }

    public boolean isDebug() { return debug; }

    public boolean isSupportMultiProcess() { return supportMultiProcess; }

    public boolean isUseMediation() { return useMediation; }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder supportMultiProcess(boolean support) { config.supportMultiProcess = support; return this; }

        public Builder useMediation(boolean use) { config.useMediation = use; return this; }

        public TTAdConfig build() { return config; }
    }
}
