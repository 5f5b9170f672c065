// Stand-in for the Pangle SDK's own missing internals: the SDK's global context holder
// (written from its callers; the SDK's start sets the context).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.SettingsApi;

public final class SdkContext {
    private static volatile Context context;
    private static volatile SettingsApi settings = new SettingsApi() { };

    private SdkContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** The settings in force: defaults until a settings object is set. */
    public static SettingsApi getSettings() {
        return settings;
    }

    /** The same settings under the short name some callers use. */
    public static SettingsApi get() {
        return settings;
    }

    public static void setSettings(SettingsApi value) {
        if (value != null) {
            settings = value;
        }
    }

    /**
     * The setting that points the SDK's ad-server requests at a server (system property, e.g. a
     * local test server). The ad server itself is not rebuilt: unset, a request fails at once.
     */
    public static final String AD_SERVER_PROPERTY = "pangle.adserver.url";

    private static final SdkContext INSTANCE = new SdkContext();

    private static final AdLoaderFactory AD_MANAGER = new AdLoaderFactory();

    /** The SDK's ad loads (the splash cache's preload). */
    public static AdLoaderFactory getAdManager() {
        return AD_MANAGER;
    }

    /** The SDK's context as an object, for the calls that go through it (server requests). */
    public static SdkContext getInstance() {
        return INSTANCE;
    }

    private final java.util.Map<Integer, com.bytedance.sdk.component.adexpress.model.TemplateNode> templateConfigs =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** The template config that the settings named for a template kind (2: ugeno); null until set. */
    public com.bytedance.sdk.component.adexpress.model.TemplateNode getTemplateConfig(int kind) {
        return templateConfigs.get(kind);
    }

    public void setTemplateConfig(int kind, com.bytedance.sdk.component.adexpress.model.TemplateNode config) {
        if (config == null) {
            templateConfigs.remove(kind);
        } else {
            templateConfigs.put(kind, config);
        }
    }

