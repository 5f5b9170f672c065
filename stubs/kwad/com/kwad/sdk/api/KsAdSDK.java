/*
 * Stands for the Kuaishou ad SDK's entry (com.kwad.sdk.api.KsAdSDK), public API not in this tree.
 * An ad service stand-in with no network: init succeeds (for any app id), and the load manager
 * answers each load through the given listener with a plain placeholder ad (KsStandInLoadManager).
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static volatile boolean initialized;
    private static volatile boolean started;
    private static Context appContext;
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsStandInLoadManager();

    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null) {
            return false;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = sdkConfig;
        if (com.kwad.sdk.service.ServiceProvider.get(com.kwad.sdk.service.api.ConfigService.class) == null) {
            com.kwad.sdk.service.ServiceProvider.put(com.kwad.sdk.service.api.ConfigService.class,
                    new com.kwad.sdk.service.StandInConfigService());
        }
        if (com.kwad.sdk.service.ServiceProvider.get(com.kwad.sdk.service.api.ContextService.class) == null) {
            com.kwad.sdk.service.ServiceProvider.put(com.kwad.sdk.service.api.ContextService.class,
                    new com.kwad.sdk.service.StandInContextService());
        }
        if (com.kwad.sdk.service.ServiceProvider.get(com.kwad.sdk.service.api.FileCacheService.class) == null) {
            com.kwad.sdk.service.ServiceProvider.put(com.kwad.sdk.service.api.FileCacheService.class,
                    new com.kwad.sdk.service.StandInFileCacheService());
        }
        if (com.kwad.sdk.service.ServiceProvider.get(com.kwad.sdk.service.api.ExceptionCollector.class) == null) {
            com.kwad.sdk.service.ServiceProvider.put(com.kwad.sdk.service.api.ExceptionCollector.class,
                    com.kwad.sdk.service.ServiceProvider::reportSdkCaughtException);
        }
        initialized = true;
        com.kwad.sdk.SdkInitState.getInstance().markInitStart();
        com.kwad.sdk.core.lifecycle.ActivityLifecycleManager.getInstance().init(appContext);
        // the SDK's optional components: the device id (egid) component, which also makes the request crypto
        com.kwad.components.core.dfp.EgidComponent egid = new com.kwad.components.core.dfp.EgidComponent();
        com.kwad.sdk.components.ComponentProvider.register(com.kwad.sdk.components.ExtraInfoComponent.class, egid);
        egid.init(appContext);
        // the SDK's config: the item table and its stored values, then the remote config check
        final Context ctx = appContext;
        com.kwad.sdk.utils.TaskExecutor.execute(() -> {
            com.kwad.sdk.core.config.ConfigHelper.initConfigList();
            com.kwad.sdk.core.config.ConfigManager.loadAll(ctx);
            // the context block rules from the app config
            com.kwad.sdk.context.BlockRuleManager.loadConfigAsync();
            // the offline components (template, log, player): each loads its plug-in
            com.kwad.components.core.offline.loader.OfflineCompoInitInvoker.initOC(ctx);
        });
        com.kwad.sdk.core.config2.ConfigLoader.loadConfigAsync();
        // the H5 offline package cache (its preload runs when the config's switch is on)
        com.kwad.sdk.core.webview.cache.H5PreloadManager.getInstance().init(appContext);
        // the crash monitor, with its default settings (no monitor config is served here)
        com.kwad.sdk.crash.online.monitor.CrashMonitorInitializer.initAsync(null);
        if (sdkConfig.initCallback != null) {
            sdkConfig.initCallback.onSuccess();
        }
        return true;
    }

    public static void start() {
        started = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isStarted() {
        return started;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getAppId() {
        return config == null ? null : config.appId;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    /** For tests: back to the state before init. */
    public static synchronized void reset() {
        initialized = false;
        started = false;
        appContext = null;
        config = null;
    }

    public static String getAppName() {
        return config == null ? null : config.appName;
    }
}
