// Stand-in for com.bytedance.sdk.openadsdk.core.live.vf.vf, the Pangle SDK's live opener base under its
// obfuscated name (written from its subclass core.live.vf.x). It is the tree's live.bridge.DeepLinkHandler:
// x calls it as LiveAdBridge calls DeepLinkHandler (the same open steps in the same order), so each
// obfuscated member hands on to its named form; the members x overrides are declared here.
package com.bytedance.sdk.openadsdk.core.live.vf;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.live.bridge.DeepLinkHandler;

import java.util.Map;
import java.util.function.Function;

public abstract class vf extends DeepLinkHandler {
    /** The live plugin's function (DeepLinkHandler's callback). */
    public volatile Function<SparseArray<Object>, Object> vf_4;
    /** The scene of the last open. */
    public String s_3;

    public void vf(Function<SparseArray<Object>, Object> function) {
        setCallback(function);
        vf_4 = callback;
    }

    /** isReady. */
    public boolean x() {
        return isReady();
    }

    /** getCheckState (2 when the plugin answers yes, else 1). */
    public int cy() {
        return getCheckState();
    }

    /** onAdClick. */
    public void qv(yr ad) {
        onAdClick(ad);
    }

    /** isValidAd. */
    public boolean a_(yr ad) {
        return isValidAd(ad);
    }

    /** openDeepLink. */
    public int m(yr ad) {
        return openDeepLink(ad);
    }

    /** isDownloadAd. */
    public boolean vf(yr ad, int retryCount) {
        return isDownloadAd(ad, retryCount);
    }

    /** reportEvent. */
    public void vf(yr ad, String tag, int a, int b, int c) {
        reportEvent(ad, tag, a, b, c);
    }

    /** mergeExtra. */
    public String vf(yr ad, String pattern, Map event) {
        return mergeExtra(ad, pattern, event);
    }

    @Deprecated
    public abstract int b_(yr ad);

    public abstract void a_(String version);

    public abstract String uv();

    public abstract int vf(yr ad, m handler, String value);

    public abstract int vf(Context context, yr ad, Map<String, Object> extras);

    public abstract int s(Context context, yr ad, Map<String, Object> extras);

    public abstract void vf(String tag, yr ad, long duration);

    public abstract boolean x_();

    public abstract boolean vf(yr ad);

    public abstract int vf(String key);

    public abstract int vf(com.bytedance.sdk.openadsdk.core.live.s.s listener, boolean strict);

    public abstract void vf(String action, boolean value);
}
