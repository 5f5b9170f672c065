// Stand-in for the Pangle SDK's own missing internals: the view of the fetched settings that
// the SDK's code reads through SdkContext.getSettings() (and GlobalConfig/AppContext/CoreContext
// .getSettings()), written from those callers. Every member answers as a client whose settings
// never arrived: switches off, sizes "unset" (Integer.MAX_VALUE, which the callers replace by
// their own defaults). A settings class takes over by implementing it (SdkContext.setSettings).
package com.bytedance.sdk.openadsdk.core.settings;

import android.util.SparseArray;

import org.json.JSONObject;

import java.util.function.Function;

public interface SettingsApi extends ConfigSource {
    // the settings in force are also what the settings fetch parses its answer into
    // (DeviceInfoReporter's ConfigSource); the defaults take nothing in.
    @Override
    default void parse(JSONObject json) { }

    int UNSET = Integer.MAX_VALUE;

    // hosts and texts
    default String getApiHost() { return null; }
    default java.util.List<String> getDeepLinkUrls() { return null; }
    default String getSecondaryApiHost() { return null; }
    default String getLogHost() { return null; }
    /** Where the event log uploads: the log host. */
    default String getLogUploadUrl() { return getLogHost(); }
    default String getHostWhitelist() { return null; }
    default String getSignature() { return null; }
    default String getDefaultId() { return null; }
    default String getScriptConfig() { return null; }
    default String[] getCheckClassNames() { return null; }

    // JSON blocks
    default JSONObject getRefreshConfig() { return null; }
    default JSONObject getEventConfig() { return null; }
    default JSONObject getSampleRateConfig() { return null; }
    default JSONObject getVendorConfig() { return null; }
    default JSONObject getExtraParams() { return null; }
    default JSONObject getTriggerConfig() { return null; }

    // numbers
    default int getMinThreads() { return UNSET; }
    default int getDeepLinkLimit() { return 0; }
    /** How many videos the SDK's video cache keeps (VideoCacheManager). */
    default int getMaxCacheCount() { return UNSET; }
    default int getMaxThreads() { return UNSET; }
    default int getEventBatchSize() { return UNSET; }
    default long getEventUploadInterval() { return UNSET; }
    default int getTemplateCacheLimit() { return UNSET; }
    default int getDailyShowLimit() { return UNSET; }
    default int getMaxShowPerDay() { return UNSET; }
    default int getPlayTimeoutSeconds() { return 10; }
    default int getPlayTimeout(String adId) { return 10000; }
    default int getShowTypeSetting() { return -1; }
    default int getVideoCacheType() { return 0; }
    default int getSplashMode(int adType) { return 0; }
    default int getNetworkPolicy(int version) { return 0; }
    default long getLastModified() { return 0L; }

    // modes and switches (1 = on)
    default int getDispatchMode() { return 0; }
    default int getJumpMode() { return 0; }
    default int getPreloadSwitch() { return 0; }
    default int getWifiOnlySwitch() { return 0; }
    default int getSyncInterceptMode() { return 0; }

    default boolean isAdInfoEnabled() { return false; }
    default boolean isAppListEnabled() { return false; }
    default boolean isArmorEncryptEnabled() { return false; }
    default boolean isAudioFocusEnabled() { return false; }
    default boolean isBatchUploadEnabled() { return false; }
    default boolean isBroadcastEnabled() { return false; }
    default boolean isDebugEnabled() { return false; }
    default boolean isDeepLinkDisabled() { return false; }
    default boolean isRefreshDisabled() { return false; }
    default boolean isDeviceInfoEnabled() { return false; }
    default boolean isDeviceLevelEnabled() { return false; }
    default boolean isDuplicateFilterEnabled() { return false; }
    default boolean isEnvReportEnabled() { return false; }
    default boolean isEventReportDisabled() { return false; }
    default boolean isExtraEnabled() { return false; }
    default boolean isMaterialCacheEnabled() { return false; }
    default boolean isNetworkLevelReportEnabled() { return false; }
    default boolean isPackageFileCheckEnabled() { return false; }
    default boolean isPluginTagRemapEnabled() { return false; }
    default boolean isPreloadAllowed() { return false; }
    default boolean isReportEnabled() { return false; }
    default boolean isReportTypeEnabled() { return false; }
    default boolean isScreenAdaptEnabled() { return false; }
    default boolean isUploadEnabled() { return false; }
    default boolean isVideoPreloadEnabled() { return false; }
    default boolean isCacheEnabled(String slotId) { return false; }
    default boolean isHighPriority(String slotId) { return false; }
    default boolean isPriorityLoad(String slotId) { return false; }
    default boolean isSpecialScheme(String scheme) { return false; }
    default boolean isSplashCacheEnabled(int slotId) { return false; }
    default boolean isTypeEnabled(String type) { return false; }
    default boolean isVideoPreloadAllowed(String version) { return false; }

    /** The host's provider of context values, when the SDK runs as a plugin. */
    default Function<SparseArray<Object>, Object> getContextProvider() { return null; }

    /** A settings load failed. */
    default void onLoadFailed() { }

    /** One ad slot's settings by its id (a slot the settings never named answers the defaults). */
    default AdSettingEntry getPageInfo(String slotId) { return new AdSettingEntry(); }
    default AdSettingEntry getConfigItem(String key) { return new AdSettingEntry(); }
    /** The settings' plugin block (flags the plugin support reads); none from the stand-in. */
    default JSONObject getPluginConfig() { return null; }

    // (for core.resource.ResourceLoader and core.report.WebLoadTracker: SdkSettings has them)
    // the page script's config block and the blank-page check's config; none by default.
    default com.bytedance.sdk.openadsdk.core.config.JsonHolder getAdConfig() { return null; }
    default com.bytedance.sdk.openadsdk.core.webviewcheck.WebViewBlankChecker getTemplate() { return null; }

    /** (for core.device.PluginCacheManager) a plugin's load policy by its id; none set (0). */
    default int getStatus(String pluginId) { return 0; }

    // (for core.component.preload.NativeVideoAdController) no lazy view build, not muted,
    // no auto play strategy for a slot
    default LazyLoadConfig getLazyLoadConfig() { return new LazyLoadConfig(); }
    default boolean isMuted(int slotVersion) { return false; }
    default int getAutoPlayStrategy(int slotVersion) { return 0; }

    final class LazyLoadConfig {
        public boolean enabled;
    }
}
