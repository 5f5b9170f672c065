/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends StandIn {
    private ExpressInterstitialListener listener;
    private boolean loaded;
    private boolean shown;

    public ExpressInterstitialAd(Context context, String posId) {
    }

    public void setLoadListener(ExpressInterstitialListener l) { listener = l; }

    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onADLoaded();
                    listener.onAdCacheSuccess();
                }
            }
        });
    }

    public boolean isReady() { return loaded && !shown; }

    public void show(Activity activity) { show(); }

    public void show() {
        if (!loaded || shown) return;
        shown = true;
        if (listener != null) listener.onADExposed();
    }

    public void click() { if (listener != null) listener.onAdClick(); }

    public void close() { if (listener != null) listener.onAdClose(); }

    public void destroy() {
    }
}
