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
}
