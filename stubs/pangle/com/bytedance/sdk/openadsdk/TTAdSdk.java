// Stand-in for the Pangle (CSJ) ad SDK's public API: the SDK's entry. No network: init
// succeeds, loads answer through the given listener with plain ads (see StandInAdService).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static volatile boolean initSuccess;
    private static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new StandInAdService.Loader(context);
        }

        @Override
        public String getSDKVersion() {
            return StandInAdService.SDK_VERSION;
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        if (context != null) {
            com.bytedance.sdk.openadsdk.core.SdkContext.setContext(context);
        }
        if (adConfig != null) {
            com.bytedance.sdk.openadsdk.core.SdkConstants.appId = adConfig.getAppId();
        }
        initSuccess = context != null && adConfig != null;
        if (initSuccess) {
            // the SDK's own start: its remote config sync (on the SDK's worker pool)
            com.bytedance.sdk.openadsdk.core.config2.RemoteConfigManager.getInstance().fetchAsync();
            // its config provider's one-time data request and the plugin support's start
            com.bytedance.sdk.openadsdk.core.yq.config.SdkConfigProvider.init();
            com.bytedance.sdk.openadsdk.core.ad.PitayaSupport.initPlugin(null);
            // and its crash reporting (the monitor's crash interceptor and start)
            com.bytedance.sdk.openadsdk.config.CrashReporter.init(context);
        }
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig adConfig, final InitCallback callback) {
        init(context, adConfig);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (initSuccess) {
                        callback.success();
                    } else {
                        callback.fail(StandInAdService.ERROR_INIT, "context or config missing");
                    }
                }
            });
        }
    }

    public static void start(final Callback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (initSuccess) {
                    callback.success();
                } else {
                    callback.fail(StandInAdService.ERROR_INIT, "init not called");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean isSdkReady() {
        return initSuccess;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