    /** Posts a cached ad's follow-up request (JSON) to the ad server, answering on a worker thread. */
    public void sendCacheRequest(final org.json.JSONObject params,
                                 final AdLoaderFactory.Callback<com.bytedance.sdk.component.network.CacheResponse> callback) {
        final String url = System.getProperty(AD_SERVER_PROPERTY);
        if (url == null || url.isEmpty()) {
            callback.onError(-1, "no ad server set");
            return;
        }
        new Thread(() -> {
            long start = System.currentTimeMillis();
            java.net.HttpURLConnection connection = null;
            try {
                connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (java.io.OutputStream out = connection.getOutputStream()) {
                    out.write(String.valueOf(params).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                java.io.InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String body = "";
                if (in != null) {
                    try (java.util.Scanner scanner = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A")) {
                        body = scanner.hasNext() ? scanner.next() : "";
                    }
                }
                callback.onSuccess(new com.bytedance.sdk.component.network.CacheResponse(
                        code >= 200 && code < 300, code, connection.getResponseMessage(), null, body,
                        start, System.currentTimeMillis()));
            } catch (Exception e) {
                callback.onError(-2, String.valueOf(e.getMessage()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "tt-cache-request").start();
    }

    /**
     * Asks the ad server for a cached ad's load strategy (AdLoadController): the body goes to the
     * ad server like sendCacheRequest; its JSON answer is read as a PolicyConfig. No server, a
     * failed request or an unreadable answer: no config, with the request's error code.
     */
    public void fetchStrategy(org.json.JSONObject body,
                              final com.bytedance.sdk.openadsdk.core.cache.strategy.SkipCallback<
                                      com.bytedance.sdk.openadsdk.core.cache.strategy.PolicyConfig> callback) {
        sendCacheRequest(body, new AdLoaderFactory.Callback<com.bytedance.sdk.component.network.CacheResponse>() {
            @Override
            public void onError(int code, String message) {
                callback.onResult(null, code, 0);
            }

            @Override
            public void onSuccess(com.bytedance.sdk.component.network.CacheResponse response) {
                com.bytedance.sdk.openadsdk.core.cache.strategy.PolicyConfig config = null;
                try {
                    config = com.bytedance.sdk.openadsdk.core.cache.strategy.PolicyConfig.fromJson(
                            new org.json.JSONObject(response.getBody()));
                } catch (Exception ignored) {
                    // an answer that is no JSON gives no config
                }
                callback.onResult(config, config == null ? response.getCode() : config.code, 0);
            }
        });
    }

    /**
     * Asks the ad server for an ad click's open info (AdClickHandler: the deep link or the plugin's
     * url for a tracking entry); the answer's JSON reaches the listener on a worker thread.
     */
    public void requestOpenInfo(final com.bytedance.sdk.openadsdk.core.config.TrackingInfo info, final String key,
                                final String extra, final AdLoaderFactory.Callback<org.json.JSONObject> listener,
                                int mode, long timeoutMillis) {
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("key", key).put("extra", extra).put("mode", mode);
        } catch (org.json.JSONException ignored) {
        }
        sendCacheRequest(params, new AdLoaderFactory.Callback<com.bytedance.sdk.component.network.CacheResponse>() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onSuccess(com.bytedance.sdk.component.network.CacheResponse response) {
                try {
                    listener.onSuccess(new org.json.JSONObject(String.valueOf(response.getBody())));
                } catch (org.json.JSONException e) {
                    listener.onError(-3, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** The app schemes the settings allow a request to ask the device about; none in the stand-in. */
    public java.util.Set<String> getAllowedUrls() {
        return java.util.Collections.emptySet();
    }

    // the settings cycle's reads (written from its callers): the host's init config turns no
    // interface config on, no SDK module (live, download, ...) is loaded, no namespace is enabled;
    // clearCache drops the template configs kept here
    public static InitConfig getInitConfig() {
        return InitConfig.DEFAULT;
    }

    public static Object getModule(int id) {
        return null;
    }

    /** A host service by id (VideoPlayController asks for the plugin player's): the host gives none. */
    public static Object getService(int id) {
        return null;
    }

    public boolean isEnabled(String namespace) {
        return false;
    }

    public void clearCache() {
        templateConfigs.clear();
    }

    public static final class InitConfig {
        static final InitConfig DEFAULT = new InitConfig();

        public boolean isInterfaceConfigEnabled() {
            return false;
        }
    }

    /** Whether the host lets the SDK start its plugin (the PitayaSupport entry); no plugin host here. */
    public boolean isPluginEnabled() {
        return false;
    }

    // for config2.ResponseCodec: body encryption is off (no armor module here).
    public boolean isCryptoEnabled() {
        return false;
    }

    private static final TrackingClient TRACKING_CLIENT = new TrackingClient();

    /** (for device2.TrackingUrlSender) the tracking-URL client. */
    public static TrackingClient getTrackingClient() {
        return TRACKING_CLIENT;
    }

    /** Hands one tracking URL to the SDK's own tracking chain (stats.SdkInitHelper.sendEvent). */
    public static final class TrackingClient {
        public void sendUrl(String url) {
            com.bytedance.sdk.openadsdk.core.stats.SdkInitHelper.sendEvent("",
                    java.util.Collections.singletonList(url),
                    com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils.isMainProcess(), null, null);
        }
    }

    /** (for core.report.EventReporter) whether a page's template was prefetched: nothing is (0). */
    public int getPrefetchState(String tag, int interactionType) {
        return 0;
    }

    // (for core.fc.download.DownloadAdHelper) whether the SDK is up for app downloads, and the
    // download setting's default when the server set none.
    public boolean isAvailable() {
        return context != null;
    }

    public int getDefaultValue() {
        return 0;
    }

    // (for config.CrashReporter) the host's crash-report flags (none set: crash and ANR
    // reports on), whether the SDK's own crash reports are uploaded (no server here: off), and the
    // setting that limits how often they are (none).
    public int getFlags() {
        return 0;
    }

    public boolean isReportEnabled() {
        return false;
    }

    public String getCustomConfig() {
        return null;
    }

    // (for core.ad.PitayaPluginAdapter) the host's function in a slot (GlobalConfig's) and the SDK's ad type (none)
    public static java.util.function.Function<android.util.SparseArray<Object>, Object> getFunction(int slot) {
        return GlobalConfig.getInstance().getFunction(slot);
    }

    public int getAdType() {
        return 0;
    }

    /** The page cache's settings (webcache.WebResourceCache): none set. */
    public static PageCacheConfig getConfig() {
        return PageCacheConfig.NONE;
    }

    /** The page cache's settings: its mode and switch (off), its size limits (none), its upload retries and address
     * (none) and the content types it keeps (none). */
    public static final class PageCacheConfig {
        static final PageCacheConfig NONE = new PageCacheConfig();

        public int getCacheMode() { return 0; }
        public int getCacheSwitch() { return 0; }
        public long getMaxSizeMb() { return 0L; }
        public int getRetryLimit() { return 0; }
        public String getBaseUrl() { return ""; }
        public int getCacheSizeMb() { return 0; }
        public java.util.Set<String> getAllowedKeys() { return java.util.Collections.emptySet(); }
    }

    /** (for feedback.action.AdActionController) the ad's cached landing data for a request: none kept. */
    public com.bytedance.sdk.openadsdk.core.config.AdResponseData getCachedResponse(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, String requestId) {
        return null;
    }

    /** (for clickhandler.BaseAdRequest) the store of fetched landing data: nothing fetched, none kept. */
    public static com.bytedance.sdk.openadsdk.core.AdRepository<com.bytedance.sdk.openadsdk.core.network.AdNetworkResponse> getAdRepository() {
        return (ad, slotId) -> null;
    }

    /** (for appdownload.AdLandingRouter/AppDownloadController) the SDK's ad loader (getAdManager's). */
    @SuppressWarnings("unchecked")
    public static AdLoaderFactory<com.bytedance.sdk.openadsdk.core.report.ReportEvent> getAdLoader() {
        return (AdLoaderFactory<com.bytedance.sdk.openadsdk.core.report.ReportEvent>) getAdManager();
    }
}
