package app.ads.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.overlay.AdManager2;

/**
 * What the ad loaders ask of the app: the application, the activity on top (where full-screen
 * ads open), and stopping an ad. The answers come from the mediation core, which follows the
 * activities.
 */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private volatile boolean ready;
    private volatile boolean deferredInit;
    private volatile int variant;
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ValueListener> valueListeners = new CopyOnWriteArrayList<>();

    /** Told each status the native store reports (1: started); its stand-in here reports none. */
    public interface StatusListener {
        void onStatus(int state);
    }

    /** Told when the native store has a value for a key (code 0: found); its stand-in here tells none. */
    public interface ValueListener {
        void onValue(String key, int code);
    }

    private SdkManager() {
    }

    public static SdkManager sharedInstance() {
        return INSTANCE;
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AdManager2.getDefault().getApplication();
    }

    public Context getContext() {
        return AdManager2.getDefault().getApplication();
    }

    public Activity getCurrentActivity() {
        return AdManager2.getDefault().getCurrentActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public Activity getLastActivity() {
        return getCurrentActivity();
    }

    /** The app's ad config (the bundled asset when enabled, else the one kept in the files folder). */
    public app.cache.xml.RemoteConfig getUserConfig() {
        Context context = getContext();
        return context == null ? null : app.cache.xml.RemoteConfig.load(context);
    }

    /** Stops the ad of that id: closed, freed and forgotten by the mediation. */
    public void stopAd(int adId) {
        AdManager2.getDefault().stopAd(adId);
    }

    /** Whether the app's native key-value store has started (WebCacheHelper reads it only then). */
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Whether the store's start waits for the app's set-up (the start sets it before the SDKs). */
    public void setDeferredInit(boolean deferred) {
        this.deferredInit = deferred;
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    /** The variant of the stored values to read (0: the default one). */
    public void setVariant(int variant) {
        this.variant = variant;
    }

    public void registerListener(ValueListener listener) {
        valueListeners.add(listener);
    }

    /** The value the native store holds for the key ("" when there is none or the store is not ready). */
    public String resolveValue(String key) {
        return com.plugin.config.WebCacheHelper.readStoredValue(key);
    }

    /**
     * Keeps the channel the user was acquired through (the attribution's buy type or the server's
     * user key), its id (campaign, account) and the phase it was learned in.
     */
    public void reportPhaseEvent(String buyType, String id, int phase) {
        app.assets.config.PrefStore.putString3("buy_channel", buyType == null ? "" : buyType);
        app.assets.config.PrefStore.putString3("buy_channel_id", id == null ? "" : id);
        app.assets.config.PrefStore.putInt3("buy_channel_phase", phase);
    }

    /** The settings loaded for this run: nothing in the tree loads any, so readers fall back to the stored file. */
    public app.cache.xml.XmlValueMap getPrimaryConfig() {
        return null;
    }
}
