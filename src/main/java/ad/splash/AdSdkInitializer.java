package ad.splash;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.overlay.AdManager2;

/**
 * Starts the Pangle (CSJ) SDK once, with the app id that the Pangle adapter is given
 * (HeadlineAdapter.loadAdSource and its cold-start splash).
 */
public final class AdSdkInitializer {
    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    private String appId;
    private boolean started;

    private AdSdkInitializer() {
    }

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    /** Inits and starts the SDK; a second call with the same app id does nothing. */
    public synchronized void init(String appId) {
        if (appId == null || appId.isEmpty() || (appId.equals(this.appId) && (started || TTAdSdk.isInitSuccess()))) {
            return;
        }
        this.appId = appId;
        TTAdConfig config = new TTAdConfig.Builder().appId(appId).useMediation(true).supportMultiProcess(false).build();
        TTAdSdk.init(AdManager2.getDefault().getApplication(), config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                started = true;
            }

            @Override
            public void fail(int code, String msg) {
                started = false;
            }
        });
    }

    public boolean isStarted() {
        return started;
    }
}
