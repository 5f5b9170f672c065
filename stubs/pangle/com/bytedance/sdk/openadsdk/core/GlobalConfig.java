// Stand-in for the Pangle SDK's own missing internals: the host's global switches
// (written from their callers; everything on, as a host that set nothing).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.device2.EventManager;

public final class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    private final EventManager eventManager = new EventManager();

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isEnabled(boolean defaultValue) {
        return defaultValue;
    }

    /** Whether the host allows ad type 4 / type 7 rendering (all allowed here). */
    public boolean supportsType4(android.content.Context context) {
        return true;
    }

    public boolean supportsType7(android.content.Context context) {
        return true;
    }

    /** The host's tag settings (name and tags); none here. */
    public java.util.Map<String, Object> getTagSettings() {
        return null;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    /** Called by bridge handlers before they act on a page's call; the host keeps no state to refresh. */
    public void onBridgeEvent() {
    }

    /** Brings the host's switches up to date before a playback call; they are fixed here. */
    public void sync() {
    }

    /** Whether the SDK may act now (the host has started it); always so here. */
    public boolean isAvailable() {
        return true;
    }

    public boolean isEnabled(android.content.Context context) {
        return context != null;
    }

    public boolean isLoadEnabled(android.content.Context context) {
        return context != null;
    }

    public boolean isRefreshEnabled(android.content.Context context) {
        return context != null;
    }

    /** The host's page load config and WebView setting: none given. */
    public Object getLoadConfig() {
        return null;
    }

    public Object getWebViewSetting() {
        return null;
    }

    /** The host's function of the given slot (live, download, ...): the host registered none. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getFunction(int slot) {
        return null;
    }

    /** The host's main function, when the SDK runs inside a host app's plugin frame: none here. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getHostFunction() {
        return null;
    }

    /** Readies the host's side before a live request; nothing to ready here. */
    public void prepare() {
    }

    /** Keeps the SDK's cached files marked as used (their time is what the cache trimming reads). */
    public static final class FileTracker {
        public void touch(java.io.File file) throws java.io.IOException {
            com.bytedance.sdk.component.utils.FileUtils.touch(file);
        }
    }

    private final FileTracker fileTracker = new FileTracker();

    public FileTracker getFileTracker() {
        return fileTracker;
    }

    private volatile String downloadPath;

    /** The folder that app downloads are saved to. */
    public void setDownloadPath(String path) {
        downloadPath = path;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    /** Whether the host started the SDK in debug mode (TTAdConfig.debug). */
    public boolean isDebug() {
        com.bytedance.sdk.openadsdk.TTAdConfig config = com.bytedance.sdk.openadsdk.TTAdSdk.getConfig();
        return config != null && config.isDebug();
    }

    private final java.util.concurrent.atomic.AtomicInteger adListVersion = new java.util.concurrent.atomic.AtomicInteger();

    /** A page's ad list was answered: the list version moves on. */
    public void notifyAdListUpdated() {
        adListVersion.incrementAndGet();
    }

    // The app's and the request's values that the settings cycle's reports and requests read
    // (written from those callers): a client whose settings never arrived and whose host set none
    // of them answers empty values and switches off; the web settings' host values are kept.
    private volatile String host;
    private volatile String hostParam;
    private volatile String hostValue;
    private volatile boolean skipDeepLinks;
    private volatile com.bytedance.sdk.component.network.NetworkClient netClient;

    public static GlobalConfig get() {
        return getInstance();
    }

    /** The fetched settings (SdkContext's). */
    public static com.bytedance.sdk.openadsdk.core.settings.SettingsApi getSettings() {
        return SdkContext.getSettings();
    }

    /** The host's function for plugin messages: the host's main function (none here). */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getBridge() {
        return getHostFunction();
    }

    public com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo getAppConfig() {
        return com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo.fromConfig(com.bytedance.sdk.openadsdk.TTAdSdk.getConfig());
    }

    public com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo getAppConfigInfo() {
        return getAppConfig();
    }

    public String getAppIdValue() {
        com.bytedance.sdk.openadsdk.TTAdConfig config = com.bytedance.sdk.openadsdk.TTAdSdk.getConfig();
        return config == null ? null : config.getAppId();
    }

    /** The SDK's HTTP client (10 s timeouts). */
    public com.bytedance.sdk.component.network.NetworkClient getNetClient() {
        if (netClient == null) {
            synchronized (this) {
                if (netClient == null) {
                    netClient = new com.bytedance.sdk.component.network.NetworkClient.Builder()
                            .setConnectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                            .setReadTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return netClient;
    }

    public String getHost() { return host; }
    public void setHost(String value) { host = value; }
    public void setHostParam(String value) { hostParam = value; }
    public void setHostValue(String value) { hostValue = value; }
    public String getStatsHost() { return null; }
    public String getDeviceId() { return null; }
    public String getPrimaryId() { return null; }
    public String getSecondaryId() { return null; }
    public String getExtraInfo() { return null; }
    public String getExtraParam() { return null; }
    public String getReportExtra() { return null; }
    public String getReportValue() { return null; }
    public String getReflectionConfig() { return null; }
    public int getRequestIndex() { return 0; }
    public Object getOverrideConfig() { return null; }
    public PrivacyConfig getPrivacyConfig() { return PrivacyConfig.NONE; }
    public boolean shouldSkipDeepLinks() { return skipDeepLinks; }
    public void setSkipDeepLinks(boolean value) { skipDeepLinks = value; }
    public boolean isLiteMode() { return false; }
    public boolean isSwitchOn() { return false; }
    public boolean isReady() { return false; }
    public boolean isRestricted() { return false; }
    public boolean isFeatureOn() { return false; }
    public boolean isEventReportEnabled() { return false; }
    public boolean isReportMarked() { return false; }
    public boolean isMarkEnabled() { return false; }
    public boolean isStatsRedirectEnabled() { return false; }
    public boolean isSensorCollectEnabled() { return false; }
    public boolean isUdpWebSocketSecure() { return false; }
    public boolean isBrowserDisabled() { return false; }
    public boolean isBltEnabled() { return false; }
    public boolean isCustomControllerEnabled() { return false; }
    public boolean isDeviceIdAllowed() { return false; }
    public boolean isExtraDataAllowed() { return false; }
    public boolean isOptionalDataAllowed() { return false; }
    public boolean useShortDelay() { return false; }

    /** What the app allows the SDK to collect: nothing. */
    public static final class PrivacyConfig {
        static final PrivacyConfig NONE = new PrivacyConfig();

        public boolean isAppListAllowed() {
            return false;
        }
    }

    /** Whether a data request's answer is read through in full (a debug switch of the host); off. */
    public boolean isReflectReadEnabled() { return false; }

    /** The options the host hands the vendor service loader (core/refresh); none. */
    public Object getLoaderOptions() { return null; }

    /** The SDK's network client (the video cache's downloads): the one NetworkManager holds. */
    public com.bytedance.sdk.component.network.NetworkClient getNetworkClient() {
        return com.bytedance.sdk.openadsdk.core.network.NetworkManager.getInstance().getClient();
    }

    // for core.report.EventReportTask: the host's config load state and stage, as a host
    // that loaded none.
    public int getConfigState() { return 0; }
    public int getConfigStage() { return 0; }

    /** (for core.report.EventReporter) before a page's events go out; the host keeps no state to refresh. */
    public void refresh() { }

    /** (for live.bridge.LiveAdBridge) the host's channel name; the host set none. */
    public String getChannelId() { return null; }

    /** (for core.adtype.AdTypeResolver) the host's switch for its controller; off, as a host that set nothing. */
    public boolean isSwitchEnabled() { return false; }

    // (for core.device.PluginCacheManager) the host's plugin configs (none registered) and
    // the plugin paths the SDK saves (kept in memory).
    private final java.util.Map<String, String> pluginSettings = new java.util.concurrent.ConcurrentHashMap<>();

    public org.json.JSONObject getConfigJson() { return new org.json.JSONObject(); }

    public void putSetting(String key, String value) {
        if (key != null && value != null) {
            pluginSettings.put(key, value);
        }
    }

    /** (for core.device.DeviceInfoTask) the settings' plugin flags; none set. */
    public com.bytedance.sdk.openadsdk.core.f.SettingsFlags getSettingsFlags() {
        return new com.bytedance.sdk.openadsdk.core.f.SettingsFlags();
    }

    /** (for core.fc.download.AdEventHelper) the host's hook on download reports; none registered. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getHookFunction() { return null; }

    // (for config.CrashReporter, core.device2.CrashHandler and core.settings.DeviceInfoReporter)
    /** The app id under the name the crash and settings reports use (getAppIdValue). */
    public String getAppId() { return getAppIdValue(); }
    /** Whether the host turned the SDK's crash reports off: not here. */
    public boolean isReportDisabled() { return false; }
    /** The host's function that frees the SDK's plugin parts after repeated crashes; none registered. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getReleaseFunction() { return null; }
    /** The host's plugin configs sent with the settings request (as getConfigJson: none). */
    public org.json.JSONObject getPluginConfigs() { return getConfigJson(); }
    /** The host's custom data and user data for the settings request; none set. */
    public String getCustomData() { return null; }
    public String getUserData() { return null; }

    /** (for clickhandler.DeepLinkHandler) the host's JS-bridge function told of deep-link results; none registered. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getJsFunction() { return null; }

    /** (for stacktrace.StackTraceReporter) the host app's info in a report (none) and whether a flush is held back (no). */
    public Object getAppInfo() { return null; }

    public boolean isFlushDisabled() { return false; }

    /** (for feedback.action.AdAction) whether the host lets downloads run on this network state: no host setting, no. */
    public boolean isNetworkAllowed(int networkState) { return false; }

    /** (for clickhandler.BaseAdRequest) the host's function told of a click's landing events; none registered. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getEventHandler() { return null; }

    /** (for appdownload.AdLandingRouter) the host's function a landing session reports to; none registered. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getApiFunction() { return null; }

    // (for appdownload.AdClickController) the host's click callback function (none registered), whether a
    // click waits for its activity to be ready (no), and whether the app is in the background (no)
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getCallbackFunction() { return null; }

    public boolean shouldDeferForActivity(android.app.Activity activity) { return false; }

    public boolean isInBackground() { return false; }

    /** (for widget.webclient.AdWebViewClient) the host's function asked whether a page's link may open; none registered. */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getUrlHandler() { return null; }

    // (for core.component.preload.NativeVideoAdController) the SDK's run-time values
    private static final Runtime RUNTIME = new Runtime();

    public static Runtime getRuntime() {
        return RUNTIME;
    }

    public static final class Runtime {
        private volatile long lastVideoTime;

        public void setLastVideoTime(long time) {
            lastVideoTime = time;
        }
    }
}
