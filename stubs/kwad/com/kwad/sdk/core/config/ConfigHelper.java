/*
 * Stands for the Kuaishou ad SDK's config accessors (com.kwad.sdk.core.config.ConfigHelper), an SDK internal
 * not in this tree: one getter per setting, written from its callers. The remote values live in the
 * item table com.kwad.sdk.core.config.c under keys that are hidden in this tree, and which item
 * each getter reads is not in it either: each getter answers the setting's plain default.
 */
package com.kwad.sdk.core.config;

import java.util.Collections;
import java.util.List;

public final class ConfigHelper {
    private ConfigHelper() {
    }

    /** Hosts the SDK treats as its own (none by default). */
    public static List<String> getConfiguredHosts() {
        return Collections.emptyList();
    }

    /** The share of an ad view that must be on screen to count as visible (the stand-in's: half). */
    public static float getVisibleRatio() {
        return 0.5f;
    }

    /** How many times the reward's progress task must be done (the stand-in's: once). */
    public static int getTaskTargetCount() {
        return 1;
    }

    /** Whether cached ads already shown are left out of later cache answers (yes by default). */
    public static boolean shouldRemoveShownCache() {
        return true;
    }

    /** Whether ad trace events are reported (off by default). */
    public static boolean isTraceReportEnabled() {
        return false;
    }

    /** What the collect component is asked to collect (nothing by default). */
    public static String getCollectConfig() {
        return "";
    }

    /** How many banner ads one load asks for (one by default). */
    public static int getBannerAdNum() {
        return 1;
    }

    /** How many ad videos are pre-cached when the answer names no number (one by default). */
    public static int getVideoPreCacheSize() {
        return 1;
    }

    /** The banner config text of the remote config (none by default). */
    public static String getBannerConfig() {
        return "";
    }

    /** Hours between two shows that FrequencyChecker asks for (none by default: no remote config). */
    public static int getFrequencyTime() {
        return 0;
    }

    /** Shows a day that FrequencyChecker allows (no cap by default: no remote config). */
    public static int getShowCountLimit() {
        return Integer.MAX_VALUE;
    }

    /** The SDK config a page asks for: the config JSON that ConfigService holds (an empty object when none). */
    public static com.kwad.sdk.core.JsonModel getConfigData() {
        return new com.kwad.sdk.core.JsonModel() {
            private org.json.JSONObject json = read();

            private org.json.JSONObject read() {
                com.kwad.sdk.service.api.ConfigService service =
                        com.kwad.sdk.service.ServiceProvider.get(com.kwad.sdk.service.api.ConfigService.class);
                String text = service == null ? null : service.getConfigJson();
                if (text != null && !text.isEmpty()) {
                    try {
                        return new org.json.JSONObject(text);
                    } catch (org.json.JSONException ignored) {
                        // not JSON: no config to give
                    }
                }
                return new org.json.JSONObject();
            }

            @Override
            public void parseJson(org.json.JSONObject data) {
                if (data != null) {
                    json = data;
                }
            }

            @Override
            public org.json.JSONObject toJson() {
                return json;
            }
        };
    }

    /** KB of an ad video pre-loaded before show (negative: the whole file; 0: none). 800 KB by default. */
    public static int getPreloadCacheSize() {
        return 800;
    }

    /** Which video cache proxy is used (0: the default one). */
    public static int getVideoCacheType() {
        return 0;
    }

    /** Seconds of the reward card's countdown when the ad has no task of its own: 15, as the task's. */
    public static int getDefaultCountdown() {
        return 15;
    }

    private static final ConfigHelper INSTANCE = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A value picked out of the app config JSON (the one ConfigService holds) by the given function; the
     * default when there is no config or the function finds nothing.
     */
    public org.json.JSONObject getAppConfigData(org.json.JSONObject defaultValue, com.kwad.sdk.function.JsonFunction picker) {
        org.json.JSONObject config = getConfigData().toJson();
        if (config.length() == 0 || picker == null) {
            return defaultValue;
        }
        Object picked = picker.apply(config);
        return picked instanceof org.json.JSONObject ? (org.json.JSONObject) picked : defaultValue;
    }

    /**
     * Builds the config item tables (the methods marked @InvokeBy(invokerClass = ConfigHelper.class,
     * methodId = "initConfigList")), each item registering itself with ConfigManager.
     */
    public static void initConfigList() {
        c.init();
        com.kwad.components.ad.feed.config.FeedConfig.init();
        com.kwad.components.ad.reward.config.RewardConfig.init();
        com.kwad.components.ad.interstitial.config.InterstitialConfig.init();
    }

    /** Where the template library for 64-bit devices is fetched (none configured: the loader's own). */
    public static String getTkArm64SoUrl() {
        return "";
    }

    public static String getTkArmSoUrl() {
        return "";
    }

    public static boolean getBooleanValue(com.kwad.sdk.core.config.item.ConfigItem<Boolean> item) {
        Boolean value = item == null ? null : item.getValue();
        return value != null && value;
    }

    /** The same as getBooleanValue, under the names other callers use. */
    public static boolean getBoolean(com.kwad.sdk.core.config.item.ConfigItem<Boolean> item) {
        return getBooleanValue(item);
    }

    public static boolean isTrue(com.kwad.sdk.core.config.item.ConfigItem<Boolean> item) {
        return getBooleanValue(item);
    }

    public static int getInt(com.kwad.sdk.core.config.item.ConfigItem<Integer> item) {
        Integer value = item == null ? null : item.getValue();
        return value == null ? 0 : value;
    }

    public static boolean isEnabled(com.kwad.sdk.core.config.item.ConfigItem<Boolean> item) {
        return getBooleanValue(item);
    }

    public static boolean alwaysUseDid() {
        return getBooleanValue(ConfigDefaults.alwaysUseDid);
    }

    public static boolean getBooleanConfig(com.kwad.sdk.core.config.item.ConfigItem<Boolean> item) {
        return getBooleanValue(item);
    }

    /** Whether the H5 offline packages may be preloaded (the preload switch). */
    public static boolean isPreloadAllowed() {
        return getBooleanValue(ConfigDefaults.h5PreloadSwitch);
    }

    /** The SDK's served config data: none is served here. */
    public static com.kwad.sdk.core.response.model.SdkConfigData getSdkConfigData() {
        return null;
    }

    /** Whether a page's action 140 is handed to the reward screen instead of the default handling (off by default). */
    public static boolean isActionInterceptEnabled() {
        return false;
    }

    public static int getLandingPageRewardSeconds() {
        return getInt(ConfigDefaults.landingPageRewardSeconds);
    }
}
